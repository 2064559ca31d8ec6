package com.mirilor.android.cn.domain.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "table_user_grade", indices = [Index(value = arrayOf("id"), unique = true)])
/**
 * With autoGenerate, inserting id 0 lets Room assign a new row id.
 */
data class GradeInfoData(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val gradeName: String,
    val gradeCode: String,
    val stage: Long
) : Serializable
