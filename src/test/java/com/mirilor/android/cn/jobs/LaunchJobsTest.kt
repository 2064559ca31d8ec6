/*
 * Launch tests for SplashActivity, the consent panel, first-run book choice, MainActivity tabs and
 * back handling, and crash logging. Each test reads results from the "bxj_sp" preferences, MMKV,
 * the started-activity queue, toasts and popups. agreed() comes before a test that needs to skip
 * the consent panel. Without it the panel shows and nothing loads until it is confirmed.
 * tapInPopup waits for the latest popup to show a label, then taps its nearest clickable ancestor.
 */
package com.mirilor.android.cn.jobs

import android.content.Intent
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mirilor.android.cn.AppRunner
import com.mirilor.android.cn.AppTestSupport
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.ui.activity.ClickableLinkSpan
import com.mirilor.android.cn.domain.ui.activity.MainActivity
import com.mirilor.android.cn.domain.ui.activity.SplashActivity
import com.mirilor.android.cn.domain.ui.activity.WebViewActivity
import com.mirilor.android.cn.domain.ui.dialog.LoginDialogFragment
import com.mirilor.android.cn.utils.StickyEventBus
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 1-4 and 45: launch and app config, consent, first-run book pick, main tabs, crash capture. */
@RunWith(AppRunner::class)
class LaunchJobsTest : AppTestSupport() {

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs get() = app.getSharedPreferences("bxj_sp", 0)

    /**
     * Removes the next started intent from the queue, so each call returns a different intent.
     */
    private fun SplashActivity.next() = shadowOf(this).nextStartedActivity

    @Test
    fun returningLaunchStoresServerConfigAndOpensMain() {
        agreed()
        val splash = start(SplashActivity::class.java).get()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // The server config stores this book id and marks the config approved.
        assertEquals(1433204085684481, prefs.getLong("app_config_book", 0))
        assertTrue(prefs.getBoolean("app_config_approved", false))
        assertEquals(MainActivity::class.java.name, splash.next().component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun unreachableServerFallsBackToDefaultConfig() {
        agreed()
        // Port 1 on loopback refuses the connection. Setting approved to true first lets the test
        // see the fallback reset it.
        prefs.edit().putString("base_url", "http://127.0.0.1:1/api/").putBoolean("app_config_approved", true).commit()
        val splash = start(SplashActivity::class.java).get()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertFalse(prefs.getBoolean("app_config_approved", true))
        assertEquals(1433204085684481, prefs.getLong("app_config_book", 0))
    }

    @Test
    fun consentPanelShowsAgreementPagesAndRefusalExits() {
        // Without agreed() the consent panel is visible and nothing is fetched yet.
        val splash = start(SplashActivity::class.java).get()
        val b = splash.binding
        assertEquals(View.VISIBLE, b.layoutAppAgreement.visibility)
        val text = b.thirdText.text as Spanned
        // The link span with index 1 opens the privacy policy page in WebViewActivity.
        text.getSpans(0, text.length, ClickableLinkSpan::class.java).first { it.index == 1 }.onClick(b.thirdText)
        val web = start(WebViewActivity::class.java, splash.next()).get()
        assertEquals("https://www.learning-app.example/docs/privacy-policy.html", shadowOf(web.binding.webView).lastLoadedUrl)
        assertEquals("隐私政策", web.binding.titleText.text.toString())

        click(b.tvExit)
        click(dialogView<View>(R.id.tv_dialog_confirm))
        assertTrue(splash.isFinishing)
        // Refusing consent leaves first_open unset, so the panel shows again on the next launch.
        assertTrue(prefs.getBoolean("first_open", true))
    }

    @Test
    fun agreeingStoresConsentAndFirstRunPickOpensMainWithTheBook() {
        val splash = start(SplashActivity::class.java).get()
        click(splash.binding.tvPrivacyConfirm)
        assertFalse(prefs.getBoolean("first_open", true))
        assertEquals(View.GONE, splash.binding.layoutAppAgreement.visibility)
        // Waits for the config fetch that runs after consent.
        waitUntil { prefs.contains("app_config_approved") }
        // Moves the clock 1.6 s so that the grade popup opens.
        advance(1600)

        tapInPopup("一年级")
        tapInPopup("英语一年级上册")
        val main = splash.next()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(1433204085684481, main.getLongExtra("bookId", 0))
        assertEquals("ENGLISH", main.getStringExtra("subjectId"))
        assertEquals(1433204085684481, MMKV.h().d(0, "1-ENGLISH"))
        assertEquals(1L, MMKV.h().d(0, "grade_id"))
    }

    @Test
    fun mainKeepsThePickedBookProfileTabAsksForLoginAndBackTwiceExits() {
        agreed()
        // Simulates MainActivity being started with a book already picked: bookId 3001 for subject
        // MATH.
        val picked = Intent(app, MainActivity::class.java).putExtra("bookId", 3001L).putExtra("subjectId", "MATH")
        val main = start(MainActivity::class.java, picked).get()
        assertEquals(3001L, MMKV.h().d(0, "MATH"))
        // MainActivity posts the subject to the sticky "scroll_tab" channel so the book list
        // scrolls to it.
        waitUntil { StickyEventBus.getStickyLiveData<String>("scroll_tab").value == "MATH" }
        // Tab 1 needs a login, so it shows the login dialog and a toast.
        main.binding.bottomView.setSelected(1)
        waitUntil { main.supportFragmentManager.findFragmentByTag("login_dialog") != null }
        assertEquals(1, main.binding.mainViewPager.currentItem)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        (main.supportFragmentManager.findFragmentByTag("login_dialog") as LoginDialogFragment).dismiss()
        // Dismissing the login dialog sends the pager back to tab 0.
        waitUntil { main.binding.mainViewPager.currentItem == 0 }

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back press only warns, and the second one finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
    }

    @Test
    fun uncaughtCrashIsWrittenToTheCrashLog() {
        // An uncaught exception on a separate thread reaches the app's default handler, which
        // writes one file under crash_logs.
        val crashing = Thread { throw IllegalStateException("boom from test") }
        crashing.start()
        crashing.join()
        val logs = File(app.filesDir, "crash_logs").listFiles()!!
        assertTrue(logs.single().readText().contains("boom from test"))
    }

    /** Waits for the latest popup to show [text] and taps it (or the row holding it). */
    private fun tapInPopup(text: String) {
        // Polls the latest popup, which may be replaced while it loads, until its content holds
        // the exact text.
        var target: View? = null
        waitUntil {
            val popup = shadowOf(app).latestPopupWindow
            target = popup?.contentView?.let { find(it, text) }
            target != null
        }
        var v = target!!
        // The label itself may not be clickable, so the loop climbs to the nearest parent that has
        // a listener.
        while (!v.hasOnClickListeners()) v = v.parent as View
        click(v)
    }

    /**
     * Searches depth-first and returns the first TextView whose whole text equals the given text,
     * or null if there is none.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
