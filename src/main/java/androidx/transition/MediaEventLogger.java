/*
 * Forwards media-source and DRM events raised by a child source to two event dispatchers, after
 * translating the child's window index, period id and media times through a ChildSourceMapping.
 * Separately, it reads and writes a shared-preferences file and serves as a view binding.
 * Everything goes through four untyped public fields whose expected type depends on the method
 * called. For events, store holds the mapping, context holds the child identifier passed to it,
 * cache holds the DRM dispatcher and mediaEventSink holds the media dispatcher. Every event
 * callback first calls updateWindow, which may replace both dispatchers, and dispatches only when
 * it returns true.
 */
package androidx.transition;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.HashMap;

public final class MediaEventLogger implements ViewBinding, MediaSourceEventListener, DrmSessionEventListener {
    public static MediaEventLogger instance = null;
    /**
     * Read as a map of cached SharedPreferences by the preference methods and as the DRM
     * EventDispatcher by the DRM callbacks; updateWindow may replace it.
     */
    public Object cache;
    /**
     * Passed to the mapping as the child identifier, used to open the preferences file, and
     * returned by getRoot, so the type it must hold depends on which method runs.
     */
    public Object context;
    /**
     * Holds the media-source EventDispatcher; updateWindow swaps in a copy whose window index and
     * period id match the latest event.
     */
    public Object mediaEventSink;
    /**
     * Read as the ChildSourceMapping on the event path and as a map of cached
     * SharedPreferences.Editor objects by writePreference.
     */
    public Object store;

    /**
     * Leaves all four fields null, so they must be assigned before any method that reads them
     * runs.
     */
    public MediaEventLogger(int i) {
    }

    /**
     * Fills each field with an empty collection rather than a dispatcher or a mapping.
     */
    public MediaEventLogger() {
        this.context = new ArrayMap();
        this.cache = new SparseArray();
        this.store = new LongSparseArray();
        this.mediaEventSink = new ArrayMap();
    }

    /**
     * Looks up the fixed preferences file in cache, opening it from context in private mode (0) on
     * first use and storing it so later reads skip getSharedPreferences.
     */
    public final Object readPreference(String str) {
        // The default value is an empty string, so its type decides which getter is used
        String simpleName = "".getClass().getSimpleName();
        HashMap hashMap = (HashMap) this.cache;
        SharedPreferences sharedPreferences = (SharedPreferences) hashMap.get("singsound_sdk");
        if (sharedPreferences == null) {
            sharedPreferences = ((Context) this.context).getSharedPreferences("singsound_sdk", 0);
            hashMap.put("singsound_sdk", sharedPreferences);
        }
        // simpleName is always "String" here, so this branch returns the stored string, or the
        // default when the key is absent; a non-string stored under the key makes getString throw
        // ClassCastException.
        if ("String".equals(simpleName)) {
            return sharedPreferences.getString(str, "");
        }
        if ("Integer".equals(simpleName)) {
            return sharedPreferences.getInt(str, (Integer) (Object) "");
        }
        if ("Boolean".equals(simpleName)) {
            return sharedPreferences.getBoolean(str, (Boolean) (Object) "");
        }
        if ("Float".equals(simpleName)) {
            return sharedPreferences.getFloat(str, (Float) (Object) "");
        }
        if ("Long".equals(simpleName)) {
            return sharedPreferences.getLong(str, (Long) (Object) "");
        }
        // Reached only when the type name matches none of the five checked names.
        return null;
    }

    /**
     * Stores a string under the given key and commits it; a null value writes nothing.
     */
    public final void writePreference(String str, String value) {
        if (value == null) {
            return;
        }
        // value is declared String, a final class, so simpleName is always "String" and only the
        // putString branch runs.
        String simpleName = value.getClass().getSimpleName();
        HashMap hashMap = (HashMap) this.store;
        // The Editor is created once, from the same cached SharedPreferences that readPreference
        // uses, and kept in store so later writes reuse it.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) hashMap.get("singsound_sdk");
        if (editor == null) {
            HashMap hashMap2 = (HashMap) this.cache;
            SharedPreferences sharedPreferences = (SharedPreferences) hashMap2.get("singsound_sdk");
            if (sharedPreferences == null) {
                sharedPreferences = ((Context) this.context).getSharedPreferences("singsound_sdk", 0);
                hashMap2.put("singsound_sdk", sharedPreferences);
            }
            editor = sharedPreferences.edit();
            hashMap.put("singsound_sdk", editor);
        }
        if ("String".equals(simpleName)) {
            editor.putString(str, value);
        } else if ("Integer".equals(simpleName)) {
            editor.putInt(str, ((Integer) (Object) value).intValue());
        } else if ("Boolean".equals(simpleName)) {
            editor.putBoolean(str, ((Boolean) (Object) value).booleanValue());
        } else if ("Float".equals(simpleName)) {
            editor.putFloat(str, ((Float) (Object) value).floatValue());
        } else if ("Long".equals(simpleName)) {
            editor.putLong(str, ((Long) (Object) value).longValue());
        }
        // commit writes before returning; its boolean result is not checked.
        editor.commit();
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Needs context to hold the root LinearLayout; any other object there makes the cast throw
        // ClassCastException.
        return (LinearLayout) this.context;
    }

