package com.mirilor.android.cn.domain.ui.activity

import android.util.Log

import com.mirilor.android.cn.domain.model.WrittenLibData

/**
 * Stores the callback's ids and data on the view model and activity; the log reads smallTopicId
 * after it is set.
 */
internal class InitDataStep6Written(private val activity: TopicDetailActivity) : (Long, WrittenLibData) -> Unit {
    override fun invoke(last: Long, data: WrittenLibData) {
        activity.viewModel.writtenLibId = data.id
        activity.smallTopicId = last
        activity.writtenLibData = data
        Log.e("TopicDetailActivity", "last = ${activity.smallTopicId}    更新口语题id = ${data.id}")
    }
}
