/*
 * Turns phone-related UI intents into repository requests and reports each outcome as a UI state
 * or an ErrorMessage. Requesting a code, verifying the stored number and switching to newPhone
 * arrive as separate intents. The persisted phoneNumber is read for the old-number check and
 * overwritten only after a change succeeds.
 */
package com.mirilor.android.cn.domain.vm

import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.MainRepository
import com.mirilor.android.cn.utils.mmkvProperty
import app.intent.CheckNew
import app.intent.CheckNewPhone
import app.intent.CheckOld
import app.intent.CheckOldPhone
import app.intent.CodeData
import app.intent.CodeState
import app.intent.ErrorMessage
import org.koin.core.component.inject

class PhoneViewModel : BaseViewModel() {

    private val repository: MainRepository by inject()

    // Phone number persisted under the "user_phone" key
    var phoneNumber: String by mmkv.mmkvProperty("user_phone")
    /**
     * Holds the candidate number, while phoneNumber keeps the old one until the change request
     * succeeds.
     */
    var newPhone:String?=null

    override fun handleUiIntent(intent: ViewIntent) {
        when(intent){
            is CodeData ->{
                // The phone comes from the intent, so the same branch can send codes to either the
                // old or the new number.
                launchHttpWithDefaults(true,{  repository.getSmsCode(hashMapOf("phone" to intent.phone)) },
                    {sendUiState(CodeState.instance)},
                    {sendUiState(ErrorMessage(it))}
                )
            }
            is CheckOldPhone ->{
                // Only the code comes from the intent; the number checked is the persisted
                // phoneNumber.
                launchHttpWithDefaults(
                    true,
                    { repository.checkPhone(hashMapOf("phone" to phoneNumber,"code" to intent.code)) },
                    {sendUiState(CheckOld.instance)},
                    {sendUiState(ErrorMessage(it))}
                )
            }
            is CheckNewPhone->{
                launchHttpWithDefaults(
                    true,
                    {
                        // newPhone must be set before a CheckNewPhone intent arrives, or this
                        // throws inside the request block.
                        repository.changeUserPhone(hashMapOf("phone" to newPhone!!,"code" to intent.code))
                    },
                    {
                        // Persisting here means a later CheckOldPhone checks against the new
                        // number.
                        phoneNumber=newPhone.toString()
                        sendUiState(CheckNew.instance)
                    },
                    {sendUiState(ErrorMessage(it))}
                )
            }
        }
    }
}