    @Override // com.google.android.exoplayer2.drm.DrmSessionEventListener
    public final void onDrmKeysLoaded(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        // DRM events reach the dispatcher in cache only when updateWindow returns true; other events are
        // dropped.
        if (updateWindow(i, mediaPeriodId)) {
            ((DrmSessionEventListener.EventDispatcher) this.cache).drmKeysLoaded();
        }
    }

    @Override // com.google.android.exoplayer2.drm.DrmSessionEventListener
    public final void onDrmKeysRemoved(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        if (updateWindow(i, mediaPeriodId)) {
            ((DrmSessionEventListener.EventDispatcher) this.cache).drmKeysRemoved();
        }
    }

    @Override // com.google.android.exoplayer2.drm.DrmSessionEventListener
    public final void onDrmKeysRestored(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        if (updateWindow(i, mediaPeriodId)) {
            ((DrmSessionEventListener.EventDispatcher) this.cache).drmKeysRestored();
        }
    }

    @Override // com.google.android.exoplayer2.drm.DrmSessionEventListener
    public final void onDrmSessionAcquired(int i, MediaSource.MediaPeriodId mediaPeriodId, int i2) {
        // The int i2 reaches drmSessionAcquired unchanged; only the window and period are
        // remapped.
        if (updateWindow(i, mediaPeriodId)) {
            ((DrmSessionEventListener.EventDispatcher) this.cache).drmSessionAcquired(i2);
        }
    }

    @Override // com.google.android.exoplayer2.drm.DrmSessionEventListener
    public final void onDrmSessionManagerError(int i, MediaSource.MediaPeriodId mediaPeriodId, Exception exc) {
        // The exception passes to the dispatcher as is.
        if (updateWindow(i, mediaPeriodId)) {
            ((DrmSessionEventListener.EventDispatcher) this.cache).drmSessionManagerError(exc);
        }
    }

    @Override // com.google.android.exoplayer2.drm.DrmSessionEventListener
    public final void onDrmSessionReleased(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        if (updateWindow(i, mediaPeriodId)) {
            ((DrmSessionEventListener.EventDispatcher) this.cache).drmSessionReleased();
        }
    }

    @Override // com.google.android.exoplayer2.source.MediaSourceEventListener
    public final void onDownstreamFormatChanged(int i, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // Load events go through the dispatcher in mediaEventSink, with media times remapped by
        // translateLoadData, and are dropped when updateWindow returns false.
        if (updateWindow(i, mediaPeriodId)) {
            ((MediaSourceEventListener.EventDispatcher) this.mediaEventSink).downstreamFormatChanged(translateLoadData(mediaLoadData));
        }
    }

    @Override // com.google.android.exoplayer2.source.MediaSourceEventListener
    public final void onLoadCanceled(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (updateWindow(i, mediaPeriodId)) {
            ((MediaSourceEventListener.EventDispatcher) this.mediaEventSink).loadCanceled(loadEventInfo, translateLoadData(mediaLoadData));
        }
    }

    @Override // com.google.android.exoplayer2.source.MediaSourceEventListener
    public final void onLoadCompleted(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (updateWindow(i, mediaPeriodId)) {
            ((MediaSourceEventListener.EventDispatcher) this.mediaEventSink).loadCompleted(loadEventInfo, translateLoadData(mediaLoadData));
        }
    }

    @Override // com.google.android.exoplayer2.source.MediaSourceEventListener
    public final void onLoadError(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        // The IOException and the boolean flag reach loadError unchanged; only the load data's
        // media times are remapped.
        if (updateWindow(i, mediaPeriodId)) {
            ((MediaSourceEventListener.EventDispatcher) this.mediaEventSink).loadError(loadEventInfo, translateLoadData(mediaLoadData), iOException, z);
        }
    }

