/*
 * Builds an about screen in which every action is wired in initListener, while initData and
 * initView stay empty. Three rows open WebViewActivity with a page address and a title, and one
 * text copies a fixed number to the clipboard and then tries to open a chat through a custom URI
 * scheme. The version label shows the installed version name, and one row opens a bottom sheet
 * dialog for writing a report. All click handlers except the back image go through
 * setDebouncedClick.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseBindingActivity
import com.mirilor.android.cn.base.setDebouncedClick
import com.mirilor.android.cn.domain.ui.adapter.ClickListener
import com.mirilor.android.cn.domain.ui.dialog.ActionClickListener
import com.mirilor.android.cn.domain.ui.dialog.CounterTextWatcher
import com.mirilor.android.cn.domain.ui.dialog.NicknameDialog
import app.databinding.AboutBaseBinding

class AboutUsActivity : BaseBindingActivity<AboutBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_about_us
    override fun initData() {}

    /**
     * Besides attaching listeners, this also fills the version label, so the label is refreshed
     * each time this method runs.
     */
    override fun initListener() {
        binding.imageBack.setOnClickListener {
            finish()
        }
        setDebouncedClick(binding.layoutPrivacy) {
            // Each of the three page rows starts WebViewActivity with the same two extras, "url"
            // and "title"; only their values differ.
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                "https://www.study.example/docs/privacy.html"
            )
            intent.putExtra("title", "隐私政策")
            startActivity(intent)
        }
        setDebouncedClick(binding.layoutCompanyDetail) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                "https://www.study.example/docs/company.html"
            )
            intent.putExtra("title", "公司简介")
            startActivity(intent)
        }
        setDebouncedClick(binding.layoutAgreement) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                "https://www.study.example/docs/agreement.html"
            )
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        }
        setDebouncedClick(binding.tvClipQq) {
            (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(
                    "label",
                    "123456789"
                )
            )
            showToast("已复制到剪切板")
            // Only open the QQ chat when QQ is installed
            try {
                // The returned info is unused; the call only checks that the package exists. On
                // NameNotFoundException the handler returns after the copy and toast have already
                // happened.
                packageManager.getPackageInfo("com.tencent.mobileqq", DEFAULT_VALUE)
            } catch (ignored: PackageManager.NameNotFoundException) {
                return@setDebouncedClick
            }
            try {
                @Suppress("SpellCheckingInspection")
                val uri = "mqqwpa://im/chat?chat_type=wpa&uin=123456789"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // If the lookup throws, the name falls back to an empty string and the label reads with
        // nothing before " - release"; a null versionName becomes the text "null" through
        // toString.
        val versionName = try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionName.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        binding.tvAppVersionName.text =
            "版本号：$versionName - release"
        // The toast text is fixed, and no check against any server is made.
        setDebouncedClick(binding.tvAppVersionName) { showToast("当前已是最新版本") }
        setDebouncedClick(binding.layoutReport) {
            val confirmButton: TextView
            val countView: TextView
            val onConfirm: ImageView
            // A new dialog is built on every click, so no state carries over from an earlier
            // report.
            val inputView = NicknameDialog(this, R.style.custom_dialog)
            val view = View.inflate(this, R.layout.layout_pop_report, null)
            inputView.setContentView(view)
            val window = inputView.window
            window?.setGravity(Gravity.BOTTOM)
            val display: Display = windowManager.defaultDisplay
            // The width is set to the display width and the attributes are assigned back, so the
            // bottom-anchored dialog spans the screen.
            val attrParam: WindowManager.LayoutParams = inputView.window!!.attributes
            attrParam.width = display.width
            inputView.window!!.attributes = attrParam
            inputView.setCanceledOnTouchOutside(true)
            // The dialog's view fields are filled from the inflated layout before the watcher and
            // listeners that receive the dialog are attached; each !! throws if that id is missing
            // from the layout.
            inputView.etNickname = inputView.findViewById(R.id.et_report_content)
            confirmButton = inputView.findViewById(R.id.btn_summit_report)!!
            inputView.confirmButton = confirmButton
            countView = inputView.findViewById(R.id.tv_content_count)!!
            inputView.countView = countView
            onConfirm = inputView.findViewById(R.id.img_close)!!
            inputView.onConfirm = onConfirm
            inputView.etNickname.addTextChangedListener(CounterTextWatcher(inputView, this))
            confirmButton.setOnClickListener(ClickListener(this, 9, inputView))
            onConfirm.setOnClickListener(ActionClickListener(inputView, 0))
            inputView.show()
        }
    }

    override fun initView() {}


    /**
     * Passed as the flags of getPackageInfo in the install check, where 0 requests no optional
     * package data.
     */
    companion object {
        /**
         * 默认值 0
         */
        const val DEFAULT_VALUE = 0
    }
}
