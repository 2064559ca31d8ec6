/*
 * Handles the profile screen's member-info refresh. A ProfileMemberInfo intent fetches member data
 * from the injected repository while showing loading, copies selected fields into the key-backed
 * properties below, then emits MemberInfoState or MemberInfoError. Any other intent does nothing.
 */
package com.mirilor.android.cn.domain.vm

import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.provider.StudentProvider
import com.mirilor.android.cn.domain.repository.MainRepository
import com.mirilor.android.cn.utils.intDelegate
import com.mirilor.android.cn.utils.longDelegate
import com.mirilor.android.cn.utils.stringDelegate
import org.koin.core.component.inject
import app.intent.AbstractViewIntent
import app.intent.MemberInfoError
import app.intent.ProfileMemberInfo
import app.intent.MemberInfoState

/**
 * 个人中心用户相关事件状态
 */
class ProfileViewModel : BaseViewModel() {

    private val repository: MainRepository by inject()

    /**
     * Each property is read from and written to the mmkv store under its key; memberId reads 0L
     * and isVip reads 0 when nothing has been stored.
     */
    var memberId: Long by mmkv.longDelegate("user_member_id", 0L)
    var memberCode: String by mmkv.stringDelegate("user_member_code")
    var phone: String by mmkv.stringDelegate("user_phone")
    var isVip: Int by mmkv.intDelegate("user_is_vip", 0)
    var wechatId: String by mmkv.stringDelegate("user_wx_open_id")

    /**
     * Re-exposes StudentProvider's flow so the view can collect it through this view model.
     */
    val eventFlow = StudentProvider.studentFlow

    override fun handleUiIntent(intent: ViewIntent) {
        when (intent as AbstractViewIntent) {
            is ProfileMemberInfo -> { //刷新会员信息
                launchHttpWithDefaults(
                    showLoading = true,
                    onRequest = { repository.getMemberInfo() },
                    onSuccess = { data ->
                        if (data != null) {
                            memberId = data.id
                            phone = data.phone
                            memberCode = data.code
                            // A missing openId is stored as an empty string.
                            wechatId = data.openId ?: ""
                            // Stored as 1 whenever memberBenefit is present, otherwise 0.
                            isVip = if (data.memberBenefit != null) 1 else 0
                            sendUiState(MemberInfoState(data))
                        } else {
                            // A successful call with null data is reported as an error with a
                            // fixed message.
                            sendUiState(MemberInfoError("刷新失败"))
                        }
                    },
                    onError = { msg -> sendUiState(MemberInfoError(msg)) }
                )
            }
            else -> {}
        }
    }
}
