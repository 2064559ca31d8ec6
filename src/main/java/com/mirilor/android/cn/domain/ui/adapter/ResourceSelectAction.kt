/*
 * Takes the clicked resource and forwards the adapter's expandedId, the bound catalog, that
 * resource's resourceType and the adapter's checkable flag to onCatalogClick, keeping no state of
 * its own.
 */
package com.mirilor.android.cn.domain.ui.adapter

import com.mirilor.android.cn.domain.model.DigitalBookCatalog
import com.mirilor.android.cn.domain.model.ResourceInfo

/**
 * 资源的资源类型点击事件
 */
class ResourceSelectAction(
    private val adapter: UserBookCatalogListAdapter,
    private val catalog: DigitalBookCatalog
) :
    (ResourceInfo) -> Unit {
    override fun invoke(value: ResourceInfo) {
        adapter.onCatalogClick.invoke(
            adapter.expandedId,
            catalog,
            value.resourceType,
            adapter.checkable
        )
    }
}
