/*
 * ViewPager2 adapter whose page count and fragments come straight from the caller's list, which is
 * read on each call rather than copied.
 */
package com.mirilor.android.cn.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 使用 List 承载 Fragment 的适配器
 *
 */
public final class FragmentListAdapter extends FragmentStateAdapter {

    public final List mFragments;

    public FragmentListAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifeCycle, @NonNull List mFragments) {
        super(fragmentManager, lifeCycle);
        this.mFragments = mFragments;
    }

    @Override
    public final int getItemCount(){
        return this.mFragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Elements must be Fragment instances; anything else fails this cast with
        // ClassCastException when the page is created.
        return (Fragment) this.mFragments.get(position);
    }
}
