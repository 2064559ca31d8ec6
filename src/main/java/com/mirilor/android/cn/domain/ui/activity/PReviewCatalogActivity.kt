/*
 * Shows the topic groups of one catalog in preview or review mode, driven by MVI intents sent to
 * the view model and the states passed back to render. Launch extras are copied into the view
 * model, the header is set up, and BigTopicListIntent loads the groups into the adapter. Tapping a
 * topic fills the shared TopicSession.answerRecord and then opens the answer card, asks for
 * progress, or asks for the topic detail. A BigTopicDetail state fills TopicSession with the small
 * topic list and start index, then launches a topic screen through resultLauncher. TopicSession is
 * shared with the screens opened here, so onDestroy resets its fields.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.content.Intent
import android.content.res.Configuration
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.model.AnswerRecordBean
import com.mirilor.android.cn.domain.model.BigTopicData
import com.mirilor.android.cn.domain.ui.adapter.PReviewCatalogAdapter
import com.mirilor.android.cn.domain.vm.PReviewCatalogViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import app.databinding.PreviewCatalogBinding
import kotlin.reflect.TopicSession
import app.intent.BigTopicDetail
import app.intent.BigTopicList
import app.intent.BigTopicListIntent
import app.intent.ErrorMsg
import app.intent.TopicDetailIntent
import app.intent.UserTopicProgressIntent
import org.koin.core.component.inject

class PReviewCatalogActivity : BaseMviActivity<PreviewCatalogBinding>() {

    companion object {
        /**
         * Default for missing extras; catalogId and materialId equal to 0 are rejected in
         * initData, so a screen started without them closes at once.
         */
        const val NO_FIELD_PLACEHOLDER: Int = 0
    }

    override val viewModel by inject<PReviewCatalogViewModel>()
    private lateinit var topicGroupAdapter: PReviewCatalogAdapter
    @JvmField
    val reloadResultCode: Int = 1002
    /**
     * These three hold the last tapped topic so the later BigTopicDetail state can pass them to
     * the screen it launches.
     */
    private var topicGroupId: Long = 0
    private var bigTopicId: Long = 0
    private var bigTopicVersion: Int = 0
    override fun getLayoutId() = R.layout.activity_preview_catalog
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity is started.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PReviewCatalogCallbacks(this))

    override fun initData() {
        val catalogName = intent.getStringExtra("catalogName") ?: ""
        viewModel.pendingText = catalogName
        val topicGroupType = intent.getIntExtra("resourceType", NO_FIELD_PLACEHOLDER)
        viewModel.topicGroupType = topicGroupType
        val catalogId = intent.getLongExtra("catalogId", NO_FIELD_PLACEHOLDER.toLong())
        viewModel.catalogId = catalogId
        val materialId = intent.getLongExtra("materialId", NO_FIELD_PLACEHOLDER.toLong())
        viewModel.materialId = materialId
        // Example: catalogId 0 or topicGroupType 2 shows the failure toast and finishes; the
        // return stops the header and list request from running.
        if (viewModel.catalogId == NO_FIELD_PLACEHOLDER.toLong()
                || viewModel.materialId == NO_FIELD_PLACEHOLDER.toLong()
                || viewModel.topicGroupType == 2
                || viewModel.topicGroupType == 3) {
            showToast("数据加载失败")
            finish()
            return
        }
        // The header image is only shown outside night mode
        var drawableRes: Int? = null
        // Type 1 gets the preview title and header; every other accepted type, including 0 from a
        // missing extra, falls into the review branch.
        if (viewModel.topicGroupType == 1) {
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            } else {
                drawableRes = R.mipmap.img_preview_head
            }
            (binding as PreviewCatalogBinding).resourceTitleText.text = "预习"
        } else {
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            } else {
                drawableRes = R.mipmap.img_review_head
            }
            (binding as PreviewCatalogBinding).resourceTitleText.text = "复习"
        }
        // In night mode drawableRes stays null, so headerImage keeps the image from the layout.
        drawableRes?.run {
            (binding as PreviewCatalogBinding).headerImage.setImageResource(this)
        }
        // pendingText holds the catalog name copied from the extras above.
        val t = viewModel.pendingText
        (binding as PreviewCatalogBinding).parentNameText.text = t
        // First load of the groups; the result comes back to render as BigTopicList or ErrorMsg.
        viewModel.sendUiIntent(BigTopicListIntent.INSTANCE)
    }

    override fun initListener() {
        (binding as PreviewCatalogBinding).backButton.setOnClickListener(ToolbarActionClickListener(this, 11))
        (binding as PreviewCatalogBinding).refreshLayout.setOnRefreshListener(PReviewCatalogCallbacks(this))
        // The Boolean value is ignored, so every emission, true or false, reloads the list.
        val topicList = StickyEventBus.getStickyLiveData<Boolean>("fresh_topic_list")
        topicList.observe(this, Observer<Boolean> {
            viewModel.sendUiIntent(BigTopicListIntent.INSTANCE)
        })
    }

    override fun initView() {
        // needsStatusBarPadding is false, so the status bar height is added as top padding by hand.
        val statusBarHeight = kotlin.reflect.AppState.statusBarHeight()
        (binding as PreviewCatalogBinding).refreshLayout.setPadding((binding as PreviewCatalogBinding).refreshLayout.paddingLeft,
                statusBarHeight, (binding as PreviewCatalogBinding).refreshLayout.paddingRight, (binding as PreviewCatalogBinding).refreshLayout.paddingBottom)
        // The adapter passes untyped values, so a value of another type makes these casts throw
        // ClassCastException.
        topicGroupAdapter = PReviewCatalogAdapter(this) { groupId, groupName, position, topic ->
            groupId as Long; groupName as String; position as Int; topic as BigTopicData

            topicGroupId = groupId
            bigTopicId = topic.bigTopicId
            bigTopicVersion = topic.bigTopicVersion
            val studentId1 = viewModel.studentId
            val bigTopicName = topic.bigTopicName
            val topicType = viewModel.topicGroupType
            val materId = viewModel.materialId
            val catalogId = viewModel.catalogId
            val catalogName = viewModel.pendingText
            // Built before the branch so every path, including the direct answer card launch, sees
            // the record for this topic; it replaces any earlier record.
            TopicSession.answerRecord = AnswerRecordBean(studentId = studentId1,
                    materialId = materId, catalogId = catalogId, catalogName = catalogName,
                    topicGroupId = groupId, topicGroupName = groupName, topicGroupType = topicType,
                    topicBigId = topic.bigTopicId, topicBigName = bigTopicName,
                    topicBigVersion = topic.bigTopicVersion)
            // A topic with a new version always reloads its detail, whatever its progress status.
            if (topic.hasNewVersion == 1) {
                dispatchIntent(TopicDetailIntent(topic.bigTopicVersion, topic.bigTopicId))
            } else {
                // Status 2 opens the answer card at once with no detail request, status 1 asks for
                // progress with the list position, and any other status fetches the detail.
                when (topic.progressStatus) {
                    2 -> {
                        val intent = Intent(this@PReviewCatalogActivity, AnswerCardActivity::class.java)
                        intent.putExtra("bigTopicVersion", topic.bigTopicVersion)
                        intent.putExtra("bigTopicId", topic.bigTopicId)
                        intent.putExtra("bigTopicId", topic.bigTopicId)
                        startActivity(intent)
                    }
                    1 -> {
                        dispatchIntent(UserTopicProgressIntent(position, topic.bigTopicVersion, groupId, topic.bigTopicId))
                    }
                    else -> {
                        dispatchIntent(TopicDetailIntent(topic.bigTopicVersion, topic.bigTopicId))
                    }
                }
            }
        }
        (binding as PreviewCatalogBinding).catalogList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter = topicGroupAdapter
        (binding as PreviewCatalogBinding).catalogList.adapter = adapter
    }

    /**
     * Only answerJson is cleared; the answerRecord object stays in TopicSession while the index,
     * count and small topic list are reset.
     */
    override fun onDestroy() {
        super.onDestroy()
        TopicSession.answerRecord?.answerJson?.clear()
        TopicSession.currentIndex = 0
        TopicSession.libNum = 0
        TopicSession.smallTopicList = null
    }

    /**
     * The top padding is added by hand in initView instead.
     */
    override fun needsStatusBarPadding(): Boolean = false

    override fun render(state: ViewState) {
        when (state) {
            is BigTopicList -> {
                // A null list leaves the adapter and the refresh indicator as they are.
                val list = state.list
                if (list != null) {
                    (binding as PreviewCatalogBinding).refreshLayout.finishRefresh()
                    // The adapter's own group list is cleared and refilled in place, so the
                    // adapter keeps the same list instance.
                    val topicGroupList = topicGroupAdapter.groups
                    topicGroupList.clear()
                    topicGroupList.addAll(list)
                    if (list.isNotEmpty()) {
                        // Reopens the group at the adapter's current selectedPosition so a refresh
                        // keeps the same group expanded.
                        list.getOrNull(topicGroupAdapter.selectedPosition)?.expand = true
                    }
                    // selectedPosition is the first expanded group, or -1 when none is expanded.
                    topicGroupAdapter.selectedPosition = if (topicGroupList.any { it.expand }) {
                        // Example: selectedPosition 2 and five new groups marks group 2 expanded,
                        // but if the new data already has group 0 expanded the selection becomes
                        // 0; with only two groups getOrNull gives null and, with none expanded,
                        // selection is -1.
                        topicGroupList.indexOfFirst { it.expand }
                    } else {
                        -1
                    }
                    // A full rebind is used since both contents and expanded flags may have
                    // changed.
                    topicGroupAdapter.notifyDataSetChanged()
                }
            }

            is BigTopicDetail -> {
                val topic = state.detail
                if (topic != null) {
                    // indexOfFirst gives -1 when lastTopicSmallId is not in the list, so with no
                    // answers recorded currentIndex stays -1.
                    val smallTopicIndex = topic.smallTopicList.indexOfFirst { it.id == viewModel.lastTopicSmallId }
                    TopicSession.currentIndex = smallTopicIndex
                    val size = topic.smallTopicList.size
                    // Continue with the next small topic when answers have already been recorded
                    val spindleIndex = smallTopicIndex + 1
                    // Example with three small topics: last id at index 1 and answers recorded
                    // gives currentIndex 2; last id at index 2 gives 3, out of range, so it stays
                    // 2; an id not found gives 0 once answers exist.
                    if (spindleIndex in 0 until size && !TopicSession.answerRecord?.answerJson.isNullOrEmpty()) {
                        TopicSession.currentIndex = spindleIndex
                    }
                    TopicSession.libNum = topic.smallTopicLibNum
                    TopicSession.smallTopicList = topic.smallTopicList
                    // An empty small topic list launches nothing, though TopicSession has already
                    // been updated.
                    if (topic.smallTopicList.isNotEmpty()) {
                        // Only the type of the first small topic picks the screen: type 15 opens
                        // RecitationTopicListActivity with the catalog, material and group extras,
                        // any other type opens TopicDetailActivity with just the topic id, version
                        // and last flag.
                        val topicType = topic.smallTopicList.first().type
                        resultLauncher.launch(
                                if (topicType == 15) {
                                    Intent(this@PReviewCatalogActivity, RecitationTopicListActivity::class.java).apply {
                                        putExtra("last", state.last)
                                        putExtra("bigTopicId", bigTopicId)
                                        putExtra("bigTopicVersion", bigTopicVersion)
                                        putExtra("catalogId", viewModel.catalogId)
                                        putExtra("materialId", viewModel.materialId)
                                        putExtra("topicGroupId", topicGroupId)
                                        putExtra("topicGroupType", viewModel.topicGroupType)
                                    }
                                } else {
                                    Intent(this@PReviewCatalogActivity, TopicDetailActivity::class.java).apply {
                                        putExtra("last", state.last)
                                        putExtra("bigTopicId", bigTopicId)
                                        putExtra("bigTopicVersion", bigTopicVersion)
                                    }
                                }
                        )
                    }
                }
            }

            is ErrorMsg -> {
                (binding as PreviewCatalogBinding).refreshLayout.finishRefresh()
                // The current list stays on screen; only the refresh indicator is stopped before
                // the toast.
                showToast("请求失败，请稍候重试")
            }
        }
    }
}
