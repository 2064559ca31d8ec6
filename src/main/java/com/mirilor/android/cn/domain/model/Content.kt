package com.mirilor.android.cn.domain.model

import java.io.Serializable

/**
 * 内容
 */
data class Content(
    val materialId: Long, // 教材id
    val materialType: Int, // 教材类型
    val mediaDuration: Float, // 媒体时长
    val mediaFromType: String,
    val mediaType: String, // 媒体类型
    val mediaUrl: String, // 媒体地址
    val originalText: String, // 原文
    val translatedText: String,
    val sectionBeginTime: Float, // 小节开始时间
    val sectionEndTime: Float,   // 小节结束时间
    val imageUrl: String,
    val packageUrl: Any?,
    val sentenceIds: List<Long>, // 句子id
    val sentences: List<Sentence>, // 句子集合
    var sectionTime: List<ControlTime>? = null,
    val seq: Int
) : Serializable
