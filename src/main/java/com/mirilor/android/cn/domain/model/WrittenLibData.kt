package com.mirilor.android.cn.domain.model

import java.io.Serializable

/**
 * 题库
 * @param seq topic的排序号
 * @param contentModel 题目内容
 */
data class WrittenLibData(
        val id: Long, // topic id
        val type: Int,
        val contentModel: String?,
        val smallTopicId: Long,
        val seq: Int,
        val titleType: TitleType?,
        var selected: Boolean = false // 是否选中
) : Serializable
