/*
 * Member device record with the same required fields as DeceiveInfoData; timestamps stay as
 * strings.
 */
package com.mirilor.android.cn.domain.model

data class Device(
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
