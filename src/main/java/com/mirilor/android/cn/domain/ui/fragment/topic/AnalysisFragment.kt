/*
 * Shows one written topic as a reading item with an optional analysis section, then records the
 * user's check against the activity-scoped TopicDetailViewModel. initView reads the topic from the
 * arguments, builds the content and analysis lists and sets the progress bar from TopicSession.
 * initListener makes the check button act in two phases: the first tap submits, and later taps
 * pass the index to the host. Progress text is written back to the view model as a one-decimal
 * percentage.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TopicAnalysisBaseBinding
import app.intent.UserAnswerRecord
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseDbFragment
import com.mirilor.android.cn.domain.model.AnswerJsonBean
import com.mirilor.android.cn.domain.model.SmallTopicData
import com.mirilor.android.cn.domain.model.TopicSmallLibBean
import com.mirilor.android.cn.domain.ui.adapter.TopicAdapter
import com.mirilor.android.cn.domain.vm.TopicDetailViewModel
import com.google.android.exoplayer2.util.y_2
import com.google.android.material.color.h_2
import kotlin.reflect.TopicSession
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AnalysisFragment : BaseDbFragment<TopicAnalysisBaseBinding>() {
    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Tapped image URLs from both lists end up here. The url is forced non-null, so a null url
         * throws, and a single url is shown over the host activity.
         */
        fun showImagePreview(aFragment: AnalysisFragment, url : String?) {
            //加载大图
            h_2.j().apply {
                imageLoader = y_2(1)
            }.show(aFragment.requireActivity(), listOf(url!!))
        }
    }

    /**
     * Both callbacks are set by the host: onFinish runs on the back button, and onIndexSelected
     * gets this fragment's argument index on taps after submission.
     */
    var onFinish: (() -> Unit)? = null
    var onIndexSelected: ((Int) -> Unit)? = null

    private val viewModel: TopicDetailViewModel by activityViewModel()

    private val topic by lazy { requireArguments().getSerializable("arg_topic") as SmallTopicData }
    /**
     * Falls back to INITIAL_INDEX (0) when the arguments hold no "arg_index".
     */
    private val index by lazy { requireArguments().getInt("arg_index", INITIAL_INDEX) }

    private lateinit var contentAdapter: TopicAdapter
    private lateinit var analysisAdapter: TopicAdapter

    /**
     * Sets which branch the check button takes: false means the next tap submits, and true means
     * it only reports the index.
     */
    private var submitted = false //是否已经提交
    private var totalCount = 0
    private var currentIndex = 0
    private var remainingCount = 0

    private var answerJson: AnswerJsonBean? = null
    private var topicLib: TopicSmallLibBean? = null
    /**
     * Starts true and becomes false only when the first written lib has a non-null translateList.
     * When it is false, the analysis layout is shown at submission.
     */
    private var analysisHidden = true

    override fun getLayoutId() = R.layout.fragment_topic_analysis
    override fun initListener() {
        dataBinding.backImage.setOnClickListener {
            onFinish?.invoke()
        }
        dataBinding.tvTopicChecked.bindDebouncedClick {
            if (submitted) {
                onIndexSelected?.invoke(index)
            } else {
                // Set first so that every later tap takes the navigation branch instead of sending
                // the record again.
                submitted = true
                if (!analysisHidden) {
                    dataBinding.layoutAnalysis.visibility = View.VISIBLE
                }
                dataBinding.tvTopicChecked.setBackgroundResource(R.drawable.bg_btn_shape)
                dataBinding.tvTopicChecked.isEnabled = true
                dataBinding.tvTopicChecked.setTextColor(Color.WHITE)
                dataBinding.tvTopicChecked.text = "继续"
                // The bar moves from remainingCount to currentIndex. For example, with
                // currentIndex 5 and one written lib, it goes from 4 to 5.
                dataBinding.progressBar.progress = currentIndex

                TopicSession.answerRecord?.lastTopicSmallId = topic.id
                TopicSession.answerRecord?.topicSmallType = 2
                // topicLib exists only if initView found a titleType. Without it, answerJson stays
                // null and an empty list is sent in the record.
                topicLib?.let {
                    answerJson = AnswerJsonBean(topic.id, topic.seq, arrayListOf(it))
                }
                TopicSession.answerRecord?.totalNum = TopicSession.libNum
                viewModel.sendUiIntent(
                    UserAnswerRecord(index,
                    topic.id, topic.type,
                    1,
                    answerJson?.let { arrayListOf(it) } ?: arrayListOf(),
                    totalCount)
                )
                // Progress is taken as a share of the bar maximum, which is set from
                // TopicSession.libNum just as totalCount is. For example, progress 5 of max 20
                // gives "25.0%". A totalCount of 0 gives "0.0%" and so avoids dividing by zero.
                viewModel.percentSuffix = if (totalCount != 0) {
                    String.format(
                        "%.1f%%",
                        (dataBinding.progressBar.progress.toFloat() / dataBinding.progressBar.max) * 100
                    )
                } else "0.0%"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        dataBinding.requirementText.text = topic.titleRequirements

        if (!topic.writtenLibList.isNullOrEmpty()) {
            // Only the first written lib is used, even when the list holds more than one.
            val writtenLibData = topic.writtenLibList!!.first()
            writtenLibData.titleType?.let {
                topicLib = TopicSmallLibBean(topic.id, it.seq, writtenLibData.id,"", 200.0)
                it.textList?.let { textList ->
                    contentAdapter = TopicAdapter(requireContext(), textList, { url ->
                        showImagePreview(this, url)
                    })
                    dataBinding.contentList.apply {
                        layoutManager = LinearLayoutManager(requireContext())
                        adapter = contentAdapter
                    }
                }
                it.translateList?.let { translateList ->
                    analysisHidden = false
                    analysisAdapter = TopicAdapter(requireContext(), translateList, { url ->
                        showImagePreview(this, url)
                    })
                    dataBinding.analysisList.apply {
                        layoutManager = LinearLayoutManager(requireContext())
                        adapter = analysisAdapter
                    }
                } ?: {
                    // this lambda is only created, never invoked
                    analysisHidden = true
                }
            }
        }

        // currentIndex and totalCount are set here, and the submit branch reads both of them.
        currentIndex = TopicSession.getCurrentTopicLibIndex(index)
        totalCount = TopicSession.libNum
        // The written lib count is subtracted from the current index. For example, 5 minus 1 gives
        // a starting progress of 4.
        remainingCount = currentIndex - (topic.writtenLibList?.size?: 0)

        dataBinding.progressText.text = "$currentIndex/$totalCount"
        dataBinding.progressBar.max = TopicSession.libNum
        dataBinding.progressBar.progress = remainingCount

        TopicSession.answerRecord?.totalNum = totalCount
    }

    override fun initExtra() {
    }

    override fun onStart() {
        super.onStart()
        // Recomputed on every start from the bar's current progress, so the value reflects whether
        // submission has already moved the bar.
        viewModel.percentSuffix = if (totalCount != 0) {
            String.format(
                "%.1f%%",
                (dataBinding.progressBar.progress.toFloat() / dataBinding.progressBar.max) * 100
            )
        } else "0.0%"
    }
}
