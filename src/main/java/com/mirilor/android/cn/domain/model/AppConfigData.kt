/*
 * Immutable app configuration: version name and id, an approval flag, a book id, and whether an
 * update exists along with its download URL.
 */
package com.mirilor.android.cn.domain.model

data class AppConfigData(
        //版本名称
        val appVersion: String,
        //版本标识
        val appVersionId: Int,
        val approved: Boolean,
        val bookId: Long,
        //版本是否有更新
        val isUpdate: Boolean,
        //版本更新下载地址
        val updateUrl: String)
