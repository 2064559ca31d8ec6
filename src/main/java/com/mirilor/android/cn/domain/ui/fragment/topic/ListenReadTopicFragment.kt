/*
 * Runs one listen-and-repeat question whose sub-questions come from the topic's writtenLibList and
 * are shown one at a time by currentIndex. initView copies the list and the session totals, then
 * initListenAndRead fills the text, translation and analysis for the current sub-question. Taps on
 * the record button drive recordButtonLogic, which posts the "engine_start" and "engine_stop"
 * events. Scores come back through the "btn_review" event and update the badge, scored text and
 * progress. The next button then advances currentIndex or, past the last sub-question, hands
 * control to the host through onLastTopic.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseDbFragment
import com.mirilor.android.cn.domain.model.EvaluationResult
import com.mirilor.android.cn.domain.model.SmallTopicData
import com.mirilor.android.cn.domain.model.TitleType
import com.mirilor.android.cn.domain.model.WrittenLibData
import com.mirilor.android.cn.domain.ui.activity.ScaleAnimatorListener
import com.mirilor.android.cn.domain.ui.adapter.TopicAdapter
import com.mirilor.android.cn.domain.vm.TopicDetailViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.android.cn.widget.RecordButton
import com.mirilor.ext.photoviewer.PhotoViewerBuilder
import com.google.android.exoplayer2.util.y_2
import app.databinding.ReadingPracticeBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.ArrayList

/**
 * @description: 听后跟读题
 */
@SuppressLint("SetTextI18n")
class ListenReadTopicFragment : BaseDbFragment<ReadingPracticeBinding>(){
    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * The arguments must hold a SmallTopicData under "arg_topic", or the lazy read throws on first
     * use; "arg_index" is this page's position and defaults to 0.
     */
    private val _topic: SmallTopicData by lazy { requireArguments().getSerializable("arg_topic") as SmallTopicData }
    private val _index: Int by lazy { requireArguments().getInt("arg_index", 0) }
    private val writtenItems = ArrayList<WrittenLibData>()
    /**
     * totalNum is the session-wide count of sub-questions, and baseIndex is the value TopicSession
     * reports for this page; with currentIndex they give the overall position.
     */
    private var totalNum = 0
    private var baseIndex = 0
    private var currentIndex = 0
    /**
     * Host callbacks; each is optional and is skipped while null.
     */
    var onComplete: (() -> Unit)? = null
    var onLastTopic: ((Int) -> Unit)? = null
    var onSpeedSetting: (() -> Unit)? = null
    var onAnswerChanged: ((smallTopicId: Long, WrittenLibData?) -> Unit)? = null
    private var currentTopicId: Long = 0L
    private val viewModel: TopicDetailViewModel by activityViewModel()
    private lateinit var analysisAdapter: TopicAdapter
    private var recordStartTime: Long = 0L
    private var currentTitle: TitleType? = null
    private var audioUrl:String = ""

    override fun getLayoutId(): Int = R.layout.fragment_topic_listen_read

    override fun initExtra() {}

    private fun getTopic(): SmallTopicData {
        return _topic
    }

    override fun initData() {
        dataBinding.tvTitleRequirements.text = getTopic().titleRequirements
        val btnReviewLiveData = StickyEventBus.getStickyLiveData<EvaluationResult>("btn_review")
        // Observed with the fragment as lifecycle owner, so results stop arriving once the
        // fragment is destroyed.
        btnReviewLiveData.observe(this) {
            // Only the result for the sub-question currently shown is applied
            if (currentTopicId == viewModel.lastSavedTime) {
                // The result's wavetime becomes the duration passed to startRecording, and the
                // scoring UI is updated inside the callback given to it.
                val duration = (it.result.wavetime).toLong()
                dataBinding.btnRecord.startRecording(duration, true) {
                    dataBinding.btnRecord.state = RecordButton.State.INIT
                    val orders = currentTitle?.text
                    // Overall is truncated before banding, so 84.9 becomes 84 and gets the mid
                    // badge; below 40 is none, 40–69 low, 70–84 mid, 85 and up high.
                    val total = (it.result.overall).toInt()
                    val resId = when {
                        total < 40 -> R.mipmap.img_test_result_none
                        total < 70 -> R.mipmap.img_test_result_low
                        total < 85 -> R.mipmap.img_test_result_mid
                        else -> R.mipmap.img_test_result_high
                    }
                    dataBinding.imgIncentive.setImageResource(resId)
                    dataBinding.imgIncentive.visibility = View.VISIBLE
                    dataBinding.imgIncentive.alpha = 0f
                    dataBinding.imgIncentive.scaleX = 0.8f
                    dataBinding.imgIncentive.scaleY = 0.8f
                    dataBinding.imgIncentive.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(300)
                        .start()
                    // After two seconds the badge is passed to ToastHideRunnable together with the
                    // callback's receiver.
                    dataBinding.imgIncentive.postDelayed(ToastHideRunnable(dataBinding.imgIncentive, this), 2 * 1000L)
                    val level = it.result.details
                    // Per-word details colour the original text; with no current title the text is
                    // empty.
                    dataBinding.rtvOriginalText.setScoredText(orders ?: "", level)
                    // Same position formula as in initListenAndRead: with baseIndex 10, three
                    // sub-questions and currentIndex 1, progress is 9.
                    dataBinding.progressBar.progress = baseIndex - writtenItems.size + currentIndex + 1
                    if (!analysisEmpty) dataBinding.layoutAnalysis.visibility = View.VISIBLE
                    dataBinding.layoutPlayMine.visibility = View.VISIBLE
                    // With progress 9 and max 20 the suffix is "45.0%"; a zero totalNum avoids
                    // dividing by a zero max.
                    val suffix = if (totalNum != 0) {
                        val ratio = dataBinding.progressBar.progress.toFloat() / dataBinding.progressBar.max.toFloat()
                        String.format("%.1f%%", ratio * 100)
                    } else {
                        "0.0%"
                    }
                    viewModel.percentSuffix = suffix
                }
            }
        }
    }

