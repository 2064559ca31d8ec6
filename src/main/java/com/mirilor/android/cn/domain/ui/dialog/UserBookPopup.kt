/*
 * Binds a popup where the user picks a subject, then a version, then a book for one grade. onBind
 * looks up the views and attaches the tab listeners. It then wires the book list, the grade label
 * and the back button. Finally it builds one subject tab per subject and selects the default one,
 * which drives the version and book tabs through those listeners.
 */
package com.mirilor.android.cn.domain.ui.dialog

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DigitalBookBinding
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BasePopup
import com.mirilor.android.cn.domain.model.DigitalBook
import com.mirilor.android.cn.domain.model.GradeInfoData
import com.mirilor.android.cn.domain.model.SubjectVersionBookData
import com.mirilor.android.cn.domain.model.VersionBook
import com.mirilor.android.cn.domain.ui.adapter.ResultAndBookAdapter
import com.google.android.material.tabs.TabLayout
import com.mirilor.android.cn.utils.P
import com.mirilor.android.cn.utils.Z
import com.tencent.mmkv.MMKV
import q.rorbin.verticaltablayout.VerticalTabLayout

class UserBookPopup(
    val context: Context,
    @JvmField val gradeInfo: GradeInfoData,
    private val defaultSubject: String, // 默认学科
    @JvmField val subjects: List<SubjectVersionBookData>,
    private val onShow: (() -> Unit)? = null,
    private val onDismiss: (() -> Unit)? = null,
    private val onBack: (() -> Unit)? = null,
    private val onBookSelected: ((DigitalBook) -> Unit)? = null
) : BasePopup(R.layout.fragment_user_subject_version_book, context, onShow) {
    // 记载最新的结果
    private val mmkv by lazy { MMKV.h() }
    private var gradeId by mmkv.P("grade_id", 0L)
    var gradeName by mmkv.Z("grade_name")
    var subjectId by mmkv.Z("subject_id")
    var versionId by mmkv.P("version_id", 0L)
    private var bookId by mmkv.P("book_name",0)
    private val subjectTabs = mutableListOf<String>()
    @JvmField var currentSubject: SubjectVersionBookData? = null
    @JvmField var currentVersion: VersionBook? = null

    private lateinit var tabBarSubject: TabLayout
    lateinit var tabBarVersion: VerticalTabLayout
    private lateinit var rvBook: RecyclerView
    lateinit var bookAdapter: ResultAndBookAdapter
    override fun onBind(binding: ViewDataBinding) {
        val root = binding.root
        // The !! makes these lookups throw if the inflated layout lacks any of these ids.
        tabBarSubject = root.findViewById(R.id.tab_bar_subject)!!
        tabBarVersion = root.findViewById(R.id.version_tab)!!
        rvBook = root.findViewById(R.id.rv_digital_book)!!
        // Listeners are attached before any tabs exist, so adding and selecting subject tabs below
        // already triggers them.
        tabBarSubject.addOnTabSelectedListener(BookVersionTabListener(this))
        tabBarVersion.addOnTabSelectedListener(BookListTabListener(this))
        // Picking a book stores its id and passes the book id with a "gradeId-subjectId" string to
        // mmkv.j, then calls onBookSelected. For example, grade 3 and subject 7 give "3-7".
        bookAdapter = ResultAndBookAdapter(context) { book ->
            bookId = book.bookId.toLong()
            val combinedValue = "${book.gradeId}-${book.subjectId}"
            mmkv.j(book.bookId.toLong(),combinedValue)
            onBookSelected?.invoke(book)
        }
        rvBook.layoutManager = LinearLayoutManager(rvBook.context, RecyclerView.VERTICAL, false)
        rvBook.adapter = bookAdapter
        // Throws ClassCastException if the bound layout is not a DigitalBookBinding.
        with(binding as DigitalBookBinding) {
            gradeText.text = gradeInfo.gradeName
            // The grade label and the back button both hide the popup with animation. They differ
            // only in the callback run afterwards, onDismiss or onBack, and each is skipped when
            // null.
            setDebouncedClick(this@UserBookPopup, gradeText) {
                //放下一个动画
                hideWithAnimation()
                onDismiss?.invoke()
            }
            setDebouncedClick(this@UserBookPopup, imgBack) {
                //放下一个动画
                hideWithAnimation()
                onBack?.invoke()
            }
        }

        gradeId = gradeInfo.id
        // 设置学科信息
        if (subjects.isNotEmpty()) {
            tabBarSubject.removeAllTabs()
            subjectTabs.clear()
            subjects.forEach { subject ->
                val tab = tabBarSubject.newTab().apply { text = subject.subjectName }
                // Only the first tab is added as selected, because tabCount is 0 at that moment.
                tabBarSubject.addTab(tab, tabBarSubject.tabCount == 0)
            }
            // 获取subjectId对应的学科索引
            val selectedIndex = subjects.indexOfFirst { defaultSubject == it.subjectId }
            // 自动选择有效 Tab
            tabBarSubject.selectTab(tabBarSubject.getTabAt(selectedIndex.coerceAtLeast(0)), true)
        }

    }



}
