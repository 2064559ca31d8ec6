/*
 * Builds a two-tab order list screen. initView creates one OrderListFragment per entry in
 * tabTitles, and initData hands that list to a FragmentListAdapter on the ViewPager2, then
 * attaches a TabLayoutMediator to link the tab bar to the pager. initView has to run before
 * initData so the list is filled before the adapter is built.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseBindingActivity
import com.mirilor.android.cn.domain.ui.fragment.OrderListFragment
import com.mirilor.android.cn.widget.FragmentListAdapter
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.OrderListBinding

/**
 * 订单列表页面：承载已完成 / 未完成两个 Tab。
 */
class OrderListActivity : BaseBindingActivity<OrderListBinding>() {

    /**
     * Its size sets how many fragments and pages exist, and its order sets the tab order.
     */
    @JvmField
    val tabTitles = listOf(
        "已完成订单", "未完成订单"
    )

    /**
     * Filled in initView and given to the adapter in initData; positions match tabTitles.
     */
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.activity_order_list

    override fun initView() {
        // 返回按钮
        binding.imageBack.setOnClickListener(ToolbarActionClickListener(this, 9))
        // 准备 Tab 对应的 Fragment
        for (index in tabTitles.indices) {
            // Each fragment gets its own position under "arg_index": 0 for the first title and 1
            // for the second, matching its page in the adapter.
            fragments.add(OrderListFragment().apply {
                arguments = Bundle().apply { putInt("arg_index", index) }
            })
        }
    }

    override fun initData() {
        // 初始化 ViewPager 适配器
        binding.viewPager.adapter = FragmentListAdapter(supportFragmentManager, lifecycle, fragments)
        // 关联 TabLayout 与 ViewPager2
        TabLayoutMediator(binding.tabBar, binding.viewPager, ActivityResultHandler(this, 5)).attach()
    }

    override fun initListener() {}

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
