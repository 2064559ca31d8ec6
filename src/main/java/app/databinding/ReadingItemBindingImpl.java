/*
 * Creates a binding whose four mapped views, an ImageView, a TextView and two RichTextViews, are
 * passed to RichTextBaseBinding. The private constructor casts slots 1 to 4 from the result of g
 * and clears the ConstraintLayout tag in slot 0. It then stores itself on the root and starts with
 * mDirtyFlags at 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class ReadingItemBindingImpl extends RichTextBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reading_index, 1);
        sViewsWithIds.put(R.id.iv_reading_play, 2);
        sViewsWithIds.put(R.id.tv_reading_original, 3);
        sViewsWithIds.put(R.id.tv_reading_translate, 4);
    }

    public ReadingItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 5 is one past the highest slot, which is 4.
        this(bindingComponent, root, g(root, 5, sViewsWithIds));
    }
    private ReadingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go as 2, 1, 3, 4 to fit the base constructor. Slots 3 and 4 are both RichTextView,
        // so swapping them compiles but exchanges the tv_reading_original and tv_reading_translate
        // views.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.mirilor.android.cn.widget.RichTextView) bindings[3]
            , (com.mirilor.android.cn.widget.RichTextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
