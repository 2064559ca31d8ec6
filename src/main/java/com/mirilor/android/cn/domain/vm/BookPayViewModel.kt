/*
 * Drives a book purchase: FetchSkuList asks the pay repository for SKUs of a type for bookId, and
 * PrePay places a pre-order for skuId at payAmount. Both show loading, publish SkuList or PreOrder
 * on success, and turn failures into ErrorEffect.
 */
package com.mirilor.android.cn.domain.vm

import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.PayRepository
import app.intent.ErrorEffect
import app.intent.FetchSkuList
import app.intent.PaymentIntent
import app.intent.PreOrder
import app.intent.PrePay
import app.intent.SkuList
import org.koin.core.component.inject
import java.math.BigDecimal

class BookPayViewModel : BaseViewModel() {

    private val payRepository:PayRepository by inject()

    /**
     * The caller sets these before sending intents, since nothing here assigns them; the requests
     * read them when they run, so a PrePay sent while payAmount is unset sends 0.
     */
    var bookId:Long = 0L
    var skuId:Long = 0L
    var payAmount: BigDecimal = BigDecimal.ZERO

    override fun handleUiIntent(intent: ViewIntent) {
        when (intent as PaymentIntent) {
            is FetchSkuList -> {
                val skuType = (intent as FetchSkuList).skuType
                // A failed sku fetch reaches the UI as ErrorEffect, like PrePay.
                launchHttpWithDefaults(showLoading = true,
                    onRequest = {
                    payRepository.getAppSkuList(hashMapOf(
                        "skuType" to skuType,
                        "bookId" to bookId
                    ))
                },
                    onSuccess = { sendUiState(SkuList(it)) },
                    onError = { sendUiState(ErrorEffect(it)) })
            }

            is PrePay -> {
                // The order is built from this view model's skuId and payAmount, not from the
                // PrePay intent, plus three fixed codes.
                launchHttpWithDefaults(showLoading = true,
                    onRequest = {
                        payRepository.prepay(hashMapOf(
                            "skuId" to skuId,
                            "payAmount" to payAmount,
                            "orderType" to 1,
                            "orderChannel" to 2,
                            "payChannel" to 1
                        ))
                    },
                    onSuccess = { sendUiState(PreOrder(it)) },
                    onError = { sendUiState(ErrorEffect(it)) })
            }
        }
    }

}
