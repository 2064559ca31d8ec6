/*
 * A Runnable whose action picks one of three deferred steps. Action 0 starts the activity's player
 * and, 100 ms later, posts action 1 on the record button with the same time and result. Action 1
 * then starts recording for twice that time. Any other action forwards a first-rendered-frame
 * event to a video listener. The first constructor builds the activity steps, and the second
 * always builds the video step.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.view.Surface;

import app.databinding.ReadPageBinding;

import com.mirilor.android.cn.domain.model.EvaluationResult;
import com.mirilor.android.cn.widget.RecordButton;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import intrinsics.NullChecks;

public final class DelayedTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object payload;
    /**
     * For actions 0 and 1 this is the value that action 1 doubles; for the video step it is the
     * value passed with the first-frame event.
     */
    public final long time;

    public DelayedTask(BookStudyActivity activity, long time, EvaluationResult result, int action) {
        this.action = action;
        this.target = activity;
        this.payload = result;
        this.time = time;
    }

    /**
     * Always action 2; the listener receives the first-frame event.
     */
    public DelayedTask(VideoRendererEventListener listener, Surface payload, long time) {
        this.action = 2;
        this.target = listener;
        this.payload = payload;
        this.time = time;
    }

    @Override
    public final void run() {
        long time = this.time;
        int action = this.action;
        Object target = this.target;
        Object payload = this.payload;
        switch (action) {
            case 0: {
                // 开始播放，100ms 后执行 action 1
                BookStudyActivity activity = (BookStudyActivity) target;
                EvaluationResult result = (EvaluationResult) payload;
                int defaultIndex = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", activity);
                ExoPlayer player = activity.player;
                if (player == null) {
                    NullChecks.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                player.play();

                RecordButton recordButton = ((ReadPageBinding)activity.getBinding()).recordButton;
                // The chained task copies time and result so that action 1 sees the same values.
                DelayedTask nextTask = new DelayedTask(activity, time, result, 1);
                // Runs action 1 through the record button's postDelayed, 100 ms after play() was
                // called.
                recordButton.postDelayed(nextTask, 100L);
                break;
            }
            case 1: {
                // 以两倍时长启动录音按钮
                BookStudyActivity activity = (BookStudyActivity) target;
                EvaluationResult result = (EvaluationResult) payload;
                int defaultIndex = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", activity);

                RecordButton recordButton = ((ReadPageBinding) activity.getBinding()).recordButton;
                BookStudyActivityPlayMyRecordResult listener = new BookStudyActivityPlayMyRecordResult(activity, result);
                // For example, time 2000 gives a recording length argument of 4000; the true flag
                // and the result listener are passed through unchanged.
                recordButton.startRecording(time + time, true, listener);
                break;
            }
            default: {
                // 处理视频首帧渲染完成事件
                VideoRendererEventListener listener = (VideoRendererEventListener) target;
                int index = Util.SDK_INT;

                // payload is passed on as the Surface stored by the second constructor.
                listener.onRenderedFirstFrame(payload, time);
                break;
            }
        }
    }
}
