/*
 * Consumer given to the record-audio permission request. It checks the received list is non-null
 * but otherwise ignores it. It then shows a ConfirmDialog about microphone access whose confirm
 * listener is a ShowSettingDialogListener for the fragment's activity.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic;

import java.util.List;
import java.util.function.Consumer;

import com.mirilor.android.cn.domain.ui.activity.ShowSettingDialogListener;
import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog;

import checks.NullChecks;

public final class RecordPermissionConsumer implements Consumer {
    public final ListenReadTopicFragment fragment;

    public RecordPermissionConsumer(ListenReadTopicFragment listenReadTopicFragment) {
        this.fragment = listenReadTopicFragment;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        List list = (List) obj;
        int defaultInt = ListenReadTopicFragment.DEFAULT_INT;
        ListenReadTopicFragment this$0 = this.fragment;
        NullChecks.checkParameterNotNull("this$0", this$0);
        NullChecks.checkParameterNotNull("it", list);
        // requireContext and requireActivity need the fragment to be attached when this runs.
        new ConfirmDialog(this$0.requireContext(), "\"书童\"想访问你的麦克风", "若不允许，将无法使用跟读评测、背诵录音等功能", "去设置", "取消", false, false, new ShowSettingDialogListener(this$0.requireActivity()), null, null, 864).show();
    }
}
