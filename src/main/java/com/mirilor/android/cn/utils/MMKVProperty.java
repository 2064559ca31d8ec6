/*
 * Kotlin property delegate that reads and writes one value in an MMKV instance, picking the MMKV
 * call by an integer type code fixed at construction. Code 0 handles Boolean, 1 Float, 2 Integer,
 * 3 Long, and every other code String. Numeric defaults and values may be any Number and are
 * narrowed to the type of their code. The storage key is the given key, or the delegated
 * property's name when the key is null.
 */
package com.mirilor.android.cn.utils;

import com.tencent.mmkv.MMKV;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class MMKVProperty<T> implements ReadWriteProperty<Object, T> {
    public final String key;
    /**
     * Must agree with T and with the default's type. For example, code 0 with a String default
     * throws ClassCastException at the Boolean cast.
     */
    public final int type;
    public final T defaultValue;
    public final MMKV mmkv;

    public MMKVProperty(MMKV mmkv, String key, T defaultValue, int type) {
        this.type = type;
        this.mmkv = mmkv;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override

    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty<?> property) {
        switch (type) {
            case 2: {
                String actualKey = (key == null) ? property.getName() : key;
                // Narrowing follows Number rules, so a Long default of 5000000000L under code 2
                // becomes 705032704.
                int value = ((Number) defaultValue).intValue();
                return (T) (Integer) mmkv.c(value, actualKey);
            }
            case 3: {
                String actualKey = (key == null) ? property.getName() : key;
                long value = ((Number) defaultValue).longValue();
                return (T) (Long) mmkv.d(value, actualKey);
            }
            case 1: {
                String actualKey = (key == null) ? property.getName() : key;
                float value = ((Number) defaultValue).floatValue();
                return (T) (Float) mmkv.b(actualKey, value);
            }
            case 0: {
                String actualKey = (key == null) ? property.getName() : key;
                boolean value = (Boolean) defaultValue;
                Boolean result = mmkv.a(actualKey, value);
                return (T) result;
            }
            default: {
                String actualKey = (key == null) ? property.getName() : key;
                String fallback = (String) defaultValue;
                String result = mmkv.g(actualKey, fallback);
                // A stored literal string "null" is treated like a missing value, so both cases
                // return the default.
                return (T) (((result != null) && !result.equals("null")) ? result : fallback);
            }
        }
    }

    @Override

    public void setValue(Object thisRef, KProperty<?> property, T value) {
        // Uses the same key rule and type codes as getValue, so a delegate reads back what it
        // wrote only while its code stays the same. A null value throws NullPointerException while
        // unboxing in the numeric and Boolean branches, while the String branch passes null on.
        switch (type) {
            case 1: {
                mmkv.k((key == null) ? property.getName() : key, ((Number) value).floatValue());
                break;
            }
            case 2: {
                String actualKey = (key == null) ? property.getName() : key;
                int intValue = ((Number) value).intValue();
                mmkv.i(intValue, actualKey);
                break;
            }
            case 3: {
                String actualKey = (key == null) ? property.getName() : key;
                long longValue = ((Number) value).longValue();
                mmkv.j(longValue, actualKey);
                break;
            }
            case 0: {
                mmkv.m((key == null) ? property.getName() : key, (boolean) (Boolean) value);
                break;
            }
            default: {
                String strValue = (String) value;
                mmkv.l((key == null) ? property.getName() : key, strValue);
                break;
            }
        }
    }
}
