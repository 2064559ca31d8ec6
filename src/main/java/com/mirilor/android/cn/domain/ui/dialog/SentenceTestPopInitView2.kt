/*
 * Runs when the sentence test popup shows a sentence. It stores the page and sentence on the
 * popup, then finds the page again in the sentence list. It then uses review data to choose one of
 * three outcomes: show the learner's own playback, auto-play the original, or auto-start
 * recording. Each visited page goes into selectedSentences, so a later visit shows playback
 * instead of auto-starting.
 */
package com.mirilor.android.cn.domain.ui.dialog

import android.util.Log
import android.view.View
import com.mirilor.android.cn.domain.model.Sentence

class SentenceTestPopInitView2(private val popup: com.mirilor.android.cn.domain.ui.dialog.SentenceTestPopup) : (
    Int,
    Sentence
) -> Unit {
    override fun invoke(index: Int, sentence: Sentence) {
        // Step 1: Update current page and sentence, then notify the item action
        popup.pageIndex = index
        popup.currentSentence = sentence
        popup. onItemAction (popup. pageIndex, sentence)
        // Read back from the popup; if it is null, processing stops here.
        val sentence = popup.currentSentence ?: return
        // Step 2: Locate the sentence in the sentence list
        popup.pageIndex = popup.sentences.indexOf(sentence)
        popup.onItemAction(popup.pageIndex, sentence)
        // Step 3: Retrieve review data and check if sentence has been reviewed
        val reviewSentence = popup.viewModel.pageReviewData?.sentences?.firstOrNull { it.sectionId == sentence.sectionId }
        reviewSentence?.let { reviewSentence ->
            if (reviewSentence.isReviewed || popup.selectedSentences.contains(popup.pageIndex)) {
                popup.binding.layoutPlayMine.visibility = View.VISIBLE
                Log.e("SentenceTestPop", "已评测")
            } else {
                popup.onItemAction(popup.pageIndex, sentence)
                if (popup.viewModel.isPlayOriginal) {
                    // 播放第一个
                    popup.onStatusChange(popup.pageIndex)
                    Log.e("SentenceTestPop", "默认播放第一个")
                } else if (!popup.selectedSentences.contains(popup.pageIndex)) {
                    popup.startRecordAnim()
                    popup.onRecordStart.invoke()
                }
                popup.binding.layoutPlayMine.visibility = View.GONE
            }

            if (!popup.selectedSentences.contains(popup.pageIndex)) {
                popup.selectedSentences.add(popup.pageIndex)
            }
        }
    }
}
