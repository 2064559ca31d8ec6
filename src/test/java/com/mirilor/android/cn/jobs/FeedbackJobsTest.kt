/*
 * Tests that send feedback and then read it back in the history list. sendFeedback seeds a crash
 * log and a PNG in the cache, checks that empty content is refused, and grants storage access
 * through the dialog and the permission result. It then returns the PNG from the gallery intent
 * and submits with logs attached, which should leave one zip in the cache. feedbackHistory adds
 * eleven more entries directly through ProfileRepository, then pages the history and opens the
 * image viewer on the first entry.
 */
package com.mirilor.android.cn.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.AppRunner
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.ui.activity.FeedbackActivity
import com.mirilor.android.cn.domain.ui.activity.BookshelfAdapter
import com.mirilor.android.cn.domain.ui.activity.FeedbackListActivity
import com.mirilor.android.cn.domain.repository.ProfileRepository
import com.mirilor.ext.photoviewer.BigImageActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AppRunner::class)
class FeedbackJobsTest : ProfileJobsSupport() {

    /** Job 41: text, a photo from the picker and the zipped crash logs are uploaded, then the feedback is sent. */
    @Test
    fun sendFeedback() = sendFeedback("13800000041")

    private fun sendFeedback(phone: String) {
        logIn(phone)
        // A crash log must exist, or there would be nothing to zip when the log box is checked.
        File(app.filesDir, "crash_logs").mkdirs()
        File(app.filesDir, "crash_logs/crash_1.txt").writeText("java.lang.IllegalStateException: boom")
        val photo = File(app.cacheDir, "shot.png")
        // A real 40x30 PNG, so the picked image yields a non-empty file for the upload.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val activity = start(FeedbackActivity::class.java).get()
        val images = activity.findViewById<RecyclerView>(R.id.rvImg)!!
        // Submitting with no text is refused with a toast and does not finish the screen.
        tap(activity.findViewById(R.id.btn_summit_feedback)!!)
        assertEquals("请输入反馈内容", toast())

        click(row(images, 0).findViewById(R.id.fbAdd)!!)
        click(dialogView(R.id.tv_dialog_confirm))
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // An IntArray of zeros reports every permission as PERMISSION_GRANTED, which is 0, so the
        // activity continues to its picker dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        advance(100)
        click(dialogView(R.id.select_gallery))
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // Returns a file: URI for the PNG as the gallery's result.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        advance(100)
        // The picked image adds a row, which brings the list to two rows.
        assertEquals(2, images.adapter!!.itemCount)
        assertTrue(File(activity.imagePaths[0]).length() > 0)

        // The log upload box starts checked, so the zip is part of the submission.
        assertEquals(R.mipmap.icon_checked, shadowOf(activity.findViewById<ImageView>(R.id.cb_upload_log)!!.drawable.current).createdFromResId)
        type(activity.findViewById(R.id.et_feedback_content)!!, "点读声音太小")
        tap(activity.findViewById(R.id.btn_summit_feedback)!!)
        waitUntil { activity.isFinishing }
        assertEquals("提交成功", toast())
        // Exactly one crash_logs_*.zip in the cache shows that the logs were packed once.
        assertEquals(1, app.cacheDir.listFiles()!!.count { it.name.startsWith("crash_logs_") && it.name.endsWith(".zip") })
    }

    /** Job 42: the history, reached from the feedback screen, lists what was sent with its images, ten a page. */
    @Test
    fun feedbackHistory() {
        sendFeedback("13800000042")
        val repository = GlobalContext.get().get<ProfileRepository>()
        // Eleven more entries with no images give 12 in all, more than one page of 10.
        repeat(11) { runBlocking { repository.summitFeedback(hashMapOf("content" to "反馈$it", "urls" to emptyList<String>())) } }
        val feedback = start(FeedbackActivity::class.java).get()
        click(feedback.findViewById(R.id.tv_my_feedback)!!)
        val history = start(FeedbackListActivity::class.java, shadowOf(feedback).nextStartedActivity).get()
        val list = history.findViewById<RecyclerView>(R.id.rv_feedback_list)!!
        // The first page holds 10 entries, and loading more brings in the remaining 2.
        waitUntil { list.adapter?.itemCount == 10 }
        history.findViewById<SmartRefreshLayout>(R.id.srl_feedback_list)!!.autoLoadMore()
        advance(1000)
        waitUntil { list.adapter?.itemCount == 12 }
        // Row 11 holds the first entry sent, the one with the image.
        val item = row(list, 11)
        assertEquals("点读声音太小", text(item, R.id.tv_feedback_content))
        val imageList = item.findViewById<RecyclerView>(R.id.rv_feedback_img)!!
        val urls = (imageList.adapter as BookshelfAdapter).items
        assertEquals(1, urls.size)
        // Fetching the URL shows that the uploaded photo can be downloaded.
        assertTrue(java.net.URL(urls[0] as String).readBytes().isNotEmpty())
        click(row(imageList, 0))
        val viewer = shadowOf(history).nextStartedActivity
        assertEquals(BigImageActivity::class.java.name, viewer.component!!.className)
        // The viewer gets the same URL list that the row shows.
        assertEquals(urls, viewer.getStringArrayListExtra(BigImageActivity.EXTRA_URLS))
    }
}
