/*
 * Catalog callback that calls onItemClick with the fixed value 0L, whatever catalog is passed in.
 */
package com.mirilor.android.cn.domain.ui.adapter

import com.mirilor.android.cn.domain.model.Catalog

internal class SubCatalogLockedAction(
    private val adapter: BookCatalogAdapter
) : Function1<Catalog, Unit> {
    override fun invoke(catalog: Catalog) {
        adapter.onItemClick(0L)
    }
}
