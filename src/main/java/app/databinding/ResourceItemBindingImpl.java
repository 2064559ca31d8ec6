/*
 * Binds a resource item layout to ResourceItemBinding. sViewIdIndex gives each view id a slot, and
 * the public constructor collects the views into an array by those slots. The private constructor
 * hands them to the superclass and tags the root. A dirty flag starts set and is cleared by c().
 */
package app.databinding;

import android.view.View;

import com.mirilor.android.cn.R;

public final class ResourceItemBindingImpl extends ResourceItemBinding  {

    /**
     * Slots run from 1 to 4 and slot 0 is kept for the root, so the 5 passed below is one more
     * than the number of ids.
     */
    public static final android.util.SparseIntArray sViewIdIndex = new android.util.SparseIntArray();
    static {
        sViewIdIndex.put(R.id.iv_resource_icon, 1);
        sViewIdIndex.put(R.id.tv_resource_name, 2);
        sViewIdIndex.put(R.id.tv_user_progress, 3);
        sViewIdIndex.put(R.id.iv_book_status, 4);
    }

    /**
     * Starts at -1 and is set to 1 by the constructor. d() reports pending work while it is
     * nonzero.
     */
    public long mDirtyFlags = -1L;

    public ResourceItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.g(root, 5, sViewIdIndex));
    }
    // bindings holds the layout's views by the indices of sViewIdIndex; index 0 is the root view
    private ResourceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 4 goes to
        // bookStatusImage and slot 1 goes to resourceIconImage. Both are ImageViews, so swapping
        // them would compile and run but bind the wrong views.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        // Storing this binding under R.id.dataBinding on the root links the view back to this
        // object.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        i();
    }

    @Override
    public final void c() {
        synchronized (this) {
            // Storing 0 makes d() return false until the flag is set again.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
    }
}
