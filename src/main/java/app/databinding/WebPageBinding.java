/*
 * Binds a web page layout, with a LinearLayout root in slot 0 and back image, title,
 * NestedScrollView and MyWebView in slots 1 to 4. The private constructor passes slots 1, 2 and 4
 * to WebPageBaseBinding, so the web view comes after the scroll view's slot. It then clears the
 * root's tag, registers itself on the root, sets mDirtyFlags to 1 and calls i().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.MyWebView;

public final class WebPageBinding extends WebPageBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_page_title, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }
    public long mDirtyFlags = -1L;

    public WebPageBinding(View root, DataBindingComponent bindingComponent) {
        // 5 is slot 0 plus the four ids registered above.
        this(root, bindingComponent, ViewDataBinding.g(root, 5, sViewsWithIds));
    }

    private WebPageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2],
                (MyWebView) bindings[4]);
        // the scroll view has no field of its own but is still type-checked
        NestedScrollView scrollView = (NestedScrollView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // After the -1L field initializer this leaves only bit 0 set, so d() returns true
            // until c() writes 0.
            mDirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
    }

}
