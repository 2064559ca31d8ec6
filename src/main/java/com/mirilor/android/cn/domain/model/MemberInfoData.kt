/*
 * Immutable value type carrying a token, success flag, identifiers and profile fields.
 */
package com.mirilor.android.cn.domain.model

/**
 * Fields typed Any need a cast before they can be used as specific types.
 */
data class MemberInfoData(
    val appleIdentifier: Any,
    val avatarUrl: Any,
    val email: Any,
    val message: Any,
    val nickName: String? = null,
    val openId: String,
    val phone: String,
    val studentId: Long? = null,
    val studentRecordList: Any,
    val success: Boolean,
    val token: String
)
