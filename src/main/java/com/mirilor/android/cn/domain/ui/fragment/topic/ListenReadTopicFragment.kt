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
import kotlin.collections.q_2

/**
 * @description: 听后跟读题
 */
@SuppressLint("SetTextI18n")
class ListenReadTopicFragment : BaseDbFragment<ReadingPracticeBinding>(){
    /**
     * Read lazily on first access; a missing "arg_topic" argument or one of another type throws
     * here.
     */
    private val _topic: SmallTopicData by lazy { requireArguments().getSerializable("arg_topic") as SmallTopicData }
    private val _index: Int by lazy { requireArguments().getInt("arg_index", 0) }
    private val writtenItems = ArrayList<WrittenLibData>()
    private var totalNum = 0
    private var baseIndex = 0
    private var currentIndex = 0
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

    override fun initDATA() {
        getDataBinding().tvTitleRequirements.text = getTopic().titleRequirements
        val btnReviewLiveData = StickyEventBus.getStickyLiveData<EvaluationResult>("btn_review")
        btnReviewLiveData.observe(this) {
            // Only the result for the sub-question currently shown is applied
            if (currentTopicId == viewModel.lastSavedTime) {
                val duration = (it.result.wavetime).toLong()
                getDataBinding().btnRecord.startRecording(duration, true) {
                    getDataBinding().btnRecord.setState(RecordButton.State.INIT)
                    val orders = currentTitle?.text
                    val total = (it.result.overall).toInt()
                    // Score bands: below 40, 40 to 69, 70 to 84, and 85 or more; a score of 72
                    // shows the mid image.
                    val resId = when {
                        total < 40 -> R.mipmap.img_test_result_none
                        total < 70 -> R.mipmap.img_test_result_low
                        total < 85 -> R.mipmap.img_test_result_mid
                        else -> R.mipmap.img_test_result_high
                    }
                    getDataBinding().imgIncentive.setImageResource(resId)
                    getDataBinding().imgIncentive.visibility = View.VISIBLE
                    getDataBinding().imgIncentive.alpha = 0f
                    getDataBinding().imgIncentive.scaleX = 0.8f
                    getDataBinding().imgIncentive.scaleY = 0.8f
                    getDataBinding().imgIncentive.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(300)
                        .start()
                    // The incentive image is handed to ToastHideRunnable after two seconds.
                    getDataBinding().imgIncentive.postDelayed(ToastHideRunnable(getDataBinding().imgIncentive, this), 2 * 1000L)
                    val level = it.result.details
                    getDataBinding().rtvOriginalText.setScoredText(orders ?: "", level)
                    getDataBinding().progressBar.progress = baseIndex - writtenItems.size + currentIndex + 1
                    if (!analysisEmpty) getDataBinding().layoutAnalysis.visibility = View.VISIBLE
                    getDataBinding().layoutPlayMine.visibility = View.VISIBLE
                    // Both max and totalNum were set from the same value in initView, so the guard
                    // also avoids dividing by a zero max. Progress 8 of max 20 gives "40.0%".
                    val suffix = if (totalNum != 0) {
                        val ratio = getDataBinding().progressBar.progress.toFloat() / getDataBinding().progressBar.max.toFloat()
                        String.format("%.1f%%", ratio * 100)
                    } else {
                        "0.0%"
                    }
                    viewModel.setPercentSuffix(suffix)
                }
            }
        }
    }

    override fun initView() {
        // Cleared first so that running initView again does not duplicate sub-questions.
        writtenItems.clear()
        if (getTopic().writtenLibList.isNullOrEmpty().not()) {
            writtenItems.addAll(getTopic().writtenLibList!!)
            getDataBinding().tvTitleRequirements.text = getTopic().titleRequirements
            totalNum = kotlin.reflect.b_2.w
            baseIndex = kotlin.reflect.b_2.j0(_index)
            getDataBinding().progressBar.max = kotlin.reflect.b_2.w
            audioUrl = getTopic().audioUrl ?: ""
            initListenAndRead()
        } else showToast("加载失败")
    }

    private fun initListenAndRead() {
        var index = baseIndex - writtenItems.size + currentIndex
        index++
        getDataBinding().tvProgress.text = "${index}/${totalNum}"
        if (getTopic().writtenLibList.isNullOrEmpty()) return
        kotlin.reflect.b_2.v?.totalNum = totalNum
        // Indexes writtenLibList, while the bounds check on "next" uses writtenItems; both hold
        // the same entries since initView copied them.
        val topic = getTopic().writtenLibList!![currentIndex].titleType
        currentTopicId = getTopic().writtenLibList!![currentIndex].id
        // currentTopicId has already moved to this sub-question, so a null titleType leaves
        // currentTitle from the previous one.
        if (topic == null) return
        currentTitle = topic

        topic.text?.let {
            // evaluatingType 1 uses larger text: 24 for the original and 18 for the translation,
            // otherwise 20 and 14.
            getDataBinding().rtvOriginalText.setTextSize((if (topic.evaluatingType == 1) 24 else 20).toFloat())
            getDataBinding().rtvOriginalText.setContent(it)
        } ?: run { getDataBinding().rtvOriginalText.visibility = View.GONE }

        topic.translate?.let {
            getDataBinding().rtvTranslateText.setTextSize((if (topic.evaluatingType == 1) 18 else 14).toFloat())
            getDataBinding().rtvTranslateText.setContent(it)
        } ?: run { getDataBinding().rtvTranslateText.visibility = View.GONE }

        topic.analysisList?.also { analysisList ->
            q_2.g2(analysisList)?.let {
                analysisEmpty = it.text.isNullOrEmpty() && it.fileUrl.isNullOrEmpty()
            }
            if (analysisList.isNotEmpty()) {
                analysisAdapter = TopicAdapter(requireContext(), analysisList) { photoUrl ->
                    val builder = com.google.android.material.color.h_2.j()
                    builder.imageLoader = y_2(6)
                    // Throws if the adapter reports a null photo URL.
                    PhotoViewerBuilder.show(builder, requireActivity(), kotlin.reflect.b_2.f(arrayOf(photoUrl!!)))
                }
                getDataBinding().rvAnalysis.adapter = analysisAdapter
                getDataBinding().rvAnalysis.layoutManager = LinearLayoutManager(requireContext())
            }
        } ?: run { analysisEmpty = true }
    }

