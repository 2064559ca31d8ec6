/*
 * Account management screen that shows the masked phone number, the member code and the WeChat
 * binding status, and turns user actions into intents dispatched to AccountViewModel. WeChat
 * binding is a round trip: initView creates the WeChat API client, the bind dialog sends a
 * SendAuth request, and the code that comes back on the "login_wx_code" bus key is forwarded as
 * WechatCodeEvent. render reacts only to Logout and BindData states. api is lateinit and set only
 * in initView, so initView must run before the bind dialog is confirmed.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import app.databinding.AccountSettingsBinding
import app.intent.BindData
import app.intent.Logout
import app.intent.LogoutEvent
import app.intent.UnBindWxIntent
import app.intent.WechatCodeEvent
import androidx.activity.result.contract.ActivityResultContracts
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.base.setDebouncedClick
import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog
import com.mirilor.android.cn.domain.vm.AccountViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.core.component.inject

class AccountManageActivity : BaseMviActivity<AccountSettingsBinding>() {
    private lateinit var api: IWXAPI
    @JvmField
    val requestCode = 1001
    override val viewModel by inject<AccountViewModel>()

    private val changePhoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))


    override fun initData() {
        // A blank openId counts as unbound; render later refreshes this label from BindData.
        binding.tvUserWx.text = if (!viewModel.openId.isBlank()) "已绑定" else "未绑定"

        // The observer is tied to this activity's lifecycle, and each code posted under the key
        // becomes a WechatCodeEvent for the view model to bind.
        StickyEventBus.getStickyLiveData<String>("login_wx_code").observe(this) {
            dispatchIntent(WechatCodeEvent(it))
        }
    }


    override fun initListener() {
        setDebouncedClick(binding.imgBack) {
            finish()
        }

        setDebouncedClick(binding.btnLogout) {
            ConfirmDialog(
                this,
                "退出登录", "确定要退出吗？", "确定", "取消",
                onConfirm = { dispatchIntent(LogoutEvent.INSTANCE) }
            ).show()
        }

        setDebouncedClick(binding.tvClipId) {
            // 获取剪贴板服务
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // 创建一个剪贴板数据
            val clip = ClipData.newPlainText("label", viewModel.memberCode)
            // 设置剪贴板数据
            clipboardManager.setPrimaryClip(clip)
            showToast("已复制到剪切板")
        }
        setDebouncedClick(binding.layoutBindWechat) {
            // The two dialogs swap button roles: when already bound, the second button ("解绑")
            // fills the cancel slot, so unbinding is wired to onCancel rather than onConfirm.
            if(viewModel.openId.isBlank()) ConfirmDialog(
                this,
                "绑定微信", "绑定后可通过小程序同步更详细的学习报告，获取更多服务。", "绑定",
                "取消",
                onConfirm = {
                    // 创建微信登录请求并发送
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "user_login"

                    if (api.isWXAppInstalled) {
                        api.sendReq(req)
                    } else {
                        showToast("您的设备未安装微信客户端！")
                    }
                }
            ).show() else ConfirmDialog(
                this,
                "绑定微信", "绑定后可通过小程序同步更详细的学习报告，获取更多服务。", "取消",
                "解绑",
                onCancel = {
                    dispatchIntent(UnBindWxIntent.INSTANCE)
                }
            ).show()
        }

        setDebouncedClick(binding.layoutChangePhone) {
            val intent = Intent(this, ChangePhoneActivity::class.java)
            changePhoneLauncher.launch(intent)
        }

        setDebouncedClick(binding.layoutCancelAccount) {
            navigateTo(AccountCancelActivity::class.java)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_account_manage

    override fun initView() {
        var phone = viewModel.phone

        // 隐藏手机号中间四位
        if (!phone.isNullOrEmpty() && phone.length >= 7) {
            // replaceRange(3, 7) replaces indices 3 through 6, so "13812345678" becomes
            // "138****5678"; the length check keeps shorter strings from throwing.
            phone = phone.replaceRange(3, 7, "****")
        }

        binding.tvUserPhone.text = phone ?: ""

        binding.tvUserMemberId.text = viewModel.memberCode

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)

        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID")
    }

    override fun render(state: ViewState) {
        // A Logout carrying a message only shows it and keeps the screen open; a null message
        // clears the stored login through AppState.clearLogin and closes the screen. The return
        // keeps a Logout state from reaching the BindData branch.
        if (state is Logout) {
            state.msg?.let {
                showToast(it)
            } ?: kotlin.run {
                kotlin.reflect.AppState.clearLogin(this)
                finish()
            }
            return
        }
        if (state is BindData) {
            showToast("操作成功")
            // The same state serves both bind and unbind, so a blank code shows unbound.
            binding.tvUserWx.text = if (!state.code.isBlank()) "已绑定" else "未绑定"
        }
    }

    companion object {
        const val defaultResult =  0
    }
}
