package com.mirilor.android.cn.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.z_2;

import java.util.List;

import o0.f_2;

/**
 * 使用 List 承载 Fragment 的适配器
 *
 */
public final class FragmentListAdapter extends f_2 {

    /**
     * Stored as given, not copied, so the item count follows the list's current size.
     */
    public final List mFragments;

    public FragmentListAdapter(@NonNull y0_2 fragmentManager, @NonNull z_2 lifeCycle, @NonNull List mFragments) {
        super(fragmentManager, lifeCycle);
        this.mFragments = mFragments;
    }

    @Override
    public final int a(){
        return this.mFragments.size();
    }
}
