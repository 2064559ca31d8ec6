/*
 * Room DAO for table_user_grade: it looks up one grade by id, or null if there is none, and
 * inserts grades. IGNORE skips rows that conflict.
 */
package com.mirilor.android.cn.domain.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mirilor.android.cn.domain.model.GradeInfoData

/**
 * @Description 管理table_user_grade
 */
@Dao
interface GradeInfoDao {

    /**
     * 根据id查找单条年级信息
     * @param id 年级id
     */
    @Query("SELECT * FROM table_user_grade where id = :id")
    suspend fun getGradeInfoById(id: Long): GradeInfoData?

    /**
     * 插入年级信息
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertGradeData(vararg newData: GradeInfoData)

    /**
     * Returns an empty list when the table has no rows.
     */
    @Query("SELECT * FROM table_user_grade")
    suspend fun findAll(): List<GradeInfoData>

}
