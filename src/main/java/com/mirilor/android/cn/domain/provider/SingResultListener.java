/*
 * Passes engine evaluation results on to a SingEngineManager. Each onResult call turns the JSON
 * into an EvaluationResult with Gson and hands it to the manager's onResult function. It hands on
 * null instead when the JSON is null or parsing throws, so every call ends in exactly one
 * invocation. All other listener events are ignored.
 */
package com.mirilor.android.cn.domain.provider;

import com.mirilor.android.cn.domain.impl.SingListener;
import com.mirilor.android.cn.domain.model.EvaluationResult;
import com.constraint.ResultBody;
import com.google.gson.Gson;

import kotlin.Unit;

import org.json.JSONObject;

public final class SingResultListener implements SingListener {

    public final SingEngineManager manager;

    public SingResultListener(SingEngineManager singEngineManager) {
        this.manager = singEngineManager;
    }

    @Override
    public final void onResult(JSONObject jSONObject) {
        Unit unit;
        SingEngineManager engineManager = manager;
        if (jSONObject != null) {
            try {
                String jsonStr = jSONObject.toString();

                EvaluationResult model = new Gson().fromJson(
                        jsonStr, EvaluationResult.class);
                engineManager.onResult.invoke((model));
            } catch (Exception e) {
                engineManager.onResult.invoke((null));
            }
            // unit marks that the non-null branch ran, so the null check below fires only for a
            // null input; a parse failure has already reported null in the catch.
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            engineManager.onResult.invoke((null));
        }
    }

    /**
     * The remaining engine events have empty bodies; only onResult reaches the manager.
     */
    @Override
    public final void onBackVadTimeOut() {
    }

    @Override
    public final void onBegin() {
    }

    @Override
    public final void onEnd(ResultBody resultBody) {
    }

    @Override
    public final void onFrontVadTimeOut() {
    }

    @Override
    public final void onPlayCompeleted() {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onRecordLengthOut() {
    }

    @Override
    public final void onRecordStop() {
    }

    @Override
    public final void onRecordingBuffer(byte[] buffer, int size) {
    }

    @Override
    public final void onUpdateVolume(int volume) {
    }
}
