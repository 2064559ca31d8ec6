/*
 * Mutable answer record with a score and a sort order; the two SingScoreBean fields default to
 * null.
 */
package com.mirilor.android.cn.domain.model

data class TopicSmallLibBean (
        var smallId: Long,
        var sort: Int,
        var smallLibId: Long,
        var answer: String,
        var score: Double,
        var reads: SingScoreBean? = null,
        var recitation: SingScoreBean? = null
)
