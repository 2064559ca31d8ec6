/*
 * Click listener that runs an action only if more than debounceMillis have passed since the last
 * accepted click recorded on its owner. The variant picks the owner type: 0 a BaseBindingActivity,
 * 1 a BaseDbFragment, 2 a BasePopup, and any other value a UserGradeViewHolder, whose itemId field
 * holds the timestamp. Because the timestamp lives on the owner, all listeners sharing one owner
 * debounce together.
 */
package com.mirilor.android.cn.base;

import android.view.View;

import com.mirilor.android.cn.domain.ui.adapter.UserGradeViewHolder;

import kotlin.jvm.functions.Function1;

/**
 * 防抖点击监听器
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final Object owner;
    public final long debounceMillis;
    public final Function1 action;
    public final View view;
    /**
     * Must match the real type of owner, since onClick casts it without checking and a mismatch
     * throws ClassCastException.
     */
    public final int variant;

    public DebouncedClickListener(Object owner, long debounceMillis, Function1 action, View view, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.debounceMillis = debounceMillis;
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0: {
                BaseBindingActivity activity = (BaseBindingActivity) owner;
                long debounceMillis = this.debounceMillis;
                Function1 onClick = this.action;
                View target = this.view;
                z2.a.i("this$0", activity);
                z2.a.i("$onClick", onClick);
                z2.a.i("$this_setOnClickListenerWithDebounce", target);
                long logTime = System.currentTimeMillis();
                // With a 500 ms window and a last accepted click at 10,000 ms, a click at 10,400
                // ms is dropped (400 is not above 500). A click at 10,500 ms is also dropped
                // because the test is strict, and one at 10,501 ms runs and becomes the new stamp.
                if (logTime - activity.lastClickTime > debounceMillis) {
                    activity.lastClickTime = logTime;
                    // The action receives the view the listener was built for, not the clicked
                    // view passed to onClick.
                    onClick.invoke(target);
                    return;
                }
                return;
            }
            case 1: {
                BaseDbFragment fragment = (BaseDbFragment) owner;
                long debounceMillis = this.debounceMillis;
                Function1 onClick = this.action;
                View target = this.view;
                z2.a.i("this$0", fragment);
                z2.a.i("$onClick", onClick);
                z2.a.i("$this_setOnClickListenerWithDebounce", target);
                long logTime = System.currentTimeMillis();
                if (logTime - fragment.lastClickTime > debounceMillis) {
                    fragment.lastClickTime = logTime;
                    onClick.invoke(target);
                    return;
                }
                return;
            }
            case 2: {
                BasePopup popup = (BasePopup) owner;
                long debounceMillis = this.debounceMillis;
                Function1 onClick = this.action;
                View target = this.view;
                z2.a.i("this$0", popup);
                z2.a.i("$onClick", onClick);
                z2.a.i("$this_setOnClickListenerWithDebounce", target);
                long logTime = System.currentTimeMillis();
                if (logTime - popup.lastClickTime > debounceMillis) {
                    popup.lastClickTime = logTime;
                    onClick.invoke(target);
                    return;
                }
                return;
            }
            default: {
                UserGradeViewHolder holder = (UserGradeViewHolder) owner;
                long debounceMillis = this.debounceMillis;
                Function1 onClick = this.action;
                View target = this.view;
                z2.a.i("this$0", holder);
                z2.a.i("$onClick", onClick);
                z2.a.i("$this_setOnClickListenerWithDebounce", target);
                long logTime = System.currentTimeMillis();
                // The same test as the other branches, using the holder's itemId as the stored
                // timestamp.
                if (logTime - holder.itemId > debounceMillis) {
                    holder.itemId = logTime;
                    onClick.invoke(target);
                    return;
                }
                return;
            }
        }
    }
}
