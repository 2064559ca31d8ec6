/*
 * Holds the pdf viewer's ViewPager2Container, which the caller passes in rather than it being read
 * from a bindings array; viewIds records R.id.viewPager at slot 1.
 */
package com.obrotor.pdfview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.ext.pdfview.ViewPager2Container;

/**
 * Built by the pdfview mapper, which maps the views and tags the root itself.
 */
public final class LayoutPdfViewerBinding extends ViewDataBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ViewPager2Container container;
    /**
     * With no initializer it starts at 0, so d reports false; in this class only c writes it, and
     * only with 0.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.viewPager, 1);
    }

    public LayoutPdfViewerBinding(Object bindingComponent, View root, ViewPager2Container container) {
        super(0, root, bindingComponent);
        this.container = container;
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
