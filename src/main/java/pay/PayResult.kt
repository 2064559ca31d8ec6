package pay

import com.mirilor.android.cn.wxpay.PayStatus

/**
 * Result of one WeChat payment, as WXPayEntryActivity receives it; message says why it failed.
 */
data class PayResult(val status: PayStatus, val message: String?)
