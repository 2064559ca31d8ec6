/*
 * Holds a recitation row for RecitationTopicAdapter and drives its record button through start and
 * stop. onRecordButtonClick reads the button's current state, starts recording with an animation
 * sized from the topic's section times, or stops or resets it. The adapter's lastTapTime is shared
 * between the start and stop steps, so a stop that comes within 1500 ms of a start is refused.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.domain.model.TitleType;
import com.mirilor.android.cn.domain.model.WrittenLibData;
import com.mirilor.android.cn.widget.RecordButton;

import intrinsics.NullChecks;

import app.databinding.RecitationBinding;

public final class RecitationViewHolder extends RecyclerView.ViewHolder {

    public static final int STATIC_INIT;

    public final RecitationTopicAdapter adapter;

    public final RecitationBinding binding;

    static {
        STATIC_INIT = 0;
    }

    public RecitationViewHolder(RecitationTopicAdapter recitationTopicAdapter, RecitationBinding recitationBinding) {
        super(recitationBinding.f);
        this.adapter = recitationTopicAdapter;
        this.binding = recitationBinding;
    }

    /**
     * Static, with the topic, holder and adapter passed in explicitly. It does nothing at all when
     * the topic has no TitleType.
     */
    public static void onRecordButtonClick(WrittenLibData writtenLibData, RecitationViewHolder recitationViewHolder, RecitationTopicAdapter recitationTopicAdapter) {
        NullChecks.checkNotNullParameter("$lib", writtenLibData);
        NullChecks.checkNotNullParameter("this$0", recitationViewHolder);
        NullChecks.checkNotNullParameter("this$1", recitationTopicAdapter);
        TitleType titleType = writtenLibData.getTitleType();
        if (titleType != null) {
            float sectionBeginTime = titleType.getSectionBeginTime();
            float factor = 1000;
            // Section times are in seconds and are turned into milliseconds; for example 1.25
            // becomes 1250. The long cast truncates toward zero.
            long beginMs = (long) (sectionBeginTime * factor);
            long endMs = (long) (titleType.getSectionEndTime() * factor);
            RecitationBinding binding = recitationViewHolder.binding;
            RecordButton.State currentState = binding.btnRecord.getState();
            int ordinal = currentState.ordinal();
            TextView textView = binding.tvRecord;
            RecordButton recordButton = binding.btnRecord;
            // Branches on raw ordinal numbers of RecordButton.State, so the behaviour depends on
            // the enum's declaration order. Reordering its constants changes which branch runs.
            switch (ordinal) {
                case 3:
                    textView.setText("开始录音");
                    // State ordinal 3 always ends the recording and puts the label and button back
                    // to INIT.
                    recordButton.complete();
                    recordButton.setState(RecordButton.State.INIT);
                    break;
                case 1:
                    // Ignore stop requests that come too soon after recording started.
                    if (System.currentTimeMillis() - recitationTopicAdapter.lastTapTime < 1500L) {
                        // Example: recording started at time t and the tap comes at t+1200 ms, so
                        // 1200 < 1500 shows the toast and the button stays as it is. A tap at
                        // t+1600 ms reaches the stop steps below.
                        Toast.makeText(recitationTopicAdapter.context, "录音过短", 0).show();
                        break;
                    }
                    textView.setText("开始录音");
                    recordButton.setState(RecordButton.State.INIT);
                    recordButton.complete();
                    break;
                default:
                    {
                        // Stamped before the state change, so the next stop check measures from
                        // this start.
                        recitationTopicAdapter.lastTapTime = System.currentTimeMillis();
                        RecordButton.State state = RecordButton.State.RECORDING;
                        recordButton.setState(state);
                        // The adapter's record callback runs only for a topic with text, but the
                        // button enters RECORDING either way.
                        if (titleType.getText() != null) {
                            Log.e("ReadingRecitationActivity", "====================================录音");
                            recitationTopicAdapter.onRecordClick.invoke();
                        }
                        textView.setText("结束录音");
                        // The duration is three times the section length: a section from 2.0 to
                        // 5.5 s gives 5500 - 2000 = 3500 ms, so the animation lasts 10500 ms. Both
                        // bounds also go to RecitationRecordEndAction.
                        recordButton.setStateAnimated(3 * (endMs - beginMs), state,
                                new RecitationRecordEndAction(recitationViewHolder, recitationTopicAdapter, endMs, beginMs));
                        break;
                    }
            }
        }
    }
}
