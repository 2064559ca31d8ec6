package com.mirilor.android.cn.domain.model

/**
 * 大专题数据
 *
 */
data class BigTopicData(
    val bigTopicId: Long,
    val bigTopicName: String,
    val bigTopicVersion: Int,
    val hasNewVersion: Int,
    val progressStatus: Int,
    val progress: Double,
    val expectTime: Int,
    val scoreRate: String?,
    val seq: Int
)
