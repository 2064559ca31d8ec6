/*
 * Builds a RichTextItemBinding. The public constructor fetches a views array with g(root, 2,
 * sViewsWithIds). The private one casts slot 1 to the RichTextView field, clears the tag of the
 * LinearLayout at slot 0, stores itself on root under R.id.dataBinding and sets dirtyFlags to 1
 * before i(). c() sets the flags to 0, and d() is true while they are not.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class RichTextItemBindingImpl extends RichTextItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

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

    public RichTextItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, g(root, 2, sViewsWithIds));
    }
    private RichTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.mirilor.android.cn.widget.RichTextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        i();
    }

    static {
        // tv_lib_question is the only id with a slot.
        sViewsWithIds.put(R.id.tv_lib_question, 1);
    }

}
