/*
 * Collapses a FrameLayout by shrinking its layout height linearly from targetHeight toward zero as
 * the animation runs, requesting a new layout on each frame; on the final frame it hides the view
 * and records in the owning ExpandableLayout that it is no longer expanded.
 */
package com.mirilor.android.cn.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

public final class CollapseAnimation extends Animation {

    public final View view;

    public final ExpandableLayout layout;

    public final int targetHeight;

    public CollapseAnimation(FrameLayout view, ExpandableLayout layout, int targetHeight) {
        this.view = view;
        this.layout = layout;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        z2.a.i("t", t);
        // Exactly 1.0 marks the last frame; the height is not set to zero here, the view is made
        // GONE instead.
        if (interpolatedTime == 1.0f) {
            view.setVisibility(View.GONE);
            layout.expanded = false;
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // For targetHeight 200 at interpolatedTime 0.25: 200 - (int) 50.0 = 150 pixels.
            layoutParams.height = targetHeight - (int) (targetHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
