/*
 * Resets the record button to its INIT state when invoked.
 */
package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.widget.RecordButton

class ReadingRecordStopResetAction(private val activity: ReadingRecitationActivity) : () -> Unit {
    override fun invoke() {
        val binding = activity.binding
        binding.recordButton.state = RecordButton.State.INIT
    }
}
