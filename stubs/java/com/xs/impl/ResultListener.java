// Stand-in for com.xs.impl.ResultListener of the speech-evaluation SDK (not served): the engine's
// callbacks, which the stand-in SingEngine calls.
package com.xs.impl;

import com.constraint.ResultBody;

import org.json.JSONObject;

public interface ResultListener {
    void onUpdateVolume(int volume);

    void onReady();

    void onBegin();

    void onEnd(ResultBody resultBody);

    void onRecordStop();

    void onRecordingBuffer(byte[] buffer, int length);

    void onFrontVadTimeOut();

    void onBackVadTimeOut();

    void onRecordLengthOut();

    void onResult(JSONObject result);

    void onPlayCompeleted();
}
