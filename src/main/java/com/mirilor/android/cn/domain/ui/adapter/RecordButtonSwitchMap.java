/*
 * Builds a table indexed by RecordButton.State ordinal that maps REVIEWS to 1 and RECORDING to 2,
 * leaving every other state at 0, so switch statements can branch on it.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import com.mirilor.android.cn.widget.RecordButton;

public abstract class RecordButtonSwitchMap {
    public static final int[] $SwitchMap$com$mirilor$android$cn$widget$RecordButton$State;

    static {
        int[] iArr = new int[RecordButton.State.values().length];
        // Catching NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
        try {
            iArr[RecordButton.State.REVIEWS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RecordButton.State.RECORDING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$mirilor$android$cn$widget$RecordButton$State = iArr;
    }
}
