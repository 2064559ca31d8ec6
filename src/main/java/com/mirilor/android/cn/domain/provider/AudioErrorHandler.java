package com.mirilor.android.cn.domain.provider;

import android.util.Log;

import com.xs.impl.AudioErrorCallback;

/**
 * Logs every engine audio error code, as the engine setup's own callback does.
 */
public final class AudioErrorHandler implements AudioErrorCallback {
    @Override
    public final void onAudioError(int errorCode) {
        Log.e("SingEngineManager", "Audio Error: " + errorCode);
    }
}
