/*
 * Resets the record button to INIT and has the same body as ReadingRecordStopResetAction.
 */
package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.widget.RecordButton

class ReadingRecordTimeoutResetAction(private val activity: ReadingRecitationActivity) : () -> Unit {
    override fun invoke() {
        val binding = activity.binding
        binding.recordButton.state = RecordButton.State.INIT
    }
}
