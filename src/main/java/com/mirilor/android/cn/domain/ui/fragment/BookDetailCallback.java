/*
 * Turns activity results and pull-to-refresh into reloads of a BookDetailFragment. The same class
 * backs two result registrations, told apart by kind. Each reloads book data only when the
 * returned result code matches the code tied to its kind, and ignores any other code. The refresh
 * path calls initExtra whatever the kind.
 */
package com.mirilor.android.cn.domain.ui.fragment;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import checks.NullChecks;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class BookDetailCallback implements OnRefreshListener, ActivityResultCallback<ActivityResult> {
    public final BookDetailFragment fragment;
    /**
     * 1 makes the callback wait for result code 1001. Any other value makes it wait for 1002.
     */
    public final int kind;

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int i = this.kind;
        BookDetailFragment bookDetailFragment = this.fragment;
        // Example: kind 1 receiving code 1002 returns without reloading, while kind 0 receiving
        // 1002 calls loadBookData.
        switch (i) {
            case 1:
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = BookDetailFragment.NO_RESULT_CODE;
                NullChecks.checkNotNullParameter("this$0", bookDetailFragment);
                NullChecks.checkNotNullParameter("result", activityResult);
                if (activityResult.getResultCode() == 1001) {
                    Log.e("BookDetailFragment", "激活回调");
                    bookDetailFragment.loadBookData();
                    return;
                }
                return;
            default:
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i3 = BookDetailFragment.NO_RESULT_CODE;
                NullChecks.checkNotNullParameter("this$0", bookDetailFragment);
                NullChecks.checkNotNullParameter("result", activityResult2);
                if (activityResult2.getResultCode() == 1002) {
                    Log.e("BookDetailFragment", "学习回调");
                    bookDetailFragment.loadBookData();
                    return;
                }
                return;
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        int i = BookDetailFragment.NO_RESULT_CODE;
        BookDetailFragment bookDetailFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", bookDetailFragment);
        NullChecks.checkNotNullParameter("it", refreshLayout);
        // Pull-to-refresh goes through initExtra rather than loadBookData, so it does whatever
        // setup that method does before loading.
        bookDetailFragment.initExtra();
    }

    public BookDetailCallback(BookDetailFragment bookDetailFragment, int i) {
        this.kind = i;
        this.fragment = bookDetailFragment;
    }
}
