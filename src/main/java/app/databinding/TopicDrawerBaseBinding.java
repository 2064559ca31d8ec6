package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.widget.question.DrawerTabLayout;
import com.mirilor.ext.drawer.BottomDrawerContainer;

/**
 * All nine views are final and set once. The drawer container, tab layout and pager are held
 * alongside the progress views.
 */
public abstract class TopicDrawerBaseBinding extends androidx.databinding.ViewDataBinding {

  public final BottomDrawerContainer drawerContainer;

  public final ImageView imgBack;

  public final ProgressBar progress;

  public final RecyclerView rvTopicSurfaceList;

  public final DrawerTabLayout tabDrawer;

  public final TextView tvTopicChecked;

  public final TextView tvTopicRequirement;

  public final TextView tvUserProgress;

  public final ViewPager2 vp2Drawer;

  /**
   * tvTopicChecked, tvTopicRequirement and tvUserProgress are adjacent TextViews.
   * TopicQuestionBinding passes slots 12, 6 and 4 in that order, and a swap would still compile.
   */
  public TopicDrawerBaseBinding(Object _bindingComponent, View _root,
      BottomDrawerContainer drawerContainer, ImageView imgBack, ProgressBar progress,
      RecyclerView rvTopicSurfaceList, DrawerTabLayout tabDrawer, TextView tvTopicChecked,
      TextView tvTopicRequirement, TextView tvUserProgress, ViewPager2 vp2Drawer) {
    super(0, _root, _bindingComponent);
    this.drawerContainer = drawerContainer;
    this.imgBack = imgBack;
    this.progress = progress;
    this.rvTopicSurfaceList = rvTopicSurfaceList;
    this.tabDrawer = tabDrawer;
    this.tvTopicChecked = tvTopicChecked;
    this.tvTopicRequirement = tvTopicRequirement;
    this.tvUserProgress = tvUserProgress;
    this.vp2Drawer = vp2Drawer;
  }
}
