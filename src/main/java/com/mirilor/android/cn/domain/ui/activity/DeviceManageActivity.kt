/*
 * Shows the user's devices in a vertical, pull-to-refresh list and applies the view model's states
 * to it. initView fills currentDeviceCode from the phone's ANDROID_ID and creates the lateinit
 * adapter, which render needs before it can run. initData dispatches LoadDeceives to start the
 * first load. A DeceiveData state replaces every row and ends the refresh, DeleteSuccessId removes
 * a single row by id, and DeleteActionMsg shows a toast.
 */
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
class DeviceManageActivity : BaseMviActivity<ListRefreshBinding>() {
    /**
     * 当前手机ID
     */
    @JvmField
    var currentDeviceCode = ""

    /**
     * Koin injects the view model, and the base class sees it through viewModel as a
     * BaseViewModel.
     */
    private val deceiveViewModel: DeceiveManageViewModel by inject()
    private lateinit var devicesListAdapter: BookshelfAdapter
    override val viewModel: BaseViewModel
        get() = deceiveViewModel

    override fun getLayoutId(): Int = R.layout.activity_deceive_manage

    override fun initData() {
        dispatchIntent(LoadDeceives.instance)
    }

    override fun initListener() {
        binding.backImage.setOnClickListener(ToolbarActionClickListener(this, 7))
        binding.refreshLayout.setOnRefreshListener(ActivityResultHandler(this, 3))
    }

    override fun initView() {
        // The !! throws if BxjApp.instance is not set yet; the id is read through the
        // application's content resolver.
        currentDeviceCode = Settings.Secure.getString(BxjApp.instance!!.contentResolver, Settings.Secure.ANDROID_ID)
        devicesListAdapter = BookshelfAdapter(this)
        binding.contentList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = devicesListAdapter
        }
        binding.contentList.run {
            // Every existing decoration is removed first, so a second initView call does not add
            // spacing twice.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(GridSpacingDecoration(2, 10))
        }
    }

    override fun render(state: ViewState) {
        when (state) {
            is DeceiveData -> {
                // A null devices list shows the empty view and leaves the current rows in place,
                // while an empty list clears the rows and also shows it.
                state.devices?.let { newDeceiveList ->
                    val list: MutableList<DeceiveInfoData> = newDeceiveList.toMutableList()
                    binding.tvNoData.isVisible = list.isEmpty()
                    devicesListAdapter.items.run {
                        clear()
                        addAll(list)
                        devicesListAdapter.notifyDataSetChanged()
                    }
                } ?: run { binding.tvNoData.isVisible = true }
                // finishRefresh runs for both null and non-null lists, so the refresh indicator
                // stops either way.
                binding.refreshLayout.finishRefresh()
            }

            is DeleteSuccessId -> {
                // A null id removes nothing.
                state.id?.let { id ->
                    devicesListAdapter.removeItem(id)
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

    companion object {
        const val INITIAL_PAGE = 0
    }
}
