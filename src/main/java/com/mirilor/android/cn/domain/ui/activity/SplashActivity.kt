/*
 * Runs the launch screen. On first launch it shows a privacy agreement panel and waits for
 * consent; on later launches it initializes MMKV and sends AppVersionConfig straight away. View
 * model states come back through render: a Config state opens MainActivity, and a GradeInfo state
 * opens a grade dialog whose pick is stored in gradeInfo and sent on as a SubjectVersionBook
 * request. The SubjectVersionBookList that follows opens a book popup, which starts MainActivity
 * with the chosen ids. The grade must be stored before that list arrives, because the popup reads
 * gradeInfo with a non-null assertion.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.mirilor.android.cn.BxjApp
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.base.setDebouncedClick
import com.mirilor.android.cn.domain.model.DigitalBook
import com.mirilor.android.cn.domain.model.GradeInfoData
import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog
import com.mirilor.android.cn.domain.ui.dialog.UserBookPopup
import com.mirilor.android.cn.domain.ui.dialog.UserGradeDialog
import com.mirilor.android.cn.domain.vm.SplashViewModel
import com.mirilor.android.cn.widget.LinkTouchMovementMethod
import app.databinding.PrivacyBaseBinding
import app.intent.AppVersionConfig
import app.intent.Config
import app.intent.GradeInfo
import app.intent.Status
import app.intent.SubjectVersionBook
import app.intent.SubjectVersionBookList
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import org.koin.core.component.inject
import kotlin.LazyThreadSafetyMode

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseMviActivity<PrivacyBaseBinding>() {
    /**
     * Assigned in initData and read by the consent click handler, so it must be set before that
     * click.
     */
    private lateinit var preferences: SharedPreferences
    /**
     * Stays null until onGradeSelected stores the grade picked in the grade dialog.
     */
    private var gradeInfo: GradeInfoData? = null

    /**
     * Holds the book returned by the book popup callback and is read when building the
     * MainActivity intent.
     */
    private var selectedBook: DigitalBook? = null
    /**
     * Replaced each time a GradeInfo state is rendered.
     */
    private lateinit var gradePop: UserGradeDialog
    private lateinit var bookPop: UserBookPopup

    /**
     * 同意隐私协议后启动的倒计时。
     */
    private var agreementHelper: DualPurposeCountDownTimer? = null

    /**
     * Injected through Koin and created lazily on first access, with synchronized initialization.
     */
    override val viewModel by inject<SplashViewModel>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    // 控制此页面会不会对齐状态栏
    override fun needsStatusBarPadding(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initData() {
        preferences = getSharedPreferences("bxj_sp", MODE_PRIVATE)
        // The default of true makes a missing key, as on a fresh install, count as a first launch.
        val firstLaunch = preferences.getBoolean("first_open",true)
        if (firstLaunch) {
            getBinding().layoutAppAgreement.visibility = View.VISIBLE
        } else {
            // Throws if BxjApp.instance has not been set.
            MMKV.initialize(BxjApp.instance!!)
            viewModel.sendUiIntent(AppVersionConfig(false))
        }
    }

    override fun initListener() {
        val binding = getBinding()
        setDebouncedClick(binding.tvExit) {
            val confirmPop = ConfirmDialog(
                context = this,
                subTitle = "是否退出App?",
                confirmText = "退出",
                cancelText = "再考虑一下",
                onConfirm = {
                    finish()
                }
            )
            confirmPop.show()
        }

        // Consent hides the panel and stores first_open as false, so later launches skip the panel
        // and take the else branch of initData.
        setDebouncedClick(binding.tvPrivacyConfirm) {
            binding.layoutAppAgreement.visibility = View.GONE
            // The core-ktx edit helper applies the change asynchronously unless commit is
            // requested.
            preferences.edit {
                putBoolean("first_open",false)
            }
            viewModel.sendUiIntent(AppVersionConfig(true))
            MMKV.initialize(BxjApp.instance!!)
            // Started only here, after consent; the safe call skips it if initView has not created
            // the timer yet.
            agreementHelper?.start()
        }
    }

    override fun initView() {
        // 使用 displayMetrics.widthPixels 和 heightPixels
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels

        val binding = getBinding()
        // The splash image is decoded at screen size and center-cropped, so it fills the image
        // view without distortion.
        Glide.with(this)
            .load(R.mipmap.img_app_splash)
            .override(widthPixels, heightPixels)
            .centerCrop()
            .into(binding.imageView)

        // The two links use ClickableLinkSpan instances that differ only in their first argument,
        // and each span covers the whole bracketed title.
        val builder = SpannableStringBuilder()
        builder.append("亲爱的用户，感谢使用智趣书房\n\n")
        builder.append("我们非常重视您的个人信息及隐私保护，为了更好的保障您的个人权益，请认真阅读")
        val privacySpannable = SpannableString("《隐私政策》")
        privacySpannable.setSpan(
            ClickableLinkSpan(1,0, this),
            0,
            privacySpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(privacySpannable)
        builder.append("和")

        val agreementSpannable = SpannableString("《用户协议》")
        agreementSpannable.setSpan(
            ClickableLinkSpan(0,0, this),
            0,
            agreementSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.append(agreementSpannable)
        builder.append("的全部条款，以便您了解我们如何向您提供服务，如何收集、使用、存储、共享您的个人信息，以及如何保护您的个人隐私信息。")
        builder.append("为了向您提供更好的服务，您在使用过程中我们需要获取您的权限和信息，系统将以弹窗提示征求您的授权。\n")
        builder.append("如您同意以上内容，请点击“同意使用”开始使用我们的产品与服务，点击“不同意”则退出应用。智趣书房将严格按照法律法规要求，采取相应的安全保护措施，尽全力保护您的个人信息安全。")
        binding.thirdText.text = builder
        // A transparent highlight hides the default tap highlight, leaving link feedback to
        // LinkTouchMovementMethod.
        val linkClickColor = ContextCompat.getColor(this, R.color.transparent)
        binding.thirdText.highlightColor = linkClickColor
        val lightGrayColor = Color.parseColor("#FFDCDCDC")

        val textColor = Color.parseColor("#FFDCDCDC")

        // 创建自定义链接的MovementMethod
        val movementMethod = LinkTouchMovementMethod(lightGrayColor)
        binding.thirdText.movementMethod = movementMethod

        agreementHelper = DualPurposeCountDownTimer(this)
    }

    override fun render(state: ViewState) {
        when (state) {
            is Status -> showToast(state.msg)
            is SubjectVersionBookList -> {
                // An empty list shows a toast and opens no popup.
                if (state.subjectVersionBook.isNotEmpty()) {
                    val binding = getBinding()
                    // Throws if the list arrives before a grade has been stored by
                    // onGradeSelected.
                    bookPop = UserBookPopup(this, gradeInfo!!, "",
                        state.subjectVersionBook) {
                        selectedBook = it
                        val intent = Intent(this, MainActivity::class.java)
                        // The extras are added only when the popup returns a non-null book;
                        // MainActivity is started either way.
                        selectedBook?.let {
                            intent.putExtra("bookId", it.bookId)
                            intent.putExtra("subjectId", it.subjectId)
                        }
                        startActivity(intent)
                        finish()
                    }
                    // 页面已结束或根视图未附着到窗口时不弹出
                    if (!isFinishing && !isDestroyed && binding.root.isAttachedToWindow) {
                        bookPop.show(binding.root)
                    }

                } else { showToast("暂无教材") }
            }
            is Config -> {
                // This path skips grade and book selection and goes straight to the main screen.
                navigateTo(MainActivity::class.java)
                finish()
            }
            is GradeInfo -> {
                    val binding = getBinding()
                    gradePop =
                        UserGradeDialog(this, state.grade, { dismissLoadingDialog() },::onGradeSelected)
                    // 页面已结束或根视图未附着到窗口时不弹出
                    if (!isFinishing && !isDestroyed && binding.root.isAttachedToWindow) {
                        gradePop.show(binding.root)
                    }
                }
        }
    }

    private fun onGradeSelected(grade: GradeInfoData) {
        // The grade is kept because the book popup built from the next SubjectVersionBookList state
        // needs it.
        gradeInfo = grade
        // Only the grade id is sent; the reply is handled in the SubjectVersionBookList branch of
        // render.
        dispatchIntent(SubjectVersionBook(grade.id))
    }
}
