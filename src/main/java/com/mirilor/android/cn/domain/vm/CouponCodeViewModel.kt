/*
 * Turns coupon intents into repository requests and publishes the outcome as UI state. A detail
 * intent looks up a coupon by its code and publishes the result as CouponData. An activation
 * intent submits the code and publishes the shared Success instance. A failure on either path is
 * published as Error, and other intents are ignored.
 */
package com.mirilor.android.cn.domain.vm

import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.ProfileRepository
import app.intent.ActiveCoupon
import app.intent.CouponData
import app.intent.CouponDetail
import app.intent.CouponIntent
import app.intent.Error
import app.intent.Success
import org.koin.core.component.inject

/*
 * 优惠券码
 */
class CouponCodeViewModel : BaseViewModel() {

    /**
     * Resolved lazily through Koin, so the repository is fetched from the container only when a
     * request first runs.
     */
    private val  profileRepository: ProfileRepository by inject()

    override fun handleUiIntent(intent: ViewIntent) {
        // The cast throws ClassCastException for any ViewIntent that is not a CouponIntent, so the
        // else branch only ever receives CouponIntent subtypes other than CouponDetail and
        // ActiveCoupon.
        when (val couponIntent = intent as CouponIntent) {
            is CouponDetail -> {
                // 查询优惠券信息
                launchHttpWithDefaults(
                    true,
                    onRequest = {
                        profileRepository.getCouponCodeInfo(hashMapOf("code" to couponIntent.code))
                    },
                    onSuccess = { data ->
                        sendUiState(CouponData(data))
                    },
                    onError = {
                        sendUiState(Error(it))
                    }
                )
            }
            is ActiveCoupon -> {
                // 激活优惠券码
                launchHttpWithDefaults(
                    true,
                    onRequest = {
                        profileRepository.activeCouponCode(hashMapOf(
                            "couponCode" to couponIntent.code,
                            "orderType" to 2,
                            "orderChannel" to 2,
                        ))
                    },
                    onSuccess = { data ->
                        sendUiState(Success.instance)
                    },
                    onError = {
                        sendUiState(Error(it))
                    }
                )
            }
            else -> {
                // no-op
            }
        }

    }
}
