/*
 * Turns two view intents into repository calls. LoadDeceives fetches the user's deceive list with
 * an empty parameter map and publishes it as DeceiveData. DeleteDeceive sends a delete request and
 * reports the removed id as DeleteSuccessId. Both requests run through launchHttp with the loading
 * indicator shown, and failures from either are published as DeleteActionMsg.
 */
package com.mirilor.android.cn.domain.vm

import app.intent.DeceiveData
import app.intent.DeleteActionMsg
import app.intent.DeleteDeceive
import app.intent.DeleteSuccessId
import app.intent.LoadDeceives
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.repository.ProfileRepository
import com.mirilor.android.cn.utils.MMKVProperty
import org.koin.core.component.inject

class DeceiveManageViewModel : BaseViewModel() {

    private val profileRepository by inject<ProfileRepository>()

    /**
     * Backed by MMKVProperty over mmkv with key user_member_id and default 0L; its value is sent
     * as memberId in each delete request.
     */
    private var memberId by MMKVProperty(mmkv, "user_member_id", 0L, 3)

    override fun handleUiIntent(intent: ViewIntent) {
        when (intent) {
            is LoadDeceives -> {
                launchHttp(
                    showLoading = true,
                    onRequest = { profileRepository.getUserDeceives(HashMap<String, Any>()) },
                    onSuccess = {
                        sendUiState(DeceiveData(it))
                    }, onError = {
                        sendUiState(DeleteActionMsg(it))
                    }, onFinish = {

                    }
                )
            }

            is DeleteDeceive -> {
                // Captured before launching so the success callback reports the same id that was
                // sent in the request.
                val deceiveId = intent.deceiveId
                launchHttp(
                    showLoading = true,
                    onRequest = {
                        profileRepository.deleteDevice(
                            hashMapOf(
                                "id" to deceiveId,
                                "type" to 2,
                                "memberId" to memberId
                            )
                        )
                    },
                    onSuccess = {
                        sendUiState(DeleteSuccessId(deceiveId))
                    },
                    onError = {
                        sendUiState(DeleteActionMsg(it))
                    }
                )
            }
        }
    }
}
