/*
 * Drives two exercises on one screen: a fill-in-the-blank passage in a RichTextView, and a
 * two-column matching board whose links are drawn on an overlay. For the passage, the onAllT
 * callback passes the blank tags to initAnswer, which lists them as options. Picking an option
 * writes the answer for the selected blank and moves selection to the next empty blank. For
 * matching, item clicks go through handleItemClick, which treats selectedItem/selectedSide as a
 * pending first pick. On a pick from the other side it drops old links through removeConnection
 * and records the new pair in both item lists and in connections. Every state change is followed
 * by refreshAdapters and an overlay redraw, and layout listeners recompute line anchors whenever
 * either list lays out.
 */
package com.mirilor.android.cn.domain.ui.fragment

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseDbFragment
import com.mirilor.android.cn.domain.ui.activity.BookshelfAdapter
import com.mirilor.android.cn.domain.ui.fragment.topic.MatchTopicFragment
import com.mirilor.android.cn.widget.GridSpacingDecoration
import com.mirilor.android.cn.widget.RichTextView
import com.mirilor.android.cn.widget.question.ItemState
import com.mirilor.android.cn.widget.question.MatchAdapter
import com.mirilor.android.cn.widget.question.MatchConnection
import com.mirilor.android.cn.widget.question.MatchItem
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import app.databinding.MatchLineQuestionBinding

class AssistantFragment : BaseDbFragment<MatchLineQuestionBinding>() {

