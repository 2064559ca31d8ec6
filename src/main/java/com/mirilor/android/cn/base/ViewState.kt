package com.mirilor.android.cn.base

import androidx.annotation.Keep

/**
 * 定义视图状态约束（带 Keep 注解）
 */
@Keep
interface ViewState
