/*
 * Runs one fill-in-the-blank sorting question. initView reads the topic from the arguments and
 * builds adapters for the sentence with blanks, the option chips, the correct answer and the
 * analysis. It wires callbacks so that tapping an option writes its text into the selected blank
 * and moves the selection on to the next empty blank. The content adapter's userAnswers,
 * correctAnswers, blankStates and itemCounts maps are keyed by row and column, and both the option
 * callback and the grading code read and write them. The check button grades the answer once,
 * reveals the answer and analysis, and sends the record through the view model. After that, each
 * tap calls onNextListener.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseDbFragment
import com.mirilor.android.cn.domain.model.AnswerJsonBean
import com.mirilor.android.cn.domain.model.OptionType
import com.mirilor.android.cn.domain.model.SmallTopicData
import com.mirilor.android.cn.domain.model.TitleType
import com.mirilor.android.cn.domain.model.TopicSmallLibBean
import com.mirilor.android.cn.domain.ui.adapter.SentenceOptionAdapter
import com.mirilor.android.cn.domain.ui.adapter.TopicAdapter
import com.mirilor.android.cn.domain.ui.adapter.TopicContentAdapter
import com.mirilor.android.cn.domain.ui.dialog.ActionClickListener
import com.mirilor.android.cn.domain.vm.TopicDetailViewModel
import com.mirilor.ext.photoviewer.PhotoViewerBuilder
import com.google.android.exoplayer2.util.y_2
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.color.h_2
import app.databinding.TopicProgressBinding
import app.intent.UserAnswerRecord
import kotlin.reflect.TopicSession
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.TreeMap

class BlankSortTopicFragment : BaseDbFragment<TopicProgressBinding>() {
    private val viewModel: TopicDetailViewModel by activityViewModel()
    /**
     * Read lazily from the "arg_topic" argument; requireArguments throws if no arguments were set,
     * and the cast fails if the key is absent.
     */
    private val topic: SmallTopicData by lazy {
        requireArguments().getSerializable("arg_topic") as SmallTopicData
    }
    /**
     * Falls back to 0 when absent; it is used to look up currentIndex, passed to onNextListener
     * and sent in the answer record.
     */
    private val index: Int by lazy {
        requireArguments().getInt("arg_index", DEFAULT_STATE)
    }

    override fun getLayoutId() = R.layout.fragment_topic_sort_blank
    private lateinit var contentAdapter: TopicContentAdapter
    private lateinit var analysisAdapter: TopicAdapter
    private lateinit var optionsAdapter: SentenceOptionAdapter
    private lateinit var correctAdapter: TopicAdapter// 正确答案

    /**
     * Set to true only by grading, which switches the check button from grading to moving on.
     */
    private var submitted = false
    private var currentIndex = DEFAULT_STATE
    private var totalCount = DEFAULT_STATE
    private var remainingCount = DEFAULT_STATE
    /**
     * The pair selectedRow/selectedColumn marks the blank the next option tap fills; -1 in either
     * means no blank is selected, and option taps are then ignored, including at start because the
     * column begins at -1.
     */
    private var selectedRow = DEFAULT_STATE
    private var selectedColumn = DEFAULT_STATE - 1
    private var answerJson: AnswerJsonBean?=null
    /**
     * Rebuilt on every option fill; if no option was ever filled it stays null, and grading sends
     * no record.
     */
    private var smallTopicResult :TopicSmallLibBean ?= null
    /**
     * Starts true and becomes false only when the first translate item has text or a file URL.
     */
    private var hasNoAnalysis = true

    companion object {
        const val DEFAULT_STATE = 0
        
        /**
         * Opens the viewer over the host activity with a single image; url must be non-null
         * because !! throws otherwise.
         */
        fun showPhotoViewer(f: BlankSortTopicFragment, url: String?) {
            val builder: PhotoViewerBuilder = h_2.j()
            builder.imageLoader = y_2(2)
            builder.show(f.requireActivity(), listOf(url!!))
        }
    }

    var onFinish: (() -> Unit)? = null
    /**
     * Called with index when the button is tapped after grading.
     */
    var onNextListener: ((Int) -> Unit)? = null

    override fun initListener() {
        dataBinding.apply {
            backButton.setOnClickListener(ActionClickListener(this@BlankSortTopicFragment, 4))
            tvTopicChecked.bindDebouncedClick {
                if (submitted) {
                    onNextListener?.invoke(index)
                } else {
                    // Grading compares, for each row that has correct answers, every filled
                    // blank's trimmed text with the correct entry at the same column. For example,
                    // correct ["apple","tree"] and user {0:" apple", 1:"pear"} give {0:true,
                    // 1:false}. A column beyond the correct list yields null, which never matches.
                    // A row with no entry in userAnswers is skipped entirely.
                    var isAllCorrect = true
                    // 遍历每一个正确答案
                    if (::contentAdapter.isInitialized) contentAdapter.correctAnswers.forEach { (spanPosition, correctList) ->
                        val userMap = contentAdapter.userAnswers[spanPosition] ?: return@forEach
                        val stateMap = HashMap<Int, Boolean>()
                        userMap.forEach { (spanIndex, userAnswer) ->
                            val correctAns = correctList.getOrNull(spanIndex)?.trim()
                            val userAns = userAnswer.trim()
                            val isCorrect = correctAns == userAns
                            stateMap[spanIndex] = isCorrect
                            if (!isCorrect) isAllCorrect = false
                        }
                        // 设置每一个状态map
                        contentAdapter.blankStates[spanPosition] = stateMap
                        // Redraws the row so it can show the per-blank states just stored.
                        contentAdapter.notifyItemChanged(spanPosition)
                    }
                    // Scoring is all or nothing: 100 only if every compared blank matched.
                    if (isAllCorrect) {
                        progressText.text = "答对了！看解析温故知新"
                        smallTopicResult?.score = 100.0
                    } else {
                        progressText.text = "答错了！看解析快速学习"
                        smallTopicResult?.score = 0.0
                    }
                    // Hides the options and reveals the correct answer; the analysis title and
                    // list appear only when hasNoAnalysis is false.
                    rvTopicOptionList.visibility = View.GONE
                    layoutAnalysis.visibility = View.VISIBLE
                    layoutCheckContent.visibility = View.VISIBLE
                    layoutCorrectTitle.visibility = View.VISIBLE
                    rvCorrectAnswer.visibility = View.VISIBLE
                    layoutAnalysisTitle.visibility = if (!hasNoAnalysis) View.VISIBLE else View.GONE
                    rvTopicAnalysisList.visibility = if (hasNoAnalysis) View.GONE else View.VISIBLE
                    if (::contentAdapter.isInitialized) Log.e("BlankSortTopicFragment", "${contentAdapter.correctAnswers}")
                    // After checking, the question counts as done: with currentIndex 3 of 10 the
                    // text goes from "2/10" to "3/10".
                    progressBar.progress = currentIndex
                    userProgressText.text = "$currentIndex/$totalCount"
                    // Shows progress as a percentage of max with one decimal. For example,
                    // progress 3 of 10 gives "30.0%". totalCount and max are both set from TopicSession.libNum
                    // in initView, so the guard also avoids dividing by zero.
                    viewModel.percentSuffix = "${if (totalCount != 0) String.format("%.1f%%", progressBar.progress.toFloat() / progressBar.max * 100).plus("") else "0.0%"}"
                    submitted = true
                    // Because submitted is now true, the next tap goes to onNextListener instead
                    // of grading again.
                    dataBinding.tvTopicChecked.text = "继续"
                    // A record is sent only if an option was filled; the session fields are set
                    // first so the record reflects this question.
                    smallTopicResult?.let {result->
                        TopicSession.answerRecord?.lastTopicSmallId = topic.id
                        TopicSession.answerRecord?.topicSmallType = 1
                        answerJson = AnswerJsonBean(topic.id,topic.seq, mutableListOf(result)) // 答题记录
                        TopicSession.answerRecord?.totalNum = TopicSession.libNum
                        viewModel.sendUiIntent(UserAnswerRecord(index,topic.id,topic.type,1,mutableListOf(answerJson!!),totalCount))
                    }
                }
            }
        }
    }

    override fun initView() {
        dataBinding.checkedText.setText(topic.titleRequirements)
        currentIndex = TopicSession.getCurrentTopicLibIndex(index)
        totalCount = TopicSession.libNum
        // The initial bar position is currentIndex minus the number of written items, e.g. 5 − 1 =
        // 4.
        remainingCount = currentIndex - (topic.writtenLibList?.size ?: 0)
        dataBinding.userProgressText.text = "${currentIndex - 1}/$totalCount"
        dataBinding.progressBar.max = TopicSession.libNum
        dataBinding.progressBar.progress = remainingCount

        // Only the first written item is used; with none, the method returns before any adapter is
        // created, leaving only the header and progress.
        val item = topic.writtenLibList.orEmpty().firstOrNull() ?: return

        TopicSession.answerRecord?.totalNum = totalCount

        val titleType: TitleType = item.titleType ?: return

        // Three callbacks go to the content adapter: tapping a filled blank clears it, selecting a
        // blank moves the selection, and the text-changed callback pairs the option and advances.
        titleType.textList?.also { list ->
            TopicContentAdapter(requireContext(), list,
                { row, column, flatPosition ->
                    selectedRow = row
                    selectedColumn = column
                    // pairsByPosition maps a blank's flat index to the option position filling it;
                    // removing the pair frees that option, and the reduced count re-evaluates the
                    // check button.
                    optionsAdapter.apply {
                        if (pairsByPosition.containsKey(flatPosition)){
                            val itemPosition = pairsByPosition[flatPosition]
                            pairsByPosition.remove(flatPosition)
                            itemPosition?.let {
                                onOptionClick?.invoke(pairsByPosition.size)
                                notifyItemChanged(it as Int)
                            }
                        }
                    }

                    val content = contentAdapter
                    val spanPosition = row
                    val tSpanPosition = column
                    // Removes the user's answer for this blank so grading and the next-empty
                    // search treat it as empty.
                    val userMap = content.userAnswers[spanPosition]
                    if (userMap != null){
                        val key = userMap.keys.find { it == tSpanPosition }
                        key?.let {
                            content.userAnswers[spanPosition]?.remove(key)
                        }
                    }
                    Log.e("TopicSortBlankSurfaceAdapter","$spanPosition $tSpanPosition --${content.userAnswers.toString()} ${content.itemCounts}")
                    // Every row except the tapped one is refreshed.
                    content.itemCounts.forEach { (position,textSpanCount)->
                        if (position != spanPosition){
                            Log.e("TopicSortBlankSurfaceAdapter","刷新$position")
                            contentAdapter.notifyItemChanged(position)
                        }
                    }
                },
                { row, column ->
                    Log.e("TopicSortBlankSurfaceAdapter","当前[$row,$column]")
                    // Only moves the selection; the answers are left unchanged.
                    selectedRow = row
                    selectedColumn = column
                },
                { position, flatPosition, newRow, newColumn ->
                    Log.e("TopicSortBlankSurfaceAdapter","下一个span[$newRow,$newColumn]")
                    // Invoked from the option fill below with the option position and the filled
                    // blank's flat index. It records the pairing so the option shows as used,
                    // moves the selection and reports how many blanks are filled.
                    selectedRow = newRow
                    selectedColumn = newColumn
                    optionsAdapter.apply {
                        if (!pairsByPosition.containsKey(flatPosition)){
                            pairsByPosition[flatPosition] = position
                        }
                        onOptionClick?.invoke(pairsByPosition.size)
                        notifyItemChanged(position)
                    }

                }) { img -> showPhotoViewer(this, img) }
                .let {
                    dataBinding.tabList.apply {
                        layoutManager = FlexboxLayoutManager(context, 1)
                        adapter = it
                        // This is the only place contentAdapter is assigned; without a text list
                        // it stays uninitialized and blankCount is 0.
                        contentAdapter = it
                    }
                }
            // 显示正确的回答
            correctAdapter = TopicAdapter(
                requireContext(),
                list,
            ) { img -> showPhotoViewer(this, img) }
            dataBinding.rvCorrectAnswer.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = correctAdapter
            }
        }
        // 计算总空数
        val blankCount = if (::contentAdapter.isInitialized) contentAdapter.getTotalCount() else 0

        titleType.optionsTypeList?.also {

            // The first callback gets the number of filled blanks; with 3 blanks, counts 0–2 keep
            // the button disabled and transparent, and 3 enables it.
            optionsAdapter = SentenceOptionAdapter(requireContext(), blankCount,it,{pageReviewData->
                if (pageReviewData >= contentAdapter.getTotalCount()){
                    dataBinding.tvTopicChecked.setBackgroundResource(R.drawable.bg_btn_shape)
                    dataBinding.tvTopicChecked.isEnabled = true
                }else{
                    dataBinding.tvTopicChecked.setBackgroundResource(R.drawable.bg_btn_shape_transparent)
                    dataBinding.tvTopicChecked.isEnabled = false
                }
            }, changeText@{ position,type ->
                if (selectedColumn == -1 || selectedRow == -1){
                    Log.e("TopicSortBlankSurfaceAdapter","未选中或者已经完成")
                    return@changeText
                }
                // Captured before the text-changed callback, which moves selectedRow, so the row
                // just filled is the one redrawn.
                val currentRow = selectedRow

                val text = (type as OptionType).text.toString()
                val itemCounts = contentAdapter.itemCounts
                // TreeMap sorts the rows ascending, giving the blanks in reading order: itemCounts
                // {0:2, 2:1} become [(0,0),(0,1),(2,0)].
                val allCoordinates = TreeMap(itemCounts)
                // 得到所有对应的空的索引 和 text span的索引
                val tCoordinates = allCoordinates.flatMap { (major, minor) ->
                    (0 until minor).map { index -> major to index }
                }

                Log.e("TopicSortBlankSurfaceAdapter","所有tSpan坐标$tCoordinates 填充$position,[$selectedRow,$selectedColumn]")
                // removeSurrounding strips a dot only when both ends have one: ".a." becomes "a",
                // but ".a" stays unchanged.
                contentAdapter.userAnswers.getOrPut(selectedRow) { HashMap() }[selectedColumn] = text.removeSurrounding(".")
                Log.e("TopicSortBlankSurfaceAdapter","答案 --${contentAdapter.userAnswers}")
                // 1.找到需要空接下来的一个坐标
                val currentFlatIndex = contentAdapter.getFlatPosition(selectedRow, selectedColumn)
                val totalSize = tCoordinates.size

                var nextRowIndex: Int
                var nextTextSpanIndex: Int
                // 2.找到下一个需要填充的空
                val nextEmpty = tCoordinates.drop((currentFlatIndex + 1).coerceIn(0, totalSize)).firstOrNull { (r, c) ->
                    contentAdapter.userAnswers[r]?.containsKey(c) != true
                }
                // If nothing follows, the search wraps to the first empty blank; when all are
                // filled, -1,-1 clears the selection so further taps are ignored.
                if (nextEmpty != null) {
                    nextRowIndex = nextEmpty.first
                    nextTextSpanIndex = nextEmpty.second
                } else {
                    // 3.如果没有下一个，寻找还没填充的
                    val firstEmpty = tCoordinates.firstOrNull { (r, c) ->
                        contentAdapter.userAnswers[r]?.containsKey(c) != true
                    }
                    if (firstEmpty == null) {
                        // 全部填完了
                        nextRowIndex = -1
                        nextTextSpanIndex = -1
                    } else {
                        nextRowIndex = firstEmpty.first
                        nextTextSpanIndex = firstEmpty.second
                    }
                }
                contentAdapter.onTextChanged?.invoke(position,currentFlatIndex,nextRowIndex, nextTextSpanIndex)
                contentAdapter.notifyItemChanged(currentRow)

                // The result holds the latest filled option's id with score 0 until grading sets
                // the score.
                smallTopicResult = TopicSmallLibBean(
                    topic.id, titleType.seq,
                    item.id, type.id, 0.0,
                )
            })
            dataBinding.rvTopicOptionList.apply {
                layoutManager = FlexboxLayoutManager(context, 0)
                adapter = optionsAdapter
            }
        }

        val translateList = titleType.translateList.orEmpty()
        if (translateList.isNotEmpty()){
            val item1 = translateList.firstOrNull()?:run{
                hasNoAnalysis = true
                return
            }

            // The analysis adapter is still built when the first item is empty; only the
            // visibility after grading depends on this flag.
            hasNoAnalysis = (item1.text.isNullOrEmpty() && item1.fileUrl.isNullOrEmpty())
            if (translateList.isNotEmpty()){
                analysisAdapter = TopicAdapter(requireContext(), translateList) { img ->
                    showPhotoViewer(this, img)
                }
                dataBinding.rvTopicAnalysisList.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = analysisAdapter
                }
            }

        }else{
            hasNoAnalysis = true
        }
        Log.e("BlankSortTopicFragment", "解析：${hasNoAnalysis}")

    }

    override fun initExtra() {}

    override fun onStart() {
        super.onStart()
        // 更新进度百分比
        viewModel.percentSuffix = "${if (totalCount != 0) String.format("%.1f%%", dataBinding.progressBar.progress.toFloat() / dataBinding.progressBar.max * 100).plus("") else "0.0%"}"
    }

}
