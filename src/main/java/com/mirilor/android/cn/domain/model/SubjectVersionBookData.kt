/*
 * Groups a subject with its version books, and Room leaves versionBookList out of persistence.
 */
package com.mirilor.android.cn.domain.model

import androidx.room.Ignore

data class SubjectVersionBookData (
    val seq: Long,
    val subjectId: String,
    val subjectName: String,
    @Ignore val versionBookList: List<VersionBook> )
