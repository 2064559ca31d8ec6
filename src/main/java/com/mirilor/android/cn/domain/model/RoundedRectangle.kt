/*
 * Holds a rectangle's position and size on a page, tied to a control, with display flags, opacity
 * and text.
 */
package com.mirilor.android.cn.domain.model

/**
 * Only visible, visibleContent and alpha are var and can change in place; other fields need
 * copy().
 */
data class RoundedRectangle(
    val id: Long,
    val rectX: Float,
    val rectY: Float,
    val rectWidth: Float,
    val rectHeight: Float,
    val pageId: Long,
    val controlId: Long,
    var visible: Boolean = true,
    var visibleContent: Boolean = false,
    var alpha: Float = 1f,
    val text: String = "",
    val selected: Boolean = false,
    val showTranslated: Boolean = true
)
