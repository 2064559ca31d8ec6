/*
 * Shows the answer report for one big topic and lets the user start answering it again. initData
 * reads the topic id and version from the intent, then requests the report only when TopicSession
 * holds an answer record. render reacts to each state pushed by the view model: a report animates
 * the score and fills a single RecyclerView as either a detail list or a five-column answer grid.
 * A topic-detail state resets the session's answer record and fills TopicSession with the
 * small-topic list, start index and lib count, then opens the matching answering screen and
 * finishes. Error states show a toast or build a ConfirmDialog.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirilor.android.cn.R
import app.databinding.ScoreReportBinding
import app.intent.AnswerReportTopicDetail
import app.intent.ErrorDialog
import app.intent.AnswerReportTopicDetailError
import app.intent.SmallTopicList
import app.intent.UserTopicReport
import app.intent.UserTopicReportState
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.base.setDebouncedClick
import com.mirilor.android.cn.domain.model.TopicSmallLibBean
import com.mirilor.android.cn.domain.ui.adapter.MixedItemAdapter
import com.mirilor.android.cn.domain.ui.adapter.ResultAndBookAdapter
import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog
import com.mirilor.android.cn.domain.vm.AnswerReportViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.android.cn.widget.GridSpacingDecoration
import com.mirilor.android.cn.widget.ScoreAnimatorListener
import com.mirilor.android.cn.widget.ViewAnimatorListener
import org.koin.android.ext.android.inject
import kotlin.reflect.TopicSession

class AnswerCardActivity : BaseMviActivity<ScoreReportBinding>() {
    override val viewModel: AnswerReportViewModel by inject()

    private lateinit var questionAdapter: ResultAndBookAdapter
    private lateinit var spokenAdapter: MixedItemAdapter
    private val cardItems = ArrayList<Any>()

    companion object{
        const val DEFAULT_INDEX = 0
    }

    private var bigTopicId = 0L
    private var bigTopicVersion = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_answer_card
    }

    override fun initData() {
        // Missing extras fall back to 0L and 0. These values are reused both for the restart
        // request and for the extras handed to TopicDetailActivity.
        bigTopicId = intent.getLongExtra("bigTopicId",0L)
        bigTopicVersion = intent.getIntExtra("bigTopicVersion",0)
        // The report request is dispatched only when TopicSession.answerRecord is non-null; otherwise only the toast
        // shows and the screen stays without data.
        if (kotlin.reflect.TopicSession.answerRecord != null) {
            dispatchIntent(UserTopicReport.instance)
        } else{
            showToast("数据获取失败")
        }
    }

    override fun initListener() {
        binding as ScoreReportBinding
        binding.ivBack.setOnClickListener(ToolbarActionClickListener(this,1))
        setDebouncedClick(binding.tvBack) {
            finish()
        }
        // 重新答题
        setDebouncedClick(binding.tvAnswerAgain) {
            // The restart request carries the version and id read in initData, in that argument
            // order.
            dispatchIntent(SmallTopicList(
                bigTopicVersion,
                bigTopicId
            ))
        }
    }

    override fun initView() {
        binding as ScoreReportBinding
        // Only the top padding is replaced by the status bar height, which pushes the content
        // below the status bar. The left, right and bottom paddings keep their layout values.
        val statusBarHeight = kotlin.reflect.AppState.statusBarHeight()
        binding.layoutRoot.setPadding(
            binding.layoutRoot.paddingLeft,
            statusBarHeight,
            binding.layoutRoot.paddingRight,
            binding.layoutRoot.paddingBottom
        )
    }

    override fun render(state: ViewState) {
        when(state){
            is UserTopicReportState -> {
                state.report?.let { userReport ->
                    binding as ScoreReportBinding
                    // 得分动画
                    val scoreView = binding.scoreView
                    // Clamping keeps the animation target within 0 to 100. For example, a
                    // scoreRate of 135 animates to 100, and -5 animates to 0.
                    val targetScore = userReport.scoreRate.coerceIn(0.0, 100.0)
                    // The animation starts from the view's current progress, so a repeated report
                    // state moves on from the last shown value instead of restarting at zero.
                    val animator = ValueAnimator.ofFloat(scoreView.progress.toFloat(), targetScore.toFloat())
                    animator.duration = 1000L
                    animator.interpolator = DecelerateInterpolator()
                    animator.addUpdateListener(ViewAnimatorListener(scoreView, 0))
                    animator.addListener(ScoreAnimatorListener(scoreView, targetScore))
                    animator.start()
                    binding.tvTime.text = userReport.topicBigName
                    binding.tvRank.text = userReport.categoryName
                    binding.tvWrongCount.text = userReport.duration
                    cardItems.clear()
                    binding.tvBack.text = "返回"
                    binding.tvCorrectCount.text = "答题卡"
                    // 设置答题卡
                    questionAdapter = ResultAndBookAdapter(this){ ->
                    }
                    val layoutManager = GridLayoutManager(this, 5)
                    binding.rvList.layoutManager = layoutManager
                    // All existing decorations are dropped before the spacing decoration is added.
                    // Without this, every render would stack another GridSpacingDecoration and
                    // widen the gaps.
                    while (binding.rvList.itemDecorationCount > 0) {
                        binding.rvList.removeItemDecorationAt(0)
                    }
                    binding.rvList.addItemDecoration(
                        GridSpacingDecoration(5, 20)
                    )
                    binding.rvList.adapter = questionAdapter
                    // 根据不同的题型显示
                    if (!userReport.topicSmallLibs.isNullOrEmpty()){
                        binding.tvCorrectCount.text = "答题详情"
                        spokenAdapter = MixedItemAdapter(this)
                        val layoutManager = LinearLayoutManager(this)
                        binding.rvList.layoutManager = layoutManager
                        while (binding.rvList.itemDecorationCount > 0) {
                            binding.rvList.removeItemDecorationAt(0)
                        }
                        binding.rvList.adapter = spokenAdapter
                        // The adapter's own list is cleared and refilled, and then a full rebind
                        // is requested, because the whole content is replaced.
                        spokenAdapter.items.clear()
                        spokenAdapter.items.addAll(userReport.topicSmallLibs)
                        spokenAdapter.notifyDataSetChanged()
                    } else{
                        binding.tvCorrectCount.text = "答题卡"
                        // 设置答题卡
                        questionAdapter = ResultAndBookAdapter(this){ ->
                        }
                        val layoutManager = GridLayoutManager(this, 5)
                        binding.rvList.layoutManager = layoutManager
                        while (binding.rvList.itemDecorationCount > 0) {
                            binding.rvList.removeItemDecorationAt(0)
                        }
                        binding.rvList.addItemDecoration(
                            GridSpacingDecoration(5, 20)
                        )
                        binding.rvList.adapter = questionAdapter
                        userReport.topicSmallList?.let {
                            // Each group's topicSmallLibs are flattened in order into one grid.
                            // For example, groups holding 3 and 2 libs give 5 cells. A group whose
                            // topicSmallLibs is null throws at the !! below.
                            val topicSmallLibs = ArrayList<TopicSmallLibBean>()
                            for (bean in it){
                                topicSmallLibs.addAll(bean.topicSmallLibs!!)
                            }
                            questionAdapter.items.clear()
                            questionAdapter.items.addAll(topicSmallLibs)
                            questionAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            is AnswerReportTopicDetail -> {
                state.detail?.let {
                    // The stored answers and the record id are cleared before answering restarts,
                    // so the next session does not carry the previous attempt.
                    kotlin.reflect.TopicSession.answerRecord?.answerJson?.clear()
                    kotlin.reflect.TopicSession.answerRecord?.id = null
                    // 通知题目列表刷新
                    StickyEventBus.getStickyLiveData<Boolean>("fresh_topic_list").postValue(true)

                    // It stays -1 when no small topic matches the state's last topic id.
                    var defaultTopicIndex = -1
                    // 查找默认小题的位置
                    for ((index,topic) in it.smallTopicList.withIndex()){
                        if (topic.id == state.last){
                            defaultTopicIndex = index
                            break
                        }
                    }
                    // The matched index is stored in TopicSession, or -1 when nothing matched.
                    kotlin.reflect.TopicSession.currentIndex = defaultTopicIndex
                    // 已有答题记录时从下一题开始
                    if((defaultTopicIndex + 1) in 0 until it.smallTopicList.size){
                        if (!kotlin.reflect.TopicSession.answerRecord?.answerJson.isNullOrEmpty()){
                            kotlin.reflect.TopicSession.currentIndex = defaultTopicIndex + 1
                        }
                    }

                    kotlin.reflect.TopicSession.libNum = it.smallTopicLibNum

                    // 设置小题列表
                    kotlin.reflect.TopicSession.smallTopicList = it.smallTopicList
                    it.smallTopicList?.let { smallTopics ->
                        if(smallTopics.isNotEmpty()){
                            // Only the first small topic's type picks the target screen. Type 15
                            // opens RecitationTopicListActivity. Any other type opens
                            // TopicDetailActivity with last, bigTopicId and bigTopicVersion as
                            // extras.
                            when(it.smallTopicList.first().type){
                                15 -> {
                                    startActivity(Intent(this, RecitationTopicListActivity::class.java))
                                }
                                else -> {
                                    // 开始答题
                                    val topicDetallIntent = Intent(
                                        this,
                                        TopicDetailActivity::class.java
                                    ).apply {
                                        putExtra("last",state.last)
                                        putExtra("bigTopicId",bigTopicId)
                                        putExtra("bigTopicVersion",bigTopicVersion)
                                    }
                                    startActivity(topicDetallIntent)
                                }
                            }
                            // Finishing after the launch removes this report screen from the back
                            // stack.
                            finish()
                        }
                    }
                }
            }
            is AnswerReportTopicDetailError -> {
                state.run {
                    // A failed detail request only shows a toast. The current report stays on
                    // screen.
                    showToast("请求失败，请稍候重试")
                }
            }
            is ErrorDialog -> {
                state.run {
                    msg?.let {
                        // Both buttons of the dialog close this screen.
                        ConfirmDialog(this@AnswerCardActivity,"温馨提示",it,"返回","",onConfirm = {
                            finish()
                        },onCancel = {
                            finish()
                        })
                    }
                }
            }
        }
    }

}
