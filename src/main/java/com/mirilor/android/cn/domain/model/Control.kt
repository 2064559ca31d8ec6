/*
 * Bundles content, control details and a type string into one serializable value.
 */
package com.mirilor.android.cn.domain.model

import java.io.Serializable

data class Control(
    val content: Content,
    val control: ControlInfo,
    val type: String
) : Serializable
