/*
 * Exercise-flow tests, and the helpers they share, for opening a catalogue, taking a big topic and
 * checking the saved scores. TopicJobsSupport logs in with a kid, starts PReviewCatalogActivity,
 * taps a big topic and starts whatever activity the catalogue asked for, keeping that intent in
 * lastIntent. Tests then move through the topic pages: the first tap on a check button scores the
 * answer and the second moves on. They read the scores from TopicSession.answerRecord. Taps are
 * spaced by a real 300 ms sleep, because the pages ignore repeated taps within that time.
 */
package com.mirilor.android.cn.jobs

import android.content.Intent
import app.intent.CreateStudent
import com.mirilor.android.cn.AppTestSupport
import com.mirilor.android.cn.domain.ui.activity.PReviewCatalogActivity
import com.mirilor.android.cn.domain.ui.activity.TopicDetailActivity
import com.mirilor.android.cn.domain.vm.HomeViewModel
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.widget.TextView
import java.io.File
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.mirilor.android.cn.AppRunner
import org.robolectric.Shadows.shadowOf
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
    /**
     * Creates the kid through HomeViewModel, taken from Koin, the same way the app does. The wait
     * on "user_kid_id" lets later steps run only once a kid is in place.
     */
    fun loginWithKid(phone: String) {
        logIn(phone)
        GlobalContext.get().get<HomeViewModel>().sendUiIntent(CreateStudent("小明"))
        waitUntil { MMKV.h().d(0L, "user_kid_id") != 0L }
    }

    /** The catalogue's preview/review resource, opened with the extras BookDetailFragment passes. */
    fun openCatalog(catalogId: Long, materialId: Long, resourceType: Int) = start(PReviewCatalogActivity::class.java,
        Intent(app, PReviewCatalogActivity::class.java).putExtra("catalogName", "Unit 1 Hello")
            .putExtra("resourceType", resourceType).putExtra("catalogId", catalogId).putExtra("materialId", materialId)).get()

    /**
     * Holds the intent from the latest openBigTopic call. Tests reuse it to restart
     * TopicDetailActivity and to post a result back to the catalogue with receiveResult.
     */
    lateinit var lastIntent: Intent

    /** Taps big topic [position] of the first group and starts the screen the catalogue asks for. */
    fun openBigTopic(catalog: PReviewCatalogActivity, position: Int): Activity {
        val list = catalog.findViewById<RecyclerView>(R.id.rv_preview_catalog)!!
        // Big topics sit in a RecyclerView nested inside row 0 of the catalogue list, so both
        // lists must be laid out before the tap.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val bigTopics = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_big_topic)!!
        waitUntil { bigTopics.findViewHolderForAdapterPosition(position) != null }
        // Clears the queue so the intent read below comes from this tap and not from an earlier
        // one.
        shadowOf(catalog).clearNextStartedActivities()
        click(bigTopics.findViewHolderForAdapterPosition(position)!!.itemView)
        waitUntil { shadowOf(catalog).peekNextStartedActivityForResult() != null }
        lastIntent = shadowOf(catalog).nextStartedActivityForResult.intent
        // The catalogue picks the screen, so the class is taken from the intent's component. The
        // cast is unchecked.
        return start(Class.forName(lastIntent.component!!.className) as Class<Activity>, lastIntent).get()
    }

    /** Taps after the 300 ms (wall clock) the topic pages' buttons ignore repeated taps for. */
    fun tap(view: View) {
        // This uses a wall-clock sleep because the tap guard measures real time, which advance()
        // on the looper clock does not move.
        Thread.sleep(300)
        click(view)
    }

    /**
     * Waits until the item has a view holder before tapping it, so items that are still loading
     * can be tapped.
     */
    fun RecyclerView.tapItem(position: Int) {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Returns the first fragment of type T and throws NoSuchElementException if there is none.
     */
    inline fun <reified T : Fragment> Activity.page(): T =
        (this as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().first()

    /**
     * Drawers are sorted by arg_index, so index 0 is always the first blank or question, whatever
     * order the fragment manager lists them in.
     */
    fun Fragment.drawers() = childFragmentManager.fragments.filterIsInstance<DrawerTopicFragment>()
        .sortedBy { it.requireArguments().getInt("arg_index") }

    /**
     * nextStartedActivity removes the intent from the queue. A call that does not match therefore
     * drops that intent, which is why it is repeated inside waitUntil.
     */
    fun Activity.finishedTo(cls: Class<*>) = shadowOf(this).nextStartedActivity?.component?.className == cls.name

    /**
     * Lists the score of each small-topic entry in order and throws if no answer exists for
     * smallId.
     */
    fun scores(smallId: Long) = TopicSession.answerRecord!!.answerJson!!.first { it.smallId == smallId }.topicSmallLibs!!.map { it.score }
}

@RunWith(AppRunner::class)
class ExerciseJobsTest : TopicJobsSupport() {

    @Test
    fun reviewListShowsProgressAndResumes() {
        loginWithKid("13800000020")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A materialId of 0 makes loading fail, so the catalogue closes with a toast.
        assertTrue(openCatalog(101, 0, 4).isFinishing)
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast())
        val catalog = openCatalog(101, 1433204085684481, 4)
        assertEquals("复习", catalog.findViewById<TextView>(R.id.tv_resource_title)!!.text)
        var detail = openBigTopic(catalog, 0)
        val choice = detail.page<ChoiceTopicFragment>()
        choice.dataBinding.analysisList.tapItem(1)
        tap(choice.dataBinding.tvTopicChecked)
        // The first answer is saved straight away, and the record only gets an id from the server
        // after that save.
        waitUntil { TopicSession.answerRecord!!.id != null }
        // leaving with answers asks first, then saves
        tap(choice.dataBinding.backImage)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_dialog_content)!!.text.startsWith("已完成"))
        click(dialog.findViewById(R.id.tv_dialog_confirm)!!)
        assertTrue(detail.isFinishing)
        // Gives the catalogue the result, with code 1002, for the topic screen it started, so the
        // catalogue reloads its progress.
        shadowOf(catalog).receiveResult(lastIntent, 1002, null)
        val status = { catalog.findViewById<RecyclerView>(R.id.rv_preview_catalog)!!.findViewById<TextView>(R.id.tv_big_topic_status)?.text }
        // This big topic has two small topics, a choice and a sort, and only one is answered, so
        // the progress is 1 of 2, shown as 50.0%.
        waitUntil { status() == "已完成50.0%" }
        detail = openBigTopic(catalog, 0)
        // Reopening resumes on page 1, the first unanswered topic, rather than page 0.
        waitUntil { (detail as TopicDetailActivity).getBinding().pager.currentItem == 1 }
    }

    @Test
    fun refusingTheMicrophoneLeavesTheTopics() {
        loginWithKid("13800000043")
        openBigTopic(openCatalog(101, 1433204085684481, 4), 0)
        // Starts the same topic screen again with RECORD_AUDIO not granted. Tapping confirm on the
        // dialog that appears closes it.
        val detail = start(TopicDetailActivity::class.java, lastIntent)
        click(dialogView(R.id.tv_dialog_confirm))
        assertTrue(detail.get().isFinishing)
        // Runs the activity through to destroy so that nothing it holds carries into later tests.
        detail.pause().stop().destroy()
    }

    @Test
    fun answerEachKind() {
        loginWithKid("13800000021")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val catalog = openCatalog(101, 1433204085684481, 1)
        var detail = openBigTopic(catalog, 0)
        // choice: the matching option scores 100; the first answer is saved at once
        val choice = detail.page<ChoiceTopicFragment>()
        // The check button stays disabled until an option is picked.
        assertFalse(choice.dataBinding.tvTopicChecked.isEnabled)
        choice.dataBinding.analysisList.tapItem(0)
        tap(choice.dataBinding.tvTopicChecked)
        assertEquals(listOf(100.0), scores(111))
        waitUntil { TopicSession.answerRecord!!.id != null }
        // The second tap on the check button moves to the next page, here the match topic.
        tap(choice.dataBinding.tvTopicChecked)
        // match: each line scores 100 when both ends share the answer key, else 0
        val match = detail.page<MatchTopicFragment>()
        assertFalse(match.dataBinding.tvTopicChecked.isEnabled)
        // re-linking a linked option keeps the other lines
        match.dataBinding.questionList.tapItem(0); match.dataBinding.optionList.tapItem(0)
        match.dataBinding.questionList.tapItem(1); match.dataBinding.optionList.tapItem(2)
        match.dataBinding.questionList.tapItem(2); match.dataBinding.optionList.tapItem(0)
        match.dataBinding.questionList.tapItem(0); match.dataBinding.optionList.tapItem(1)
        assertTrue(match.dataBinding.tvTopicChecked.isEnabled)
        // Only the final links are scored: q0 to o2, q1 to o1, q2 to o0. That gives 100, 0, 0.
        match.dataBinding.questionList.tapItem(0); match.dataBinding.optionList.tapItem(2)
        match.dataBinding.questionList.tapItem(1); match.dataBinding.optionList.tapItem(1)
        match.dataBinding.questionList.tapItem(2); match.dataBinding.optionList.tapItem(0)
        tap(match.dataBinding.tvTopicChecked)
        assertEquals(listOf(100.0, 0.0, 0.0), scores(112))
        tap(match.dataBinding.tvTopicChecked)
        // sort: 100 only when every blank holds its word
        val sort = detail.page<BlankSortTopicFragment>()
        assertFalse(sort.dataBinding.tvTopicChecked.isEnabled)
        // Tapping option 1 and then option 0 fills the blanks in that order, which is the correct
        // order. The reverse order at the wrong-answer step scores 0.
        sort.dataBinding.rvTopicOptionList.tapItem(1); sort.dataBinding.rvTopicOptionList.tapItem(0)
        tap(sort.dataBinding.tvTopicChecked)
        assertEquals(listOf(100.0), scores(113))
        tap(sort.dataBinding.tvTopicChecked)
        // Finishing the last topic starts AnswerCardActivity.
        waitUntil { detail.finishedTo(AnswerCardActivity::class.java) }

        // fill blank and reading: each blank or question scores 100 or 0; analysis is read, not scored (200)
        detail = openBigTopic(catalog, 1)
        val fill = detail.page<FillBlankTopicFragment>()
        fill.drawers()[0].dataBinding.optionList.tapItem(0); fill.drawers()[1].dataBinding.optionList.tapItem(1)
        // The fill-blank page uses checkedText instead of tvTopicChecked: the first tap checks and
        // the second moves on.
        tap(fill.dataBinding.checkedText); tap(fill.dataBinding.checkedText)
        assertEquals(listOf(100.0, 0.0), scores(121))
        val reading = detail.page<ReadingComprehendFragment>()
        reading.drawers()[0].dataBinding.optionList.tapItem(0); reading.drawers()[1].dataBinding.optionList.tapItem(0)
        tap(reading.dataBinding.tvTopicChecked); tap(reading.dataBinding.tvTopicChecked)
        assertEquals(listOf(100.0, 0.0), scores(122))
        val analysis = detail.page<AnalysisFragment>()
        tap(analysis.dataBinding.tvTopicChecked)
        assertEquals(listOf(200.0), scores(123))
        tap(analysis.dataBinding.tvTopicChecked)
        waitUntil { detail.finishedTo(AnswerCardActivity::class.java) }

        // a wrong choice and a wrong order score 0
        detail = openBigTopic(openCatalog(101, 1433204085684481, 4), 0)
        val choice2 = detail.page<ChoiceTopicFragment>()
        choice2.dataBinding.analysisList.tapItem(0)
        tap(choice2.dataBinding.tvTopicChecked); tap(choice2.dataBinding.tvTopicChecked)
        val sort2 = detail.page<BlankSortTopicFragment>()
        sort2.dataBinding.rvTopicOptionList.tapItem(0); sort2.dataBinding.rvTopicOptionList.tapItem(1)
        tap(sort2.dataBinding.tvTopicChecked)
        assertEquals(listOf(0.0, 0.0), scores(211) + scores(212))

        // a fill blank without a passage still takes and checks its answer
        detail = openBigTopic(openCatalog(101, 1433204085684481, 4), 1)
        val fill2 = detail.page<FillBlankTopicFragment>()
        fill2.drawers()[0].dataBinding.optionList.tapItem(0)
        tap(fill2.dataBinding.checkedText); tap(fill2.dataBinding.checkedText)
        assertEquals(listOf(100.0), scores(221))
    }

    @Test
    fun answerCardReportsAndRetries() {
        loginWithKid("13800000023")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // without an answer record there is nothing to report
        start(AnswerCardActivity::class.java)
        assertEquals("数据获取失败", ShadowToast.getTextOfLatestToast())
        val detail = openBigTopic(openCatalog(101, 1433204085684481, 4), 0)
        val choice = detail.page<ChoiceTopicFragment>()
        choice.dataBinding.analysisList.tapItem(1)
        tap(choice.dataBinding.tvTopicChecked); tap(choice.dataBinding.tvTopicChecked)
        val sort = detail.page<BlankSortTopicFragment>()
        sort.dataBinding.rvTopicOptionList.tapItem(0); sort.dataBinding.rvTopicOptionList.tapItem(1)
        tap(sort.dataBinding.tvTopicChecked); tap(sort.dataBinding.tvTopicChecked)
        waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        Thread.sleep(500) // the last save is under way while the card opens
        // Starts the card from the intent the topic screen queued, so it gets the same extras.
        val card = start(AnswerCardActivity::class.java, shadowOf(detail).nextStartedActivity).get()
        waitUntil { card.binding.tvTime.text == "单元复习" }
        assertEquals("复习", card.binding.tvRank.text)
        assertEquals(2, card.binding.rvList.adapter!!.itemCount)
        // Moves the looper clock 1.5 s so that the score view reaches its final progress.
        advance(1500)
        // One of the two small topics is correct, so the score is 50.
        assertEquals(50.0, card.binding.scoreView.progress, 0.1)
        // retrying clears the answers and opens the topics again
        tap(card.binding.tvAnswerAgain)
        waitUntil { card.isFinishing }
        assertEquals(TopicDetailActivity::class.java.name, shadowOf(card).nextStartedActivity.component!!.className)
        assertTrue(TopicSession.answerRecord!!.answerJson!!.isEmpty())
    }

    @Test
    fun listenAndReadIsScoredAndSaved() {
        loginWithKid("13800000022")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Big topic 2 of this catalogue is a single listen-and-read topic, and the singEngine must
        // be ready before recording.
        val detail = openBigTopic(openCatalog(101, 1433204085684481, 1), 2) as TopicDetailActivity
        waitUntil { detail.viewModel.singEngine != null }
        val page = detail.page<ListenReadTopicFragment>().dataBinding
        // a second tap at once is too soon to stop; the recording then runs to its limit
        page.btnRecord.performClick()
        page.btnRecord.performClick()
        assertEquals("录音过短", ShadowToast.getTextOfLatestToast())
        // lastSavedTime turns non-zero only once the recording has been saved.
        waitUntil { detail.viewModel.lastSavedTime != 0L }
        // Moves the clock 5 s so that the recording reaches its limit and the scoring finishes.
        advance(5000)
        // silence scores in the lowest band
        assertEquals(R.mipmap.img_test_result_none, shadowOf(page.imgIncentive.drawable).createdFromResId)
        assertEquals(View.VISIBLE, page.btnReadingNext.visibility)
        tap(page.btnReadingNext)
        tap(page.btnReadingNext)
        waitUntil { detail.finishedTo(AnswerCardActivity::class.java) }
        // There is one answer and one small topic, and its reads.request_id names the WAV file
        // kept under filesDir/record.
        val reads = TopicSession.answerRecord!!.answerJson!!.single().topicSmallLibs!!.single().reads!!
        assertTrue(File(detail.filesDir, "record/${reads.request_id}.wav").exists())

        // with two listen-and-read topics, the one on screen gets the score
        val two = openBigTopic(openCatalog(101, 1433204085684481, 1), 3) as TopicDetailActivity
        waitUntil { two.viewModel.singEngine != null }
        val first = two.page<ListenReadTopicFragment>().dataBinding
        first.btnRecord.performClick()
        first.btnRecord.performClick()
        waitUntil { two.viewModel.lastSavedTime != 0L }
        advance(5000)
        // The saved time comes from the topic on screen, so it is checked against that topic's
        // exact value.
        assertEquals(1411L, two.viewModel.lastSavedTime)
        assertEquals(View.VISIBLE, first.btnReadingNext.visibility)
    }
}
