/*
 * Binds the feedback list layout. It gathers 6 view slots through sViewsWithIds, casts slots 1, 3,
 * 5 and 2 for FeedbackListBaseBinding, clears the tag on the LinearLayout in slot 0 and registers
 * itself on root. dirtyFlags is set to 1 before i() runs, and c() zeroes it while d() tests it,
 * each inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FeedbackListBinding extends FeedbackListBaseBinding {
   // View ids mapped to their slot in the bound views array.
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Initially all bits are set. After construction it holds 1, and after c() it holds 0.
    */
   public long dirtyFlags = -1L;

   static {
      // Slot 4 holds a TextView. The base binding stores only the four views passed to it.
      FeedbackListBinding.sViewsWithIds.put(R.id.img_back, 1);
      FeedbackListBinding.sViewsWithIds.put(R.id.srl_feedback_list, 2);
      FeedbackListBinding.sViewsWithIds.put(R.id.layout_no_data, 3);
      FeedbackListBinding.sViewsWithIds.put(R.id.tv_no_data, 4);
      FeedbackListBinding.sViewsWithIds.put(R.id.rv_feedback_list, 5);
   }

   public FeedbackListBinding(View root, DataBindingComponent bindingComponent) {
      // 6 slots cover index 0 plus the five ids above, the highest being 5.
      this(root, bindingComponent, ViewDataBinding.g(root, 6, sViewsWithIds));
   }

   private FeedbackListBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
      // The argument order is back image, no-data layout, list, refresh layout, which maps to
      // slots 1, 3, 5, 2.
      super(bindingComponent, root, (ImageView)views[1], (LinearLayout)views[3], (RecyclerView)views[5], (SmartRefreshLayout)views[2]);
      ImageView backImage = (ImageView)views[1];
      LinearLayout noDataLayout = (LinearLayout)views[3];
      RecyclerView feedbackList = (RecyclerView)views[5];
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout)views[2];
      TextView noDataText = (TextView)views[4];
      ((LinearLayout)views[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         // Written under the same lock d() reads with, so d() returns true from here on until c()
         // stores 0.
         this.dirtyFlags = 1L;
      }
      this.i();
   }

   @Override
   public final void c() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean d() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void h() {
   }
}
