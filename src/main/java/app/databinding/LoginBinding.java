/*
 * Builds a login binding from views that are already resolved, passing them straight to
 * LoginBaseBinding with no views array. dirtyFlags has no initializer, so it starts at 0 and d()
 * returns false unless something sets a bit. c() resets the flag to 0 under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.mirilor.android.cn.R;

public final class LoginBinding extends LoginBaseBinding {
   // View ids mapped to their slot in the bound views array.
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Java's default of 0 applies here, not the -1 used by the bindings that build a views array.
    */
   public long dirtyFlags;

   static {
      LoginBinding.sViewsWithIds.put(R.id.constraintLayoutTapper, 1);
      LoginBinding.sViewsWithIds.put(R.id.tv_title, 2);
      LoginBinding.sViewsWithIds.put(R.id.layout_login_et, 3);
      LoginBinding.sViewsWithIds.put(R.id.et_user_phone, 4);
      LoginBinding.sViewsWithIds.put(R.id.tv_get_code, 5);
      LoginBinding.sViewsWithIds.put(R.id.layout_wx_login, 6);
      LoginBinding.sViewsWithIds.put(R.id.cb_check, 7);
      LoginBinding.sViewsWithIds.put(R.id.tv_agreement, 8);
   }

   /**
    * Takes the six views in LoginBaseBinding's order. It adds no slot lookup, root tagging or flag
    * setup of its own.
    */
   public LoginBinding(Object bindingComponent, View root, ImageView backImage, EditText phoneEdit, LinearLayout loginEditLayout, LinearLayoutCompat wxLoginLayout, TextView getCodeText, TextView agreementText) {
      super(bindingComponent, root, backImage, phoneEdit, loginEditLayout, wxLoginLayout, getCodeText, agreementText);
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
