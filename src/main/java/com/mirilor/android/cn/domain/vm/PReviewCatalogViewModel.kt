/*
 * Turns three page intents into server requests through the injected question repository and
 * reports each outcome as a UI state. The public fields catalogId, materialId and topicGroupType
 * are read when a request is built, so they must be set before a list or progress intent is sent.
 * A progress intent first stores the returned answer data in the shared TopicSession answer
 * record. It then chains a detail request whose state carries the last small-topic id. A direct
 * detail intent skips that step and reports 0L, and every failed request sends ErrorMsg.
 */
package com.mirilor.android.cn.domain.vm

import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.QuestionRepository
import app.intent.BigTopicDetail
import app.intent.BigTopicList
import app.intent.BigTopicListIntent
import app.intent.ErrorMsg
import app.intent.PageIntent
import app.intent.TopicDetailIntent
import app.intent.UserTopicProgressIntent
import kotlin.reflect.TopicSession
import org.koin.core.component.inject

class PReviewCatalogViewModel : BaseViewModel() {
    private val questionRepository by inject<QuestionRepository>()

    /**
     * Read from storage under a fixed key, with 0L passed as the default; it is added as studentId
     * to the list and progress requests.
     */
    val studentId: Long by kotlin.text.AppHelpers.mmkvLong(storage(), "user_kid_id", 0L)

    var materialId = 0L

    var catalogId = 0L

    /**
     * Sent as topicGroupType in the list and progress requests; it stays at -1 unless the caller
     * assigns it.
     */
    var topicGroupType = -1

    var lastTopicSmallId = 0L

    var pendingText = ""

    override fun handleUiIntent(intent: ViewIntent) {
        // A caller passing any other ViewIntent gets a ClassCastException here before the when is
        // reached.
        intent as PageIntent
        when (intent) {
            is BigTopicListIntent -> {

                launchHttpWithDefaults(showLoading = true, {
                    questionRepository.getBigTopicList(
                        hashMapOf(
                            "catalogId" to catalogId,
                            "materialId" to materialId,
                            "topicGroupType" to topicGroupType,
                            "studentId" to studentId
                        )
                    )
                }, {
                    sendUiState(BigTopicList(it))
                }, {
                    sendUiState(ErrorMsg())
                })
            }

            is UserTopicProgressIntent -> {

                launchHttpWithDefaults(showLoading = true, {
                    questionRepository.getUserTopicProgress(
                        hashMapOf(
                            "catalogId" to catalogId,
                            "materialId" to materialId,
                            "studentId" to studentId,
                            "topicGroupId" to intent.topicGroupId,
                            "topicGroupType" to intent.topicGroupType,
                            "topicBigId" to intent.topicBigId,
                            "topicBigVersion" to intent.topicBigVersion
                        )
                    )
                }, {
                    // A null progress result sends no state at all, so neither the detail request
                    // nor ErrorMsg follows.
                    it?.let {
                        // If there is no shared answer record, these copies are skipped, but
                        // lastTopicSmallId below is still updated.
                        TopicSession.answerRecord?.apply {
                            id = it.id
                            answerVersion = it.answerVersion
                            answerJson = it.answerJson
                        }

                        lastTopicSmallId = it.lastTopicSmallId

                        // 再获取题目详情
                        val topicBigIds = intent.topicBigId
                        // The detail request uses the answer version from the progress response
                        // rather than the intent's topicBigVersion.
                        val topicBigVersion = it.answerVersion
                        // Captured now so the detail state gets this value even if
                        // lastTopicSmallId is reassigned before the nested request returns.
                        val tempLastTopicSmallId = lastTopicSmallId

                        launchHttpWithDefaults(showLoading = true, {
                            questionRepository.getUserTopicDetail(
                                hashMapOf(
                                    "bigTopicId" to topicBigIds,
                                    "bigTopicVersion" to topicBigVersion
                                )
                            )
                        }, {
                            //2.1获取到题目详情
                            sendUiState(BigTopicDetail(tempLastTopicSmallId, it))
                        }, {
                            sendUiState(ErrorMsg())
                        })


                    }
                }, {
                    sendUiState(ErrorMsg())
                })
            }

            is TopicDetailIntent -> {
                //1.获取题目详情
                val topicBigId = intent.topicBigId
                val topicBigVersion = intent.topicBigVersion
                // Unlike the progress path, no small-topic id is known here, so the resulting
                // BigTopicDetail is given 0L.
                launchHttpWithDefaults(showLoading = true, {
                    questionRepository.getUserTopicDetail(
                        hashMapOf(
                            "bigTopicId" to topicBigId,
                            "bigTopicVersion" to topicBigVersion
                        )
                    )
                }, {
                    //2.1获取到题目详情
                    sendUiState(BigTopicDetail(0L, it))
                }, {
                    sendUiState(ErrorMsg())
                })
            }
        }
    }
}