    /**
     * These helpers take the fragment explicitly and run inside with(fragment), which lets them
     * read and write its private fields such as selectedIndex, selectedItem and the item lists.
     */
    companion object {
        /**
         * Rebuilds the option list from the blank tags as a wrapping row. Each pick applies to the
         * blank at selectedIndex and is ignored when that index is -1 or not below
         * correctAnswers.size, so choosing an option with no blank selected changes nothing.
         */
        fun initAnswer(fragment: AssistantFragment, datas: List<String>): Unit = with(fragment) {
            dataBinding.rvAnswerTag.apply {
                layoutManager =
                    FlexboxLayoutManager(context, FlexDirection.ROW)
                adapter = BookshelfAdapter(datas) { selected ->
                    val dynamicIndex = selectedIndex
                    val richTextView = dataBinding.tvRich
                    if (dynamicIndex in 0 until richTextView.correctAnswers.size) {
                        // 记录选项结果
                        richTextView.userAnswers[dynamicIndex] = selected as String?

                        // 还原之前处于选中状态的位置
                        val stateMap = richTextView.stateMap
                        // Loop over a snapshot of the keys while entries are rewritten; only the
                        // first part of each pair changes, and the second keeps its value or
                        // becomes false if absent.
                        for (key in stateMap.keys.toList()) {
                            if (stateMap[key]?.first == RichTextView.TState.SELECTED) {
                                stateMap[key] =
                                    Pair(RichTextView.TState.INIT, stateMap[key]?.second ?: false)
                            }
                        }
                        // 当前位置标记为已完成
                        stateMap[dynamicIndex] =
                            Pair(RichTextView.TState.COMPLETED, stateMap[dynamicIndex]?.second ?: false)

                        //自动跳转到下一个t标签
                        richTextView.selectedIndex = -1
                        selectedIndex = -1
                        // Move forward to the first blank after this one that has no answer. For
                        // example, with answers at 0 and 2 and blank 1 just filled, selection
                        // lands on 3. Earlier blanks are not revisited, and if none is empty the
                        // selection stays at -1.
                        if (richTextView.interactive) {
                            for (i in dynamicIndex + 1 until richTextView.correctAnswers.size) {
                                if (richTextView.userAnswers[i] == null) {
                                    richTextView.selectedIndex = i // 跳转到该索引
                                    // 更新已选择状态
                                    stateMap[i] =
                                        Pair(
                                            RichTextView.TState.SELECTED,
                                            stateMap[i]?.second ?: false
                                        )
                                    // The onTSpanClick callback set in initView writes this index
                                    // back into the fragment's selectedIndex, replacing the -1 set
                                    // above.
                                    richTextView.onTSpanClick?.invoke(richTextView.selectedIndex)
                                    Log.e("onTSpanClick", "------------${richTextView.selectedIndex}")
                                    // 找到下一个索引后，退出循环
                                    break
                                }
                            }
                        }

                        // Redraw so the stored answer and the INIT, COMPLETED and SELECTED states
                        // become visible.
                        richTextView.buildSpannableText()
                    }
                }
            }
        }

        // 处理左右两侧条目的点击：同侧切换选择，异侧建立连线
        fun handleItemClick(
            fragment: AssistantFragment,
            clicked: MatchItem,
            side: AssistantFragment.Side
        ): Unit =
            with(fragment) {
                // With no pending pick, this click becomes the first end of a link.
                if (selectedItem == null) {
                    selectedItem = clicked
                    selectedSide = side
                    clicked.state = ItemState.SELECTED
                    // 更新 UI
                    refreshAdapters()
                } else if (selectedItem == clicked && selectedSide == side) {
                    // 同侧重复点击同一个 item，不做处理
                } else if (selectedSide == side) {
                    //同侧切换选择
                    selectedItem?.let {
                        // Switching within one side: the old pick goes back to CONNECTED if it
                        // still has a link, otherwise to NORMAL, and the clicked item becomes the
                        // pending pick.
                        it.state = if (it.connectedId != null) ItemState.CONNECTED
                        else ItemState.NORMAL
                    }
                    selectedItem = clicked
                    selectedSide = side
                    clicked.state = ItemState.SELECTED
                    refreshAdapters()
                } else {
                    // 已经选择了左侧或右侧对应的item，存在连接了，先移除之前的连接
                    if (selectedItem?.connectedId != null) {
                        // Each item keeps at most one link, so the existing links of both ends are
                        // removed before the new one is made. Example: left A is linked to right
                        // B, A is pending, and right C is clicked; removeConnection(A) resets A
                        // and B and drops their line, C has no link, and then A–C is added.
                        val last = selectedItem!!
                        removeConnection(last)
                    }
                    // If the pending item was linked to the clicked one, the step above has
                    // already cleared it, so this check is skipped.
                    if (clicked.connectedId != null) {
                        removeConnection(clicked)
                    }
                    // 按先选中的一侧确定连线的左右两端
                    val leftId = if (selectedSide == Side.LEFT) {
                        selectedItem!!.answer
                    } else {
                        clicked.answer
                    }
                    // Example: a pending LEFT item and a click on a RIGHT item give leftId from
                    // the pending item and rightId from the clicked one; a pending RIGHT item
                    // swaps them.
                    val rightId = if (selectedSide == Side.LEFT) {
                        clicked.answer
                    } else {
                        selectedItem!!.answer
                    }
                    // 正常处理连线
                    fun setConnectedItem(
                        thisId: String,
                        connectedId: String,
                        items: ArrayList<MatchItem>
                    ) {
                        // Items are found by answer, so only the first item with that answer is
                        // updated, and an answer not in the list leaves it unchanged.
                        items.find { it.answer == thisId }?.apply {
                            this.connectedId = connectedId
                        }
                    }
                    // The link is stored on both ends so removeConnection can reach the partner
                    // from either side.
                    setConnectedItem(leftId, rightId, leftItems)
                    setConnectedItem(rightId, leftId, rightItems)

                    fun setItemState(
                        items: ArrayList<MatchItem>,
                        thisId: String,
                        state: ItemState
                    ) {
                        items.find { it.answer == thisId }?.apply {
                            this.state = state
                        }
                    }
                    // Both ends show CONNECTED, which replaces the pending item's SELECTED state.
                    setItemState(leftItems, leftId, ItemState.CONNECTED)
                    setItemState(rightItems, rightId, ItemState.CONNECTED)

                    connections += MatchConnection(leftId, rightId, "", true)
                    // Clearing the pending pick makes the next click start a new link.
                    selectedItem = null
                    selectedSide = null
                    // 更新 UI
                    refreshAdapters()
                    // The overlay receives the whole list and draws every line from it.
                    dataBinding.overlay.setConnections(connections)
                }
            }

        const val DEFAULT_INDEX: Int = 0

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_assistant
    }