    override fun onStart() {
        super.onStart()
        // Requires a non-null writtenLibList and an in-range currentIndex; a null list throws here
        // even though initView only shows a toast.
        val answer = getTopic().writtenLibList!![currentIndex]
        onAnswerChanged?.invoke(getTopic().id, answer)
    }

    override fun initEVENT() {
        getDataBinding().btnControl.setOnClickListener(ListenReadClickListener(this, 0))
        getDataBinding().btnReadingNext.bindDebouncedClick {
            // Incremented before the range check; once it passes the last sub-question, control
            // goes to onLastTopic with this fragment's index.
            currentIndex++
            if (currentIndex in 0..<writtenItems.size) {
                initListenAndRead()
                val answer = getTopic().writtenLibList!![currentIndex]
                onAnswerChanged?.invoke(getTopic().id, answer)
                Log.e("ListenReadTopicFragment", "下一小问")
                getDataBinding().layoutAnalysis.visibility = View.GONE
                getDataBinding().btnReadingNext.visibility = View.GONE
            } else {
                Log.e("ListenReadTopicFragment", "下一小题")
                kotlin.reflect.b_2.v?.lastTopicSmallId = getTopic().id
                getDataBinding().layoutAnalysis.visibility = View.GONE
                getDataBinding().btnReadingNext.visibility = View.GONE
                onLastTopic?.invoke(_index)
            }
            // Runs after either branch, so both buttons are hidden whether or not another
            // sub-question follows.
            getDataBinding().btnReadingNext.visibility = View.GONE
            getDataBinding().layoutPlayMine.visibility = View.GONE
        }
        getDataBinding().btnRecord.setOnClickListener { recordButtonLogic(getDataBinding().btnRecord) }
        getDataBinding().layoutPlayOriginal.bindDebouncedClick {
            playScaleAnimation(getDataBinding().layoutPlayOriginal)
            currentTitle?.let { title ->
                if (title.audioUrl.isNullOrEmpty()) {
                    // A sub-question without its own audio falls back to the topic's audio URL.
                    // This changes the shared TitleType, so the URL persists.
                    title.audioUrl = audioUrl
                }
                StickyEventBus.getStickyLiveData<TitleType>("play_original").postValue(title)
            }
        }
        getDataBinding().layoutPlayMine.bindDebouncedClick {
            playScaleAnimation(getDataBinding().layoutPlayMine)
            currentTitle?.let { title ->
                if (title.audioUrl.isNullOrEmpty()) {
                    title.audioUrl = audioUrl
                }
                StickyEventBus.getStickyLiveData<TitleType>("play_mine").postValue(title)
            }
        }
        getDataBinding().tvSpeedSetting.bindDebouncedClick {
            onSpeedSetting?.invoke()
        }
    }

    private var analysisEmpty = true

    /**
     * Stored as a lambda; the record click listener calls it each time.
     */
    private val recordButtonLogic = { recordButton: RecordButton ->
        currentTitle?.let { topic ->
            val videoStart = (topic.sectionBeginTime * 1000).toLong()
            val videoEnd = (topic.sectionEndTime * 1000).toLong()
            when (recordButton.currentState) {
                RecordButton.State.RECORDING -> {
                    // A stop tap within 1500 ms of the start is rejected; the state stays
                    // RECORDING, so recording goes on.
                    if (System.currentTimeMillis() - recordStartTime < 1500) {
                        showToast("录音过短")
                    } else {
                        getDataBinding().btnRecord.setState(RecordButton.State.INIT)
                        getDataBinding().btnRecord.complete()
                    }
                }
                RecordButton.State.REVIEWS -> {
                    getDataBinding().tvRecordTip.text = "立即跟读"
                    getDataBinding().btnRecord.complete()
                    getDataBinding().btnRecord.setState(RecordButton.State.INIT)
                }
                else -> {
                    // INIT or any state not handled above starts a new recording.
                    getDataBinding().btnReadingNext.visibility = View.GONE
                    recordStartTime = System.currentTimeMillis()
                    getDataBinding().btnRecord.setState(RecordButton.State.RECORDING)
                    StickyEventBus.getStickyLiveData<TitleType>("engine_start").postValue(topic)
                    getDataBinding().tvRecordTip.text = "录音"
                    // Recording may last up to three times the length of the original section
                    recordButton.startRecording((videoEnd - videoStart) * 3, false) {
                        getDataBinding().btnRecord.setState(RecordButton.State.INIT)
                        StickyEventBus.getStickyLiveData<Int>("engine_stop").postValue(1)
                    }
                }
            }
        }
    }

}

private fun ListenReadTopicFragment.playScaleAnimation(view: View) {
    // Despite the names, both animators grow the view from 1.0 to 1.2, one on X and one on Y,
    // played together for 150 ms.
    val scaleUpAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f)
    val scaleDownAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f)

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleUpAnimator, scaleDownAnimator)
    animatorSet.duration = 150
    animatorSet.start()

    // Added after start(); the animation only begins on a later frame, so the listener still gets
    // its callbacks.
    animatorSet.addListener(ScaleAnimatorListener(5, view))
}
