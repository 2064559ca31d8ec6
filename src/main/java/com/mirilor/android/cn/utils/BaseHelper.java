/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.mirilor.android.cn.utils;

public abstract class BaseHelper {
}
