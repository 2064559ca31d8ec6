/*
 * Maps options to values set for them and serves as a cache Key. a() returns the stored value, or
 * the option's default when none is stored. updateDiskCacheKey feeds every stored entry into a
 * MessageDigest through that option's updater. Equality and hash come from the map, so two
 * instances with the same entries act as the same key.
 */
package com.bumptech.glide.load;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class g_2 implements Key {
    public final CachedHashCodeArrayMap b = new CachedHashCodeArrayMap();

    public Object a(f_2 option) {
        // Uses containsKey rather than a null test, so a value stored explicitly as null is
        // returned instead of falling back to the default.
        if (this.b.containsKey(option)) {
            return this.b.get(option);
        }
        return option.a;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Entries are digested in the map's index order, and each option's updater decides what,
        // if anything, it writes.
        for (int i = 0; i < this.b.size(); i++) {
            f_2 option = (f_2) this.b.keyAt(i);
            Object value = this.b.valueAt(i);
            Option.CacheKeyUpdater cacheKeyUpdater = option.b;
            // The key bytes are computed lazily and cached on the option.
            if (option.d == null) {
                option.d = option.c.getBytes(Key.CHARSET);
            }
            cacheKeyUpdater.update(option.d, value, messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof g_2) {
            g_2 options = (g_2) o;
            return this.b.equals(options.b);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.b.hashCode();
    }

    public String toString() {
        return "Options{values=" + this.b + '}';
    }
}
