package com.mirilor.android.cn.domain.ui.adapter;

import android.view.View;

import com.mirilor.android.cn.domain.model.WrittenLibData;

/**
 * Record button of a recitation row: starts or stops recording through the holder.
 */
public final class RecitationRecordListener implements View.OnClickListener {
    public final WrittenLibData item;
    public final RecitationViewHolder holder;
    public final RecitationTopicAdapter adapter;

    public RecitationRecordListener(WrittenLibData item, int kind, RecitationViewHolder holder, RecitationTopicAdapter adapter) {
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        RecitationViewHolder.onRecordButtonClick(item, holder, adapter);
    }
}
