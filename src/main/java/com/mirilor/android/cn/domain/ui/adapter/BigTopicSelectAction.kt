/*
 * Callback for one topic group: when a BigTopicData is picked, it passes that group's id, name and
 * type, together with the topic, to PReviewCatalogAdapter.onTopicSelected.
 */
package com.mirilor.android.cn.domain.ui.adapter

import com.mirilor.android.cn.domain.model.BigTopicData
import com.mirilor.android.cn.domain.model.TopicGroupData

internal class BigTopicSelectAction(
    private val adapter: PReviewCatalogAdapter,
    private val group: TopicGroupData
) : Function1<BigTopicData, Unit> {
    override fun invoke(data: BigTopicData) {
        adapter.onTopicSelected(
            group.topicGroupId,
            group.topicGroupName,
            group.topicGroupType,
            data
        )
    }
}
