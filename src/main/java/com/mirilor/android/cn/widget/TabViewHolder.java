/*
 * Holds a horizontal tab row's title TextView and indicator ImageView, looked up once from the
 * inflated view, together with the adapter that created it so binding can reach the host layout.
 */
package com.mirilor.android.cn.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;

public final class TabViewHolder extends RecyclerView.ViewHolder {

    public final TabLayoutAdapter adapter;

    public final TextView titleView;

    public final ImageView indicatorView;

    public TabViewHolder(TabLayoutAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The item layout must contain both ids; binding uses these views without null checks.
        titleView = (TextView) view.findViewById(R.id.tv_tab_text);
        indicatorView = (ImageView) view.findViewById(R.id.iv_tab_indicator);
    }

    public static final int TAB_MODE = 0;
}
