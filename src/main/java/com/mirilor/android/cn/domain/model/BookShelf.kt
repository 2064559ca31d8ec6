package com.mirilor.android.cn.domain.model

/**
 * 书架
 */
data class BookShelf(
    val bookCover: String,
    val bookId: Long,
    val bookName: String,
    val createTime: String,
    val id: Long,
    val memberId: Long,
    val obtainType: Int,
    val subjectId: String,
    val updateTime: String
)
