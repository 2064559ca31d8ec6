/*
 * Immutable value type pairing a required token, success flag and message with optional profile
 * fields.
 */
package com.mirilor.android.cn.domain.model

/**
 * When not given, isCancel and benefitStatus default to 0.
 */
data class LoginData(
    val appleIdentifier: String,
    val avatarUrl: String? = null,
    val message: String,
    val nickName: String? = null,
    val openId: String? = null,
    val phone: String?,
    val success: Boolean,
    val token: String,
    val studentId: Long? = null,
    val isCancel: Int = 0,
    val benefitStatus: Int = 0
)
