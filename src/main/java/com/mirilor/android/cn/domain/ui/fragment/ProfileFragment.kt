/*
 * Drives a profile screen: a header with the student's name, grade and avatar, a membership block,
 * an unpaid-order flag, and entries that open other activities. Member info is requested by
 * sending ProfileMemberInfo to ProfileViewModel in initExtra, in onStart and after each login
 * success. The resulting MemberInfoState reaches render, which updates the membership views and
 * then calls initStudent to reload the header from StudentProvider. While the view is resumed and
 * the user is logged in, each eventFlow emission also reloads the header. Most entries check
 * AppState.isLoggedIn and otherwise post a prompt to the sticky "login_show" channel.
 */
package com.mirilor.android.cn.domain.ui.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.MineBinding
import app.intent.AbstractViewIntent
import app.intent.BaseIntent
import app.intent.ProfileMemberInfo
import app.intent.MemberInfoState
import app.intent.MemberInfoError
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviFragment
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.provider.StudentProvider
import com.mirilor.android.cn.domain.ui.activity.AboutUsActivity
import com.mirilor.android.cn.domain.ui.activity.AccountManageActivity
import com.mirilor.android.cn.domain.ui.activity.BenefitActivity
import com.mirilor.android.cn.domain.ui.activity.BookShelfActivity
import com.mirilor.android.cn.domain.ui.activity.CacheManageActivity
import com.mirilor.android.cn.domain.ui.activity.CouponCodeActivity
import com.mirilor.android.cn.domain.ui.activity.DeviceManageActivity
import com.mirilor.android.cn.domain.ui.activity.FeedbackActivity
import com.mirilor.android.cn.domain.ui.activity.OrderListActivity
import com.mirilor.android.cn.domain.ui.activity.PermissionManageActivity
import com.mirilor.android.cn.domain.ui.activity.StudentManagerActivity
import com.mirilor.android.cn.domain.ui.activity.VipPayActivity
import com.mirilor.android.cn.domain.vm.ProfileViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import kotlin.reflect.AppState

class ProfileFragment : BaseMviFragment<AbstractViewIntent, BaseIntent, MineBinding>() {
    companion object {
        /**
         * Compared with unPaidCount in render; a count equal to it hides the unpaid flag.
         */
        const val DEFAULT_ZERO = 0
    }

