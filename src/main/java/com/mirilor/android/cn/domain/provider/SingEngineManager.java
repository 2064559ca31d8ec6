/*
 * Holds an activity context and two one-argument callbacks, onInit and onResult, and starts engine
 * setup away from the main thread. initEngine launches a coroutine on the IO dispatcher that runs
 * InitEngineCoroutine with this manager, and SingResultListener later reads onResult from the same
 * instance.
 */
package com.mirilor.android.cn.domain.provider;

import android.content.Context;

import com.mirilor.android.cn.base.BaseMviActivity;
import com.xs.SingEngine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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

    public final void initEngine() {
        // Returns at once; the engine work runs later on an IO thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new InitEngineCoroutine(this).run(continuation));
    }
}
