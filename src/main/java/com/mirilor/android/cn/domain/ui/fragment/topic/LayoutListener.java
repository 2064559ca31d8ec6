/*
 * Global-layout listener that runs a stored action each time the view tree lays out. Both mode
 * values lead to the same call, so the mode only distinguishes instances. The action must be
 * non-null when a layout pass fires.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic;

import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

import checks.NullChecks;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set at construction, but it does not change what onGlobalLayout does.
     */
    public final int        mode;
    public final Function0 action;

    public LayoutListener(Function0 action, int mode) {
        this.mode   = mode;
        this.action = action;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int         mode       = this.mode;
        Function0 action    = this.action;
        switch (mode) {
            case 0:
                int noSelection = MatchTopicFragment.NO_SELECTION;
                NullChecks.checkParameterNotNull("$updatePoints", action);
                action.invoke();
                return;
            default:
                int emptySelection = MatchTopicFragment.NO_SELECTION;
                NullChecks.checkParameterNotNull("$updatePoints", action);
                action.invoke();
                return;
        }
    }
}
