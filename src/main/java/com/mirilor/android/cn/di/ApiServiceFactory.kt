package com.mirilor.android.cn.di

import android.content.Context
import com.mirilor.android.cn.api.ApiService
import com.mirilor.android.cn.utils.AppEventBus
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.selects.b_2
import m3.l_2
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.u_2
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit ApiService with a per-request token header, body logging and a 401 check.
 */
internal object ApiServiceFactory : Function2<Scope, w3.a, ApiService> {
    override fun invoke(scope: Scope, params: w3.a): ApiService {
        // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names.
        val gson = GsonBuilder().setLenient().create()
        val authInterceptor = Interceptor { chain ->
            val context: Context = b_2.a(scope)
            // Read on every request, so a token saved later applies to the next call without
            // rebuilding the client.
            val token = getToken(context)
            val request = chain.request()
            val requestBuilder = request.a()
            requestBuilder.c.a("study-token", token)
            // 非 u_2 类型的请求体才加 JSON 的 Content-Type
            if (request.d !is u_2) {
                requestBuilder.c.a("Content-Type", "application/json")
            }
            chain.proceed(requestBuilder.a())
        }
        // 设置日志拦截器
        val loggingInterceptor =
            q3.a().apply { c = HttpLoggingInterceptor.Level.BODY }
        // Order matters: auth runs first, then logging, then the 401 check.
        val client = createOkHttpClient(
            authInterceptor, loggingInterceptor, NetworkInterceptor()
        )
        // Retrofit requires the trailing "/". A path "user/info" resolves under /api/, while
        // "/user/info" would drop /api/.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://admin-uat.school.example:88/api/")
            .client(client)
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Lookup order is kotlin.reflect.b_2.p, then "study-token" in SharedPreferences "bxj_sp", then
     * MMKV. Returns "" when all are null or empty.
     */
    private fun getToken(context: Context): String {
        val temp = kotlin.reflect.b_2.p
        if (!temp.isNullOrEmpty()) return temp
        val sharedPrefs = context.getSharedPreferences("bxj_sp", Context.MODE_PRIVATE)
        val token = sharedPrefs.getString("study-token", "")
        // MMKV is read even when SharedPreferences has a token. Any exception here counts as no
        // token.
        val mmkvToken = try {
            MMKV.h().f(
                "study-token"
            )
        } catch (e: Exception) {
            null
        }
        if (!token.isNullOrEmpty()) return token
        // SharedPreferences 中没有 token 时，改用 MMKV 中的
        return if (!mmkvToken.isNullOrEmpty()) mmkvToken else ""
    }

    // 处理 401 未授权状态
    private fun handleUnauthorized(chain: Interceptor.Chain): Response {
        // This runs after authInterceptor, so the request already carries the token header.
        val response = chain.proceed(chain.request())
        // The response goes back unchanged. A 401 additionally signals "login_show" with the
        // expired-login message.
        if (response.g == 401) {
            AppEventBus.get("login_show").f("账号信息已过期，请重新登录")
        }
        return response
    }

    /**
     * 创建带拦截器的 OkHttpClient，使用系统默认的证书校验
     */
    private fun createOkHttpClient(
        authInterceptor: Interceptor, loggingInterceptor: q3.a, networkInterceptor: Interceptor
    ): OkHttpClient {
        try {
            // 使用系统默认的证书信任管理器
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers

            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())

            // 创建 SSL Socket 工厂
            val sslSocketFactory = sslContext.socketFactory

            val builder = OkHttpClient.Builder()
            // Throws ClassCastException if the first trust manager is not X509. Like any failure
            // here, it is rethrown as RuntimeException, so building ApiService fails.
            val trustManager = trustManagers[0] as X509TrustManager
            if (sslSocketFactory != builder.n || trustManager != builder.o) {
                builder.x = null
            }
            builder.n = sslSocketFactory
            builder.t = l_2.a_3.b(trustManager)
            builder.o = trustManager
            builder.c.add(authInterceptor)
            builder.c.add(loggingInterceptor)
            builder.c.add(networkInterceptor)
            return OkHttpClient(builder)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Added last among the interceptors, and it only delegates to handleUnauthorized.
     */
    private class NetworkInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response =
            ApiServiceFactory.handleUnauthorized(chain)
    }
}
