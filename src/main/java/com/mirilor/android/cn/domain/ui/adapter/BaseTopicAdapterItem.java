/*
 * Abstract base for ViewPager2 fragment page adapters. It only passes the fragment manager and
 * lifecycle to FragmentStateAdapter and adds no pages or behaviour of its own.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class BaseTopicAdapterItem extends FragmentStateAdapter {
    protected BaseTopicAdapterItem(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
