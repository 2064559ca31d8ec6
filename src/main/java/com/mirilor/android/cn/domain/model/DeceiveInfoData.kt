/*
 * Immutable record of a member's device, with string timestamps and an integer activity flag.
 */
package com.mirilor.android.cn.domain.model

data class DeceiveInfoData(
    val createTime: String,
    val deviceCode: String,
    val deviceName: String,
    val deviceType: Int,
    val id: Long,
    val isActive: Int,
    val lastLoginTime: String,
    val memberId: Long,
    val updateTime: String
)
