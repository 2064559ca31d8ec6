/*
 * Binds a page layout whose slot 0 is a FrameLayout, keeping no view fields: the constructor
 * clears that view's tag, stores itself on the root under R.id.dataBinding and sets the dirty flag
 * before calling i.
 */
package com.obrotor.pdfview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;

public final class ItemPdfPageBinding extends ViewDataBinding {
    /**
     * Starts at -1, but the constructor sets 1; c writes 0, and d treats any nonzero value as
     * dirty.
     */
    public long dirtyFlags = -1L;

    public ItemPdfPageBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, g(root, 1, null));
    }

    private ItemPdfPageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(0, root, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 1L;
        }
        i();
    }

    @Override
    public void c() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void h() {
    }
}
