/*
 * Binds an order list item whose root is a ConstraintLayout. The private constructor reads array
 * slots 0 to 13, casts the ones it needs to image, layout and text views, and passes them to
 * OrderItemBaseBinding in that class's parameter order. It then stores this binding on the root
 * view. Because the dirty flags start nonzero, d() reports pending work until c() resets them; h()
 * does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RoundAngleImageView;

public final class MemberOrderItemBinding extends OrderItemBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static  {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.img_order_cover, 1);
        sViewsWithIds.put(R.id.tv_order_name, 2);
        sViewsWithIds.put(R.id.tv_order_status, 3);
        sViewsWithIds.put(R.id.tv_order_type, 4);
        sViewsWithIds.put(R.id.tv_pay_type, 5);
        sViewsWithIds.put(R.id.tv_pay_countdown, 6);
        sViewsWithIds.put(R.id.tv_order_amount, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.layout_order_number, 9);
        sViewsWithIds.put(R.id.tv_order_number, 10);
        sViewsWithIds.put(R.id.layout_order_time, 11);
        sViewsWithIds.put(R.id.tv_pay_time, 12);
        sViewsWithIds.put(R.id.tv_confirm_pay, 13);
    }

    public MemberOrderItemBinding(View view, DataBindingComponent component) {
        // 14 is one more than the highest slot mapped above (13), which is the last index the
        // private constructor reads.
        this(view, component, androidx.databinding.ViewDataBinding.g(view, 14, sViewsWithIds));
    }

    private MemberOrderItemBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, slot 11
        // (layout_order_time) goes second as orderTimeLayout and slot 13 (tv_confirm_pay) third as
        // confirmPayText. Adding a view therefore needs matching edits to the id map, the count in
        // the public constructor and this list.
        super(component, view, (RoundAngleImageView)bindings[1], (LinearLayout)bindings[11], (TextView)bindings[13], (TextView)bindings[7], (TextView)bindings[2], (TextView)bindings[10], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[12], (TextView)bindings[5]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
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
