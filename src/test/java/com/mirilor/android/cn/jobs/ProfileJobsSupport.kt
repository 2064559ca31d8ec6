package com.mirilor.android.cn.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.intent.GetCode2
import app.intent.UserLogin
import com.mirilor.android.cn.AppTestSupport
import com.mirilor.android.cn.domain.vm.BindPhoneViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.reflect.b_2

/** Logs in by SMS code through the app's own login view model, as the login screen does. */
abstract class ProfileJobsSupport : AppTestSupport() {
    fun logIn(phone: String) {
        agreed()
        b_2.p = null
        app.getSharedPreferences("bxj_sp", 0).edit().remove("study-token").commit()
        val vm = GlobalContext.get().get<BindPhoneViewModel>()
        vm.sendUiIntent(GetCode2(phone))
        waitUntil { server.lastSmsCode(phone) != null }
        vm.sendUiIntent(UserLogin(server.lastSmsCode(phone)!!, phone))
        waitUntil { b_2.C0(app) && vm.mmkv.e("user_member_id") != 0L }
    }

    /** Waits until the request [activity] showed its loading dialog for has ended. */
    fun loaded(activity: Activity) = waitUntil { b_2.A === activity && b_2.z?.isShowing == false }

    /** The view with [id] in the popup window shown last. */
    fun <T : View> popupView(id: Int): T = shadowOf(app).latestPopupWindow.contentView.findViewById<T>(id)!!

    fun <T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById<T>(id)!!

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
