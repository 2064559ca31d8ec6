/*
 * Casts four views from a bindings array and passes the back image (slot 2) and the list (slot 4)
 * to TopicRecitationBaseBinding; the FrameLayout and text in slots 1 and 3 are cast only in the
 * constructor. dirtyFlags is set to 1 under the object's lock before i() runs, d() returns true
 * while it is nonzero, and c() resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;

public final class TopicRecitationBinding extends TopicRecitationBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
      VIEW_IDS.put(R.id.layout_topic_progress, 1);
      VIEW_IDS.put(R.id.img_back, 2);
      VIEW_IDS.put(R.id.tv_user_progress, 3);
      VIEW_IDS.put(R.id.rv_topic_recitation_list, 4);
  }

  public TopicRecitationBinding(View _root, DataBindingComponent bindingComponent) {
    // The count 5 covers root slot 0 plus slots 1 to 4.
    this(_root, bindingComponent, androidx.databinding.ViewDataBinding.g(_root, 5, VIEW_IDS));
  }

  private TopicRecitationBinding(View _root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, _root, (ImageView) bindings[2], (RecyclerView) bindings[4]);
    FrameLayout layoutTopicProgress = (FrameLayout) bindings[1];
    TextView tvUserProgress = (TextView) bindings[3];
    ((LinearLayout) bindings[0]).setTag(null);
    // Tagging the root lets the binding be recovered from the view alone.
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
