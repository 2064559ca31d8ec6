/*
 * Builds the singleton Retrofit ApiService for Koin. A request passes three OkHttp interceptors in
 * the order they are added: the auth interceptor adds the token and content-type headers, the
 * logger records the request and response lines, and the last interceptor forwards the request and
 * raises a re-login prompt on HTTP 401. The token is read on each request, while the base URL and
 * TLS setup are fixed when the client is built.
 */
package com.mirilor.android.cn.di

import android.content.Context
import com.mirilor.android.cn.api.ApiService
import com.mirilor.android.cn.utils.StickyEventBus
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit ApiService with a per-request token header, request-line logging and a 401 check.
 */
internal object ApiServiceFactory : Function2<Scope, ParametersHolder, ApiService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiService {
        // Lenient Gson accepts malformed JSON, such as unquoted names or single-quoted strings,
        // instead of failing conversion.
        val gson = GsonBuilder().setLenient().create()
        val authInterceptor = Interceptor { chain ->
            val context: Context = scope.androidContext()
            // The token is looked up inside the interceptor, so a login or logout takes effect on
            // the next request without rebuilding the client.
            val token = getToken(context)
            val request = chain.request()
            val requestBuilder = request.newBuilder()
            // addHeader appends rather than replaces, so a request that already has a study-token
            // header will carry two.
            requestBuilder.addHeader("study-token", token)
            // 非 MultipartBody 类型的请求体才加 JSON 的 Content-Type
            if (request.body !is MultipartBody) {
                // Multipart requests are skipped so that their content type, which carries the
                // boundary and comes from the body, is the only one sent.
                requestBuilder.addHeader("Content-Type", "application/json")
            }
            chain.proceed(requestBuilder.build())
        }
        // 设置日志拦截器
        val loggingInterceptor =
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        // Order matters: the auth headers exist before logging and the 401 check run, and
        // NetworkInterceptor, added last, sits innermost, right before OkHttp's own network
        // handling.
        val client = createOkHttpClient(
            authInterceptor, loggingInterceptor, NetworkInterceptor()
        )
        // Retrofit requires the trailing "/". A path "user/info" resolves under /api/, while
        // "/user/info" would drop /api/. The server address is the setting "base_url" in
        // SharedPreferences "bxj_sp", read when the client is built.
        val baseUrl = scope.androidContext().getSharedPreferences("bxj_sp", Context.MODE_PRIVATE)
            .getString("base_url", "https://admin-uat.school.example:88/api/")!!
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(client)
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Lookup order is kotlin.reflect.AppState.loginToken, then "study-token" in SharedPreferences "bxj_sp", then
     * MMKV. Returns "" when all are null or empty.
     */
    private fun getToken(context: Context): String {
        val temp = kotlin.reflect.AppState.loginToken
        if (!temp.isNullOrEmpty()) return temp
        val sharedPrefs = context.getSharedPreferences("bxj_sp", Context.MODE_PRIVATE)
        val token = sharedPrefs.getString("study-token", "")
        val mmkvToken = try {
            MMKV.h().f(
                "study-token"
            )
        } catch (e: Exception) {
            // Any Exception from the MMKV call counts as no token, so getToken does not throw from
            // this branch.
            null
        }
        // Example: if SharedPreferences holds "abc" and MMKV holds "xyz", the result is "abc"; if
        // the preference is empty, "xyz" is returned.
        if (!token.isNullOrEmpty()) return token
        // SharedPreferences 中没有 token 时，改用 MMKV 中的
        return if (!mmkvToken.isNullOrEmpty()) mmkvToken else ""
    }

    // 处理 401 未授权状态
    @JvmStatic
    fun handleUnauthorized(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            // postValue, not setValue, because this runs on an OkHttp thread rather than the main
            // thread.
            StickyEventBus.getStickyLiveData<String>("login_show").postValue("账号信息已过期，请重新登录")
        }
        // The 401 response is still returned unchanged, so the Retrofit call sees the error as
        // well.
        return response
    }

    /**
     * 创建带拦截器的 OkHttpClient，使用系统默认的证书校验
     */
    private fun createOkHttpClient(
        authInterceptor: Interceptor, loggingInterceptor: HttpLoggingInterceptor, networkInterceptor: Interceptor
    ): OkHttpClient {
        try {
            // 使用系统默认的证书信任管理器
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Passing a null KeyStore makes the factory use the platform's default CA
            // certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers

            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())

            // 创建 SSL Socket 工厂
            val sslSocketFactory = sslContext.socketFactory

            val builder = OkHttpClient.Builder()
            val trustManager = trustManagers[0] as X509TrustManager
            builder.sslSocketFactory(sslSocketFactory, trustManager)
            builder.addInterceptor(authInterceptor)
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(networkInterceptor)
            return builder.build()
        } catch (e: Exception) {
            // Any setup failure is rethrown unchecked, so Koin's resolution of ApiService fails
            // with it as the cause.
            throw RuntimeException(e)
        }
    }

    private class NetworkInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response =
            ApiServiceFactory.handleUnauthorized(chain)
    }
}
