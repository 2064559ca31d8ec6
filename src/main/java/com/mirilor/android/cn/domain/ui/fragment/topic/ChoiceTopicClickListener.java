/*
 * Handles clicks for a choice-question fragment, with the constructor's mode picking one of two
 * behaviours. Mode 0 runs the fragment's completion callback when one is set. Any other mode
 * toggles audio playback: it pulses the incentive image, flips the fragment's isAudioPlaying flag
 * and swaps the image resource. On start it posts the fragment's audioTitle to the sticky channel
 * "play_original"; on stop it posts 0 to "play_stop".
 */
package com.mirilor.android.cn.domain.ui.fragment.topic;

import android.view.View;
import android.widget.ImageView;

import app.databinding.ExerciseBaseBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.TitleType;
import com.mirilor.android.cn.domain.ui.adapter.TopicOptionAdapter;
import com.mirilor.android.cn.utils.StickyEventBus;
import com.mirilor.android.cn.utils.StickyLiveData;

import kotlin.jvm.functions.Function0;

import checks.NullChecks;

public final class ChoiceTopicClickListener implements View.OnClickListener {
    /**
     * Set at construction and read on every click: 0 means the completion callback, and any other
     * value means the audio toggle.
     */
    public final int mode;
    public final ChoiceTopicFragment fragment;

    public ChoiceTopicClickListener(ChoiceTopicFragment choiceTopicFragment, int mode) {
        this.mode = mode;
        this.fragment = choiceTopicFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int position = this.mode;
        ChoiceTopicFragment this$0 = this.fragment;
        switch (position) {
            case 0:
                int index = ChoiceTopicFragment.INVALID_INDEX;
                NullChecks.checkParameterNotNull("this$0", this$0);
                // A null callback is allowed, and the click then does nothing.
                Function0 callback = this$0.onCompleteCallback;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                int invalidIndex = ChoiceTopicFragment.INVALID_INDEX;
                NullChecks.checkParameterNotNull("this$0", this$0);
                ImageView imageView = ((ExerciseBaseBinding) this$0.getDataBinding()).incentiveImage;
                NullChecks.checkExpressionNotNull("ivPlayAudio", imageView);
                this$0.playPulseAnimation(imageView);
                // The flag holds the state before this click. False means playback starts here,
                // and true means it stops in the lines below.
                if (!this$0.isAudioPlaying) {
                    this$0.isAudioPlaying = true;
                    ((ExerciseBaseBinding) this$0.getDataBinding()).incentiveImage.setImageResource(R.mipmap.icon_auto_status_start);
                    StickyLiveData liveData = StickyEventBus.getStickyLiveData("play_original");
                    TitleType titleType = this$0.audioTitle;
                    // audioTitle must be set before a start click, because the checked value is
                    // posted as the item to play.
                    NullChecks.checkNotNull(titleType);
                    liveData.postValue(titleType);
                    TopicOptionAdapter topicOptionAdapter = this$0.optionsAdapter;
                    if (topicOptionAdapter == null) {
                        // Playback can only start once optionsAdapter is set. A null adapter ends
                        // the click with an error before the option list is reset.
                        NullChecks.throwUninitialized("optionsAdapter");
                        throw null;
                    }
                    // Starting playback resets the option list to mode 0 with no selected option
                    // (-1) before the adapter is redrawn.
                    topicOptionAdapter.mode = 0;
                    topicOptionAdapter.selectedIndex = -1;
                    topicOptionAdapter.notifyDataSetChanged();
                    return;
                }
                // A click while playing clears the flag, restores the play icon and posts 0 on the
                // stop channel.
                this$0.isAudioPlaying = false;
                ((ExerciseBaseBinding) this$0.getDataBinding()).incentiveImage.setImageResource(R.mipmap.icon_play_original);
                StickyEventBus.getStickyLiveData("play_stop").postValue(0);
                return;
        }
    }
}
