/*
 * Fills RefreshListBinding for a layout whose root, slot 0, is a SmartRefreshLayout. The root goes
 * to the superclass as its refresh view and also has its plain tag cleared. Slot 2 (img_back) and
 * slot 3 (rv_member_benefit) are passed as well. Slot 1 (layout_coupon_code) is mapped but not
 * passed to the superclass. The flags follow the same cycle as the other bindings: 1 after
 * construction, 0 after c(), and d() true while they are nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MemberBenefitBindingImpl extends RefreshListBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.layout_coupon_code, 1);
        VIEWS_WITH_IDS.put(R.id.img_back, 2);
        VIEWS_WITH_IDS.put(R.id.rv_member_benefit, 3);
    }

    public long mDirtyFlags = -1L;

    public MemberBenefitBindingImpl(View _root, DataBindingComponent dataBindingComponent) {
        // 4 covers the root at 0 and the three mapped ids at 1 to 3.
        this(_root, dataBindingComponent, g(_root, 4, VIEWS_WITH_IDS));
    }

    private MemberBenefitBindingImpl(View _root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 0 is cast to SmartRefreshLayout twice, so the layout root must be that type or
        // construction throws.
        super(dataBindingComponent, _root, (ImageView) bindings[2], (RecyclerView) bindings[3],
                (SmartRefreshLayout) bindings[0]);
        ((SmartRefreshLayout) bindings[0]).setTag(null);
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
