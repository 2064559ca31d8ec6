/*
 * Wraps the received code in a WxLogin intent and sends it to the login dialog's view model.
 */
package com.mirilor.android.cn.domain.ui.dialog

import app.intent.WxLogin

class WxCodeLoginAction(
    private val loginDialogFragment: LoginDialogFragment
) : Function1<String, Unit> {
    override fun invoke(code: String) {
        loginDialogFragment.viewModel.sendUiIntent(WxLogin( code))
    }
}
