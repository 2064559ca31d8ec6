/*
 * Receives WeChat payment results and posts them through WxPayHelper's live data. It depends on
 * WxPayHelper.wxApi already being set: if it is null, intents are ignored and nothing is posted.
 */
package com.mirilor.android.cn.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mirilor.android.cn.wxpay.PayStatus
import com.google.android.material.color.h_2
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import pay.PayResult
import pay.WxPayHelper

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxPayHelper.wxApi?.handleIntent(intent, this)
    }

    /**
     * Storing the new intent lets a reused instance handle a later payment callback.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        WxPayHelper.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        // 占位：实际使用中可处理微信的请求事件
    }

    /**
     * Only type 5 responses are handled and end the activity. Code 0 posts success, -2 posts
     * cancel, and -1 posts a value built from the error text or a default message. Any other code
     * posts nothing but still finishes.
     */
    override fun onResp(resp: BaseResp?) {
        // 只处理支付响应
        if (resp != null && resp.type == 5) {
            when (resp.errCode) {
                0 -> WxPayHelper.payResultLiveData?.postValue(PayResult(PayStatus.SUCCESS, null))
                -1 -> WxPayHelper.payResultLiveData?.postValue(
                    h_2.h(resp.errStr ?: "支付发生错误")
                )

                -2 -> WxPayHelper.payResultLiveData?.postValue(PayResult(PayStatus.CANCEL, null))
            }
            finish()
        }
    }
}
