/*
 * Binds the grade selection layout. 4 slots are collected with sViewsWithIds, and slots 1 and 3 go
 * to GradeSelectBaseBinding as the back image and the list. The LinearLayout in slot 0 has its tag
 * cleared before the binding registers itself on root under R.id.dataBinding.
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

public final class GradeSelectBinding extends GradeSelectBaseBinding {
   // View ids mapped to their slot in the bound views array.
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 sets every bit. The constructor then writes 1 under the lock, and d() keeps returning true
    * until c() stores 0.
    */
   public long dirtyFlags = -1L;

   static {
      GradeSelectBinding.sViewsWithIds.put(R.id.img_back, 1);
      GradeSelectBinding.sViewsWithIds.put(R.id.tv_select_title, 2);
      GradeSelectBinding.sViewsWithIds.put(R.id.rv_user_grade, 3);
   }

   public GradeSelectBinding(View root, DataBindingComponent bindingComponent) {
      // 4 slots: slot 0 plus the three ids in the table, the highest being 3.
      this(root, bindingComponent, ViewDataBinding.g(root, 4, sViewsWithIds));
   }

   private GradeSelectBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
      super(bindingComponent, root, (ImageView)views[1], (RecyclerView)views[3]);
      ImageView backImage = (ImageView)views[1];
      RecyclerView gradeList = (RecyclerView)views[3];
      TextView titleText = (TextView)views[2];
      ((LinearLayout)views[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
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
