/*
 * Binds a layout whose root is a LinearLayout holding one mapped TextView. The public constructor
 * builds a view array, and the private one reads slot 0 as the LinearLayout and slot 1 as the
 * TextView it hands to the base class. It then stores itself on the root view and leaves
 * mDirtyFlags nonzero, so d() returns true until c() zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class AnswerTagBinding extends AnswerTagBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static  {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        // The value 1 is the array slot the private constructor casts to TextView, so changing it
        // without changing bindings[1] there would cast the wrong entry.
        ids.put(R.id.tv_answer_tag, 1);
    }

    public AnswerTagBinding(View view, DataBindingComponent component) {
        this(view, component, androidx.databinding.ViewDataBinding.g(view, 2, sViewsWithIds));
    }

    private AnswerTagBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.i();
    }

    @Override
    public final void c() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public final void h() {
    }

}
