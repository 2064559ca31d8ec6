/*
 * Builds the phone-binding layout's binding in two steps. The public constructor collects the
 * layout's views into an array using the id-to-slot table. The private constructor casts each slot
 * to its widget type and hands the views to BindPhoneBaseBinding, then stores itself on the root
 * view, sets dirtyFlags to 1 and calls i(). c() clears dirtyFlags and d() reports whether any bit
 * is still set. Both do this inside synchronized(this), the same lock the constructor uses for its
 * write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.CodeInputText;

public final class BindPhoneBinding extends BindPhoneBaseBinding {
   // View ids mapped to their slot in the bound views array.
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set (-1), and the constructor narrows it to 1. So d() returns true from
    * construction until c() stores 0.
    */
   public long dirtyFlags = -1L;

   static {
      // Slots 1 to 10 must match the indexes the private constructor reads. Slot 0 is not in the
      // table and is read there as a FrameLayout.
      BindPhoneBinding.sViewsWithIds.put(R.id.layout_bind_phone, 1);
      BindPhoneBinding.sViewsWithIds.put(R.id.img_exit, 2);
      BindPhoneBinding.sViewsWithIds.put(R.id.layout_login_et, 3);
      BindPhoneBinding.sViewsWithIds.put(R.id.et_user_phone, 4);
      BindPhoneBinding.sViewsWithIds.put(R.id.tv_get_code, 5);
      BindPhoneBinding.sViewsWithIds.put(R.id.layout_check_code, 6);
      BindPhoneBinding.sViewsWithIds.put(R.id.img_back, 7);
      BindPhoneBinding.sViewsWithIds.put(R.id.tv_temp_phone, 8);
      BindPhoneBinding.sViewsWithIds.put(R.id.tv_code_action, 9);
      BindPhoneBinding.sViewsWithIds.put(R.id.centerPinEdit, 10);
   }

   public BindPhoneBinding(View root, DataBindingComponent bindingComponent) {
      // Passes 11 to g, covering indexes 0 through 10. The private constructor reads views[10], so
      // this count has to stay above the highest slot in sViewsWithIds.
      this(root, bindingComponent, ViewDataBinding.g(root, 11, sViewsWithIds));
   }

   private BindPhoneBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
      super(bindingComponent, root, (CodeInputText)views[10], (EditText)views[4], (ImageView)views[7], (ImageView)views[2], (LinearLayoutCompat)views[1], (LinearLayoutCompat)views[6], (TextView)views[9], (TextView)views[5], (TextView)views[8]);
      CodeInputText codeInput = (CodeInputText)views[10];
      EditText phoneEdit = (EditText)views[4];
      ImageView backImage = (ImageView)views[7];
      ImageView exitImage = (ImageView)views[2];
      LinearLayoutCompat bindPhoneLayout = (LinearLayoutCompat)views[1];
      LinearLayoutCompat checkCodeLayout = (LinearLayoutCompat)views[6];
      LinearLayoutCompat loginEditLayout = (LinearLayoutCompat)views[3];
      TextView codeActionText = (TextView)views[9];
      TextView getCodeText = (TextView)views[5];
      TextView tempPhoneText = (TextView)views[8];
      ((FrameLayout)views[0]).setTag((Object)null);
      // Stores this binding on the root view under the R.id.dataBinding key. Code holding only the
      // view can then fetch it with getTag(R.id.dataBinding).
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
