/*
 * Immutable record of one benefit: id, image, name, status code with its label, and validity.
 */
package com.mirilor.android.cn.domain.model

data class MemberBenefit(
    val benefitId: Long,
    val benefitImg: String,
    val benefitName: String,
    val benefitStatus: Int,
    val benefitStatusName: String,
    val expireDate: String?, // 权益到期日期可能为空
    val validDays: Int
)
