/*
 * Payment observer specialised for WeChat Pay results, adding no members beyond onChanged.
 */
package com.mirilor.android.cn.wxpay

import pay.PayResult

interface WxPayObserver : BasePayObserver {
    /**
     * 微信支付回调处理
     */
    override fun onChanged(result: PayResult)
}
