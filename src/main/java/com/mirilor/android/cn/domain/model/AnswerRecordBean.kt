/*
 * Holds one student's answer record: the material, catalog, topic group and big topic it belongs
 * to, plus its versions, duration, question count and answer entries.
 */
package com.mirilor.android.cn.domain.model

/**
 * Every property has a default, so it can be built with no arguments, and id stays null until it
 * is set; equals and hashCode use all these vars, so changing one changes the hash.
 */
data class AnswerRecordBean(
        //唯一标识
        var id: Long? = null,
        //用户标识
        var studentId: Long = 0,
        //物料标识
        var materialId: Long = 0,
        //目录标识
        var catalogId: Long = 0,
        //目录名称
        var catalogName: String = "",
        //题目组合标识
        var topicGroupId: Long = 0,
        //题目组合名称
        var topicGroupName: String = "",
        //题组类型
        var topicGroupType: Int = -1,
        //题目大标识
        var topicBigId: Long = 0,
        //题目大名称
        var topicBigName: String = "",
        //题目大标识版本
        var topicBigVersion: Int = 0,
        //最后题目小标识
        var lastTopicSmallId: Long = 0,
        //作答类型
        var topicSmallType: Int = 1,
        //作答记录版本
        var answerVersion: Int = 0,
        //作答记录时长
        var duration: Long = 0,
        //作答记录题量
        var totalNum: Int = 0,
        var saveType: Int = 1,
        //作答记录content内容
        var answerJson: MutableList<AnswerJsonBean>? = null)
