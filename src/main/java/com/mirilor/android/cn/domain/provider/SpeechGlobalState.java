/*
 * Holds only static fields shared across the process: isReady starts false, resultCache is created
 * once, and the three lists start null until assigned.
 */
package com.mirilor.android.cn.domain.provider;

import com.mirilor.android.cn.domain.model.BookPageData;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class SpeechGlobalState {

    public static boolean isReady = false;
    public static final HashMap resultCache = new HashMap<>();
    public static ArrayList<BookPageData> pendingRequests;
    public static ArrayList audioUrls;
    public static ArrayList playQueue;
}
