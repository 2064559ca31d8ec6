/*
 * Sends bookshelf, study-record and review requests to the server and reads stored book pages from
 * the local database. Each network method converts its argument to a JSON string with Gson, wraps
 * it as a request body and runs the matching ApiService call inside httpLaunch from
 * BaseRepository, which yields the ApiResult. findBookPageInfo skips the network and queries
 * BookPageDao directly.
 */
package com.mirilor.android.cn.domain.repository

import com.mirilor.android.cn.api.ApiResult
import com.mirilor.android.cn.api.ApiService
import com.mirilor.android.cn.api.HttpResponse
import com.mirilor.android.cn.base.BaseRepository
import com.mirilor.android.cn.domain.dao.BookPageDao
import com.mirilor.android.cn.domain.model.BookPageData
import com.mirilor.android.cn.domain.model.PageReviewData
import com.mirilor.android.cn.domain.model.ReviewRequest
import com.mirilor.android.cn.domain.model.StudyRecordData
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.inject

class BookStudyRepository : BaseRepository() {
    /**
     * Both dependencies are resolved lazily by Koin's inject, so a missing definition only fails
     * the first time the field is used.
     */
    private val apiService: ApiService by inject()
    private val bookPageDao: BookPageDao by inject()
    suspend fun addToBookshelf(map: HashMap<String, Any>): ApiResult<*> {
        return httpLaunch {
            val json = Gson().toJson(map)
            val bodyParams = json.toRequestBody("application/json".toMediaType())
            apiService.addBookshelf(bodyParams)
        }
    }

    suspend fun getRecord(bookMap: Map<String, Any?>): ApiResult<List<StudyRecordData>> {
        return httpLaunch {
            // A default Gson has null serialization off, so map entries whose value is null are
            // left out of the JSON instead of being sent as null.
            val json = Gson().toJson(bookMap)
            val bodyParams = json.toRequestBody("application/json".toMediaType())
            apiService.getRecord(bodyParams)
        }
    }

    suspend fun getReviewProgress(bookMap: Map<String, Any?>): ApiResult<PageReviewData> {
        return httpLaunch {
            val json = Gson().toJson(bookMap)
            val bodyParams = json.toRequestBody("application/json".toMediaType())
            apiService.getReviewProgress(bodyParams)
        }
    }

    suspend fun removeToBookshelf(map: HashMap<String, Any>): ApiResult<*> {
        return httpLaunch {
            val json = Gson().toJson(map)
            val bodyParams = json.toRequestBody("application/json".toMediaType())
            apiService.deleteUserBookshelf(bodyParams)
        }
    }

    suspend fun saveRecordReviews(recordReview: ReviewRequest): ApiResult<*>{
        return httpLaunch {
            val jsonStr = Gson().toJson(recordReview)
            // Only this body declares charset=utf-8, and toMediaTypeOrNull returns null instead of
            // throwing if the type string cannot be parsed.
            val jsonBodyParams = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            apiService.saveRecordReviews(jsonBodyParams)
        }
    }

    // 保存书籍学习记录
    suspend fun saveStudyRecord(bookMap: HashMap<String, Any>): ApiResult<String?> {
        return httpLaunch {
            val json = Gson().toJson(bookMap)
            val bodyParams = json.toRequestBody("application/json".toMediaType())
            apiService.saveRecord(bodyParams)
        }
    }

    /**
     * 从本地数据库按书籍 ID 查询书页数据
     */
    suspend fun findBookPageInfo(bookId: Long): List<BookPageData> {
        // Not wrapped in httpLaunch, so the caller gets the plain list and any exception from the
        // DAO reaches it directly.
        return bookPageDao.findBookInfoByBookId(bookId)
    }


}
