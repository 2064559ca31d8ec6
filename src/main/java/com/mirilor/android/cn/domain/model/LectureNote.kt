/*
 * Immutable value holding a lecture note's ids, flags, sequence number and URLs.
 */
package com.mirilor.android.cn.domain.model

/**
 * Only isFree has a default; omitting it means passing the later fields by name.
 */
data class LectureNote(
    val catalogId: Long,
    val status: Boolean,
    val noteId: Long,
    val isFree: Boolean = false,
    val noteUrl: String,
    val pageId: Long?,
    val seq: Int,
    val url: String
)
