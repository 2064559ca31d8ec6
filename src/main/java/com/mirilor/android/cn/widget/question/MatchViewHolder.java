/*
 * Holds the binding for one match row and runs its click feedback: a quick shrink of the row,
 * after which the click is passed on. Rows that are already judged or showing the answer do not
 * react.
 */
package com.mirilor.android.cn.widget.question;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MatchQuestionBinding;

/**
 * 连线题选项 ViewHolder
 */
public final class MatchViewHolder extends RecyclerView.ViewHolder {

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
            return;
        }
        FrameLayout layoutItem = viewHolder.binding.layoutItem;
        // The handler is built before the animation so the end listener carries this click's item
        // and adapter.
        MatchAdapterViewHolderBinding onScaled = new MatchAdapterViewHolderBinding(adapter, item);
        // Both axes shrink together from full size to 90% over 50 ms.
        ObjectAnimator scaleDownX =
                ObjectAnimator.ofFloat(layoutItem, "scaleX",
                        1f, 0.9f);
        ObjectAnimator scaleDownY =
                ObjectAnimator.ofFloat(layoutItem, "scaleY",
                        1f, 0.9f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleDownX, scaleDownY);
        animatorSet.setDuration(50L);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The animator leaves the row at 0.9, so scale is reset before the click is handed
                // on. The handler therefore runs after the shrink rather than at the tap.
                // AnimatorSet also calls onAnimationEnd after a cancel, so the reset and handler
                // still run in that case.
                layoutItem.setScaleX(1f);
                layoutItem.setScaleY(1f);
                onScaled.invoke();
            }
        });
        animatorSet.start();
    }
}
