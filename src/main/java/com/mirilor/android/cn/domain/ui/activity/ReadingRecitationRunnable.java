/*
 * Runs one of two ReadingRecitationActivity actions chosen by type. Type 0 sets up and initializes
 * the evaluation engine, and any other value finishes the record button and returns it to its
 * initial state.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.mirilor.android.cn.domain.model.EvaluationResult;
import com.mirilor.android.cn.domain.provider.SingEngineManager;
import com.mirilor.android.cn.widget.RecordButton;

import checks.NullChecks;
import app.databinding.RecitationBaseBinding;
import kotlin.Unit;

public final class ReadingRecitationRunnable implements Runnable {
    public final int type;
    public final ReadingRecitationActivity activity;

    /**
     * The activity is taken first and the type second.
     */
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
                // Results reach the page on the UI thread: applied for read-along, appended for
                // recitation.
                new SingEngineManager(this$0, new ReadingRecitationEngineReadyAction(this$0), result -> {
                    // A null result is dropped. A non-null one is cast to EvaluationResult and
                    // handled by EvaluationResultRunnable with type 0 when the activity's type is
                    // TYPE_READING, and with type 1 otherwise.
                    if (result != null) {
                        this$0.runOnUiThread(new EvaluationResultRunnable(this$0, (EvaluationResult) result, this$0.getType() == ReadingRecitationActivity.TYPE_READING ? 0 : 1));
                    }
                    return Unit.INSTANCE;
                }).initEngine();

                return;
            default:
                int i2 = ReadingRecitationActivity.TYPE_READING;
                // complete() is called before the state reset, so the button's finishing step runs
                // first and INIT is the state it ends in.
                NullChecks.checkNotNullParameter("this$0", this$0);
                ((RecitationBaseBinding) this$0.getBinding()).recordButton.complete();
                ((RecitationBaseBinding) this$0.getBinding()).recordButton.setState(RecordButton.State.INIT);
                return;
        }
    }
}
