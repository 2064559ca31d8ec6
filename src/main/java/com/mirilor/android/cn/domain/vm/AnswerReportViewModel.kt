package com.mirilor.android.cn.domain.vm

import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.QuestionRepository
import app.intent.AnswerReportTopicDetail
import app.intent.ErrorDialog
import app.intent.AnswerReportTopicDetailError
import app.intent.AnswerReportIntent
import app.intent.SmallTopicList
import app.intent.UserTopicReport
import app.intent.UserTopicReportState
import kotlin.reflect.TopicSession
import org.koin.core.component.inject

class AnswerReportViewModel : BaseViewModel() {

    private val questionRepository: QuestionRepository by inject()

    override fun handleUiIntent(intent: ViewIntent) {
        // Any intent that is not a AnswerReportIntent throws ClassCastException here; AnswerReportIntent
        // subtypes other than the two handled are ignored.
        when (val pageIntent = intent as AnswerReportIntent) {
            is UserTopicReport -> {
                launchHttpWithDefaults(
                    showLoading = true,
                    {
                        // Every field of TopicSession.answerRecord must be non-null, and TopicSession.answerRecord itself must be set, or
                        // the !! throws before the request is sent.
                        val map = hashMapOf(
                            "catalogId" to TopicSession.answerRecord?.catalogId!!,
                            "materialId" to TopicSession.answerRecord?.materialId!!,
                            "studentId" to TopicSession.answerRecord?.studentId!!,
                            "topicGroupId" to TopicSession.answerRecord?.topicGroupId!!,
                            "topicGroupType" to TopicSession.answerRecord?.topicGroupType!!,
                            "topicBigId" to TopicSession.answerRecord?.topicBigId!!,
                            "topicBigVersion" to TopicSession.answerRecord?.topicBigVersion!!
                        )
                        questionRepository.getUserTopicProgress(map)
                    },
                    { t ->
                        t?.run {
                            // The report request below reads TopicSession.answerRecord, so the progress id,
                            // answerVersion and answerJson must be copied in first. A null
                            // progress result means no report is requested and no state is sent.
                            TopicSession.answerRecord?.run {
                                id = t.id
                                answerVersion = t.answerVersion
                                answerJson = t.answerJson
                            }
                            launchHttpWithDefaults(showLoading = false, {
                                // If TopicSession.answerRecord is null, the copy above is skipped and this !! throws.
                                questionRepository.getUserTopicReport(TopicSession.answerRecord!!)
                            }, {
                                sendUiState(UserTopicReportState(it))
                            }, {
                                sendUiState(ErrorDialog(it))
                            })
                        }
                    },
                    { sendUiState(ErrorDialog(it)) }
                )
            }
            is SmallTopicList -> {
                val topicBigId = pageIntent.topicBigId
                val topicBigVersion = pageIntent.topicBigVersion
                launchHttpWithDefaults(
                    showLoading = true,
                    {
                        val params = hashMapOf(
                            "bigTopicId" to topicBigId,
                            "bigTopicVersion" to topicBigVersion
                        )
                        questionRepository.getUserTopicDetail(params)
                    },
                    {
                        sendUiState(AnswerReportTopicDetail(0, it))
                    },
                    {
                        // The failure detail is dropped; only a generic AnswerReportTopicDetailError is sent.
                        sendUiState(AnswerReportTopicDetailError())
                    }
                )
            }
        }
    }
}
