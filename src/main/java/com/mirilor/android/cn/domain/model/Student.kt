package com.mirilor.android.cn.domain.model

/**
 * 学生信息
 */
data class Student(
    val avatarType: Int,        // 用户头像类型
    val avatarUrl: Any,         // 用户头像
    val createTime: String,     // 创建时间
    val gender: Int,            // 性别
    val gradeId: Int,           // 年级Id
    val gradeName: String,      // 年级名称
    val id: Long,                // ID
    val isDefault: Int,         // 是否为默认学生
    val memberId: Long,         // 会员ID
    val realName: String,       // 真实姓名
    val sort: Int,              // 排序
    val status: Int,            // 状态
    val updateTime: String      // 更新时间
)
