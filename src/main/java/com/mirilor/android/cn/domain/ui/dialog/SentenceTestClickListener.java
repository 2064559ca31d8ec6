/*
 * Handles the sentence-test popup's controls by type. Type 0 drives the record button through
 * start, stop and completion; types 1 and 2 zoom the tapped view and then report a status of -1 or
 * a dismissal. Any other type turns auto play off, finishes and hides the popup. Recording uses
 * the current sentence's section times multiplied by 1000, and the host's elapsedTime holds the
 * moment recording began.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.mirilor.android.cn.domain.model.Sentence;
import com.mirilor.android.cn.widget.RecordButton;

import kotlin.jvm.functions.Function0;

import app.databinding.RecordBinding;

public final class SentenceTestClickListener implements View.OnClickListener {
    public final SentenceTestPopup host;
    public final int type;

    public SentenceTestClickListener(SentenceTestPopup sentenceTestPop, int type) {
        this.type = type;
        this.host = sentenceTestPop;
    }

    @Override
    public final void onClick(View view) {
        SentenceTestPopup host = this.host;
        switch (type) {
            case 0:
                z2.a.i("this$0", host);
                Sentence sentence = host.currentSentence;
                // With no sentence loaded, taps on the record button are ignored.
                if (sentence != null) {
                    // For example, a section from 2.5 to 4.0 gives 2500 and 4000, so
                    // startRecording below gets a limit of 3000; the long cast drops any fraction.
                    long startMillis = (long) (sentence.getSectionBeginTime() * 1000);
                    long endMillis = (long) (sentence.getSectionEndTime() * 1000);
                    RecordBinding recordBinding = (RecordBinding) host.binding;
                    // The case is chosen by enum ordinal, so reordering RecordButton.State
                    // constants changes which case runs: ordinal 3 completes, 1 stops, and all
                    // others start.
                    int state = recordBinding.recordButton.getState().ordinal();
                    TextView hintText = recordBinding.hintText;
                    RecordButton recordButton = recordBinding.recordButton;
                    Function0 onRecordEnd = host.onRecordEnd;
                    switch (state) {
                        case 3:
                            recordButton.complete();
                            hintText.setText("立即跟读");
                            onRecordEnd.invoke();
                            recordButton.setState(RecordButton.State.INIT);
                            break;
                        case 1:
                            // Ignore taps within 1.5 seconds of starting the recording.
                            if (System.currentTimeMillis() - host.elapsedTime < 1500L) {
                                break;
                            }
                            // Once the 1.5 s guard has passed, the tap ends the recording through
                            // onRecordEnd without changing the button state here.
                            onRecordEnd.invoke();
                            break;
                        default:
                            // The time is stamped before recording starts, so the ordinal 1 guard
                            // measures from this tap.
                            host.elapsedTime = System.currentTimeMillis();
                            recordButton.setState(RecordButton.State.RECORDING);
                            host.onRecordStart.invoke();
                            View layoutPlayOriginal = recordBinding.layoutPlayOriginal;
                            z2.a.h("layoutPlayOriginal", layoutPlayOriginal);
                            // 8 is View.GONE; both playback controls are hidden while recording.
                            layoutPlayOriginal.setVisibility(8);
                            View layoutPlayMine = recordBinding.layoutPlayMine;
                            z2.a.h("layoutPlayMine", layoutPlayMine);
                            layoutPlayMine.setVisibility(8);
                            hintText.setText("录音");
                            // Allow twice the sentence length for recording.
                            recordButton.startRecording((endMillis - startMillis) * 2, false, new SentenceTestPopInitView4Record(host));
                            break;
                    }
                }
                return;
            case 1:
                z2.a.i("this$0", host);
                z2.a.f(view);
                SentenceTestPopup.zoomView(view);
                // -1 is the status value this control reports to onStatusChange.
                Integer valueOf = -1;
                host.onStatusChange.invoke(valueOf);
                return;
            case 2:
                z2.a.i("this$0", host);
                z2.a.f(view);
                SentenceTestPopup.zoomView(view);
                host.onDismiss.invoke();
                return;
            default:
                z2.a.i("this$0", host);
                // Auto play is cleared before onFinish runs and before the popup hides.
                host.viewModel.setAutoPlay(false);
                host.onFinish.invoke();
                host.hideWithAnimation();
                return;
        }
    }
}
