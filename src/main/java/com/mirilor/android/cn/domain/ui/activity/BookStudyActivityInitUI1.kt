package com.mirilor.android.cn.domain.ui.activity

/**
 * Click handler that forwards to the owning activity's record-button click (BookStudyClickListener 10).
 */
internal class BookStudyActivityInitUI1(private val owner: BookStudyActivity) : () -> Unit {
    override fun invoke() {
        val activity = owner
        BookStudyClickListener(10, activity).onClick(activity.binding.recordButton)
    }
}
