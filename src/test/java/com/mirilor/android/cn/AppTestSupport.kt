package com.mirilor.android.cn

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.intent.BindPhoneGetCode
import app.intent.UserLogin
import com.mirilor.android.cn.db.AppDatabase
import com.mirilor.android.cn.domain.provider.SpeechGlobalState
import com.mirilor.android.cn.domain.vm.BindPhoneViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration
import kotlin.reflect.TopicSession
import kotlin.reflect.AppState

/**
 * Joins the app under test to the stand-in server, as the start program does: one server per
 * test JVM, its URL written to the app's base-URL setting before the network client is built.
 * The application is the manifest's BxjApp, created anew for each test; Koin is stopped after it.
 * Run such tests with @RunWith(AppRunner::class): the app's classes parked in kotlin.* packages
 * (kotlin.reflect.AppState holds the login token) must load in Robolectric's sandbox.
 */
abstract class AppTestSupport {
    companion object {
        val server: StubServer by lazy { StubServer.start(0) }
    }

    val app: BxjApp get() = RuntimeEnvironment.getApplication() as BxjApp

    @Before
    fun pointAppAtServer() {
        app.getSharedPreferences("bxj_sp", 0).edit().putString("base_url", server.baseUrl()).commit()
    }

    /** Process-wide app state that a new process would start without: login, topic, database and book state. */
    @After
    fun stopApp() {
        stopKoin()
        AppState.loginToken = null
        AppState.loadingDialog = null
        AppState.loadingDialogOwner = null
        AppState.mediaCache?.release()
        AppState.mediaCache = null
        TopicSession.answerRecord = null
        TopicSession.smallTopicList = null
        TopicSession.currentIndex = 0
        StickyEventBus.stickyEvents.clear()
        AppDatabase.instance = null
        SpeechGlobalState.isReady = false
        SpeechGlobalState.resultCache.clear()
        SpeechGlobalState.pendingRequests = null
        SpeechGlobalState.playQueue = null
        SpeechGlobalState.audioUrls = null
    }

    /** What the consent screen leaves behind: consent given, MMKV ready. */
    fun agreed() {
        app.getSharedPreferences("bxj_sp", 0).edit().putBoolean("first_open", false).commit()
        MMKV.initialize(app)
    }

    /** Logs in by SMS code through the app's own login view model, as the login screen does. */
    fun logIn(phone: String) {
        agreed()
        AppState.loginToken = null
        app.getSharedPreferences("bxj_sp", 0).edit().remove("study-token").commit()
        val vm = GlobalContext.get().get<BindPhoneViewModel>()
        vm.sendUiIntent(BindPhoneGetCode(phone))
        waitUntil { server.lastSmsCode(phone) != null }
        vm.sendUiIntent(UserLogin(server.lastSmsCode(phone)!!, phone))
        waitUntil { AppState.isLoggedIn(app) && vm.mmkv.d(0L, "user_member_id") != 0L }
    }

    /** The view with [id] in the popup window shown last. */
    fun <T : View> popupView(id: Int): T = shadowOf(app).latestPopupWindow.contentView.findViewById<T>(id)!!

    /** The view with [id] in the dialog shown last. */
    fun <T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById<T>(id)!!

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** Runs the main looper (and lets background work such as HTTP calls finish) until [done]. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Lets [ms] of main-looper time pass (timers, delayed posts). */
    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
