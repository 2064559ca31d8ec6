/*
 * Handles the phone-number screen: requesting an SMS code, binding a phone to an account, and
 * logging in with a phone and code. Each incoming intent starts one request through launchHttp
 * with a repository call, and its success or error callback sends one UI state back. A successful
 * bind or login stores the returned token in AppState, in the "bxj_sp" shared preferences and
 * through MMKV, then updates the delegated phone and kid properties. Login also chains a
 * member-info request whose result only updates the member properties.
 */
package com.mirilor.android.cn.domain.vm

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import app.intent.Bind
import app.intent.CodeStatus
import app.intent.PhoneLoginError
import app.intent.BindPhoneGetCode
import app.intent.MemberData
import app.intent.PhoneCodeIntent
import app.intent.PhoneLoginData
import app.intent.UserLogin
import com.mirilor.android.cn.BxjApp
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.model.MemberInfoData
import com.mirilor.android.cn.domain.repository.MainRepository
import com.tencent.mmkv.MMKV
import kotlin.reflect.AppState
import kotlin.text.AppHelpers
import org.koin.core.component.inject

class BindPhoneViewModel : BaseViewModel() {
    private val _repo by inject<MainRepository>()
    private val _context by inject<Context>()

    /**
     * gradeId and gradeName are read only by toCreateStudentBind, which sends them as the grade of
     * the student it creates; gradeId falls back to 0 when its key holds nothing.
     */
    private var gradeId: Long by AppHelpers.mmkvLong(getMmkv(), "grade_id", 0L)

    private var gradeName: String by AppHelpers.mmkvString(getMmkv(), "grade_name")

    /**
     * Public so the screen can read the phone saved by the last successful bind or login.
     */
    var memberPhone: String by AppHelpers.mmkvString(getMmkv(), "user_phone")

    //孩子信息
    private var kidId: Long by AppHelpers.mmkvLong(getMmkv(), "user_kid_id", 0L)

    private var kidName: String by AppHelpers.mmkvString(getMmkv(), "user_kid_nickname")

    /**
     * Written only from the avatarType of a newly created student; it reads as 1 until then.
     */
    private var kidAvatar: Int by AppHelpers.mmkvInt(getMmkv(), "user_kid_avatar", 1)

    //会员信息
    private var memberId: Long by AppHelpers.mmkvLong(getMmkv(), "user_member_id", 0L)

    private var memberCode: String by AppHelpers.mmkvString(getMmkv(), "user_member_code")

    //是否vip会员
    private var isVip: Int by AppHelpers.mmkvInt(getMmkv(), "user_is_vip", 0)

    private var wechatId: String by AppHelpers.mmkvString(getMmkv(), "user_wx_open_id")

    /**
     * Must be set by the caller before a Bind intent is handled, because it is sent as the openId
     * parameter through toString().
     */
    var openId: String? = null

