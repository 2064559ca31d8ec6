// Stand-in for com.constraint.AudioTypeEnum of the speech-evaluation SDK (not served).
package com.constraint;

public enum AudioTypeEnum {
    WAV
}
