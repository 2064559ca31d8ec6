package com.mirilor.android.cn.domain.ui.activity;

import com.mirilor.android.cn.base.BaseMviActivity;
import com.mirilor.android.cn.domain.model.EvaluationResult;

/**
 * Delivers an evaluation result to its page. step picks apply (0) or append (1) on the recitation
 * page, or the topic detail handler (2).
 */
public final class EvaluationResultRunnable implements Runnable {
    public final BaseMviActivity host;
    public final EvaluationResult result;
    public final int step;

    // step 为 0、1 时 host 是朗读背诵页，其它为题目详情页
    @Override
    public void run() {
        switch (step) {
            case 0:
                ReadingRecitationActivity$requestPermission$1$2.applyEvaluationResult((ReadingRecitationActivity) this.host, this.result);
                break;
            case 1:
                ReadingRecitationActivity$requestPermission$1$2.appendEvaluationResult((ReadingRecitationActivity) this.host, this.result);
                break;
            default:
                TopicDetailActivity$requestPermission$1$2.applyEvaluationResult(result, (TopicDetailActivity) host);
                break;
        }
    }

    /**
     * Only steps 0 and 1 are valid here. Any other step would cast a ReadingRecitationActivity to
     * TopicDetailActivity and throw.
     */
    public EvaluationResultRunnable(ReadingRecitationActivity readingRecitationActivity, EvaluationResult evaluationResult, int i) {
        this.step = i;
        this.host = readingRecitationActivity;
        this.result = evaluationResult;
    }

    /**
     * Fixes step at 2 so the default branch always gets a TopicDetailActivity host.
     */
    public EvaluationResultRunnable(EvaluationResult evaluationResult, TopicDetailActivity topicDetailActivity) {
        this.step = 2;
        this.result = evaluationResult;
        this.host = topicDetailActivity;
    }
}
