/*
 * Immutable value pairing surface text with an optional, nullable file URL and a flag saying
 * whether the entry is an image; it implements java.io.Serializable.
 */
package com.mirilor.android.cn.domain.model

import java.io.Serializable

data class SurfaceEntry(
    val fileUrl: String?,
    val isImage: Boolean,
    val surfaceText: String
) : Serializable
