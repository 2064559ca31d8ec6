/*
 * Keeps a name EditText, a back image, a save-and-continue text and a title text as public final
 * fields. The constructor assigns each once from views a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StudentEditBaseBinding extends ViewDataBinding {
   public final EditText kidNameEdit;
   public final TextView saveNextText;
   public final TextView titleText;
   public final ImageView backImage;

   /**
    * The parameter order is edit field, back image, save text, title.
    */
   public StudentEditBaseBinding(Object bindingComponent, View root, EditText kidNameEdit, ImageView backImage, TextView saveNextText, TextView titleText) {
      super(0, root, bindingComponent);
      this.kidNameEdit = kidNameEdit;
      this.backImage = backImage;
      this.saveNextText = saveNextText;
      this.titleText = titleText;
   }
}
