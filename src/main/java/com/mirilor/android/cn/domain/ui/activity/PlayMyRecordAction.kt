package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.domain.model.TitleType

internal class PlayMyRecordAction(private val activity: TopicDetailActivity) : (TitleType) -> Unit {
    override fun invoke(title: TitleType) {
        // The title is ignored, and playMyRecord runs with its default end callback.
        activity.playMyRecord()
    }
}
