/*
 * Binds the change-phone layout, with the root in slot 0 and eleven id-mapped views in slots 1 to
 * 11. The private constructor casts all twelve slots and passes them to VerifyCodeBinding in that
 * constructor's parameter order. It then clears the tag of the inherited bottomLayout, stores
 * itself on the root under R.id.dataBinding, sets the dirty flag and calls i(). c() zeroes the
 * flags and d() reports whether any bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.CodeInputText;

public final class ChangePhoneBinding extends VerifyCodeBinding {

    /**
     * Keys are resource ids and values are slots read by the private constructor; for example,
     * R.id.centerPinEdit maps to 11, and bindings[11] is cast to CodeInputText.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.layout_old_phone, 2);
        sViewsWithIds.put(R.id.tv_old_phone, 3);
        sViewsWithIds.put(R.id.btn_old_get_code, 4);
        sViewsWithIds.put(R.id.layout_new_phone, 5);
        sViewsWithIds.put(R.id.et_new_phone, 6);
        sViewsWithIds.put(R.id.btn_new_get_code, 7);
        sViewsWithIds.put(R.id.layout_check_code, 8);
        sViewsWithIds.put(R.id.tv_temp_phone, 9);
        sViewsWithIds.put(R.id.tv_code_action, 10);
        sViewsWithIds.put(R.id.centerPinEdit, 11);
    }
    public long mDirtyFlags = -1L;

    public ChangePhoneBinding(View root, DataBindingComponent bindingComponent) {
        // 12 is slot 0 plus the eleven ids registered above, so it must grow with every new entry.
        this(root, bindingComponent, ViewDataBinding.g(root, 12, sViewsWithIds));
    }

    private ChangePhoneBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments are positional: slot 7 (R.id.btn_new_get_code) comes first and root slot 0 is
        // the ninth view, cast to LinearLayout. Several arguments share TextView or
        // LinearLayoutCompat, so a reordering still compiles but swaps views.
        super(bindingComponent, root, (TextView) bindings[7], (TextView) bindings[4],
                (CodeInputText) bindings[11], (EditText) bindings[6],
                (ImageView) bindings[1], (LinearLayoutCompat) bindings[8],
                (LinearLayoutCompat) bindings[5], (LinearLayoutCompat) bindings[2],
                (LinearLayout) bindings[0], (TextView) bindings[10],
                (TextView) bindings[3], (TextView) bindings[9]);
        this.bottomLayout.setTag(null);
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
