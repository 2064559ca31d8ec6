/*
 * Opens OrderPayActivity from the order list for one order, passing that order under the
 * "orderInfo" extra.
 */
package com.mirilor.android.cn.domain.ui.fragment

import android.content.Intent
import android.view.View
import com.mirilor.android.cn.domain.model.OrderInfoData
import com.mirilor.android.cn.domain.ui.activity.OrderPayActivity

class OrderPayClickListener(
    private val fragment: OrderListFragment,
    private val order: OrderInfoData
) : (View) -> Unit {
    /**
     * Each click starts a new activity, and the order held since this listener was built is the
     * one that gets sent.
     */
    override fun invoke(view: View) {
        val intent = Intent(fragment.context, OrderPayActivity::class.java).apply {
            putExtra("orderInfo", order)
        }
        fragment.startActivity(intent)
    }
}
