/*
 * Casts entries of a bindings array, indexed by the slot VIEW_IDS gives each view ID, and passes
 * seven of them to AboutBaseBinding; slot 0 is the root LinearLayout. dirtyFlags is read and
 * written only under the object's lock: the constructor sets it to 1, d() returns true while it is
 * nonzero, and c() resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class AboutBinding extends AboutBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
      VIEW_IDS.put(R.id.img_back, 1);
      VIEW_IDS.put(R.id.layout_agreement, 2);
      VIEW_IDS.put(R.id.layout_privacy, 3);
      VIEW_IDS.put(R.id.layout_company_detail, 4);
      VIEW_IDS.put(R.id.layout_report, 5);
      VIEW_IDS.put(R.id.layout_connect_us, 6);
      VIEW_IDS.put(R.id.tv_user_member_id, 7);
      VIEW_IDS.put(R.id.tv_clip_qq, 8);
      VIEW_IDS.put(R.id.tv_app_version_name, 9);
  }

  public AboutBinding(View _root, DataBindingComponent bindingComponent) {
    // The count 10 is one more than the highest slot in VIEW_IDS, which is 9; slot 0 is read as
    // the root.
    this(_root, bindingComponent, androidx.databinding.ViewDataBinding.g(_root, 10, VIEW_IDS));
  }

  private AboutBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order, so slot 4 (company detail) is
    // passed before slot 3 (privacy).
    super(bindingComponent, _root, (ImageView) bindings[1], (LinearLayout) bindings[2],
        (LinearLayout) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[5],
        (TextView) bindings[9], (TextView) bindings[8]);
    LinearLayout layoutConnectUs = (LinearLayout) bindings[6];
    TextView tvUserMemberId = (TextView) bindings[7];
    ((LinearLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    // Runs only after the root tag is set and dirtyFlags holds 1.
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
