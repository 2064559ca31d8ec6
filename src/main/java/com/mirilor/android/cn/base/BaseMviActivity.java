package com.mirilor.android.cn.base;

import android.os.Bundle;

/**
 * MVI 页面基类：把界面意图交给 ViewModel，并在创建时开始收集状态。
 */
public abstract class BaseMviActivity extends BaseBindingActivity implements IView {
    public abstract BaseViewModel getViewModel();

    public final void dispatchIntent(ViewIntent intent) {
        getViewModel().sendUiIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Collection is launched after super.onCreate, so the binding and the init hooks are done
        // before it starts.
        z2.a.r(kotlin.reflect.b_2.h0(this), null, null, new BaseMviActivity$onCreate$1(this, null), 3);
    }
}
