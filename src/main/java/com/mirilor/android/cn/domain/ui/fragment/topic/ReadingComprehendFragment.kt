/*
 * Shows one reading-comprehension topic: its requirement text, optional passage images, and a
 * swipeable pager with one DrawerTopicFragment per sub-question. Each page reports choices through
 * onOptionSelected and correctness through onResultSubmitted, which fill two maps keyed by
 * sub-question index. The progress bar counts correct answers against TopicSession.libNum. The
 * check button works in two steps: the first press (once every sub-question has a choice) marks
 * the topic checked and broadcasts the current page; the next press merges the answers into
 * TopicSession.answerRecord, sends a UserAnswerRecord intent and calls onTopicFinished.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic

import android.util.Log
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.databinding.DrawerQuestionBinding
import app.intent.UserAnswerRecord
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseDbFragment
import com.mirilor.android.cn.domain.model.AnswerJsonBean
import com.mirilor.android.cn.domain.model.OptionType
import com.mirilor.android.cn.domain.model.SmallTopicData
import com.mirilor.android.cn.domain.model.TopicSmallLibBean
import com.mirilor.android.cn.domain.ui.adapter.TopicSurfaceAdapter
import com.mirilor.android.cn.domain.vm.TopicDetailViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.android.cn.widget.FragmentListAdapter
import com.google.android.exoplayer2.util.y_2
import com.google.android.material.color.h_2
import com.google.gson.Gson
import kotlin.reflect.TopicSession
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ReadingComprehendFragment: BaseDbFragment<DrawerQuestionBinding>() {
    override fun getLayoutId(): Int =
        R.layout.fragment_topic_reading_comprehend


    /**
     * Scoped to the host activity, so other screens of the same activity share this view model and
     * its percentSuffix.
     */
    private val viewModel: TopicDetailViewModel by activityViewModel()
    private lateinit var surfaceAdapter: TopicSurfaceAdapter
    /**
     * Copied from TopicSession.libNum in initView; later code treats zero as "no progress to show"
     * to avoid dividing by zero.
     */
    private var totalNum = 0
    private var unansweredStart = 0

    /**
     * One page per sub-question; its size is the number of answers the check button requires.
     */
    private val drawerFragments = ArrayList<DrawerTopicFragment>()
    private val drawerContainer get() = dataBinding.drawerContainer
    /**
     * Throws if the fragment has no arguments or "arg_topic" is not a SmallTopicData; read lazily
     * so it is resolved on first use, after arguments are attached.
     */
    private val topicLazy        = lazy { requireArguments().getSerializable("arg_topic") as SmallTopicData }
    /**
     * Falls back to DEFAULT_INDEX (0) when "arg_index" is missing.
     */
    private val indexLazy        = lazy { requireArguments().getInt("arg_index", DEFAULT_INDEX) }
    private val topicData get()  = topicLazy.value
    /**
     * Set by the host; invoked with this topic's index after the second press of the check button.
     */
    var onTopicFinished: ((index: Int) -> Unit)? = null
    var onDone: (() -> Unit)? = null

    /**
     * A repeat choice on the same sub-question overwrites its entry, so the size counts distinct
     * answered sub-questions.
     */
    private val selectedAnswers  = HashMap<Int, OptionType>() // subIndex -> type
    private val answerCorrectness = HashMap<Int, Boolean>() // subIndex -> 是否答对
    private var checked           = false

    private val resultList = ArrayList<AnswerJsonBean>()


    /**
     * Does nothing on the pager side when writtenLibList is null or empty; the check button then
     * passes its completeness test because 0 < 0 is false.
     */
    override fun initView() {

        dataBinding.tvSubtitle.text = topicData.titleRequirements

        // surfaceAdapter is only assigned when image URLs exist; nothing else in this class reads
        // it.
        topicData.questionSurfaceListJson?.takeIf { it.isNotEmpty() }?.let { imageUrls ->
            surfaceAdapter = TopicSurfaceAdapter(requireContext(), imageUrls, null) { url ->
                h_2.j()
                    .apply { imageLoader = y_2(7) }
                    .show(requireActivity(), arrayListOf(url!!))
            }
            dataBinding.recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = surfaceAdapter
            }
        }

        totalNum = TopicSession.libNum
        unansweredStart = TopicSession.getCurrentTopicLibIndex(indexLazy.value)

        dataBinding.progressBar.max = TopicSession.libNum
        TopicSession.answerRecord?.totalNum = totalNum

        topicData.writtenLibList?.takeIf { it.isNotEmpty() }?.let { subTopics ->
            drawerFragments.clear()

            topicData.writtenLibList?.takeIf { it.isNotEmpty() }?.let { subTopics ->
                unansweredStart -= subTopics.size
                unansweredStart += 1
                drawerFragments += subTopics.mapIndexed { i, libBean ->
                    DrawerTopicFragment.newInstance(i, libBean).apply {
                        // Runs for every choice on any page, including a changed choice on an
                        // already answered sub-question.
                        onOptionSelected = { subIndex, type ->
                            selectedAnswers[subIndex] = type

                            // 无论何时都立即滑到下一题
                            val nextIdx = subIndex + 1
                            if (nextIdx in drawerFragments.indices) {
                                this@ReadingComprehendFragment.dataBinding.vp2Drawer.setCurrentItem(nextIdx, true)
                            }

                            // 全部小题都选过后切换按钮背景
                            if (selectedAnswers.size >= drawerFragments.size) {
                                this@ReadingComprehendFragment.dataBinding.tvTopicChecked.apply {
                                    text = "检查"
                                    setBackgroundResource(R.drawable.bg_btn_shape)
                                }
                            } else {
                                this@ReadingComprehendFragment.dataBinding.tvTopicChecked.apply {
                                    text = "检查"
                                    setBackgroundResource(R.drawable.bg_btn_shape_transparent)
                                }
                            }
                            this@ReadingComprehendFragment.dataBinding.drawerTabLayout.setFinish(subIndex)
                        }
                        // Posted to the tab layout's queue so the progress bar updates on the UI
                        // thread after the current callback finishes.
                        onResultSubmitted = { subIndex, isCorrect ->
                            answerCorrectness[subIndex] = isCorrect
                            this@ReadingComprehendFragment.dataBinding.drawerTabLayout.post { updateProgress() }
                        }
                    }
                }
            }

            // Tabs are labelled 1..n to match pager positions 0..n-1.
            val tabLabels = subTopics.mapIndexed { i, _ -> (i + 1).toString() }
            dataBinding.drawerTabLayout.setTabs(tabLabels)

            dataBinding.vp2Drawer.apply {
                adapter = FragmentListAdapter(childFragmentManager, lifecycle, drawerFragments)
                // Keeps every sub-question page alive, so pages keep their state and callbacks
                // while the user swipes.
                offscreenPageLimit = drawerFragments.size

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        val finishedCount = selectedAnswers.size
                        dataBinding.drawerTabLayout.setFinish(finishedCount)
                        updateProgress()
                    }
                })
            }
            dataBinding.drawerTabLayout.attachViewPager(dataBinding.vp2Drawer)
        }
        drawerContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                drawerContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Counts only true entries, so wrong or not yet submitted sub-questions add nothing; for
     * example, 3 correct out of 5 submitted sets progress to 3.
     */
    private fun updateProgress() {
        var allFinished = 0
        answerCorrectness.forEach{ (_, value) ->
            if (value) allFinished++
        }
        dataBinding.progressBar.progress =  allFinished
    }

    override fun initExtra() {}


    override fun initListener() {
        dataBinding.ivBack.setOnClickListener { parentFragmentManager.popBackStack() }

        // The same button serves both steps; checked decides which step runs.
        dataBinding.tvTopicChecked.bindDebouncedClick {
            val pos = dataBinding.vp2Drawer.currentItem
            // 第一优先：必须选完所有小题
            if (selectedAnswers.size < drawerFragments.size) {
                showToast("请先完成答题")
                return@bindDebouncedClick
            }

            // Second step: only reached after a first press has set checked.
            if(checked) {
                Log.e("initEVENT", "true==================")
                TopicSession.answerRecord?.lastTopicSmallId = topicData.id
                TopicSession.answerRecord?.topicSmallType = 1

                // Ensures a list exists before answers are appended to it.
                if(TopicSession.answerRecord?.answerJson.isNullOrEmpty()){
                    TopicSession.answerRecord?.answerJson = mutableListOf<AnswerJsonBean>()
                }
                TopicSession.answerRecord?.apply {
                    topicSmallType = 1
                    Log.e(
                        "DrawerTopicFragment",
                        answerCorrectness.toString()
                    )

                    // Turns each selected answer into a TopicSmallLibBean; a sub-question whose
                    // correctness is false or not yet reported scores 0.0, a correct one 100.0.
                    answerJson?.let {
                        selectedAnswers.forEach { (index, option) ->
                            val libItem = topicData.writtenLibList!![index]

                            var score = 0.0

                            if(answerCorrectness[index] == true ){
                                score = 100.0
                            }
                            val topicSmallBean = TopicSmallLibBean(
                                smallId = topicData.id,
                                sort = index,
                                smallLibId = libItem.id,
                                answer = option.id,
                                score = score
                            )

                            // Here the inner it is an AnswerJsonBean; an entry for this topic id
                            // gets the new item appended, otherwise a new entry is created with
                            // the topic's seq as its sort.
                            val existLib = it.find { it.smallId == topicData.id }
                            if (existLib != null) {
                                if(existLib.topicSmallLibs == null) {
                                    existLib.topicSmallLibs = mutableListOf<TopicSmallLibBean>()
                                }
                                existLib.topicSmallLibs?.add(topicSmallBean)
                            }else{
                                it.add(
                                    AnswerJsonBean(
                                        smallId = topicData.id,
                                        sort = topicData.seq,
                                        topicSmallLibs = mutableListOf(topicSmallBean)
                                    )
                                )
                            }
                        }
                    }
                    Log.e("DrawerTopicFragment", "reading"+ Gson().toJson(TopicSession.answerRecord?.answerJson))

                    TopicSession.answerRecord?.totalNum = TopicSession.libNum
                    // Sends resultList and totalNum along with the topic's index, id and type.
                    viewModel.sendUiIntent(
                        UserAnswerRecord(
                            indexLazy.value,
                            topicData.id,
                            topicData.type,
                            1,
                            resultList,
                            totalNum
                        )
                    )
                }

                onTopicFinished?.invoke(indexLazy.value)
            } else {
                // First step: relabels the button so the next press submits.
                dataBinding.tvTopicChecked.text = "继续"
                Log.e("initEVENT", "false==================")
                checked = true
                // Posts the current page position under a key unique to this topic id; being
                // sticky, observers that subscribe later still receive it.
                StickyEventBus.getStickyLiveData<Int>("drawer_checked_${topicData.id}")
                    .value = pos
                // For example, progress 3 with max 8 gives "37.5%"; with totalNum 0 the text is
                // "0.0%" instead of a division by zero.
                viewModel.percentSuffix = (if (totalNum != 0)
                    String.format("%.1f%%", dataBinding.progressBar.progress.toFloat()/dataBinding.progressBar.max * 100) else "0.0%")
            }
        }
    }

    /**
     * Refreshes the shared percentage whenever the fragment becomes visible again, using the same
     * formula as the first step of the check button.
     */
    override fun onStart() {
        super.onStart()
        viewModel.percentSuffix = (if (totalNum != 0)
            String.format("%.1f%%", dataBinding.progressBar.progress.toFloat()/dataBinding.progressBar.max * 100) else "0.0%")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
