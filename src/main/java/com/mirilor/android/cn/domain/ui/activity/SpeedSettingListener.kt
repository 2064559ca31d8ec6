package com.mirilor.android.cn.domain.ui.activity

/**
 * Takes the speed chosen in TopicSettingDialog: it is kept as the topic player's speed and applied
 * to the player at once.
 */
internal class SpeedSettingListener(private val activity: TopicDetailActivity) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        activity.viewModel.playSpeed = speed
        activity.player.setPlaybackSpeed(speed)
    }
}
