/*
 * Casts four views from a bindings array, at the slots VIEW_IDS assigns, and passes them to
 * ListRefreshBinding; the root is a LinearLayout. dirtyFlags is guarded by the object's lock: the
 * constructor sets it to 1, d() returns true while it is nonzero, and c() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DeceiveListBinding extends ListRefreshBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
      VIEW_IDS.put(R.id.img_back, 1);
      VIEW_IDS.put(R.id.srl_deceive_list, 2);
      VIEW_IDS.put(R.id.tv_no_data, 3);
      VIEW_IDS.put(R.id.rv_deceive_list, 4);
  }

  public DeceiveListBinding(View _root, DataBindingComponent bindingComponent) {
    // 5 is one more than the highest slot in VIEW_IDS, which is 4.
    this(_root, bindingComponent, androidx.databinding.ViewDataBinding.g(_root, 5, VIEW_IDS));
  }

  private DeceiveListBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots are passed in the order 1, 4, 2, 3: back image, list, refresh layout, then the no-data
    // text.
    super(bindingComponent, _root, (ImageView) bindings[1], (RecyclerView) bindings[4],
        (SmartRefreshLayout) bindings[2], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    // The root keeps this binding as a keyed tag, so it can be recovered with
    // getTag(R.id.dataBinding).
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
