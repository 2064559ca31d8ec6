/*
 * Holds the payment parameters as strings; `package` needs backquotes because it is a Kotlin
 * keyword.
 */
package com.mirilor.android.cn.domain.model

data class WxPaymentParams(
        val appid: String,
        val noncestr: String,
        val `package`: String,
        val partnerid: String,
        val prepayid: String,
        val sign: String,
        val timestamp: String
)
