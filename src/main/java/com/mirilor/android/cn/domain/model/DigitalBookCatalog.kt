package com.mirilor.android.cn.domain.model

import java.io.Serializable

/**
 * Only expand is mutable; catalogList, parentName and resourceInfo may be null.
 */
data class DigitalBookCatalog(
    val catalogId: Long,//书籍目录id
    val catalogList: List<Catalog>?,//目录列表
    val parentName: String?,
    val name: String,//目录名称
    val pageNumber: Int,//页码
    val recordPageNum: Int,//记录页数
    val recordNoteNum: Int,//笔记数
    val seq: Int,//书籍目录排序
    val status: Boolean,//状态
    var expand: Boolean,//是否展开
    val resourceInfo: List<ResourceInfo>?//资源列表
) : Serializable
