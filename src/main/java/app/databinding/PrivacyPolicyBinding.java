/*
 * Binds the privacy layout, with a FrameLayout root in slot 0 and five id-mapped views in slots 1
 * to 5. The private constructor passes slots 1, 2, 5, 4 and 3 to PrivacyBaseBinding. So tvExit
 * gets slot 5 (R.id.tvExit), tvPrivacyConfirm gets slot 4 and thirdText gets slot 3. It then
 * clears the root's tag, registers itself on the root, sets mDirtyFlags to 1 and calls i().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;

public final class PrivacyPolicyBinding extends PrivacyBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_splash, 1);
        sViewsWithIds.put(R.id.layout_app_agreement, 2);
        sViewsWithIds.put(R.id.webViewPrivacy, 3);
        sViewsWithIds.put(R.id.tvPrivacyConfirm, 4);
        sViewsWithIds.put(R.id.tvExit, 5);
    }
    public long mDirtyFlags = -1L;

    public PrivacyPolicyBinding(View root, DataBindingComponent bindingComponent) {
        // 6 is the root slot plus the five ids above.
        this(root, bindingComponent, ViewDataBinding.g(root, 6, sViewsWithIds));
    }

    private PrivacyPolicyBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ConstraintLayout) bindings[2],
                (TextView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public final void c() {
        // Clears every bit, so d() returns false until a bit is set again.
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
