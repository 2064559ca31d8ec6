/*
 * Declares the three views exposed by the binding behind MainActivityBindingImpl: a
 * BottomNavigationView from the app's widget package, an ImageView and a ViewPager2. The
 * constructor stores each in a final field once the ViewDataBinding super call returns. The
 * @NonNull marks are annotations only and do not check the arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.widget.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomView;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final ViewPager2 mainViewPager;

    public MainActivityBinding(Object _bindingComponent, View _root
        , com.mirilor.android.cn.widget.BottomNavigationView bottomView
        , android.widget.ImageView imgHead
        , androidx.viewpager2.widget.ViewPager2 mainViewPager
    ) {
        super(0, _root, _bindingComponent);
        this.bottomView = bottomView;
        this.imgHead = imgHead;
        this.mainViewPager = mainViewPager;
    }
}
