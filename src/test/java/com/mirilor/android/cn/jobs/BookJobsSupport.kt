package com.mirilor.android.cn.jobs

import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.AppTestSupport
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.ui.activity.BookStudyActivity
import com.mirilor.android.cn.domain.ui.activity.MainActivity
import com.mirilor.android.cn.domain.ui.activity.SplashActivity
import com.mirilor.android.cn.domain.ui.fragment.BookDetailFragment
import com.mirilor.android.cn.domain.ui.fragment.HomeFragment
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import com.tencent.mmkv.MMKV

/** Steps shared by the textbook jobs: log in, start the app, find a subject's catalogue, open a chapter. */
abstract class BookJobsSupport : AppTestSupport() {

    @After
    fun approveAgain() = server.setApproved(true)

    /** The returning launch: splash, config from the server, then the main screen. */
    fun startMain(): MainActivity {
        agreed()
        val splash = start(SplashActivity::class.java).get()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // Robolectric records the start twice; dropping the for-result record keeps it out of what a test reads next.
        shadowOf(splash).nextStartedActivityForResult
        return start(MainActivity::class.java, shadowOf(splash).nextStartedActivity).get()
    }

    fun home(main: MainActivity): HomeFragment {
        waitUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        return main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    }

    fun subjectPage(main: MainActivity, subject: String): BookDetailFragment {
        val home = home(main)
        fun find() = home.childFragmentManager.fragments.filterIsInstance<BookDetailFragment>()
            .firstOrNull { it.arguments?.getString("key_subject_id") == subject && it.view != null }
        waitUntil { find() != null }
        return find()!!
    }

    /** Lays [view] out on a 1080x1920 screen, so lists make their rows. */
    fun layOut(view: View): View {
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        return view
    }

    /** The catalogue of a subject page once it shows [rows] chapters. */
    fun catalogue(page: BookDetailFragment, rows: Int): RecyclerView {
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_user_book_detail)!!
        waitUntil { list.adapter!!.itemCount == rows }
        layOut(list)
        return list
    }

    /** Expands chapter [row] and taps its resource [column]. */
    fun tapResource(list: RecyclerView, row: Int, column: Int) {
        click(list.getChildAt(row).findViewById(R.id.view_expandable_headerlayout)!!)
        layOut(list)
        val resources = layOut(list.getChildAt(row).findViewById<RecyclerView>(R.id.rv_book_study)!!) as RecyclerView
        click(resources.getChildAt(column))
    }

    fun popupShowing(id: Int) = shadowOf(app).latestPopupWindow?.let { it.isShowing && it.contentView.findViewById<View>(id) != null } == true

    /** Answers the first-child prompt of a new account with [name] and waits for the child. */
    fun nameChild(name: String) {
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.et_nick_name) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_nick_name)!!.setText(name)
        click(dialog.findViewById(R.id.tv_confirm_nickname)!!)
        waitUntil { MMKV.h().d(0L, "user_kid_id") != 0L }
    }

    /** Picks book [index] of the grade's list in the book picker that is showing. */
    fun pickBook(index: Int) {
        waitUntil { popupShowing(R.id.rv_digital_book) && popupView<RecyclerView>(R.id.rv_digital_book).adapter!!.itemCount > index }
        click((layOut(popupView<RecyclerView>(R.id.rv_digital_book)) as RecyclerView).getChildAt(index))
    }

    /**
     * Opens the English book's free first chapter for reading, as a new user with a child does (in an approved
     * build after picking the book), and answers the study screen.
     */
    fun openStudy(phone: String, approved: Boolean = false): ActivityController<BookStudyActivity> {
        server.setApproved(approved)
        logIn(phone)
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO")
        val main = startMain()
        nameChild("Kid")
        val page = subjectPage(main, "ENGLISH")
        if (approved) {
            click(page.requireView().findViewById(R.id.tv_book_info)!!)
            pickBook(0)
        }
        tapResource(catalogue(page, 2), 0, 0)
        waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val controller = start(BookStudyActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent)
        advance(100)
        waitUntil { controller.get().binding.readView.getCurPage() != null }
        return controller
    }
}
