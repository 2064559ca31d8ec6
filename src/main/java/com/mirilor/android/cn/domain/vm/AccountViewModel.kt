/*
 * Turns account screen intents into repository calls and persisted user state. Each handled intent
 * runs one request through launchHttpWithDefaults, whose success branch updates MMKV storage and
 * then emits a UI state.
 */
package com.mirilor.android.cn.domain.vm

import app.intent.BindData
import app.intent.LogoutEvent
import app.intent.Logout
import app.intent.MsgData
import app.intent.ScreenIntent
import app.intent.UnBindWxIntent
import app.intent.WechatCodeEvent
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.MainRepository
import com.mirilor.android.cn.utils.MMKVProperty
import org.koin.core.component.inject

class AccountViewModel : BaseViewModel() {

    /**
     * These fields are stored in MMKV under fixed keys and read as empty until set.
     */
    var memberCode by MMKVProperty(getMmkv(), "user_member_code", "", 4)
    var phone by MMKVProperty(getMmkv(), "user_phone", "", 4)
    var openId by MMKVProperty(getMmkv(), "user_wx_open_id", "", 4)

    private val mainRepository: MainRepository by inject()

    override fun handleUiIntent(intent: ViewIntent) {
        // The cast throws if a non-ScreenIntent arrives.
        intent as ScreenIntent
        when (intent) {
            is LogoutEvent -> {
                // clearAll empties this MMKV instance, including the fields above, before
                // Logout(null) reports success.
                launchHttpWithDefaults(true, { mainRepository.userLogout() }, { getMmkv().clearAll();sendUiState(Logout(null)) }, { sendUiState(Logout(it)) })
            }
            is WechatCodeEvent -> {
                // openId is set to the submitted temporary code, not to a value from the response.
                launchHttpWithDefaults(true, { mainRepository.userBindWx(hashMapOf("tempCode" to intent.code)) }, { openId = intent.code;sendUiState(BindData(intent.code)) }, { sendUiState(MsgData(it)) })
            }
            is UnBindWxIntent -> {
                // An empty openId and BindData("") mark the account as unbound.
                launchHttpWithDefaults(true, { mainRepository.userUnBindWx() }, { openId = "";sendUiState(BindData("")) }, { sendUiState(MsgData(it)) })
            }
            else -> {}
        }
    }
}
