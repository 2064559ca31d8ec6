/*
 * Holds a begin and end as doubles, with no ordering between them enforced.
 */
package com.mirilor.android.cn.domain.model

import java.io.Serializable

data class ControlTime(
    val begin: Double,
    val end: Double
) : Serializable
