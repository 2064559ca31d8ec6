package com.mirilor.android.cn.domain.model

/**
 * pageNum alone may be null; every other field must be supplied.
 */
data class StudyRecordData (
    val bookId: Long, // 教材ID
    val catalogId: Long, // 章节ID
    val fascicleId: Int, // 分册id
    val gradeId: Int, // 年级Id
    val noteNum: Int, // 批注数
    val pageId: Long, // 页面Id
    val pageNum: Int?, // 页码
    val studentId: Long, // 学生Id
    val subjectId: String, // 科目
    val versionId: Int ) // 版本Id
