// Stand-in for Tencent MMKV (com.tencent:mmkv): the served AAR needs native libraries that can't
// load on the JVM. The default store is kept in the SharedPreferences file "mmkv.default", every
// value as text, so that (as in MMKV) a key can be read back as another type. Only the members
// the app calls, under the names it calls them: f/g decode a String, l encodes one; d/e decode a
// long, j encodes one; c/i int; b/k float; a/m boolean.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext();
        defaultInstance = null;
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("MMKV.initialize() has not been called");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public static MMKV h() {
        return defaultMMKV();
    }

    private boolean put(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        (value == null ? editor.remove(key) : editor.putString(key, value)).apply();
        return true;
    }

    public String f(String key) {
        return prefs.getString(key, null);
    }

    public String g(String key, String defaultValue) {
        String value = prefs.getString(key, null);
        return value != null ? value : defaultValue;
    }

    public boolean l(String key, String value) {
        return put(key, value);
    }

    public long d(long defaultValue, String key) {
        try {
            return Long.parseLong(g(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long e(String key) {
        return d(0L, key);
    }

    public boolean j(long value, String key) {
        return put(key, String.valueOf(value));
    }

    public int c(int defaultValue, String key) {
        try {
            return Integer.parseInt(g(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean i(int value, String key) {
        return put(key, String.valueOf(value));
    }

    public float b(String key, float defaultValue) {
        try {
            return Float.parseFloat(g(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean k(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean a(String key, boolean defaultValue) {
        String value = prefs.getString(key, null);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public boolean m(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
