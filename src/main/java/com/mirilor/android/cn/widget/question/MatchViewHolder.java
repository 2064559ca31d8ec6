package com.mirilor.android.cn.widget.question;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.i1_2;
import androidx.transition.n_2;

import app.databinding.MatchQuestionBinding;

/**
 * 连线题选项 ViewHolder
 */
public final class MatchViewHolder extends i1_2 {

    public final MatchQuestionBinding binding;
    public final MatchAdapter adapter;
    public static final int VIEW_TYPE = 0;

    public MatchViewHolder(MatchAdapter adapter, MatchQuestionBinding binding) {
        super(binding.f);
        this.adapter = adapter;
        this.binding = binding;
    }

    // 缩放动画
    public static void animateScale(
            MatchItem item,
            MatchViewHolder viewHolder,
            MatchAdapter adapter) {
        // 已判定状态禁止缩放
        if (item.state == ItemState.CORRECT ||
                item.state == ItemState.ERROR ||
                item.state == ItemState.ANSWER) {
            // Items in a judged state (CORRECT, ERROR, ANSWER) stop here, so neither the scale nor
            // its callback ever runs for them.
            return;
        }
        FrameLayout layoutItem = viewHolder.binding.layoutItem;
        MatchAdapter$ViewHolder$binding$1$1 onScaled = new MatchAdapter$ViewHolder$binding$1$1(adapter, item);
        ObjectAnimator scaleDownX =
                ObjectAnimator.ofFloat(layoutItem, "scaleX",
                        1f, 0.9f);
        ObjectAnimator scaleDownY =
                ObjectAnimator.ofFloat(layoutItem, "scaleY",
                        1f, 0.9f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleDownX, scaleDownY);
        // Both axes shrink from 1 to 0.9 together in 50 ms. layoutItem and the callback built
        // above are handed to the listener.
        animatorSet.setDuration(50L);
        animatorSet.addListener(new n_2(layoutItem, onScaled));
        animatorSet.start();
    }
}
