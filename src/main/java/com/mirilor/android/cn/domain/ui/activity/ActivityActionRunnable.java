package com.mirilor.android.cn.domain.ui.activity;

import android.view.KeyEvent;

import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.domain.provider.SingEngineManager;
import com.mirilor.ext.photopicker.ImagePicker;

import java.io.File;

import runtime.NullChecks;

/**
 * Runs one of several deferred actions chosen by actionId. target must be the type cast in that
 * branch.
 */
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
            AccountCancelActivity$initEVENT$2$1.finishActivity((AccountCancelActivity) callback);
            return;
        }
        if (i == 1) {
            FeedbackActivity feedbackActivity = (FeedbackActivity) callback;
            int feedbackIndex = FeedbackActivity.DEFAULT_INDEX;
            NullChecks.checkNotNullParameter("this$0", feedbackActivity);
            // Throws if easyImagePicker was not initialised before this runs.
            ImagePicker imagePicker = feedbackActivity.easyImagePicker;
            if (imagePicker != null) {
                ImagePicker.open(imagePicker);
                return;
            } else {
                NullChecks.throwUninitializedProperty("easyImagePicker");
                throw null;
            }
        }
        // Sets up the media cache factory and the player first, then starts speech-engine setup.
        if (i == 2) {
            TopicDetailActivity topicDetailActivity = (TopicDetailActivity) callback;
            int topicIndex = TopicDetailActivity.defaultIndex;
            NullChecks.checkNotNullParameter("this$0", topicDetailActivity);
            // the media cache is created once and shared
            if (kotlin.reflect.b_2.B == null) {
                // Cached media lives in media_cache under the app's cache directory.
                File file = new File(topicDetailActivity.getCacheDir(), "media_cache");
                kotlin.reflect.b_2.B = new com.google.android.exoplayer2.upstream.cache.q_2(file,
                        new com.google.android.exoplayer2.upstream.cache.n_2(),
                        new com.google.android.exoplayer2.database.a(topicDetailActivity.getApplicationContext()
                                .getApplicationContext(), "exoplayer_internal.db", null, 1));
            }
            com.google.android.exoplayer2.upstream.cache.q_2 cache = kotlin.reflect.b_2.B;
            // B was assigned just above when it was null, so this check holds unless another
            // thread clears it.
            NullChecks.checkNotNull(cache);
            com.google.android.exoplayer2.upstream.cache.b_2 cacheFactory = new com.google.android.exoplayer2.upstream.cache.b_2();
            cacheFactory.a = cache;
            cacheFactory.c = new com.google.android.exoplayer2.upstream.r_2(topicDetailActivity);
            cacheFactory.d = 2;
            topicDetailActivity.mediaCache = cacheFactory;
            com.google.android.exoplayer2.f0_2 player = topicDetailActivity.player = new com.google.android.exoplayer2.q_2(topicDetailActivity)
                    .a();
            PlaybackLogListener playbackLogListener = new PlaybackLogListener();
            player.l.a(playbackLogListener);
            // Engine results go to the requestPermission callbacks of TopicDetailActivity.
            new SingEngineManager(topicDetailActivity,
                    new TopicDetailActivity$requestPermission$1$1(topicDetailActivity),
                    new TopicDetailActivity$requestPermission$1$2(topicDetailActivity)).initEngine();
            return;
        }
        // Any other actionId expects target to be a ViewPager2.
        ViewPager2 viewPager2 = (ViewPager2) callback;
        int pagerIndex = TopicDetailActivity.defaultIndex;
        NullChecks.checkNotNullParameter("$this_apply", viewPager2);
        viewPager2.c(kotlin.reflect.b_2.x, false);
    }
}
