/*
 * Drives paging of the feedback list. Pulling down resets the view model's page to 1, and pulling
 * up advances it by one. Both then send the same FeedbackList intent so the view model loads that
 * page.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.mirilor.android.cn.domain.vm.FeedbackListViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.databinding.FeedbackListBaseBinding;
import app.intent.FeedbackList;
import intrinsics.NullChecks;

public final class FeedbackListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final FeedbackListActivity activity;

    public FeedbackListRefreshListener(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshlayout) {
//      上拉加载更多
        int defaultIndex = FeedbackListActivity.INITIAL_PAGE;
        FeedbackListActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        NullChecks.checkNotNullParameter("it", refreshlayout);
//      判断是否还有下一页
        FeedbackListViewModel viewModel = activity.getViewModel();
        // Loads more only when pages is non-zero and the current page is below it. For example,
        // page 2 of 3 requests page 3, while page 3 of 3, or pages 0, sends no request and marks
        // the footer as having no more data.
        if (viewModel.pages != 0 && viewModel.page < viewModel.pages) {
            FeedbackListViewModel viewModel2 = activity.getViewModel();
            viewModel2.page++;
            activity.getViewModel().sendUiIntent(FeedbackList.instance);
        } else {
//            停止加载更多，并显示没有更多数据的提示
            FeedbackListBaseBinding binding = (FeedbackListBaseBinding)activity.getBinding();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshlayout) {
//      下拉刷新，从第一页重新加载
        int defaultIndex = FeedbackListActivity.INITIAL_PAGE;
        FeedbackListActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        NullChecks.checkNotNullParameter("it", refreshlayout);
        // The page is reset before the intent is sent, so the load starts from the first page.
        activity.getViewModel().page = 1;
        activity.getViewModel().sendUiIntent(FeedbackList.instance);    }
}
