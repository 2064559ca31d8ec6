/*
 * Job 34 end to end: a logged-in user with a child gets two books put on the shelf through
 * BookStudyRepository, opens the bookshelf from the main screen, and checks listing, opening and
 * deletion. The bookshelf screen is started from the intent the main screen recorded. The list is
 * laid out with layOut before rows are read or tapped, so its rows exist.
 */
package com.mirilor.android.cn.jobs

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.repository.BookStudyRepository
import com.mirilor.android.cn.domain.ui.activity.BookShelfActivity
import com.mirilor.android.cn.domain.ui.activity.BookStudyActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.mirilor.android.cn.AppRunner
import org.robolectric.Shadows.shadowOf

/** Job 34: my bookshelf lists the books put there, opens one for reading, and removes one on confirmation. */
@RunWith(AppRunner::class)
class BookshelfJobsTest : BookJobsSupport() {

    @Test
    fun myBookshelf() {
        logIn("13800000034")
        val main = startMain()
        nameChild("Eve")
        val repo = GlobalContext.get().get<BookStudyRepository>()
        // Adds both book ids at once with obtainType 2, bypassing the UI, so the shelf has two
        // rows before it opens.
        runBlocking { repo.addToBookshelf(hashMapOf("bookIds" to listOf(1433204085684481L, 2001L), "obtainType" to 2)) }
        click(main.findViewById(R.id.layout_my_bookshelf)!!)
        val shelf = start(BookShelfActivity::class.java, shadowOf(main).nextStartedActivity).get()
        val list = shelf.findViewById<RecyclerView>(R.id.rv_bookshelf_list)!!
        waitUntil { list.adapter!!.itemCount == 2 }
        layOut(list)
        // The first row must be the first id's book, shown by its full name.
        assertEquals("英语一年级上册", list.getChildAt(0).findViewById<TextView>(R.id.tv_book_name)!!.text)

        click(list.getChildAt(0))
        waitUntil { shadowOf(shelf).peekNextStartedActivity() != null }
        // Tapping a row only records the start of BookStudyActivity; the intent must carry
        // joinBookShelf true.
        val study = shadowOf(shelf).nextStartedActivity
        assertEquals(BookStudyActivity::class.java.name, study.component!!.className)
        assertTrue(study.getBooleanExtra("joinBookShelf", false))

        click(shelf.findViewById(R.id.tv_bookshelf_edit)!!)
        // Edit mode adds the delete buttons, so the list is laid out again before a row's delete
        // button is looked up.
        layOut(list)
        click(list.getChildAt(1).findViewById(R.id.layout_book_delete)!!)
        click(dialogView(R.id.tv_dialog_cancel))
        // Cancelling the delete dialog keeps both rows; confirming the second delete waits until
        // one row is left.
        assertEquals(2, list.adapter!!.itemCount)
        click(list.getChildAt(1).findViewById(R.id.layout_book_delete)!!)
        click(dialogView(R.id.tv_dialog_confirm))
        waitUntil { list.adapter!!.itemCount == 1 }
    }
}
