/*
 * Room DAO for table_student. It looks up a student by id, once or as a Flow, saves through a
 * merge that keeps stored values where the new ones are null, and keeps the isDefault flag through
 * bulk updates.
 */
package com.mirilor.android.cn.domain.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.mirilor.android.cn.domain.model.StudentInfoData
import kotlinx.coroutines.flow.Flow

/**
 * @Description 学生信息dao层
 */
@Dao
interface StudentInfoDao {
    /**
     * 根据id查找单条学生信息
     * @param id 学生id
     */
    @Query("SELECT * FROM table_student WHERE id = :id LIMIT 1")
    suspend fun getStudentInfo(id: Long): StudentInfoData?

    @Upsert
    suspend fun updateStudent(newStudent: StudentInfoData)

    /**
     * 保存学生信息，新数据中为空的字段沿用已存数据
     */
    suspend fun upsertStudentInfo(newStudent: StudentInfoData) {
        // The result is null when no row has this id, so each merge below falls through to the new
        // value, which may be null.
        val existingStudent = this.getStudentInfo(newStudent.id)

        // Only these five fields are merged; all other fields come from newStudent unchanged.
        // Example: stored gender 1 and new gender null give merged gender 1.
        val mergedStudent = newStudent.copy(
            gradeName = newStudent.gradeName ?: existingStudent?.gradeName,
            realName = newStudent.realName ?: existingStudent?.realName,
            memberId = newStudent.memberId ?: existingStudent?.memberId,
            avatarUrl = newStudent.avatarUrl ?: existingStudent?.avatarUrl,
            gender = newStudent.gender ?: existingStudent?.gender
        )

        // Upsert inserts when no row has this id and updates the row otherwise.
        this.updateStudent(mergedStudent)
    }

    @Query("SELECT * FROM table_student WHERE id = :id LIMIT 1")
    suspend fun getStudentById(id: Long): StudentInfoData?

    @Query("SELECT * FROM table_student WHERE id = :studentId LIMIT 1")
    fun getStudentByIdFlow(studentId: Long): Flow<StudentInfoData?>

    /**
     * Clears the flag on every other row and leaves keepId's row as it is; it does not set that
     * row to 1.
     */
    @Query("UPDATE table_student SET isDefault = 0 WHERE id != :keepId AND isDefault = 1")
    suspend fun clearDefaultExcept(keepId: Long)

    @Query("UPDATE table_student SET isDefault = 0 WHERE isDefault = 1")
    suspend fun clearAllDefault()

    /**
     * 插入学生信息
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertStudentInfoData(vararg newData: StudentInfoData)

    /**
     * If several rows are flagged, LIMIT 1 returns one of them. It returns null when none is
     * flagged.
     */
    @Query("SELECT * FROM table_student WHERE isDefault = 1 LIMIT 1")
    suspend fun getDefaultStudent(): StudentInfoData?
}
