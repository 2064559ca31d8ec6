/*
 * Process-wide registry that hands out one StickyLiveData per event name. It also keeps two-way
 * indexes between event names and the lifecycle owners observing them. StickyLiveData.observe
 * fills both indexes, and an owner's ON_DESTROY clears its entries.
 */
package com.mirilor.android.cn.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class StickyEventBus {
    public static final ConcurrentHashMap<String, StickyLiveData> stickyEvents = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, CopyOnWriteArrayList<LifecycleOwner>> ownersByEvent = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<LifecycleOwner, CopyOnWriteArrayList<String>> eventsByOwner = new ConcurrentHashMap<>();

    /**
     * Creates and stores an empty owner list the first time an event name is requested, so callers
     * never get null.
     */
    public static CopyOnWriteArrayList<LifecycleOwner> getOwnersForEvent(String eventName) {
        ConcurrentHashMap<String, CopyOnWriteArrayList<LifecycleOwner>> ownsByEvent = StickyEventBus.ownersByEvent;
        CopyOnWriteArrayList<LifecycleOwner> owners = ownsByEvent.get(eventName);
        if (owners == null) {
            owners = new CopyOnWriteArrayList<>();
            ownsByEvent.put(eventName, owners);
        }
        return owners;
    }

    public static <T> StickyLiveData<T> getStickyLiveData(@NonNull String eventName) {
        ConcurrentHashMap<String, StickyLiveData> stickyEvents = StickyEventBus.stickyEvents;
        StickyLiveData liveData = stickyEvents.get(eventName);
        if (liveData == null) {
            liveData = new StickyLiveData<>(eventName);
            // With putIfAbsent, two threads racing to create the same name end up sharing
            // whichever instance was stored first.
            StickyLiveData existing = stickyEvents.putIfAbsent(eventName, liveData);
            if (existing != null) {
                liveData = existing;
            }
        }
        return liveData;
    }
}
