/*
 * Lets ProfileFragment use one object for its activity-result callback and its refresh layout
 * listener. Both paths go through the fragment's view model rather than touching views directly.
 */
package com.mirilor.android.cn.domain.ui.fragment;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import checks.NullChecks;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.intent.ProfileMemberInfo;

/**
 * Handles both an activity result and pull-to-refresh. Each path reloads member info by sending
 * the shared ProfileMemberInfo instance.
 */
public final class ProfileRefreshListener implements ActivityResultCallback<ActivityResult>, OnRefreshListener {
    public final ProfileFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = ProfileFragment.DEFAULT_ZERO;
        ProfileFragment profileFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", profileFragment);
        NullChecks.checkNotNullParameter("result", activityResult);
        // Only result code 1001 triggers a reload. Any other code, including a cancelled result,
        // does nothing.
        if (activityResult.getResultCode() == 1001) {
            Log.e("ProfileFragment", "激活回调");
            profileFragment.getViewModel().sendUiIntent(ProfileMemberInfo.instance);
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        int i = ProfileFragment.DEFAULT_ZERO;
        ProfileFragment profileFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", profileFragment);
        NullChecks.checkNotNullParameter("it", refreshLayout);
        // Refresh reloads every time, with no condition, unlike the activity-result path.
        profileFragment.getViewModel().sendUiIntent(ProfileMemberInfo.instance);
    }

    public ProfileRefreshListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
