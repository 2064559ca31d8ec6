/*
 * Links a control id to a URL and an integer score; not Serializable, unlike neighbouring models.
 */
package com.mirilor.android.cn.domain.model

data class ControlReview(
    val controlId: Long,
    val url: String,
    val score: Int
)
