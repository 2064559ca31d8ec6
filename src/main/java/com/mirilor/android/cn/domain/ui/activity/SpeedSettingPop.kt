package com.mirilor.android.cn.domain.ui.activity

import android.graphics.Color
import android.view.ViewGroup
import android.widget.PopupWindow
import com.mirilor.android.cn.widget.SpeedSeekBar

/**
 * 倍速设置: a popup holding the speed bar, set to the current play speed; each choice goes to
 * [onSpeedChanged].
 */
class SpeedSettingPop(activity: ReadingRecitationActivity, private val onSpeedChanged: (Float) -> Unit) :
    PopupWindow(SpeedSeekBar(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    init {
        val speedBar = contentView as SpeedSeekBar
        speedBar.setBackgroundColor(Color.WHITE)
        speedBar.setSelectedSpeed(activity.viewModel.playSpeed)
        speedBar.setOnSpeedChangeListener(object : SpeedSeekBar.OnSpeedChangeListener {
            override fun onSpeedChanged(speed: Float) {
                onSpeedChanged.invoke(speed)
            }
        })
    }
}
