/*
 * Handles a permission request result according to action. 0 forwards to
 * FeedbackActivity.handlePermissionResult. 1, 2 and any other value show the same
 * microphone-access dialog on ReadingRecitationActivity, RecitationTopicListActivity or
 * TopicDetailActivity, and its confirm button goes through ShowSettingDialogListener. The param
 * value is never read, so the consumer behaves the same whatever it receives.
 */
package com.mirilor.android.cn.domain.ui.activity;

import java.util.List;
import java.util.function.Consumer;

import com.mirilor.android.cn.base.BaseMviActivity;
import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog;

/**
 * 权限申请结果回调
 */
public final class PermissionRequestConsumer implements Consumer {

    public final int action;
    public final BaseMviActivity activity;

    public PermissionRequestConsumer(BaseMviActivity activityArgument, int actionArgument) {
        action = actionArgument;
        activity = activityArgument;
    }

    @Override
    public final void accept(Object param) {
        int i = action;
        BaseMviActivity activity = this.activity;
        // activity is cast to the type each action expects; passing a different activity type
        // throws ClassCastException.
        switch (i) {
            case 0: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) activity;
                feedbackActivity.handlePermissionResult();
                return;
            }
            case 1: {
                ReadingRecitationActivity readingRecitationActivity = (ReadingRecitationActivity) activity;
                // Each microphone branch uses the same title, message and button texts; only the
                // owning activity differs.
                ConfirmDialog confirmDialog = new ConfirmDialog(readingRecitationActivity, "\"小书童\"想访问你的麦克风", "若不允许，将无法使用跟读评测、背诵录音等功能", "去设置", "取消", false, false, new ShowSettingDialogListener(readingRecitationActivity), null, null, 864);
                confirmDialog.show();
                return;
            }
            case 2: {
                RecitationTopicListActivity recitationTopicListActivity = (RecitationTopicListActivity) activity;
                ConfirmDialog confirmDialog2 = new ConfirmDialog(recitationTopicListActivity, "\"小书童\"想访问你的麦克风", "若不允许，将无法使用跟读评测、背诵录音等功能", "去设置", "取消", false, false, new ShowSettingDialogListener(recitationTopicListActivity), null, null, 864);
                confirmDialog2.show();
                return;
            }
            default: {
                TopicDetailActivity topicDetailActivity = (TopicDetailActivity) activity;
                ConfirmDialog confirmDialog3 = new ConfirmDialog(topicDetailActivity, "\"小书童\"想访问你的麦克风", "若不允许，将无法使用跟读评测、背诵录音等功能", "去设置", "取消", false, false, new ShowSettingDialogListener(topicDetailActivity)
, null, null, 864);
                confirmDialog3.show();
                return;
            }
        }
    }
}
