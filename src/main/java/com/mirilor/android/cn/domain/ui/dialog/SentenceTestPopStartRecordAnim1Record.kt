/*
 * Resets the record button to its initial state and only then fires the popup's record-end
 * callback.
 */
package com.mirilor.android.cn.domain.ui.dialog

import com.mirilor.android.cn.widget.RecordButton

class SentenceTestPopStartRecordAnim1Record(private val popup: com.mirilor.android.cn.domain.ui.dialog.SentenceTestPopup) : Function0<Unit> {
    override fun invoke() {
        popup.binding.recordButton.state = RecordButton.State.INIT
        popup.onRecordEnd.invoke()
    }
}
