/*
 * Holds one student's profile as a Room row that can also be passed around as a Serializable
 * object. Only id and gradeId are required, and the other fields fall back to their defaults.
 */
package com.mirilor.android.cn.domain.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Rows live in table_student, and a second row with the same id breaks both the primary key and
 * the unique index.
 */
@Entity(tableName = "table_student", indices = arrayOf(Index(value = ["id"], unique = true)))
data class StudentInfoData(
    @PrimaryKey val id: Long, // ID
    var gradeId: Long, // 年级Id
    var gradeName: String? = null, // 年级名称
    var realName: String? = null, // 真实姓名
    val memberId: Long? = null, // 会员ID
    var isDefault: Int = 0, // 是否为默认学生
    var avatarType: Int = 1, // 用户头像类型
    val avatarUrl: String? = null, // 用户头像
    val gender: Long? = null // 性别


) : Serializable
