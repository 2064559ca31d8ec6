/*
 * Binds a loading view. The public constructor gets a three-slot array from g; the private one
 * passes the slot 2 text to SingleViewBinding and casts the slot 1 progress view to
 * CircleLoadingView. It then clears slot 0's tag, stores this binding on the root and sets
 * dirtyFlags to 1 before calling i(); c() zeroes the flags and d() tests them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.CircleLoadingView;

public final class LoadingBindingImpl extends SingleViewBinding {
    /**
     * Progress and text ids map to slots 1 and 2; slot 0 holds the LinearLayoutCompat, so g is
     * asked for 3 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L; // initialize

    static {
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.text, 2);
    }

    public LoadingBindingImpl(final View _root, final DataBindingComponent bindingComponent) {
        this(_root, bindingComponent, g(_root, 3, sViewsWithIds));
    }

    private LoadingBindingImpl(final View _root, final DataBindingComponent bindingComponent,
        final Object[] bindings) {
        // Only the text view goes to the superclass; the CircleLoadingView is not kept in any
        // field.
        super(bindingComponent, _root, (TextView)bindings[2]);
        // the progress view has no field; it is still cast to check its type
        final CircleLoadingView progress = (CircleLoadingView)bindings[1];
        final LinearLayoutCompat mboundView0 = (LinearLayoutCompat)bindings[0];
        mboundView0.setTag(null);
        // Keyed tag holding this binding, stored apart from the plain tag cleared on the line
        // above.
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Starts the binding dirty, so d() returns true until c() zeroes the flags.
            dirtyFlags = 1L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void c() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void h() {
    }
}
