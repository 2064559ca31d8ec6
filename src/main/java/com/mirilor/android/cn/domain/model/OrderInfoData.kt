package com.mirilor.android.cn.domain.model

import java.io.Serializable
import java.math.BigDecimal

/**
 *  订单数据类
 */
data class OrderInfoData(
    // 商品图片
    val skuImage: String? = null,
    // 商品类型名称
    val skuTypeName: String? = null,
    // 商品名称
    val skuName: String? = null,
    // 状态名称
    val statusName: String? = null,
    // 支付渠道名称
    val payChannelName: String? = null,
    // 订单金额
    val amount: BigDecimal? = null,
    // 支付实际金额
    val payAmount: BigDecimal? = null,
    // 订单号
    val orderNo: String? = null,
    // 支付时间
    val payTime: String? = null,
    // 倒计时时间
    var countdown: Long = 0L
) : Serializable
