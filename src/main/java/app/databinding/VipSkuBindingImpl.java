/*
 * Connects a VIP SKU item layout to ResultBaseBinding. Seven view ids get the slots 1 to 7, and
 * the views are collected into an eight-slot array by those slots and handed to the superclass.
 * The root is then tagged with this binding. A dirty flag starts at 1 and is cleared by c().
 */
package app.databinding;

import android.view.View;

import com.mirilor.android.cn.R;

public final class VipSkuBindingImpl extends ResultBaseBinding  {

    public static final android.util.SparseIntArray sViewIdIndex = new android.util.SparseIntArray();
    static {
        sViewIdIndex.put(R.id.layout_sku_item, 1);
        sViewIdIndex.put(R.id.tv_vip_name, 2);
        sViewIdIndex.put(R.id.tv_vip_amount, 3);
        sViewIdIndex.put(R.id.tv_vip_original_amount, 4);
        sViewIdIndex.put(R.id.tv_vip_day_price, 5);
        sViewIdIndex.put(R.id.tv_vip_promo_title, 6);
        sViewIdIndex.put(R.id.tv_vip_sku_tag, 7);
    }

    public long mDirtyFlags = -1L;

    public VipSkuBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 8 is the root slot plus the seven ids above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.g(root, 8, sViewIdIndex));
    }
    // bindings holds the layout's views by the indices of sViewIdIndex; index 0 is the root view
    private VipSkuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ResultBaseBinding's parameters, not the slots: slot 1, then 3, 5, 2,
        // 4, 6 and 7. Six of these are TextViews, so a swap compiles and runs but shows a name or
        // an amount in the wrong view. The root is cast to ConstraintLayout after this call, which
        // throws if the layout root has another type.
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Construction leaves the binding dirty, so d() returns true until c() runs.
            mDirtyFlags = 1L;
        }
        i();
    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value, including the initial -1, counts as dirty.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
    }
}
