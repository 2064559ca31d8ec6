/*
 * Base for data-binding fragments: onCreateView fills a lateinit binding from getLayoutId,
 * onViewCreated runs initView, initListener and initData, then runInitExtra in a view-scoped
 * coroutine. Helpers cover debounced clicks, toasts and the AppState loading dialog, which
 * onDestroyView releases only when this fragment's activity owns it.
 */
package com.mirilor.android.cn.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import org.koin.core.component.KoinComponent

abstract class BaseDbFragment<VB : ViewDataBinding> : Fragment(), KoinComponent {

    // 绑定控制
    protected var needsRefresh = true // 控制是否需要刷新数据
    private lateinit var mDataBind: VB

    // 点击控制
    @JvmField
    internal var lastClickTime = 0L
    companion object {
        @JvmStatic
        @JvmOverloads
        fun BaseDbFragment<*>.bindDebouncedClick(
            view: View,
            throttleTime: Long = 300L,
            block: (View) -> Unit
        ) {
            // 在 throttleTime 内的重复点击被忽略
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                // With 300 ms: a click at 1000 is accepted, at 1200 ignored (200 < 300), at 1300
                // accepted (300 >= 300); ignored clicks leave lastClickTime unchanged.
                if (now - lastClickTime >= throttleTime) {
                    lastClickTime = now
                    block(view)
                }
            }
        }
    }

    protected fun View.bindDebouncedClick(throttleTime: Long = 300L, block: (View) -> Unit) =
        bindDebouncedClick(this, throttleTime, block)

    // 视图抽象方法
    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()
    protected open fun initData() {}
    open fun initExtra() {}
    protected open fun initListener() {}

    val dataBinding: VB get() = mDataBind

    protected fun showToast(value: Any) {
        Toast.makeText(requireContext(), value.toString(), Toast.LENGTH_SHORT).show()
    }

    // 弹窗控制
    protected fun dismissDialog() {
        // Unlike onDestroyView, this dismisses the shared dialog whatever its owner and keeps the
        // AppState references.
        kotlin.reflect.AppState.loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        needsRefresh = true
    }

    // 处理核心逻辑
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBind = DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false)

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
        initData()

        // launchWhenCreated ties runInitExtra to the view lifecycle, so it is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { runInitExtra() }
    }

    override fun onResume() {
        super.onResume()
        // needsRefresh is true from onCreate until the first onResume; a view rebuilt later
        // without a new onCreate sees it false in initData.
        needsRefresh = false
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the view still exists. A dialog shown by another
        // activity is left alone.
        if (kotlin.reflect.AppState.loadingDialogOwner === activity) {
            kotlin.reflect.AppState.loadingDialog?.takeIf { it.isShowing }?.dismiss()
            kotlin.reflect.AppState.loadingDialog = null
            kotlin.reflect.AppState.loadingDialogOwner = null
        }
        super.onDestroyView()
    }
}
