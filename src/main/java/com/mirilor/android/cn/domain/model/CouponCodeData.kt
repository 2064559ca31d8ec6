/*
 * Carries one coupon code record, with its book, SKU, activation and expiry fields, as a
 * serializable value.
 */
package com.mirilor.android.cn.domain.model

import java.io.Serializable

/**
 * Only code has a default of null, so callers may omit it; bookDetails is nullable but must be
 * passed.
 */
data class CouponCodeData(
    val activeId: Long,
    val activePhone: String,
    val activeTime: String,
    val batchNo: String,
    val bookDetails: List<BookDetail>?,
    val bookId: Long,
    val bookName: String,
    val code: String? = null,
    val deleteFlag: Int,
    val expireTime: String,
    val id: Long,
    val lastActiveTime: String,
    val skuId: Long,
    val skuName: String,
    val skuType: Int,
    val status: Int,
    val validDays: Int
) : Serializable
