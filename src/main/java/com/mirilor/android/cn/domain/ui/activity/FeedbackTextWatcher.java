/*
 * Keeps the feedback input's character counter current. Each change writes the length over 200
 * into contentCount and shows a toast once the length reaches 200.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.FeedbackBaseBinding;

public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        FeedbackActivity feedbackActivity = this.activity;
        FeedbackBaseBinding feedbackBaseBinding = (FeedbackBaseBinding) feedbackActivity.getBinding();
        StringBuilder sb = new StringBuilder();
        int length = 0;
        if (charSequence != null) {
            length = charSequence.length();
        }
        // A null sequence counts as length 0, which gives "0/200".
        String charSequenceCounter = sb.append(length).append("/200").toString();
        feedbackBaseBinding.contentCount.setText(charSequenceCounter);
        // The toast appears at 200 characters or more and repeats on every further change. For
        // example, 199 characters show nothing, while 200 show the toast.
        if (charSequence == null || charSequence.length() < 200) {
            return;
        }
        feedbackActivity.showToast("最多输入200个字符");
    }
}
