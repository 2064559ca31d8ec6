/*
 * Holds a grade row for UserGradeAdapter, keeping the owning adapter and the
 * SingleTextBaseBinding. A view from the binding becomes the item view, and binding reads both
 * fields to style the text and attach its listener.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SingleTextBaseBinding;

public final class UserGradeViewHolder extends RecyclerView.ViewHolder {

    public static final int STATIC_INIT;

    public long itemId;

    public final UserGradeAdapter adapter;

    public final SingleTextBaseBinding binding;

    static {
        STATIC_INIT = 0;
    }

    public UserGradeViewHolder(UserGradeAdapter userGradeAdapter, SingleTextBaseBinding singleTextBaseBinding) {
        super(singleTextBaseBinding.f);
        this.adapter = userGradeAdapter;
        this.binding = singleTextBaseBinding;
    }
}
