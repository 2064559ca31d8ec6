/*
 * Immutable holder for one SKU entry; data-class equality compares all eight fields.
 */
package com.mirilor.android.cn.domain.model

data class SkuItem(
    val bookId: Long,
    val bookImage: String,
    val bookName: String,
    val id: Long,
    val seq: Int,
    val skuId: Long,
    val skuType: Int,
    val validDays: Int
)
