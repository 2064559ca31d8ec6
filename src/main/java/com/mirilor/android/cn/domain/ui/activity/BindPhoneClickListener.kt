/*
 * Drives the phone-binding screen of BindPhoneActivity with one click handler, where kind picks
 * the action. Kind 1 checks the typed number, stores it on the activity, dispatches
 * BindPhoneGetCode, starts a countdown on the code button and swaps the phone layout for the code
 * layout. Kinds 2 and 3 finish the activity. Kind 0 and the else branch show the code step; the
 * else branch also requests a new code for the stored number.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.databinding.BindPhoneBaseBinding
import app.intent.BindPhoneGetCode
import java.util.regex.Pattern

class BindPhoneClickListener(val activity: BindPhoneActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            //显示验证码界面
            0 ->{
                activity.showCheckCodeStep()
            }

            //手机号码-绑定手机，获取验证码
            1 ->{
                val userPhone = (activity.binding as BindPhoneBaseBinding).phoneEdit.text.toString()
                // The number must be a 1, then a digit from 3 to 9, then nine more digits:
                // "13812345678" passes, while "12812345678" fails on its second digit.
                val pattern = Pattern.compile("^1[3-9]\\d{9}$")
                //如果手机号码不正确
                if (userPhone.length != 11 || !pattern.matcher(userPhone).matches()) {
                    Toast.makeText(
                        activity,
                        "请输入正确的手机号码",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The number is stored before the code is requested, because the resend branch
                    // reads it back from the activity.
                    activity.userPhone = userPhone
                    activity.dispatchIntent(BindPhoneGetCode(userPhone))
                    val tvCodeAction = (activity.binding as BindPhoneBaseBinding).tvCodeAction
                    // Each valid submit starts a new CountdownTimer and replaces the one the
                    // activity holds.
                    activity.countDownTimer = CountdownTimer(tvCodeAction, activity, 0).start()

                    val layoutBindPhone = (activity.binding as BindPhoneBaseBinding).layoutBindPhone
                    layoutBindPhone.visibility = View.GONE
                    val layoutCheckCode = (activity.binding as BindPhoneBaseBinding).layoutCheckCode
                    layoutCheckCode.visibility = View.VISIBLE

                    //隐藏软键盘
                    val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden only while the input method is active, using the
                    // window's decor view token.
                    if (imm.isActive) {
                        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                    }
                }
            }

            //手机绑定_返回
            2 -> {
                activity.finish()
            }

            //检查验证码 返回
            3 -> {
                // 返回按钮
                activity.finish()
            }

            //重新获取验证码
            else ->{
                // If userPhone is still null, no code has been requested yet, so a resend click
                // does nothing.
                activity.userPhone?.let {
                    activity.showCheckCodeStep()
                    activity.dispatchIntent(BindPhoneGetCode(it))
                }
            }
        }
    }
}
