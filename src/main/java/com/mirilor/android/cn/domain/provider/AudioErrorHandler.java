package com.mirilor.android.cn.domain.provider;

import com.xs.impl.AudioErrorCallback;

/**
 * Passes every engine audio error code unchanged to handleAudioError.
 */
public final class AudioErrorHandler implements AudioErrorCallback {
    @Override
    public final void onAudioError(int errorCode) {
        SingEngineManager$initEngine$1.handleAudioError(errorCode);
    }
}
