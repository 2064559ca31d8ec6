/*
 * Binds a profile layout with a back image, a title, and three LinearLayout rows for avatar, name
 * and grade, each holding a value view. The public constructor collects 9 slots via sViewsWithIds.
 * The private one casts them, hands seven to UserInfoBinding, clears the tag on the
 * LinearLayoutCompat in slot 0 and registers itself on root. It then sets dirtyFlags to 1 and
 * calls i(), and c() and d() reset and test that flag under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;

public final class KidProfileBinding extends UserInfoBinding {
   // View ids mapped to their slot in the bound views array.
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Begins at -1 (all bits set) and becomes 1 inside the constructor.
    */
   public long dirtyFlags = -1L;

   static {
      // Each id gets one slot from 1 to 8. The private constructor reads exactly these indexes
      // plus 0.
      KidProfileBinding.sViewsWithIds.put(R.id.img_back, 1);
      KidProfileBinding.sViewsWithIds.put(R.id.tv_student_title, 2);
      KidProfileBinding.sViewsWithIds.put(R.id.layout_select_avatar, 3);
      KidProfileBinding.sViewsWithIds.put(R.id.tv_kid_avatar, 4);
      KidProfileBinding.sViewsWithIds.put(R.id.layout_edit_name, 5);
      KidProfileBinding.sViewsWithIds.put(R.id.tv_kid_name, 6);
      KidProfileBinding.sViewsWithIds.put(R.id.layout_edit_grade, 7);
      KidProfileBinding.sViewsWithIds.put(R.id.tv_kid_grade, 8);
   }

   public KidProfileBinding(View root, DataBindingComponent bindingComponent) {
      // 9 covers slots 0 through 8. views[8] is the highest index read below.
      this(root, bindingComponent, ViewDataBinding.g(root, 9, sViewsWithIds));
   }

   private KidProfileBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
      // Views go in the order back image, grade row, name row, avatar row, avatar image, grade
      // text, name text. That is slots 1, 7, 5, 3, 4, 8, 6.
      super(bindingComponent, root, (ImageView)views[1], (LinearLayout)views[7], (LinearLayout)views[5], (LinearLayout)views[3], (ImageView)views[4], (TextView)views[8], (TextView)views[6]);
      ImageView backImage = (ImageView)views[1];
      LinearLayout editGradeLayout = (LinearLayout)views[7];
      LinearLayout editNameLayout = (LinearLayout)views[5];
      LinearLayout selectAvatarLayout = (LinearLayout)views[3];
      ImageView kidAvatarImage = (ImageView)views[4];
      TextView kidGradeText = (TextView)views[8];
      TextView kidNameText = (TextView)views[6];
      TextView titleText = (TextView)views[2];
      ((LinearLayoutCompat)views[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // The same lock guards c() and d(), so the 1 written here is what d() sees first.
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
