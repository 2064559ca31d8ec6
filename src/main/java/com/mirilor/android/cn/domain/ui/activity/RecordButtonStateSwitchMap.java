/*
 * Lookup table from RecordButton.State ordinals to case numbers: REVIEWS maps to 1, RECORDING to
 * 2, and every other state to 0.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.mirilor.android.cn.widget.RecordButton;

public abstract class RecordButtonStateSwitchMap {
    public static final int[] $SwitchMap$com$mirilor$android$cn$widget$RecordButton$State;

    static {
        // The array is sized by the number of State constants, so every ordinal has a slot, and
        // unset slots stay 0.
        int[] iArr = new int[RecordButton.State.values().length];
        try {
            iArr[RecordButton.State.REVIEWS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            iArr[RecordButton.State.RECORDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        $SwitchMap$com$mirilor$android$cn$widget$RecordButton$State = iArr;
    }
}
