/*
 * Opens the topic settings dialog with the current play speed and writes the chosen speed back to
 * the view model.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.view.View
import com.mirilor.android.cn.domain.ui.dialog.TopicSettingDialog

/**
 * 朗读/背诵-设置页
 */
class ReadingRecitationInitEvent2(private val activity: ReadingRecitationActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // The tap is ignored while initialized is true; the result actions clear that flag.
        if (activity.viewModel.initialized) return
        val dialog =
            TopicSettingDialog(activity, activity.viewModel.playSpeed, { speed ->
                activity.viewModel.playSpeed = speed as Float
                Unit
            })


        dialog.show()
    }
}
