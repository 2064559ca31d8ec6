package com.mirilor.android.cn.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.AppTestSupport
import org.robolectric.shadows.ShadowToast
import kotlin.reflect.AppState

/** Steps shared by the profile jobs: waiting for a screen's request, reading list rows, debounced taps. */
abstract class ProfileJobsSupport : AppTestSupport() {
    /** Waits until the request [activity] showed its loading dialog for has ended. */
    fun loaded(activity: Activity) = waitUntil { AppState.loadingDialogOwner === activity && AppState.loadingDialog?.isShowing == false }

    /** Row [i] of [list], scrolled to and laid out. */
    fun row(list: RecyclerView, i: Int): View {
        list.scrollToPosition(i)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun rows(list: RecyclerView): List<View> = (0 until (list.adapter?.itemCount ?: 0)).map { row(list, it) }

    fun text(row: View, id: Int): String = row.findViewById<TextView>(id)!!.text.toString()

    /** A click on a debounced view, once the debounce window since the last one has passed. */
    fun tap(view: View) {
        Thread.sleep(510)
        click(view)
    }

    fun type(view: View, text: String) = (view as TextView).setText(text)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
