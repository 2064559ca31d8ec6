/*
 * Room row for one digital textbook, holding DigitalBook's fields plus subject order, subject name
 * and version name.
 */
package com.mirilor.android.cn.domain.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Unique bookId index permits one row per textbook; a null id lets Room autogenerate the key on
 * insert.
 */
@Entity(
    tableName = "table_digital_book",
    indices = [Index(value = ["bookId"], unique = true)]
)
data class DigitalBookData(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val bookId: Long,//电子教材id
    val coverUrl: String, //书籍封面的地址
    val fascicleId: Long,//分册id
    val fascicleName: String,//分册名称
    val gradeId: Long,//年级id
    val name: String,//书籍名称
    val subjectSeq: Long,//学科顺序
    val subjectId: String, //学科id
    val versionId: Long,//版本id
    val gradeName: String,//年级名称
    val subjectName: String,//科目名称
    val versionName: String//版本名称
)
