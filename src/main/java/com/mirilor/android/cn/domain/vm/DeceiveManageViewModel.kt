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

/**
 * Lists the account's devices and deletes one at a time; both failures are reported through
 * DeleteActionMsg.
 */
class DeceiveManageViewModel : BaseViewModel() {

    private val profileRepository by inject<ProfileRepository>()

    /**
     * Member id persisted in MMKV under "user_member_id", with 0 as the default value.
     */
    private var memberId by MMKVProperty(mmkv, "user_member_id", 0L)

    override fun handleUiIntent(intent: ViewIntent) {
        when (intent) {
            is LoadDeceives -> {
                // An empty parameter map sends no filters, so the full list is requested.
                launchHttp(
                    errSTState = true,
                    block = { profileRepository.getUserDeceives(HashMap<String, Any>()) },
                    success = {
                        sendUiState(DeceiveData(it))
                    }, fail = {
                        sendUiState(DeleteActionMsg(it))
                    }, complete = {

                    }
                )
            }

            is DeleteDeceive -> {
                // Captured here so the success callback reports exactly the id that was deleted.
                val deceiveId = intent.deceiveId
                // The delete request carries the device id, a fixed type of 2 and the stored
                // member id.
                launchHttp(
                    errSTState = true,
                    block = {
                        profileRepository.deleteDevice(
                            hashMapOf(
                                "id" to deceiveId,
                                "type" to 2,
                                "memberId" to memberId
                            )
                        )
                    },
                    success = {
                        sendUiState(DeleteSuccessId(deceiveId))
                    },
                    fail = {
                        sendUiState(DeleteActionMsg(it))
                    }
                )
            }
        }
    }
}
