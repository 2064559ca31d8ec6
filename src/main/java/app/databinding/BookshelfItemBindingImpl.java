/*
 * Looks up the cover, name and delete views by id and passes them to BookshelfItemBinding, then
 * keeps one flag that construction sets to 1, c() clears and d() reads. After the superclass call,
 * the private constructor clears slot 0's plain tag, tags the root with this binding and ends with
 * i().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RoundAngleImageView;
import com.mirilor.android.cn.widget.RoundLinearLayout;

public final class BookshelfItemBindingImpl extends BookshelfItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_book_cover,1);
        sViewsWithIds.put(R.id.tv_book_name,2);
        sViewsWithIds.put(R.id.layout_book_delete,3);
    }

    public long mDirtyFlags = -1L;

    public BookshelfItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count 4 covers slot 0 plus the three mapped ids, matching the indexes 0 to 3 that
        // the private constructor reads.
        this(bindingComponent, root, g(root, 4, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private BookshelfItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((RoundAngleImageView) bindings[1]),
                ((RoundLinearLayout) bindings[3]),
                ((TextView) bindings[2]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Locked like c() and d(), so those methods see this write from any thread; the value 1
        // keeps d() true until c() runs.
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
            return mDirtyFlags != 0L;
        }
    }
}
