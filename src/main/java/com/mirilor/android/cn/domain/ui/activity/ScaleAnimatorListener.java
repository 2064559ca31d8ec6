/*
 * Restores a view's scale when an animation ends by scaling the stored view back to 1.0 on both
 * axes over 150 milliseconds. All six branches of the type switch do the same thing, so the type
 * passed in does not change the behaviour.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import checks.NullChecks;

public final class ScaleAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final View view;

    /**
     * The view scaled back is this stored one, not one taken from the Animator.
     */
    public ScaleAnimatorListener(int i, View view) {
        this.type = i;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.type;
        View view = this.view;
        switch (i) {
            case 0:
                NullChecks.checkNotNullParameter("animation", animator);
                super.onAnimationEnd(animator);
                // view.animate() starts a separate property animation that this listener is not
                // attached to, so the listener does not fire again when the scale-back ends.
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                return;
            case 1:
                NullChecks.checkNotNullParameter("animation", animator);
                super.onAnimationEnd(animator);
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                return;
            case 2:
                NullChecks.checkNotNullParameter("animation", animator);
                super.onAnimationEnd(animator);
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                return;
            case 3:
                NullChecks.checkNotNullParameter("animation", animator);
                super.onAnimationEnd(animator);
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                return;
            case 4:
                NullChecks.checkNotNullParameter("animation", animator);
                super.onAnimationEnd(animator);
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                return;
            default:
                NullChecks.checkNotNullParameter("animation", animator);
                super.onAnimationEnd(animator);
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                return;
        }
    }
}
