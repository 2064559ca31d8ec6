/*
 * Carries a book's bookId, name, fascicleId, gradeId, subjectId and versionId, and implements
 * Serializable so Java serialization can write it.
 */
package com.mirilor.android.cn.domain.model

import java.io.Serializable

data class BookIdData (
    val bookId: Long,
    val name: String,
    val fascicleId: Long,
    val gradeId: Long,
    val subjectId: String,
    val versionId: Long
) :Serializable
