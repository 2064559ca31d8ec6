/*
 * Turns login-screen intents into repository calls through launchHttp and reports each outcome
 * back as a UI state such as ErrorText, SmsCode or WxLoginData. Phone, grade, child and member
 * details sit in properties delegated to mmkv() under fixed keys, so assigning a property persists
 * it, and clearAll() after logout or account cancellation wipes them. A WeChat login stores the
 * returned token in three places and records the user fields. It then clears the StudentProvider
 * cache and routes either to the logged-in state or to a phone-code step, depending on whether the
 * response has a phone number.
 */
package com.mirilor.android.cn.domain.vm

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import app.intent.ErrorText
import app.intent.GetCode
import app.intent.CancelLogin
import app.intent.SmsCode
import app.intent.WxLogin
import app.intent.WxLoginData
import app.intent.WxLoginIntent
import com.mirilor.android.cn.BxjApp
import com.mirilor.android.cn.api.ApiResult
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewIntent
import com.mirilor.android.cn.domain.model.LoginData
import com.mirilor.android.cn.domain.model.StudentInfoData
import com.mirilor.android.cn.domain.model.UserInfoData
import com.mirilor.android.cn.domain.provider.StudentProvider
import com.mirilor.android.cn.domain.repository.MainRepository
import com.mirilor.android.cn.utils.I
import com.mirilor.android.cn.utils.P
import com.mirilor.android.cn.utils.Z
import com.tencent.mmkv.MMKV
import kotlin.reflect.AppState
import org.koin.core.component.inject

class MainViewModel : BaseViewModel() {

    /**
     * Resolved through Koin's lazy inject() delegate, so the lookup happens on first use; it
     * supplies both the screen-size check and the SharedPreferences write below.
     */
    private val appContext: Context by inject()
    private val repository: MainRepository by inject() //原理还是依赖注入

    //储存登录手机号
    private var userPhone by mmkv().Z("user_phone")

    //储存年级
    private var gradeId by mmkv().P("grade_id", 0L)
    private var gradeName by mmkv().Z("grade_name")

    //储存孩子信息
    private var kidId by mmkv().P("user_kid_id", 0L)
    private var kidName by mmkv().Z("user_kid_nickname")
    /**
     * Starts at 1 until onStudentCreated copies the created student's avatarType into it.
     */
    private var kidAvatar by mmkv().I("user_kid_avatar", 1)

    //储存用户信息
    private var memberId by mmkv().P("user_member_id", 0L)
    private var memberCode by mmkv().Z("user_member_code")
    private var isVip by mmkv().I("user_is_vip", 0)

    //储存微信id
    private var wechatId by mmkv().Z("user_wx_open_id")
    /**
     * Unlike the fields above this is not persisted, and each successful WeChat login overwrites
     * it, with an empty string when the response has no openId.
     */
    var openId = ""

