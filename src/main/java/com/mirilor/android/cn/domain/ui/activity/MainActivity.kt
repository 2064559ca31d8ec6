/*
 * Hosts the main screen: a ViewPager2 that cannot be swiped, holding HomeFragment and
 * ProfileFragment, a bottom bar with two matching tabs, and a back key that needs a double press
 * to exit. initData saves the book and subject from the launch intent and posts the subject as
 * "scroll_tab". initListener observes "login_show", and each value clears the stored login and
 * opens the login sheet. render handles the login results from MainViewModel. SmsCode opens
 * BindPhoneActivity. WxLoginData dismisses the sheet, then either shows the cancel dialog or posts
 * "login_success". ErrorText shows a toast.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import com.mirilor.android.cn.R
import androidx.fragment.app.Fragment
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.model.LoginData
import com.mirilor.android.cn.domain.ui.dialog.AccountCancelDialog
import com.mirilor.android.cn.domain.ui.dialog.LoginDialogFragment
import com.mirilor.android.cn.domain.ui.fragment.HomeFragment
import com.mirilor.android.cn.domain.ui.fragment.ProfileFragment
import com.mirilor.android.cn.domain.vm.MainViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.android.cn.utils.saveBookSubject
import com.mirilor.android.cn.widget.FragmentListAdapter
import com.mirilor.android.cn.widget.TabItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.MainActivityBinding
import kotlin.reflect.AppState
import app.intent.ErrorText
import app.intent.CancelLogin
import app.intent.SmsCode
import app.intent.WxLoginData
import org.koin.core.component.inject

/**
 * @description:  首页，底部tab展示
 */
class MainActivity : BaseMviActivity<MainActivityBinding>() {
    /**
     * 主布局 ID
     */
    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * 连点退出
     */
    private var lastBackPressTime: Long = 0

    private val mainViewModel: MainViewModel by inject()

    override val viewModel: BaseViewModel
        get() = mainViewModel

    override fun needsStatusBarPadding(): Boolean = false

    override fun initData() {
        // A missing bookId reads as 0 and a missing subjectId falls back to "ENGLISH", so a plain
        // launch saves nothing but still posts "ENGLISH" to "scroll_tab".
        val bookId = intent.getLongExtra("bookId", 0)
        val subjectId = intent.getStringExtra("subjectId") ?: "ENGLISH"
        if (subjectId.isNotEmpty() && bookId != 0L) {
            mainViewModel.mmkv.saveBookSubject(bookId, subjectId)
        }
        StickyEventBus.getStickyLiveData<String>("scroll_tab").postValue(subjectId)
    }

    override fun initListener() {
        // Each "login_show" value is shown as a toast before the stored login is cleared and the
        // login sheet is opened.
        val loginShowAction: (Any?) -> Unit = {
            showToast(it)
            AppState.clearLogin(this)
            val dialog = LoginDialogFragment(mainViewModel) {
                // The close callback moves the bottom bar back to tab 0 when AppState.isLoggedIn(this) is
                // false.
                if (!AppState.isLoggedIn(this)) {
                    binding.bottomView.setSelected(0)
                }
            }
            // 以 "login_dialog" 为标签添加登录弹窗并提交
            dialog.show(supportFragmentManager, "login_dialog")
        }
        // The observer is tied to this activity's lifecycle, and FunctionObserver wraps
        // loginShowAction.
        StickyEventBus.getStickyLiveData<String>("login_show").observe(this, FunctionObserver(2, loginShowAction))
    }

    override fun initView() {
        // needsStatusBarPadding is false, so the pager takes the top offset itself: 20 plus
        // AppState.statusBarHeight().
        val statusBarHeight: Int = 20 + AppState.statusBarHeight()
        binding.apply {
            mainViewPager.setPadding(
                mainViewPager.paddingLeft,
                statusBarHeight,
                mainViewPager.paddingRight,
                mainViewPager.paddingBottom
            )
            mainViewPager.isUserInputEnabled = false // ViewPager2 设置禁止滑动效果;
        }

        val fragments = mutableListOf<Fragment>(
            HomeFragment(),
            ProfileFragment()
        )
        binding.mainViewPager.apply {
            adapter = FragmentListAdapter(supportFragmentManager, lifecycle, fragments)
            // The limit equals the fragment count (2), so neither page is dropped when the user
            // switches tabs.
            offscreenPageLimit = fragments.size
            setCurrentItem(0)
        }
        // Tabs are added in the same order as the fragments, so tab 0 is the home page, the same
        // tab that the login sheet's close callback selects.
        binding.bottomView.tabItems.add(
            TabItem().apply {
                drawableUnselected = R.mipmap.icon_home_def
                drawableSelected = R.mipmap.icon_home
                name = "首页"
                badge = 0
            }
        )
        binding.bottomView.tabItems.add(
            TabItem().apply {
                drawableUnselected = R.mipmap.icon_profile_def
                drawableSelected = R.mipmap.icon_profile
                name = "我的空间"
                badge = 0
            }
        )
        binding.bottomView.setMenuListener(MainBottomMenuListener(this))
    }

    override fun render(state: ViewState) {
        when (state) {
            is SmsCode -> {
                val intent = Intent(this, BindPhoneActivity::class.java)
                intent.putExtra("userPhone", state.phone)
                intent.putExtra("openId", mainViewModel.openId)
                startActivity(intent)
            }
            is WxLoginData -> {
                (supportFragmentManager.findFragmentByTag("login_dialog") as BottomSheetDialogFragment?)?.dismiss()
                val wxLoginData: LoginData = state.loginData
                // isCancel == 1 shows the cancel dialog, and confirming dispatches CancelLogin. Any
                // other value posts nickName to "login_success".
                if (wxLoginData.isCancel == 1) {
                    AccountCancelDialog(0, this) {
                        dispatchIntent(CancelLogin.INSTANCE)
                    }.show()
                } else {
                    Log.e("---", "wx" + wxLoginData.nickName)
                    StickyEventBus.getStickyLiveData<String>("login_success").postValue(wxLoginData.nickName)
                }
            }
            is ErrorText -> showToast(state.msg)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The !! throws if a null event is passed in.
        if (event!!.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // lastBackPressTime starts at 0, so the first press always shows the hint.
                    // Example: a press at 5000 ms after one at 3500 ms is 1500 ms apart, under
                    // 2000, so the activity finishes; a press at 6000 ms would instead reset the
                    // window and show the hint again.
                    if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                        finish()
                    } else {
                        lastBackPressTime = System.currentTimeMillis()
                        Toast.makeText(this, "再按一次返回以退出.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        return false
    }
}
