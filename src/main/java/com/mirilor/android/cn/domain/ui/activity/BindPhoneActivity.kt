/*
 * Lets a user confirm a phone number with an SMS code, either logging in with a phone passed in
 * the intent or binding a typed phone to an openId. initData reads the extras and picks which
 * layout shows. initListener turns a completed code into a UserLogin or Bind intent, and render
 * handles the view model's replies. On success it posts the nickname to the sticky "login_success"
 * channel and finishes. One countdown timer is held in a field and cancelled in onDestroy.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.BindPhoneBaseBinding
import app.intent.Bind
import app.intent.CodeStatus
import app.intent.PhoneLoginError
import app.intent.MemberData
import app.intent.PhoneLoginData
import app.intent.UserLogin
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.vm.BindPhoneViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import org.koin.core.component.inject

class BindPhoneActivity : BaseMviActivity<BindPhoneBaseBinding>() {

    /**
     * Starts as the "userPhone" extra; in bind mode it is overwritten with the phoneEdit text when
     * the code is completed.
     */
    var userPhone: String? = null

    override val viewModel: BindPhoneViewModel by inject()

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun initData() {
        // Read before showCheckCodeStep, which uses it to choose the code step or the bind step.
        userPhone = intent.getStringExtra("userPhone")
        viewModel.openId = intent.getStringExtra("openId")
        // This call must come after openId is read, because it may clear openId again.
        showCheckCodeStep()
        (binding as BindPhoneBaseBinding).codeActionText.setOnClickListener(BindPhoneClickListener(this, 0))
    }

    override fun initListener() {
        (binding as BindPhoneBaseBinding).getCodeText.setOnClickListener(BindPhoneClickListener(this, 1))
        (binding as BindPhoneBaseBinding).codeInput.onInputComplete = { code ->
            val viewIntent = if (viewModel.openId.isNullOrEmpty()) {
                // openId is null or empty here, so the phone from the intent is used for a plain
                // login.
                UserLogin(code, userPhone)
            } else {
                // In bind mode the phone is taken from the edit field at the moment the code
                // completes, not from the intent.
                userPhone = (binding as BindPhoneBaseBinding).phoneEdit.text.toString()
                Bind(userPhone!!, code)
            }
            dispatchIntent(viewIntent)
        }
        (binding as BindPhoneBaseBinding).backImage.setOnClickListener(BindPhoneClickListener(this, 2))
        (binding as BindPhoneBaseBinding).exitImage.setOnClickListener(BindPhoneClickListener(this, 3))
    }

    override fun initView() {
    }

    override fun onStop() {
        // E runs only while memberPhone is null or empty.
        if (viewModel.memberPhone.isNullOrEmpty()) {
            // onStop runs every time the activity leaves the screen, so the login is cleared
            // whenever no member phone has been set by then.
            kotlin.reflect.AppState.clearLogin(this)
        }
        super.onStop()
    }

    override fun render(state: ViewState) {
        when (state) {
            is CodeStatus -> {
            }

            is MemberData -> {
                // A non-null memberInfoData counts as success; the return skips the msg handling
                // below.
                state.memberInfoData?.let { data ->
                    showToast("操作成功")
                    Log.e("---", "绑定${data.nickName}")
                    // 通知其他界面登录成功
                    StickyEventBus.getStickyLiveData<String>("login_success").postValue(data.nickName)
                    finish()
                    return
                }

                // With no member data, any message is shown, and a code-error message also turns
                // the code box border red.
                state.msg?.let { message ->
                    showToast(message)
                    if (message.contains("验证码错误")) {
                        (binding as BindPhoneBaseBinding).codeInput.setBorderColor(Color.RED)
                    }
                }
            }

            is PhoneLoginError -> {
                // This branch shows no toast; it only marks the code box red on a code-error
                // message.
                state.msg?.let { message ->
                    if (message.contains("验证码错误")) {
                        (binding as BindPhoneBaseBinding).codeInput.setBorderColor(Color.RED)
                    }
                }
            }

            is PhoneLoginData -> {
                showToast("登录成功")
                // finish() is called before the nickname is posted; the post still runs because
                // finish only schedules the close.
                finish()
                state.loginData.let { data ->
                    Log.e("---", "手机登录${data.nickName}")
                    StickyEventBus.getStickyLiveData<String>("login_success").postValue(data.nickName)
                }
            }

            else -> {}
        }
    }

    var countDownTimer: CountDownTimer? = null

    /**
     *  已有手机号时显示验证码界面并开始倒计时，否则显示绑定手机号界面
     */
    fun showCheckCodeStep() {
        // A non-empty phone means the code step is shown directly and the countdown starts.
        if (!userPhone.isNullOrEmpty()) {
            // A phone from the intent forces login mode by blanking openId, so input completion
            // builds UserLogin instead of Bind.
            if (!intent.getStringExtra("userPhone").isNullOrEmpty()) viewModel.openId = ""
            (binding as BindPhoneBaseBinding).bindPhoneLayout.visibility = View.GONE
            (binding as BindPhoneBaseBinding).checkCodeLayout.visibility = View.VISIBLE

            val messageText = SpannableStringBuilder().apply {
                val prefix = SpannableString("验证码已发送 ").apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this@BindPhoneActivity, R.color.text_color_sub)),
                        0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                append(prefix)
                // Phones shorter than 7 characters are shown as they are, e.g. "12345" stays
                // "12345".
                val phone = if (userPhone.isNullOrEmpty() || userPhone!!.length < 7) {
                    userPhone ?: ""
                } else {
                    // Indices 3 to 6 are masked, e.g. "13812345678" becomes "138****5678".
                    userPhone!!.replaceRange(3, 7, "****")
                }
                append(phone)
            }

            (binding as BindPhoneBaseBinding).tempPhoneText.text = messageText
            // Starts the code countdown (phone login, or a resend in bind mode). A running timer is
            // cancelled first; onDestroy cancels the last one.
            countDownTimer?.cancel()
            countDownTimer = CountdownTimer((binding as BindPhoneBaseBinding).codeActionText, this, 0).start()
        } else {
            (binding as BindPhoneBaseBinding).bindPhoneLayout.visibility = View.VISIBLE
            (binding as BindPhoneBaseBinding).checkCodeLayout.visibility = View.GONE
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it cannot tick on the views of a destroyed activity.
        countDownTimer?.cancel()
    }
}
