/*
 * Handles taps on a kid row, using position to pick the branch. Position 0 is the row's
 * set-current or delete button; any other value is the row itself. Both branches pass the kid
 * bound at creation to a callback held by the adapter.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.View;

import com.mirilor.android.cn.domain.model.StudentInfoData;

import kotlin.jvm.functions.Function1;

/**
 * 孩子适配器的点击监听器
 */
public final class KidClickListener implements View.OnClickListener {
    private final int position; // 0: 设为当前/删除按钮, 其他: 整项点击
    private final KidAdapter adapter;
    private final StudentInfoData kid;

    public KidClickListener(KidAdapter adapter, StudentInfoData kid, int position) {
        this.position = position;
        this.adapter = adapter;
        this.kid = kid;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0: // 设为当前/删除按钮点击
                z2.a.i("this$0", adapter);
                z2.a.i("$kid", kid);
                // Outside manage mode the kid is marked current (1) before the callback, so the
                // callback already sees the updated flag. In manage mode the same callback
                // receives it unchanged.
                if (!adapter.manageMode) {
                    kid.setDefault(1);
                }
                adapter.onSetCurrent.invoke(kid);
                break;

            default: // 整项点击
                z2.a.i("this$0", adapter);
                z2.a.i("$kid", kid);
                Function1 onKidClick = adapter.onKidClick;
                // onKidClick is null when the adapter was built with mask bit 16, and then row
                // taps do nothing.
                if (onKidClick != null) {
                    onKidClick.invoke(kid);
                }
                break;
        }
    }
}
