/*
 * Robolectric tests drive the login dialog, the phone-binding screen and the two WeChat SDK
 * callback activities, checking toasts, started intents and the stored token at each step.
 * openLogin reaches the dialog through MainActivity's profile tab, and the tests then act on its
 * data binding. Intents the app starts are only recorded under Robolectric, so each test reads
 * them with peek or nextStarted and launches the target itself with start. WeChat's side enters
 * either as a code posted to the sticky "login_wx_code" live data or as a response bundle sent
 * through MMessageActV2. assertTokenStored is the shared end check that a login reached every
 * store.
 */
package com.mirilor.android.cn.jobs

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.databinding.LoginBaseBinding
import com.mirilor.android.cn.AppRunner
import com.mirilor.android.cn.AppTestSupport
import com.mirilor.android.cn.domain.ui.activity.BindPhoneActivity
import com.mirilor.android.cn.domain.ui.activity.MainActivity
import com.mirilor.android.cn.domain.ui.dialog.LoginDialogFragment
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.android.cn.wxapi.WXEntryActivity
import com.mirilor.android.cn.wxapi.WXPayEntryActivity
import com.mirilor.android.cn.wxpay.PayStatus
import com.mirilor.android.cn.wxpay.WxPayObserver
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pay.PayResult
import pay.WxPayHelper
import kotlin.reflect.AppState

/** Jobs 5-7 and 44: phone and WeChat login, binding a phone, the WeChat SDK callback screens. */
@RunWith(AppRunner::class)
class LoginJobsTest : AppTestSupport() {

    /**
     * JUnit runs this before every test, so each test starts from whatever state agreed() leaves.
     */
    @Before
    fun consented() = agreed()

    /** The main screen with the login dialog that the profile tab opens for a logged-out user. */
    private fun openLogin(): Pair<MainActivity, LoginDialogFragment> {
        val main = start(MainActivity::class.java).get()
        // Selecting index 1 makes MainActivity add the login dialog under "login_dialog" for a
        // logged-out user, and that dialog is not there at once, hence the polling.
        main.binding.bottomView.setSelected(1)
        var dialog: LoginDialogFragment? = null
        waitUntil {
            // The lookup is repeated each round because the fragment may not be added yet; the
            // loop ends only once its view exists, which is what the dialog!! below relies on.
            dialog = main.supportFragmentManager.findFragmentByTag("login_dialog") as LoginDialogFragment?
            dialog?.view != null
        }
        return main to dialog!!
    }

    /**
     * Robolectric's nextStartedActivity removes the recorded intent while peekNextStartedActivity
     * leaves it, so tests peek while waiting and call this once to take it.
     */
    private fun MainActivity.nextStarted() = shadowOf(this).nextStartedActivity

    /**
     * The token must be non-empty and equal in AppState, in the "bxj_sp" preferences under
     * "study-token" and in MMKV under the same key; a login that wrote only some of them fails
     * here.
     */
    private fun assertTokenStored() {
        val token = AppState.loginToken
        assertFalse(token.isNullOrEmpty())
        assertEquals(token, app.getSharedPreferences("bxj_sp", 0).getString("study-token", null))
        assertEquals(token, MMKV.h().f("study-token"))
    }

