/*
 * Creates the concrete binding. sViewsWithIds maps img_head, mainViewPager and bottomView to slots
 * 1 to 3. The private constructor casts those slots into the base fields, clears the tag of the
 * FrameLayout in slot 0 and registers itself on the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class MainActivityBindingImpl extends MainActivityBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_head, 1);
        sViewsWithIds.put(R.id.mainViewPager, 2);
        sViewsWithIds.put(R.id.bottomView, 3);
    }

    public MainActivityBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 is one past the highest slot, which is 3.
        this(bindingComponent, root, g(root, 4, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.mirilor.android.cn.widget.BottomNavigationView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Keying the tag with R.id.dataBinding keeps it apart from the plain tag cleared just
        // above, so root.getTag(R.id.dataBinding) returns this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // i() runs only after the flag is 1 and the root tag is in place.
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
