/*
 * Carries an order's ids, amount, status and type together with its payment parameters.
 */
package com.mirilor.android.cn.domain.model

data class PrePayData(
    val amount: Double,
    val couponCode: String,
    val memberId: Long,
    val orderId: Long,
    val orderNo: String,
    val orderStatus: Int,
    val orderType: Int,
    val skuId: Long,
    val wxPaymentParams: WxPaymentParams
)
