/*
 * Mutable data holder for one scored result; only translateText may be null.
 */
package com.mirilor.android.cn.domain.model

data class SingScoreBean(
    var details: String,
    var overall: Double,
    var audioUrl: String,
    var request_id: String,
    var originalText: String,
    var translateText: String?
)
