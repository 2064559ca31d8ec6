/*
 * Exposes five views of a list panel as public final fields: header and footer texts, a close
 * image, a FrameLayout and a RecyclerView. The constructor sets each once from references a
 * subclass resolves.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBaseBinding extends ViewDataBinding {
   public final ImageView closeImage;
   public final FrameLayout contentLayout;
   public final RecyclerView contentList;
   public final TextView footerText;
   public final TextView headerText;

   /**
    * The header text comes first in the argument list, even though closeImage is declared first
    * among the fields.
    */
   public ContentListBaseBinding(Object bindingComponent, View root, TextView headerText, ImageView closeImage, FrameLayout contentLayout, RecyclerView contentList, TextView footerText) {
      super(0, root, bindingComponent);
      this.headerText = headerText;
      this.closeImage = closeImage;
      this.contentLayout = contentLayout;
      this.contentList = contentList;
      this.footerText = footerText;
   }
}
