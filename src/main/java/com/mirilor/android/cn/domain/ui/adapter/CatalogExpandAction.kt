/*
 * Click handler that makes this catalog row the one expanded row in UserBookCatalogListAdapter: it
 * collapses the row at selectedIndex, marks this catalog expanded, stores its position as
 * selectedIndex and refreshes both rows.
 */
package com.mirilor.android.cn.domain.ui.adapter

import com.mirilor.android.cn.domain.model.DigitalBookCatalog

/**
 * 扩展列表点击事件
 */
class CatalogExpandAction(
    private val adapter: UserBookCatalogListAdapter,
    private val position: Int,
    private val catalog: DigitalBookCatalog
) :
    () -> Unit {
    override fun invoke() {
        if (adapter.selectedIndex == position) {
            return
        }

        // -1 means no row is expanded; the size check skips an index past the current catalog
        // list.
        if (adapter.selectedIndex != -1 && adapter.selectedIndex < adapter.catalogs.size) {
            // 取消选中
            val oldPosition = adapter.selectedIndex
            adapter.catalogs[adapter.selectedIndex].expand = false
            adapter.notifyItemChanged(oldPosition)
        }

        // 更新数据源
        catalog.expand = true
        adapter.selectedIndex = position

        // 展开新的
        val newPosition = position
        catalog.catalogId
        adapter.notifyItemChanged(newPosition)
    }
}
