/*
 * Catalog callback that sends catalog.pageNumber to onSubItemClick, with the fixed first argument
 * 0L.
 */
package com.mirilor.android.cn.domain.ui.adapter

import com.mirilor.android.cn.domain.model.Catalog

internal class SubCatalogOpenAction(
    private val adapter: BookCatalogAdapter
) : Function1<Catalog, Unit> {
    override fun invoke(catalog: Catalog) {
        adapter.onSubItemClick(0L, catalog.pageNumber)
    }
}
