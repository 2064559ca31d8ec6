package com.mirilor.android.cn.domain.model

/**
 * All IDs and scoreType are required; memberId, the AI review fields and appAudioPath default to
 * null.
 */
data class ReviewRequest(
    val memberId: Long? = null,   // 用户ID，没有ID可不填
    val studentId: Long, //"学生ID"
    val bookId: Long, //"课本ID"
    val bookPageId: Long, //"课本页码ID"
    val bookControlId: Long, //"课本控件ID"
    val catalogId: Long, //"课件ID"
    val materialId: Long, //"课件素材ID"
    val materialSentenceId: Long, //"课件素材句子ID"
    val reviewsOverall: Double? = null, //"AI点评分数"
    val reviewsDetail: String? = null,      //"AI点评详细返回，限文本"
    val requestId: String? = null,  //"AI点评请求标识ID,限文本"
    val appAudioPath: String? = null,  // app录音路径
    val scoreType: Int,        // 分数类型
)
