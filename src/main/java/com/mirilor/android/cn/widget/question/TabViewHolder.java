/*
 * Holds one tab row and looks up its text and indicator views once, when the holder is created, so
 * binding code can reuse them.
 */
package com.mirilor.android.cn.widget.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.TabLayoutAdapter;

/**
 * Tab ViewHolder
 */
public final class TabViewHolder extends RecyclerView.ViewHolder {
    public static final int TAB_TYPE = 0;
    public final TabLayoutAdapter adapter;
    public final TextView tabText;
    public final View indicator;

    public TabViewHolder(TabLayoutAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.tabText = view.findViewById(R.id.tv_tab_text);
        this.indicator = view.findViewById(R.id.view_tab_indicator);
    }
}
