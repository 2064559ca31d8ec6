/*
 * A feedback form where the user types text, adds images to a three-column grid, toggles whether
 * crash logs are included, and submits. imagePaths holds the picked paths in front of one trailing
 * empty slot, and the picker callback inserts new paths ahead of that slot. Submitting trims the
 * text, stores it on the view model and dispatches UploadImage with a copy of the list. render
 * closes the screen on FeedbackSuccess and shows the message from ShowError.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FeedbackBaseBinding
import app.intent.FeedbackSuccess
import app.intent.ShowError
import app.intent.UploadImage
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.base.setDebouncedClick
import com.mirilor.android.cn.domain.vm.FeedbackViewModel
import com.mirilor.ext.permission.PermissionHelper
import com.mirilor.ext.photopicker.ImagePicker
import com.mirilor.ext.photopicker.ImagePickerBuilder
import org.koin.core.component.inject

/**
 * @description: 意见反馈
 */
class FeedbackActivity : BaseMviActivity<FeedbackBaseBinding>() {
    override val viewModel: FeedbackViewModel by inject()

    /**
     * Picked image paths; the last item is always "", the slot that shows the "add" button.
     */
    @JvmField
    val imagePaths = arrayListOf("")

    lateinit var easyImagePicker: ImagePicker

    private lateinit var imageAdapter: FeedbackImageAdapter

    // Coming back from the app's settings page opens the picker again.
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 4))

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        // Built here, before the activity starts, because the picker registers its launchers.
        easyImagePicker = ImagePickerBuilder().create(null, this) { uris ->
            val paths = (uris as List<*>).map { it.toString() }
            // Inserting at size - 1 keeps the "" add slot last: with ["a", ""] and two new uris u1
            // and u2, the list becomes ["a", u1, u2, ""].
            imagePaths.addAll(imagePaths.size - 1, paths)
            imageAdapter.notifyDataSetChanged()
        }
        // The picker callback reads imageAdapter only when images come back, and by then this line
        // has run.
        imageAdapter = FeedbackImageAdapter(this)
        binding.rvImg.layoutManager = GridLayoutManager(this, 3)
        binding.rvImg.adapter = imageAdapter
        // The checkbox starts from the view model's flag, and the layoutUploadLog click keeps the
        // two in step afterwards.
        binding.cbUploadLog.isSelected = viewModel.includeCrashLogs
    }

    override fun initData() {}

    override fun initListener() {
        binding.imgBack.setOnClickListener(ImagePickerClickListener(this, 0))
        binding.etFeedbackContent.addTextChangedListener(FeedbackTextWatcher(this))
        binding.tvMyFeedback.setOnClickListener { navigateTo(FeedbackListActivity::class.java) }
        binding.layoutUploadLog.setOnClickListener {
            viewModel.includeCrashLogs = !viewModel.includeCrashLogs
            binding.cbUploadLog.isSelected = viewModel.includeCrashLogs
        }
        setDebouncedClick(binding.btnSummitFeedback) {
            // Trimming means whitespace-only input counts as empty, so it is rejected with a toast
            // and nothing is sent.
            val content = binding.etFeedbackContent.text.toString().trim()
            if (content.isEmpty()) {
                showToast("请输入反馈内容")
                return@setDebouncedClick
            }
            viewModel.content = content
            // The trailing "" goes too: the view model uploads while more than one path is left.
            dispatchIntent(UploadImage(ArrayList(imagePaths)))
        }
    }

    /**
     * Gives code outside the activity access to the base class's permission helper.
     */
    fun getPermissionChecker(): PermissionHelper = getPermissionHelper()

    /**
     * The picker permissions were denied for good: only the settings page can grant them now.
     */
    fun handlePermissionResult() {
        showToast("请在设置中开启拍照/读取图片权限")
        // The package: uri built from packageName opens this app's own details page, not the
        // general settings list.
        settingsLauncher.launch(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
    }

    override fun render(state: ViewState) {
        when (state) {
            is FeedbackSuccess -> {
                showToast("提交成功")
                // The screen closes right after the toast, so neither the typed text nor
                // imagePaths is kept.
                finish()
            }

            is ShowError -> showToast(state.msg)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_INT = 0
    }
}
