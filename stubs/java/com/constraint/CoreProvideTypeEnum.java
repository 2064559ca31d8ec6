// Stand-in for com.constraint.CoreProvideTypeEnum of the speech-evaluation SDK (not served).
package com.constraint;

public enum CoreProvideTypeEnum {
    AUTO
}
