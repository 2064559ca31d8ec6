/*
 * Delivers an EvaluationResult to a screen when run, choosing by step. It either shows the reading
 * or recitation result view on ReadingRecitationActivity, or stores the result on
 * TopicDetailActivity and publishes it on the sticky btn_review channel.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.mirilor.android.cn.base.BaseMviActivity;
import com.mirilor.android.cn.domain.model.EvaluationResult;
import com.mirilor.android.cn.utils.StickyEventBus;

public final class EvaluationResultRunnable implements Runnable {
    public final BaseMviActivity host;
    public final EvaluationResult result;
    public final int step;

    // step 为 0、1 时 host 是朗读背诵页，其它为题目详情页
    @Override
    public void run() {
        switch (step) {
            case 0:
                new ShowReadingResultAction((ReadingRecitationActivity) this.host, this.result).invoke();
                break;
            case 1:
                new ShowRecitationResultAction((ReadingRecitationActivity) this.host, this.result).invoke();
                break;
            default:
                ((TopicDetailActivity) this.host).keepListenReadResult(result);
                // The listen-and-read fragment on screen observes this key.
                StickyEventBus.getStickyLiveData("btn_review").setValue(result);

                break;
        }
    }

    /**
     * Only pass 0 or 1 here, because any other step reaches the default branch, which casts this
     * host to TopicDetailActivity and fails.
     */
    public EvaluationResultRunnable(ReadingRecitationActivity readingRecitationActivity, EvaluationResult evaluationResult, int i) {
        this.step = i;
        this.host = readingRecitationActivity;
        this.result = evaluationResult;
    }

    public EvaluationResultRunnable(EvaluationResult evaluationResult, TopicDetailActivity topicDetailActivity) {
        // Fixed at 2 so that run always takes the topic-detail branch.
        this.step = 2;
        this.result = evaluationResult;
        this.host = topicDetailActivity;
    }
}
