/*
 * Routes activity results, pull-to-refresh and tab setup for several screens through one callback
 * class, with mode choosing which screen a call serves. Beyond host and mode it keeps no state.
 * Each branch casts host to the one screen type it serves, then reads or calls that screen's view
 * model, binding or fields. Mode and host must match, because a mismatch only shows up when the
 * callback fires, as a ClassCastException from the cast.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.mirilor.android.cn.base.BaseBindingActivity;
import com.mirilor.android.cn.domain.vm.AccountViewModel;
import com.mirilor.ext.photopicker.ImagePicker;
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.intent.GetStudentList;
import app.intent.LoadBookshelf;
import app.intent.LoadDeceives;
import app.intent.TopicGroupIntent;

import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import util.NullChecks;

// 统一处理多种 Activity 结果回调与UI事件：
// - 基于 mode 分发不同逻辑：ActivityResult、SwipeRefresh、TabConfigurationStrategy
// - host 保存当前页面引用，回调触发时按页面分支处理

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult>, OnRefreshListener, TabConfigurationStrategy {

    /**
     * onActivityResult gives 0, 2, 4 and 6 their own screen and sends every other value, 1 and 3
     * included, to the recitation topic list; onRefresh gives 1 and 3 their own screen and sends
     * every other value to the student manager.
     */
    public final int mode;
    public final BaseBindingActivity host;

    public ActivityResultHandler(BaseBindingActivity host, int i) {
        this.mode = i;
        this.host = host;
    }

    /**
     * Most branches compare the result code with a screen-specific value and do nothing on a
     * mismatch, while modes 4 and 6 act on every result.
     */
    @Override
    public final void onActivityResult(ActivityResult obj) {

        switch (mode) {
            case 0:
                AccountManageActivity accountManageActivity = (AccountManageActivity) host;
                ActivityResult activityResult = (ActivityResult) obj;
                int i = AccountManageActivity.defaultResult;
                NullChecks.checkNotNullParameter("this$0", accountManageActivity);
                NullChecks.checkNotNullParameter("result", activityResult);
                // Any other result code leaves the phone text as it was.
                if (activityResult.getResultCode() == accountManageActivity.requestCode) {
                    AccountViewModel viewModel = accountManageActivity.getViewModel();
                    String str = viewModel.getPhone();

                    // 手机号中间四位打码
                    if (str == null || str.length() == 0 || str.length() < 7) {
                        // Reached for null, empty or under-7-character values: null is shown as an
                        // empty string and short values are shown unmasked, because index 3 to 7
                        // would not fit.
                        if (str == null) {
                            str = "";
                        }
                    } else {
                        // Characters 3 through 6 become asterisks, so 12345678901 is shown as
                        // 123****8901 and the length is unchanged.
                        str = StringsKt.replaceRange(str, 3, 7, "****").toString();
                    }
                    accountManageActivity.getBinding().tvUserPhone.setText(str);
                    return;
                }
                return;
            case 2:
                BookStudyActivity bookStudyActivity = (BookStudyActivity) host;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                NullChecks.checkNotNullParameter("result", activityResult2);
                // Result code 1001 is only logged, and no result from this launch changes any
                // state.
                if (activityResult2.getResultCode() == 1001) {
                    Log.e("BookStudyActivity", "激活回调");
                    return;
                }
                return;
            case 4:
                FeedbackActivity feedbackActivity = (FeedbackActivity) host;
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i3 = FeedbackActivity.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", feedbackActivity);
                NullChecks.checkNotNullParameter("it", activityResult3);
                // Every result reopens the picker whatever its code, and easyImagePicker must be
                // set before any result arrives or this branch ends in an exception.
                ImagePicker imagePicker = feedbackActivity.easyImagePicker;
                if (imagePicker != null) {
                    ImagePicker.pickImage(imagePicker);
                    return;
                } else {
                    NullChecks.throwUninitializedPropertyAccessException("easyImagePicker");
                    throw null;
                }
            case 6:
                PermissionManageActivity permissionManageActivity = (PermissionManageActivity) host;
                ActivityResult activityResult4 = (ActivityResult) obj;
                int i4 = PermissionManageActivity.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", permissionManageActivity);
                NullChecks.checkNotNullParameter("it", activityResult4);
                // Any result sets the views up again and then reloads the data, in that order.
                permissionManageActivity.initView();
                permissionManageActivity.initData();
                return;
            default:
                RecitationTopicListActivity recitationTopicListActivity = (RecitationTopicListActivity) host;
                ActivityResult activityResult5 = (ActivityResult) obj;
                int i5 = RecitationTopicListActivity.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", recitationTopicListActivity);
                NullChecks.checkNotNullParameter("result", activityResult5);
                // A matching code requests the same topic group again, rebuilt from the groupType,
                // subType, groupId and parentId the screen already holds.
                if (activityResult5.getResultCode() == recitationTopicListActivity.refreshResultCode) {
                    recitationTopicListActivity.getViewModel().sendUiIntent(new TopicGroupIntent(recitationTopicListActivity.groupType, recitationTopicListActivity.subType, recitationTopicListActivity.groupId, recitationTopicListActivity.parentId));
                    return;
                }
                return;
        }
    }

    /**
     * Ignores mode, so any handler used as a tab strategy needs an OrderListActivity host; tab i
     * takes entry i of tabTitles, which must cover every tab position.
     */
    @Override
    public final void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int i) {
        OrderListActivity orderListActivity = (OrderListActivity) host;
        NullChecks.checkNotNullParameter("this$0", orderListActivity);
        NullChecks.checkNotNullParameter("tab", tab);
        tab.setText((CharSequence) orderListActivity.tabTitles.get(i));
    }

    /**
     * Mode 1 puts the view model's page back to 1 before asking for the bookshelf, while mode 3
     * and every other value dispatch their load intent without touching any page.
     */
    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        switch (mode) {
            case 1:
                BookShelfActivity bookShelfActivity = (BookShelfActivity) host;
                int i = BookShelfActivity.INITIAL_PAGE;
                NullChecks.checkNotNullParameter("this$0", bookShelfActivity);
                NullChecks.checkNotNullParameter("it", refreshLayout);
                // page is set to 1 before LoadBookshelf is dispatched. Keep this order so the
                // dispatch sees the reset value.
                bookShelfActivity.getViewModel().setPage(1);
                bookShelfActivity.getViewModel().setPage(1);
                bookShelfActivity.dispatchIntent(LoadBookshelf.instance);
                return;
            case 3:
                DeviceManageActivity deviceManageActivity = (DeviceManageActivity) host;
                int i2 = DeviceManageActivity.INITIAL_PAGE;
                NullChecks.checkNotNullParameter("this$0", deviceManageActivity);
                NullChecks.checkNotNullParameter("it", refreshLayout);
                deviceManageActivity.dispatchIntent(LoadDeceives.instance);
                return;
            default:
                StudentManagerActivity studentManagerActivity = (StudentManagerActivity) host;
                int i3 = StudentManagerActivity.defaultIndex;
                NullChecks.checkNotNullParameter("this$0", studentManagerActivity);
                NullChecks.checkNotNullParameter("it", refreshLayout);
                studentManagerActivity.dispatchIntent(GetStudentList.INSTANCE);
                return;
        }
    }
}
