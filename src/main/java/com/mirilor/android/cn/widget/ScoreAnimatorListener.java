/*
 * Pushes a fixed target progress into a ScoreProgressView once its animator ends, so the view
 * settles on the exact value.
 */
package com.mirilor.android.cn.widget;

import android.animation.Animator;

/**
 * @Description 动画的监听，为了主动更新progress当动画执行完成时
 */
public final class ScoreAnimatorListener implements Animator.AnimatorListener {
    public final ScoreProgressView scoreView;
    public final double progress;
    
    public ScoreAnimatorListener(ScoreProgressView scoreView, double progress) {
        this.scoreView = scoreView;
        this.progress = progress;
    }
    
    @Override public void onAnimationCancel(Animator animation) {
    }
    
    /**
     * Android also calls this after cancel, so a cancelled animation still sets the target
     * progress.
     */
    @Override public void onAnimationEnd(Animator animation) {
        scoreView.setProgress(progress);
    }
    
    @Override public void onAnimationRepeat(Animator animation) {
    }
    
    @Override public void onAnimationStart(Animator animation) {
    }
}
