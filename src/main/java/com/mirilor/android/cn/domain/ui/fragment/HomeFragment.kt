/*
 * Runs the home screen: a header showing the current student, and a pager of BookDetailFragment
 * pages linked to a tab strip, one page per subject id. initView uses a shared-preferences flag to
 * decide whether two more subjects and the student header are shown. initListener wires the header
 * click, the sticky event-bus channels and a flow collector, and initExtra asks the view model for
 * grade data. The view model answers through render, which builds the pager, opens the nickname
 * dialog, shows a kid picker or refreshes the header. tabTitles and subjectIds are parallel lists
 * indexed by pager position, and refreshStudent and "scroll_tab" rely on that alignment.
 */
package com.mirilor.android.cn.domain.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.mirilor.android.cn.widget.PageChangeCallback
import app.databinding.TabPagerBinding
import app.intent.BaseIntent
import app.intent.CreateStudent
import app.intent.GradeData
import app.intent.GradleInfo
import app.intent.KidsList
import app.intent.ManagerKids
import app.intent.MemberInfo
import app.intent.HomeMemberInfoState
import app.intent.ModifyStudent
import app.intent.StudentDefault
import app.intent.StudentIntent
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviFragment
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.model.DigitalBook
import com.mirilor.android.cn.domain.model.StudentInfoData
import com.mirilor.android.cn.domain.provider.StudentProvider
import com.mirilor.android.cn.domain.ui.activity.StudentManagerActivity
import com.mirilor.android.cn.domain.ui.dialog.InputTextWatcher
import com.mirilor.android.cn.domain.ui.dialog.NicknameClickListener
import com.mirilor.android.cn.domain.ui.dialog.NicknameDialog
import com.mirilor.android.cn.domain.ui.dialog.student.KidChangeDialog
import com.mirilor.android.cn.domain.vm.HomeViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.android.cn.widget.FragmentListAdapter
import kotlin.reflect.AppState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class HomeFragment : BaseMviFragment<StudentIntent, BaseIntent, TabPagerBinding>() {

    private val vm: HomeViewModel by inject()

    override fun getViewModel() = vm

    /**
     * Cleared and refilled on each non-empty GradleInfo render, then handed to a new
     * FragmentListAdapter, so the pager shows whatever this list holds at that moment.
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Must stay the same length and order as subjectIds, because one pager position indexes both
     * lists.
     */
    val tabTitles = arrayListOf("英语")
    /**
     * Subject ids in page order, which gives ENGLISH only, or ENGLISH, CHINESE, MATH when the
     * approved flag is set.
     */
    val subjectIds = arrayListOf("ENGLISH")
    var selectedId: Long = 0

    override fun getLayoutId() = R.layout.fragment_home

    override fun initView() {
        // A missing "app_config_approved" key reads as false, which leaves one English page and
        // hides the student header.
        val approved = requireContext()
            .getSharedPreferences("bxj_sp", Context.MODE_PRIVATE)
            .getBoolean("app_config_approved", false)
        if (approved) {
            tabTitles.addAll(listOf("语文", "数学"))
            subjectIds.addAll(listOf("CHINESE", "MATH"))
        }
        dataBinding.layoutUserKid.visibility = if (approved) View.VISIBLE else View.GONE
        Log.e("HomeFragment", "版本配置: approved = $approved")
    }

    override fun initListener() {
        bindDebouncedClick(dataBinding.layoutUserKid) {
            // A logged-in click sends ManagerKids to the view model; a logged-out click shows the
            // prompt described below and sends no intent.
            if (AppState.isLoggedIn(requireContext())) {
                vm.sendUiIntent(ManagerKids.instance)
            } else {
                // When AppState.isLoggedIn is false, the title shows a prompt and the same text is posted to
                // "login_show".
                dataBinding.tvTitle.text = "请先登录"
                StickyEventBus.getStickyLiveData<String>("login_show").postValue("请先登录")
            }
        }

        // After login the student list is reloaded with manager = false, and the header is
        // refreshed at once instead of waiting for a view-model reply.
        StickyEventBus.getStickyLiveData<String>("login_success").observe(this) {
            vm.loadStudents(manager = false)
            refreshStudent()
        }

        // The posted book id is ignored; GradeData(0L) is sent so that a GradleInfo reply rebuilds
        // the pager and its pages.
        StickyEventBus.getStickyLiveData<Long>("change_book").observe(this) {
            vm.sendUiIntent(GradeData(0L))
        }

        // Collection runs only while the view is RESUMED; it stops on pause and restarts on each
        // resume, so the student header is never touched after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                vm.studentFlow.collect { refreshStudent() }
            }
        }

        // A null book is ignored; otherwise its subject and book ids are copied into the view
        // model.
        StickyEventBus.getStickyLiveData<DigitalBook>("splash_book").observe(this) { book ->
            book?.let {
                vm.subjectId = it.subjectId
                vm.bookId = it.bookId
            }
        }

        // Maps a subject id to its page position: with the flag set, "MATH" gives index 2 and the
        // pager scrolls there with animation.
        StickyEventBus.getStickyLiveData<String>("scroll_tab").observe(this) {
            val index = subjectIds.indexOf(it)
            dataBinding.vpUserBook.setCurrentItem(index, true)
        }
    }

    override fun initExtra() {
        // Asks for grade data with the view model's current gradeId; the reply arrives in render
        // as GradleInfo.
        vm.sendUiIntent(GradeData(vm.gradeId))
    }

    /**
     * Does nothing when logged out or when StudentProvider returns null. Otherwise it sets the
     * avatar (avatarType 1 or 2 pick their own image, any other value the third), sets the title
     * only if realName is non-null, and posts the info to the channel of the visible page.
     */
    fun refreshStudent() {
        if (AppState.isLoggedIn(requireContext())) {
            vm.launchCoroutines {
                val data = StudentProvider.getStudentInfo()
                data?.let {
                    dataBinding.ivBack.setImageResource(
                        when (it.avatarType) {
                            1 -> R.mipmap.img_kid_avatar_1
                            2 -> R.mipmap.img_kid_avatar_2
                            else -> R.mipmap.img_kid_avatar_3
                        }
                    )
                    it.realName?.let { name -> dataBinding.tvTitle.text = name }
                    Log.e("refreshStudent", "---$it")
                    val currentItem = dataBinding.vpUserBook.currentItem
                    // With the flag set and page 1 showing, this is "CHINESE", so the data goes to
                    // "refresh_CHINESE".
                    val selectedSubjectId = subjectIds[currentItem]
                    StickyEventBus.getStickyLiveData<StudentInfoData>("refresh_$selectedSubjectId").postValue(data)
                }
            }
        }
    }

    fun showNickNameEditPop() {
        val dialog = NicknameDialog(requireContext(), R.style.custom_dialog)
        // Runs with the text from the dialog; the name actually used, typed or default, is sent as
        // CreateStudent.
        dialog.onConfirm = { it: String ->
            var input = it
            // Empty input falls back to a default name built from the last digits of the phone number
            val mobile = vm.phone?.takeLast(4) ?: ""
            val defName = "宝贝$mobile"
            if (input.isEmpty()) {
                // With a phone ending in 1234, empty input becomes "宝贝1234"; vm.kidName is set
                // only on this default path.
                dataBinding.tvTitle.text = defName
                vm.kidName = defName
                input = defName
            } else {
                dataBinding.tvTitle.text = it
            }
            vm.sendUiIntent(CreateStudent(input))
        }
        dialog.setContentView(View.inflate(requireContext(), R.layout.layout_pop_edit_nickname, null))
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Assumes the fragment's context is an Activity, because the cast is unchecked; the dialog
        // is stretched to the full display width at the bottom.
        val defaultDisplay = (requireContext() as Activity).windowManager.defaultDisplay
        dialog.window!!.attributes = dialog.window!!.attributes.apply {
            width = defaultDisplay.width
        }
        dialog.setCanceledOnTouchOutside(false)
        // These lookups must come after setContentView, since the views exist only in the inflated
        // layout and the listeners below use them.
        dialog.etNickname = dialog.findViewById(R.id.et_nick_name)
        dialog.btnSave = dialog.findViewById(R.id.tv_confirm_nickname)
        dialog.btnNext = dialog.findViewById(R.id.tv_next_time)
        dialog.etNickname.addTextChangedListener(InputTextWatcher(dialog, 0))
        dialog.btnSave.setOnClickListener(NicknameClickListener(dialog, 0))
        dialog.btnNext.setOnClickListener(NicknameClickListener(dialog, 1))
        dialog.show()
    }

    /**
     * Dispatches view-model replies by type; any other state is ignored.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is GradleInfo -> {
                viewState.grade.also {
                    // A null or empty grade list leaves the tabs and pager as they were.
                    if (!it.isNullOrEmpty()) {
                        dataBinding.tabLayout.setTabs(tabTitles)
                        fragments.clear()
                        subjectIds.forEach { subjectId ->
                            val fragment = BookDetailFragment()
                            val bundle = Bundle()
                            bundle.putString("key_subject_id", subjectId)
                            // Each page gets its own ArrayList copy of the grade list, stored as
                            // Serializable with its subject id.
                            bundle.putSerializable("key_grade_info", ArrayList(it))
                            fragment.arguments = bundle
                            fragments.add(fragment)
                        }
                        dataBinding.vpUserBook.apply {
                            // User swipes are turned off, so pages change only through
                            // setCurrentItem, for example from "scroll_tab" or the tab strip.
                            isUserInputEnabled = false
                            adapter = FragmentListAdapter(
                                childFragmentManager,
                                lifecycle,
                                fragments
                            )
                            this.offscreenPageLimit = 1
                            // Link the tab strip to the pager and keep the selected tab in sync
                            val tabLayout = dataBinding.tabLayout
                            // Any earlier callback is removed from the earlier pager before the new
                            // one is added, so only one callback keeps the tabs in sync.
                            tabLayout.pageChangeCallback?.let { tabLayout.viewPager?.unregisterOnPageChangeCallback(it) }
                            tabLayout.viewPager = this
                            // A new callback is made for each rebuild and stored on the tab
                            // layout, so the next rebuild can unregister it.
                            PageChangeCallback(tabLayout, 4).also { callback ->
                                tabLayout.pageChangeCallback = callback
                                registerOnPageChangeCallback(callback)
                            }
                            // Highlights the tab of the pager's current page after the rebuild.
                            tabLayout.tabAdapter.setSelectedPosition(currentItem)
                        }
                    }
                }
            }

            is HomeMemberInfoState -> {
                // A null member returns without a refresh, and an empty or null student list opens
                // the nickname dialog instead; the header is refreshed only when students exist.
                viewState.member?.also {
                    if (it.studentList.isNullOrEmpty()) {
                        showNickNameEditPop()
                        return
                    }
                } ?: return
                refreshStudent()
            }

            is KidsList -> {
                viewState.kids?.also {
                    // The first callback opens StudentManagerActivity; the second stores the
                    // chosen kid's id on the view model and asks for that kid as the current
                    // student through ModifyStudent.
                    val dialog = KidChangeDialog(
                        requireContext(),
                        it,
                        {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    StudentManagerActivity::class.java
                                )
                            )
                        },
                        { kid ->
                            vm.kidId = kid.id
                            vm.sendUiIntent(ModifyStudent(kid))
                        })
                    dialog.show()
                }
            }

            is StudentDefault -> {
                // The view model reports a default-student change, so the header and the visible
                // page are reloaded.
                refreshStudent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (AppState.isLoggedIn(requireContext())) {
            Log.e("HomeFragment", "onResume")
            // Member info is requested on each resume while logged in; the reply comes back to
            // render as HomeMemberInfoState.
            vm.sendUiIntent(MemberInfo.instance)
        } else {
            // When AppState.isLoggedIn is false, the title and avatar are reset on every resume.
            dataBinding.tvTitle.text = "请登录"
            dataBinding.ivBack.setImageResource(R.mipmap.img_default_avatar)
        }
    }
}
