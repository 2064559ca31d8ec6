package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BookCatalogBaseBinding extends ViewDataBinding {
   /**
    * Zero, which is the value dirtyFlags holds after c() runs in BookCatalogBinding.
    */
   public static final int EMPTY_FLAGS = 0;
   public final RecyclerView catalogSubList;
   public final ImageView statusImage;
   public final TextView bookCatalogName;
   public final TextView catalogSubName;
   public final TextView pageNumberText;
   public final ConstraintLayout catalogSubLayout;

   /**
    * The last three parameters are all TextView and are taken by position. Swapping any two still
    * compiles.
    */
   public BookCatalogBaseBinding(Object bindingComponent, View root, ImageView statusImage, ConstraintLayout catalogSubLayout, RecyclerView catalogSubList, TextView bookCatalogName, TextView catalogSubName, TextView pageNumberText) {
      super(0, root, bindingComponent);
      this.statusImage = statusImage;
      this.catalogSubLayout = catalogSubLayout;
      this.catalogSubList = catalogSubList;
      this.bookCatalogName = bookCatalogName;
      this.catalogSubName = catalogSubName;
      this.pageNumberText = pageNumberText;
   }
}
