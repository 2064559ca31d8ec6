package com.mirilor.android.cn.widget.question

/**
 * States a match item can take. ANSWER marks an unlinked option that is shown as the
 * correct-answer hint.
 */
enum class ItemState {
    NORMAL,         // 初始状态
    SELECTED,       // 选中待配对
    CONNECTED,      // 已连线
    ANSWER,         // 未连接错误选项（也就是显示正确答案提示）
    ERROR,          // 错误答案
    CORRECT,        // 正确答案
}
