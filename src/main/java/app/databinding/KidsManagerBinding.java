/*
 * Holds five views of one layout in public final fields: a back ImageView, a LinearLayout add row,
 * a SmartRefreshLayout, a RecyclerView and a delete TextView. The constructor sets each field
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class KidsManagerBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final LinearLayout layoutAddKids;

  public final SmartRefreshLayout rlKidsManager;

  public final RecyclerView rvManagerKid;

  public final TextView tvDeleteKids;

  /**
   * The imgBack argument is stored in the field ivBack. The other arguments keep their names.
   */
  public KidsManagerBinding(Object _bindingComponent, View _root,
      ImageView imgBack, LinearLayout layoutAddKids, SmartRefreshLayout rlKidsManager,
      RecyclerView rvManagerKid, TextView tvDeleteKids) {
    super(0, _root, _bindingComponent);
    this.ivBack = imgBack;
    this.layoutAddKids = layoutAddKids;
    this.rlKidsManager = rlKidsManager;
    this.rvManagerKid = rvManagerKid;
    this.tvDeleteKids = tvDeleteKids;
  }
}
