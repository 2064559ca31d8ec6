/*
 * Shows the user's feedback in a list with pull-to-refresh and load-more, both handled by
 * FeedbackListRefreshListener instances. initData creates the adapter before it dispatches
 * FeedbackList, so the first result always finds the adapter ready. For each FeedbackLoadedState,
 * render stops both indicators and reads the view model's page: page 1 replaces the rows, and any
 * other page appends the new batch to the end.
 */
package com.mirilor.android.cn.domain.ui.activity

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.vm.FeedbackListViewModel
import app.databinding.FeedbackListBaseBinding
import app.intent.FeedbackList
import app.intent.FeedbackLoadedState
import org.koin.core.component.inject

/**
 * @description:  我的反馈
 */
class FeedbackListActivity : BaseMviActivity<FeedbackListBaseBinding>() {
    private val feedbackViewModel: FeedbackListViewModel by inject()
    private lateinit var feedbackListAdapter: BookshelfAdapter

    override val viewModel: FeedbackListViewModel
        get() = feedbackViewModel

    override fun getLayoutId(): Int = R.layout.activity_my_feedback

    override fun initData() {
        // The adapter is set up here rather than in initView, so it exists before the first intent
        // goes out.
        feedbackListAdapter = BookshelfAdapter(this)
        binding.feedbackList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = feedbackListAdapter
        }
        dispatchIntent(FeedbackList.instance)
    }

    override fun initListener() {
        binding.backImage.setOnClickListener(ToolbarActionClickListener(this, 8))
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener(FeedbackListRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(FeedbackListRefreshListener(this))
    }

    override fun render(state: ViewState) {
        when (state) {
            is FeedbackLoadedState -> {
                // Both indicators are stopped on every result, whichever gesture started the load.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // page is read when the state arrives, so it must already name the page these
                // results belong to.
                val isFirstPage = viewModel.page == 1
                val feedbacks = state.feedbacks
                // The empty view follows the size of this batch alone.
                binding.layoutNoData.isVisible = feedbacks.isEmpty()
                feedbackListAdapter.items.run {
                    if (isFirstPage) {
                        clear()
                        addAll(feedbacks)
                        feedbackListAdapter.notifyDataSetChanged()
                    } else {
                        // 加载更多：追加到末尾并通知新增区间
                        val start = size
                        addAll(feedbacks)
                        // For example, with 10 rows shown and 5 arriving, start is 10 and rows 10
                        // to 14 are reported as inserted.
                        feedbackListAdapter.notifyItemRangeInserted(start, feedbacks.size)
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
