/*
 * Describes one resource's name, type, URL and counts; Serializable lets Java serialization write
 * instances.
 */
package com.mirilor.android.cn.domain.model

import java.io.Serializable

data class ResourceInfo(
    val reviewsCount: Int,
    val resourceType: Int,
    val resourceName: String,
    val resourceUrl: String,
    val readCount: Int,
    val isFree: Boolean,
    val bigTopicCount: Int,
    val answeredCount: Int
) : Serializable
