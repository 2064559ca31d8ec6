/*
 * Keeps public final references to six views of a catalog entry: a name text, a sub-name text, a
 * page number text, a status image, a sub-list RecyclerView and the ConstraintLayout around the
 * sub-entry. A subclass supplies them through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BookCatalogBaseBinding extends ViewDataBinding {
   public static final int EMPTY_FLAGS = 0;
   public final RecyclerView rvStudyBookCatalogSub;
   public final ImageView ivStudyBookCatalogStatus;
   public final TextView tvBookCatalogName;
   public final TextView tvCatalogSubName;
   public final TextView tvPageNumber;
   public final ConstraintLayout layoutCatalogSub;

   /**
    * Arguments arrive as image, layout, list, then the three texts. Each field takes its value
    * from the matching parameter, not from declaration order.
    */
   public BookCatalogBaseBinding(Object bindingComponent, View root, ImageView statusImage, ConstraintLayout catalogSubLayout, RecyclerView catalogSubList, TextView bookCatalogName, TextView catalogSubName, TextView pageNumberText) {
      super(0, root, bindingComponent);
      this.ivStudyBookCatalogStatus = statusImage;
      this.layoutCatalogSub = catalogSubLayout;
      this.rvStudyBookCatalogSub = catalogSubList;
      this.tvBookCatalogName = bookCatalogName;
      this.tvCatalogSubName = catalogSubName;
      this.tvPageNumber = pageNumberText;
   }
}
