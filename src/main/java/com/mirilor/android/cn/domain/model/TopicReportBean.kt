package com.mirilor.android.cn.domain.model

/**
 * 提交题组
 */
data class TopicReportBean(
    // 大题组实体数据Id
    var id: Long? = null,
    // 学生实体数据Id
    var studentId: Long = 0,
    // 材料Id
    var materialId: Long = 0,
    // 训练大题组实体数据Id
    var topicGroupId: Long = 0,
    // 训练大题组名称
    var topicGroupName: String = "",
    // 做题顺序
    var topicGroupType: Int = -1,
    // 训练大题类型名称
    var categoryName: String,
    // 做题大题Id
    var topicBigId: Long = 0,
    // 大题名称
    var topicBigName: String = "",
    // 当前大题版本号
    var topicBigVersion: Int = 0,
    // 上次回答小题Id
    var lastTopicSmallId: Long = 0,
    // 当前小组内所有小题类型
    var topicSmallType: Int = 1,
    // 此次做题版本号
    var answerVersion: Int = 0,
    // 设置已用时间
    var duration: String,
    // 回答做题数
    var totalNum: Int = 0,
    // 正确率
    val scoreRate: Double = 0.0,
    // 小组试题库列表
    val topicSmallLibs: List<TopicSmallLibBean>? = null,
    // 学生回答小题列表
    var topicSmallList: List<AnswerJsonBean>? = null,
    // 学生答题错题小题Id列表
    var wrongQuestionIds: List<Long>? = null
)
