package com.mirilor.android.cn.di;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Every hostname check goes to OkHttp's default verifier, the one the network module's client
 * uses, and its result is returned unchanged.
 */
public final class NetworkHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
