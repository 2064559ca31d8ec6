/*
 * Builds a binding whose six mapped views, one ImageView and five TextViews, are handed to
 * CardBaseBinding. The id table assigns slots 1 to 6, and the public constructor passes a
 * seven-slot request to g. The private constructor casts and forwards the views, clears the tag on
 * slot 0 and marks the binding dirty. d() and c() read and reset mDirtyFlags under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class DeceiveItemBindingImpl extends CardBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_deceive_icon, 1);
        sViewsWithIds.put(R.id.tv_deceive_name, 2);
        sViewsWithIds.put(R.id.tv_current_deceive, 3);
        sViewsWithIds.put(R.id.tv_deceive_model, 4);
        sViewsWithIds.put(R.id.tv_login_time, 5);
        sViewsWithIds.put(R.id.tv_deceive_delete, 6);
    }

    public DeceiveItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, g(root, 7, sViewsWithIds));
    }
    private DeceiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order 1, 3, 6, 4, 2, 5 to match CardBaseBinding's parameter list. The
        // five TextView arguments share a type, so swapping two of them still compiles but hands
        // over the wrong view.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public final void h() {
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
