/*
 * Handles engine evaluation results for BookStudyActivity; only onResult does work. In
 * lecture-note mode it parses the JSON, updates the result views, and stores the recording file
 * name and audio URL under the sentence id. It then submits the review and requests the page
 * review again. Otherwise, unless a test is running, it posts the record-button update, stores the
 * same data under the control id, updates the right panel and submits. On a missing or null result
 * it shows the footer panel and a failure toast.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.util.Log;
import android.view.View;

import com.mirilor.android.cn.domain.impl.SingListener;
import com.mirilor.android.cn.domain.model.EvaluationResult;
import com.constraint.ResultBody;

import app.databinding.ReadPageBinding;

import app.intent.PageReview;

import kotlin.Unit;

import org.json.JSONObject;

import runtime.NullChecks;

public final class BookStudyResultListener implements SingListener {
    public final BookStudyActivity activity;

    public BookStudyResultListener(BookStudyActivity bookStudyActivity) {
        this.activity = bookStudyActivity;
    }

    @Override // com.mirilor.android.cn.domain.impl.SingListener
    public final void onBackVadTimeOut() {
    }

    @Override // com.mirilor.android.cn.domain.impl.SingListener
    public final void onBegin() {
    }

    @Override // com.mirilor.android.cn.domain.impl.SingListener
    public final void onEnd(ResultBody resultBody) {
    }

    @Override // com.mirilor.android.cn.domain.impl.SingListener
    public final void onFrontVadTimeOut() {
    }

    @Override // com.mirilor.android.cn.domain.impl.SingListener
    public final void onPlayCompeleted() {
    }

    @Override // com.mirilor.android.cn.domain.impl.SingListener
    public final void onReady() {
    }

    @Override // com.mirilor.android.cn.domain.impl.SingListener
    public final void onRecordLengthOut() {
    }

    @Override // com.mirilor.android.cn.domain.impl.SingListener
    public final void onRecordStop() {
    }

    @Override // com.mirilor.android.cn.domain.impl.SingListener
    public final void onRecordingBuffer(byte[] buffer, int size) {
    }

    @Override // com.mirilor.android.cn.domain.impl.SingListener
    public final void onUpdateVolume(int value) {
    }

    @Override // com.mirilor.android.cn.domain.impl.SingListener
    public final void onResult(JSONObject jSONObject) {
        BookStudyActivity bookStudyActivity = this.activity;
        // unit stands for success; outcome stays null unless a non-null model was parsed, and a
        // null outcome triggers the failure handling below.
        Unit unit = Unit.INSTANCE;
        Unit outcome = null;
        if (bookStudyActivity.isLectureNote) {
            if (jSONObject != null) {
                String jsonStr = jSONObject.toString();
                EvaluationResult model = bookStudyActivity.gson.fromJson(jsonStr, EvaluationResult.class);
                if (model != null) {
                    Log.e("initEngine", "long - 评测完成" + bookStudyActivity.sentenceId + " -- 总分：" + model.getResult().getOverall());
                    // One result drives two ResultUpdateRunnable modes: mode 0 runs via
                    // runOnUiThread and mode 1 is posted to view f, while the maps are written on
                    // the calling thread in between.
                    bookStudyActivity.runOnUiThread(new ResultUpdateRunnable(bookStudyActivity, model, 0));
                    // The stored name is the request id plus .wav, so request abc gives abc.wav,
                    // keyed by the sentence id as text.
                    bookStudyActivity.recordFileNames.put(String.valueOf(bookStudyActivity.sentenceId), model.getRequest_id() + ".wav");
                    bookStudyActivity.recordUrls.put(String.valueOf(bookStudyActivity.sentenceId), model.getAudioUrl());
                    ReadPageBinding readPageBinding = (ReadPageBinding) bookStudyActivity.getBinding();
                    ResultUpdateRunnable resultRunnable = new ResultUpdateRunnable(bookStudyActivity, model, 1);
                    readPageBinding.f.post(resultRunnable);
                    bookStudyActivity.submitReview(model);
                } else {
                    unit = null;
                }
                outcome = unit;
            }
            if (outcome == null) {
                bookStudyActivity.showToast("评测失败，请重试");
            }
            // The page review is requested after every lecture-note result, success or failure.
            bookStudyActivity.dispatchIntent(new PageReview(bookStudyActivity.pageId));
            return;
        }
        // While isTesting is set, results outside lecture-note mode are dropped with no UI change.
        if (bookStudyActivity.isTesting) {
            return;
        }
        ((ReadPageBinding) bookStudyActivity.getBinding()).recordButton.post(new BookStudyRunnable(9, bookStudyActivity));
        if (jSONObject != null) {
            String jsonStr2 = jSONObject.toString();
            EvaluationResult model2 = bookStudyActivity.gson.fromJson(jsonStr2, EvaluationResult.class);
            if (model2 != null) {
                Log.e("initEngine", "评测完成 -- 总分：" + model2.getResult().getOverall());
                // Same storage as the lecture-note branch, but keyed by controlId instead of
                // sentenceId.
                bookStudyActivity.recordFileNames.put(String.valueOf(bookStudyActivity.controlId), model2.getRequest_id() + ".wav");
                bookStudyActivity.recordUrls.put(String.valueOf(bookStudyActivity.controlId), model2.getAudioUrl());
                ((ReadPageBinding) bookStudyActivity.getBinding()).rightPanel.post(new ResultUpdateRunnable(bookStudyActivity, model2, 2));
                bookStudyActivity.submitReview(model2);
            } else {
                unit = null;
            }
            outcome = unit;
        }
        if (outcome == null) {
            View layoutPlayOriginal = ((ReadPageBinding) bookStudyActivity.getBinding()).footerPanel;
            NullChecks.checkNotNullExpressionValue("layoutPlayOriginal", layoutPlayOriginal);
            // 0 is View.VISIBLE, so on failure the footer panel is shown together with the toast.
            layoutPlayOriginal.setVisibility(0);
            bookStudyActivity.showToast("评测失败，请重试");
        }
    }
}
