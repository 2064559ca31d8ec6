/*
 * Listens to an animator driving a RecordButton; when the animation ends it switches the button to
 * the DONE state and then runs the optional stop callback. Start, cancel and repeat events are
 * ignored, and mode selects between two branches that act the same.
 */
package com.mirilor.android.cn.widget;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class RecordButtonAnimatorListener implements Animator.AnimatorListener {

    public final Function0 callback;

    public final int mode;

    public final RecordButton button;

    public RecordButtonAnimatorListener(RecordButton button, Function0 onStop, int mode) {
        this.mode = mode;
        this.button = button;
        this.callback = onStop;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Function0 onStop;
        switch (mode) {
            case COUNTING_MODE: {
                // The state is set before the callback runs, so code in the callback already sees
                // DONE.
                button.setState(RecordButton.State.DONE);
                onStop = this.callback;
                // A null callback is allowed; the state change still happens.
                if (onStop != null) {
                    onStop.invoke();
                }
                break;
            }
            default: {
                button.setState(RecordButton.State.DONE);
                onStop = this.callback;
                if (onStop != null) {
                    onStop.invoke();
                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    /**
     * Nothing happens here; a cancelled Animator still goes on to call onAnimationEnd, so
     * cancelling also ends in DONE.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    static final int COUNTING_MODE = 0;
}
