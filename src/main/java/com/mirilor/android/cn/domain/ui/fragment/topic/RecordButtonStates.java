/*
 * Builds, at class load, an array indexed by RecordButton.State ordinal for use as switch case
 * numbers. REVIEWS maps to 1, RECORDING maps to 2 and every other state maps to 0.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic;

import com.mirilor.android.cn.widget.RecordButton;

/**
 * Maps RecordButton.State ordinals to switch case numbers.
 */
public abstract class RecordButtonStates {
    public static final int[] $SwitchMap$com$mirilor$android$cn$widget$RecordButton$State;

    static {
        // Each entry is guarded separately, so a missing constant leaves only its own slot at 0.
        int[] states = new int[RecordButton.State.values().length];
        try {
            states[RecordButton.State.REVIEWS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[RecordButton.State.RECORDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mirilor$android$cn$widget$RecordButton$State = states;
    }
}
