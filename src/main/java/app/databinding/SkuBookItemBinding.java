/*
 * Binds a list item layout, with a ConstraintLayout root in slot 0 and six id-mapped views in
 * slots 1 to 6. The private constructor passes slots 1, 2, 4, 3, 5 and 6 to ListPanelBinding in
 * that order, so R.id.tv_book_amount (slot 4) comes before R.id.tv_book_name (slot 3). It then
 * clears the root's tag, registers itself on the root under R.id.dataBinding, sets mDirtyFlags to
 * 1 and calls i().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RoundShadowLinearLayout;

public final class SkuBookItemBinding extends ListPanelBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_sku_item, 1);
        sViewsWithIds.put(R.id.rv_sku_book_list, 2);
        sViewsWithIds.put(R.id.tv_book_name, 3);
        sViewsWithIds.put(R.id.tv_book_amount, 4);
        sViewsWithIds.put(R.id.tv_book_original_amount, 5);
        sViewsWithIds.put(R.id.tv_vip_promo_title, 6);
    }
    public long mDirtyFlags = -1L;

    public SkuBookItemBinding(View root, DataBindingComponent bindingComponent) {
        // 7 is slot 0 plus the six ids above.
        this(root, bindingComponent, ViewDataBinding.g(root, 7, sViewsWithIds));
    }

    private SkuBookItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 (R.id.layout_sku_item) must be a RoundShadowLinearLayout, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, (RoundShadowLinearLayout) bindings[1], (RecyclerView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        i();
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
