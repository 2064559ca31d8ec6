package com.mirilor.android.cn.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.ui.activity.BookStudyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import com.mirilor.android.cn.domain.repository.MainRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/** Jobs 8-12: a subject's catalogue, changing grade and book, opening a chapter, switching and creating a child. */
@RunWith(RobolectricTestRunner::class)
class CatalogueJobsTest : BookJobsSupport() {

    private fun title(main: android.app.Activity) = main.findViewById<TextView>(R.id.tv_user_name)!!

    /** Job 8: the unapproved build shows the configured English book's chapters, even logged out. */
    @Test
    fun browseCatalogue() {
        server.setApproved(false)
        val list = catalogue(subjectPage(startMain(), "ENGLISH"), 2)
        val names = (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_catalog_name)!!.text.toString() }
        assertEquals(listOf("Unit 1 Hello", "Unit 2 Colours"), names)
    }

    /** Job 10: a free chapter downloads its pages and opens the study screen; a paid one asks to buy. */
    @Test
    fun openChapterResource() {
        server.setApproved(false)
        logIn("13800000010")
        val main = startMain()
        val list = catalogue(subjectPage(main, "ENGLISH"), 2)
        tapResource(list, 1, 0)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_content)!!.text.contains("付费"))
        assertEquals(null, shadowOf(main).nextStartedActivityForResult)

        tapResource(list, 0, 0)
        waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(BookStudyActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("resourceType", 0))
        assertTrue(File(app.filesDir, "recourse/page_p1.jpg").length() > 0)
        assertTrue(File(app.filesDir, "recourse/audio_lesson.mp3").length() > 0)
    }

    /** Job 12: a new account is asked for its child's nickname; an empty one becomes 宝贝 + the phone's last digits. */
    @Test
    fun createFirstChild() {
        logIn("13800000012")
        val main = startMain()
        nameChild("")
        waitUntil { title(main).text == "宝贝0012" }
    }

    /** Job 11: the kid switcher lists the children and makes the picked one current. */
    @Test
    fun switchCurrentChild() {
        logIn("13800000011")
        val main = startMain()
        nameChild("Ann")
        waitUntil { title(main).text == "Ann" }
        val repo = GlobalContext.get().get<MainRepository>()
        runBlocking { repo.createStudent(hashMapOf("gradeId" to 2L, "gradeName" to "二年级", "isDefault" to 0, "realName" to "Bob")) }

        click(main.findViewById(R.id.layout_user_kid)!!)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_manager_kid) != null }
        val kids = layOut(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_manager_kid)!!) as RecyclerView
        assertEquals(2, kids.adapter!!.itemCount)
        click(kids.getChildAt(1).findViewById(R.id.btn_select_kid)!!)
        waitUntil { title(main).text == "Bob" }
        assertEquals(2L, MMKV.h().e("grade_id"))
    }

    /** Job 9: the picker changes grade and textbook; the chosen book's catalogue shows, and a book of another subject is recorded. */
    @Test
    fun changeGradeAndTextbook() {
        logIn("13800000009")
        val main = startMain()
        nameChild("Cat")
        val page = subjectPage(main, "ENGLISH")
        waitUntil { page.requireView().findViewById<View>(R.id.layout_empty)!!.visibility == View.VISIBLE }

        click(page.requireView().findViewById(R.id.tv_book_info)!!)
        waitUntil { popupShowing(R.id.rv_digital_book) }
        click(popupView(R.id.tv_user_grade))
        waitUntil { popupShowing(R.id.rv_user_grade) }
        click((layOut(popupView<RecyclerView>(R.id.rv_user_grade)) as RecyclerView).getChildAt(1))
        pickBook(0)
        catalogue(page, 1)
        assertEquals("英语二年级上册", page.requireView().findViewById<TextView>(R.id.tv_book_info)!!.text)
        assertEquals(2L, MMKV.h().e("grade_id"))
    }
}
