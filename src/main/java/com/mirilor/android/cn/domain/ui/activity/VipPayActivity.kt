/*
 * Shows the VIP purchase page and runs WeChat Pay through PayViewModel. initView requests the SKU
 * list, and render builds a horizontal list once SkuList arrives. Picking an item stores its id
 * and price in the view model and shows its name and price. The pay button dispatches PrePay. A
 * PreOrder state with pay info becomes a PayReq that is handed to WxPayHelper, with the outcome
 * going to PayResultObserver. ErrorEffect messages appear as toasts.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.model.SkuListData
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.base.setDebouncedClick
import com.mirilor.android.cn.domain.ui.adapter.SkuListAdapter
import com.mirilor.android.cn.domain.vm.PayViewModel
import com.mirilor.android.cn.widget.LinkTouchMovementMethod
import com.tencent.mm.opensdk.modelpay.PayReq
import app.databinding.PayDetailBinding
import kotlin.reflect.AppState
import app.intent.ErrorEffect
import app.intent.FetchSkuList
import app.intent.PreOrder
import app.intent.PrePay
import app.intent.SkuList
import org.koin.androidx.viewmodel.ext.android.viewModel
import pay.WxPayHelper

class VipPayActivity : BaseMviActivity<PayDetailBinding>() {
    /**
     * Koin supplies this view model, and the overridden viewModel hands it to the base activity.
     */
    private val payViewModel: PayViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_vip_pay
    override val viewModel: BaseViewModel
        get() = payViewModel

    override fun initData() {
    }

    override fun initListener() {
        with(binding as PayDetailBinding) {
            imgBack.setOnClickListener {
                finish()
            }
            setDebouncedClick(btnPay) {

                // PrePay.instance carries no SKU. The selection is held only in payViewModel.skuId
                // and payAmount, which the adapter callback in render sets.
                dispatchIntent(PrePay.instance)
            }
        }
    }

    override fun initView() {
        // The list is requested before the views are configured. It arrives later as a SkuList
        // state in render.
        dispatchIntent(FetchSkuList(1))
        // Top padding is AppState.statusBarHeight() plus 20. Left, right and bottom are copied from root, not from
        // layoutTitle.
        val topPadding = AppState.statusBarHeight() + 20

        // 将 binding 强制转型为具体的绑定类
        with(binding as PayDetailBinding) {
            (layoutTitle as? ViewGroup)?.setPadding(
                root.paddingLeft,
                topPadding,
                root.paddingRight,
                root.paddingBottom
            )

            val agreementText = SpannableStringBuilder().apply {
                // 添加基本文本
                append("购买即同意")

                // 添加可点击的书名号文本
                val clickableText = SpannableString("《用户协议》").apply {
                    // The span covers the bracketed title from index 0 to its full length, six
                    // characters, so only that part of the sentence is clickable.
                    setSpan(
                        AgreementSpan(this@VipPayActivity, 1),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                append(clickableText)

                // 添加更多文本
                append("虚拟产品不支持退订")
            }

            // 设置 TextView 的文本
            tvSkuAgreement.text = agreementText

            // 设置 LinkTouchMovementMethod
            tvSkuAgreement.highlightColor = ContextCompat.getColor(
                this@VipPayActivity,
                R.color.transparent
            )
            val pressedColor = Color.parseColor("#ffdcdcdc")
            Color.parseColor("#ffdcdcdc")
            // Clicks on the agreement span need this movement method, and the transparent
            // highlight colour keeps the default selection highlight from being drawn.
            tvSkuAgreement.movementMethod = LinkTouchMovementMethod(pressedColor)
        }
    }

    override fun render(state: ViewState) {
        when (state) {
            is SkuList -> {
                val list = state.skuList
                // A null or empty list returns early, so the existing adapter and layout stay as
                // they were.
                if (list.isNullOrEmpty()){
                    return
                }
                with(binding as PayDetailBinding) {
                    // 创建水平方向的 LayoutManager
                    val layoutManager = LinearLayoutManager(this@VipPayActivity, RecyclerView.HORIZONTAL, false)

                    // 设置 RecyclerView 的 LayoutManager
                    rvSkuList.layoutManager = layoutManager

                    // 初始化并设置 Adapter
                    rvSkuList.adapter = SkuListAdapter(this@VipPayActivity, list, { skuItem ->
                        skuItem as SkuListData
                        payViewModel.skuId = skuItem.skuId

                        // The discount price wins when present: with discountPrice null and
                        // originalPrice 30, the amount is 30 and the label reads "¥30".
                        payViewModel.payAmount = skuItem.discountPrice ?: skuItem.originalPrice
                        with(binding as PayDetailBinding) {
                            tvSkuName.text = skuItem.skuName
                            tvSkuAmount.text = "¥" + (skuItem.discountPrice ?: skuItem.originalPrice)
                        }
                    }, 1)
                }
            }
            is PreOrder ->{
                val payInfo = state.payInfo
                if(payInfo != null){
                    val wxPaymentParams = payInfo.wxPaymentParams
                    // The loading dialog is shown before the pay call and is not dismissed in this
                    // method.
                    AppState.showLoadingDialog(this)

                    val request = PayReq().apply {
                        appId = wxPaymentParams.appid
                        partnerId = wxPaymentParams.partnerid
                        prepayId = wxPaymentParams.prepayid
                        // The field is named package, a Kotlin keyword, so it has to be quoted in
                        // backticks.
                        packageValue = wxPaymentParams.`package`
                        nonceStr = wxPaymentParams.noncestr
                        timeStamp = wxPaymentParams.timestamp
                        sign = wxPaymentParams.sign
                    }
                    // 发起微信支付
                    WxPayHelper(wxPaymentParams.appid, this@VipPayActivity).pay(request, PayResultObserver(this@VipPayActivity, 2))
                } else {
                    // A PreOrder without pay info leads only to this toast; no payment is started.
                    showToast("购买失败")
                }
            }
            is ErrorEffect -> {
                // An ErrorEffect with a null message shows nothing.
                state.message?.let { showToast(it) }
            }
            else -> { }
        }
    }

    /**
     * The activity pads layoutTitle itself in initView, so the base class adds no status bar
     * padding.
     */
    override fun needsStatusBarPadding(): Boolean = false

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
