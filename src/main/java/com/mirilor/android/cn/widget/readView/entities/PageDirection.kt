/*
 * Names the three page-turn states: none, previous and next.
 */
package com.mirilor.android.cn.widget.readView.entities

enum class PageDirection {
    NONE, PREV, NEXT
}