    //界面意图处理
    override fun handleUiIntent(intent: ViewIntent) {
        // Precondition: only WxLoginIntent values may arrive here, since the cast throws for any
        // other ViewIntent before the when is reached.
        when (val viewIntent = intent as WxLoginIntent) { //强转
            is GetCode -> { //接收获取验证码意图
                val phone =  viewIntent.phone
                // Four lambdas are passed here: the request, a success handler that shows the sent
                // message, an error handler taking the message text, and a fourth block that emits
                // SmsCode with the same phone.
                launchHttp(
                    showLoading = true,
                    {
                        repository.getSmsCode(hashMapOf("phone" to phone))
                    },
                    {
                        sendUiState(ErrorText("验证码发送成功"))
                    },
                    { msg ->
                        sendUiState(ErrorText(msg))
                    },
                    {
                        sendUiState(SmsCode(phone))
                    }
                )
            }
            is WxLogin -> { //接收微信登录意图
                val code = viewIntent.code
                launchHttp(
                    showLoading = true,
                    {
                        // deviceType compares the masked screen size with LARGE, so a NORMAL phone
                        // (2 < 3) sends 1 and an XLARGE tablet (4) sends 2.
                        repository.userLogin(hashMapOf(
                            "loginType" to 2,
                            "code" to code,
                            "deviceName" to (Build.BRAND ?: "BREAD_NULL"),
                            "deviceCode" to Settings.Secure.getString(BxjApp.instance!!.contentResolver, Settings.Secure.ANDROID_ID),
                            "deviceType" to if ((appContext.getResources().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) 1 else 2,
                        ))
                    },
                    { data ->
                        //登陆处理
                        if (data == null) {
                            // Handle the error
                            sendUiState(ErrorText("登录失败"))
                        } else {
                            // The token is written to AppState.loginToken, to the "bxj_sp"
                            // preferences under "study-token", and through the MMKV call below.
                            val token = data.token

                            //sp保存token
                            AppState.loginToken = token
                            val sp = appContext.getSharedPreferences("bxj_sp", Context.MODE_PRIVATE)
                            val editor = sp.edit()
                            editor.putString("study-token", token)
                            // apply() queues the write in the background, so the code continues
                            // without waiting for the disk.
                            editor.apply()
                            // Any exception from this call is only printed, so the user fields are
                            // still saved and the navigation below still runs.
                            try {
                                MMKV.h().l("study-token", token)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            //插入用户数据
                            userPhone = data.phone ?: ""
                            kidName = data.nickName ?: ""
                            openId = data.openId ?: ""

                            // kidId changes only when the response carries a studentId; otherwise
                            // the previously stored id remains.
                            data.studentId?.let {
                                kidId = it.toLong()
                            }

                            StudentProvider.clearCache()

                            // A response with a phone goes straight to WxLoginData, while one
                            // without a phone sends SmsCode(null), so the screen asks for a phone
                            // and code.
                            if (!data.phone.isNullOrEmpty()) {
                                sendUiState(WxLoginData(data))
                            } else {
                                sendUiState(SmsCode(null))
                            }
                        }
                    },
                    { msg ->
                        sendUiState(ErrorText(msg))
                    }
                )
            }
            is CancelLogin -> { //接收退出登录意图
                // Stored values are cleared only on success; if the logout request fails they stay
                // and only the error text is shown.
                launchHttp(
                    showLoading = true,
                    {
                        repository.userLogout()
                    },
                    {
                        //退出登录移除mmkv
                        mmkv().clearAll()
                    },
                    { msg ->
                        sendUiState(ErrorText(msg))
                    },
                )
            }
            else -> {}
        }
    }

    /**
     * Like logout it clears mmkv() only on success, and with no error lambda passed this method
     * itself sends no ErrorText.
     */
    fun applyCancelAccount() {
        launchHttp(
            showLoading = true,
            {
                repository.cancelAccount()
            },
            {
                mmkv().clearAll()
            },
        )
    }

    //获取会员信息
    private suspend fun getMemberInfo(): ApiResult<UserInfoData> =
        repository.getMemberInfo()

    //保存会员信息
    private fun onMemberInfo(data: UserInfoData?) {
        // Null data changes nothing, and isVip becomes 1 whenever memberBenefit is present,
        // whatever its contents.
        if (data != null) {
            memberId = data.id
            memberCode = data.code
            wechatId = data.openId ?: ""
            isVip = if (data.memberBenefit == null) 0 else 1
        }
    }

    private fun onMemberInfoError(s: String) {

    }

    //创建学生
    private suspend fun createStudent(): ApiResult<StudentInfoData> =
        repository.createStudent(hashMapOf("gradeId" to gradeId, "gradeName" to gradeName, "isDefault" to 1))

    private fun onStudentCreated(data: StudentInfoData?, s: LoginData) {
        // WxLoginData is sent in both branches, so login proceeds even when no student came back.
        if (data == null) {
            sendUiState(WxLoginData(s))
        } else {
            kidName = data.realName ?: ""
            kidId = data.id
            kidAvatar = data.avatarType

            // The first block saves the student and clears the cache, and the second then sends
            // WxLoginData with the original login data.
            withCallbackFlow({ //保存学生数据并清除缓存
                StudentProvider.saveStudent(data)
                StudentProvider.clearCache()
            }, { //发送登录数据
                sendUiState(WxLoginData(s))
            })
        }
    }

}
