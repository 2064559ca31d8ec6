/*
 * Holds public final references to the views of a phone-binding screen: a phone EditText with a
 * get-code text, a code-check section with its own CodeInputText, and back and exit images. A
 * subclass resolves the views and passes them to the constructor, which stores each one exactly
 * once. Three views are reachable under two field names each.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.CodeInputText;

public abstract class BindPhoneBaseBinding extends ViewDataBinding {
   public final CodeInputText codeInput;
   public final ImageView backImage;
   public final ImageView exitImage;
   public final EditText phoneEdit;
   public final LinearLayoutCompat bindPhoneLayout;
   /**
    * Refers to the same object as bindPhoneLayout, because the constructor assigns one parameter
    * to both fields. layoutCheckCode and tvCodeAction mirror checkCodeLayout and codeActionText in
    * the same way.
    */
   public final LinearLayoutCompat layoutBindPhone;
   public final LinearLayoutCompat checkCodeLayout;
   public final LinearLayoutCompat layoutCheckCode;
   public final TextView codeActionText;
   public final TextView tvCodeAction;
   public final TextView getCodeText;
   public final TextView tempPhoneText;

   /**
    * The parameter order is not the field order: the code input comes first and the phone field
    * second. Each of the three aliased views is passed once but fills two fields.
    */
   public BindPhoneBaseBinding(Object bindingComponent, View root, CodeInputText codeInput, EditText phoneEdit, ImageView backImage, ImageView exitImage, LinearLayoutCompat bindPhoneLayout, LinearLayoutCompat checkCodeLayout, TextView codeActionText, TextView getCodeText, TextView tempPhoneText) {
      super(0, root, bindingComponent);
      this.codeInput = codeInput;
      this.phoneEdit = phoneEdit;
      this.backImage = backImage;
      this.exitImage = exitImage;
      this.bindPhoneLayout = bindPhoneLayout;
      this.layoutBindPhone = bindPhoneLayout;
      this.checkCodeLayout = checkCodeLayout;
      this.layoutCheckCode = checkCodeLayout;
      this.codeActionText = codeActionText;
      this.tvCodeAction = codeActionText;
      this.getCodeText = getCodeText;
      this.tempPhoneText = tempPhoneText;
   }
}
