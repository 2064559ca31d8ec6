/*
 * Stores references to nine views of one layout in public final fields: a BottomDrawerContainer, a
 * DrawerTabLayout, a RecyclerView, a ViewPager2, a ProgressBar, a back ImageView and three
 * TextViews. The constructor sets each field once from its arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.widget.question.DrawerTabLayout;
import com.mirilor.ext.drawer.BottomDrawerContainer;

public abstract class DrawerQuestionBinding extends ViewDataBinding {
  public final DrawerTabLayout drawerTabLayout;

  public final BottomDrawerContainer drawerContainer;

  public final ImageView ivBack;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView tvTopicChecked;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public final ViewPager2 vp2Drawer;

  /**
   * Parameter order differs from field order, so callers must follow this signature.
   * drawerContainer comes first and drawerTabLayout fifth, the tvCount argument is stored in
   * tvTopicChecked, and viewPager is stored in vp2Drawer.
   */
  public DrawerQuestionBinding(Object _bindingComponent, View _root,
      BottomDrawerContainer drawerContainer, ImageView ivBack, ProgressBar progressBar,
      RecyclerView recyclerView, DrawerTabLayout drawerTabLayout, TextView tvCount,
      TextView tvSubtitle, TextView tvTitle, ViewPager2 viewPager) {
    super(0, _root, _bindingComponent);
    this.drawerTabLayout = drawerTabLayout;
    this.drawerContainer = drawerContainer;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvTopicChecked = tvCount;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vp2Drawer = viewPager;
  }
}
