package com.mirilor.android.cn.domain.ui.activity;

import android.util.Log;

import com.xs.impl.AudioErrorCallback;

/**
 * Logs every audio error code, as the engine set up in initEngine does.
 */
public final class AudioErrorHandler implements AudioErrorCallback {
    @Override
    public final void onAudioError(int i) {
        Log.e("initEngine", "--------" + i);
    }
}
