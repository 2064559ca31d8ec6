/*
 * Shows one order before payment and starts WeChat Pay for it. initView reads the OrderInfoData
 * passed under "orderInfo". initData fills in the amount, product name and image, or shows a toast
 * and closes the screen if the order is missing; when the user is logged in, it also loads student
 * info to set the avatar and a masked phone number. Tapping pay dispatches ContinuePay with the
 * order number, and render turns a ContinueOrder state that carries pay info into a PayReq handed
 * to WxPayHelper. Missing pay info and ErrorState messages are shown as toasts.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.os.Build
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseBindingActivity
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.model.OrderInfoData
import com.mirilor.android.cn.domain.provider.StudentProvider
import com.mirilor.android.cn.domain.vm.OrderPayViewModel
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelpay.PayReq
import app.databinding.HomeCardBinding
import app.intent.ContinueOrder
import app.intent.ContinuePay
import app.intent.ErrorState
import org.koin.core.component.inject
import pay.WxPayHelper

/**
 * 订单支付
 *
 * @name OrderPayActivity
 * @package com.mirilor.android.cn.domain.ui.activity
 */
class OrderPayActivity : BaseMviActivity<HomeCardBinding>() {

    private val orderPayViewModel: OrderPayViewModel by inject()
    private var orderInfo: OrderInfoData? = null

    override fun getLayoutId(): Int = R.layout.activity_order_pay

    override val viewModel: BaseViewModel
        get() = orderPayViewModel

    override fun initView() {
        // Android 13 (TIRAMISU) added the typed getSerializableExtra overload, so older versions
        // use the untyped call with a cast.
        val orderData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "orderInfo",
                OrderInfoData::class.java
            )
        } else {
            intent.getSerializableExtra("orderInfo") as OrderInfoData
        }
        orderInfo = orderData
    }

    override fun initData() {
        // 设置页面初始化信息
        orderInfo?.let {
            binding.apply {
                firstText.text = it.amount.toString()
                // 显示支付金额
                secondText.text = "¥${it.amount}"
                // 显示商品信息
                thirdText.text = it.skuName.toString()
                Glide.with(this@OrderPayActivity)
                    .load(it.skuImage)
                    .into(roundImage)
                if (kotlin.reflect.AppState.isLoggedIn(this@OrderPayActivity)) {
                    // 加载学生信息，刷新头像与手机号
                    orderPayViewModel.launchCoroutines {
                        // If no student info comes back, the coroutine returns early and the
                        // avatar and phone text stay as they were.
                        val studentInfo = StudentProvider.getStudentInfo() ?: return@launchCoroutines
                        binding.apply {
                            badgeImage.setImageResource(
                                when (studentInfo.avatarType) {
                                    1 -> R.mipmap.img_kid_avatar_1
                                    2 -> R.mipmap.img_kid_avatar_2
                                    else -> R.mipmap.img_kid_avatar_3
                                }
                            )
                            // 手机号中间四位打码
                            val phone = orderPayViewModel.userPhone
                            // For 12345678901, replaceRange(3, 7) replaces indices 3 to 6 and
                            // gives 123****8901. A number shorter than 7 characters is shown as
                            // is, and null is shown as empty text.
                            val maskedPhone = if (!phone.isNullOrEmpty() && phone.length >= 7) {
                                phone.replaceRange(3, 7, "****")
                            } else {
                                phone ?: ""
                            }
                            fourthText.text = "手机号：$maskedPhone"
                        }
                    }
                }
            }
        } ?: run {
            showToast("订单获取失败")
            finish()
        }
    }

    override fun initListener() {
        binding.coverImage.setOnClickListener(ToolbarActionClickListener(this, 10))
        // 点击支付
        BaseBindingActivity.setDebouncedClick(this, binding.btnPay) {
            // The order number is turned into text before it goes into the intent.
            dispatchIntent(ContinuePay(orderInfo?.orderNo.toString()))
        }
    }

    override fun render(state: ViewState) {
        when (state) {
            is ContinueOrder -> {
                val wxPayInfo = state.payInfo
                // Without pay info nothing is sent to WeChat, and only the failure toast appears.
                if (wxPayInfo != null) {
                    // 拉起微信支付
                    kotlin.reflect.AppState.showLoadingDialog(this)
                    // Each request field is copied from the returned pay info. The package field
                    // needs backticks because package is a Kotlin keyword.
                    val request = PayReq().apply {
                        appId = wxPayInfo.appid
                        partnerId = wxPayInfo.partnerid
                        prepayId = wxPayInfo.prepayid
                        packageValue = wxPayInfo.`package`
                        nonceStr = wxPayInfo.noncestr
                        timeStamp = wxPayInfo.timestamp
                        sign = wxPayInfo.sign
                    }
                    // The helper is created with the same appid that the request carries.
                    val payHelper = WxPayHelper(wxPayInfo.appid, this)
                    payHelper.pay(request, PayResultObserver(this, 1))
                } else {
                    showToast("支付失败")
                }
            }
            is ErrorState -> state.msg?.let { showToast(it) }
            else -> Unit
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
