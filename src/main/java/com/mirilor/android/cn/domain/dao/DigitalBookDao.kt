package com.mirilor.android.cn.domain.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mirilor.android.cn.domain.model.DigitalBookData
import com.mirilor.android.cn.domain.model.SubjectVersionBookEntity

/**
 * @Description 管理 table_digital_book 表数据
 */
@Dao
interface DigitalBookDao {

    /**
     * 查找绘本信息
     *
     */
    @Query("SELECT * FROM table_digital_book where bookId = :bookId")
    suspend fun getBookInfoById(bookId: Long): DigitalBookData?


    /**
     * 获取某个年级的科目列表
     */
    @Query("SELECT subjectSeq seq,subjectId,subjectName from table_digital_book where gradeId=:gradeId group by subjectId order by subjectSeq ASC")
    suspend fun getSubjectByGrade(gradeId: Long): List<SubjectVersionBookEntity>?

    /**
     * 插入绘本信息
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDigitalBookData(vararg newData: DigitalBookData)

    /**
     * 跟新绘本信息
     */
    @Update
    suspend fun updateDigitalBookData(newData: DigitalBookData)

}
