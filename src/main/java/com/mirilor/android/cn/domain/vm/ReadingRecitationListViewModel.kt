/*
 * Loads a topic group for reading recitation with two chained HTTP requests. The first fetches the
 * student's progress for the group and copies its id, answer version and answer JSON into the
 * shared TopicSession.answerRecord. The second fetches the big topic's detail at that answer
 * version. It then emits a TopicDetailResult pairing the last small topic id with the detail.
 */
package com.mirilor.android.cn.domain.vm

import app.intent.RecitationListIntent
import app.intent.TopicDetailResult
import app.intent.TopicGroupIntent
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.QuestionRepository
import kotlin.reflect.TopicSession
import com.mirilor.android.cn.utils.P
import org.koin.core.component.inject

class ReadingRecitationListViewModel : BaseViewModel() {

  //领域模型
  private val repository: QuestionRepository by inject()

  private var catalogId: Long = 0

  private var materialId: Long = 0

  /**
   * 学生编码
   */
  private val studentId by mmkv.P("user_kid_id", 0L)

  /**
   * Last small topic id from the most recent progress response; 0 until one arrives.
   */
  private var lastTopicSmallId: Long = 0

  override fun handleUiIntent(intent: ViewIntent) {
    // The cast throws if the intent is not a RecitationListIntent, and any subtype other than
    // TopicGroupIntent does nothing.
    when (val it = intent as RecitationListIntent) {
      is TopicGroupIntent -> {
        launchHttp(
          showLoading = true,
          onRequest = {
            val params = hashMapOf<String, Any>()
            params["catalogId"] = catalogId
            params["materialId"] = materialId
            params["studentId"] = studentId
            params["topicGroupId"] = it.topicGroupId
            params["topicGroupType"] = it.topicGroupType
            params["topicBigId"] = it.topicBigId
            params["topicBigVersion"] = it.topicBigVersion
            repository.getUserTopicProgress(params)
          },
          onSuccess = { result ->
            result?.let { data ->
              val record = TopicSession.answerRecord
              // Record fields are copied from the progress response before the detail request, and
              // are skipped when TopicSession.answerRecord is null.
              record?.id = data.id
              record?.answerVersion = data.answerVersion
              record?.answerJson = data.answerJson
              lastTopicSmallId = data.lastTopicSmallId
              // These values are captured into locals so the nested request and its callback use
              // this response's values; the local lastTopicSmallId shadows the field.
              val topicBigId = it.topicBigId
              val answerVersion = data.answerVersion
              val lastTopicSmallId = this.lastTopicSmallId
              // The detail request runs only after a non-null progress result; a null result ends
              // the flow without emitting state.
              launchHttp(
                showLoading = true,
                onRequest = {
                  val params = hashMapOf<String, Any>()
                  params["bigTopicId"] = topicBigId
                  params["bigTopicVersion"] = answerVersion
                  repository.getUserTopicDetail(params)
                },
                onSuccess = { detail -> sendUiState(TopicDetailResult(lastTopicSmallId, detail)) },
                onError = {},
              )
            }
          },
          onError = {}
        )
      }
    }
  }
}
