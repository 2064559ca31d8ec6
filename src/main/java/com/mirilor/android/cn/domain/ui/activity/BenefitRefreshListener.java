/*
 * Drives paging for a BenefitActivity's refresh layout. Pull-to-refresh and load-more both change
 * currentPage on the activity's view model and then dispatch the same LoadMemberBenefits intent,
 * which carries no page of its own.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.mirilor.android.cn.domain.vm.BenefitViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.intent.LoadMemberBenefits;

import util.NullChecks;

/**
 * Pages are 1-based. Refresh resets currentPage to 1, and load more increments it before
 * dispatching LoadMemberBenefits.
 */
public final class BenefitRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final BenefitActivity activity;

    public BenefitRefreshListener(BenefitActivity benefitActivity) {
        this.activity = benefitActivity;
    }

    /**
     * Stops without dispatching when totalPages is 0 or currentPage has reached it. With
     * totalPages 3, page 2 becomes 3 and loads, while page 3 marks the list as having no more
     * data.
     */
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        int i = BenefitActivity.DEFAULT_INDEX;
        BenefitActivity benefitActivity = this.activity;
        NullChecks.checkNotNullParameter("this$0", benefitActivity);
        NullChecks.checkNotNullParameter("it", refreshLayout);
        BenefitViewModel viewModel = benefitActivity.getViewModel();
        if (viewModel.totalPages == 0 || viewModel.currentPage >= viewModel.totalPages) {
            benefitActivity.getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            benefitActivity.getViewModel().currentPage++;
            benefitActivity.dispatchIntent(LoadMemberBenefits.instance);
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        int i = BenefitActivity.DEFAULT_INDEX;
        BenefitActivity benefitActivity = this.activity;
        NullChecks.checkNotNullParameter("this$0", benefitActivity);
        NullChecks.checkNotNullParameter("it", refreshLayout);
        // Refresh does not check totalPages, so it dispatches even before any page count is known.
        benefitActivity.getViewModel().currentPage = 1;
        benefitActivity.dispatchIntent(LoadMemberBenefits.instance);
    }
}
