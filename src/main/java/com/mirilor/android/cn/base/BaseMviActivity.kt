package com.mirilor.android.cn.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * MVI 页面基类：把界面意图交给 ViewModel，并在创建时开始收集状态。
 */
abstract class BaseMviActivity<VB : ViewDataBinding> : BaseBindingActivity<VB>(), IView<ViewIntent, ViewState> {
    abstract val viewModel: BaseViewModel

    fun dispatchIntent(intent: ViewIntent) {
        viewModel.sendUiIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection is launched after super.onCreate, so the binding and the init hooks are done
        // before it starts.
        lifecycleScope.launch { observeOnStarted() }
    }
}
