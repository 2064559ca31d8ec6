/*
 * Runs the account jobs through the real screens, with a different phone number logged in per
 * test. Screens are started with start(); their dialogs, toasts, started intents and results are
 * read through Robolectric shadows. `server` supplies SMS codes and marks an order paid. Waits
 * poll until the screen catches up, and nextTap sleeps between taps on one screen so the debounce
 * window does not swallow the second tap.
 */
package com.mirilor.android.cn.jobs

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.databinding.MineBinding
import app.intent.CreateStudent
import com.mirilor.android.cn.AppRunner
import com.mirilor.android.cn.AppTestSupport
import com.mirilor.android.cn.R
import com.mirilor.android.cn.api.ApiResult
import com.mirilor.android.cn.domain.model.PrePayData
import com.mirilor.android.cn.domain.repository.MainRepository
import com.mirilor.android.cn.domain.repository.PayRepository
import com.mirilor.android.cn.domain.ui.activity.AccountCancelActivity
import com.mirilor.android.cn.domain.ui.activity.AccountManageActivity
import com.mirilor.android.cn.domain.ui.activity.ChangePhoneActivity
import com.mirilor.android.cn.domain.ui.activity.MainActivity
import com.mirilor.android.cn.domain.ui.dialog.AccountCancelDialog
import com.mirilor.android.cn.domain.ui.fragment.ProfileFragment
import com.mirilor.android.cn.domain.vm.HomeViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.reflect.AppState

/** Jobs 26 and 28-31: profile, account and security, WeChat binding, phone change, cancellation. */
@RunWith(AppRunner::class)
class AccountJobsTest : AppTestSupport() {

    /**
     * Resolves any dependency from the global Koin container by its reified type.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun dialogClick(id: Int) = click(dialogView(id))

    /** Debounced buttons of one screen share a 500 ms window. */
    private fun nextTap() = Thread.sleep(600)

    private fun account(): AccountManageActivity = start(AccountManageActivity::class.java).get()

    /** The profile tab of a new main screen, once it shows the child and the member detail. */
    private fun profile(): MineBinding {
        val main = start(MainActivity::class.java).get()
        main.binding.bottomView.setSelected(1)
        // single() fails if the main screen holds no ProfileFragment or more than one; the tab
        // must be selected first, or the fragment may not exist yet.
        val b = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().dataBinding as MineBinding
        // The child's name and a non-empty VIP action text together mean both the student list and
        // the member detail have been applied.
        waitUntil { b.tvUserName.text.toString() == "小明" && b.vipActionText.text.isNotEmpty() }
        return b
    }

    @Test
    fun profileShowsTheChildAndVipStatus() {
        logIn("13800000026")
        // commit() writes the flag synchronously, so the screens started next already see it.
        app.getSharedPreferences("bxj_sp", 0).edit().putBoolean("app_config_approved", true).commit()
        koin<HomeViewModel>().sendUiIntent(CreateStudent("小明"))
        waitUntil { MMKV.h().d(0L, "user_kid_id") != 0L }
        // Creates an unpaid order before any screen opens; its orderNo is kept to mark it paid
        // later.
        val order = runBlocking { koin<PayRepository>().prepay(hashMapOf("skuId" to 1L, "payAmount" to 19.9, "orderType" to 1, "orderChannel" to 2, "payChannel" to 1)) }
        var b = profile()
        // Before payment, the profile shows the grade, the open action and the unpaid flag.
        assertEquals("一年级", b.tvUserGrade.text.toString())
        assertEquals("立即开通", b.vipActionText.text.toString())
        assertEquals(View.VISIBLE, b.layoutUnpiadFlag.visibility)

        server.markOrderPaid(((order as ApiResult.Success<PrePayData>).data)!!.orderNo)
        // A new main screen, so that no answer from before the payment is still on its way to it.
        b = profile()
        // After payment, the fresh screen shows the renew action, the VIP block and an expiry
        // line, and hides the unpaid flag.
        assertEquals("立即续费", b.vipActionText.text.toString())
        assertEquals(View.VISIBLE, b.layoutVipTrue.visibility)
        assertTrue(b.expireText.text.startsWith("到期时间："))
        assertEquals(View.INVISIBLE, b.layoutUnpiadFlag.visibility)
        assertEquals(1, MMKV.h().c(0, "user_is_vip"))
    }

    @Test
    fun accountScreenShowsAndCopiesTheMemberCodeAndLogsOut() {
        logIn("13800000028")
        val code = MMKV.h().f("user_member_code")!!
        val screen = account()
        // The phone is masked by replacing its middle four digits, e.g. 13800000028 becomes
        // 138****0028.
        assertEquals("138****0028", screen.binding.tvUserPhone.text.toString())
        assertEquals(code, screen.binding.tvUserMemberId.text.toString())
        // Copies the member code; the clipboard's first item must equal the code the screen shows.
        click(screen.binding.tvClipId)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(code, clip.getItemAt(0).text.toString())

        // Waits past the shared debounce window, or the logout tap right after the copy could be
        // ignored.
        nextTap()
        click(screen.binding.btnLogout)
        dialogClick(R.id.tv_dialog_confirm)
        // Confirming logout finishes the screen, leaves the app logged out and removes the stored
        // member code.
        waitUntil { screen.isFinishing }
        assertFalse(AppState.isLoggedIn(app))
        assertNull(MMKV.h().f("user_member_code"))
    }

