/*
 * Holds a count beside a list of SmallTopicData, serializable as one object.
 */
package com.mirilor.android.cn.domain.model

import java.io.Serializable

data class TopicDetailData(
    val smallTopicLibNum: Int,
    val smallTopicList: List<SmallTopicData>
) : Serializable
