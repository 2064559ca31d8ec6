package com.mirilor.android.cn.widget;

import androidx.annotation.NonNull;

/**
 * 供 ZoomableImageView 使用的 Runnable，按 action 执行不同任务
 *
 * @param targetView: 操作的 ZoomableImageView 实体对象
 * @param action: 持有一个任务标识
 */
public final class ZoomRunnable implements Runnable {
    // 标识一个类型的任务，每个任务的函数逻辑不同。
    public final int action;
    public final ZoomableImageView targetView;

    public ZoomRunnable(
            @NonNull ZoomableImageView targetView,
            int action
    ) {
        this.action = action;
        this.targetView = targetView;
    }

    @Override
    public void run() {
        // Action 0 refits the view. Every other value calls fitAndRestart, so unknown codes fall
        // into that branch.
        switch (action){
            case 0:
                targetView.fitToView();
                break;
            default:
                targetView.fitAndRestart();
                break;
        }
    }
}
