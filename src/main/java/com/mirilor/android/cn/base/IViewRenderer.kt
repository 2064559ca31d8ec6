package com.mirilor.android.cn.base

/**
 * Unlike IView, render here takes exactly the STATE type.
 */
interface IViewRenderer<STATE> {
    /**
     * 渲染视图
     * 由 Fragment/Activity 实现，根据状态渲染UI
     */
    fun render(state: STATE)
}
