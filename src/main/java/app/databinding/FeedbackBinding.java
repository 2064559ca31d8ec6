/*
 * Casts nine views from a bindings array, at the slots VIEW_IDS assigns, and passes eight of them
 * to FeedbackBaseBinding; the root is a LinearLayout. dirtyFlags is read and written only inside
 * synchronized blocks: it is set to 1 at construction, tested by d() and cleared by c().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;

public final class FeedbackBinding extends FeedbackBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
      VIEW_IDS.put(R.id.img_back, 1);
      VIEW_IDS.put(R.id.tv_my_feedback, 2);
      VIEW_IDS.put(R.id.et_feedback_content, 3);
      VIEW_IDS.put(R.id.tv_content_count, 4);
      VIEW_IDS.put(R.id.tv2, 5);
      VIEW_IDS.put(R.id.rvImg, 6);
      VIEW_IDS.put(R.id.layout_upload_log, 7);
      VIEW_IDS.put(R.id.cb_upload_log, 8);
      VIEW_IDS.put(R.id.btn_summit_feedback, 9);
  }

  public FeedbackBinding(View _root, DataBindingComponent bindingComponent) {
    // The array count 10 covers slot 0 for the root plus slots 1 to 9.
    this(_root, bindingComponent, androidx.databinding.ViewDataBinding.g(_root, 10, VIEW_IDS));
  }

  private FeedbackBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots are taken in base parameter order, 9, 8, 3, 1, 7, 6, 4, 2, so the submit text comes
    // first and the my-feedback text last.
    super(bindingComponent, _root, (TextView) bindings[9], (ImageView) bindings[8],
        (EditText) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[7],
        (RecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
    TextView tv2 = (TextView) bindings[5];
    ((LinearLayout) bindings[0]).setTag(null);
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
