/*
 * A click listener whose two paths only read a static field, from BookStudyActivity for action 0
 * or from StudentManagerActivity for any other action, and then return. A click therefore changes
 * no state.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public final int action;

    public NoOpClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int defaultInt = BookStudyActivity.DEFAULT_INT;
                return;
            }

            default:
                break;
        }
        int defaultIndex1 = StudentManagerActivity.defaultIndex;
    }
}
