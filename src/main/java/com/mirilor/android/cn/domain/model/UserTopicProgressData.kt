/*
 * Holds one topic's answers and progress; answerJson is a mutable list, so its entries can be
 * changed in place.
 */
package com.mirilor.android.cn.domain.model

data class UserTopicProgressData(
    val answerJson: MutableList<AnswerJsonBean>,
    val answerProgress: Double,
    val answerTime: String,
    val answerVersion: Int,
    val duration: Int,
    val id: Long,
    val lastTopicSmallId: Long,
    val progressStatus: Int,
    val scoreRate: Any
)
