package com.mirilor.android.cn.domain.model

import java.io.Serializable

/**
 * 文本 数据实体
 */
data class TextEntry(
    val id: String,
    val text: String? = null,
    val imgText: String? = null,
    val fileUrl: String? = null,
    val fileType : String ?= null,
    val width : String ?= null,
    val height : String ?= null,
) : Serializable