    @Test
    fun weChatBindsWithTheCodeWeChatAnswersAndUnbinds() {
        logIn("13800000029")
        val screen = account()
        assertEquals("未绑定", screen.binding.tvUserWx.text.toString())
        click(screen.binding.layoutBindWechat)
        dialogClick(R.id.tv_dialog_confirm)
        // The test device has no WeChat client, so confirming the bind shows a toast instead of
        // leaving the app.
        assertEquals("您的设备未安装微信客户端！", ShadowToast.getTextOfLatestToast())

        // Posting a code on "login_wx_code" takes the place of WeChat's answer; the screen binds
        // with it and stores it as the open id.
        StickyEventBus.getStickyLiveData<String>("login_wx_code").postValue("wx-code-29")
        waitUntil { screen.binding.tvUserWx.text.toString() == "已绑定" }
        assertEquals("wx-code-29", MMKV.h().f("user_wx_open_id"))

        nextTap()
        click(screen.binding.layoutBindWechat)
        // When already bound, the dialog's tv_dialog_cancel button is the one that leads to
        // unbinding, after which the stored open id is an empty string.
        dialogClick(R.id.tv_dialog_cancel)
        waitUntil { screen.binding.tvUserWx.text.toString() == "未绑定" }
        assertEquals("", MMKV.h().f("user_wx_open_id"))
    }

    @Test
    fun phoneChangesAfterTheOldAndNewPhonesCodes() {
        val old = "13800000030"
        val new = "13900000030"
        logIn(old)
        val screen = account()
        click(screen.binding.layoutChangePhone)
        // The account screen opens the phone change for a result; the recorded request is started
        // by hand, and the same intent is used to send the result back.
        val request = shadowOf(screen).nextStartedActivityForResult
        val change = start(ChangePhoneActivity::class.java, request.intent).get()
        val b = change.binding
        assertEquals("138****0030", b.tvPhone.text.toString())
        click(b.btnOldGetCode)
        waitUntil { server.lastSmsCode(old) != null }
        // Entering the old phone's code, read from the server, reveals the new-phone section.
        b.verifyCodeView.setText(server.lastSmsCode(old))
        waitUntil { b.layoutNewPhone.visibility == View.VISIBLE }

        // Seven digits are refused with a toast when the new code is requested.
        b.codeInput.setText("1390000")
        nextTap()
        click(b.btnNewGetCode)
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        b.codeInput.setText(new)
        nextTap()
        click(b.btnNewGetCode)
        waitUntil { server.lastSmsCode(new) != null }
        b.verifyCodeView.setText(server.lastSmsCode(new))
        waitUntil { change.isFinishing }
        // After the new phone's code, the screen finishes with result 1001 and the stored phone
        // becomes the new number.
        assertEquals(1001, shadowOf(change).resultCode)
        assertEquals(new, MMKV.h().f("user_phone"))

        // Delivering that result makes the account screen show the new masked number.
        shadowOf(screen).receiveResult(request.intent, 1001, null)
        assertEquals("139****0030", screen.binding.tvUserPhone.text.toString())
    }

    @Test
    fun cancelledAccountIsOfferedLogoutAtTheNextWeChatLogin() {
        logIn("13800000031")
        // Binds WeChat with "wx-code-31", so the later WeChat login in this test posts a code tied
        // to this account.
        runBlocking { koin<MainRepository>().userBindWx(hashMapOf("tempCode" to "wx-code-31")) }
        val screen = start(AccountManageActivity::class.java)
        click(screen.get().binding.layoutCancelAccount)
        val cancel = start(AccountCancelActivity::class.java, shadowOf(screen.get()).nextStartedActivity).get()
        // The account screen is destroyed so that only the cancel screen is alive when the
        // cancellation runs.
        screen.pause().stop().destroy()
        click(cancel.binding.btnApplyCancel)
        dialogClick(R.id.tv_dialog_confirm)
        // Gives real time and the scheduler time for the cancellation's delayed steps before
        // waiting for the screen to finish.
        Thread.sleep(500)
        advance(1500)
        waitUntil { cancel.isFinishing }
        assertFalse(AppState.isLoggedIn(app))

        val main = start(MainActivity::class.java).get()
        main.binding.bottomView.setSelected(1)
        // Logged out, the profile tab shows the login dialog fragment, which must have its view
        // before the WeChat code is posted.
        waitUntil { main.supportFragmentManager.findFragmentByTag("login_dialog")?.view != null }
        StickyEventBus.getStickyLiveData<String>("login_wx_code").postValue("wx-code-31")
        // Logging in to the cancelled account brings up AccountCancelDialog; the phone is stored
        // while it shows and is cleared after tv_cancel_login.
        waitUntil { ShadowDialog.getLatestDialog() is AccountCancelDialog }
        assertEquals("13800000031", MMKV.h().f("user_phone"))
        dialogClick(R.id.tv_cancel_login)
        waitUntil { MMKV.h().f("user_phone") == null }
    }
}
