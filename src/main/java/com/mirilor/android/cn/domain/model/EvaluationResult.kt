/*
 * Pairs an evaluation's request_id and audio URL with its Result payload.
 */
package com.mirilor.android.cn.domain.model

data class EvaluationResult(
    val request_id: String,
    val audioUrl: String,
    val result: Result
)
