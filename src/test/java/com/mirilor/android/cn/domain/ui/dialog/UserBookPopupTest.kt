/*
 * Shows the textbook picker popup over a bare AppCompatActivity with two subjects: English with
 * two versions and Chinese with one, each version holding one book. It then checks the popup's
 * contents after each tap. versions() reads the labels in the version tab strip and books() the
 * book ids in bookAdapter, so every assert reads the popup's state right after the preceding
 * click.
 */
package com.mirilor.android.cn.domain.ui.dialog

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.mirilor.android.cn.AppTestSupport
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.model.DigitalBook
import com.mirilor.android.cn.domain.model.GradeInfoData
import com.mirilor.android.cn.domain.model.SubjectVersionBookData
import com.mirilor.android.cn.domain.model.VersionBook
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.mirilor.android.cn.AppRunner

/**
 * The textbook picker popup: a subject tab fills the vertical version tabs with that subject's
 * versions, and a tap on a version tab shows that version's books.
 */
@RunWith(AppRunner::class)
class UserBookPopupTest : AppTestSupport() {

    /**
     * Only the id, subject and version id vary; the book's name is built from its id, e.g. 11
     * gives "书11".
     */
    private fun book(id: Long, subject: String, version: Long) =
        DigitalBook(id, "", 1, "上册", 1, "一年级", "书$id", subject, version)

    @Test
    fun subjectAndVersionTabsSwitchTheListsOnTap() {
        agreed()
        val activity = start(AppCompatActivity::class.java).get()
        val subjects = listOf(
            SubjectVersionBookData(1, "ENGLISH", "英语", listOf(
                VersionBook(listOf(book(11, "ENGLISH", 1)), 1, "人教版"),
                VersionBook(listOf(book(12, "ENGLISH", 2)), 2, "外研版"))),
            SubjectVersionBookData(2, "CHINESE", "语文", listOf(VersionBook(listOf(book(21, "CHINESE", 3)), 3, "部编版"))),
        )
        // "ENGLISH" is the starting subject id, so the popup opens on English and its first
        // version.
        val popup = UserBookPopup(activity, GradeInfoData(1, "一年级", "G1", 1), "ENGLISH", subjects)
        popup.show(activity.findViewById(android.R.id.content))
        // The version tabs are the children of the tab bar's first child, so the strip's labels
        // are read from there.
        val versionTabs = popup.tabBarVersion.getChildAt(0) as ViewGroup
        fun versions() = (0 until versionTabs.childCount).map { (versionTabs.getChildAt(it) as TextView).text.toString() }
        fun books() = popup.bookAdapter.items.map { (it as DigitalBook).bookId }
        // On opening: both English versions in order, and only the first version's book, [11].
        assertEquals(listOf("人教版", "外研版"), versions())
        assertEquals(listOf(11L), books())

        // Tapping the second version tab swaps the list to that version's book, [12].
        click(versionTabs.getChildAt(1))
        assertEquals(listOf(12L), books())

        // Selecting subject tab 1 rebuilds the version strip from Chinese's single version, shows
        // its book [21] and changes subjectId.
        click(popup.contentView.findViewById<TabLayout>(R.id.tab_bar_subject)!!.getTabAt(1)!!.view)
        assertEquals(listOf("部编版"), versions())
        assertEquals(listOf(21L), books())
        assertEquals("CHINESE", popup.subjectId)
    }
}
