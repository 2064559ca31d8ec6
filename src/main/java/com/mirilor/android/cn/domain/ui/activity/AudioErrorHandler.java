package com.mirilor.android.cn.domain.ui.activity;

import com.xs.impl.AudioErrorCallback;

/**
 * Forwards every audio error code unchanged to BookStudyActivity$initEngine$1.handleAudioError.
 */
public final class AudioErrorHandler implements AudioErrorCallback {
    @Override
    public final void onAudioError(int i) {
        BookStudyActivity$initEngine$1.handleAudioError(i);
    }
}
