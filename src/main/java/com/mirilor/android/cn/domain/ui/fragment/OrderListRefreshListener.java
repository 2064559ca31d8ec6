/*
 * Links the order list's pull-to-refresh and load-more gestures to OrderListViewModel. Refresh
 * resets the page to 1. Load-more moves to the next page only while pages remain. Both then send
 * an OrderList intent with the fragment's order type, and the view model loads whatever page it
 * currently holds.
 */
package com.mirilor.android.cn.domain.ui.fragment;

import com.mirilor.android.cn.domain.vm.OrderListViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import checks.NullChecks;

import app.databinding.OrderListFragmentBinding;

import app.intent.OrderList;

/**
 * Paging state lives in the view model. OrderList carries only the order type.
 */
public final class OrderListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final OrderListFragment fragment;

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        int i = OrderListFragment.DEFAULT_ORDER_TYPE;
        OrderListFragment orderListFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", orderListFragment);
        NullChecks.checkNotNullParameter("it", refreshLayout);
        OrderListViewModel viewModel = orderListFragment.getViewModel();
        int i2 = viewModel.getTotalPages();
        // A total of 0 counts as nothing to page through. Example: with 3 total pages, current
        // page 3 ends loading with no more data, while current page 2 advances to 3 and sends a
        // request.
        if (i2 == 0 || viewModel.getCurrentPage() >= i2) {
            ((OrderListFragmentBinding) orderListFragment.getDataBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // The page has to move before the intent is sent, because the view model reads the
            // page from its own state when it handles the request.
            viewModel.setCurrentPage(viewModel.getCurrentPage() + 1);
            orderListFragment.getViewModel().sendUiIntent(new OrderList(orderListFragment.getOrderType()));
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        int i = OrderListFragment.DEFAULT_ORDER_TYPE;
        OrderListFragment orderListFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", orderListFragment);
        NullChecks.checkNotNullParameter("it", refreshLayout);
        // The page is reset before sending, so a refresh after paging asks for the first page
        // again.
        orderListFragment.getViewModel().setCurrentPage(1);
        orderListFragment.getViewModel().sendUiIntent(new OrderList(orderListFragment.getOrderType()));
    }

    public OrderListRefreshListener(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }
}
