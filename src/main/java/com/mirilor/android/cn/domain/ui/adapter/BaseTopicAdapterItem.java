package com.mirilor.android.cn.domain.ui.adapter;

import base.BaseItem;

public abstract class BaseTopicAdapterItem extends BaseItem {
    protected BaseTopicAdapterItem() {
        super(null, null);
    }
}
