/*
 * Bundles a list of BookShelf records with four integer counters.
 */
package com.mirilor.android.cn.domain.model

data class BookShelfData(
    val current: Int,
    val pages: Int,
    val records: List<BookShelf>,
    val size: Int,
    val total: Int
)
