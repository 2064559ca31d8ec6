/*
 * Casts three views from a bindings array and passes them to GoodsItemBaseBinding; the root is a
 * ConstraintLayout. dirtyFlags is 1 after construction and is touched only under the object's
 * lock: d() reports it while it is nonzero, and c() sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RoundAngleImageView;

public final class GoodsItemBinding extends GoodsItemBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
      VIEW_IDS.put(R.id.img_good_cover, 1);
      VIEW_IDS.put(R.id.tv_good_name, 2);
      VIEW_IDS.put(R.id.tv_good_expire, 3);
  }

  public GoodsItemBinding(View _root, DataBindingComponent bindingComponent) {
    // The count 4 covers the root at slot 0 and the cover, name and expiry views at slots 1 to 3.
    this(_root, bindingComponent, androidx.databinding.ViewDataBinding.g(_root, 4, VIEW_IDS));
  }

  private GoodsItemBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Expiry (slot 3) is passed before name (slot 2) to match the base parameter order.
    super(bindingComponent, _root, (RoundAngleImageView) bindings[1], (TextView) bindings[3],
        (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
