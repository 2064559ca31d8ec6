package com.mirilor.android.cn.domain.ui.fragment.topic

/**
 * The alert a topic page asks the answer screen to show (BACK: leave the answering).
 */
enum class AlertDialogFlag { BACK }
