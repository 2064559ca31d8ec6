package com.mirilor.android.cn.base

import androidx.annotation.Keep

/**
 * 定义 Intent 约束（带 Keep 注解）
 */
@Keep
interface ViewIntent
