/*
 * Keeps the two views of one layout, a back ImageView and a RecyclerView, in final fields that the
 * constructor sets once from its arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class KidsListBinding extends ViewDataBinding {
  public final ImageView imgBack;

  public final RecyclerView rvManagerKid;

  public KidsListBinding(Object _bindingComponent, View _root,
      ImageView imgBack, RecyclerView rvManagerKid) {
    super(0, _root, _bindingComponent);
    this.imgBack = imgBack;
    this.rvManagerKid = rvManagerKid;
  }
}
