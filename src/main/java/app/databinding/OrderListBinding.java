/*
 * Keeps the order list screen's back image, tab bar and ViewPager2 as final fields, assigned once
 * in the constructor in the same order as its parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class OrderListBinding extends ViewDataBinding {
    public final ImageView imageBack;
    public final TabLayout tabBar;
    public final ViewPager2 viewPager;

    public OrderListBinding(final Object _bindingComponent, final View _root, final ImageView imgBack,
        final TabLayout tabBarOrder, final ViewPager2 vpOrderList) {
        super(0, _root, _bindingComponent);
        // imgBack, tabBarOrder and vpOrderList are stored under the names imageBack, tabBar and
        // viewPager.
        this.imageBack = imgBack;
        this.tabBar = tabBarOrder;
        this.viewPager = vpOrderList;
    }
}
