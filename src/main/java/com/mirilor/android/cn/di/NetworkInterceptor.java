/*
 * OkHttp interceptor that passes every request chain to ApiServiceFactory.handleUnauthorized and
 * returns the response it gives.
 */
package com.mirilor.android.cn.di;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class NetworkInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return ApiServiceFactory.handleUnauthorized(chain);
    }
}
