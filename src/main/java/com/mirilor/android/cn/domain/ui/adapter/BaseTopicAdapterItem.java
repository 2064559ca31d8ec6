package com.mirilor.android.cn.domain.ui.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class BaseTopicAdapterItem extends FragmentStateAdapter {
    protected BaseTopicAdapterItem() {
        super(null, null);
    }
}
