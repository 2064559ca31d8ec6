/*
 * Robolectric tests cover four settings screens: devices, cache, permissions and the about page.
 * Each test starts its screen directly, acts through debounced taps and the confirm buttons of the
 * dialogs they open, then checks views, files, intents or toasts. The device test logs in under
 * two ANDROID_ID values so the account has two devices. The cache test writes its own files so the
 * sizes shown come from real bytes, and the permission test plays the system's part by granting
 * through the shadow application and calling onRequestPermissionsResult itself.
 */
package com.mirilor.android.cn.jobs

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.AppRunner
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.ui.activity.AboutUsActivity
import com.mirilor.android.cn.domain.ui.activity.CacheManageActivity
import com.mirilor.android.cn.domain.ui.activity.DeviceManageActivity
import com.mirilor.android.cn.domain.ui.activity.PermissionManageActivity
import com.mirilor.android.cn.domain.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AppRunner::class)
class SettingsJobsTest : ProfileJobsSupport() {

    /** Job 38: both devices of the account are listed, the other one can be removed, the current one can't. */
    @Test
    fun manageDevices() {
        val phone = "13800000038"
        val resolver = app.contentResolver
        // The account gets its two devices from two logins with different ANDROID_ID values; the
        // second leaves "this-phone" as the current device.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "tablet-at-home")
        logIn(phone)
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "this-phone")
        logIn(phone)