    /**
     * Koin's inject returns a lazy delegate; SYNCHRONIZED mode creates the view model once, on
     * first access from whichever callback reaches it first.
     */
    private val profileViewModel by inject<ProfileViewModel>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Stays false until initView copies the preference value; it gates the member layouts, the
     * recommend section, the kid manager entry and the user-name tap.
     */
    var appApproved = false

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts on every resume and is cancelled on pause, so AppState.isLoggedIn is
            // re-checked and the collector re-subscribed each time the view comes back to RESUMED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (AppState.isLoggedIn(requireContext())) {
                    // collect suspends until the block is cancelled at pause; each emitted value
                    // is ignored and only triggers initStudent.
                    profileViewModel.eventFlow.collect { initStudent() }
                } else {
                    // When AppState.isLoggedIn is false, the header shows a login prompt and hides the grade
                    // instead of collecting events.
                    dataBinding.tvUserName.text = "请登录"
                    dataBinding.tvUserGrade.visibility = View.GONE
                }
            }
        }
    }

    override fun initListener() {
        // The name tap does nothing while appApproved is false; when it is true, a logged-out user
        // gets the login prompt instead of the student screen.
        dataBinding.tvUserName.bindDebouncedClick {
            if (appApproved) {
                if (AppState.isLoggedIn(requireContext())) {
                    startActivity(
                        Intent(requireContext(), StudentManagerActivity::class.java)
                    )
                } else {
                    // Every login-gated entry here asks for login the same way, by setting this
                    // sticky live data's value.
                    StickyEventBus.getStickyLiveData<String>("login_show").value = "请先登录"
                }
            }
        }
        // A tap on the refresh layout reloads the header through initStudent when logged in.
        dataBinding.srlProfile.bindDebouncedClick {
            if (AppState.isLoggedIn(requireContext())) {
                initStudent()
            } else {
                StickyEventBus.getStickyLiveData<String>("login_show").value = "请先登录"
            }
        }
        dataBinding.btnAccountManager.bindDebouncedClick {
            if (AppState.isLoggedIn(requireContext())) {
                startActivity(
                    Intent(requireContext(), AccountManageActivity::class.java)
                )
            } else {
                StickyEventBus.getStickyLiveData<String>("login_show").value = "请先登录"
            }
        }
        dataBinding.tvKidManager.bindDebouncedClick {
            if (AppState.isLoggedIn(requireContext())) {
                startActivity(
                    Intent(requireContext(), StudentManagerActivity::class.java)
                )
            } else {
                StickyEventBus.getStickyLiveData<String>("login_show").value = "请先登录"
            }
        }
        // Opened through couponCodeLauncher instead of startActivity, so the coupon screen's
        // result is delivered to ProfileRefreshListener.
        dataBinding.layoutCouponCode.bindDebouncedClick {
            if (AppState.isLoggedIn(requireContext())) {
                val intent = Intent(requireContext(), CouponCodeActivity::class.java)
                couponCodeLauncher.launch(intent)
            } else {
                StickyEventBus.getStickyLiveData<String>("login_show").value = "请先登录"
            }
        }
        dataBinding.layoutMemberBenefit.bindDebouncedClick {
            if (AppState.isLoggedIn(requireContext())) {
                startActivity(
                    Intent(requireContext(), BenefitActivity::class.java)
                )
            } else {
                StickyEventBus.getStickyLiveData<String>("login_show").value = "请先登录"
            }
        }
        dataBinding.layoutOrderList.bindDebouncedClick {
            if (AppState.isLoggedIn(requireContext())) {
                startActivity(
                    Intent(requireContext(), OrderListActivity::class.java)
                )
            } else {
                StickyEventBus.getStickyLiveData<String>("login_show").value = "请先登录"
            }
        }
        dataBinding.layoutMyBookshelf.bindDebouncedClick {
            if (AppState.isLoggedIn(requireContext())) {
                startActivity(
                    Intent(requireContext(), BookShelfActivity::class.java)
                )
            } else {
                StickyEventBus.getStickyLiveData<String>("login_show").value = "请先登录"
            }
        }
        dataBinding.tvManageDevice.bindDebouncedClick {
            if (AppState.isLoggedIn(requireContext())) {
                startActivity(
                    Intent(requireContext(), DeviceManageActivity::class.java)
                )
            } else {
                StickyEventBus.getStickyLiveData<String>("login_show").value = "请先登录"
            }
        }
        // Cache, permission, feedback and about screens open without any login check.
        dataBinding.tvManageCache.bindDebouncedClick {
            startActivity(
                Intent(requireContext(), CacheManageActivity::class.java)
            )
        }
        dataBinding.tvManagePermission.bindDebouncedClick {
            startActivity(
                Intent(requireContext(), PermissionManageActivity::class.java)
            )
        }

        dataBinding.tvFeedBack.bindDebouncedClick {
            startActivity(
                Intent(requireContext(), FeedbackActivity::class.java)
            )
        }
        dataBinding.tvAboutUs.bindDebouncedClick {
            startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }

        dataBinding.layoutMemberAction.bindDebouncedClick {
            if (AppState.isLoggedIn(requireContext())) {
                startActivity(Intent(requireContext(), VipPayActivity::class.java))
            } else {
                StickyEventBus.getStickyLiveData<String>("login_show").value = "请先登录"
            }
        }
        // Observed with the fragment as lifecycle owner, not the view's; each login success
        // requests member info again, which leads to render and then initStudent.
        StickyEventBus.getStickyLiveData<String>("login_success").observe(this,
            Observer {
                profileViewModel.sendUiIntent(ProfileMemberInfo.instance)
            })
    }

    override fun initView() {
        // Reads the flag from the private "bxj_sp" preferences; a missing key counts as not
        // approved.
        appApproved = requireContext().getSharedPreferences("bxj_sp", Context.MODE_PRIVATE)
            .getBoolean("app_config_approved", false)
        dataBinding.layoutMemberInfo.visibility = if (appApproved) View.VISIBLE else View.GONE
        dataBinding.layoutRecommendFunction.visibility = if (appApproved) View.VISIBLE else View.GONE
        // Same rule as the two lines above, written with the condition inverted.
        dataBinding.tvKidManager.visibility = if (!appApproved) View.GONE else View.VISIBLE
        // Pull-to-refresh goes to ProfileRefreshListener, the same class that receives the coupon
        // result.
        dataBinding.srlProfile.setOnRefreshListener(
            ProfileRefreshListener(this@ProfileFragment)
        )
    }

    override fun initExtra() {
        // Member info is requested only for a logged-in user; otherwise the membership views keep
        // their layout defaults.
        if (AppState.isLoggedIn(requireContext())) {
            profileViewModel.sendUiIntent(ProfileMemberInfo.instance)
        }
    }

    /**
     * Hands out the injected instance, the same one that receives every sendUiIntent call here.
     */
    override fun getViewModel(): ProfileViewModel = profileViewModel

    // Loads the current student's name, grade and avatar into the header, then ends the refresh.
    private fun initStudent() {
        // When getStudentInfo returns null, the header is left as it was, but the refresh is still
        // finished.
        profileViewModel.launchCoroutines {
            val data = StudentProvider.getStudentInfo()
            if (data != null) {
                // A blank name shows a placeholder; a null name sets the text to null, because let
                // is skipped.
                dataBinding.tvUserName.text = data.realName?.let { if (it.isBlank()) "宝贝" else it }
                dataBinding.tvUserGrade.text = data.gradeName?.let { if (it.isBlank()) "年级" else it }
                dataBinding.ivAvatar.setImageResource(
                    when (data.avatarType) {
                        1 -> R.mipmap.img_kid_avatar_1
                        2 -> R.mipmap.img_kid_avatar_2
                        else -> R.mipmap.img_kid_avatar_3
                    }
                )
            }
            // Runs whether or not student data came back, so the refresh layout is always ended
            // after a load.
            dataBinding.srlProfile.finishRefresh(1000)
        }
    }

    override fun render(state: ViewState) {
        when (state) {
            is MemberInfoState -> {
                val memberInfo = state.member
                // A null member skips the whole block, so for that state neither the header reload
                // nor finishRefresh happens.
                memberInfo?.apply {
                    val benefit = this.memberBenefit
                    // No benefit shows the open-membership text and the non-VIP layout; a present
                    // benefit shows the renewal text, the VIP layout and the expiry date.
                    if (null == benefit) {
                        dataBinding.vipActionText.text = "立即开通"
                        dataBinding.layoutVipFalse.visibility = View.VISIBLE
                        dataBinding.layoutVipTrue.visibility = View.GONE
                    } else {
                        dataBinding.vipActionText.text = "立即续费"
                        dataBinding.layoutVipFalse.visibility = View.GONE
                        dataBinding.layoutVipTrue.visibility = View.VISIBLE
                        // A null expireDate leaves expireText as it was.
                        benefit.expireDate?.apply {
                            dataBinding.expireText.text = "到期时间：${this}"
                        }
                    }
                    // INVISIBLE rather than GONE keeps the flag's space; for example, unPaidCount
                    // 0 hides it and 3 shows it.
                    dataBinding.layoutUnpiadFlag.visibility =
                        if (this.unPaidCount == DEFAULT_ZERO) View.INVISIBLE else View.VISIBLE
                    // Qualified call, because inside apply this is the member object, not the
                    // fragment.
                    this@ProfileFragment.initStudent()
                }
            }
            is MemberInfoError -> {
                // The toast appears only when a message exists; the refresh is ended either way.
                state.msg?.apply {
                    showToast(this)
                }
                dataBinding.srlProfile.finishRefresh(1000)
            }
        }
    }

    /**
     * Built in a property initializer so registration happens at construction, before the fragment
     * starts, as the Activity Result API requires.
     */
    private val couponCodeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileRefreshListener(this))

    /**
     * Runs on every start, so returning from any screen opened here reloads member info. When
     * AppState.isLoggedIn is false, the unpaid flag is hidden outright.
     */
    override fun onStart() {
        super.onStart()
        if (!AppState.isLoggedIn(requireContext())) {
            dataBinding.layoutUnpiadFlag.visibility = View.GONE
        } else {
            // Together with initExtra, a logged-in user can send more than one member request when
            // the screen first shows.
            profileViewModel.sendUiIntent(ProfileMemberInfo.instance)
        }
    }
}
