/*
 * Performs one hide step on a view, chosen by action. Actions 0 and 2, and any value above 3, set
 * the view to INVISIBLE (4), so it keeps its layout space. Actions 1 and 3 fade the view to alpha
 * 0 while scaling it to 80% over 300 ms, then run the matching hide step: 1 chains to 2, and 3
 * chains to 4.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.view.View;

import intrinsics.NullChecks;

/**
 * 视图动画操作类
 * 功能：封装视图的动画操作和可见性控制逻辑
 *
 * @param action 操作类型标识
 * @param view 需要操作的目标视图
 */
public final class ViewActionRunnable implements Runnable {
    public final int action;
    public final View view;

    public ViewActionRunnable(int action, View view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        switch (action) {
            case 0: {
                int defaultIndex = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("$view", view);
//              隐藏界面元素
                view.setVisibility(4);
                return;
            }
            case 1: {
                // 隐藏toast的动画
                int defaultIndex = BookStudyActivity.DEFAULT_INT;
                // After this fade the view stays at alpha 0 and scale 0.8, so showing it again
                // also needs those values restored before it is visible.
                NullChecks.checkNotNullParameter("$this_toast", view);
//              显示动画
                view.animate().alpha(0.0f).scaleX(0.8f).scaleY(0.8f).setDuration(300)
                        .withEndAction(new ViewActionRunnable(2, view)).start();
                break;
            }
            case 2: {
//              隐藏界面元素
                int defaultIndex = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("$this_toast", view);
                view.setVisibility(4);
                return;
            }
            case 3: {
//              隐藏toast
                int defaultDelayInt = ReadingRecitationActivity.DEFAULT_DELAY_INT;
                NullChecks.checkNotNullParameter("$this_toast", view);
//              设置动画
                view.animate().alpha(0.0f).scaleX(0.8f).scaleY(0.8f).setDuration(300)
                        .withEndAction(new ViewActionRunnable(4, view)).start();
                break;
            }
            // Action 4, and any value without its own case, lands here.
            default: {
                int defaultIndex = ReadingRecitationActivity.DEFAULT_DELAY_INT;
                NullChecks.checkNotNullParameter("$this_toast", view);
//              隐藏提示
                view.setVisibility(4);
                break;
            }

        }
    }
}