        val activity = start(DeviceManageActivity::class.java).get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_deceive_list)!!
        waitUntil { list.adapter?.itemCount == 2 }
        val rows = rows(list)
        // single throws unless exactly one row shows the current marker; that row hides delete and
        // shows Build.BRAND.
        val current = rows.single { it.findViewById<View>(R.id.tv_current_deceive)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, current.findViewById<View>(R.id.tv_deceive_delete)!!.visibility)
        assertEquals("设备型号：" + android.os.Build.BRAND, text(current, R.id.tv_deceive_model))
        // Removing the other device goes through a confirm dialog, and the open list shrinks to
        // one.
        click(rows.single { it !== current }.findViewById(R.id.tv_deceive_delete)!!)
        click(dialogView(R.id.tv_dialog_confirm))
        waitUntil { list.adapter?.itemCount == 1 }

        // A fresh screen shows the removal was stored and the current device remains.
        val again = start(DeviceManageActivity::class.java).get()
        val list2 = again.findViewById<RecyclerView>(R.id.rv_deceive_list)!!
        waitUntil { list2.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, row(list2, 0).findViewById<View>(R.id.tv_current_deceive)!!.visibility)
    }

    /** Job 39: sizes come from the files; clearing textbook cache spares other files, clearing all empties the player cache. */
    @Test
    fun manageCache() {
        // Files go under filesDir/recourse (1.5 MB image, 0.6 MB audio, 3 MB pdf) and
        // cacheDir/media_cache/0 (0.1 MB), so the screen measures real bytes.
        val book = File(app.filesDir, "recourse").apply { mkdirs() }
        File(book, "page_1.jpg").writeBytes(ByteArray(1_500_000))
        File(book, "audio_1.mp3").writeBytes(ByteArray(600_000))
        val pdf = File(book, "book.pdf").apply { writeBytes(ByteArray(3_000_000)) }
        val player = File(app.cacheDir, "media_cache/0").apply { mkdirs() }
        File(player, "chunk.exo").writeBytes(ByteArray(100_000))

        val activity = start(CacheManageActivity::class.java).get()
        fun size(id: Int) = text(activity.window.decorView, id)
        // Labels are compared in order: textbook, record, total.
        assertEquals(listOf("3MB", "1MB", "4MB"), listOf(size(R.id.tv_cache_pdf_size), size(R.id.tv_cache_record_size), size(R.id.tv_all_cache_size)))

        tap(activity.findViewById(R.id.layout_clear_pdf)!!)
        click(dialogView(R.id.tv_dialog_confirm))
        // Clearing the textbook cache removes the image and the audio and leaves book.pdf as the
        // one file under recourse.
        assertEquals(listOf("0MB", "1MB", "1MB"), listOf(size(R.id.tv_cache_pdf_size), size(R.id.tv_cache_record_size), size(R.id.tv_all_cache_size)))
        assertEquals(listOf(pdf), book.listFiles()!!.toList())

        tap(activity.findViewById(R.id.layout_clear_all)!!)
        click(dialogView(R.id.tv_dialog_confirm))
        // Clearing all also empties the player's media_cache directory.
        assertEquals("0MB", size(R.id.tv_all_cache_size))
        assertEquals(0, player.listFiles()!!.size)
    }

    /** Job 40: states shown; an ungranted permission is asked for, a granted one leads to the app's settings page. */
    @Test
    fun managePermissions() {
        // Only RECORD_AUDIO is granted, so the mic icon is the open drawable and the camera the
        // closed one, compared through createdFromResId.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = start(PermissionManageActivity::class.java).get()
        fun icon(id: Int) = shadowOf(activity.findViewById<ImageView>(id)!!.drawable).createdFromResId
        assertEquals(R.mipmap.icon_auto_page_open, icon(R.id.btn_mic_permission))
        assertEquals(R.mipmap.icon_auto_page_close, icon(R.id.btn_camera_permission))

        // Robolectric records the request rather than showing a dialog, so the test grants CAMERA
        // and delivers the result itself; 0 is PackageManager.PERMISSION_GRANTED.
        tap(activity.findViewById(R.id.btn_camera_permission)!!)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        // advance(100) lets the screen update its flag and icon after the result.
        advance(100)
        assertTrue(activity.cameraPermissionGranted)
        assertEquals(R.mipmap.icon_auto_page_open, icon(R.id.btn_camera_permission))

        // A granted permission's tap opens the app details settings for this package, started for
        // a result.
        tap(activity.findViewById(R.id.btn_mic_permission)!!)
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        // an interrupted request answers with nothing, which grants nothing
        val again = start(PermissionManageActivity::class.java).get()
        tap(again.findViewById(R.id.btn_photo_permission)!!)
        again.onRequestPermissionsResult(shadowOf(again).lastRequestedPermission.requestCode, arrayOf(), intArrayOf())
        advance(100)
        assertFalse(again.photoPermissionGranted)
    }

    /** Job 43: the pages open in the web screen, the QQ number is copied (QQ isn't installed), the version and report sheet answer. */
    @Test
    fun aboutUs() {
        val activity = start(AboutUsActivity::class.java).get()
        // The privacy entry opens WebViewActivity, whose WebView must have loaded the privacy
        // page.
        tap(activity.findViewById(R.id.layout_privacy)!!)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val web = start(WebViewActivity::class.java, page).get()
        assertEquals("https://www.study.example/docs/privacy.html", shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)!!).lastLoadedUrl)

        // With the chat app absent, the tap copies the number, shows the toast and starts nothing.
        tap(activity.findViewById(R.id.tv_clip_qq)!!)
        assertEquals("已复制到剪切板", toast())
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("123456789", clip.getItemAt(0).text)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // Registering that package with the shadow package manager makes the same tap start a chat
        // intent instead.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        tap(activity.findViewById(R.id.tv_clip_qq)!!)
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", shadowOf(activity).nextStartedActivity.dataString)

        assertEquals("版本号：1.0.0 - release", text(activity.window.decorView, R.id.tv_app_version_name))
        // Tapping the version label answers with the up-to-date toast.
        tap(activity.findViewById(R.id.tv_app_version_name)!!)
        assertEquals("当前已是最新版本", toast())

        tap(activity.findViewById(R.id.layout_report)!!)
        // The report sheet counts typed characters against 200: four give "4/200", and the button
        // is then enabled.
        val button = dialogView<View>(R.id.btn_summit_report)
        type(dialogView(R.id.et_report_content), "不良内容")
        assertEquals("4/200", dialogView<android.widget.TextView>(R.id.tv_content_count).text.toString())
        assertTrue(button.isEnabled)
        click(button)
        assertEquals("提交成功", toast())
        // A successful submit closes the sheet.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }
}
