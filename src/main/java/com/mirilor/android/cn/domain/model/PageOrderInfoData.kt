/*
 * Holds one page of order records along with its paging counts.
 */
package com.mirilor.android.cn.domain.model

data class PageOrderInfoData(
    val current: Int,
    val pages: Int,
    val records: List<OrderInfoData>,
    val size: Int,
    val total: Int
)
