/*
 * Fills BookItemBinding for a layout with a LinearLayout root. sViews maps img_book_cover to slot
 * 1 and tv_valid_day to slot 2, and the constructor casts those slots into the superclass. It then
 * tags the root with this binding and sets mDirtyFlags to 1 before calling i. c() zeroes the
 * flags, d() reports them as nonzero, and h() does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RoundAngleImageView;

public final class BookItemBindingImpl extends BookItemBinding  {

    public static final SparseIntArray sViews = new SparseIntArray();

    static {
        sViews.put(R.id.img_book_cover, 1);
        sViews.put(R.id.tv_valid_day, 2);
    }

    public long mDirtyFlags = -1L;

    public BookItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 3 slots: the root at 0 and the two mapped views at 1 and 2.
        this(root, bindingComponent, g(root, 3, sViews));
    }

    private BookItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RoundAngleImageView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Done after the casts, so a failed cast leaves the root without this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        i();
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

    @Override
    public final void h() {
    }
}
