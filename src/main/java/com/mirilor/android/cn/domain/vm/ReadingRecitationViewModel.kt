/*
 * Saves the current answer record. Each intent writes the new answer JSON into
 * TopicSession.answerRecord and sends that record to the repository without a loading indicator.
 * It then copies the returned id and answerVersion back, so the next save carries the server's
 * values. It also holds the SingEngine handle and a persisted playback speed.
 */
package com.mirilor.android.cn.domain.vm

import android.util.Log
import app.intent.RecitationAnswerRecord
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.QuestionRepository
import com.mirilor.android.cn.utils.MMKVProperty
import com.xs.SingEngine
import kotlin.reflect.TopicSession
import org.koin.core.component.inject

class ReadingRecitationViewModel : BaseViewModel() {

  //领域模型
  private val repository: QuestionRepository by inject()

  /**
   * Must be assigned before any use; callers check engineReady first.
   */
  lateinit var engine: SingEngine

  // The engine is built only once the microphone is granted.
  val engineReady get() = ::engine.isInitialized

  var initialized: Boolean = false

  //默认播放倍速
  var playSpeed: Float by MMKVProperty(mmkv, "player_speed", 1.0f, 1)

  override fun handleUiIntent(intent: ViewIntent) {
    // The cast throws for any intent that is not a RecitationAnswerRecord.
    val it = intent as RecitationAnswerRecord
    //刷新答案数据
    TopicSession.answerRecord?.answerJson = it.answerData
    //日志输出
    Log.e("ReadingRecitationViewModel", "创建或者更新大题记录 --- ${TopicSession.answerRecord?.id}")
    launchHttp(
      showLoading = false,
      onRequest = {
        repository.upsertAnswerRecord(TopicSession.answerRecord!!)
      },
      onSuccess = {
        if (it != null) {
          val record = TopicSession.answerRecord
          // Only id and answerVersion are taken from the response; the answer JSON stays as set
          // locally.
          record?.id = it.id
          record?.answerVersion = it.answerVersion
        }
      }
    )
  }
}
