/*
 * Payment-result observer that is fed PayResult values and splits each outcome into success,
 * cancel, failure-with-message and completion callbacks.
 */
package com.mirilor.android.cn.wxpay

import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import pay.PayResult

interface BasePayObserver : Observer<PayResult> {
    /**
     * 支付成功
     */
    fun onSuccess()

    /**
     * 取消状态
     */
    fun onCancel()

    /**
     * 支付失败
     */
    fun onFailed(message: String)

    /**
     * 方法结束
     */
    fun onComplete()

    @CallSuper
    override fun onChanged(result: PayResult)

}
