/*
 * Immutable banner entry holding two required strings, url and linkUrl.
 */
package com.mirilor.android.cn.domain.model

data class BannerData(
        val linkUrl: String,
        val url: String)
