/*
 * Adds an MVI hook to the data-binding base: after the parent's init sequence, it launches
 * observeOnStarted in the view lifecycle scope, so that coroutine ends when the view is destroyed.
 */
package com.mirilor.android.cn.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

abstract class BaseMviFragment<I : ViewIntent, S : ViewStateBase, VB : ViewDataBinding> : BaseDbFragment<VB>(), IView<I, S> {

    /**
     * 获取 ViewModel 实例
     */
    abstract fun getViewModel(): BaseViewModel

    /**
     * 重写回调方法，处理挂接逻辑
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 调用 mviViewCreated 处理挂接逻辑
        viewLifecycleOwner.lifecycleScope.launch {
            observeOnStarted()
        }
    }

}
