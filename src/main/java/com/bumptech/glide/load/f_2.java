/*
 * A named option with a default value and a hook that writes the option into a cache-key digest.
 * Equality and hash use only the key string c, so two options with the same key count as equal
 * even when their defaults or updaters differ.
 */
package com.bumptech.glide.load;

import android.text.TextUtils;

public final class f_2 {
    /**
     * An updater that writes nothing, so options made through a() never change a disk cache key.
     */
    public static final Option.CacheKeyUpdater e = (keyBytes, value, messageDigest) -> {
    };
    public final Option.CacheKeyUpdater b;
    public final String c;
    public final Object a;
    /**
     * Bytes of c in Key.CHARSET, filled lazily by g_2 and declared volatile so other threads see
     * the array once it is assigned.
     */
    public volatile byte[] d;

    public f_2(String key, Object value, Option.CacheKeyUpdater cacheKeyUpdater) {
        // Rejects null and empty keys alike, since TextUtils.isEmpty returns true for both.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.c = key;
            this.a = value;
            this.b = cacheKeyUpdater;
        }
    }

    public static f_2 a(String key, Object value) {
        return new f_2(key, value, e);
    }

    @Override
    public String toString() {
        return "Option{key='" + this.c + "'}";
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof f_2) {
            f_2 option = (f_2) o;
            return this.c.equals(option.c);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.c.hashCode();
    }
}
