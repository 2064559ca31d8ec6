/*
 * Tracks the currently selected student. The ID is read from MMKV under user_kid_id, defaulting to
 * 0, and held in a state flow. studentFlow follows the DAO's query for that ID and switches to a
 * new query whenever the ID changes. The save methods write through StudentInfoDao first and only
 * then move the selected ID.
 */
package com.mirilor.android.cn.domain.provider

import com.mirilor.android.cn.domain.dao.StudentInfoDao
import com.mirilor.android.cn.domain.model.StudentInfoData
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object StudentProvider : KoinComponent {
    /**
     * Resolved again on every access instead of being cached.
     */
    val mmkv: MMKV get() = MMKV.defaultMMKV()
    private val studentDao: StudentInfoDao get() = get()

    // 流：响应式更新
    private val currentKidIdFlow = MutableStateFlow(
        mmkv.d(0L, "user_kid_id")
    )

    // Map 当前学生对象
    val studentFlow: Flow<StudentInfoData?> = currentKidIdFlow
        .flatMapLatest { id ->
            studentDao.getStudentByIdFlow(id)
        }

    // 1. 从 MMKV 重新读取当前学生 ID 并更新 Flow
    fun clearCache() {
        // A new ID stored in MMKV elsewhere reaches studentFlow only after this call.
        val id = mmkv.d(0L, "user_kid_id")
        currentKidIdFlow.value = id
    }

    // 2. 获取当前学生实体类
    suspend fun getStudentInfo(): StudentInfoData? {
        // 直接利用 DAO 查询
        val id = mmkv.d(0L, "user_kid_id")
        // Uses the ID in MMKV, not currentKidIdFlow, so after saveStudent it can return a
        // different student than studentFlow does.
        return studentDao.getStudentById(id)
    }

    // 3. 更新
    suspend fun saveStudent(student: StudentInfoData) {
        // 先更新数据库
        if (student.isDefault == 1) {
            // Other defaults are cleared before the upsert, so this student is left as the
            // default.
            studentDao.clearAllDefault()
        }
        studentDao.upsertStudentInfo(student)

        // 再更新状态流
        currentKidIdFlow.value = student.id
    }

    /**
     * 批量保存学生信息，并确保数据库对象中保留关键字段。
     */
    suspend fun saveStudents(students: List<StudentInfoData>) {
        // 1. 检查是否需要重置默认学生
        if (students.any { it.isDefault == 1 }) {
            studentDao.clearAllDefault()
        }

        // 2. 遍历列表逐个判断并更新
        students.forEach { student ->
            // 1. 从数据库中获取该学生当前存在的记录
            val existing = studentDao.getStudentInfo(student.id)

            // 2. 核心字段保护逻辑：
            // 如果新传进来的 student 里的字段是空的，且库里已经有了，就沿用库里的值
            val finalStudent = student.copy(
                gradeName = student.gradeName ?: existing?.gradeName,
                realName = student.realName ?: existing?.realName,
                memberId = student.memberId ?: existing?.memberId,
                avatarUrl = student.avatarUrl ?: existing?.avatarUrl,
                gender = student.gender ?: existing?.gender
            )

            studentDao.upsertStudentInfo(finalStudent)
        }

        // 3. 更新当前选中的学生
        students.lastOrNull()?.let {
            // The last student in the list becomes selected whatever its isDefault value, so
            // saving [A, B] selects B; an empty list leaves the selection as it was.
            currentKidIdFlow.value = it.id
        }
    }
}
