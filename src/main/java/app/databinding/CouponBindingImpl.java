package app.databinding;

import android.view.View;

import com.mirilor.android.cn.R;

public final class CouponBindingImpl extends InputBaseBinding  {

    public static final android.util.SparseIntArray sViewIdIndex = new android.util.SparseIntArray();
    static {
        sViewIdIndex.put(R.id.img_back, 1);
        sViewIdIndex.put(R.id.layout_edit_code, 2);
        sViewIdIndex.put(R.id.et_coupon_code, 3);
        sViewIdIndex.put(R.id.tv_confirm_code, 4);
        sViewIdIndex.put(R.id.layout_coupon_goods, 5);
        sViewIdIndex.put(R.id.tv_top, 6);
        sViewIdIndex.put(R.id.rv_coupon_goods, 7);
        sViewIdIndex.put(R.id.layout_active, 8);
        sViewIdIndex.put(R.id.tv_active_goods, 9);
    }

    public long mDirtyFlags = -1L;

    public CouponBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 10 is the highest slot (9) plus one for the root at slot 0. Adding an id means raising
        // it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.g(root, 10, sViewIdIndex));
    }
    // bindings holds the layout's views by the indices of sViewIdIndex; index 0 is the root view
    private CouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is cast to LinearLayout here, so the layout's root element must be one
        // or this throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // topLayout is read after super(...) returns, so the superclass constructor must have set
        // it by then, or this throws NullPointerException. Clearing the plain tag leaves the keyed
        // tag below untouched.
        topLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Set to 1 under the lock before i(), so d() reports dirty.
            mDirtyFlags = 1L;
        }
        i();
    }

    @Override
    public final void c() {
        synchronized (this) {
            // This shares the lock with d(), so the 64-bit store is atomic and visible.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            // Any nonzero value, including -1 from the initializer, counts as dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
    }
}
