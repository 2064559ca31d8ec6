/*
 * Puts the sentence popup into its retry state. It clears the view model flag, shows the re-record
 * hint, resets the record button and shows both playback layouts, then runs the supplied end
 * callback.
 */
package com.mirilor.android.cn.domain.ui.dialog

import android.view.View
import com.mirilor.android.cn.widget.RecordButton

class SentenceTestPopLongReview1(
    private val popup: com.mirilor.android.cn.domain.ui.dialog.SentenceTestPopup,
    private val end: () -> Unit
) : () -> Unit {
    override fun invoke() {
        with(popup) {
            popup.viewModel.flagM = false
            binding.hintText.text="重新录音"
            binding.recordButton.state = RecordButton.State.INIT
            binding.layoutPlayOriginal.visibility = View.VISIBLE
            binding.layoutPlayMine.visibility = View.VISIBLE
        }
        end.invoke()
    }
}
