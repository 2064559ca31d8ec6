/*
 * Resumes payment for an existing order: the ContinuePay intent's orderNo goes to
 * PayRepository.continuePay, and the result is published as ContinueOrder, or the error message as
 * ErrorState.
 */
package com.mirilor.android.cn.domain.vm

import app.intent.ContinueOrder
import app.intent.ContinuePay
import app.intent.ErrorState
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.PayRepository
import com.mirilor.android.cn.utils.mmkvString
import org.koin.core.component.inject

class OrderPayViewModel : BaseViewModel() {

    /**
     * Delegated to mmkvString under the key user_phone; this class never reads it.
     */
    var userPhone by mmkvString(mmkv, "user_phone")

    private val payRepository: PayRepository by inject()

    override fun handleUiIntent(intent: ViewIntent) {
        // Any other intent type throws ClassCastException here.
        intent as ContinuePay
        launchHttpWithDefaults(
            true,
            onRequest = {
                payRepository.continuePay(
                    order = hashMapOf("orderNo" to intent.orderNo)
                )
            },
            onSuccess = { it ->
                sendUiState(ContinueOrder(it))
            },
            onError = { msg ->
                sendUiState(ErrorState(msg))
            }
        )
    }


}
