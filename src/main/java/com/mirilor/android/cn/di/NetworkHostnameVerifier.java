package com.mirilor.android.cn.di;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Every hostname check goes to KoinModuleKt$networkModule$1$1.verifyHostname, and its result is
 * returned unchanged.
 */
public final class NetworkHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return KoinModuleKt$networkModule$1$1.verifyHostname(hostname, session);
    }
}
