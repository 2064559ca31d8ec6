/*
 * Collects the user's answers into TopicSession.answerRecord and saves that record through
 * QuestionRepository. A UserAnswerRecord intent appends its answer data, and saves at once when
 * its index is 0, while an UpsertAnswerRecord intent always saves. Each save first stores the
 * seconds elapsed since startTime, so startTime must be set before answering begins. The reply's
 * id and answerVersion are copied back, and then UpsertAnswerState carries the caller's type to
 * the UI.
 */
package com.mirilor.android.cn.domain.vm

import androidx.lifecycle.MutableLiveData
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.QuestionRepository
import com.mirilor.android.cn.domain.ui.fragment.topic.AlertDialogFlag
import com.mirilor.android.cn.utils.MMKVProperty
import com.xs.SingEngine
import app.intent.AbstractViewIntentAlt
import app.intent.UpsertAnswerRecord
import app.intent.UpsertAnswerState
import app.intent.UserAnswerRecord
import kotlin.reflect.TopicSession
import org.koin.core.component.inject

class TopicDetailViewModel : BaseViewModel() {

    private val questionRepository by inject<QuestionRepository>()

    var singEngine: SingEngine? = null
    var writtenLibId: Long = 0
    val alertDialogEvent = MutableLiveData<AlertDialogFlag>()
    var startTime: Long = 0
    var lastSavedTime: Long = 0

    /**
     * The playback speed is kept in MMKV under "player_speed" and defaults to 1.0f, so reading or
     * writing playSpeed goes through storage.
     */
    private val playSpeedPref = MMKVProperty(getMmkv(), "player_speed", 1.0f, 1)
    var playSpeed: Float by playSpeedPref

    override fun handleUiIntent(intent: ViewIntent) {
        // The intent is cast without a check, so any intent outside AbstractViewIntentAlt throws
        // here.
        when (val ep = intent as AbstractViewIntentAlt) {
            is UserAnswerRecord -> {
                // TopicSession.answerRecord is null-checked here, but index 0 still triggers a save below.
                val answerRecord = TopicSession.answerRecord
                if (answerRecord != null) {
                    // A null or empty list is replaced by the incoming list reference, and any
                    // other list has the new entries appended in order.
                    if (answerRecord.answerJson.isNullOrEmpty()) {
                        answerRecord.answerJson = ep.answerData
                    } else {
                        answerRecord.answerJson?.addAll(ep.answerData)
                    }
                }

                if (ep.index == 0) {
                    upsertAnswerRecord(0)
                }
            }

            is UpsertAnswerRecord -> {
                upsertAnswerRecord(-1)
            }
        }
    }

    var percentSuffix = "%"

    fun upsertAnswerRecord(type: Int) {
        // Duration is whole seconds, truncated: a startTime of 10_000 and a current time of 75_500
        // give 65.
        TopicSession.answerRecord?.duration =
            ((System.currentTimeMillis() - startTime) / 1000L)

        launchHttpWithDefaults(true, {
            // Throws if TopicSession.answerRecord is null when the request runs.
            questionRepository.upsertAnswerRecord(TopicSession.answerRecord!!)
        }, { record ->
            if (record != null) {
                /**
                 * UI state is sent only when both the returned record and TopicSession.answerRecord are non-null.
                 */
                val answerRecord = TopicSession.answerRecord
                if (answerRecord != null) {
                    // The saved record takes the server's id and answerVersion, so the next save
                    // sends them along.
                    answerRecord.id = record.id
                    answerRecord.answerVersion = record.answerVersion
                    sendUiState(UpsertAnswerState(type))
                }
            }
        })
    }
}
