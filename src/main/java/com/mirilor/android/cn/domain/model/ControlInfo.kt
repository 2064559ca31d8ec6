/*
 * Describes one control's page placement, size and shape as a serializable value.
 */
package com.mirilor.android.cn.domain.model

import java.io.Serializable

/**
 * Sizes, position and shape data are plain lists, so no length or element order is enforced.
 */
data class ControlInfo(
    val controlId: Long,
    val editorType: String,
    val pageId: Long,
    val pageIdList: List<Long>,
    val pageSize: List<Double>,
    val position: List<Int>,
    val shapeData: List<Double>,
    val shapeType: String,
    val type: String,
    val version: String,
    val imageUrl: String
) : Serializable
