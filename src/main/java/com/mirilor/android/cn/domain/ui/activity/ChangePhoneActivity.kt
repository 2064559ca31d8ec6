/*
 * Runs a two-stage phone number change: a code is sent to the current number and checked, then a
 * new number is validated, sent a code and checked. The step field ties the click handlers, the
 * code-input callback and render together, and the view model's states move it forward. Render
 * reads step to choose which number to mask in the tip, and each entered code is routed by step to
 * the old or new check. Three layouts are swapped by visibility as the step changes.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.os.CountDownTimer
import android.view.View
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.base.setDebouncedClick
import com.mirilor.android.cn.domain.vm.PhoneViewModel
import app.databinding.VerifyCodeBinding
import app.intent.CheckNew
import app.intent.CheckNewPhone
import app.intent.CheckOld
import app.intent.CheckOldPhone
import app.intent.CodeData
import app.intent.CodeState
import org.koin.core.component.inject
import java.util.regex.Pattern

class ChangePhoneActivity : BaseMviActivity<VerifyCodeBinding>() {

    override val viewModel: PhoneViewModel by inject()

    // 0: idle, 1: code sent to the old phone, 2: entering the new phone, 3: code sent to the new phone
    private var step = STEP_IDLE

    var isCountingDown = false

    /**
     * Holds the running countdown so it can be cancelled before a new one starts, when the old
     * number is confirmed, and on destroy.
     */
    @JvmField var countDownTimer: CountDownTimer? = null

    private val resultCode = 1001

    override fun getLayoutId(): Int {
        return R.layout.activity_change_phone
    }

    override fun initData() {
        val binding = getBinding()
        val phone = viewModel.phoneNumber
        // Masks the fourth to seventh digits, so 13812345678 shows as 138****5678. replaceRange
        // needs an end index of 7, so shorter values are shown as they are and null shows as
        // blank.
        binding.tvPhone.text = if (!phone.isNullOrEmpty() && phone.length >= 7) {
            phone.replaceRange(3, 7, "****").toString()
        } else {
            phone ?: ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep running after the screen is gone.
        countDownTimer?.cancel()
    }

    override fun initListener() {
        val binding = getBinding()

        binding.closeIcon.setOnClickListener { finish() }

        setDebouncedClick(binding.btnOldGetCode) {
            step = 1
            binding.layoutOldPhone.visibility = View.GONE
            binding.layoutNewPhone.visibility = View.GONE
            binding.layoutCheckCode.visibility = View.VISIBLE
            // Requests a code for the stored current number; the CodeState reply then sets the tip
            // and starts the countdown for step 1.
            dispatchIntent(CodeData(viewModel.phoneNumber))
        }

        setDebouncedClick(binding.btnNewGetCode) {
            val phone = binding.codeInput.text.toString()
            // Accepts only 11 digits that start with 1 and have a second digit from 3 to 9, such
            // as 13912345678. Anything else only shows a toast and leaves step at 2.
            if (phone.length == 11 && Pattern.compile("^1[3-9]\\d{9}$").matcher(phone).matches()) {
                // Stored on the view model so render can mask it when the code for step 3 arrives.
                viewModel.newPhone = phone
                step = 3
                binding.layoutOldPhone.visibility = View.GONE
                binding.layoutNewPhone.visibility = View.GONE
                binding.layoutCheckCode.visibility = View.VISIBLE
                dispatchIntent(CodeData(phone))
            } else {
                showToast("请输入正确的手机号码")
            }
        }

        // Routes a completed code by step: step 1 checks it against the old number and step 3
        // against the new one. Input at step 0 or 2 is dropped.
        binding.verifyCodeView.onInputComplete = setOnInputComplete@{ input ->
            val intent = when (step) {
                1 -> CheckOldPhone(input)
                3 -> CheckNewPhone(input)
                else -> return@setOnInputComplete
            }
            dispatchIntent(intent)
        }

        setDebouncedClick(binding.tvCodeAction) {
            if (!isCountingDown) return@setDebouncedClick
        }
    }

    override fun initView() {
        step = STEP_IDLE
        val binding = getBinding()
        binding.layoutOldPhone.visibility = View.VISIBLE
        binding.layoutNewPhone.visibility = View.GONE
        binding.layoutCheckCode.visibility = View.GONE
    }

    override fun render(state: ViewState) {
        when (state) {
            is CodeState -> {
                showToast("验证码发送成功")
                // The toast shows for every CodeState, but the tip and countdown only update at
                // steps 1 and 3.
                val phone = when (step) {
                    1 -> viewModel.phoneNumber
                    3 -> viewModel.newPhone
                    else -> return
                }
                val binding = getBinding()
                val maskedPhone = if (!phone.isNullOrEmpty() && phone.length >= 7) {
                    phone.replaceRange(3, 7, "****").toString()
                } else {
                    phone ?: ""
                }
                binding.tvCodeTip.text = "验证码已发送 $maskedPhone"
                // Cancelling first keeps a repeated request from leaving two countdowns running on
                // the same view.
                countDownTimer?.cancel()
                isCountingDown = false
                countDownTimer = CountdownTimer(binding.tvCodeAction, this, 1).start()
            }

            is CheckOld -> {
                countDownTimer?.cancel()
                step = 2
                val binding = getBinding()
                // Clears the old code so the view starts empty when it is reused for the new
                // number's code.
                binding.verifyCodeView.setText("")
                binding.layoutOldPhone.visibility = View.GONE
                binding.layoutNewPhone.visibility = View.VISIBLE
                binding.layoutCheckCode.visibility = View.GONE
            }

            is CheckNew -> {
                showToast("操作成功")
                // Hands the caller result code 1001 before closing, which only happens after the
                // new number's code passes.
                setResult(resultCode)
                finish()
            }
        }
    }

    companion object {
        const val STEP_IDLE = 0
    }
}
