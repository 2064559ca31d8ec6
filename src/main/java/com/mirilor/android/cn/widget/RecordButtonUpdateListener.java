/*
 * Forwards each animation frame's value to RecordButton.setProgress; both mode branches do the
 * same.
 */
package com.mirilor.android.cn.widget;

import android.animation.ValueAnimator;

public final class RecordButtonUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;

    public final RecordButton button;

    public RecordButtonUpdateListener(RecordButton button, int mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case COUNTING_MODE: {
                // The animated value is cast to Float, so the animator must produce float values,
                // such as one built with ValueAnimator.ofFloat; other value types throw
                // ClassCastException here.
                button.setProgress((Float) animator.getAnimatedValue());
                break;
            }
            default: {
                button.setProgress((Float) animator.getAnimatedValue());
                break;
            }
        }
    }

    static final int COUNTING_MODE = 0;
}
