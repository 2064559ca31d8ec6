package com.mirilor.android.cn.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirilor.android.cn.AppRunner
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.ui.activity.ReadingRecitationActivity
import com.mirilor.android.cn.domain.ui.activity.RecitationTopicListActivity
import com.mirilor.android.cn.domain.ui.adapter.RecitationViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.reflect.TopicSession

@RunWith(AppRunner::class)
class RecitationJobsTest : TopicJobsSupport() {

    /** The Chinese book's review: its one big topic starts with a recitation topic. */
    private fun openRecitationList() = openBigTopic(openCatalog(201, 2001, 4), 0) as RecitationTopicListActivity

    /** Taps the row's read-along (跟读) or recitation (背诵) entry and returns the intent it starts. */
    private fun RecitationTopicListActivity.tapEntry(id: Int): Intent {
        val rows = findViewById<RecyclerView>(R.id.rv_topic_recitation_list)!!
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        click(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)!!)
        waitUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    @Test
    fun recitationListOpensReadAlongAndRecitation() {
        loginWithKid("13800000024")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val list = openRecitationList()
        val row = list.findViewById<RecyclerView>(R.id.rv_topic_recitation_list)!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("先跟读，再背诵。", row.findViewById<TextView>(R.id.tv_topic_requirement)!!.text)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.layout_recitation)!!.visibility)
        val recite = list.tapEntry(R.id.layout_recitation)
        assertEquals(ReadingRecitationActivity::class.java.name, recite.component!!.className)
        assertEquals(1, recite.getIntExtra("type", -1))
        assertEquals(411L, recite.getLongExtra("smallTopicId", 0))
        assertEquals(0, list.tapEntry(R.id.layout_reading).getIntExtra("type", -1))
    }

    @Test
    fun readAlongIsScoredAndSaved() {
        loginWithKid("13800000025")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val list = openRecitationList()
        val intent = list.tapEntry(R.id.layout_reading)
        val readingScreen = start(ReadingRecitationActivity::class.java, intent)
        val reading = readingScreen.get()
        waitUntil { runCatching { reading.viewModel.engine }.isSuccess }
        // a pause without a stop (a dialog in front) leaves the screen working
        readingScreen.pause().resume()
        val rows = reading.binding.rvReadingQuestion
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        click(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        // a second tap at once is too soon to stop; the recording then runs to its limit
        reading.binding.layoutUsageGuide.performClick()
        reading.binding.layoutUsageGuide.performClick()
        assertEquals("录音过短", ShadowToast.getTextOfLatestToast())
        waitUntil { TopicSession.answerRecord?.id != null }
        val reads = TopicSession.answerRecord!!.answerJson!!.single { it.smallId == 411L }.topicSmallLibs!!.single().reads!!
        // silence scores nothing; the recording is kept and can be played back
        assertEquals(0.0, reads.overall, 0.0)
        assertEquals("1/2", reading.binding.tvCompleteCount.text.toString())
        assertTrue(File(reading.filesDir, "record/${reads.request_id}.wav").exists())
        assertEquals(View.VISIBLE, reading.binding.layoutPlayMine.visibility)
        // the list reloads the saved progress from the server when the page reports a result
        assertEquals(Activity.RESULT_OK, shadowOf(reading).resultCode)
        TopicSession.answerRecord!!.answerJson = null
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null)
        waitUntil { TopicSession.answerRecord!!.answerJson?.single()?.smallId == 411L }
        // recitation records from its sentence row and is saved beside the read-along score
        val recite = start(ReadingRecitationActivity::class.java, list.tapEntry(R.id.layout_recitation)).get()
        waitUntil { runCatching { recite.viewModel.engine }.isSuccess }
        val sentences = recite.binding.rvReadingQuestion
        waitUntil { sentences.findViewHolderForAdapterPosition(0) != null }
        click((sentences.findViewHolderForAdapterPosition(0) as RecitationViewHolder).binding.btnRecord)
        waitUntil { TopicSession.answerRecord!!.answerJson!!.single().topicSmallLibs!!.single().recitation != null }
        assertEquals(reads.request_id, TopicSession.answerRecord!!.answerJson!!.single().topicSmallLibs!!.single().reads!!.request_id)
    }
}
