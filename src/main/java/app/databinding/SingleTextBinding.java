/*
 * A single-text binding whose constructor only forwards its arguments; c() and d() clear and test
 * mDirtyFlags under the instance lock, and h() has an empty body.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding extends SingleTextBaseBinding {

    /**
     * With no initializer it starts at 0, so d() returns false until a bit is set.
     */
    public long mDirtyFlags;

    public SingleTextBinding(Object bindingComponent, View root, TextView title) {
        super(bindingComponent, root, title);
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
    }

}
