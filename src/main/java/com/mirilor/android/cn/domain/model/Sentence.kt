package com.mirilor.android.cn.domain.model

import java.io.Serializable

/**
 * Equals includes mutable fields such as isCheck.
 */
data class Sentence(
    var appAudioPath: String,
    val evaluatingType: Int,
    var isReviewed: Boolean,
    val originalText: String,
    val overallScore: Int,
    var requestId: String,
    val sectionBeginTime: Double,
    val sectionEndTime: Double,
    val sectionId: Long,
    val seq: Int,
    val translatedText: String?,
    var wordScore: List<WordScore>?,
    var isCheck: Boolean = false
) : Serializable
