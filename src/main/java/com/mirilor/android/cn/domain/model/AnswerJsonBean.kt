package com.mirilor.android.cn.domain.model

/**
 * 答案数据
 */
data class AnswerJsonBean(
    var smallId: Long, var sort: Int, var topicSmallLibs: MutableList<TopicSmallLibBean>?,
    var reciteFinish: Boolean = false, var readFinish: Boolean = false//是否背诵完成,是否跟读完成
)
