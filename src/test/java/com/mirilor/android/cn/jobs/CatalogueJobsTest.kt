package com.mirilor.android.cn.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.ui.activity.BookStudyActivity
import com.mirilor.android.cn.domain.ui.activity.CouponCodeActivity
import com.mirilor.android.cn.domain.ui.adapter.UserBookCatalogListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.mirilor.android.cn.AppRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.google.android.material.tabs.TabLayout
import com.mirilor.android.cn.domain.ui.fragment.BookDetailFragment
import com.mirilor.android.cn.domain.repository.MainRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/** Jobs 8-12: a subject's catalogue, changing grade and book, opening a chapter, switching and creating a child. */
@RunWith(AppRunner::class)
class CatalogueJobsTest : BookJobsSupport() {

    private fun title(main: Activity) = main.findViewById<TextView>(R.id.tv_user_name)!!

    /** Job 8: the unapproved build shows the configured English book's chapters, even logged out. */
    @Test
    fun browseCatalogue() {
        server.setApproved(false)
        val list = catalogue(subjectPage(startMain(), "ENGLISH"), 2)
        val names = (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_catalog_name)!!.text.toString() }
        assertEquals(listOf("Unit 1 Hello", "Unit 2 Colours"), names)
    }

    /** The class of the activity started last, as Robolectric records it (the splash's start of the main screen too). */
    private fun lastStarted(main: Activity) = shadowOf(main).peekNextStartedActivityForResult()?.intent?.component?.className

    /**
     * Job 10: a free chapter downloads its pages and opens the study screen; a paid one asks to buy or activate, and
     * opens once a code the server made has been activated from that dialog.
     */
    @Test
    fun openChapterResource() {
        server.setApproved(false)
        logIn("13800000010")
        val main = startMain()
        val list = catalogue(subjectPage(main, "ENGLISH"), 2)
        tapResource(list, 0, 0)
        assertEquals(3, list.getChildAt(0).findViewById<RecyclerView>(R.id.rv_book_study)!!.childCount)
        waitUntil { lastStarted(main) == BookStudyActivity::class.java.name }
        assertEquals(2, shadowOf(main).nextStartedActivityForResult.intent.getIntExtra("resourceType", 0))
        assertTrue(File(app.filesDir, "recourse/page_p1.jpg").length() > 0)
        assertTrue(File(app.filesDir, "recourse/audio_lesson.mp3").length() > 0)

        val startedBefore = lastStarted(main)
        tapResource(list, 1, 0)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_dialog_content)!!.text.contains("付费"))
        assertEquals(startedBefore, lastStarted(main))
        click(dialog.findViewById(R.id.tv_dialog_confirm)!!)
        val couponIntent = shadowOf(main).nextStartedActivityForResult.intent
        server.addCoupon("EN-BOOK-10", 3)
        val coupon = start(CouponCodeActivity::class.java, couponIntent).get()
        coupon.findViewById<EditText>(R.id.et_coupon_code)!!.setText("EN-BOOK-10")
        click(coupon.findViewById(R.id.tv_confirm_code)!!)
        val goods = coupon.findViewById<RecyclerView>(R.id.rv_coupon_goods)!!
        waitUntil { goods.isShown && (goods.adapter?.itemCount ?: 0) == 1 }
        Thread.sleep(510) // the code screen's buttons take one click per half second
        click(coupon.findViewById(R.id.tv_active_goods)!!)
        waitUntil { coupon.isFinishing }
        shadowOf(main).receiveResult(couponIntent, shadowOf(coupon).resultCode, null)
        waitUntil { (list.adapter as UserBookCatalogListAdapter).checkable }
        layOut(list)
        tapResource(list, 1, 0)
        waitUntil { lastStarted(main) == BookStudyActivity::class.java.name }
    }

    /** Job 12: a new account is asked for its child's nickname; saving an empty one is refused, "next time" names it 宝贝 + the phone's last digits. */
    @Test
    fun createFirstChild() {
        logIn("13800000012")
        val main = startMain()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.et_nick_name) != null }
        click(dialogView(R.id.tv_confirm_nickname))
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        assertEquals(0L, MMKV.h().d(0L, "user_kid_id"))
        click(dialogView(R.id.tv_next_time))
        waitUntil { MMKV.h().d(0L, "user_kid_id") != 0L && title(main).text == "宝贝0012" }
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
        val kids = layOut(dialogView<RecyclerView>(R.id.rv_manager_kid)) as RecyclerView
        assertEquals(2, kids.adapter!!.itemCount)
        click(kids.getChildAt(1).findViewById(R.id.btn_select_kid)!!)
        waitUntil { title(main).text == "Bob" }
        assertEquals(2L, MMKV.h().d(0L, "grade_id"))
    }

    /** Picks grade row [row] in the grade list the book picker leads to. */
    private fun pickGrade(row: Int) {
        click(popupView(R.id.tv_user_grade))
        waitUntil { popupShowing(R.id.rv_user_grade) }
        click((layOut(popupView<RecyclerView>(R.id.rv_user_grade)) as RecyclerView).getChildAt(row))
    }

    /**
     * Job 9: the picker changes grade and textbook: a book of the page's subject shows its catalogue there, one of another
     * subject is recorded as the child's book and shown on that subject's page.
     */
    @Test
    fun changeGradeAndTextbook() {
        logIn("13800000009")
        val main = startMain()
        nameChild("Cat")
        val page = subjectPage(main, "ENGLISH")
        waitUntil { page.requireView().findViewById<View>(R.id.layout_empty)!!.visibility == View.VISIBLE }
        val bookName = { p: BookDetailFragment -> p.requireView().findViewById<TextView>(R.id.tv_book_info)!!.text.toString() }

        click(page.requireView().findViewById(R.id.tv_book_info)!!)
        waitUntil { popupShowing(R.id.rv_digital_book) }
        pickGrade(1)
        pickBook(0)
        catalogue(page, 1)
        assertEquals("英语二年级上册", bookName(page))
        assertEquals(2L, MMKV.h().d(0L, "grade_id"))

        click(page.requireView().findViewById(R.id.tv_book_info)!!)
        waitUntil { popupShowing(R.id.rv_digital_book) }
        pickGrade(0)
        waitUntil { popupShowing(R.id.rv_digital_book) && popupView<TabLayout>(R.id.tab_bar_subject).tabCount == 3 }
        popupView<TabLayout>(R.id.tab_bar_subject).getTabAt(2)!!.select()
        pickBook(0)
        val math = subjectPage(main, "MATH")
        catalogue(math, 2)
        assertEquals("数学一年级上册", bookName(math))
    }
}
