/*
 * Holds one character's score; chn_char may be null, and instances are Serializable.
 */
package com.mirilor.android.cn.domain.model

import java.io.Serializable

data class WordScore (
    val char: String,
    val score: Double,
    val chn_char: String?
) : Serializable
