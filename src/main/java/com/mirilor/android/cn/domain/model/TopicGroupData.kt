package com.mirilor.android.cn.domain.model

/**
 * 学生做题-答题
 */
data class TopicGroupData(
    val bigTopicList: List<BigTopicData>?,
    // 训练大题组实体数据Id
    val topicGroupId: Long,
    // 训练大题组名称
    val topicGroupName: String,
    // 做题顺序
    val topicGroupType: Int,
    // 是否完成
    val isFinish: Int,
    // 是否展开
    var expand: Boolean
)
