/*
 * Wraps an observer and forwards a change only when the LiveData's version is greater than the
 * last version it forwarded, starting from the version at construction.
 */
package com.mirilor.android.cn.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

/**
 * 只分发注册之后新设置的值的观察者
 *
 */
public final class StickyObserver implements Observer {
    public final StickyLiveData liveData;
    public final Observer observer;
    public final boolean allowStale;
    public int lastVersion;

    public StickyObserver(
            @NonNull StickyLiveData stickLiveData,
            @NonNull Observer observer
    ) {
        this.liveData = stickLiveData;
        this.observer = observer;
        allowStale = false; // 是否允许过期数据
        lastVersion = liveData.version;
    }

    @Override
    public void onChanged(Object t) {
        int version = liveData.version;
        // Equal versions are dropped whatever allowStale holds. An observer built at version 2
        // ignores LiveData's replay of the current value and forwards only once the version
        // reaches 3.
        if (lastVersion >= version) {
            if (allowStale) {      // 如果允许过期数据
                return;
            }
            return;                 // 版本未更新，不分发
        }
        lastVersion = version;
        observer.onChanged(t);
    }

    /** Equal to the observer it wraps, so LiveData.removeObserver(observer) finds this wrapper. */
    @Override
    public boolean equals(Object o) {
        return o == this || o == observer;
    }

    @Override
    public int hashCode() {
        return observer.hashCode();
    }
}
