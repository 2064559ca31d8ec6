/*
 * Immutable data class holding a subject's string id and name, paired with a Long sequence number.
 */
package com.mirilor.android.cn.domain.model

data class SubjectVersionBookEntity(
    val seq: Long,
    val subjectId: String,
    val subjectName: String
)
