package com.mirilor.android.cn.base;

/**
 * 视图状态的基类。
 */
public abstract class ViewStateBase implements ViewState {
}
