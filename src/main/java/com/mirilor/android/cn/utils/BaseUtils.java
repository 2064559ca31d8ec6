/*
 * Declares another empty abstract base class that adds no behaviour to subclasses.
 */
package com.mirilor.android.cn.utils;

public abstract class BaseUtils {
}
