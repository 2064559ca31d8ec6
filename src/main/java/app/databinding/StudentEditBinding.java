/*
 * Binds the student name editing layout. The public constructor collects 5 slots through
 * sViewsWithIds. The private one passes the name field, back image, save text and title (slots 3,
 * 1, 4, 2) to StudentEditBaseBinding. After clearing the tag on the LinearLayoutCompat in slot 0,
 * it stores itself on root, sets dirtyFlags to 1 and calls i(). c() and d() clear and test the
 * flag under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;

public final class StudentEditBinding extends StudentEditBaseBinding {
   // View ids mapped to their slot in the bound views array.
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * All bits set at first. The constructor replaces the value with 1 under the lock.
    */
   public long dirtyFlags = -1L;

   static {
      StudentEditBinding.sViewsWithIds.put(R.id.img_back, 1);
      StudentEditBinding.sViewsWithIds.put(R.id.tv_student_title, 2);
      StudentEditBinding.sViewsWithIds.put(R.id.et_kid_name, 3);
      StudentEditBinding.sViewsWithIds.put(R.id.tv_student_save_next, 4);
   }

   public StudentEditBinding(View root, DataBindingComponent bindingComponent) {
      // 5 is slot 0 plus the four table ids, the highest being 4.
      this(root, bindingComponent, ViewDataBinding.g(root, 5, sViewsWithIds));
   }

   private StudentEditBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
      // Slot numbers follow the table: title 2 and save text 4 sit on either side of the edit
      // field at 3.
      super(bindingComponent, root, (EditText)views[3], (ImageView)views[1], (TextView)views[4], (TextView)views[2]);
      EditText kidNameEdit = (EditText)views[3];
      ImageView backImage = (ImageView)views[1];
      TextView saveNextText = (TextView)views[4];
      TextView titleText = (TextView)views[2];
      ((LinearLayoutCompat)views[0]).setTag((Object)null);
      // Lets code holding root reach this binding through getTag(R.id.dataBinding).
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
