/*
 * Immutable holder for an order's coupon purchase, pairing order, member and SKU identifiers with
 * payment parameters such as prepay ID, nonce, timestamp and signature.
 */
package com.mirilor.android.cn.domain.model

import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so callers may set only the fields they have;
 * amount uses BigDecimal to keep exact decimal values.
 */
data class CouponGoodInfoData(

    val memberId: Long? = null,

    val orderId: Long? = null,

    val orderNo: String? = null,

    val orderType: Int? = null,

    val orderStatus: Int? = null,

    /** 应付总额 */
    val amount: BigDecimal? = null,

    val skuId: Long? = null,

    /** 优惠券代码 */
    val couponCode: String? = null,

    /** 公众账号ID */
    val appId: String? = null,

    /** 商户号 */
    val partnerId: String? = null,

    /** 预支付交易会话ID */
    val prepayId: String? = null,

    /** 扩展字段 */
    val packageValue: String? = null,

    /** 随机字符串 */
    val nonceStr: String? = null,

    /** 时间戳 */
    val timeStamp: String? = null,

    /** 签名 */
    val sign: String? = null,

)
