package com.mirilor.android.cn.domain.ui.dialog

import com.mirilor.android.cn.widget.RecordButton

class SentenceTestPopInitView4Record(private val popup: SentenceTestPop) : () -> Unit {
    override fun invoke() {
        // Resets the button to INIT before notifying onRecordEnd.
        popup.binding.recordButton.setState(RecordButton.State.INIT)
        popup.onRecordEnd.invoke()
    }
}
