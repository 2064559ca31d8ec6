/*
 * Supplies the concrete binding for that layout. The static table maps two view ids to array slots
 * 1 and 2, and the public constructor hands the result of g to the private one. The private
 * constructor casts each slot to its field type, clears the tag on slot 0 and stores itself on the
 * root. It then sets mDirtyFlags to 1 before calling i(), so d() answers true until c() resets the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class ApplyCancelBindingImpl extends ApplyCancelBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.btn_apply_cancel, 2);
    }

    public ApplyCancelBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 is one slot past the highest index in sViewsWithIds, which is 2.
        this(bindingComponent, root, g(root, 3, sViewsWithIds));
    }
    private ApplyCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
