/*
 * Runs one matching question in which items in a left column are paired with items in a right
 * column, and grades the pairs. The items are built from the topic's written sub-items and shown
 * in two lists. An overlay draws the user's links between anchor views that the adapters register.
 * Each tap goes through onItemSelected, which keeps connections as the record of which answers are
 * linked and rebuilds every item state from it. The check button then reveals a second pair of
 * lists with the correct links, grades each link, sends a UserAnswerRecord to the activity-scoped
 * view model, and on its next tap hands control back through onNext.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseDbFragment
import com.mirilor.android.cn.domain.model.AnswerJsonBean
import com.mirilor.android.cn.domain.model.SmallTopicData
import com.mirilor.android.cn.domain.model.TopicSmallLibBean
import com.mirilor.android.cn.domain.ui.dialog.ActionClickListener
import com.mirilor.android.cn.domain.vm.TopicDetailViewModel
import com.mirilor.android.cn.widget.GridSpacingDecoration
import com.mirilor.android.cn.widget.question.ItemState
import com.mirilor.android.cn.widget.question.MatchAdapter
import com.mirilor.android.cn.widget.question.MatchConnection
import com.mirilor.android.cn.widget.question.MatchItem
import app.databinding.TopicDetailBinding
import app.intent.UserAnswerRecord
import kotlin.reflect.TopicSession
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Shares topicViewModel with the host activity, so the percentSuffix written here is read wherever
 * that activity-level model is observed.
 */
class MatchTopicFragment : BaseDbFragment<TopicDetailBinding>() {
    private val topicViewModel: TopicDetailViewModel by activityViewModel()

    private val topicData: SmallTopicData by lazy {
        // Throws when the arguments lack ARG_TOPIC or hold another type, so the fragment must be
        // created with a serializable SmallTopicData under that key.
        requireArguments().getSerializable(ARG_TOPIC) as SmallTopicData
    }
    private val topicIndex: Int by lazy {
        // Falls back to NO_SELECTION (0) when no index was passed. The value is used both for the
        // session lookup and as the argument to onNext.
        requireArguments().getInt(ARG_INDEX, NO_SELECTION)
    }

    // 当前题目索引
    private var currentIndex = 0
    // 已答题数量
    private var answeredCount = 0
    // 答题记录
    private var answerJson: AnswerJsonBean? = null
    var onComplete: (() -> Unit)? = null
    // 切换下一题
    var onNext: ((Int) -> Unit)? = null
    // 是否已展示答案和解析
    private var analysisShown = false

    /**
     * Tags which column an item or adapter belongs to. onItemSelected compares it to tell a
     * same-column tap (move the highlight) from a cross-column tap (create a link).
     */
    enum class Side { LEFT, RIGHT }

    /**
     * These lists are handed to the adapters and the overlay, and onItemSelected mutates their
     * state and connectedId in place before refreshing.
     */
    private val leftItems = arrayListOf<MatchItem>()
    private val rightItems = arrayListOf<MatchItem>()
    /**
     * Holds the user's links, keyed by answer strings rather than item ids. Its size is compared
     * with leftItems to decide whether the check button is enabled.
     */
    private val connections = arrayListOf<MatchConnection>()

    /**
     * Holds one link per left item from an answer string to itself, drawn on overlay1 as the
     * correct solution.
     */
    private val correctConnections = arrayListOf<MatchConnection>()

    private var totalCount = 0
    /**
     * Starts as true and decides whether the analysis title and text are shown once the answer is
     * checked.
     */
    private var analysisEmpty = true

    fun getTopic(): SmallTopicData {
        return topicData
    }

    override fun getLayoutId(): Int = R.layout.fragment_topic_match

    override fun initExtra() {
    }

