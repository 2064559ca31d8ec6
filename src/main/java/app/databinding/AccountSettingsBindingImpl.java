/*
 * Builds an AccountSettingsBinding from an inflated view tree. The public constructor obtains a
 * views array through g(root, 12, sViewsWithIds), and the private one casts array slots into the
 * base class fields, tags the root with this binding and marks it dirty before calling i().
 * dirtyFlags is the only mutable state: c() clears it, d() reports whether it is nonzero, and both
 * hold the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class AccountSettingsBindingImpl extends AccountSettingsBinding {

    /**
     * Filled once by the static block, this maps each view id to its slot in the bindings array.
     * Slot 0 has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, so d() already returns true before the constructor sets it to 1.
     */
    public long dirtyFlags = -1;

    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void h() {
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public AccountSettingsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 12 must exceed the highest slot read below, which is 11 (btn_logout).
        this(bindingComponent, root, g(root, 12, sViewsWithIds));
    }
    private AccountSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view at that slot has another type. For
        // example, R.id.btn_logout maps to 11, so bindings[11] must be a TextView and becomes
        // btnLogout.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // views with an id but no field of their own
        TextView btnCancelAccount = (TextView) bindings[9];
        TextView tvDeleteDesc = (TextView) bindings[10];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        i();
    }

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_user_member_id, 2);
        sViewsWithIds.put(R.id.tv_clip_id, 3);
        sViewsWithIds.put(R.id.layoutChangePhone, 4);
        sViewsWithIds.put(R.id.tv_user_phone, 5);
        sViewsWithIds.put(R.id.layout_bind_wechat, 6);
        sViewsWithIds.put(R.id.tv_user_wx, 7);
        sViewsWithIds.put(R.id.layout_cancel_account, 8);
        sViewsWithIds.put(R.id.btn_cancel_account, 9);
        sViewsWithIds.put(R.id.tv_delete_desc, 10);
        sViewsWithIds.put(R.id.btn_logout, 11);
    }

}
