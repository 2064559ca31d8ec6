package com.mirilor.android.cn.domain.model

import java.io.Serializable

/**
 * 书籍详情
 *
 */
data class BookDetail(
    val bookId: Long,
    val bookImage: String,
    val bookName: String,
    val expireTime: String,
    val validDays: Int
): Serializable