    override fun initView() {
        getTopic().let {
            dataBinding.tvTitleRequirements.text = it.titleRequirements
            val writtenLibList = it.writtenLibList
            // Each sub-item at position i adds its titleType as a left item, and option i of that
            // titleType's own option list as a right item. For example, with three sub-items each
            // having three options, the right column gets option 0 of the first, option 1 of the
            // second and option 2 of the third. A short option list adds no right item, so the
            // right column can be shorter.
            if (writtenLibList != null && writtenLibList.size > 0) {
                for ((index, data) in writtenLibList.withIndex()) {
                    data.titleType?.let { titleItem ->
                        leftItems.add(
                            MatchItem(
                                titleItem.id,
                                "${titleItem.answer}",
                                titleItem.text,
                                titleItem.fileUrl
                            )
                        )
                        titleItem.optionsTypeList?.let { options ->
                            if (options.isNotEmpty() && index < options.size) {
                                val optionItem = options[index]
                                rightItems.add(
                                    MatchItem(
                                        optionItem.id,
                                        "${optionItem.answerText}",
                                        optionItem.text,
                                        optionItem.fileUrl
                                    )
                                )
                            }
                        }
                    }
                }

                // 设置左侧列表
                dataBinding.questionList.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    // Anchor views from the left list are registered through putRightAnchor and
                    // those from the right list through putLeftAnchor, and taps are routed to
                    // onItemSelected with the column's Side.
                    adapter = MatchAdapter(
                        requireContext(), leftItems, Side.LEFT,
                        { id, view ->
                            dataBinding.overlay.putRightAnchor(view, id)
                        },
                        { item ->
                            onItemSelected(item, Side.LEFT)
                        }
                    )

                    // Clears existing decorations first so that running initView again on the same
                    // RecyclerView does not stack spacing.
                    while (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(GridSpacingDecoration(2, 20))
                }

                // 设置右侧列表
                dataBinding.optionList.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = MatchAdapter(
                        requireContext(), rightItems, Side.RIGHT,
                        { id, view ->
                            dataBinding.overlay.putLeftAnchor(view, id)
                        },
                        { item ->
                            onItemSelected(item, Side.RIGHT)
                        }
                    )

                    while (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(GridSpacingDecoration(2, 20))
                }

                // 监听锚点布局，一旦所有 view 完成 measure+layout，就刷新 overlay
                val updateOnce = {
                    dataBinding.overlay.postConnections(
                        dataBinding.questionList, leftItems,
                        dataBinding.optionList, rightItems
                    )
                    dataBinding.overlay.setConnections(connections)
                }
                // Both lists run updateOnce after layout, which recomputes anchor positions from
                // the laid-out lists before reapplying the current connections.
                dataBinding.questionList.viewTreeObserver
                    .addOnGlobalLayoutListener(LayoutListener(updateOnce, 0))
                dataBinding.optionList.viewTreeObserver
                    .addOnGlobalLayoutListener(LayoutListener(updateOnce, 1))

                // When analysis is present, its emptiness decides analysisEmpty. When it is null,
                // analysisEmpty keeps its initial true.
                it.analysis?.let { analysis ->
                    analysisEmpty = analysis.isEmpty()
                    dataBinding.rtvAnalysis.setContent(analysis)
                } ?: {
                    analysisEmpty = true
                }

                // The answer lists get their own items built through MatchItem.copyWithState with
                // ItemState.ANSWER, instead of the user's leftItems and rightItems.
                val correctLeft = leftItems.map { item ->
                    MatchItem.copyWithState(item, ItemState.ANSWER)
                }.toCollection(ArrayList())
                val correctRight = rightItems.map { item ->
                    MatchItem.copyWithState(item, ItemState.ANSWER)
                }.toCollection(ArrayList())
                // 设置左侧正确选项列表
                dataBinding.questionAnswer.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    // Passes no selection callback, so these answer lists only supply anchors to
                    // overlay1.
                    adapter = MatchAdapter(
                        requireContext(), correctLeft, Side.LEFT,
                        { id, view ->
                            dataBinding.overlay1.putRightAnchor(view, id)
                        },
                        null
                    )

                    while (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(GridSpacingDecoration(2, 20))
                }

                // 设置右侧正确选项列表
                dataBinding.optionAnswer.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = MatchAdapter(
                        requireContext(), correctRight, Side.RIGHT,
                        { id, view ->
                            dataBinding.overlay1.putLeftAnchor(view, id)
                        },
                        null
                    )

                    while (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(GridSpacingDecoration(2, 20))
                }

                correctConnections.clear()
                // A pair counts as correct when both sides carry the same answer string, so each
                // correct link uses the left item's answer for both ends, with the item's id.
                correctLeft.forEach {
                    val answer = it.answer
                    val e = MatchConnection(answer, answer, it.id, false)
                    correctConnections.add(e)
                }
                dataBinding.overlay1.setConnections(correctConnections)
            }
        }

        currentIndex = TopicSession.getCurrentTopicLibIndex(topicIndex)
        totalCount = TopicSession.libNum
        // Subtracts this topic's sub-item count from the session index. For example, index 8 with
        // 3 sub-items gives answeredCount 5.
        answeredCount = currentIndex - (getTopic().writtenLibList?.size ?: 0)

        dataBinding.apply {
            tvUserProgress.text = "$currentIndex/$totalCount"
            progress.max = TopicSession.libNum
            progress.progress = answeredCount
            TopicSession.answerRecord?.totalNum = totalCount
            // Continuing the example with totalCount 20: 5f / 20 * 100 gives "25.0%".
            topicViewModel.percentSuffix = ("${(answeredCount.toFloat() / totalCount) * 100}%")
        }
    }

