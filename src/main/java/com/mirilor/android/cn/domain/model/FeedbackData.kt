/*
 * Holds one piece of feedback: its text, media URLs and creation time.
 */
package com.mirilor.android.cn.domain.model

data class FeedbackData(
    val content: String,
    val urls : MutableList<String>, // 媒体文件的URL
    val createTime: String,  // 创建时间
)
