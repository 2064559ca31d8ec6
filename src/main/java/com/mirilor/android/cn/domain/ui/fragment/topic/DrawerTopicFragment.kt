/*
 * Shows one written question in a drawer page: its correct answer, stem text, selectable options
 * and analysis list, all taken from a WrittenLibData. newInstance packs the page index and that
 * data into the arguments bundle, and lazy properties read them back once initView runs. Option
 * picks and submitted results go to the host through two callback properties, each tagged with the
 * index. An event keyed by the question's smallTopicId later switches the option adapter's mode
 * and redraws its rows.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DrawerTopicBinding
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseDbFragment
import com.mirilor.android.cn.domain.model.OptionType
import com.mirilor.android.cn.domain.model.WrittenLibData
import com.mirilor.android.cn.domain.ui.adapter.TopicAdapter
import com.mirilor.android.cn.domain.ui.adapter.TopicOptionAdapter
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.ext.photoviewer.PhotoViewerBuilder
import com.google.android.exoplayer2.util.y_2

class DrawerTopicFragment : BaseDbFragment<DrawerTopicBinding>() {

    private val layoutId: Int = R.layout.fragment_topic_drawer
    lateinit var optionsAdapter: TopicOptionAdapter
        private set
    lateinit var analysisAdapter: TopicAdapter
        private set

    /**
     * The host sets these callbacks, and they stay null until it does. The index comes first in
     * each call so one listener can tell several pages apart.
     */
    var onOptionSelected: ((Int, OptionType) -> Unit)? = null
    var onResultSubmitted: ((Int, Boolean) -> Unit)? = null

    private var analysisEmpty: Boolean = true
    /**
     * This is read on first use, so it needs arguments set by newInstance. Without them,
     * requireArguments throws.
     */
    private val writtenLib: WrittenLibData by lazy { requireArguments().getSerializable(ARG_WRITTEN_LIB) as WrittenLibData }
    private val index: Int by lazy { requireArguments().getInt(ARG_INDEX, 0) }

    companion object {
        private const val ARG_WRITTEN_LIB = "arg_written_lib"
        private const val ARG_INDEX = "arg_index"
        private const val zero = 0

        /**
         * The index is stored with the data so the callbacks can report which page fired.
         */
        fun newInstance(index: Int, writtenLib: WrittenLibData) = DrawerTopicFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_INDEX, index)
                putSerializable(ARG_WRITTEN_LIB, writtenLib)
            }
        }
    }
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        val binding = dataBinding

        writtenLib.titleType?.answer?.let { binding.rtvCorrectAnswer.setContent(it) }

        writtenLib.titleType?.apply {
            // A null or empty answer hides both the answer view and its title row.
            if (answer != null && answer.isNotEmpty()) binding.rtvCorrectAnswer.setContent(answer)
            else {
                binding.rtvCorrectAnswer.visibility = View.GONE
                binding.layoutCorrectTitle.visibility = View.GONE
            }

            text?.let { binding.rvTopicContentList.setContent(text) } ?: kotlin.run {
                binding.rvTopicContentList.visibility = View.GONE
            }

            optionsTypeList?.let { options ->
                optionsAdapter = TopicOptionAdapter(
                    requireContext(), 2,
                    options, { selectedOption ->
                        onOptionSelected?.invoke(index, selectedOption)
                    }, { isCorrect ->
                        if (!analysisEmpty)  binding.layoutAnalysis.visibility = View.VISIBLE
                        // This runs on submission, after initView has finished. So analysisEmpty
                        // already holds the value set by the analysis block below.
                        binding.statusText.text = if (isCorrect) "答对了！看解析温故知新" else "答错了！看解析快速学习"
                        Log.e("DrawerTopicFragment", "提交答案 ${writtenLib.smallTopicId}_ ${writtenLib.id}== $isCorrect")
                        onResultSubmitted?.invoke(index, isCorrect)
                    }
                )
                binding.optionList.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = optionsAdapter
                }
            }

            translateList?.let { analysisList ->
                analysisList.firstOrNull()?.apply {
                    if (text.isNullOrEmpty() && (fileUrl.isNullOrEmpty())) analysisEmpty = true
                    else analysisEmpty = false
                }
                if (analysisList.isNotEmpty()) {
                    analysisEmpty = false
                    analysisAdapter = TopicAdapter(requireContext(), analysisList, { fileUrl ->
                        val builder = com.google.android.material.color.h_2.j()
                        builder.imageLoader = y_2(4)
                        // The URL from the adapter is force-unwrapped, so a null throws here.
                        builder.show(requireActivity(), arrayListOf(fileUrl!!))
                    })
                    binding.analysisList.apply {
                        layoutManager = LinearLayoutManager(requireContext())
                        adapter = analysisAdapter
                    }
                }
            } ?: run {
                analysisEmpty = true
            }
        }
    }

    override fun initListener() {
        // The channel name includes smallTopicId, so only events for this question reach this
        // page. The fragment is the lifecycle owner, so delivery follows its lifecycle.
        StickyEventBus.getStickyLiveData<Int>("drawer_checked_${writtenLib.smallTopicId}")
            .observe(this, { _ ->
                optionsAdapter.mode = 1
                // This rebinds every option row so the new mode shows on all of them.
                optionsAdapter.notifyDataSetChanged()
            })
    }
}