    /**
     * 选中/取消选中一个项
     */
    private fun onItemSelected(item: MatchItem, side: Side) {
        // First tap anywhere: that item becomes the pending selection.
        if (selectedItem == null) {
            selectedItem = item
            selectedSide = side
            item.state = ItemState.SELECTED
            refreshAdapters()
            return
        }
        // 再次点击已选中的同一项，不做处理
        if (selectedItem == item && selectedSide == side) {
            return
        }

        // 如果是同一侧的不同项，直接切换高亮
        if (selectedSide == side) {
            val list = if (side == Side.LEFT) leftItems else rightItems
            list.forEach {
                it.state = if (it == item) ItemState.SELECTED
                else if (it.connectedId != null) ItemState.CONNECTED else ItemState.NORMAL
            }
            selectedItem = item
            selectedSide = side
            refreshAdapters()
            return
        }

        // 左右各选一项，建立连线
        val leftId: String
        val rightId: String
        // Whichever column was tapped first, leftId always comes from the left item's answer and
        // rightId from the right item's answer.
        if (side == Side.LEFT) {
            leftId = item.answer
            rightId = selectedItem!!.answer
        } else {
            leftId = selectedItem!!.answer
            rightId = item.answer
        }

        // Drops any existing link on either end first, so each item keeps at most one link.
        selectedItem?.connectedId?.let {
            removeConnection(selectedItem!!)
        }

        item.connectedId?.let {
            removeConnection(item)
        }

        setConnectedLabel(leftId, rightId, leftItems)
        setConnectedLabel(rightId, leftId, rightItems)

        setItemState(leftItems, leftId, ItemState.CONNECTED)
        setItemState(rightItems, rightId, ItemState.CONNECTED)

        // A link sharing either end is replaced in place, which keeps list order; otherwise the
        // new link is appended.
        val iter = connections.indexOfFirst { it.leftId == leftId || it.rightId == rightId }
        // 生成新连接（用当前点击项的 id 构造）
        val e = MatchConnection(leftId, rightId, item.id, true)
        if (iter >= 0) {
            connections[iter] = e
        } else {
            connections.add(e)
        }

        // 重置选中
        selectedItem = null
        selectedSide = null

        // Rebuilds every state from connections, which also clears the SELECTED highlight. An item
        // whose answer is shared with an earlier item is not matched by find, so only the first
        // such item gets the state.
        leftItems.forEach {
            it.connectedId = null
            it.state = ItemState.NORMAL
        }
        rightItems.forEach {
            it.connectedId = null
            it.state = ItemState.NORMAL
        }

        connections.forEach { c ->
            leftItems.find { it.answer == c.leftId }?.let {
                it.connectedId = c.rightId
                it.state = ItemState.CONNECTED
            }
            rightItems.find { it.answer == c.rightId }?.let {
                it.connectedId = c.leftId
                it.state = ItemState.CONNECTED
            }
        }

        refreshAdapters()
        dataBinding.overlay.setConnections(connections)

        // The check button is enabled only when the number of links equals the number of left
        // items.
        if (connections.size == leftItems.size) {
            dataBinding.tvTopicChecked.apply {
                setBackgroundResource(R.drawable.bg_btn_shape)
                isEnabled = true
            }
        } else {
            dataBinding.tvTopicChecked.apply {
                setBackgroundResource(R.drawable.bg_btn_shape_transparent)
                isEnabled = false
            }
        }
    }

    private fun setConnectedLabel(
        answer: String,
        connectedAnswer: String,
        itemList: ArrayList<MatchItem>
    ) {
        // Only the first item with a matching answer is updated, and nothing happens when none
        // matches.
        itemList.find { it.answer == answer }
            ?.connectedId = connectedAnswer
    }

    private fun setItemState(
        itemList: ArrayList<MatchItem>,
        answer: String,
        state: ItemState
    ) {
        itemList.find { it.answer == answer }?.state = state
    }

    /**
     * 通知左右列表刷新
     */
    private fun refreshAdapters() {
        // Refreshes whole lists, because one tap can change the state of items anywhere in both
        // columns.
        dataBinding.questionList.adapter?.notifyDataSetChanged()
        dataBinding.optionList.adapter?.notifyDataSetChanged()
    }

    /**
     * 删除一条连接：根据某个 item（左右任一侧）
     */
    private fun removeConnection(item: MatchItem) {
        // The side is decided by whether this exact item belongs to the left list.
        val it = if (leftItems.any { i -> i === item }) {
            // A left item is matched by reference, and then its link is found by answer on the
            // matching end. When no link is found, nothing changes.
            connections.find { it.leftId == item.answer }
        } else {
            connections.find { it.rightId == item.answer }
        }
        if (it == null) return

        connections.remove(it)

        // 重置两侧对应的 state/connectedId
        leftItems.find { i -> i.answer == it.leftId }?.let { left ->
            left.connectedId = null
            left.state = ItemState.NORMAL
        }
        // Resets both ends of the removed link, including the item in the opposite column.
        rightItems.find { i -> i.answer == it.rightId }?.let { right ->
            right.connectedId = null
            right.state = ItemState.NORMAL
        }
    }

