/*
 * Single shared mapper that returns a SkuItem's bookName as a CharSequence.
 */
package com.mirilor.android.cn.domain.ui.adapter

import com.mirilor.android.cn.domain.model.SkuItem

internal object SkuBookBindingSkuName : Function1<SkuItem, CharSequence> {
    override fun invoke(item: SkuItem) = item.bookName
}
