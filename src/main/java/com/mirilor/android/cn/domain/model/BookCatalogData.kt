package com.mirilor.android.cn.domain.model

/**
 * 电子图书目录
 *
 */
data class BookCatalogData(
    val bookId: Long,
    val name: String,
    val coverUrl: String,
    val benefitEffect: Boolean, // 是否权益卡有效
    val bannerList: List<Any>,
    val resourceCatalogList: List<DigitalBookCatalog>
)