    @Override // com.google.android.exoplayer2.source.MediaSourceEventListener
    public final void onLoadStarted(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (updateWindow(i, mediaPeriodId)) {
            ((MediaSourceEventListener.EventDispatcher) this.mediaEventSink).loadStarted(loadEventInfo, translateLoadData(mediaLoadData));
        }
    }

    @Override // com.google.android.exoplayer2.source.MediaSourceEventListener
    public final void onUpstreamDiscarded(int i, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        if (updateWindow(i, mediaPeriodId)) {
            ((MediaSourceEventListener.EventDispatcher) this.mediaEventSink).upstreamDiscarded(translateLoadData(mediaLoadData));
        }
    }

    /**
     * Resolves the event's window index and period through the ChildSourceMapping in store, passing the context
     * object, and keeps both dispatchers pointed at the result.
     */
    public final boolean updateWindow(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        Object obj = this.context;
        Object obj2 = this.store;
        MediaSource.MediaPeriodId resolvedPeriodId;
        // A null period id stays null and the event is still forwarded, while a non-null id that
        // the mapping can't resolve drops the event by returning false.
        if (mediaPeriodId != null) {
            resolvedPeriodId = ((ChildSourceMapping) obj2).getMediaPeriodIdForChildMediaPeriodId(obj, mediaPeriodId);
            if (resolvedPeriodId == null) {
                return false;
            }
        } else {
            resolvedPeriodId = null;
        }
        // The window index is remapped in every case, with or without a period id.
        int resolveWindowIndex = ((ChildSourceMapping) obj2).getWindowIndexForChildWindowIndex(obj, i);
        MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher = (MediaSourceEventListener.EventDispatcher) this.mediaEventSink;
        // Util.areEqual counts two nulls as equal, so a dispatcher already at this index and
        // period is kept. For example, if child window 2 maps to 5 and the dispatcher is already
        // at 5 with the same period, no new dispatcher is made.
        if (mediaSourceEventDispatcher.windowIndex != resolveWindowIndex || !Util.areEqual(mediaSourceEventDispatcher.mediaPeriodId, resolvedPeriodId)) {
            // withParameters yields a dispatcher for the new window and period; storing it in the
            // field makes the calling callback's send use it.
            this.mediaEventSink = mediaSourceEventDispatcher.withParameters(resolveWindowIndex, resolvedPeriodId);
        }
        DrmSessionEventListener.EventDispatcher drmEventDispatcher = (DrmSessionEventListener.EventDispatcher) this.cache;
        // The DRM dispatcher is checked on its own because each dispatcher carries its own window
        // index and period.
        if (drmEventDispatcher.windowIndex != resolveWindowIndex || !Util.areEqual(drmEventDispatcher.mediaPeriodId, resolvedPeriodId)) {
            this.cache = drmEventDispatcher.withParameters(resolveWindowIndex, resolvedPeriodId);
        }
        return true;
    }

    /**
     * Passes the start and end media times through getMediaTimeForChildMediaTime with the context object. Returns the original
     * object when neither time changes; otherwise returns a copy with only those two times
     * replaced.
     */
    public final MediaLoadData translateLoadData(MediaLoadData mediaLoadData) {
        ChildSourceMapping windowTimeline = (ChildSourceMapping) this.store;
        Object obj = this.context;
        // Example: if the mapping returned each child time plus 1000, a start of 0 and an end of
        // 5000 would become 1000 and 6000, and a new MediaLoadData would be built with those
        // times.
        long adjustTime = windowTimeline.getMediaTimeForChildMediaTime(obj, mediaLoadData.mediaStartTimeMs);
        long adjustTime2 = windowTimeline.getMediaTimeForChildMediaTime(obj, mediaLoadData.mediaEndTimeMs);
        // Data type, track type, format, selection reason and selection data are copied as they
        // are.
        return (adjustTime == mediaLoadData.mediaStartTimeMs && adjustTime2 == mediaLoadData.mediaEndTimeMs) ? mediaLoadData : new MediaLoadData(mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.trackSelectionData, adjustTime, adjustTime2);
    }

    /** The child-to-composite mappings of the composite source whose child events are forwarded. */
    public interface ChildSourceMapping {
        /**
         * Returning null here makes updateWindow drop the event.
         */
        MediaSource.MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Object childSourceId, MediaSource.MediaPeriodId mediaPeriodId);

        /**
         * Its result becomes the window index of both dispatchers.
         */
        int getWindowIndexForChildWindowIndex(Object childSourceId, int windowIndex);

        /**
         * Applied separately to the start and end times of each forwarded load event.
         */
        long getMediaTimeForChildMediaTime(Object childSourceId, long mediaTimeMs);
    }
}
