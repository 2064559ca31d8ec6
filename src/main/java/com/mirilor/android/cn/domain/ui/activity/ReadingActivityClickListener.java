/*
 * Handles clicks for ReadingRecitationActivity, and the constructor's type picks the action. Type
 * 0 sets result code 1004 and closes the activity. Any other type drives the record button through
 * a cycle: reading the button's current state, it either starts recording and evaluation, moves a
 * long enough recording into review, or ends review by showing the evaluation result. It reads and
 * writes the activity's startTime, hasEnded and evaluationResult, so what one press does depends
 * on what an earlier press stored.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.util.Log;
import android.view.View;

import app.databinding.RecitationBaseBinding;

import com.mirilor.android.cn.domain.model.EvaluationResult;
import com.mirilor.android.cn.domain.model.TitleType;
import com.mirilor.android.cn.domain.model.WrittenLibData;
import com.mirilor.android.cn.utils.StringUtils;
import com.mirilor.android.cn.widget.RecordButton;

import java.util.HashMap;

public final class ReadingActivityClickListener implements View.OnClickListener {
    /**
     * 0 selects the finish action; every other value selects the record-button cycle.
     */
    public final int type;
    public final ReadingRecitationActivity activity;

    public ReadingActivityClickListener(ReadingRecitationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ReadingRecitationActivity activity = this.activity;

        switch (i) {
            case 0: {
                int stable = ReadingRecitationActivity.stableFlag;
                // The result must be set before finish so that the caller receives 1004.
                activity.setResult(1004);
                activity.finish();
                return;
            }
            default: {
                int stable = ReadingRecitationActivity.stableFlag;
                // A null current topic skips all state handling and falls through to the hint
                // toast at the end.
                WrittenLibData currentData = activity.getCurrentLib();
                // stays null when no topic could be handled, which shows the hint below
                Object handled = null;
                if (currentData != null) {
                    TitleType titleType = currentData.getTitleType();
                    if (titleType != null) {
                        float sectionBeginTime = titleType.getSectionBeginTime();
                        float factor = 1000;
                        // Section times are seconds held as floats, and the cast truncates, so
                        // 1.2345 s becomes 1234 ms and 4.0 s becomes 4000 ms.
                        long beginMillis = (long) (sectionBeginTime * factor);
                        long endMillis = (long) (titleType.getSectionEndTime() * factor);
                        RecordButton.State currentState = ((RecitationBaseBinding) activity.getBinding()).btnRecord.getCurrentState();
                        int ordinal = currentState.ordinal();
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                        // dispatch on the record button's current state
                        switch (ordinal) {
                            // State ordinal 3 ends a review: playback stops, the button completes
                            // and hasEnded is set even when there is no evaluation result yet.
                            case 3: {
                                activity.stopPlayer();
                                ((RecitationBaseBinding) activity.getBinding()).tvRecordStatus.setText("\u7acb\u5373\u8ddf\u8bfb");
                                ((RecitationBaseBinding) activity.getBinding()).btnRecord.complete();
                                Log.e("ReadingRecitationActivity", "onEndAction " + activity.hasEnded + " ");
                                activity.hasEnded = true;
                                EvaluationResult evaluationResult = activity.evaluationResult;
                                if (evaluationResult != null) {
                                    WrittenLibData data = activity.getCurrentLib();
                                    TitleType currentTitle;
                                    String text;
                                    if (data != null && (currentTitle = data.getTitleType()) != null) {
                                        text = currentTitle.getText();
                                    } else {
                                        text = null;
                                    }
                                    // The title text passed on is null when the current topic or
                                    // its title type is null at this point.
                                    activity.showResult(text, evaluationResult);
                                    activity.playIncentiveSound(evaluationResult.getResult().getOverall(), EmptyReadingIncentiveAction.INSTANCE);
                                    // The own-recording row is toggled only at type 0. Its key is
                                    // "<id>_<type>", and the id is written as "null" when there
                                    // is no current data.
                                    if (activity.getType() == 0) {
                                        View layoutPlayMine = ((RecitationBaseBinding) activity.getBinding()).layoutPlayMine;
                                        HashMap recordedAudios = activity.getReadingLocalPaths();
                                        StringBuilder key = new StringBuilder();
                                        WrittenLibData keyData = activity.getCurrentLib();
                                        Object id = null;
                                        if (keyData != null) {
                                            id = keyData.getId();
                                        }
                                        // The row is VISIBLE (0) when a recording is stored under
                                        // the key, and GONE (8) otherwise; for id 42 at type 0 the
                                        // key is "42_0".
                                        layoutPlayMine.setVisibility(recordedAudios.containsKey(key.append(id).append('_')
                                                .append(activity.getType()).toString()) ? 0 : 8);
                                    }
                                    activity.getViewModel().setInitialized(false);
                                    // Only this path in state 3 marks the press handled, so
                                    // without an evaluation result the hint toast below also
                                    // shows.
                                    handled = unit;
                                }
                                break;
                            }
                            case 1: {
                                // Recordings shorter than 1500 ms are refused. A press 1.2 s after
                                // startTime shows a toast and returns before the hint check, and
                                // the button stays in its recording state.
                                if (System.currentTimeMillis() - activity.startTime < 1500L) {
                                    activity.showToast("\u5f55\u97f3\u8fc7\u77ed");
                                    return;
                                }
                                RecitationBaseBinding binding = (RecitationBaseBinding) activity.getBinding();
                                RecordButton.State state = RecordButton.State.REVIEWS;
                                ReadingRecordStopResetAction onStateChanged = new ReadingRecordStopResetAction(activity);
                                // Moves the button to REVIEWS over 3000 ms, passing a
                                // ReadingRecordStopResetAction built on the activity.
                                binding.btnRecord.setStateAnimated(3000L, state, onStateChanged);
                                handled = unit;
                                break;
                            }
                            // Any other state, including ordinals 0 and 2, starts a new recording.
                            default: {
                                activity.stopPlayer();
                                // The 1500 ms check in the recording state compares against this
                                // timestamp.
                                activity.startTime = System.currentTimeMillis();
                                ((RecitationBaseBinding) activity.getBinding()).btnRecord.setState(RecordButton.State.RECORDING);
                                String text = titleType.getText();
                                // Without title text no evaluation starts, but the button still
                                // records.
                                if (text != null) {
                                    Log.e("ReadingRecitationActivity",
                                            "====================================\u5f55\u97f3");
                                    activity.startEvaluation(titleType.getEvaluatingType(), StringUtils.tagsHandle(text));
                                }
                                ((RecitationBaseBinding) activity.getBinding()).tvRecordStatus.setText("\u5f55\u97f3");
                                RecordButton button = ((RecitationBaseBinding) activity.getBinding()).btnRecord;
                                // The recording limit is twice the section length in ms, so a
                                // section from 1.5 s to 4.0 s gives (4000 - 1500) * 2 = 5000.
                                button.startRecording((endMillis - beginMillis) * 2, false, new ReadingRecordTimeoutAction(activity));
                                handled = unit;
                                break;
                            }
                        }
                    }
                }
                // handled is still null when there is no current topic, when there is no title
                // type, or when a review ends without an evaluation result.
                if (handled == null) {
                    activity.showToast("\u8bf7\u5148\u9009\u62e9\u9898\u76ee");
                }
                return;
            }
        }
    }
}
