// Stand-in for com.xs.impl.AudioErrorCallback of the speech-evaluation SDK (not served).
package com.xs.impl;

public interface AudioErrorCallback {
    void onAudioError(int code);
}
