/*
 * Handles the end of a recording: it posts a UI update that relabels the record text and animates
 * the button into REVIEWS state, then calls onReviewClick.
 */
package com.mirilor.android.cn.domain.ui.adapter

import android.util.Log
import com.mirilor.android.cn.widget.RecordButton

internal class RecitationRecordEndAction(
    private val holder: RecitationViewHolder,
    private val adapter: RecitationTopicAdapter,
    private val end: Long,
    private val start: Long
) : Function0<Unit> {
    override fun invoke() {
        holder.binding.btnRecord.post {
            val duration = end - start
            Log.d("RecordButton", "duration=$duration")
            holder.binding.tvRecord.text = "结束播放"
            // The animation length is twice the recorded span; for example start 1000 and end 3500
            // give 5000, and the start layout is hidden when the animation ends.
            holder.binding.btnRecord.setStateAnimated(
                duration * 2, RecordButton.State.REVIEWS, HideStartRecitationAction(holder)
            )
        }
        // Runs right away, without waiting for the posted block above.
        adapter.onReviewClick()
    }
}
