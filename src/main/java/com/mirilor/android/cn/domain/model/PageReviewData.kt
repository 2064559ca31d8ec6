/*
 * Groups a page's sentences and reviews; omitted progress defaults to the text "0%".
 */
package com.mirilor.android.cn.domain.model

data class PageReviewData(
    val controlReviews: List<ControlReview>? = emptyList(),
    val pageId: Long,
    val progress: String? = "0%",
    val sentences: List<Sentence>
)
