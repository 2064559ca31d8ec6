/*
 * Hosts a fill-in-the-blank question: a list of question surface items above a ViewPager2 with one
 * DrawerTopicFragment page per entry of the topic's writtenLibList, and a tab strip linked to the
 * pager. Each page reports its chosen option into answers and its checked result into checkedMap,
 * and these two maps drive tab state, auto-advance, the button look and the progress bar. The
 * check button works in two presses: the first, allowed only once every page has an answer, posts
 * the current page index as a sticky event and freezes progress. The second writes scored entries
 * into TopicSession.answerRecord and sends a UserAnswerRecord intent to the activity-scoped view
 * model. The button and page callbacks read fragments and the counters that initView fills.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TopicDrawerBaseBinding
import app.intent.UserAnswerRecord
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseDbFragment
import com.mirilor.android.cn.domain.model.OptionType
import com.mirilor.android.cn.domain.model.AnswerJsonBean
import com.mirilor.android.cn.domain.model.SmallTopicData
import com.mirilor.android.cn.domain.model.TopicSmallLibBean
import com.mirilor.android.cn.domain.ui.adapter.TopicSurfaceAdapter
import com.mirilor.android.cn.domain.vm.TopicDetailViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.android.cn.widget.FragmentListAdapter
import com.mirilor.ext.photoviewer.photoViewer
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlin.reflect.TopicSession

class FillBlankTopicFragment : BaseDbFragment<TopicDrawerBaseBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Only assigned when the topic has a non-empty questionSurfaceListJson, so reading it for any
     * other topic throws UninitializedPropertyAccessException.
     */
    lateinit var surfaceAdapter: TopicSurfaceAdapter

    /**
     * Set from TopicSession.libNum in initView; it is used as the progress bar maximum and the
     * denominator of the progress text.
     */
    var totalCount = 0
    /**
     * Base offset added to a page position to get the progress value; initView shifts it back by
     * the page count minus one.
     */
    var currentIndex = 0
    /**
     * False until the first press of the check button; once true, the next press submits and
     * updateProgress stops changing the bar.
     */
    var isChecked = false

    private val viewModel: TopicDetailViewModel by activityViewModel()

    // Fragment 列表
    val fragments = arrayListOf<DrawerTopicFragment>()

    // 记录用户答案
    @JvmField val answers = hashMapOf<Int, OptionType>()

    /**
     * Page position mapped to the result reported by that page; a true value scores 100.0 on
     * submission, anything else scores 0.0.
     */
    @JvmField val checkedMap = HashMap<Int, Boolean>()

    val answerIds = arrayListOf<AnswerJsonBean>()

    // 当前题目的本地字段
    private val topicLazy by lazy { requireArguments().getSerializable("arg_topic") as SmallTopicData }
    /**
     * Falls back to INITIAL_INDEX (0) when the argument is absent; it is passed to TopicSession to
     * locate this topic and is sent back through onPageSelected.
     */
    private val indexLazy by lazy { requireArguments().getInt("arg_index", INITIAL_INDEX) }

    // 当前页面监听器
    var onFinish: (() -> Unit)? = null
    /**
     * Called with indexLazy after the second press of the check button has submitted the answers.
     */
    var onPageSelected: ((Int) -> Unit)? = null
    /**
     * Reads the lazily deserialized argument, so "arg_topic" must hold a SmallTopicData or the
     * first access throws.
     */
    private val topic: SmallTopicData get() = topicLazy

    /**
     * Worked example: with currentIndex 7 and position 2, the bar is set to 9 and the text to
     * "9/20" when totalCount is 20. After checking, later results leave the bar unchanged.
     */
    fun updateProgress(index: Int) {
        if (!isChecked) {
            val progress = currentIndex + index
            dataBinding.progressBar.progress = progress
            val total = currentIndex + index
            val v = "$total/$totalCount"
            dataBinding.progressText.text = v
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_topic_fill_blank

    override fun initListener() {
        dataBinding.backImage.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        dataBinding.checkedText.bindDebouncedClick {
            val index = dataBinding.drawerPager.currentItem

            // Answers are keyed by page position, so this lets either press through only when
            // every page has reported an option.
            if (answers.size < fragments.size) {
                showToast("请先完成答题")
                return@bindDebouncedClick
            }

            if (isChecked) {
                // Marks this topic as the last one answered before its entries are appended below.
                TopicSession.answerRecord?.lastTopicSmallId = topic.id
                TopicSession.answerRecord?.topicSmallType = 1

                // 提交答案
                TopicSession.answerRecord?.apply {
                    topicSmallType = 1
                    Log.e("DrawerTopicFragment", checkedMap.toString())
                    // Creates the list when it is missing or empty, so the appends below always
                    // have a target.
                    if (TopicSession.answerRecord?.answerJson.isNullOrEmpty()) {
                        TopicSession.answerRecord?.answerJson = arrayListOf()
                    }
                    TopicSession.answerRecord?.apply {
                        this.answerJson?.apply {
                            // Each press in the checked state appends one TopicSmallLibBean per
                            // answered page. Entries are added, not replaced.
                            answers.forEach { (id, option) ->
                                val presented = topic.writtenLibList!![id]
                                val score = if (checkedMap[id] == true) {
                                    100.0
                                } else {
                                    0.0
                                }
                                val newItem = TopicSmallLibBean(
                                    smallId = topic.id,
                                    sort = id,
                                    smallLibId = presented.id,
                                    answer = option.id,
                                    score = score
                                )
                                // All pages of this topic share one AnswerJsonBean keyed by
                                // topic.id; the first answer creates it with the topic's seq, and
                                // later answers join its topicSmallLibs.
                                val existSmallBean = this.find { it.smallId == topic.id }
                                if (existSmallBean != null) {
                                    if (existSmallBean.topicSmallLibs == null) {
                                        existSmallBean.topicSmallLibs = arrayListOf()
                                    }
                                    existSmallBean.topicSmallLibs?.add(newItem)
                                } else {
                                    val newSmallItem = AnswerJsonBean(
                                        smallId = topic.id,
                                        sort = topic.seq,
                                        topicSmallLibs = arrayListOf(newItem)
                                    )
                                    this.add(newSmallItem)
                                }
                            }
                        }
                    }

                    Log.e("DrawerTopicFragment", "fill" + Gson().toJson(TopicSession.answerRecord?.answerJson).toString())
                    // Copies the session-wide lib count into the record just before the intent is
                    // sent.
                    TopicSession.answerRecord?.totalNum = TopicSession.libNum
                    viewModel.sendUiIntent(UserAnswerRecord(indexLazy, topic.id, topic.type, 1, answerIds, totalCount))
                }
                onPageSelected?.invoke(indexLazy)
            } else {
                // 检查答案
                dataBinding.checkedText.text = "继续"
                isChecked = true

                // 发射当前索引但不滑动
                StickyEventBus.getStickyLiveData<Int>("drawer_checked_${topic.id}").postValue(index)

                (viewModel).percentSuffix = (if (totalCount != 0) {
                    // Worked example: progress 9 of max 20 gives 9/20*100 = 45, formatted as
                    // "45.0%".
                    String.format("%.1f%%", dataBinding.progressBar.progress.toFloat() / dataBinding.progressBar.max.toFloat() * 100f)
                } else {
                    "0.0%"
                })
            }
        }
    }

    override fun initView() {
        dataBinding.requirementText.text = topic.titleRequirements

        if (!topic.questionSurfaceListJson.isNullOrEmpty()) {
            surfaceAdapter = TopicSurfaceAdapter(
                requireContext(),
                topic.questionSurfaceListJson!!,
                {
                    // 跳转到对应的题目
                    if (it in 0 until fragments.size) {
                        dataBinding.drawerPager.currentItem = it
                    }
                },
                {
                    val viewer = photoViewer()
                    viewer.callback = {}
                    // Opens the photo viewer on the single tapped item, which is asserted
                    // non-null.
                    viewer.show(requireActivity(), listOf(it!!))
                },
            )
            val layoutManager = LinearLayoutManager(requireContext())
            dataBinding.surfaceList.run {
                this.layoutManager = layoutManager
                adapter = surfaceAdapter
            }
        }


        totalCount = TopicSession.libNum
        currentIndex = TopicSession.getCurrentTopicLibIndex(indexLazy)
        dataBinding.progressBar.max = TopicSession.libNum

        if (!topic.writtenLibList.isNullOrEmpty()) {
            // Clears earlier pages so that running initView again does not append a second set.
            fragments.clear()
            val libs = topic.writtenLibList
            TopicSession.answerRecord?.totalNum = totalCount

            libs?.let {
                if (it.isNotEmpty()) {
                    currentIndex -= it.size - 1
                    fragments += it.mapIndexed { index, lib ->
                        DrawerTopicFragment.newInstance(index, lib).apply {
                            // 接收选择的答案
                            onOptionSelected = { position, answer ->
                                // 记录最新答案
                                answers[position] = answer
                                // 更新状态
                                this@FillBlankTopicFragment.dataBinding.tabLayout.setFinish(position)

                                val currentItem = this@FillBlankTopicFragment.dataBinding.drawerPager.currentItem
                                answers[currentItem]?.let {
                                    // Posted only when the page currently showing has an answer;
                                    // FillBlankRunnable gets that page and the flag 0, while
                                    // results use flag 1.
                                    this@FillBlankTopicFragment.dataBinding.surfaceList.post(FillBlankRunnable(this@FillBlankTopicFragment, currentItem, 0))
                                }

                                // 滑动到指定位置
                                val next = position + 1
                                if (next in 0 until fragments.size) {
                                    // Advances to the next page after an answer and stays put on
                                    // the last page.
                                    this@FillBlankTopicFragment.dataBinding.drawerPager.setCurrentItem(next, true)
                                }

                                // 改变状态
                                if (answers.size < fragments.size) {
                                    this@FillBlankTopicFragment.dataBinding.checkedText.apply {
                                        text = "检查"
                                        setBackgroundResource(R.drawable.bg_btn_shape_transparent)
                                    }
                                } else {
                                    this@FillBlankTopicFragment.dataBinding.checkedText.apply {
                                        text = "检查"
                                        setBackgroundResource(R.drawable.bg_btn_shape)
                                    }
                                }
                            }

                            onResultSubmitted = { position, isValue ->
                                // 记录最新答案
                                checkedMap[position] = isValue
                                // 更新状态
                                updateProgress(position)

                                val currentItem = this@FillBlankTopicFragment.dataBinding.drawerPager.currentItem
                                checkedMap[currentItem]?.let {
                                    this@FillBlankTopicFragment.dataBinding.surfaceList.post(FillBlankRunnable(this@FillBlankTopicFragment, currentItem, 1))
                                }
                            }
                        }
                    }

                    // Tab labels are one-based, so 3 pages give "1", "2", "3".
                    val tabTexts = mutableListOf<String>().apply { fragments.forEachIndexed { index, _ -> add("${index + 1}") } }
                    dataBinding.tabLayout.setTabs(tabTexts)

                    val adapter = FragmentListAdapter(childFragmentManager, lifecycle, fragments)
                    dataBinding.drawerPager.run {
                        this.adapter = adapter
                        // The limit equals the page count, so every page stays within the
                        // offscreen limit while the user swipes.
                        offscreenPageLimit = fragments.size

                        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
                    }
                    dataBinding.tabLayout.attachViewPager(dataBinding.drawerPager)
                }
            }
        }

        dataBinding.drawerContainer.viewTreeObserver.addOnGlobalLayoutListener {
        }
    }

    override fun initExtra() {}

    /**
     * Refreshes the shared percent text each time the fragment becomes visible, using the same
     * formula as the check press. The text is "0.0%" when totalCount is 0.
     */
    override fun onStart() {
        super.onStart()

        // 更新进度
        val percent = if (totalCount != 0) {
            String.format("%.1f%%", dataBinding.progressBar.progress.toFloat() / dataBinding.progressBar.max.toFloat() * 100f)
        } else {
            "0.0%"
        }
        (viewModel).percentSuffix = percent
    }
}
