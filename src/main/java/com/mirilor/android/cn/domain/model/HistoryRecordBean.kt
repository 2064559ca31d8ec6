package com.mirilor.android.cn.domain.model

/**
 * Every field has a default, so it builds with no arguments; id stays null until set, and
 * topicGroupType starts at -1.
 */
data class HistoryRecordBean (
    var id: Long? = null,
    var studentId: Long = 0,  // 用户ID
    var materialId: Long = 0, // 课程ID
    var catalogId: Long = 0,  // 课时ID
    var catalogName: String = "", // 课时名称
    var topicGroupId: Long = 0,  // 大题组ID
    var topicGroupName: String = "", // 大题组名称
    var topicGroupType: Int = -1,  // 大题组类型
    var topicBigId: Long = 0,   // 大题ID
    var topicBigName: String = "",  // 大题名称
    var topicBigVersion: Int = 0,  // 题目版本
    var lastTopicSmallId: Long = 0,  // 最后做到小题ID
    var topicSmallType: Int = 1,  // 小题类型
    var answerVersion: Int = 0,  // 答案版本
    var duration: Long = 0, // 题目作答时长
    var totalNum: Int = 0 // 总共多少题
)
