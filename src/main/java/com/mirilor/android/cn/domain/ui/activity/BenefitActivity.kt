/*
 * Lists member benefits in a RecyclerView, with pull-to-refresh and load-more on the surrounding
 * refresh layout. initData sets viewModel.currentPage to 1 and dispatches LoadMemberBenefits.
 * render then reads that same counter to decide between replacing the list and appending a page to
 * it. Both refresh callbacks go to BenefitRefreshListener instances bound to this activity.
 */
package com.mirilor.android.cn.domain.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.mirilor.android.cn.R
import app.databinding.RefreshListBinding
import app.intent.LoadMemberBenefits
import app.intent.BenefitList
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.vm.BenefitViewModel
import org.koin.core.component.inject

class BenefitActivity : BaseMviActivity<RefreshListBinding>() {
    override val viewModel: BenefitViewModel by inject()
    private lateinit var benefitAdapter: BookshelfAdapter

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_member_benefit
    }

    override fun initData() {
        // Resetting to page 1 makes the first BenefitList replace the list instead of appending to
        // it.
        viewModel.currentPage = 1
        dispatchIntent(LoadMemberBenefits.instance)
    }

    override fun initListener() {
        binding as RefreshListBinding
        binding.ivBack.setOnClickListener(ToolbarActionClickListener(this,2))
    }

    override fun initView() {
        benefitAdapter = BookshelfAdapter(this)
        binding as RefreshListBinding
        binding.rvList.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = benefitAdapter
        }
        binding.refreshLayout.let {
            it.setOnRefreshListener(BenefitRefreshListener(this))
            it.setOnLoadMoreListener(BenefitRefreshListener(this))
        }
    }

    override fun render(state: ViewState) {
        when(state){
            is BenefitList -> {
                binding as RefreshListBinding
                // Both indicators are closed on every result, because either gesture may have
                // triggered the load.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                val isRefresh = viewModel.currentPage == 1
                // 更新数据列表
                val goods = state.list
                val items = benefitAdapter.items
                // A page number of 1 replaces everything and rebinds the whole list. Any later
                // page is appended.
                if (isRefresh) {
                    items.clear()
                    items.addAll(goods)
                    benefitAdapter.notifyDataSetChanged()
                } else {
                    val size = items.size
                    items.addAll(goods)
                    // Only the appended range is announced. For example, 20 existing items plus a
                    // page of 10 gives notifyItemRangeInserted(20, 10).
                    benefitAdapter.notifyItemRangeInserted(size, goods.size)
                }
            }
        }
    }

}
