package com.mirilor.android.cn.domain.ui.activity;

import com.mirilor.android.cn.domain.provider.SingEngineManager;
import com.mirilor.android.cn.widget.RecordButton;

import checks.NullChecks;
import app.databinding.RecitationBaseBinding;

/**
 * Type 0 starts the speech engine. Any other value finishes the recording and resets the button.
 */
public final class ReadingRecitationRunnable implements Runnable {
    public final int type;
    public final ReadingRecitationActivity activity;

    public ReadingRecitationRunnable(ReadingRecitationActivity readingRecitationActivity, int i) {
        this.type = i;
        this.activity = readingRecitationActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        ReadingRecitationActivity this$0 = this.activity;
        switch (i) {
            case 0:
                int i_2 = ReadingRecitationActivity.TYPE_READING;
                NullChecks.checkNotNullParameter("this$0", this$0);
                // Both ReadingRecitationActivity$requestPermission callbacks are handed to
                // SingEngineManager before initEngine runs.
                new SingEngineManager(this$0, new ReadingRecitationActivity$requestPermission$1$1(this$0), new ReadingRecitationActivity$requestPermission$1$2(this$0)).initEngine();
                return;
            default:
                // The button is completed first, then put back to INIT.
                int i2 = ReadingRecitationActivity.TYPE_READING;
                NullChecks.checkNotNullParameter("this$0", this$0);
                ((RecitationBaseBinding) this$0.getBinding()).recordButton.complete();
                ((RecitationBaseBinding) this$0.getBinding()).recordButton.setState(RecordButton.State.INIT);
                return;
        }
    }
}
