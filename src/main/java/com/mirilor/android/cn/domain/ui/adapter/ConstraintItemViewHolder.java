/*
 * Holds one row view for ResultAndBookAdapter, keeping the owning adapter and the row's binding.
 * The view taken from the binding is cast to ConstraintLayout and passed to the superclass as the
 * item view, so any other view type throws ClassCastException here.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintItemViewHolder extends RecyclerView.ViewHolder {

    public static final int STATIC_INIT;

    public final ResultAndBookAdapter adapter;

    public final androidx.fragment.app.g_2 binding;

    static {
        STATIC_INIT = 0;
    }

    public ConstraintItemViewHolder(ResultAndBookAdapter resultAndBookAdapter, androidx.fragment.app.g_2 binding) {
        super((ConstraintLayout) binding.d);
        this.adapter = resultAndBookAdapter;
        this.binding = binding;
    }
}
