/*
 * Holds an overall score, a wave time and per-word scores.
 */
package com.mirilor.android.cn.domain.model

data class Result(
    val wavetime: Long,
    val overall: Double,
    val details: List<WordScore>
)
