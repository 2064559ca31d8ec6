/*
 * Receives WeChat login results. onCreate builds the API object and passes the launching intent to
 * it, and the API calls back onResp. On success the code is published for the app. On cancel or
 * denial a toast is shown. The activity finishes in every case.
 */
package com.mirilor.android.cn.wxapi

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.mirilor.android.cn.utils.StickyEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化微信 API
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        // 不处理微信请求
    }

    override fun onResp(resp: BaseResp?) {
        // A null response matches no error code, so it falls to the else branch and is logged as a
        // failure.
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // 登录成功，取 code
                val code = (resp as SendAuth.Resp).code
                Log.e("WXEntryActivity", "code = $code")

                // Publishes the code under the login_wx_code key to whatever observes that key.
                StickyEventBus.getStickyLiveData<String>("login_wx_code").postValue(code)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Log.e("WXEntryActivity", "用户取消登录")
                Toast.makeText(this, "微信登录取消", Toast.LENGTH_SHORT).show()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                Log.e("WXEntryActivity", "用户拒绝授权")
                Toast.makeText(this, "微信登录失败", Toast.LENGTH_SHORT).show()
            }
            else -> {
                Log.e("WXEntryActivity", "微信登录失败 errCode=${resp?.errCode}")
            }
        }
        // The activity shows nothing of its own, so it closes after every outcome.
        finish()
    }
}
