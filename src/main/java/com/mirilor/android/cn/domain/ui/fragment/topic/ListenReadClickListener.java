/*
 * Click handler for the listen-and-read fragment. Mode 0 invokes the fragment's completion
 * callback when it is set. Any other mode requests the RECORD_AUDIO permission. On a grant it
 * passes the record button to the fragment's record logic, and RecordPermissionConsumer and
 * EmptyPermissionConsumer are supplied as the other two outcomes.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic;

import android.view.View;

import com.mirilor.ext.permission.PermissionHelper;

import app.databinding.ReadingPracticeBinding;

import kotlin.jvm.functions.Function0;

import checks.NullChecks;

public final class ListenReadClickListener implements View.OnClickListener {
    public final int mode;
    public final ListenReadTopicFragment fragment;

    public ListenReadClickListener(ListenReadTopicFragment listenReadTopicFragment, int mode) {
        this.mode = mode;
        this.fragment = listenReadTopicFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int position = this.mode;
        ListenReadTopicFragment this$0 = this.fragment;
        switch (position) {
            case 0:
                int defaultInt = ListenReadTopicFragment.DEFAULT_INT;
                NullChecks.checkParameterNotNull("this$0", this$0);
                Function0 callback = this$0.getOnComplete();
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                int defaultValue = ListenReadTopicFragment.DEFAULT_INT;
                NullChecks.checkParameterNotNull("this$0", this$0);
                // The grant lambda reads the binding when it runs, not when the request is made,
                // so it uses whatever btnRecord the binding holds at that moment.
                PermissionHelper.requestPermission(
                    new PermissionHelper(this$0.requireActivity()),
                    "android.permission.RECORD_AUDIO",
                    () -> this$0.getRecordButtonLogic().invoke(((ReadingPracticeBinding) this$0.getDataBinding()).btnRecord),
                    new RecordPermissionConsumer(this$0),
                    new EmptyPermissionConsumer()
                );
                return;
        }
    }
}
