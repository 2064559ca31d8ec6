/*
 * Shows purchasable SKUs for one book in a horizontal list and pays for the chosen one through
 * WeChat Pay. initView stores the bookId, requests the SKU list, pads the content below the status
 * bar and builds the agreement footer. The list callback records the selected skuId and price on
 * the view model. A header click dispatches PrePay, and a PreOrder state carries the payment
 * parameters that are copied into a PayReq and handed to WxPayHelper.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ContentListBaseBinding
import app.intent.ErrorEffect
import app.intent.FetchSkuList
import app.intent.PreOrder
import app.intent.PrePay
import app.intent.SkuList
import pay.WxPayHelper
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.model.SkuListData
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.base.setDebouncedClick
import com.mirilor.android.cn.domain.vm.BookPayViewModel
import com.mirilor.android.cn.domain.ui.adapter.SkuListAdapter
import com.mirilor.android.cn.widget.LinkTouchMovementMethod
import com.tencent.mm.opensdk.modelpay.PayReq
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookPayActivity : BaseMviActivity<ContentListBaseBinding>() {

    /**
     * The view model is resolved through Koin's Android viewModel delegate, so it is scoped to
     * this activity.
     */
    override val viewModel: BookPayViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_book_pay
    }

    override fun needsStatusBarPadding(): Boolean = false


    override fun initData() {
    }

    override fun initListener() {
        (binding as ContentListBaseBinding).closeImage.setOnClickListener(ToolbarActionClickListener(this, 3))
        // The header text is the buy button; setDebouncedClick limits repeated taps before PrePay
        // is dispatched.
        setDebouncedClick(this, (binding as ContentListBaseBinding).headerText) {
            dispatchIntent(PrePay.instance)
        }
    }

    override fun initView() {
        // A missing "bookId" extra gives 0L.
        viewModel.bookId = intent.getLongExtra("bookId", 0L)
        dispatchIntent(FetchSkuList(2))
        // Top padding is statusBarHeight() plus 20 px. The other three sides are copied from the root view.
        val totalPaddingTop = kotlin.reflect.AppState.statusBarHeight() + 20
        (binding as ContentListBaseBinding).contentLayout.let {
            // Padding is applied only when contentLayout is a ViewGroup.
            if (it is ViewGroup) {
                it.setPadding(
                    (binding as ContentListBaseBinding).root.paddingLeft,
                    totalPaddingTop,
                    (binding as ContentListBaseBinding).root.paddingRight,
                    (binding as ContentListBaseBinding).root.paddingBottom
                )
            }
        }
        val fullText = SpannableStringBuilder().apply {
            // 添加普通文本（保持默认颜色）
            append("购买即同意")

            // 添加链接文本
            val pattern = "《用户协议》"
            val linkText = SpannableString(pattern).apply {
                // The span covers the whole bracketed agreement title, so a tap anywhere on it
                // reaches AgreementSpan.
                setSpan(
                    AgreementSpan(this@BookPayActivity, 0),
                    0, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            append(linkText)
            // 添加剩余文本
            append("虚拟产品不支持退订")
        }
        (binding as ContentListBaseBinding).footerText.apply {
            // 设置文本内容
            setText(fullText)
            // A transparent highlight stops the tapped span from being tinted.
            highlightColor = ContextCompat.getColor(this@BookPayActivity, R.color.transparent)
            val normalTextColor = Color.parseColor("#dcdcdc")
            Color.parseColor("#FF6D00")
            // The footer's normal text colour, #dcdcdc, is passed to the movement method that
            // dispatches taps to the span.
            movementMethod = LinkTouchMovementMethod(normalTextColor)
        }
    }

    override fun render(state: ViewState) {
        when (state) {
            is SkuList -> {
                // 处理商品列表数据
                state.skuList.takeIf { !it.isNullOrEmpty() }?.let { list ->
                    (binding as ContentListBaseBinding).contentList.apply {
                        // A new horizontal layout manager and adapter are set on each non-empty
                        // SkuList state; a null or empty list leaves the old list in place.
                        layoutManager = LinearLayoutManager(this@BookPayActivity, LinearLayoutManager.HORIZONTAL, false)
                        adapter = SkuListAdapter(
                            this@BookPayActivity,
                            list,
                            { data ->
                                data as SkuListData
                                // Selecting an item only records it; payment starts from the
                                // header click.
                                viewModel.skuId = data.skuId

                                // The discount price wins when present, e.g. discount null and
                                // original 30 gives 30.
                                viewModel.payAmount = data.discountPrice ?: data.originalPrice
                                // The selection lambda must return Unit.
                                Unit
                            },

                            0
                        )
                    }
                }
            }

            is PreOrder -> {
                // 处理支付返回结果
                val data = state.payInfo
                if (data != null) {
                    val wxPaymentParams = data.wxPaymentParams
                    // The loading dialog is shown before the WeChat Pay request is sent.
                    kotlin.reflect.AppState.showLoadingDialog(this@BookPayActivity)
                    val request = PayReq().apply {
                        appId = wxPaymentParams.appid
                        partnerId = wxPaymentParams.partnerid
                        prepayId = wxPaymentParams.prepayid
                        // "package" is a Kotlin keyword, so the field name needs backticks.
                        packageValue = wxPaymentParams.`package`
                        nonceStr = wxPaymentParams.noncestr
                        timeStamp = wxPaymentParams.timestamp
                        sign = wxPaymentParams.sign
                    }
                    // The helper is created with the appid from the same parameters, and the
                    // result goes to a PayResultObserver.
                    WxPayHelper(wxPaymentParams.appid, this@BookPayActivity).pay(
                        request,
                        PayResultObserver(this@BookPayActivity, 0)
                    )
                } else {
                    // A PreOrder without payInfo is reported as a failed purchase.
                    showToast("购买失败")
                }
            }

            is ErrorEffect -> {
                // Errors without a message are ignored.
                state.message?.let { message ->
                    showToast(message)
                }
            }
            else -> {}
        }
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
