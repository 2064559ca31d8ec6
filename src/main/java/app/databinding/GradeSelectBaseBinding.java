/*
 * Holds the back image and the grade RecyclerView of a selection screen as public final fields.
 * The constructor stores them from views a subclass resolves, and the back image is exposed as
 * imgBack.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GradeSelectBaseBinding extends ViewDataBinding {
   public final ImageView imgBack;
   public final RecyclerView gradeList;

   public GradeSelectBaseBinding(Object bindingComponent, View root, ImageView backImage, RecyclerView gradeList) {
      super(0, root, bindingComponent);
      this.imgBack = backImage;
      this.gradeList = gradeList;
   }
}
