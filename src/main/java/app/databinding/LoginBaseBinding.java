/*
 * Stores public final references to a login form's back image, phone EditText and the LinearLayout
 * around that input. It also holds wxLoginLayout, a get-code text and an agreement text. The
 * constructor sets all six once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {
   public final TextView agreementText;
   public final ImageView backImage;
   public final EditText phoneEdit;
   public final LinearLayout loginEditLayout;
   public final LinearLayoutCompat wxLoginLayout;
   public final TextView getCodeText;

   /**
    * Fields are assigned only after super returns, so the parent constructor runs before any of
    * them holds a view.
    */
   public LoginBaseBinding(Object bindingComponent, View root, ImageView backImage, EditText phoneEdit, LinearLayout loginEditLayout, LinearLayoutCompat wxLoginLayout, TextView getCodeText, TextView agreementText) {
      super(0, root, bindingComponent);
      this.backImage = backImage;
      this.phoneEdit = phoneEdit;
      this.loginEditLayout = loginEditLayout;
      this.wxLoginLayout = wxLoginLayout;
      this.getCodeText = getCodeText;
      this.agreementText = agreementText;
   }
}
