package com.mirilor.android.cn.domain.ui.dialog

import android.content.Context

/**
 * ConfirmDialog with its defaults and named arguments, as Kotlin callers build it.
 */
fun ConfirmDialog(
    context: Context,
    title: String = "标题",
    subTitle: String = "",
    confirmText: String = "确定",
    cancelText: String = "取消",
    canceledOnTouchOutside: Boolean = false,
    bConfirmIsError: Boolean = false,
    onConfirm: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) = ConfirmDialog(
    context, title, subTitle, confirmText, cancelText, canceledOnTouchOutside, bConfirmIsError,
    onConfirm, onCancel, onDismiss, 0
)
