package com.mirilor.android.cn.utils;

import androidx.annotation.NonNull;
import androidx.core.view.o_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.e0_2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holder for one named event. Its version lets StickyObserver skip values that were set before it
 * subscribed.
 */
public final class StickyLiveData extends e0_2 {

    public final String eventName;
    // 每次设置新值时递增，供 StickyObserver 判断是否为新数据
    public int version = INITIAL_VERSION;
    public StickyLiveData(@NonNull String eventName) {
        this.eventName = eventName;
    }

    @Override
    public final void h(Object value) {
        StickyLiveData liveData = this;
        // Incremented on every call, even for an equal value, so each set counts as new data for
        // StickyObserver.
        liveData.version += 1;
        e0_2.a("setValue");
        liveData.g++;
        liveData.e = value;
        liveData.c(null);
    }

    @Override
    public final void d(@NonNull LifecycleOwner owner, @NonNull final Observer observer) {
        // Every observer is wrapped, so the value held at subscription time is never passed to the
        // caller.
        super.d(owner, new StickyObserver(this, observer));

        ConcurrentHashMap<String, StickyLiveData> stickyEvents = StickyEventBus.stickyEvents;
        CopyOnWriteArrayList<LifecycleOwner> owners = StickyEventBus.getOwnersForEvent(eventName);

        if (!owners.contains(owner)) owners.add(owner);

        ConcurrentHashMap<LifecycleOwner, CopyOnWriteArrayList<String>> eventsByOwner = StickyEventBus.eventsByOwner;
        // The lifecycle observer is added only on an owner's first registration, before the
        // owner's entry is created below. Each owner therefore gets one.
        if (!eventsByOwner.containsKey(owner)) {
            owner.getLifecycle().a(new o_2(this, 2, owner));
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
