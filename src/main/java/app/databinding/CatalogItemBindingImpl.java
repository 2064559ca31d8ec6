/*
 * Gives CatalogItemBinding a concrete form whose only state is dirtyFlags: c() sets it to 0 and
 * d() reports whether it is nonzero, both under the instance lock. The constructor hands all views
 * straight to the superclass by position, so the caller supplies them already found.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirilor.android.cn.R;

public final class CatalogItemBindingImpl
    extends CatalogItemBinding {
    /**
     * Maps the page number, sub-name and status icon ids to slots 1, 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Not assigned anywhere in this class, so it starts at Java's default 0 and d() returns false
     * until something sets it.
     */
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_page_number, 1);
        CatalogItemBindingImpl.sViewsWithIds.put(R.id.tv_catalog_sub_name, 2);
        CatalogItemBindingImpl.sViewsWithIds.put(R.id.iv_study_book_catalog_status, 3);
    }

    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void h() {
    }

    /**
     * The image view, layout and two text views must arrive in the superclass's parameter order,
     * since they are forwarded by position.
     */
    public CatalogItemBindingImpl(final Object o, final View view, final ImageView imageView,
        final ConstraintLayout constraintLayout, final TextView textView, final TextView textView2) {
        super(o, view, imageView, constraintLayout, textView, textView2);
    }
}
