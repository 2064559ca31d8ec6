package com.mirilor.android.cn.domain.model

/**
 * 权益卡数据模型
 */
data class BenefitData(
    val benefitId: Long,
    val benefitImg: String,
    val benefitName: String,
    val benefitStatus: Int,
    val benefitStatusName: String,
    val expireDate: String,
    val validDays: Int
)
