/*
 * Handles a tap on one option row of a TopicOptionAdapter, using the row position, option and
 * holder captured at bind time. Unless the adapter is in mode 1, a tap on a row other than the
 * selected one moves the selection there. It then redraws the old and new rows, reports the option
 * through onOptionClick, and plays a short scale-up on the row's audio icon if that icon is
 * visible.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.mirilor.android.cn.domain.model.OptionType;
import com.mirilor.android.cn.domain.ui.activity.ScaleAnimatorListener;

import app.databinding.TopicOptionBinding;

public final class OptionClickListener implements View.OnClickListener {
    private final TopicOptionAdapter adapter;
    private final int position;
    private final OptionType option;
    private final TopicOptionViewHolder holder;

    public OptionClickListener(TopicOptionAdapter adapter, int position, OptionType option, TopicOptionViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.option = option;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        TopicOptionAdapter adapter = this.adapter;
        z2.a.i("this$0", adapter);
        OptionType option = this.option;
        z2.a.i("$optionEntry", option);
        TopicOptionViewHolder holder = this.holder;
        z2.a.i("this$1", holder);
        // Mode 1 blocks selection entirely. Re-tapping the selected row is also ignored, so the
        // callback does not fire twice for the same option.
        if (adapter.mode != 1) {
            int previous = adapter.selectedIndex;
            int current = position;
            if (current != previous) {
                adapter.selectedIndex = current;
                adapter.selectedOption = option;
                // The old index was saved first so this redraws the previously selected row; the
                // next line redraws the new one.
                adapter.notifyItemChanged(previous);
                adapter.notifyItemChanged(adapter.selectedIndex);
                Log.e("tvTopicChecked", "点击");
                // Runs after selectedIndex and selectedOption are updated, so the callback sees
                // the new selection.
                adapter.onOptionClick.invoke(option);
                TopicOptionBinding binding = holder.binding;
                View audioView = binding.audioIcon;
                z2.a.h("ivTopicOptionAudio", audioView);
                // 0 is View.VISIBLE; a hidden audio icon gets no animation.
                if (audioView.getVisibility() == 0) {
                    ImageView audioIcon = binding.audioIcon;
                    z2.a.h("ivTopicOptionAudio", audioIcon);
                    // Both axes grow from 1.0 to 1.2 together over 150 ms. The
                    // ScaleAnimatorListener is built with tag 2 and the icon, and added just after
                    // start.
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(audioIcon, "scaleX", new float[]{1.0F, 1.2F});
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(audioIcon, "scaleY", new float[]{1.0F, 1.2F});
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setDuration(150L);
                    animatorSet.start();
                    animatorSet.addListener(new ScaleAnimatorListener(2, audioIcon));
                }
            }
        }
    }
}
