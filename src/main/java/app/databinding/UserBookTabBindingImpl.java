/*
 * Fills TabPagerBinding for a layout whose root, slot 0, is a ConstraintLayout. Five ids map to
 * slots 1 through 5, and all five are cast into the superclass: the avatar image, the user layout,
 * the HorizontalTabLayout, the name text and the ViewPager2. Construction clears the root's plain
 * tag, stores this binding under R.id.dataBinding and sets mDirtyFlags to 1 before calling i. c()
 * zeroes the flags and d() reports whether they are nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.HorizontalTabLayout;

public final class UserBookTabBindingImpl extends TabPagerBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 1 to 5 follow this order; the tab layout takes slot 1 because slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.tab_subject, 1);
        VIEWS_WITH_IDS.put(R.id.layout_user_kid, 2);
        VIEWS_WITH_IDS.put(R.id.img_user_avatar, 3);
        VIEWS_WITH_IDS.put(R.id.tv_user_name, 4);
        VIEWS_WITH_IDS.put(R.id.vp_user_book, 5);
    }

    public long mDirtyFlags = -1L;

    public UserBookTabBindingImpl(View _root, DataBindingComponent dataBindingComponent) {
        // 6 covers the root at 0 plus the five mapped ids.
        this(_root, dataBindingComponent, g(_root, 6, VIEWS_WITH_IDS));
    }

    private UserBookTabBindingImpl(View _root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Argument order is slots 3, 2, 1, 4, 5, following the superclass parameters rather than
        // slot numbers.
        super(dataBindingComponent, _root, (ImageView) bindings[3], (LinearLayout) bindings[2],
                (HorizontalTabLayout) bindings[1], (TextView) bindings[4], (ViewPager2) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
