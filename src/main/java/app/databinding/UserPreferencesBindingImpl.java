/*
 * Binds the user preferences screen to BaseContentBinding while keeping none of its views as
 * fields. The private constructor passes 0, the root and the component to the superclass, then
 * casts slots 1 to 4 to their widget types as locals. It clears slot 0's tag, stores this binding
 * on the root, sets dirtyFlags to 1 and calls i(); c() and d() clear and test the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.R;

public final class UserPreferencesBindingImpl extends BaseContentBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L; // initialize

    static {
        // Title, two grade texts and the pager map to slots 1 to 4, and slot 0 holds the
        // LinearLayout root, so g is asked for 5 slots.
        sViewsWithIds.put(R.id.tv_select_title, 1);
        sViewsWithIds.put(R.id.tv_user_grade, 2);
        sViewsWithIds.put(R.id.tv_select_grade, 3);
        sViewsWithIds.put(R.id.vp_user_preferences, 4);
    }

    public UserPreferencesBindingImpl(View _root, DataBindingComponent bindingComponent) {
        this(_root, bindingComponent, g(_root, 5, sViewsWithIds));
    }

    private UserPreferencesBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Unlike the other bindings here, no views go to the superclass; it receives 0, the root
        // and the component directly.
        super(0, _root, bindingComponent);
        // views without fields are still cast to check their types
        TextView tvSelectGrade = (TextView) bindings[3];
        TextView tvSelectTitle = (TextView) bindings[1];
        TextView tvUserGrade = (TextView) bindings[2];
        ViewPager2 vpUserPreferences = (ViewPager2) bindings[4];
        LinearLayout layoutUserPreferences = (LinearLayout) bindings[0];
        layoutUserPreferences.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty, so d() returns true until c() zeroes the flag.
            dirtyFlags = 1L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void h() {
    }
}
