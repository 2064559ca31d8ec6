/*
 * Binds the round image item layout. The root ConstraintLayout sits in slot 0, and the
 * RoundAngleImageView with id image_item sits in slot 1 and is handed to RoundImageItemBinding.
 * Construction tags the root with this binding and sets mDirtyFlags to 1. c() resets the flags to
 * 0, and d() returns true while they are nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RoundAngleImageView;

public final class BookImageItemBindingImpl extends RoundImageItemBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.image_item, 1);
    }

    public long mDirtyFlags = -1L;

    public BookImageItemBindingImpl(View _root, DataBindingComponent dataBindingComponent) {
        // 2 slots: the root at 0 and image_item at 1.
        this(_root, dataBindingComponent, g(_root, 2, VIEWS_WITH_IDS));
    }

    private BookImageItemBindingImpl(View _root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // The cast throws ClassCastException if the view in slot 1 is not a RoundAngleImageView.
        super(dataBindingComponent, _root, (RoundAngleImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        i();
    }

    @Override
    public final void h() {
    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

}
