/*
 * Casts twelve views from a bindings array and passes nine of them to TopicDrawerBaseBinding,
 * including the drawer container, tab layout and drawer pager; the root is a ConstraintLayout. The
 * BottomDrawer in slot 9 and the rows in slots 1 and 5 are cast only in the constructor.
 * dirtyFlags is touched only under the object's lock: it is 1 after construction, d() returns true
 * while it is nonzero, and it is 0 after c().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.question.DrawerTabLayout;
import com.mirilor.ext.drawer.BottomDrawer;
import com.mirilor.ext.drawer.BottomDrawerContainer;

public final class TopicQuestionBinding extends TopicDrawerBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
      VIEW_IDS.put(R.id.layout_topic_progress, 1);
      VIEW_IDS.put(R.id.img_back, 2);
      VIEW_IDS.put(R.id.progress, 3);
      VIEW_IDS.put(R.id.tv_user_progress, 4);
      VIEW_IDS.put(R.id.layout_topic_requirement, 5);
      VIEW_IDS.put(R.id.tv_topic_requirement, 6);
      VIEW_IDS.put(R.id.drawerContainer, 7);
      VIEW_IDS.put(R.id.rv_topic_surface_list, 8);
      VIEW_IDS.put(R.id.bottomDrawer, 9);
      VIEW_IDS.put(R.id.tab_drawer, 10);
      VIEW_IDS.put(R.id.vp2_drawer, 11);
      VIEW_IDS.put(R.id.tv_topic_checked, 12);
  }

  public TopicQuestionBinding(View _root, DataBindingComponent bindingComponent) {
    // 13 is one more than the highest slot, 12.
    this(_root, bindingComponent, androidx.databinding.ViewDataBinding.g(_root, 13, VIEW_IDS));
  }

  private TopicQuestionBinding(View _root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // The slot order 7, 2, 3, 8, 10, 12, 6, 4, 11 matches the base parameters, so the checked text
    // (slot 12) comes before the requirement text (slot 6) and the progress text (slot 4).
    super(bindingComponent, _root, (BottomDrawerContainer) bindings[7], (ImageView) bindings[2],
        (ProgressBar) bindings[3], (RecyclerView) bindings[8], (DrawerTabLayout) bindings[10],
        (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[4],
        (ViewPager2) bindings[11]);
    BottomDrawer bottomDrawer = (BottomDrawer) bindings[9];
    LinearLayout layoutTopicProgress = (LinearLayout) bindings[1];
    LinearLayoutCompat layoutTopicRequirement = (LinearLayoutCompat) bindings[5];
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // The write is made under the same lock that c() and d() take, so those methods see it
        // when called from other threads.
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