    override fun initView() {
        // Starting state for the blanks, used both on first load and on reset.
        val state = RichTextView.TState.INIT
        dataBinding.tvRich.setContent(content = "爱因斯坦说：E=mc^2\nL_{腿} = \\frac{1}{4} x 身高^2 \n<ruby>害<rt>hai</rt></ruby>,<ruby>我<rt>wǒ</rt></ruby><ruby>爱<rt>aì</rt></ruby><ruby>你<rt>nǐ</rt></ruby> \n<blockquote>Last <t>Saturday</t>, I <b>received</b> an <t>exciting</t>[ignore/] invitation from my <t>best</t> friend, Lily, to her birthday party. I was over the moon as I <t>had</t> been looking forward to it <t>for</t> days.</blockquote>\ncouldn't<ruby>是<rt>shì</rt></ruby><ruby>过<rt>guò</rt></ruby><ruby>去<rt>qù</rt></ruby><ruby>时<rt>shí</rt></ruby><ruby>态<rt>tài</rt></ruby>，paly<ruby>是<rt>shì</rt></ruby><ruby>现<rt>xiàn</rt></ruby><ruby>在<rt>zài</rt></ruby><ruby>时<rt>shí</rt></ruby><ruby>态<rt>tài</rt></ruby>",
            state = state, interactive = true, preSpaceTag = true,
            onAllT = { tags ->
                Log.d("AllT", "共有${tags.size}个t标签: $tags")
                initAnswer(this, tags)
            }, onTSpanClick = { index ->
                selectedIndex = index
                Log.d("AssistantFragment", "选择第${index} 个 <t> 文本")
            })

        // Reset clears the selected blank and loads the same passage again in INIT state; its
        // onAllT callback rebuilds the options through initAnswer.
        bindDebouncedClick(dataBinding.tvReset) {
            selectedIndex = -1
            dataBinding.tvRich.setContent(content = "爱因斯坦说：E=mc^2\nL_{腿} = \\frac{1}{4} x 身高^2 \n<ruby>害<rt>hai</rt></ruby>,<ruby>我<rt>wǒ</rt></ruby><ruby>爱<rt>aì</rt></ruby><ruby>你<rt>nǐ</rt></ruby> \n<blockquote>Last <t>Saturday</t>, I <b>received</b> an <t>exciting</t>[ignore/] invitation from my <t>best</t> friend, Lily, to her birthday party. I was over the moon as I <t>had</t> been looking forward to it <t>for</t> days.</blockquote>\ncouldn't<ruby>是<rt>shì</rt></ruby><ruby>过<rt>guò</rt></ruby><ruby>去<rt>qù</rt></ruby><ruby>时<rt>shí</rt></ruby><ruby>态<rt>tài</rt></ruby>，paly<ruby>是<rt>shì</rt></ruby><ruby>现<rt>xiàn</rt></ruby><ruby>在<rt>zài</rt></ruby><ruby>时<rt>shí</rt></ruby><ruby>态<rt>tài</rt></ruby>",
                state = state, interactive = true, preSpaceTag = true,
                onAllT = { tags ->
                    Log.d("AllT", "共有${tags.size}个t标签: $tags")
                    initAnswer(this, tags)
                }, onTSpanClick = { index ->
                    selectedIndex = index
                    Log.d("AssistantFragment", "选择第${index} 个 <t> 文本")
                })
        }

        // Checking is refused with a toast while any blank has no answer; with an empty answer
        // list it goes straight through.
        bindDebouncedClick(dataBinding.tvChecked) {
            for (answer in dataBinding.tvRich.userAnswers) {
                if (answer == null) {
                    showToast("请先完成做题")
                    return@bindDebouncedClick
                }
            }
            val richTextView = dataBinding.tvRich
            val correctAnswers = richTextView.correctAnswers
            val stateMap = richTextView.stateMap
            if (1 < correctAnswers.size) {
                stateMap[1] = Pair(RichTextView.TState.CHECKED, false)
            } else {
                stateMap.clear()
                for (index in 0 until correctAnswers.size) {
                    stateMap[index] = Pair(RichTextView.TState.CHECKED, false)
                }
            }
            // 更新文本显示
            richTextView.buildSpannableText()
        }

        // Analysis loads the same passage in ANALYSIS state, without the interactive and
        // preSpaceTag arguments passed elsewhere.
        bindDebouncedClick(dataBinding.tvAnalysis) {
            selectedIndex = -1
            dataBinding.tvRich.setContent(content = "爱因斯坦说：E=mc^2\nL_{腿} = \\frac{1}{4} x 身高^2 \n<ruby>害<rt>hai</rt></ruby>,<ruby>我<rt>wǒ</rt></ruby><ruby>爱<rt>aì</rt></ruby><ruby>你<rt>nǐ</rt></ruby> \n<blockquote>Last <t>Saturday</t>, I <b>received</b> an <t>exciting</t>[ignore/] invitation from my <t>best</t> friend, Lily, to her birthday party. I was over the moon as I <t>had</t> been looking forward to it <t>for</t> days.</blockquote>\ncouldn't<ruby>是<rt>shì</rt></ruby><ruby>过<rt>guò</rt></ruby><ruby>去<rt>qù</rt></ruby><ruby>时<rt>shí</rt></ruby><ruby>态<rt>tài</rt></ruby>，paly<ruby>是<rt>shì</rt></ruby><ruby>现<rt>xiàn</rt></ruby><ruby>在<rt>zài</rt></ruby><ruby>时<rt>shí</rt></ruby><ruby>态<rt>tài</rt></ruby>",
                state = RichTextView.TState.ANALYSIS,
                onAllT = { tags ->
                    Log.d("AllT", "共有${tags.size}个t标签: $tags")
                    initAnswer(this, tags)
                }, onTSpanClick = { index ->
                    selectedIndex = index
                    Log.d("AssistantFragment", "选择第${index} 个 <t> 文本")
                })
        }

        // 示例数据
        for (i in 1..5) {
            // Sample data: five items per side, built from the loop index.
            leftItems.add(MatchItem("L$i", "左边$i", "", null))
        }
        for (i in 1..5) {
            rightItems.add(MatchItem("R$i", "右边$i", "", null))
        }

        // 左右列表
        dataBinding.leftList.apply {
            // Each list's adapter reports item views to the overlay as anchors and sends clicks to
            // handleItemClick, tagged with this fragment's Side for that column.
            layoutManager = LinearLayoutManager(this@AssistantFragment.requireContext())
            adapter =
                MatchAdapter(
                    this@AssistantFragment.requireContext(),
                    leftItems,
                    MatchTopicFragment.Side.LEFT,
                    { id, v ->
                        dataBinding.overlay.putRightAnchor(v, id)
                    }) { item ->
                    handleItemClick(this@AssistantFragment, item, Side.LEFT)
                }
            // 清除旧装饰
            while (itemDecorationCount > 0) {
                // Removing old decorations first keeps the spacing from stacking if this setup
                // runs again on the same RecyclerView.
                removeItemDecorationAt(0)
            }
            addItemDecoration(GridSpacingDecoration(2, 10))
        }
        dataBinding.rightList.apply {
            layoutManager = LinearLayoutManager(this@AssistantFragment.requireContext())
            adapter = MatchAdapter(
                this@AssistantFragment.requireContext(),
                rightItems,
                MatchTopicFragment.Side.RIGHT,
                { id, v -> dataBinding.overlay.putLeftAnchor(v, id) }) { item ->
                handleItemClick(this@AssistantFragment, item, Side.RIGHT)
            }
            // 清除旧装饰
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(GridSpacingDecoration(2, 10))
        }

        // 两列布局完成后，重新计算每个元素的连线端点并重绘连线
        val updatePoints = {
            dataBinding.overlay.postConnections(
                dataBinding.leftList,
                leftItems,
                dataBinding.rightList,
                rightItems
            )
            dataBinding.overlay.setConnections(connections)
        }
        // Both lists register, so a layout pass of either one recomputes anchors from all items
        // and redraws the stored connections. This runs on every global layout, not only the
        // first.
        dataBinding.leftList.viewTreeObserver.addOnGlobalLayoutListener { updatePoints() }
        dataBinding.rightList.viewTreeObserver.addOnGlobalLayoutListener { updatePoints() }
    }

