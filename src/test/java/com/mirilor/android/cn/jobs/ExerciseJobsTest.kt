package com.mirilor.android.cn.jobs

import android.content.Intent
import app.intent.CreateStudent
import app.intent.GetCode2
import app.intent.UserLogin
import com.mirilor.android.cn.AppTestSupport
import com.mirilor.android.cn.domain.ui.activity.PReviewCatalogActivity
import com.mirilor.android.cn.domain.ui.activity.TopicDetailActivity
import com.mirilor.android.cn.domain.vm.BindPhoneViewModel
import com.mirilor.android.cn.domain.vm.HomeViewModel
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.mirilor.android.cn.AppRunner
import org.robolectric.Shadows.shadowOf
import app.databinding.PreviewCatalogBinding
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.R
import kotlin.reflect.TopicSession
import android.app.Activity
import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mirilor.android.cn.domain.ui.fragment.topic.*
import com.mirilor.android.cn.domain.ui.activity.AnswerCardActivity

/** Logs in by SMS code and creates the first kid, as the login dialog and the nickname prompt do. */
abstract class TopicJobsSupport : AppTestSupport() {
    fun loginWithKid(phone: String) {
        agreed()
        val login = GlobalContext.get().get<BindPhoneViewModel>()
        login.sendUiIntent(GetCode2(phone))
        waitUntil { server.lastSmsCode(phone) != null }
        login.sendUiIntent(UserLogin(server.lastSmsCode(phone), phone))
        waitUntil { MMKV.h().f("study-token").isNullOrEmpty().not() }
        GlobalContext.get().get<HomeViewModel>().sendUiIntent(CreateStudent("小明"))
        waitUntil { MMKV.h().d(0L, "user_kid_id") != 0L }
    }

    /** The catalogue's preview/review resource, opened with the extras BookDetailFragment passes. */
    fun openCatalog(catalogId: Long, materialId: Long, resourceType: Int) = start(PReviewCatalogActivity::class.java,
        Intent(app, PReviewCatalogActivity::class.java).putExtra("catalogName", "Unit 1 Hello")
            .putExtra("resourceType", resourceType).putExtra("catalogId", catalogId).putExtra("materialId", materialId)).get()

    /** Taps big topic [position] of the first group and starts the screen the catalogue asks for. */
    fun openBigTopic(catalog: PReviewCatalogActivity, position: Int): Activity {
        val list = catalog.findViewById<RecyclerView>(R.id.rv_preview_catalog)!!
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val bigTopics = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_big_topic)!!
        waitUntil { bigTopics.findViewHolderForAdapterPosition(position) != null }
        click(bigTopics.findViewHolderForAdapterPosition(position)!!.itemView)
        waitUntil { shadowOf(catalog).peekNextStartedActivityForResult() != null }
        val next = shadowOf(catalog).nextStartedActivityForResult.intent
        return start(Class.forName(next.component!!.className) as Class<Activity>, next).get()
    }

    /** Taps after the 300 ms (wall clock) the topic pages' buttons ignore repeated taps for. */
    fun tap(view: View) {
        Thread.sleep(300)
        click(view)
    }

    fun RecyclerView.tapItem(position: Int) {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    inline fun <reified T : Fragment> Activity.page(): T =
        (this as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().first()

    fun scores(smallId: Long) = TopicSession.answerRecord!!.answerJson!!.first { it.smallId == smallId }.topicSmallLibs!!.map { it.score }
}

@RunWith(AppRunner::class)
class ExerciseJobsTest : TopicJobsSupport() {

    @Test
    fun previewListShowsGroupsAndOpensTopic() {
        loginWithKid("13800000020")
        val activity = openCatalog(101, 1433204085684481, 1)
        val list = activity.findViewById<RecyclerView>(R.id.rv_preview_catalog)!!
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        val bigTopics = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_big_topic)!!
        waitUntil { (bigTopics.adapter?.itemCount ?: 0) == 3 }
        bigTopics.layout(0, 0, 1000, 2000)
        click(bigTopics.findViewHolderForAdapterPosition(0)!!.itemView)
        waitUntil { shadowOf(activity).nextStartedActivityForResult != null }
        assertEquals(3, TopicSession.smallTopicList!!.size)
    }

    @Test
    fun answerEachKind() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        loginWithKid("13800000021")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val catalog = openCatalog(101, 1433204085684481, 1)
        var detail = openBigTopic(catalog, 0)
        // choice: the matching option scores 100; the first answer is saved at once
        val choice = detail.page<ChoiceTopicFragment>()
        choice.dataBinding.analysisList.tapItem(0)
        tap(choice.dataBinding.tvTopicChecked)
        assertEquals(listOf(100.0), scores(111))
        waitUntil { TopicSession.answerRecord!!.id != null }
        tap(choice.dataBinding.tvTopicChecked)
        // match: each line scores 100 when both ends share the answer key, else 0
        val match = detail.page<MatchTopicFragment>()
        match.dataBinding.questionList.tapItem(0); match.dataBinding.optionList.tapItem(2)
        match.dataBinding.questionList.tapItem(1); match.dataBinding.optionList.tapItem(1)
        match.dataBinding.questionList.tapItem(2); match.dataBinding.optionList.tapItem(0)
        tap(match.dataBinding.tvTopicChecked)
        assertEquals(listOf(100.0, 0.0, 0.0), scores(112))
        tap(match.dataBinding.tvTopicChecked)
        // sort: 100 only when every blank holds its word
        val sort = detail.page<BlankSortTopicFragment>()
        sort.dataBinding.rvTopicOptionList.tapItem(1); sort.dataBinding.rvTopicOptionList.tapItem(0)
        tap(sort.dataBinding.tvTopicChecked)
        assertEquals(listOf(100.0), scores(113))
        tap(sort.dataBinding.tvTopicChecked)
        waitUntil { shadowOf(detail).nextStartedActivity?.component?.className == AnswerCardActivity::class.java.name }
    }
}
