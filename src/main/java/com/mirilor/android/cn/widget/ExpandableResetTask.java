/*
 * Runnable that clears the owning ExpandableLayout's animating flag when run; both mode branches
 * do the same thing, so mode does not change the outcome.
 */
package com.mirilor.android.cn.widget;

public final class ExpandableResetTask implements Runnable {

    public final int mode;

    public final ExpandableLayout layout;

    public ExpandableResetTask(ExpandableLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                z2.a.i("this$0", layout);
                layout.animating = false;
                return;
            default:
                z2.a.i("this$0", layout);
                layout.animating = false;
                return;
        }
    }
}
