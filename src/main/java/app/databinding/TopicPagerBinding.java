/*
 * Binds a FrameLayout-rooted layout whose one ViewPager2 sits in slot 1 and is passed to
 * PagerBinding. dirtyFlags is read and written under the object's lock: it is 1 after
 * construction, makes d() return true, and drops to 0 when c() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.R;

public final class TopicPagerBinding extends PagerBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
      VIEW_IDS.put(R.id.vp2_topic, 1);
  }

  public TopicPagerBinding(View _root, DataBindingComponent bindingComponent) {
    // The count 2 covers the root at slot 0 and the pager at slot 1.
    this(_root, bindingComponent, androidx.databinding.ViewDataBinding.g(_root, 2, VIEW_IDS));
  }

  private TopicPagerBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, _root, (ViewPager2) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    i();
  }

  @Override
  public final void c() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean d() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void h() {
  }
}
