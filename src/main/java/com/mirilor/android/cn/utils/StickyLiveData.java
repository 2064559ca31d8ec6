/*
 * LiveData that counts every setValue and wraps each observer in a StickyObserver. The
 * StickyObserver compares that count with the count at registration, so only values set after
 * observe are delivered. observe also records the owner and event name in StickyEventBus's
 * indexes. For an owner not yet indexed, it adds a lifecycle observer that removes the owner from
 * them on ON_DESTROY.
 */
package com.mirilor.android.cn.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StickyLiveData<T> extends MutableLiveData<T> {

    public final String eventName;
    // 每次设置新值时递增，供 StickyObserver 判断是否为新数据
    public int version = INITIAL_VERSION;
    public StickyLiveData(@NonNull String eventName) {
        this.eventName = eventName;
    }

    @Override
    public final void setValue(T value) {
        StickyLiveData liveData = this;
        // Incremented before super.setValue, because LiveData notifies observers synchronously
        // inside that call and they must already see the new count. For example, two sets take
        // version from 0 to 2.
        liveData.version += 1;
        super.setValue(value);
    }

    @Override
    public final void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new StickyObserver(this, observer));

        ConcurrentHashMap<String, StickyLiveData> stickyEvents = StickyEventBus.stickyEvents;
        CopyOnWriteArrayList<LifecycleOwner> owners = StickyEventBus.getOwnersForEvent(eventName);

        if (!owners.contains(owner)) owners.add(owner);

        ConcurrentHashMap<LifecycleOwner, CopyOnWriteArrayList<String>> eventsByOwner = StickyEventBus.eventsByOwner;
        // Checked before the owner's list is created below, so the destroy listener is added only
        // on the owner's first observe. Later calls find the key already present.
        if (!eventsByOwner.containsKey(owner)) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    CopyOnWriteArrayList<String> names = StickyEventBus.eventsByOwner.remove(owner);
                    if (names != null) {
                        for (String name : names) StickyEventBus.getOwnersForEvent(name).remove(owner);
                    }
                }
            });
        }

        CopyOnWriteArrayList<String> events = eventsByOwner.get(owner);
        if (events == null) {
            events = new CopyOnWriteArrayList<>();
            eventsByOwner.put(owner, events);
        }

        if (!events.contains(eventName)) {
            events.add(eventName);
        }
    }

    public static final int INITIAL_VERSION = 0;
}