    /**
     * Marks which column a click came from; a pending LEFT pick supplies the left end of the new
     * connection.
     */
    enum class Side {
        LEFT, RIGHT
    }

    /**
     * Pending first pick of a link. selectedItem and selectedSide are set and cleared together and
     * are null when nothing is pending.
     */
    private var selectedItem: MatchItem? = null
    private var selectedSide: Side? = null

    /**
     * Backing lists shared with the adapters. Item state and connectedId are changed in place, and
     * refreshAdapters then redraws them.
     */
    private val leftItems = ArrayList<MatchItem>()
    private val rightItems = ArrayList<MatchItem>()
    /**
     * Drawn links, each stored once as a left id and a right id; removeConnection deletes entries
     * that match in either direction.
     */
    private val connections = ArrayList<MatchConnection>()

    // 指向当前已选择的哪一TSpan
    private var selectedIndex: Int = -1

    override fun initData() {
    }

    override fun initListener() {

    }

    /**
     * Full rebind of both lists, because one click can change states on either side.
     */
    private fun refreshAdapters() {
        dataBinding.leftList.adapter?.notifyDataSetChanged()
        dataBinding.rightList.adapter?.notifyDataSetChanged()
    }

    private fun removeConnection(mi: MatchItem) {
        // An item without a link returns at once.
        val oldConnId = mi.connectedId ?: return
        // The side is decided by whether this exact item belongs to the left list.
        val isLeft = leftItems.any { it === mi }
        val thisItems = if (isLeft) leftItems else rightItems
        val thatItems = if (isLeft) rightItems else leftItems

        // 解除两端条目的连接状态
        fun disconnectItem(
            oldConnId: String, mi: MatchItem, thatItems: ArrayList<MatchItem>,
            thisItems: ArrayList<MatchItem>
        ) {
            // Both ends are looked up by answer and reset to no link and NORMAL; an end that is
            // not found is skipped.
            val oldConn = thatItems.find { it.answer == oldConnId }
            val thisOne = thisItems.find { it.answer == mi.answer }
            thisOne?.connectedId = null
            oldConn?.connectedId = null
            thisOne?.state = ItemState.NORMAL
            oldConn?.state = ItemState.NORMAL
        }
        disconnectItem(oldConnId, mi, thatItems, thisItems)

        // 移除该条目与原连接端之间的连线（不论方向）
        fun disconnectConnections(
            mi: MatchItem,
            oldConnId: String,
            connections: ArrayList<MatchConnection>
        ) {
            // Either orientation matches. For example, a right item with answer X linked to Y
            // removes an entry whose leftId is Y and whose rightId is X.
            connections.removeAll { conn ->
                (conn.leftId == mi.answer && conn.rightId == oldConnId) ||
                    (conn.rightId == mi.answer && conn.leftId == oldConnId)
            }
        }

        disconnectConnections(mi, oldConnId, connections)
    }
}
