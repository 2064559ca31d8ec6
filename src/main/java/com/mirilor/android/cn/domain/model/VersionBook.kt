package com.mirilor.android.cn.domain.model

/**
 * 教材版本信息
 */

data class VersionBook(
    val digitalBookList: List<DigitalBook>,
    val versionId: Long, //版本id，如苏教版的id
    val versionName: String //版本名
)
