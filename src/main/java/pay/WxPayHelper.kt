package pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import com.mirilor.android.cn.wxpay.PayStatus
import com.mirilor.android.cn.wxpay.WxPayObserver
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sends a payment request to WeChat. WXPayEntryActivity hands WeChat's answer to the observer of
 * the latest payment through payResultLiveData; when WeChat refuses the request, the observer
 * gets that failure instead.
 */
class WxPayHelper(private val appId: String, private val activity: ComponentActivity) {

    fun pay(req: PayReq, observer: WxPayObserver) {
        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        api.registerApp(appId)
        wxApi = api
        val result = MutableLiveData<PayResult>()
        result.observe(activity, observer)
        payResultLiveData = result
        if (!api.isWXAppInstalled) {
            result.postValue(PayResult(PayStatus.FAILED, "您的设备未安装微信客户端！"))
        } else if (!api.sendReq(req)) {
            result.postValue(PayResult(PayStatus.FAILED, "支付发生错误"))
        }
    }

    companion object {
        var wxApi: IWXAPI? = null
        var payResultLiveData: MutableLiveData<PayResult>? = null
    }
}