    override fun initListener() {
        dataBinding.apply {
            imgBack.setOnClickListener(ActionClickListener(
                this@MatchTopicFragment,
                6
            ))
            // The button has two phases: the first tap reveals and grades the answer and sets
            // analysisShown, and every later tap calls onNext with this topic's index.
            tvTopicChecked.bindDebouncedClick {
                if (analysisShown) {
                    onNext?.invoke(topicIndex)
                } else {
                    Log.e("MatchTopicFragment", "${leftItems}")
                    Log.e("MatchTopicFragment", "${rightItems}")
                    Log.e("MatchTopicFragment", "${connections}")
                    analysisShown = true
                    layoutAnalysis.visibility = View.VISIBLE
                    layoutAnalysisTips.visibility = View.VISIBLE
                    layoutCorrectTitle.visibility = View.VISIBLE
                    layoutRvCorrect.visibility = View.VISIBLE
                    layoutAnalysisTitle.visibility = if (!analysisEmpty) View.VISIBLE else View.GONE
                    rtvAnalysis.visibility = if (analysisEmpty) View.GONE else View.VISIBLE
                    tvTopicChecked.apply {
                        setTextColor(Color.WHITE)
                        text = "继续"
                    }
                    // After checking, the progress bar moves to currentIndex, so it now counts
                    // this topic's sub-items.
                    progress.progress = currentIndex
                    (questionList.adapter as MatchAdapter).checkAnswers()
                    (optionList.adapter as MatchAdapter).checkAnswers()
                    overlay.showResult = true
                    overlay.invalidate()
                    // Reports success only when no link joins different answers. The button is
                    // enabled only once every left item is linked.
                    tvAnswerStatus.text = if (connections.find { it.leftId != it.rightId } == null) {
                        "答对了！看解析温故知新"
                    } else {
                        "答错了！看解析快速学习"
                    }

                    // Starts a fresh record on each check, with one entry added per sub-item that
                    // has a link.
                    answerJson = AnswerJsonBean(getTopic().id, getTopic().seq, arrayListOf())
                    val list = getTopic().writtenLibList
                    list?.let {
                        // 缓存最后一次答题记录
                        TopicSession.answerRecord?.lastTopicSmallId = getTopic().id
                        TopicSession.answerRecord?.topicSmallType = 1
                        it.forEach {
                            val answerType = it.titleType
                            // Finds the sub-item's link through its title answer, then scores it
                            // 100.0 when both ends match and 0.0 otherwise.
                            val c = connections.find { it.leftId == answerType?.answer }
                            if (c != null) {
                                val result = if (c.leftId == c.rightId) 100.0 else 0.0
                                // 记录每个子项的答题结果
                                answerJson?.topicSmallLibs?.add(
                                    TopicSmallLibBean(
                                        getTopic().id,
                                        it.seq,
                                        it.id,
                                        c.id,
                                        result
                                    )
                                )
                            }
                        }
                    }

                    TopicSession.answerRecord?.totalNum = TopicSession.libNum

                    // The non-null assertion holds because answerJson was assigned just above in
                    // this same block.
                    topicViewModel.sendUiIntent(
                        UserAnswerRecord(
                            topicIndex, getTopic().id,
                            getTopic().type, 1,
                            arrayListOf(answerJson!!),
                            totalCount
                        )
                    )
                    // Guards against a total of zero. Otherwise it formats to one decimal, for
                    // example progress 8 of max 20 gives "40.0%".
                    val percentSuffix = if (totalCount == 0) {
                        "0.0%"
                    } else {
                        "${String.format("%.1f%%", progress.progress.toFloat() / progress.max * 100)}"
                    }
                    topicViewModel.percentSuffix = percentSuffix
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Recomputes the suffix from the progress bar each time the fragment starts, so the shared
        // view model reflects this fragment's progress.
        val percentSuffix = if (totalCount == 0) {
            "0.0%"
        } else {
            "${String.format("%.1f%%", dataBinding.progress.progress.toFloat() / dataBinding.progress.max * 100)}"
        }
        topicViewModel.percentSuffix = percentSuffix
    }

    companion object {
        private const val ARG_TOPIC = "arg_topic"
        private const val ARG_INDEX = "arg_index"
        /**
         * The default topic index used when no ARG_INDEX is supplied.
         */
        const val NO_SELECTION = 0
    }

    /**
     * Both fields are set together on the first tap and cleared together once a link is made. A
     * null value means no pending selection.
     */
    private var selectedSide: Side? = null
    private var selectedItem: MatchItem? = null
}
