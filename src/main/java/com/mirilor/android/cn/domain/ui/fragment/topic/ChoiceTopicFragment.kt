/*
 * Shows one choice exercise from the SmallTopicData and index passed in the fragment arguments,
 * filling the header, progress bar, content list, option list and analysis list from the first
 * entry of writtenLibList. Picking an option stores a zero-score TopicSmallLibBean and enables the
 * check button. The adapter's result callback then scores it, sends a UserAnswerRecord through the
 * activity-scoped TopicDetailViewModel and reveals the analysis. The check button judges first and
 * continues afterwards, using nextAnswer. Audio is coordinated through the StickyEventBus channels
 * "play_original", "play_stop" and "play_end", and onStart plays automatically when initView found
 * an audio title.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseDbFragment
import com.mirilor.android.cn.domain.model.AnswerJsonBean
import com.mirilor.android.cn.domain.model.SmallTopicData
import com.mirilor.android.cn.domain.model.TitleType
import com.mirilor.android.cn.domain.model.TopicSmallLibBean
import com.mirilor.android.cn.domain.ui.activity.ScaleAnimatorListener
import com.mirilor.android.cn.domain.ui.adapter.TopicAdapter
import com.mirilor.android.cn.domain.ui.adapter.TopicOptionAdapter
import com.mirilor.android.cn.domain.vm.TopicDetailViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.google.android.exoplayer2.util.y_2
import com.google.android.material.color.h_2
import app.databinding.ExerciseBaseBinding
import app.intent.UserAnswerRecord
import kotlin.reflect.TopicSession
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChoiceTopicFragment : BaseDbFragment<ExerciseBaseBinding>() {
    companion object {
        private const val ARG_TOPIC = "arg_topic"
        private const val ARG_INDEX = "arg_index"
        /**
         * Fallback read by index when ARG_INDEX is absent from the arguments.
         */
        const val INVALID_INDEX = 0

        /**
         * Index and topic go into the arguments rather than fields, so the lazy index and
         * smallTopic can read them back after the fragment is recreated; requireArguments throws
         * if they were never set.
         */
        fun newInstance(index: Int, topic: SmallTopicData) = ChoiceTopicFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_INDEX, index)
                putSerializable(ARG_TOPIC, topic)
            }
        }
    }

    /**
     * Created with score 0.0 when an option is picked, then set to 100.0 or 0.0 by the judgement
     * callback before it is sent.
     */
    private var currentAnswer: TopicSmallLibBean? = null
    @JvmField var audioTitle: TitleType? = null
    @JvmField var isAudioPlaying = false
    /**
     * Becomes false only when the first translateList entry has text or a fileUrl; it decides
     * whether the analysis title and list are ever shown.
     */
    private var isAnsHidden = true //默认解析框隐藏
    /**
     * Topic-level audio, used when the item's own titleType has no audioUrl.
     */
    private var audioUrl: String? = ""
    private val index: Int by lazy { requireArguments().getInt(ARG_INDEX, INVALID_INDEX) }
    private val smallTopic: SmallTopicData by lazy {
        requireArguments().getSerializable(ARG_TOPIC) as SmallTopicData
    }
    @JvmField var onCompleteCallback: (() -> Unit)? = null
    var onPlayStop: ((Int) -> Unit)? = null
    private val topicViewModel by activityViewModel<TopicDetailViewModel>()
    /**
     * False until the judgement callback runs; afterwards the check button acts as "continue"
     * instead of "judge".
     */
    private var nextAnswer: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_topic_choice
    private lateinit var contentAdapter: TopicAdapter
    private lateinit var analysisAdapter: TopicAdapter
    lateinit var optionsAdapter: TopicOptionAdapter

    private var currentNumber: Int = 0
    private var totalNumber: Int = 0
    private var progressValue: Int = 0

    private var answerJsonBean: AnswerJsonBean? = null

    override fun initView() {
        dataBinding.apply {
            checkedText.text = smallTopic.titleRequirements
            currentNumber = TopicSession.getCurrentTopicLibIndex(index)
            totalNumber = TopicSession.libNum
            // The bar starts at the count before this topic's items, e.g. currentNumber 5 with one
            // written item gives 4; answering later sets it to 5.
            progressValue = currentNumber - (smallTopic.writtenLibList?.size ?: 0)
            progressText.text = "$currentNumber/$totalNumber"
            progressBar.max = TopicSession.libNum
            progressBar.setProgress(progressValue)
            smallTopic.writtenLibList?.apply {
                if (isNullOrEmpty().not()) {
                    audioUrl = smallTopic.audioUrl
                    val wordSet = first()
                    val titleType = wordSet.titleType
                    // The record, when present, is kept in step with the total shown on the
                    // progress label.
                    TopicSession.answerRecord?.run { totalNum = totalNumber }
                    titleType?.apply {
                        // 题目无音频时改用大题音频，都没有则隐藏播放按钮
                        if (!audioUrl.isNullOrEmpty() || !this@ChoiceTopicFragment.audioUrl.isNullOrEmpty()) {
                            // Inside titleType.apply the bare audioUrl is the item's own property,
                            // so this copies the fragment-level URL into the item that later gets
                            // posted to "play_original".
                            if (audioUrl.isNullOrEmpty()) {
                                audioUrl = this@ChoiceTopicFragment.audioUrl
                            }
                            audioTitle = this
                            ivPlayAudio.isVisible = true
                        } else {
                            ivPlayAudio.isVisible = false
                        }
                        // answer here belongs to titleType; without one, both the correct-answer
                        // text and its title stay hidden.
                        if (!answer.isNullOrEmpty()) {
                            rtvCorrectAnswer.setContent(answer)
                        } else {
                            rtvCorrectAnswer.isVisible = false
                            layoutCorrectTitle.isVisible = false
                        }

                        textList?.let {
                            contentAdapter = TopicAdapter(requireContext(), it) { fpath ->
                                showViewer(fpath)
                            }
                            contentList.layoutManager = LinearLayoutManager(requireContext())
                            contentList.adapter = contentAdapter
                        }
                        optionsTypeList?.let {
                            // The first callback runs on selection and the second on judgement,
                            // with matched telling whether the chosen option was correct.
                            optionsAdapter = TopicOptionAdapter(requireContext(), 1, it, { option ->
                                tvTopicChecked.setBackgroundResource(R.drawable.bg_btn_shape)
                                tvTopicChecked.isEnabled = true
                                currentAnswer =
                                    TopicSmallLibBean(smallTopic.id, option.seq, wordSet.id, option.id, 0.0)
                            }, { matched ->
                                if (matched) {
                                    currentAnswer?.score = 100.0
                                    requirementText.text = "答对了！看解析温故知新"
                                } else {
                                    currentAnswer?.score = 0.0
                                    requirementText.text = "答错了！看解析快速学习"
                                }
                                currentAnswer?.apply {
                                    TopicSession.answerRecord?.lastTopicSmallId = smallTopic.id
                                    TopicSession.answerRecord?.topicSmallType = 1
                                    // Wraps the single answer for this topic; the non-null
                                    // assertion below holds because it was assigned just above.
                                    answerJsonBean = AnswerJsonBean(smallTopic.id, index, arrayListOf(this))
                                    topicViewModel.sendUiIntent(
                                        UserAnswerRecord(
                                            index, smallTopic.id, smallTopic.type, 1, arrayListOf(answerJsonBean!!), totalNumber
                                        )
                                    )
                                }
                                // The bar now counts this topic as done, e.g. from 4 to 5.
                                progressBar.progress = currentNumber
                                nextAnswer = true
                                tvTopicChecked.text = "继续"
                                // Float division by a zero max would give NaN or Infinity, hence
                                // the guard; for example, progress 5 of max 20 gives "25.0%".
                                topicViewModel.percentSuffix = (
                                    if (totalNumber == 0) {
                                        "0.0%"
                                    } else {
                                        String.format("%.1f%%", progressBar.progress.toFloat() / progressBar.max * 100)
                                    }
                                )
                                layoutAnalysis.isVisible = true
                                layoutAnswerTips.isVisible = true
                                layoutCorrectTitle.isVisible = true
                                layoutCorrectAnswer.isVisible = true
                                // The answer tips always appear after judging, but the analysis
                                // title and list appear only when there is analysis content.
                                layoutAnalysisTitle.isVisible = !isAnsHidden
                                rvTopicAnalysisList.isVisible = isAnsHidden.not()
                            })
                            dataBinding.analysisList.layoutManager = LinearLayoutManager(requireContext())
                            dataBinding.analysisList.adapter = optionsAdapter
                        }
                        translateList?.let {
                            // Only the first entry decides whether analysis exists, even if later
                            // entries have content.
                            it.firstOrNull()?.let { entry ->
                                isAnsHidden = entry.text.isNullOrEmpty() && entry.fileUrl.isNullOrEmpty()
                            }
                            if (it.isNotEmpty()) {
                                analysisAdapter = TopicAdapter(requireContext(), it) { fpath ->
                                    showViewer(fpath)
                                }
                                rvTopicAnalysisList.layoutManager = LinearLayoutManager(requireContext())
                                rvTopicAnalysisList.adapter = analysisAdapter
                            }
                        } ?: run {
                            isAnsHidden = true
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        dataBinding.apply {
            // The view model's alertDialogEvent is what receives the back request; the fragment
            // does not leave by itself.
            backImage.setOnClickListener { topicViewModel.alertDialogEvent.value = AlertDialogFlag.BACK }
            tvTopicChecked.bindDebouncedClick {
                //下一题
                if (nextAnswer) {
                    // After judging, this reports the index to the host and posts 0 on "play_stop"
                    // so any playing audio stops before moving on.
                    onPlayStop?.invoke(index)
                    StickyEventBus.getStickyLiveData<Int>("play_stop").postValue(0)
                } else {
                    // Before judging, this switches the option adapter to mode 1 and redraws every
                    // row. The analysis is opened only if it has content.
                    optionsAdapter.mode = 1
                    optionsAdapter.notifyDataSetChanged()
                    if (!isAnsHidden) {
                        layoutAnalysis.isVisible = true
                    }

                }
            }
            ivPlayAudio.setOnClickListener {
                // Tapping toggles the play state, and pausing swaps the icon back and stops the audio.
                isAudioPlaying = if (isAudioPlaying) {
                    ivPlayAudio.setImageResource(R.mipmap.icon_play_original)
                    StickyEventBus.getStickyLiveData<Int>("play_stop").postValue(0)
                    false
                } else {
                    ivPlayAudio.setImageResource(R.mipmap.icon_auto_status_start)
                    playPulseAnimation(ivPlayAudio)
                    // The icon and pulse change even when there is no audioTitle, but playback is
                    // requested only when one is set.
                    audioTitle?.let { StickyEventBus.getStickyLiveData<TitleType>("play_original").postValue(it) }
                    true
                }
            }

            // Tied to this fragment's lifecycle; it resets the play flag and icon whenever
            // playback reports its end.
            StickyEventBus.getStickyLiveData<Boolean>("play_end").observe(this@ChoiceTopicFragment) {
                isAudioPlaying = false
                ivPlayAudio.setImageResource(R.mipmap.icon_play_original)
            }
        }
    }

    override fun initExtra() {}
    /**
     * This runs on every start, so the shared percentSuffix shows this page's progress whenever
     * the page becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        Log.e("dataBinding.progress.progress", dataBinding.progressBar.progress.toString() + "/ " + dataBinding.progressBar.max)
        topicViewModel.percentSuffix = (
            if (totalNumber == 0) {
                "0.0%"
            } else {
                String.format("%.1f%%", dataBinding.progressBar.progress.toFloat() / dataBinding.progressBar.max * 100)
            }
        )
        // Audio is played automatically only when initView found a URL and set audioTitle; the
        // play flag and icon are set to match.
        audioTitle?.apply {
            isAudioPlaying = true
            dataBinding.ivPlayAudio.setImageResource(R.mipmap.icon_auto_status_start)
            StickyEventBus.getStickyLiveData<TitleType>("play_original").postValue(this)
            playPulseAnimation(dataBinding.ivPlayAudio)
        }
    }

    // 打开图片查看器
    private fun showViewer(path: String?) {
        val viewer = h_2.j()
        viewer.imageLoader = y_2(3)
        // The viewer opens with just this one path, and a null path throws NullPointerException.
        viewer.show(requireActivity(), listOf(path!!))
    }

    /**
     * Grows the view from 1.0 to 1.2 on both axes together over 150 ms. A ScaleAnimatorListener is
     * attached after start with the count 4 and the view.
     */
    fun playPulseAnimation(view: ImageView) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f)
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 150L
            start()
            addListener(ScaleAnimatorListener(4, view))
        }
    }
}
