package com.mirilor.android.cn.domain.model

import java.io.Serializable

/**
 * 选项类型实体类
 */
data class OptionType(
    val id: String, // 选项
    val text: String?, // 选项内容
    val fileUrl: String?, // 选项图片
    val answer: Boolean, // 是否正确答案
    val answerText: String?, // 解析文字
    val seq: Int, // 排序
    val isImage: Boolean?, // 是否图片
    val isAudio: Boolean?, // 是否语音
    val audioUrl: String? // 语音地址
) : Serializable
