/*
 * Resets the record button to its initial state, then runs the popup's record-end callback.
 */
package com.mirilor.android.cn.domain.ui.dialog

import com.mirilor.android.cn.widget.RecordButton

class SentenceTestPopInitView4Record(private val popup: SentenceTestPopup) : () -> Unit {
    override fun invoke() {
        popup.binding.recordButton.state = RecordButton.State.INIT
        popup.onRecordEnd.invoke()
    }
}
