package com.mirilor.android.cn.domain.model

import java.math.BigDecimal

/**
 * Data class for SKU (Stock Keeping Unit) information
 *
 * Represents commodity/product information with pricing and item details
 */
data class SkuListData(
    /**
     * Discounted price, if any
     */
    val discountPrice: BigDecimal?,

    /**
     * Original (non-discounted) price
     */
    val originalPrice: BigDecimal,

    /**
     * Promotional title for the SKU
     */
    val promoTitle: String?,

    /**
     * Unique identifier for the SKU
     */
    val skuId: Long,

    /**
     * Image for the SKU
     */
    val skuImage: String,

    /**
     * List of items included in this SKU
     */
    val skuItems: List<SkuItem>,

    /**
     * Name of the SKU
     */
    val skuName: String,

    /**
     * Tag for the SKU
     */
    val skuTag: String?,

    /**
     * Type of SKU
     */
    val skuType: Int,

    /**
     * Validity period in days
     */
    val validDays: Int
)
