package com.mirilor.android.cn.domain.ui.activity

/**
 * Click handler that forwards to the owning activity's onRecordButtonClick.
 */
internal class BookStudyActivityInitUI1(private val owner: BookStudyActivity) : () -> Unit {
    override fun invoke() {
        val activity = owner
        activity.onRecordButtonClick()
    }
}
