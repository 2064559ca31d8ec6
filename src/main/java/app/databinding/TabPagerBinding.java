/*
 * Holds five views of one layout in public final fields: a back ImageView, a LinearLayout, a
 * HorizontalTabLayout, a title TextView and a ViewPager2. The constructor sets each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.widget.HorizontalTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final LinearLayout layoutUserKid;

  public final HorizontalTabLayout tabLayout;

  public final TextView tvTitle;

  public final ViewPager2 vpUserBook;

  /**
   * The layoutRoot argument is stored in layoutUserKid and viewPager in vpUserBook. Callers match
   * arguments by this position, not by the field names.
   */
  public TabPagerBinding(Object _bindingComponent, View _root,
      ImageView ivBack, LinearLayout layoutRoot, HorizontalTabLayout tabLayout, TextView tvTitle,
      ViewPager2 viewPager) {
    super(0, _root, _bindingComponent);
    this.ivBack = ivBack;
    this.layoutUserKid = layoutRoot;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vpUserBook = viewPager;
  }
}
