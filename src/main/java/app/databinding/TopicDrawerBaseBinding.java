/*
 * Holds nine views of a drawer layout as public final fields: a BottomDrawerContainer, a back
 * image, a ProgressBar, a surface RecyclerView, a DrawerTabLayout, three TextViews and a
 * ViewPager2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.widget.question.DrawerTabLayout;
import com.mirilor.ext.drawer.BottomDrawerContainer;

public abstract class TopicDrawerBaseBinding extends androidx.databinding.ViewDataBinding {

  public final BottomDrawerContainer drawerContainer;

  public final ImageView backImage;

  public final ProgressBar progressBar;

  public final RecyclerView surfaceList;

  public final DrawerTabLayout tabLayout;

  public final TextView checkedText;

  public final TextView requirementText;

  public final TextView progressText;

  public final ViewPager2 drawerPager;

  /**
   * Parameters are renamed when stored: imgBack to backImage, progress to progressBar,
   * rvTopicSurfaceList to surfaceList, tabDrawer to tabLayout, tvTopicChecked to checkedText,
   * tvTopicRequirement to requirementText, tvUserProgress to progressText and vp2Drawer to
   * drawerPager.
   */
  public TopicDrawerBaseBinding(Object _bindingComponent, View _root,
      BottomDrawerContainer drawerContainer, ImageView imgBack, ProgressBar progress,
      RecyclerView rvTopicSurfaceList, DrawerTabLayout tabDrawer, TextView tvTopicChecked,
      TextView tvTopicRequirement, TextView tvUserProgress, ViewPager2 vp2Drawer) {
    // Until super returns, all nine fields are still null.
    super(0, _root, _bindingComponent);
    this.drawerContainer = drawerContainer;
    this.backImage = imgBack;
    this.progressBar = progress;
    this.surfaceList = rvTopicSurfaceList;
    this.tabLayout = tabDrawer;
    this.checkedText = tvTopicChecked;
    this.requirementText = tvTopicRequirement;
    this.progressText = tvUserProgress;
    this.drawerPager = vp2Drawer;
  }
}
