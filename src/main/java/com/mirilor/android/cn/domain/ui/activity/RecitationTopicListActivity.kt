/*
 * Lists the small topics of one topic group and, once recording permission is granted, opens
 * ReadingRecitationActivity for the topic that was tapped. initView reads the group identifiers
 * from intent extras, falling back to TopicSession.answerRecord, and fills the list from
 * TopicSession.smallTopicList. The adapter callback passes a type and a small topic id to
 * requestPermission, which launches the recitation screen through resultLauncher together with
 * subType. A TopicDetailResult replaces both the session's list and the list on screen.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TopicRecitationBaseBinding
import app.intent.TopicDetailResult
import app.intent.TopicGroupIntent
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.model.SmallTopicData
import com.mirilor.android.cn.domain.ui.adapter.SkuListAdapter
import com.mirilor.android.cn.domain.vm.ReadingRecitationListViewModel
import com.mirilor.ext.permission.PermissionHelper
import kotlin.reflect.TopicSession
import org.koin.core.component.inject

/**
 * @description: 跟读 / 背诵题列表
 */
class RecitationTopicListActivity : BaseMviActivity<TopicRecitationBaseBinding>() {
    override val viewModel: ReadingRecitationListViewModel by inject()

    // The four values TopicGroupIntent reloads the group with.
    @JvmField
    var groupType = 0
    @JvmField
    var subType = 0
    @JvmField
    var groupId = 0L
    @JvmField
    var parentId = 0L

    // ReadingRecitationActivity reports a new score with RESULT_OK.
    @JvmField
    val refreshResultCode = Activity.RESULT_OK

    private val topics = mutableListOf<SmallTopicData>()
    private lateinit var topicAdapter: SkuListAdapter

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 5))

    override fun getLayoutId(): Int = R.layout.activity_topic_recitation

    override fun initView() {
        // The answer card opens this screen without extras; the session's record has the same ids.
        val record = TopicSession.answerRecord
        // An extra that is present wins. Only when it is absent does the record's value apply, or
        // 0 when there is no record. For example, no extras and a record with topicGroupType 2
        // gives groupType 2.
        groupType = intent.getIntExtra("topicGroupType", record?.topicGroupType ?: 0)
        subType = intent.getIntExtra("bigTopicVersion", record?.topicBigVersion ?: 0)
        groupId = intent.getLongExtra("topicGroupId", record?.topicGroupId ?: 0L)
        parentId = intent.getLongExtra("bigTopicId", record?.topicBigId ?: 0L)

        // The list starts from whatever the session holds, possibly nothing, until render replaces
        // it.
        TopicSession.smallTopicList?.let { topics.addAll(it) }
        // The adapter is given this same topics list object, so render's in-place changes appear
        // after notifyDataSetChanged.
        topicAdapter = SkuListAdapter(this, 0, topics) { type, smallTopicId ->
            requestPermission(type as Int, smallTopicId as Long)
        }

        binding.rvTopicRecitationList.layoutManager = LinearLayoutManager(this)
        binding.rvTopicRecitationList.adapter = topicAdapter
    }

    override fun initData() {}

    override fun initListener() {
        binding.imgBack.setOnClickListener(ToolbarActionClickListener(this, 12))
    }

    /**
     * Read-along (type 0) and recitation (type 1) both record, so the microphone comes first.
     */
    private fun requestPermission(type: Int, smallTopicId: Long) {
        PermissionHelper.requestPermission(
            getPermissionHelper(), Manifest.permission.RECORD_AUDIO,
            {
                resultLauncher.launch(Intent(this, ReadingRecitationActivity::class.java).apply {
                    putExtra(ReadingRecitationActivity.EXTRA_TYPE, type)
                    putExtra(ReadingRecitationActivity.EXTRA_SMALL_TOPIC_ID, smallTopicId)
                    // subType comes from the bigTopicVersion extra or from the record's
                    // topicBigVersion.
                    putExtra(ReadingRecitationActivity.EXTRA_BIG_TOPIC_VERSION, subType)
                })
            },
            PermissionRequestConsumer(this, 2),
            ListLoggingConsumer(4)
        )
    }

    override fun render(state: ViewState) {
        when (state) {
            is TopicDetailResult -> {
                // A result without a detail or without a small topic list returns here, leaving
                // both the session and the shown list unchanged.
                val smallTopics = state.detail?.smallTopicList ?: return
                // The session copy is updated too, so a later initView picks up the fresh list.
                TopicSession.smallTopicList = smallTopics
                // The list is cleared and refilled in place, not reassigned, because the adapter
                // holds this object.
                topics.clear()
                topics.addAll(smallTopics)
                topicAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_INT = 0
    }
}
