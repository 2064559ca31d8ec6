/*
 * Maps layout resource ids to generated data-binding classes for three layouts. getDataBinder
 * turns a resource id into a local index through layoutIds, checks that the root view's tag names
 * the expected layout, and builds the matching binding. getLayoutId goes the other way, from a tag
 * string to a resource id. collectDependencies adds the base adapters mapper as a further mapper
 * in the list it returns.
 */
package com.obrotor.pdfview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.R;
import com.mirilor.ext.pdfview.ViewPager2Container;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.obrotor.pdfview.databinding.ItemPdfPageBinding;
import com.obrotor.pdfview.databinding.LayoutPdfViewerBinding;
import com.obrotor.pdfview.databinding.RollingBannerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each resource id to a local index from 1 to 3. SparseIntArray.get returns 0 for an
     * unknown id, and the callers take 0 to mean the layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);
    static {
        layoutIds.put(R.layout.item_pdf_page, 1);
        layoutIds.put(R.layout.layout_pdf_viewer, 2);
        layoutIds.put(R.layout.rolling_banner, 3);
    }

    @Override
    public List collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.layout_pdf_viewer gives 2, while an id not in the table gives 0
        // and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Each handled layout expects a tag such as "layout/item_pdf_page_0". A null tag
            // throws, and a tag for another layout throws IllegalArgumentException in its case.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/item_pdf_page_0".equals(tag)) {
                        return new ItemPdfPageBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_pdf_page is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/layout_pdf_viewer_0".equals(tag)) {
                        // Collects 2 views using LayoutPdfViewerBinding.viewIds; index 0 is taken
                        // as the container and index 1 as the pager.
                        Object[] views = ViewDataBinding.g(view, 2, LayoutPdfViewerBinding.viewIds);
                        ViewPager2Container container = (ViewPager2Container) views[0];
                        ViewPager2 pager = (ViewPager2) views[1];
                        LayoutPdfViewerBinding binding = new LayoutPdfViewerBinding(bindingComponent, view, container);
                        // dirtyFlags is set to all bits during construction. After the binding is
                        // stored on the view, it is narrowed to 1 inside the binding's own lock
                        // before binding.i() is called.
                        binding.dirtyFlags = -1L;
                        ((ViewPager2Container) binding.container).setTag(null);
                        // Attaches the binding to the root view under R.id.dataBinding before the
                        // flags change and before binding.i() runs.
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.i();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_pdf_viewer is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/rolling_banner_0".equals(tag)) {
                        return new RollingBannerBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for rolling_banner is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before any lookup. For a handled layout, a first view
        // without a tag throws; otherwise the method returns null.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that is not in the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class whose map is built when the class is first initialized, which happens on the
     * first call to getLayoutId.
     */
    private static class LayoutIdLookup {
        static final HashMap<String, Integer> keys = new HashMap<String, Integer>(3);

        static {
            // These keys must match the tag strings that getDataBinder checks, or a lookup in one
            // direction would not agree with the other.
            keys.put("layout/item_pdf_page_0", R.layout.item_pdf_page);
            keys.put("layout/layout_pdf_viewer_0", R.layout.layout_pdf_viewer);
            keys.put("layout/rolling_banner_0", R.layout.rolling_banner);
        }
    }
}
