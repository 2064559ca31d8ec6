package com.mirilor.android.cn.domain.ui.activity

import app.databinding.ApplyCancelBinding
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseBindingActivity
import com.mirilor.android.cn.base.setDebouncedClick
import com.mirilor.android.cn.domain.ui.dialog.AccountCancelDialog
import com.mirilor.android.cn.domain.vm.MainViewModel
import org.koin.core.component.inject

class AccountCancelActivity : BaseBindingActivity<ApplyCancelBinding>() {

    private val viewModel: MainViewModel by inject()

    override fun getLayoutId(): Int {
        return R.layout.activity_account_cancel
    }

    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {
        setDebouncedClick(binding.imgBack) {
            finish()
        }
        setDebouncedClick(binding.btnApplyCancel) {
            AccountCancelDialog(1, this) {
                viewModel.applyCancelAccount()

                // The delay is posted on the button, so the local logout and finish run on the main
                // thread 1500 ms later, after the cancel request has gone out with the token.
                binding.btnApplyCancel.postDelayed(
                    {
                        kotlin.reflect.AppState.clearLogin(this@AccountCancelActivity)
                        finishActivity(this@AccountCancelActivity)
                    },
                    1500
                )
            }.show()
        }
    }

    private fun finishActivity(accountCancelActivity: AccountCancelActivity) {
        accountCancelActivity.finish()
    }
}
