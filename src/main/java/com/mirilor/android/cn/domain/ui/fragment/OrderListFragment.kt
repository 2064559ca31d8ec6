/*
 * Shows one tab of the order list through an MVI loop: initExtra sends the view model an OrderList
 * intent carrying orderType, and render draws each OrderListState that comes back. Pull-to-refresh
 * and load-more both go through OrderListRefreshListener, and each "fetchOrder" event sends the
 * intent again. Countdown timers kept in countDownTimers are cancelled when the view is torn down.
 */
package com.mirilor.android.cn.domain.ui.fragment

import android.os.CountDownTimer
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviFragment
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.ui.activity.BookshelfAdapter
import com.mirilor.android.cn.domain.vm.OrderListViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import app.databinding.OrderListFragmentBinding
import app.intent.OrderList
import app.intent.OrderListState
import org.koin.core.component.inject

/**
 * 订单-列表
 *
 */
class OrderListFragment :
    BaseMviFragment<OrderList, OrderListState, OrderListFragmentBinding>() {

    companion object {
        const val DEFAULT_ORDER_TYPE = 0
    }

    /**
     * view层状态
     */
    override fun render(state: ViewState) {
        when (state) {
            is OrderListState -> {
                // Both indicators are stopped on every state, because the same render handles
                // refresh and load-more results.
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                // A null list is treated as an empty page.
                val data = state.list ?: let {
                    arrayListOf()
                }
                // Page 1 means the shown list is replaced; any later page is appended.
                val isRefresh = getViewModel().currentPage == 1
                val tvNoData = (orderListAdapter.owner as OrderListFragment)
                    .dataBinding.tvNoData
                // Tracks only the page just loaded, not the whole list.
                tvNoData.isVisible = data.isEmpty()
                val adapterData = orderListAdapter.items
                if (isRefresh) {
                    adapterData.clear()
                    adapterData.addAll(data)
                    orderListAdapter.notifyDataSetChanged()
                } else {
                    // For example, with 10 rows shown and 10 more loaded, start is 10 and size is
                    // 10, so positions 10 through 19 are inserted.
                    val start = adapterData.size
                    adapterData.addAll(data)
                    val size = data.size
                    orderListAdapter.notifyItemRangeInserted(start, size)
                }
                // Unlike tvNoData, this checks the whole adapter, so it stays hidden while any row
                // is shown.
                dataBinding.layoutNoData.isVisible = orderListAdapter.itemCount == 0
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_list
    }

    override fun initExtra() {
        getViewModel().sendUiIntent(OrderList(orderType))
    }

    override fun initData() {
        // Each value posted under "fetchOrder" resends the intent for the current orderType;
        // observing with the fragment ties this to the fragment's lifecycle.
        StickyEventBus.getStickyLiveData<Boolean>("fetchOrder").observe(this) {
            initExtra()
        }
    }

    override fun initListener() {
        // render reads this lateinit adapter, so it must be set before any state arrives, or the
        // access throws UninitializedPropertyAccessException.
        orderListAdapter = BookshelfAdapter(this)
        dataBinding.run {
            orderList.layoutManager = LinearLayoutManager(requireContext())
            orderList.adapter = orderListAdapter
        }
    }

    override fun initView() {
        // Separate OrderListRefreshListener instances serve refresh and load-more.
        dataBinding.refreshLayout
            .setOnRefreshListener(OrderListRefreshListener(this))
        dataBinding.refreshLayout
            .setOnLoadMoreListener(OrderListRefreshListener(this))
    }

    private val orderListViewModel: OrderListViewModel by inject()

    override fun getViewModel(): OrderListViewModel {
        return orderListViewModel
    }

    /**
     * An arg_index of 1 gives order type 0; any other value gives 1, including a missing key (read
     * as 0) or no arguments at all.
     */
    val orderType: Int by lazy {
        when (arguments?.getInt("arg_index")) {
            1 -> 0
            else -> 1
        }
    }

    lateinit var orderListAdapter: BookshelfAdapter

    /**
     * Timers are keyed by Int, and every timer stored here is cancelled in onDestroyView.
     */
    @JvmField val countDownTimers = HashMap<Int, CountDownTimer>()

    override fun onDestroyView() {
        // Cancels the timers before super.onDestroyView, so none keeps running once this
        // fragment's view is destroyed.
        countDownTimers.forEach {
            it.value.cancel()
        }
        super.onDestroyView()
    }

}
