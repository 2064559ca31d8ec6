/*
 * Serves PReviewCatalogActivity both as the callback for an activity result and as the
 * pull-to-refresh listener. In both cases it requests the big topic list again through
 * BigTopicListIntent.
 */
package com.mirilor.android.cn.domain.ui.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import checks.NullChecks;
import app.intent.BigTopicListIntent;

public final class PReviewCatalogCallbacks implements ActivityResultCallback<ActivityResult>, OnRefreshListener {
    public final PReviewCatalogActivity activity;

    public PReviewCatalogCallbacks(PReviewCatalogActivity pReviewCatalogActivity) {
        this.activity = pReviewCatalogActivity;
    }

    /**
     * Reloads only when the returned result code equals the activity's reloadResultCode; any other
     * code leaves the list as it is.
     */
    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult result = obj;
        int noFieldPlaceholder = PReviewCatalogActivity.NO_FIELD_PLACEHOLDER;
        PReviewCatalogActivity this$0 = this.activity;
        NullChecks.checkNotNullParameter("this$0", this$0);
        NullChecks.checkNotNullParameter("result", result);
        if (result.getResultCode() == this$0.reloadResultCode) {
            this$0.dispatchIntent(BigTopicListIntent.INSTANCE);
        }
    }

    /**
     * Runs on every pull-to-refresh with no result-code check, so each refresh requests the list.
     */
    @Override
    public final void onRefresh(RefreshLayout it) {
        int noFieldPlaceholder = PReviewCatalogActivity.NO_FIELD_PLACEHOLDER;
        PReviewCatalogActivity this$0 = this.activity;
        NullChecks.checkNotNullParameter("this$0", this$0);
        NullChecks.checkNotNullParameter("it", it);
        // Refresh goes straight to the view model, while the result path above goes through the
        // activity's dispatchIntent.

        this$0.getViewModel().sendUiIntent(BigTopicListIntent.INSTANCE);
    }
}
