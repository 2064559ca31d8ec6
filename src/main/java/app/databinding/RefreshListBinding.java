/*
 * Keeps three views of one layout, a back ImageView, a RecyclerView and a SmartRefreshLayout, in
 * final fields. The constructor sets them once from arguments of the same names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final RecyclerView rvList;

  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding(Object _bindingComponent, View _root,
      ImageView ivBack, RecyclerView rvList, SmartRefreshLayout refreshLayout) {
    super(0, _root, _bindingComponent);
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.refreshLayout = refreshLayout;
  }
}
