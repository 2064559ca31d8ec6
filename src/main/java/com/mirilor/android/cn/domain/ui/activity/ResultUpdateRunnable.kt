/*
 * Carries an evaluation result into BookStudyActivity's UI when run, with kind choosing the
 * action. Kind 0 updates the open test dialog: it resets the record button, finds the sentence
 * whose sectionId matches activity.sentenceId, swaps in a copy holding the result, and refreshes
 * that one row. Kind 1 shows the play-original layout and then plays the recording. Other kinds
 * only play it.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.util.Log
import android.view.View
import com.mirilor.android.cn.domain.model.EvaluationResult
import com.mirilor.android.cn.widget.RecordButton
import app.databinding.ReadPageBinding
import app.databinding.RecordBinding

class ResultUpdateRunnable(val activity: BookStudyActivity, val result: EvaluationResult?, val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 ->{
                // Nothing happens when no test dialog is open, so the result is dropped.
                activity.testDialog?.let {dialog->
                    //开始更新结果
                    val sentenceId = activity.sentenceId
                    // Kind 0 needs a non-null result; a null one throws here, but only while a
                    // dialog is open.
                    val evaluation = result!!
                    val recordBinding = dialog.binding as RecordBinding
                    recordBinding.recordButton.state = RecordButton.State.INIT
                    recordBinding.tvRecordHint.text = "重新录音"

                    val sectionList = dialog.sentences
                    val index = sectionList.indexOfFirst { it.sectionId == sentenceId }
                    // With no matching sentence, the button and hint are still reset, but the list
                    // is left unchanged.
                    if (index != -1) {
                        val oldData = sectionList[index]
                        // A result whose request_id is "abc" yields appAudioPath "abc.wav", and
                        // its detail scores become the sentence's word scores.
                        val newData = oldData.copy(
                            appAudioPath = evaluation.request_id + ".wav",
                            isReviewed = true,
                            requestId = evaluation.request_id,
                            wordScore = evaluation.result.details
                        )
                        // The entry is replaced in the list, not edited, so dialog.sentences has
                        // to be a mutable list.
                        sectionList[index] = newData
                        dialog.sentenceAdapter.notifyItemChanged(index)
                        Log.e("SentenceTestPop", "更新结果-----")
                    }
                }
            }
            1 ->{
                val layoutPlayOriginal = (activity.binding as ReadPageBinding).layoutPlayOriginal
                layoutPlayOriginal.visibility = View.VISIBLE
                activity.playMyRecord(result)
            }
            //播放自己的录音
            else -> {
                Log.e("playMyRecord", "播放自己的录音")
                activity.playMyRecord(result)
            }
        }
    }
}
