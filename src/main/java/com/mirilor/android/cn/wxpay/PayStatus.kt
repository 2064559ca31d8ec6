package com.mirilor.android.cn.wxpay

/**
 * 支付状态
 */
enum class PayStatus{
    /**
     * 支付成功
     */
    SUCCESS,
    /**
     * 支付失败
     */
    FAILED,

    /**
     * 已取消支付
     */
    CANCEL
}
