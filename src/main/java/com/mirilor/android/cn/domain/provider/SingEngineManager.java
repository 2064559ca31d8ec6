package com.mirilor.android.cn.domain.provider;

import android.content.Context;

import com.mirilor.android.cn.base.BaseMviActivity;
import com.xs.SingEngine;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.y_2;

import runtime.NullChecks;

/**
 * Holds the engine-setup and result callbacks. onResult receives an EvaluationResult, or null on
 * failure.
 */
public final class SingEngineManager {

    public final Context context;
    public final Function1 onInit;
    public final Function1 onResult;
    public SingEngine engine;

    public SingEngineManager(BaseMviActivity context, Function1 onInit, Function1 onResult) {
        this.context = context;
        this.onInit = (onInit);
        this.onResult = (onResult);
    }

    /**
     * Setup runs in a launched coroutine, so engine may still be unset when this returns.
     */
    public final void initEngine() {
        NullChecks.launch(y_2.a(h0_2.b), null, null, new SingEngineManager$initEngine$1(this, null), 3);
    }
}
