package com.mirilor.android.cn.domain.ui.activity

import android.provider.Settings
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.BxjApp
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.model.DeceiveInfoData
import com.mirilor.android.cn.domain.vm.DeceiveManageViewModel
import com.mirilor.android.cn.widget.GridSpacingDecoration
import app.databinding.ListRefreshBinding
import app.intent.DeceiveData
import app.intent.DeleteActionMsg
import app.intent.DeleteSuccessId
import app.intent.LoadDeceives
import org.koin.core.component.inject

/**
 * @description:  常用设备管理
 */
class DeviceManageActivity : BaseMviActivity() {
    /**
     * 当前手机ID
     */
    private var deviceId = ""

    private val deceiveViewModel: DeceiveManageViewModel by inject()
    private lateinit var devicesListAdapter: BookshelfAdapter
    override val viewModel: BaseViewModel
        get() = deceiveViewModel

    override val layoutId: Int
        get() = R.layout.activity_deceive_manage

    override fun initData() {
        dispatchIntent(LoadDeceives)
    }

    override fun initListener() {
        binding<ListRefreshBinding>().backImage.setOnClickListener(ActivityClickListener(this, 7))
        binding<ListRefreshBinding>().refreshLayout.setOnRefreshListener(ActivityRefreshListener(this, 3))
    }

    override fun initView() {
        // Needs BxjApp.instance set before initView runs; a null instance throws here.
        deviceId = Settings.Secure.getString(BxjApp.instance!!.contentResolver, Settings.Secure.ANDROID_ID)
        devicesListAdapter = BookshelfAdapter(this)
        binding<ListRefreshBinding>().contentList.apply {
            layoutManager = LinearLayoutManager(RecyclerView.VERTICAL)
            adapter = devicesListAdapter
        }
        binding<ListRefreshBinding>().contentList.run {
            // Loops until itemDecorationCount is 0, so the spacing added next is the only
            // decoration on the list.
            while (itemDecorationCount > 0) {
                c0()
            }
            h(GridSpacingDecoration(2, 10))
        }
    }

    override fun render(state: ViewState) {
        when (state) {
            is DeceiveData -> {
                // A null list shows the empty view and leaves the current items as they are. An
                // empty list shows it and clears them.
                state.devices?.let { newDeceiveList ->
                    val list: MutableList<DeceiveInfoData> = newDeceiveList.toMutableList()
                    binding<ListRefreshBinding>().tvNoData.isVisible = list.isEmpty()
                    // Replaces the items wholesale, so the list always mirrors the latest load.
                    devicesListAdapter.items.run {
                        clear()
                        addAll(list)
                        devicesListAdapter.c()
                    }
                } ?: run { binding<ListRefreshBinding>().tvNoData.isVisible = true }
                // Runs for both null and non-null lists, so the refresh spinner always stops on
                // DeceiveData.
                binding<ListRefreshBinding>().refreshLayout.finishRefresh()
            }

            is DeleteSuccessId -> {
                // A null id leaves the list unchanged.
                state.id?.let { id ->
                    devicesListAdapter.removeById(id)
                }
            }

            is DeleteActionMsg -> {
                // A null message shows no toast.
                state.msg?.let { msg ->
                    showToast(msg)
                }
            }
        }
    }
}
