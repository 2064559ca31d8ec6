/*
 * Casts seven views from a bindings array, rooted at a NestedScrollView, and passes all seven to
 * DrawerTopicBinding, including two RichTextViews, a WrapContentRecyclerView and an option
 * RecyclerView. dirtyFlags is guarded by the object's lock: it is 1 after construction, reported
 * by d() while it is nonzero, and reset to 0 by c().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.WrapContentRecyclerView;

public final class TopicResultBinding extends DrawerTopicBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
      VIEW_IDS.put(R.id.rv_topic_content_list, 1);
      VIEW_IDS.put(R.id.rv_topic_option_list, 2);
      VIEW_IDS.put(R.id.layout_analysis, 3);
      VIEW_IDS.put(R.id.tv_answer_status, 4);
      VIEW_IDS.put(R.id.layout_correct_title, 5);
      VIEW_IDS.put(R.id.rtv_correct_answer, 6);
      VIEW_IDS.put(R.id.rv_topic_analysis_list, 7);
  }

  public TopicResultBinding(View _root, DataBindingComponent bindingComponent) {
    // The count 8 covers root slot 0 plus slots 1 to 7.
    this(_root, bindingComponent, androidx.databinding.ViewDataBinding.g(_root, 8, VIEW_IDS));
  }

  private TopicResultBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots go in base parameter order 3, 5, 6, 7, 1, 2, 4, so the analysis and correct-answer
    // views come before the content and option lists.
    super(bindingComponent, _root, (LinearLayout) bindings[3], (LinearLayoutCompat) bindings[5],
        (RichTextView) bindings[6], (WrapContentRecyclerView) bindings[7], (RichTextView) bindings[1],
        (RecyclerView) bindings[2], (TextView) bindings[4]);
    ((NestedScrollView) bindings[0]).setTag(null);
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
