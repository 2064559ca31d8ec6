/*
 * Binds the rolling banner layout: a FrameLayout in slot 0, a RollingViewPager and its
 * RollingViewPagerIndicator. The constructor reads the views out of the bindings array, clears the
 * slot 0 view's tag, stores itself on the root under R.id.dataBinding and marks itself dirty
 * before calling i.
 */
package com.obrotor.pdfview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.ext.banner.RollingViewPager;
import com.mirilor.ext.banner.RollingViewPagerIndicator;

public final class RollingBannerBinding extends ViewDataBinding {
    /**
     * Its entries fix where the constructor reads: R.id.viewPager maps to bindings[1] and
     * R.id.indicator to bindings[2], while slot 0 is cast to FrameLayout, so slots 0 to 2 are
     * read, matching the 3 passed to g.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RollingViewPagerIndicator indicator;
    public final RollingViewPager viewPager;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }

    public RollingBannerBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, g(root, 3, sViewsWithIds));
    }

    private RollingBannerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(0, root, bindingComponent);
        this.indicator = (RollingViewPagerIndicator) bindings[2];
        this.viewPager = (RollingViewPager) bindings[1];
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
