/*
 * Serializable description of a remote file: its URL, type and dimensions.
 */
package com.mirilor.android.cn.domain.model

import java.io.Serializable

data class FileEntry(
    val fileUrl: String,
    val fileType: String,
    val width: Int?,
    val height: String

): Serializable
