/*
 * Read-only snapshot of a user account with its device and student lists. Fields typed Any hold
 * any non-null value; memberBenefit, nickName, openId and studentList are the only fields that may
 * be null.
 */
package com.mirilor.android.cn.domain.model

data class UserInfoData(
    val appleIdentifier: Any,
    val avatarUrl: Any,
    val blockedStatus: Int,
    val code: String,
    val createTime: String,
    val deviceList: List<Device>,
    val effectTime: Any,
    val expireDate: Any,
    val id: Long,
    val isPaid: Int,
    val lastLoginDevice: String,
    val lastLoginTime: String,
    val memberBenefit: MemberBenefit?,
    val memberBenefitList: Any,
    val nickName: String?,
    val openId: String?,
    val phone: String,
    val studentList: List<Student>?,
    val totalValidDays: Any,
    val unPaidCount: Int,
    val updateTime: String
)