    /** Delivers [resp] to [entry] the way WeChat does, through the SDK's message channel. */
    private fun wechatAnswers(entry: Class<*>, resp: BaseResp) {
        val bundle = Bundle()
        resp.toBundle(bundle)
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // Under Robolectric the send only records an intent aimed at entry in this package;
        // callers start that activity from shadowOf(app).nextStartedActivity.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry.name
            content = "weixin://resp"
            this.bundle = bundle
        })
    }

    @Test
    fun phoneLoginNeedsAgreementAndTheServersCodeThenStoresTheToken() {
        val phone = "13800000005"
        val (main, dialog) = openLogin()
        val b = dialog.getDataBinding() as LoginBaseBinding
        b.phoneEdit.setText(phone)
        // Before the agreement is accepted, the tap is refused with the agreement toast, ahead of
        // any phone check.
        click(b.agreementText)
        assertEquals("请先阅读并同意用户政策及隐私协议", ShadowToast.getTextOfLatestToast())
        // After backImage the agreement check passes, so the empty number is what gets refused,
        // and no code is requested.
        click(b.backImage)
        b.phoneEdit.setText("")
        click(b.agreementText)
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastSmsCode(phone))

        b.phoneEdit.setText(phone)
        click(b.agreementText)
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = main.nextStarted()
        assertEquals(BindPhoneActivity::class.java.name, intent.component!!.className)
        val bind = start(BindPhoneActivity::class.java, intent).get()
        val code = server.lastSmsCode(phone)!!
        // Picks a code sure to differ from the real one: a server code of "0000" is answered with
        // "1111", any other with "0000".
        bind.binding.codeInput.setText(if (code == "0000") "1111" else "0000")
        // The wrong code must set customBorderColor and a red border while the screen stays open.
        waitUntil { bind.binding.codeInput.customBorderColor }
        assertEquals(Color.RED, bind.binding.codeInput.borderPaint.color)
        assertFalse(bind.isFinishing)

        bind.binding.codeInput.setText(code)
        waitUntil { bind.isFinishing }
        assertTokenStored()
        assertEquals(phone, MMKV.h().f("user_phone"))
    }

    @Test
    fun weChatLoginEndsAtTheSdkWithoutWeChatAndAPostedCodeLogsInThroughMemberLogin() {
        val (main, dialog) = openLogin()
        val b = dialog.getDataBinding() as LoginBaseBinding
        // backImage first gets past the agreement, so the tap on loginEditLayout reaches the
        // WeChat SDK, which reports no client installed.
        click(b.backImage)
        click(b.loginEditLayout)
        assertEquals("您的设备未安装微信客户端！", ShadowToast.getTextOfLatestToast())

        // The code posted here runs the app's WeChat login; with no phone bound it stores a token
        // and opens BindPhoneActivity with the code as openId.
        StickyEventBus.getStickyLiveData<String>("login_wx_code").postValue("wx-code-6")
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = main.nextStarted()
        assertEquals(BindPhoneActivity::class.java.name, intent.component!!.className)
        assertNull(intent.getStringExtra("userPhone"))
        assertEquals("wx-code-6", intent.getStringExtra("openId"))
        assertTokenStored()
    }

    @Test
    fun weChatUserBindsAPhoneAndLaterWeChatLoginsFinishAtOnce() {
        val phone = "13800000007"
        val (main, _) = openLogin()
        StickyEventBus.getStickyLiveData<String>("login_wx_code").postValue("wx-code-7")
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val bind = start(BindPhoneActivity::class.java, main.nextStarted()).get()
        bind.binding.phoneEdit.setText("1380000")
        click(bind.binding.getCodeText)
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        bind.binding.phoneEdit.setText(phone)
        click(bind.binding.getCodeText)
        waitUntil { server.lastSmsCode(phone) != null }
        // once the countdown ends a new code is sent, and the screen still binds
        val first = server.lastSmsCode(phone)
        // advance(60_000) is relied on to run out the resend countdown so codeActionText asks for
        // a fresh code.
        advance(60_000)
        click(bind.binding.codeActionText)
        waitUntil { server.lastSmsCode(phone) != first }
        // a pasted code with a digit too many is cut to four
        bind.binding.codeInput.setText(server.lastSmsCode(phone) + "5")
        waitUntil { bind.isFinishing }
        assertTokenStored()
        assertEquals(phone, MMKV.h().f("user_phone"))

        // After clearing the login, the same code now belongs to a user with a bound phone, so the
        // dialog closes, no screen starts and the token is stored again.
        AppState.clearLogin(app)
        val (again, dialog) = openLogin()
        StickyEventBus.getStickyLiveData<String>("login_wx_code").postValue("wx-code-7")
        waitUntil { !dialog.isAdded }
        assertNull(shadowOf(again).peekNextStartedActivity())
        assertTokenStored()
    }

    @Test
    fun weChatCallbackScreensHandTheAnswerOnAndFinish() {
        wechatAnswers(WXEntryActivity::class.java, SendAuth.Resp().apply { errCode = 0; code = "wx-code-44" })
        // Starting WXEntryActivity from the recorded intent makes it pass the code on to
        // "login_wx_code" and finish.
        val auth = start(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).get()
        assertTrue(auth.isFinishing)
        assertEquals("wx-code-44", StickyEventBus.getStickyLiveData<String>("login_wx_code").value)

        val results = mutableListOf<PayStatus>()
        val payer = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        WxPayHelper("wx-app", payer).pay(PayReq(), object : WxPayObserver {
            override fun onChanged(result: PayResult) { results.add(result.status) }
            override fun onSuccess() {}
            override fun onCancel() {}
            override fun onFailed(message: String) {}
            override fun onComplete() {}
        })
        // With no WeChat client the pay call reports a first status on its own, asserted as
        // FAILED; the cancel answer must then add CANCEL through WXPayEntryActivity.
        waitUntil { results.size == 1 }
        wechatAnswers(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        val pay = start(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).get()
        waitUntil { results.size == 2 }
        assertTrue(pay.isFinishing)
        assertEquals(listOf(PayStatus.FAILED, PayStatus.CANCEL), results)
    }
}