    override fun initView() {
        writtenItems.clear()
        // Both totalNum and the progress bar's max come from TopicSession.libNum, so the
        // percentage is measured against the whole session.
        if (getTopic().writtenLibList.isNullOrEmpty().not()) {
            writtenItems.addAll(getTopic().writtenLibList!!)
            dataBinding.tvTitleRequirements.text = getTopic().titleRequirements
            totalNum = kotlin.reflect.TopicSession.libNum
            baseIndex = kotlin.reflect.TopicSession.getCurrentTopicLibIndex(_index)
            dataBinding.progressBar.max = kotlin.reflect.TopicSession.libNum
            // Fallback audio for sub-questions whose own audioUrl is empty; the play buttons copy
            // it in.
            audioUrl = getTopic().audioUrl ?: ""
            initListenAndRead()
        } else showToast("加载失败")
    }

    private fun initListenAndRead() {
        // Gives the 1-based overall number: baseIndex 10, three sub-questions and currentIndex 0
        // show "8/20".
        var index = baseIndex - writtenItems.size + currentIndex
        index++
        dataBinding.tvProgress.text = "${index}/${totalNum}"
        if (getTopic().writtenLibList.isNullOrEmpty()) return
        kotlin.reflect.TopicSession.answerRecord?.totalNum = totalNum
        val topic = getTopic().writtenLibList!![currentIndex].titleType
        currentTopicId = getTopic().writtenLibList!![currentIndex].id
        // A sub-question without a titleType still updates currentTopicId but leaves currentTitle
        // and the text views as they were.
        if (topic == null) return
        currentTitle = topic

        topic.text?.let {
            dataBinding.rtvOriginalText.visibility = View.VISIBLE
            // Sub-questions with evaluatingType 1 get larger text: 24 and 18 instead of 20 and 14.
            dataBinding.rtvOriginalText.setTextSize((if (topic.evaluatingType == 1) 24 else 20).toFloat())
            dataBinding.rtvOriginalText.setContent(it)
        } ?: run { dataBinding.rtvOriginalText.visibility = View.GONE }

        topic.translate?.let {
            dataBinding.rtvTranslateText.visibility = View.VISIBLE
            dataBinding.rtvTranslateText.setTextSize((if (topic.evaluatingType == 1) 18 else 14).toFloat())
            dataBinding.rtvTranslateText.setContent(it)
        } ?: run { dataBinding.rtvTranslateText.visibility = View.GONE }

        topic.analysisList?.also { analysisList ->
            analysisList.firstOrNull()?.let {
                // Only the first analysis entry decides whether the analysis panel may be shown
                // after scoring.
                analysisEmpty = it.text.isNullOrEmpty() && it.fileUrl.isNullOrEmpty()
            }
            if (analysisList.isNotEmpty()) {
                analysisAdapter = TopicAdapter(requireContext(), analysisList) { photoUrl ->
                    val builder = com.google.android.material.color.h_2.j()
                    builder.imageLoader = y_2(6)
                    // The tapped URL is force-unwrapped, so the adapter must pass a non-null URL.
                    builder.show(requireActivity(), arrayListOf(photoUrl!!))
                }
                dataBinding.rvAnalysis.adapter = analysisAdapter
                dataBinding.rvAnalysis.layoutManager = LinearLayoutManager(requireContext())
            }
        } ?: run { analysisEmpty = true }
    }

    // Every topic page is started at once (the pager keeps them all), but only the page on screen
    // is resumed, so the activity gets this page's sub-question when it is shown.
    override fun onResume() {
        super.onResume()
        // Skipped when writtenLibList is null or currentIndex is outside it.
        val answer = getTopic().writtenLibList?.getOrNull(currentIndex) ?: return
        onAnswerChanged?.invoke(getTopic().id, answer)
    }

