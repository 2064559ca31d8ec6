/*
 * Turns payment intents into repository calls and publishes each outcome as a UI state.
 * FetchSkuList requests the sku list for the intent's skuType and emits SkuList, while PrePay
 * sends a prepay request and emits PreOrder. Either failure emits ErrorEffect. PrePay takes its
 * skuId and payAmount from this ViewModel's mutable fields rather than from the intent.
 */
package com.mirilor.android.cn.domain.vm

import app.intent.FetchSkuList
import app.intent.PaymentIntent
import app.intent.PreOrder
import app.intent.ErrorEffect
import app.intent.PrePay
import app.intent.SkuList
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.PayRepository
import org.koin.core.component.inject
import java.math.BigDecimal

class PayViewModel : BaseViewModel() {

    private val payRepository: PayRepository by inject()

    // Set by the caller before a PrePay intent is sent.
    var payAmount = BigDecimal(0)
    var skuId = 0L

    override fun handleUiIntent(intent: ViewIntent) {
        // Only PaymentIntent subtypes are accepted here, and any other ViewIntent makes this cast
        // throw ClassCastException.
        when (val paymentIntent = intent as PaymentIntent) {
            is FetchSkuList -> {
                // A failed sku fetch reaches the UI as ErrorEffect, like PrePay.
                launchHttpWithDefaults(true, onRequest = { payRepository.getAppSkuList(hashMapOf("skuType" to paymentIntent.skuType)) }, onSuccess = { sendUiState(SkuList(it)) }, onError = { sendUiState(ErrorEffect(it)) })
            }
            is PrePay -> {
                // skuId and payAmount are read inside the lambda, so the request carries whatever
                // values the fields hold when it runs.
                launchHttpWithDefaults(true, onRequest = {
                    payRepository.prepay(
                        hashMapOf(
                            "skuId" to skuId,
                            "payAmount" to payAmount,
                            "orderType" to 1,
                            "orderChannel" to 2,
                            "payChannel" to 1
                        )
                    )
                }, onSuccess = { sendUiState(PreOrder(it)) }, onError = { sendUiState(ErrorEffect(it)) })
            }
        }
    }
}