    override fun handleUiIntent(intent: ViewIntent) {
        // The intent must be a PhoneCodeIntent, since any other type makes this cast throw; each
        // branch handles one subtype.
        when (val uiIntent = intent as PhoneCodeIntent) {
            is BindPhoneGetCode -> {
                // CodeStatus carries null on success and the error on failure, so the screen tells
                // the two cases apart by nullness alone.
                launchHttp(
                    true,
                    onRequest = {
                        val params = HashMap<String, Any>().apply {
                            put("phone", uiIntent.phone)
                        }
                        _repo.getSmsCode(params)
                    },
                    onSuccess = {
                        sendUiState(CodeStatus(null))
                    },
                    onError = {
                        sendUiState(CodeStatus(it))
                    }
                )
            }
            is Bind -> {
                launchHttp(
                    onRequest = {
                        val params = HashMap<String, Any>().apply {
                            put("phone", uiIntent.phone)
                            put("code", uiIntent.code)
                            put("bindingType", 1)
                            put("openId", openId.toString())
                        }
                        _repo.bindUserPhone(params)
                    },
                    onSuccess = {
                        if (it != null) {
                            AppState.loginToken = it.token
                            // The token is written to AppState, to shared preferences under
                            // "study-token" and through MMKV, so later reads find it in any of
                            // these places.
                            val preferences = _context.getSharedPreferences("bxj_sp", Context.MODE_PRIVATE)
                            val editor = preferences.edit()
                            editor.putString("study-token", it.token)
                            editor.apply()
                            // An exception from the MMKV write is only printed, so the phone, kid
                            // id and UI state below are still updated.
                            try {
                                val kv = MMKV.h()
                                kv.l("study-token", it.token)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            memberPhone = it.phone
                            // studentId overwrites kidId only when it is non-null, so a kid id
                            // saved earlier survives a response without one.
                            if (it.studentId != null) kidId = it.studentId
                            sendUiState(MemberData(it, "操作成功"))
                        }
                        else sendUiState(MemberData(null, "绑定失败"))
                    },
                    onError = {
                        sendUiState(MemberData(null, it))
                    }
                )
            }
            is UserLogin -> {
                launchHttp(
                    true,
                    onRequest = {
                        val params = HashMap<String, Any>().apply {
                            // A null phone throws here, inside onRequest.
                            put("phone", uiIntent.phone!!)
                            put("loginType", 1) //手机号登录
                            put("code", uiIntent.code)
                            put("deviceName", Build.BRAND ?: "BREAD_NULL")
                            put("deviceCode", Settings.Secure.getString(BxjApp.instance!!.contentResolver, Settings.Secure.ANDROID_ID))
                            // Screen sizes below large count as type 1 and large or xlarge as type
                            // 2; a normal phone (size 2) sends 1.
                            put("deviceType", if ((_context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) < 3) 1 else 2)
                        }
                        _repo.userLogin(params)
                    },
                    onSuccess = {
                        if (it != null) {
                            AppState.loginToken = it.token
                            val preferences = _context.getSharedPreferences("bxj_sp", Context.MODE_PRIVATE)
                            val editor = preferences.edit()
                            editor.putString("study-token", it.token)
                            editor.apply()
                            try {
                                val kv = MMKV.h()
                                kv.l("study-token", it.token)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            // A null phone or nickname is saved as an empty string, clearing any
                            // earlier value.
                            memberPhone = it.phone ?: ""
                            kidName = it.nickName ?: ""
                            if (it.studentId != null) kidId = it.studentId

                            // The login result is sent before member info is requested, so the
                            // screen does not wait for it; the member request reports nothing to
                            // the UI and ignores errors.
                            sendUiState(PhoneLoginData(it))
                            //登录成功后再请求会员信息
                            launchHttp(
                                true,
                                onRequest = { _repo.getMemberInfo() },
                                onSuccess = { member ->
                                    if (member != null) {
                                        memberId = member.id
                                        memberCode = member.code
                                        wechatId = member.openId ?: ""
                                        // Any non-null memberBenefit gives 1, and a missing one
                                        // gives 0.
                                        isVip = if (member.memberBenefit == null) 0 else 1
                                    }
                                },
                                onError = { }
                            )
                        }
                        else sendUiState(PhoneLoginError("登录失败"))
                    },
                    onError = {
                        sendUiState(PhoneLoginError(it))
                    }
                )
            }
        }
    }

    //按当前年级创建默认学生
    private fun toCreateStudentBind(bindData: MemberInfoData) {
        // Creates a default student for the stored grade and saves its id, name and avatar when
        // the response has a body. It then sends MemberData with bindData and the message "绑定失败"
        // whether or not a body came back.
        launchHttp(
            onRequest = {
                val params = HashMap<String, Any>()
                params["gradeId"] = gradeId
                params["gradeName"] = gradeName
                params["isDefault"] = 1
                _repo.createStudent(params)
            },
            onSuccess = {
                it?.let {
                    kidId = it.id
                    kidName = it.realName ?: ""
                    kidAvatar = it.avatarType
                }
                sendUiState(MemberData(bindData, "绑定失败"))
            }
        )
    }
}