    override fun initListener() {
        dataBinding.btnControl.setOnClickListener(ListenReadClickListener(this, 0))
        dataBinding.btnReadingNext.bindDebouncedClick {
            // currentIndex is advanced before the range check, so after the last sub-question it
            // stays one past the end and later presses take the else branch again.
            currentIndex++
            if (currentIndex in 0..<writtenItems.size) {
                initListenAndRead()
                val answer = getTopic().writtenLibList!![currentIndex]
                onAnswerChanged?.invoke(getTopic().id, answer)
                Log.e("ListenReadTopicFragment", "下一小问")
                dataBinding.layoutAnalysis.visibility = View.GONE
                dataBinding.btnReadingNext.visibility = View.GONE
            } else {
                Log.e("ListenReadTopicFragment", "下一小题")
                // Records this topic as the last one answered before the host moves to the next
                // page.
                kotlin.reflect.TopicSession.answerRecord?.lastTopicSmallId = getTopic().id
                dataBinding.layoutAnalysis.visibility = View.GONE
                dataBinding.btnReadingNext.visibility = View.GONE
                onLastTopic?.invoke(_index)
            }
            dataBinding.btnReadingNext.visibility = View.GONE
            dataBinding.layoutPlayMine.visibility = View.GONE
        }
        dataBinding.btnRecord.setOnClickListener(ListenReadClickListener(this, 1))
        dataBinding.layoutPlayOriginal.bindDebouncedClick {
            playScaleAnimation(dataBinding.layoutPlayOriginal)
            // Nothing happens until a sub-question with a title has been loaded.
            currentTitle?.let { title ->
                if (title.audioUrl.isNullOrEmpty()) {
                    // Writes the fallback into the shared TitleType, so later plays and receivers
                    // of the event see the filled-in URL.
                    title.audioUrl = audioUrl
                }
                StickyEventBus.getStickyLiveData<TitleType>("play_original").postValue(title)
            }
        }
        dataBinding.layoutPlayMine.bindDebouncedClick {
            playScaleAnimation(dataBinding.layoutPlayMine)
            currentTitle?.let { title ->
                if (title.audioUrl.isNullOrEmpty()) {
                    title.audioUrl = audioUrl
                }
                StickyEventBus.getStickyLiveData<TitleType>("play_mine").postValue(title)
            }
        }
        dataBinding.tvSpeedSetting.bindDebouncedClick {
            onSpeedSetting?.invoke()
        }
    }

    /**
     * Starts true so the analysis panel stays hidden until initListenAndRead finds content in the
     * first analysis entry.
     */
    private var analysisEmpty = true

    /**
     * A tap is handled by the button's state: RECORDING stops, REVIEWS resets, any other state
     * starts a new recording.
     */
    val recordButtonLogic = { recordButton: RecordButton ->
        currentTitle?.let { topic ->
            val videoStart = (topic.sectionBeginTime * 1000).toLong()
            val videoEnd = (topic.sectionEndTime * 1000).toLong()
            when (recordButton.state) {
                RecordButton.State.RECORDING -> {
                    // Stop taps within 1500 ms of the start only show a toast, and recording
                    // continues.
                    if (System.currentTimeMillis() - recordStartTime < 1500) {
                        showToast("录音过短")
                    } else {
                        dataBinding.btnRecord.state = RecordButton.State.INIT
                        dataBinding.btnRecord.complete()
                    }
                }
                RecordButton.State.REVIEWS -> {
                    dataBinding.tvRecordTip.text = "立即跟读"
                    dataBinding.btnRecord.complete()
                    dataBinding.btnRecord.state = RecordButton.State.INIT
                }
                else -> {
                    dataBinding.btnReadingNext.visibility = View.GONE
                    recordStartTime = System.currentTimeMillis()
                    dataBinding.btnRecord.state = RecordButton.State.RECORDING
                    StickyEventBus.getStickyLiveData<TitleType>("engine_start").postValue(topic)
                    dataBinding.tvRecordTip.text = "录音"
                    // Recording may last up to three times the length of the original section
                    recordButton.startRecording((videoEnd - videoStart) * 3, false) {
                        dataBinding.btnRecord.state = RecordButton.State.INIT
                        StickyEventBus.getStickyLiveData<Int>("engine_stop").postValue(1)
                    }
                }
            }
        }
    }

}

/**
 * Pulses a tapped play button by scaling it from 1.0 to 1.2 on both axes over 150 ms.
 */
private fun ListenReadTopicFragment.playScaleAnimation(view: View) {
    val scaleUpAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f)
    // Despite its name this animator drives scaleY; both animators grow the view.
    val scaleDownAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f)

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleUpAnimator, scaleDownAnimator)
    animatorSet.duration = 150
    animatorSet.start()

    // The listener is attached after start(), which works because the set runs on later frames
    // rather than finishing inside start().
    animatorSet.addListener(ScaleAnimatorListener(5, view))
}
