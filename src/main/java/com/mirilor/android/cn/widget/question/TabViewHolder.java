package com.mirilor.android.cn.widget.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.i1_2;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.TabAdapter;

/**
 * Tab ViewHolder
 */
public final class TabViewHolder extends i1_2 {
    public static final int TAB_TYPE = 0;
    public final TabAdapter owner;
    public final TextView tabText;
    public final View indicator;

    /**
     * Both views are looked up once here so binding code can reuse them. The layout must contain
     * both ids.
     */
    public TabViewHolder(TabAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.tabText = view.findViewById(R.id.tv_tab_text);
        this.indicator = view.findViewById(R.id.view_tab_indicator);
    }
}
