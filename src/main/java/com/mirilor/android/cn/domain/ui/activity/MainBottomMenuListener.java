/*
 * Reacts to bottom navigation taps in MainActivity. It moves the main view pager to the tapped
 * page, swaps the header image to match the tab, and asks for login on any tab after the first.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.utils.StickyEventBus;
import com.mirilor.android.cn.widget.BottomNavigationView;

import app.databinding.MainActivityBinding;

public final class MainBottomMenuListener implements BottomNavigationView.BottomMenuListener {
    public final MainActivity activity;

    public MainBottomMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void bottomNavigationViewItemClickListener(int i) {
        // From page 1, tapping 0 or 2 scrolls smoothly, while tapping 3 jumps straight there.
        MainActivity mainActivity = this.activity;
        // smooth scroll only when moving to a neighbouring page
        ((MainActivityBinding) mainActivity.getBinding()).mainViewPager.setCurrentItem(i, Math.abs(((MainActivityBinding) mainActivity.getBinding()).mainViewPager.getCurrentItem() - i) == 1);
        if (i >= 1) {
            // uiMode & 48 keeps the night-mode bits, and 32 means night mode is on, so the header
            // image changes only outside night mode.
            if ((mainActivity.getResources().getConfiguration().uiMode & 48) != 32) {
                ((MainActivityBinding) mainActivity.getBinding()).imgHead.setImageResource(R.mipmap.img_profile_head);
            }
            // For any tab after the first, a sticky "login_show" event is posted whenever isLoggedIn
            // returns false.
            if (!kotlin.reflect.AppState.isLoggedIn(mainActivity)) {
                StickyEventBus.getStickyLiveData("login_show").postValue("请先登录");
            }
        }
        if (i == 0 && (mainActivity.getResources().getConfiguration().uiMode & 48) != 32) {
            ((MainActivityBinding) mainActivity.getBinding()).imgHead.setImageResource(R.mipmap.img_home_head);
        }
    }
}
