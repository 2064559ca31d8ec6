package com.mirilor.android.cn.domain.dao

import com.mirilor.android.cn.AppTestSupport
import com.mirilor.android.cn.domain.model.StudentInfoData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.mirilor.android.cn.AppRunner

/**
 * A student row goes through the app's Room database (built by its own factory, got from Koin)
 * and back; clearing the defaults leaves one default student, and an upsert keeps stored fields
 * that the new row leaves empty.
 */
@RunWith(AppRunner::class)
class StudentInfoDaoTest : AppTestSupport() {

    @Test
    fun rowRoundTripsOneDefaultStaysAndUpsertKeepsStoredFields() = runBlocking {
        val dao = GlobalContext.get().get<StudentInfoDao>()
        val first = StudentInfoData(90001, 3, "三年级", "小明", 5L, isDefault = 1, avatarUrl = "a.png", gender = 1)
        dao.insertStudentInfoData(first)
        assertEquals(first, dao.getStudentById(90001))

        dao.clearAllDefault()
        dao.upsertStudentInfo(StudentInfoData(90002, 4, isDefault = 1))
        assertEquals(90002L, dao.getDefaultStudent()?.id)
        assertEquals(0, dao.getStudentById(90001)?.isDefault)

        dao.upsertStudentInfo(StudentInfoData(90001, 5))
        assertEquals(first.copy(gradeId = 5, isDefault = 0), dao.getStudentById(90001))
    }
}
