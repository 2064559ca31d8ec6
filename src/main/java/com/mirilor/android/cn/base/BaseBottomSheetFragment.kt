/*
 * Base for bottom-sheet dialogs built on data binding: onCreateDialog dims the backdrop, lays the
 * window out edge to edge and attaches a show listener that clears the sheet container's
 * background, while onCreateView inflates the subclass layout and onViewCreated runs its init
 * hooks. getDataBinding reads a lateinit field, so calling it before onCreateView throws.
 */
package com.mirilor.android.cn.base

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.view.WindowCompat
import org.koin.core.component.KoinComponent

/**
 * 使用 DataBinding 的 BottomSheetDialogFragment 基类
 */
abstract class BaseBottomSheetFragment<VB : ViewDataBinding> : BottomSheetDialogFragment(), KoinComponent {

    // 绑定控制
    private var needsRefresh = true // 控制是否需要刷新数据
    private lateinit var mDataBind: VB

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setDimAmount(0.4f) // 调暗背景
        WindowCompat.setDecorFitsSystemWindows(dialog.window!!, false)

        dialog.window?.navigationBarColor = Color.TRANSPARENT // 透明导航栏

        // BottomSheet 默认所有内容在顶层容器 design_bottom_sheet
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))

        // 点击外部可取消
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    fun getDataBinding(): VB = mDataBind
    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()
    protected abstract fun initData()
    protected open fun initExtra() {}

    // 处理核心逻辑
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        needsRefresh = true
        // Uses the fragment's own layoutInflater rather than the inflater parameter, and never
        // attaches to container.
        mDataBind = DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false)
        return getDataBinding().root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fixed order: initView, then the optional initExtra, then initData, so data loading finds
        // views already set up.
        initView()
        initExtra()
        initData()

    }

    override fun onResume() {
        super.onResume()
        // Clears needsRefresh only when the lifecycle reads STARTED; with a view, the clear is
        // posted behind the view's queued work, otherwise it happens at once.
        if (lifecycle.currentState == Lifecycle.State.STARTED && needsRefresh) {
            view?.post {
                if (needsRefresh) {
                    needsRefresh = false
                }
            } ?: run {
                needsRefresh = false
            }
        }
    }

}
