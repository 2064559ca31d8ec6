/*
 * Click listener that sends a small topic's id to the owning SkuListAdapter's onSelected callback,
 * together with an action code taken from mode. The callback is cast to a two-argument function on
 * every click, so onSelected must be a Function2 or the click throws ClassCastException.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.View;

import com.mirilor.android.cn.domain.model.SmallTopicData;

import kotlin.jvm.functions.Function2;

public final class SmallTopicClickListener implements View.OnClickListener{
    // 0 passes action code 0 to the owner's callback, any other value passes 1
    public final int mode;
    public final SkuListAdapter owner;
    public final SmallTopicData smallTopic;
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((Function2)this.owner.onSelected).invoke(0, this.smallTopic.getId());
                return;
            default:
                ((Function2)this.owner.onSelected).invoke(1, this.smallTopic.getId());
                return;
        }
    }

    public SmallTopicClickListener(final SkuListAdapter owner, final SmallTopicData smallTopic, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.smallTopic = smallTopic;
    }
}
