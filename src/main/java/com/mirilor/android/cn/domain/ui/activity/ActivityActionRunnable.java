/*
 * Runs one of several deferred actions, chosen by actionId, on a target cast to the matching type.
 * Id 0 closes an AccountCancelActivity, id 1 opens the image picker in FeedbackActivity, and id 2
 * sets up cached media playback and the evaluation engine for TopicDetailActivity. Any other id
 * jumps a ViewPager2 to TopicSession.currentIndex. The target's class must match actionId, or the
 * cast throws ClassCastException.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.view.KeyEvent;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.mirilor.android.cn.domain.model.EvaluationResult;
import com.mirilor.android.cn.domain.provider.SingEngineManager;
import com.mirilor.ext.photopicker.ImagePicker;
import com.xs.SingEngine;

import java.io.File;

import kotlin.Unit;

import runtime.NullChecks;

public final class ActivityActionRunnable implements Runnable {

    public final int actionId;
    public final KeyEvent.Callback target;

    public ActivityActionRunnable(KeyEvent.Callback callback, int i) {
        this.actionId = i;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KeyEvent.Callback callback = this.target;
        int i = this.actionId;
        if (i == 0) {
            ((AccountCancelActivity) callback).finish();
            return;
        }
        if (i == 1) {
            FeedbackActivity feedbackActivity = (FeedbackActivity) callback;
            int feedbackIndex = FeedbackActivity.DEFAULT_INDEX;
            NullChecks.checkNotNullParameter("this$0", feedbackActivity);
            ImagePicker imagePicker = feedbackActivity.easyImagePicker;
            // If easyImagePicker was never assigned, throwUninitializedProperty raises an error
            // naming it instead of the pick running.
            if (imagePicker != null) {
                ImagePicker.pickImage(imagePicker);
                return;
            } else {
                NullChecks.throwUninitializedProperty("easyImagePicker");
                throw null;
            }
        }
        if (i == 2) {
            TopicDetailActivity topicDetailActivity = (TopicDetailActivity) callback;
            int topicIndex = TopicDetailActivity.defaultIndex;
            NullChecks.checkNotNullParameter("this$0", topicDetailActivity);
            // the media cache is created once and shared
            if (kotlin.reflect.AppState.mediaCache == null) {
                // The cache sits in a media_cache folder under the app cache directory and is
                // never trimmed by size (NoOpCacheEvictor); SimpleCache permits only one instance
                // per folder, which is why a single static one is reused.
                File file = new File(topicDetailActivity.getCacheDir(), "media_cache");
                kotlin.reflect.AppState.mediaCache = new SimpleCache(file,
                        new NoOpCacheEvictor(),
                        new StandaloneDatabaseProvider(topicDetailActivity.getApplicationContext()
                                .getApplicationContext()));
            }
            Cache cache = kotlin.reflect.AppState.mediaCache;
            NullChecks.checkNotNull(cache);
            CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
            cacheFactory.setCache(cache);
            cacheFactory.setUpstreamDataSourceFactory(new DefaultDataSource.Factory(topicDetailActivity));
            // FLAG_IGNORE_CACHE_ON_ERROR makes a failing cache read fall back to the upstream
            // source instead of failing playback.
            cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            topicDetailActivity.setMediaCache(cacheFactory);
            ExoPlayer player = topicDetailActivity.player = new ExoPlayer.Builder(topicDetailActivity)
                    .build();
            PlaybackLogListener playbackLogListener = new PlaybackLogListener();
            player.addListener(playbackLogListener);
            // Engine results go to the requestPermission callbacks of TopicDetailActivity: the
            // engine is kept by the view model, and each result is handed on on the UI thread.
            new SingEngineManager(topicDetailActivity,
                    engine -> {
                        // Hands the engine given to onInit to the view model; the cast expects it
                        // to be a SingEngine.
                        topicDetailActivity.getViewModel().setSingEngine((SingEngine) engine);
                        return Unit.INSTANCE;
                    },
                    result -> {
                        // Null results, such as SingResultListener sends for missing or unparsable
                        // JSON, are dropped here, so the screen only receives parsed evaluations.
                        if (result != null) {
                            topicDetailActivity.runOnUiThread(new EvaluationResultRunnable((EvaluationResult) result, topicDetailActivity));
                        }
                        return Unit.INSTANCE;
                    }).initEngine();
            return;
        }
        // Any other actionId: the target must be a ViewPager2, which jumps to
        // TopicSession.currentIndex without a scroll animation (smoothScroll false).
        ViewPager2 viewPager2 = (ViewPager2) callback;
        int pagerIndex = TopicDetailActivity.defaultIndex;
        NullChecks.checkNotNullParameter("$this_apply", viewPager2);
        viewPager2.setCurrentItem(kotlin.reflect.TopicSession.currentIndex, false);
    }
}
