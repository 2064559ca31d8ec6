/*
 * Robolectric tests drive BookStudyActivity through page turning, tap-to-read, auto play, note
 * mode, follow-read recording, catalogue jumps and the settings sheet. Screens open through
 * openStudy and are driven with synthetic MotionEvents: swipe drags across the swipe layout and
 * steps the reader's scroller by hand, tap sends a down and an up and waits past the double-tap
 * window, and centreOf finds where a control's rectangle lands on screen. Checks read the
 * activity's own state (currentPageIndex, currentControlId, viewModel.mode, the player) plus
 * dialogs, toasts and MMKV. Several tests end on the dialog containing "体验状态" that the reader
 * shows at a page it keeps shut.
 */
package com.mirilor.android.cn.jobs

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.model.ControlTime
import com.mirilor.android.cn.domain.model.RoundedRectangle
import com.mirilor.android.cn.domain.repository.BookStudyRepository
import com.mirilor.android.cn.domain.ui.activity.BookStudyActivity
import com.mirilor.android.cn.domain.ui.activity.BookStudyPlaylistListener
import com.mirilor.android.cn.api.ApiResult
import com.mirilor.android.cn.widget.ZoomableImageView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.mirilor.android.cn.AppRunner
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 13-19: reading a textbook, tap-to-read, auto play, notes, follow-read scoring, catalogue jump, settings. */
@RunWith(AppRunner::class)
class StudyJobsTest : BookJobsSupport() {

    /**
     * Throws if the reader has no current page.
     */
    private fun BookStudyActivity.page() = binding.readView.getCurPage()!!

