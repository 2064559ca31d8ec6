package com.mirilor.android.cn.domain.model

// 文件页数据
data class PageControl (
    // 页中使用的控件
    val controlList: List<Control>?,
    // 页图路径
    val noteUrl: String,
    // 图片路径
    val imgUrl: String,
    // 页Id
    val pageId: Long,
    // 笔记Id
    val noteId: Long,
    // 文件路径
    val url: String,
    // 是否试用
    val isFree: Boolean,
    // 排序
    val seq: Int,
    // 教材目录ID
    val catalogId: Long
)
