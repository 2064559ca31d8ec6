package com.mirilor.android.cn.domain.model

import java.io.Serializable

/**
 * 目录
 */
data class Catalog(
    val catalogId: Long,
    val name: String,
    val seq: Long,
    val pageNumber: Int, // 页码
    val status: Boolean
) : Serializable
