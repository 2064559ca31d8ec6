/*
 * Sends payment requests through the injected ApiService, serializing each map to a JSON POST
 * body, for resuming an order, listing SKUs and placing a VIP prepay order. The inherited
 * httpLaunch runs each call and yields its ApiResult.
 */
package com.mirilor.android.cn.domain.repository

import com.mirilor.android.cn.api.ApiResult
import com.mirilor.android.cn.api.ApiService
import com.mirilor.android.cn.base.BaseRepository
import com.mirilor.android.cn.domain.model.PrePayData
import com.mirilor.android.cn.domain.model.SkuListData
import com.mirilor.android.cn.domain.model.WxPaymentParams
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.inject

/**
 * 支付
 */
class PayRepository : BaseRepository() {

    /**
     * Koin resolves this lazily on first access, so the ApiService binding must be registered
     * before any request method runs.
     */
    private val apiService: ApiService by inject()


    suspend fun continuePay(order: HashMap<String, Any>): ApiResult<WxPaymentParams> {
        return httpLaunch {
            val requestBody = Gson().toJson(order).toRequestBody("application/json".toMediaType())
            apiService.continuePay(requestBody)
        }
    }

    suspend fun getAppSkuList(map: HashMap<String, Any>): ApiResult<List<SkuListData>> {
        return httpLaunch {
            val requestBody = Gson().toJson(map).toRequestBody("application/json".toMediaType())
            apiService.getAppSkuList(requestBody)
        }
    }


    suspend fun prepay(code: HashMap<String, Any>): ApiResult<PrePayData> {
        return httpLaunch {
            val requestBody = Gson().toJson(code).toRequestBody("application/json".toMediaType())
            // Posts to the VIP order endpoint; the map's keys become the JSON field names exactly
            // as given.
            apiService.placeOrderVip(requestBody)
        }
    }

}
