/*
 * Drives the kid-management screen through the add, select, edit and delete flows, with the taps
 * and typing done by helpers from ProfileJobsSupport. Saves finish asynchronously, so each step
 * waits on the activity's kids list before it asserts or taps again. Rows are looked up by adapter
 * position and go stale after edits, so they are fetched again each time. The same phone number is
 * used to log in and to read the SMS code the server issued, which ties the delete step to this
 * account.
 */
package com.mirilor.android.cn.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.ui.activity.StudentManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import com.mirilor.android.cn.AppRunner

@RunWith(AppRunner::class)
class ChildrenJobsTest : ProfileJobsSupport() {

    /** Job 27: add kids up to five, set the current one, edit name, avatar and grade, delete one behind an SMS code. */
    @Test
    fun manageChildren() {
        // The same number is passed to server.lastSmsCode later, so it must match the logged-in
        // account.
        val phone = "13800000027"
        logIn(phone)
        val activity = start(StudentManagerActivity::class.java).get()
        val add = activity.findViewById<View>(R.id.layout_add_kids)!!
        // Each pass opens the add popup, types Kid1 to Kid5, picks avatar_2 and saves. Waiting for
        // size == n stops the next tap from running before the previous save has landed.
        for (n in 1..5) {
            click(add)
            type(popupView(R.id.et_kid_name), "Kid$n")
            click(popupView(R.id.avatar_2))
            click(popupView(R.id.tv_student_save_next))
            waitUntil { activity.kids.size == n }
        }
        assertEquals(listOf("Kid1", "Kid2", "Kid3", "Kid4", "Kid5"), activity.kids.map { it.realName })
        assertEquals(2, activity.kids[4].avatarType)
        // A sixth tap, made once five kids exist, is expected to raise the limit toast instead of
        // a sixth kid.
        click(add)
        assertEquals("最多添加5个宝贝", toast())

        val list = activity.findViewById<RecyclerView>(R.id.rv_manager_kid)!!
        // This local row(i) wraps the helper with the kid list bound, so rows are found again
        // after each refresh.
        fun row(i: Int) = row(list, i)
        click(row(2).findViewById<View>(R.id.btn_select_kid)!!)
        // Index 2 is Kid3. Its isDefault flag is set only once the selection has been saved.
        waitUntil { activity.kids[2].isDefault == 1 }
        assertEquals(activity.kids[2].id, activity.viewModel.mmkv.d(0L, "user_kid_id"))

        // Each of the three edits reopens the row's popup, because a save closes it.
        click(row(3))
        click(popupView(R.id.layout_edit_name))
        type(popupView(R.id.et_kid_name), "Renamed")
        click(popupView(R.id.tv_student_save_next))
        waitUntil { activity.kids[3].realName == "Renamed" }
        click(row(3))
        click(popupView(R.id.layout_select_avatar))
        click(popupView(R.id.avatar_3))
        click(popupView(R.id.tv_student_save_next))
        waitUntil { activity.kids[3].avatarType == 3 }
        click(row(3))
        click(popupView(R.id.layout_edit_grade))
        // Row 1 of the grade list is expected to give gradeName "二年级" and gradeId 2.
        click(row(popupView(R.id.rv_student_select_grade), 1))
        click(popupView(R.id.tv_student_save_next))
        waitUntil { activity.kids[3].gradeName == "二年级" }
        assertEquals(2L, activity.kids[3].gradeId)

        click(activity.findViewById<View>(R.id.tv_delete_kids)!!)
        // Delete mode shows its own kid list inside a popup, separate from the activity's list.
        val deleteList = popupView<RecyclerView>(R.id.rv_manager_kid)
        click(row(deleteList, 0).findViewById<View>(R.id.btn_select_kid)!!)
        click(popupView(R.id.tv_get_code))
        // Waits until the server holds a code for this phone, so the correct code can be read back
        // and typed later.
        waitUntil { server.lastSmsCode(phone) != null }
        // Clearing the toasts means the null check below can only pass if the wrong code raised no
        // new toast.
        ShadowToast.reset()
        type(popupView(R.id.et_delete_code), "wrong")
        click(popupView(R.id.tv_student_save_next))
        click(dialogView(R.id.tv_dialog_confirm))
        loaded(activity)
        assertEquals(null, toast())
        // After a rejected code the verify popup stays open, so the correct code can be typed into
        // the same field.
        assertTrue(activity.verifyDialog!!.popupWindow.isShowing)
        type(popupView(R.id.et_delete_code), server.lastSmsCode(phone)!!)
        click(popupView(R.id.tv_student_save_next))
        click(dialogView(R.id.tv_dialog_confirm))
        waitUntil { activity.kids.size == 4 }
        // Row 0 held Kid1, so Kid1 is the one removed and the other four keep their order.
        assertEquals(listOf("Kid2", "Kid3", "Renamed", "Kid5"), activity.kids.map { it.realName })
    }
}
