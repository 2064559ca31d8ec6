package com.mirilor.android.cn.domain.model

import java.io.Serializable

/**
 * 电子教材实体类
 */
data class DigitalBook(
    val bookId: Long,//电子教材id
    val coverUrl: String, //书籍封面的地址
    val fascicleId: Long,//分册id
    val fascicleName: String,//分册名称
    val gradeId: Long,//年级id
    val gradeName: String,//年级名称
    val name: String,//书籍名称
    val subjectId: String,//学科
    val versionId: Long//版本id
) : Serializable