    /** Drags the reader a screen's width forward (right to left). */
    private fun swipe(study: BookStudyActivity) {
        val view = study.binding.swipeLayout
        // The width comes from the laid-out view; at 1080 pixels the drag runs from x 972 to x 108
        // at y 100, 216 pixels per step.
        val w = view.width.toFloat()
        val from = 0.9f * w
        val to = 0.1f * w
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 100f, 0))
        // Four MOVE events 10 ms apart, then UP at 50 ms, make a right-to-left drag.
        for (i in 1..4) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 4, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, to, 100f, 0))
        advance(400)
        // computeScroll normally runs during drawing, so it is called by hand to let the page-turn
        // scroll finish; the advances around it let posted work run.
        repeat(2) { study.binding.readView.computeScroll() }
        advance(100)
    }

    /** Taps [view] at its point ([x], [y]) and lets the tap be confirmed. */
    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // UP comes 20 ms after DOWN; advance(400) moves past the platform's 300 ms default
        // double-tap timeout so the single tap is confirmed.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
        advance(400)
    }

    /** The page image's rectangle of control [id], in view coordinates. */
    private fun ZoomableImageView.centreOf(id: Long): FloatArray {
        // The control's rectangle may be missing at first, so each round advances 50 ms before
        // looking again.
        waitUntil { advance(50); rectangles.any { it.controlId == id } }
        val r: RoundedRectangle = rectangles.first { it.controlId == id }
        // The centre is taken in image coordinates, then mapped through displayMatrix into view
        // coordinates; a rectangle at x 100 with width 40 gives 120 before mapping.
        return floatArrayOf(r.rectX + r.rectWidth / 2, r.rectY + r.rectHeight / 2).also { displayMatrix.mapPoints(it) }
    }

    /**
     * Kotlin's toString on null yields "null", so with no dialog or content view this returns
     * "null" and contains checks simply fail.
     */
    private fun latestDialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_dialog_content)?.text.toString()

    /** Job 13: the chapter opens at its first page, pages turn by swiping, a paid page stays shut, and leaving saves the page. */
    @Test
    fun readAndTurnPages() {
        val controller = openStudy("13800000013")
        val study = controller.get()
        assertEquals(0, study.currentPageIndex)
        waitUntil { study.page().pageDrawable != null }
        swipe(study)
        // The first swipe reaches page 1; the second stays there and the shut-page dialog appears.
        assertEquals(1, study.currentPageIndex)
        swipe(study)
        assertEquals(1, study.currentPageIndex)
        assertTrue(latestDialogText().contains("体验状态"))

        // Pausing is what saves the page; the server's record is polled until it holds page 1 for
        // the student id read under "user_kid_id".
        controller.pause()
        val repo = GlobalContext.get().get<BookStudyRepository>()
        waitUntil {
            val records = runBlocking { repo.getRecord(hashMapOf("studentId" to MMKV.h().d(0L, "user_kid_id"))) }
            (records as ApiResult.Success).data!!.any { it.pageNum == 1 }
        }
    }

    /** Job 14: tapping a control plays its clip, section by section; a tap beside every control pauses. */
    @Test
    fun tapToRead() {
        val study = openStudy("13800000014").get()
        // Child 1 of the page is the page image; child 0 is the layer note mode shows.
        val image = study.page().getChildAt(1) as ZoomableImageView
        val (x, y) = image.centreOf(10012L).toList()
        tap(image, x, y)
        assertEquals(10012L, study.currentControlId)
        val clips = (study.playerListener as BookStudyPlaylistListener).playlist.map { (it as ControlTime).begin to it.end }
        // The control plays as two sections of one lesson file under filesDir/recourse: 2.0 to 3.8
        // s and 4.0 to 5.8 s.
        assertEquals(listOf(2.0 to 3.8, 4.0 to 5.8), clips)
        assertEquals(Uri.fromFile(File(app.filesDir, "recourse/audio_lesson.mp3")), study.player.currentMediaItem!!.localConfiguration!!.uri)
        waitUntil { advance(50); study.player.playWhenReady }

        // Point (2, 2) lies outside every control rectangle of this page, and such a tap pauses
        // playback.
        tap(image, 2f, 2f)
        assertEquals(false, study.player.playWhenReady)
    }

    /** Job 15: auto play reads the page's controls in turn and turns to the next free page; resumed there, it stops before a paid one. */
    @Test
    fun autoPlayTurnsPages() {
        val study = openStudy("13800000015").get()
        click(study.findViewById(R.id.layout_auto_play)!!)
        assertEquals(2, study.viewModel.mode)
        assertEquals(10011L, study.currentControlId)
        // A 20 000 limit with 200 ms per round gives the clips time to play until the reader turns
        // to page 1 on its own.
        waitUntil(20_000) { advance(200); study.currentPageIndex == 1 }
        // Resumed on page 1, auto play runs to the shut page, shows the dialog and stays at index
        // 1.
        click(study.findViewById(R.id.img_play_status)!!)
        waitUntil(20_000) { advance(200); latestDialogText().contains("体验状态") }
        assertEquals(1, study.currentPageIndex)
    }

    /** Job 16: note mode shows the page's lecture notes and goes back to the page. */
    @Test
    fun lectureNoteMode() {
        val study = openStudy("13800000016").get()
        click(study.findViewById(R.id.layout_class_note)!!)
        // Note mode shows child 0 and makes the page image INVISIBLE; closing returns to mode 0
        // and shows the image again.
        assertEquals("笔记模式", study.binding.tvPageMode.text)
        assertEquals(View.VISIBLE, study.page().getChildAt(0).visibility)
        assertEquals(View.INVISIBLE, study.page().getChildAt(1).visibility)
        click(study.findViewById(R.id.img_close_test)!!)
        assertEquals(0, study.viewModel.mode)
        assertEquals(View.VISIBLE, study.page().getChildAt(1).visibility)
    }

    /** Job 17: a recorded follow-read is scored, saved and counted in the page's progress; a too-short one is refused. */
    @Test
    fun followReadScoring() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Fills the buffer with 16-bit little-endian PCM of a 440 Hz tone at amplitude 8000,
            // taking 16 000 samples per second: sample i is 8000·sin(2π·440·i/16000), low byte
            // first, and the full size is reported as read.
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                for (i in 0 until size / 2) {
                    val s = (8000 * Math.sin(i * 2 * Math.PI * 440 / 16000)).toInt()
                    data[offset + 2 * i] = s.toByte(); data[offset + 2 * i + 1] = (s shr 8).toByte()
                }
                return size
            }
        })
        val study = openStudy("13800000017").get()
        click(study.findViewById(R.id.layout_reading_test)!!)
        // Follow-read is mode 3; a DOWN alone at the centre of control 10011's mark selects that
        // control.
        assertEquals(3, study.viewModel.mode)
        val canvas = study.binding.ivTestCanvas
        val r = study.page().getCurrentMark().first { it.controlId == 10011L }
        // The mark's centre is mapped through the canvas's imageMatrix so the touch lands where
        // the image draws it.
        val point = floatArrayOf(r.rectX + r.rectWidth / 2, r.rectY + r.rectHeight / 2).also { canvas.imageMatrix.mapPoints(it) }
        val t = SystemClock.uptimeMillis()
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, point[0], point[1], 0))
        assertEquals(10011L, study.controlId)

        // Two clicks in a row stop too early and draw the too-short toast; the recording is then
        // expected to be scored and move the footer to "33%".
        study.binding.recordButton.performClick()
        study.binding.recordButton.performClick()
        assertEquals("录音过短", ShadowToast.getTextOfLatestToast())
        waitUntil(20_000) { advance(200); study.binding.footerText.text == "33%" }
    }

    /** Job 18: the catalogue jumps to a free page; a locked chapter asks to buy instead. */
    @Test
    fun jumpViaCatalogue() {
        val study = openStudy("13800000018").get()
        click(study.findViewById(R.id.layout_book_catalog)!!)
        // layOut measures the dialog's list and unit 1's sub-list so their rows exist before the
        // second entry is clicked.
        val list = layOut(dialogView<RecyclerView>(R.id.rv_book_catalog)) as RecyclerView
        val unit1 = layOut(list.getChildAt(0).findViewById<RecyclerView>(R.id.rv_study_book_catalog_sub)!!) as RecyclerView
        click(unit1.getChildAt(1))
        assertEquals(1, study.currentPageIndex)
        assertTrue(latestDialogText().contains("体验状态"))
        ShadowDialog.getLatestDialog().dismiss()

        // The first entry of the second unit is locked: the page stays at 1 and the dialog appears
        // again.
        click(study.findViewById(R.id.layout_book_catalog)!!)
        val list2 = layOut(dialogView<RecyclerView>(R.id.rv_book_catalog)) as RecyclerView
        click((layOut(list2.getChildAt(1).findViewById<RecyclerView>(R.id.rv_study_book_catalog_sub)!!) as RecyclerView).getChildAt(0))
        assertEquals(1, study.currentPageIndex)
        assertTrue(latestDialogText().contains("体验状态"))
    }

    /** Job 19: the study settings (speed, original audio, translation, eye care) are kept, and the book goes onto the bookshelf. */
    @Test
    fun studySettingsAndBookshelf() {
        // Opened with approved = true, the sheet shows the translation switch.
        val study = openStudy("13800000019", approved = true).get()
        click(study.findViewById(R.id.layout_book_setting)!!)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.layout_switch_translated)!!.visibility)
        click(dialog.findViewById(R.id.img_switch_play)!!)
        click(dialog.findViewById(R.id.img_switch_translated)!!)
        click(dialog.findViewById(R.id.img_switch_eye)!!)
        val speed = layOut(dialog.findViewById(R.id.speedSeekBar)!!)
        // A tap one pixel inside the bar's right end sets the top speed, stored as 1.5.
        tap(speed, speed.width - 1f, speed.height / 2f)
        dialog.dismiss()
        val mmkv = MMKV.h()
        // The defaults passed differ from the expected values (true, true, false, and 1 for
        // speed), so a key that was never written also fails.
        assertEquals(listOf(false, false, true), listOf(mmkv.a("player_original", true), mmkv.a("player_translated", true), mmkv.a("eye_care_mode", false)))
        assertEquals(1.5f, mmkv.b("player_speed", 1f))
        // Eye care leaves a non-zero colour on overlayContainer's background.
        assertTrue((study.overlayContainer.background as ColorDrawable).color != 0)

        click(study.findViewById(R.id.layout_add_bookshelf)!!)
        // Adding to the bookshelf shows in the title text.
        waitUntil { study.binding.titleText.text == "已加入书架" }
    }
}
