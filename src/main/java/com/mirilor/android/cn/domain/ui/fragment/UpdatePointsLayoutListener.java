/*
 * Calls a stored updatePoints function each time the observed view tree finishes a global layout
 * pass. Both kind branches make the same call, so kind does not change the outcome. The function
 * is passed in through the constructor, and this class only forwards to it.
 */
package com.mirilor.android.cn.domain.ui.fragment;

import android.view.ViewTreeObserver;

import checks.NullChecks;

import kotlin.jvm.functions.Function0;

public final class UpdatePointsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Function0 updatePoints;

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        Function0 function0 = this.updatePoints;
        switch (i) {
            case 0:
                int i2 = AssistantFragment.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("$updatePoints", function0);
                function0.invoke();
                return;
            default:
                int i3 = AssistantFragment.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("$updatePoints", function0);
                function0.invoke();
                return;
        }
    }

    public UpdatePointsLayoutListener(Function0 function0, int i) {
        this.kind = i;
        this.updatePoints = function0;
    }
}
