package com.mirilor.android.cn.base

interface IView<I : ViewIntent, S : ViewState> {
    /**
     * 渲染视图状态
     * 由 Activity/Fragment 实现，根据状态更新UI
     */
    fun render(state: ViewState)
}
