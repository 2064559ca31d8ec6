/*
 * Sends question requests as JSON POST bodies through the injected ApiService: topic groups, a
 * topic's detail, progress, a report and saving an answer record. The map-based calls turn each
 * map entry into a JSON field. The report and save calls serialize a whole AnswerRecordBean, so
 * one bean type feeds both endpoints. Each result comes back from httpLaunch as an ApiResult.
 */
package com.mirilor.android.cn.domain.repository

import com.mirilor.android.cn.api.ApiResult
import com.mirilor.android.cn.api.ApiService
import com.mirilor.android.cn.base.BaseRepository
import com.mirilor.android.cn.domain.model.AnswerRecordBean
import com.mirilor.android.cn.domain.model.HistoryRecordBean
import com.mirilor.android.cn.domain.model.TopicDetailData
import com.mirilor.android.cn.domain.model.TopicGroupData
import com.mirilor.android.cn.domain.model.TopicReportBean
import com.mirilor.android.cn.domain.model.UserTopicProgressData
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.inject

/**
 * 题目
 */
class QuestionRepository : BaseRepository() {

    /**
     * Koin resolves this lazily on first access, so the binding must exist before the first
     * request.
     */
    private val apiService: ApiService by inject()

    /**
     * 大题列表
     */
    suspend fun getBigTopicList(map: HashMap<String, Any>): ApiResult<List<TopicGroupData>> {
        return httpLaunch {
            val requestBody = Gson().toJson(map).toRequestBody("application/json".toMediaType())
            apiService.getBigTopicList(requestBody)
        }
    }

    /**
     * 获取题目详情
     */
    suspend fun getUserTopicDetail(map: Map<String, Any?>): ApiResult<TopicDetailData> {
        return httpLaunch {
            // A default Gson drops entries whose value is null, so they are left out of the JSON
            // instead of being sent as null.
            val requestBody = Gson().toJson(map).toRequestBody("application/json".toMediaType())
            apiService.getUserTopicDetail(requestBody)
        }
    }

    /**
     * 获取做题进度
     */
    suspend fun getUserTopicProgress(map: Map<String, Any?>): ApiResult<UserTopicProgressData> {
        return httpLaunch {
            val requestBody = Gson().toJson(map).toRequestBody("application/json".toMediaType())
            apiService.getUserTopicProgress(requestBody)
        }
    }

    /**
     * 获取题目报告
     */
    suspend fun getUserTopicReport(answerRecordBean: AnswerRecordBean): ApiResult<TopicReportBean> {
        return httpLaunch {
            val requestBody = Gson().toJson(answerRecordBean)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            apiService.getUserTopicReport(requestBody)
        }
    }


    /**
     * 保存答题记录
     */
    suspend fun upsertAnswerRecord(answerRecordBean: AnswerRecordBean): ApiResult<HistoryRecordBean> {
        return httpLaunch {
            val requestBody = Gson().toJson(answerRecordBean)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            // Saving goes to the create-or-update endpoint, and the stored record comes back as a
            // HistoryRecordBean.
            apiService.createOrUpdateTopic(requestBody)
        }
    }
}
