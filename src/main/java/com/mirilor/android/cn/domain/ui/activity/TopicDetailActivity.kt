/*
 * Runs one answering session as a pager of question pages built from the shared TopicSession list,
 * moving forward only through goToNextTopic because swiping is disabled. Listen-read pages hand
 * back evaluation results, which keepListenReadResult stores in answerMap and in two per-page
 * recording maps. saveAnswer later gathers those entries into TopicSession.answerRecord and
 * dispatches an upsert. Sticky bus events start and stop the speech engine and play either the
 * original audio or the user's recording through one ExoPlayer. That player is lateinit and is
 * built only after RECORD_AUDIO is granted, which onStart requests each time, while onStop
 * releases it.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseDbFragment
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.domain.model.AnswerJsonBean
import com.mirilor.android.cn.domain.model.EvaluationResult
import com.mirilor.android.cn.domain.model.SingScoreBean
import com.mirilor.android.cn.domain.model.TitleType
import com.mirilor.android.cn.domain.model.TopicSmallLibBean
import com.mirilor.android.cn.domain.model.WrittenLibData
import com.mirilor.android.cn.domain.provider.SpeechGlobalState
import com.mirilor.android.cn.domain.ui.fragment.topic.AnalysisFragment
import com.mirilor.android.cn.domain.ui.fragment.topic.BlankSortTopicFragment
import com.mirilor.android.cn.domain.ui.fragment.topic.ChoiceTopicFragment
import com.mirilor.android.cn.domain.ui.fragment.topic.FillBlankTopicFragment
import com.mirilor.android.cn.domain.ui.fragment.topic.ListenReadTopicFragment
import com.mirilor.android.cn.domain.ui.fragment.topic.MatchTopicFragment
import com.mirilor.android.cn.domain.ui.fragment.topic.ReadingComprehendFragment
import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog
import com.mirilor.android.cn.domain.vm.TopicDetailViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.android.cn.widget.FragmentListAdapter
import com.mirilor.ext.permission.PermissionHelper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.gson.Gson
import app.databinding.PagerBinding
import app.intent.UpsertAnswerRecord
import app.intent.UserAnswerRecord
import app.intent.UpsertAnswerState
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import kotlin.reflect.TopicSession

class TopicDetailActivity : BaseMviActivity<PagerBinding>() {
    override val viewModel: TopicDetailViewModel by viewModel()

    /**
     * Built once in initData over topicPageList and attached to the pager; it is never rebuilt
     * afterwards.
     */
    private lateinit var topicAdapter:FragmentListAdapter

    override fun getLayoutId() = R.layout.activity_topic_detail

    /**
     * Listen-read answers keyed as smallTopicId_libId, so smallTopicId 12 with lib id 7 gives
     * "12_7". A repeat attempt on the same key replaces the earlier answer, and saveAnswer picks
     * entries by this key prefix.
     */
    private val answerMap = hashMapOf<String, TopicSmallLibBean>()

    private lateinit var topicPageList:ArrayList<BaseDbFragment<*>>

    /**
     * Id of the small topic that new answers are filed under; keepListenReadResult and saveAnswer
     * both read it rather than the page's own topic id.
     */
    var smallTopicId: Long = 0

    /**
     * Sub-question data that the next listen-read result belongs to; while it is null,
     * keepListenReadResult keeps nothing.
     */
    var writtenLibData: WrittenLibData? = null

    /**
     * Read from the launching intent in initView and passed on to AnswerCardActivity when the last
     * page completes.
     */
    private var bigTopicId: Long = 0

    private var bigTopicVersion: Int = 0

    override fun initData() {

        // Builds one page per small topic, in list order, so pager position equals the topic's
        // index in TopicSession.smallTopicList.
        TopicSession.smallTopicList.let {
            if(!it.isNullOrEmpty()){
                topicPageList = ArrayList<BaseDbFragment<*>>().also {list ->

                    it.forEachIndexed { index, smallTopicData ->
                        val fragment: BaseDbFragment<*>
                        // Each known type wires two callbacks: one leads to the exit confirmation
                        // and one reports a page as done so the pager can advance.
                        when (smallTopicData.type) {
                            1 -> {  // 选择题
                                fragment = ChoiceTopicFragment.newInstance(index, smallTopicData)
                                fragment.apply {
                                    onCompleteCallback = { handleFinish() }
                                    onPlayStop = { goToNextTopic(this@TopicDetailActivity, it) }
                                }
                            }

                            2 ->{  // 填空题
                                fragment = FillBlankTopicFragment()
                                fragment.arguments = Bundle().apply {
                                    putSerializable("arg_topic", smallTopicData)
                                    putSerializable("arg_index", index)
                                }
                                fragment.apply {
                                    onFinish = { handleFinish() }
                                    onPageSelected = { goToNextTopic(this@TopicDetailActivity, it) }
                                }
                            }
                            3 -> { // 阅读理解
                                fragment = ReadingComprehendFragment()
                                fragment.arguments = Bundle().apply {
                                    putSerializable("arg_topic", smallTopicData)
                                    putSerializable("arg_index", index)
                                }
                                fragment.apply {
                                    onDone = { handleFinish() }
                                    onTopicFinished = { goToNextTopic(this@TopicDetailActivity, it) }
                                }
                            }
                            6 ->{
                                fragment = BlankSortTopicFragment()
                                fragment.arguments = Bundle().apply {
                                    putSerializable("arg_topic",smallTopicData)
                                    putSerializable("arg_index",index)
                                }
                                fragment.apply {
                                    onFinish = { handleFinish() }
                                    onNextListener = { goToNextTopic(this@TopicDetailActivity, it) }
                                }
                            }
                            9 ->{  //连连看
                                fragment = MatchTopicFragment()
                                fragment.arguments = Bundle().apply {
                                    putSerializable("arg_topic",smallTopicData)
                                    putSerializable("arg_index",index)
                                }
                                fragment.apply {
                                    onComplete = { handleFinish() }
                                    onNext = { goToNextTopic(this@TopicDetailActivity, it) }
                                }
                            }
                            14 ->{  //试听朗读
                                fragment = ListenReadTopicFragment()
                                fragment.arguments = Bundle().apply {
                                    putSerializable("arg_topic",smallTopicData)
                                    putSerializable("arg_index",index)
                                }
                                fragment.apply {
                                    onComplete = { handleFinish() }
                                    onLastTopic = { goToNextTopic(this@TopicDetailActivity, it) }
                                    // Each sub-question shown records its small topic id and data.
                                    onAnswerChanged = { id, lib ->
                                        if (lib != null) InitDataStep6Written(this@TopicDetailActivity).invoke(id, lib)
                                    }
                                    // The speed button opens the speed setting.
                                    onSpeedSetting = InitDataStep6Speed(this@TopicDetailActivity)
                                }
                            }
                            16 ->{  //解析
                                fragment = AnalysisFragment()
                                fragment.arguments = Bundle().apply {
                                    putSerializable("arg_topic",smallTopicData)
                                    putSerializable("arg_index",index)
                                }
                                fragment.apply {
                                    onFinish = { handleFinish() }
                                    onIndexSelected = { goToNextTopic(this@TopicDetailActivity, it) }
                                }
                            }
                            else -> {
                                // 其他题型按选择题展示
                               fragment = ChoiceTopicFragment.newInstance(index, smallTopicData)
                            }
                        }
                        list.add(fragment)
                    }

                }.also {
                    topicAdapter = FragmentListAdapter(supportFragmentManager, lifecycle, it)
                }
                getBinding().pager.apply {
                    // Swiping is off, so only goToNextTopic and the restore below change the page.
                    isUserInputEnabled = false
                    adapter = topicAdapter
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    // Keeping every page offscreen holds all fragments alive, so answers kept
                    // inside a page survive moving forward.
                    offscreenPageLimit = topicPageList.size
                    // Posting defers the jump until the adapter has attached; resuming at index 3
                    // opens the fourth page directly.
                    if (TopicSession.currentIndex > 0) {
                        post { currentItem = TopicSession.currentIndex }
                    }

                }

            }else{
                // An empty or null topic list closes the screen before any page is built.
                finish()
            }

        }

    }

    override fun initListener() {
        // Every listener below expects the player or the speech engine to exist already, which
        // needs RECORD_AUDIO to have been granted.
        StickyEventBus.getStickyLiveData<TitleType>("engine_start").observe(this) {
            RecordResultAction(this)(it)
        }

        StickyEventBus.getStickyLiveData<Int>("engine_stop").observe(this) {
            viewModel.singEngine?.stop()
        }

        // Any current playback is stopped and cleared first; a title without an audio URL is
        // passed on as an empty URI.
        StickyEventBus.getStickyLiveData<TitleType>("play_original").observe(this) { title ->
            stopPlayback()
            player.setMediaItem(MediaItem.fromUri(title.audioUrl ?: ""))
            player.prepare()
            player.play()
        }

        // Plays the recording stored for the page currently shown, keyed by
        // TopicSession.currentIndex.
        StickyEventBus.getStickyLiveData<TitleType>("play_mine").observe(this) {
            playMyRecord()
        }

        StickyEventBus.getStickyLiveData<Int>("play_stop").observe(this) {
            stopPlayback()
        }

        // A page's back button asks to leave through the same confirmation as the back key.
        viewModel.alertDialogEvent.observe(this) { handleFinish() }

    }

     override fun initView() {
         // Guards against an empty session separately from initData, showing a toast before
         // finishing.
         if(!TopicSession.smallTopicList.isNullOrEmpty()){
             intent.getLongExtra("last",0)
             bigTopicId = intent.getLongExtra("bigTopicId",0)
             bigTopicVersion = intent.getIntExtra("bigTopicVersion",0)
             viewModel.apply {
                 // Marks when answering began, counted from this screen's creation.
                 startTime = System.currentTimeMillis()
                 Log.e("TopicDetailActivity",startTime.toString())
             }

         }else{
            // Shows a load-failure toast before closing.
            showToast("数据加载失败")
            finish()
         }
    }


    private val resultCode = 1002

    override fun onBackPressed() {
        // With at least one saved answer, the back key goes through the exit confirmation instead
        // of closing directly.
        TopicSession.answerRecord?.answerJson?.let {
            if(it.isNotEmpty()){
                handleFinish()
                return
            }
        }
        super.onBackPressed()
    }
    /**
     * 处理答题完成并退出时的界面逻辑。
     */
    fun handleFinish() {
        // A null record and an empty answer list are handled the same: the result is set and the
        // screen closes without asking.
        if (TopicSession.answerRecord?.answerJson.isNullOrEmpty()) {
            setResult(resultCode)
            finish()
        } else {
            // 构建提示语
            val messageBuilder = StringBuilder()
            messageBuilder.append("已完成")
                .append(viewModel.percentSuffix)
                .append("，退出会保存进度。\n要退出吗？")

            // 创建并显示确认对话框
            ConfirmDialog(
                context = this,
                title = "退出答题",
                subTitle = messageBuilder.toString(),
                cancelText = "取消",
                confirmText = "确定",
                onConfirm = {
                    dispatchIntent(UpsertAnswerRecord.instance)
                    setResult(resultCode)
                    finish()
                }
            ).show()
        }
    }


    /**
     * Called by a page when it is done. Given 5 topics, index 4 finishes the session while index 2
     * moves the pager to page 3.
     */
    fun goToNextTopic(activity: TopicDetailActivity, index: Int) {
        // Throws if the session list has been cleared, because the value is asserted non-null.
        val topicList = TopicSession.smallTopicList!!
        if (index == topicList.size - 1) {
            with(activity){
                // Listen-read pages keep answers in answerMap rather than in the record, so they
                // are gathered into the record before the upsert.
                if(topicList[index].type == 14){
                    saveAnswer(index)
                }
                dispatchIntent(UpsertAnswerRecord.instance)
                // Opens the answer card with the same topic id and version this screen received,
                // then closes this screen.
                val intent = Intent(this, AnswerCardActivity::class.java)
                intent.putExtra("bigTopicVersion", bigTopicVersion)
                intent.putExtra("bigTopicId", bigTopicId)
                startActivity(intent)
                setResult(resultCode)
                finish()
            }
            return
        }

        // Returns without moving for any index whose next position falls outside the list, such as
        // a negative index below -1.
        if (index + 1 !in 0 until topicList.size) return

        with(activity){
            if(topicList[index].type == 14){
                saveAnswer(index)
            }
            // The page change is posted so it runs after the current page's callback has returned.
            getBinding().pager.post {
                getBinding().pager.currentItem = index + 1
            }
        }
    }

    /**
     * 保存指定小题的作答
     */
    private  fun saveAnswer(index:Int){
        // Like goToNextTopic, this assumes the session list is still present and that index is
        // within it.
        val smallTopic = TopicSession.smallTopicList!![index]
        val smallTopicAnswer = mutableListOf<TopicSmallLibBean>()
        Log.e(
            "initReadingAnswer",
            "保存的小问答案$index - ${Gson().toJson(answerMap)}"
        )
        // Collects every stored answer whose key begins with this topic's id text, in the order
        // the hash map yields them.
        answerMap.entries.forEach {
            if (it.key.startsWith(smallTopic.id.toString())){
                it.value.also { topicSmallLibBean ->
                    smallTopicAnswer.add(topicSmallLibBean)
                }
            }
        }
        // The record's total is refreshed from the session count before each save.
        TopicSession.answerRecord?.totalNum = TopicSession.libNum
        val answerJson  = AnswerJsonBean(
            smallId = smallTopicId,
            sort = smallTopic.seq,
            topicSmallLibs = smallTopicAnswer
        )
        // With no answers recorded yet, a new record is dispatched that holds this answer.
        // Otherwise the answer is appended to the existing list in place. In both cases
        // UpsertAnswerRecord is dispatched afterwards.
        if((TopicSession.answerRecord?.answerJson.isNullOrEmpty())){
            val intent = UserAnswerRecord(
                index,
                smallTopicId,
                14,
                TopicSession.answerRecord?.answerVersion?:0,
                mutableListOf(
                    answerJson
                ),
                TopicSession.libNum
            )
            viewModel.sendUiIntent(intent)
        }else{
            // Appends to the list that TopicSession holds; nothing is copied, so the shared record
            // changes directly.
            TopicSession.answerRecord?.answerJson?.add(answerJson)
        }
        Log.e(
            "initReadingAnswer",
            "保存小题答案 - 待提交 - ${Gson().toJson(TopicSession.answerRecord?.answerJson)}"
        )
        viewModel.sendUiIntent(
            UpsertAnswerRecord.instance
        )
    }


    /**
     * Keeps a listen-read result as the answer of the sub-question on screen, with its recording,
     * and marks that sub-question as the one the result belongs to.
     */
    fun keepListenReadResult(result: EvaluationResult) {
        // Does nothing while no sub-question data has been set.
        val lib = writtenLibData ?: return
        // The local file name is the evaluation's request id with .wav appended; playMyRecord
        // looks for it under filesDir/record.
        localRecordPaths[TopicSession.currentIndex.toString()] = "${result.request_id}.wav"
        // Both recording maps are keyed by the page index as text, so a new result on the same
        // page replaces the older recording.
        cloudRecordPaths[TopicSession.currentIndex.toString()] = result.audioUrl
        val overall = result.result.overall
        // The overall score is stored both on the answer and inside its score bean, alongside the
        // serialized detail list and the sub-question's text and translation.
        answerMap["${smallTopicId}_${lib.id}"] = TopicSmallLibBean(smallTopicId, lib.seq, lib.id, "", overall, SingScoreBean(
            Gson().toJson(result.result.details), overall, result.audioUrl, result.request_id, lib.titleType?.text ?: "", lib.titleType?.translate))
        // Stores the sub-question id in this view-model field.
        viewModel.lastSavedTime = lib.id
    }

    var mediaCache: CacheDataSource.Factory? = null


    /**
     * Built by the permission-granted action and released in onStop; reading it before it is built
     * throws.
     */
    lateinit var player: ExoPlayer

    /**
     * Maps a page index, as text, to the file name of the user's recording.
     */
    private val localRecordPaths = hashMapOf<String, String>()

    /**
     * Maps a page index, as text, to the uploaded recording's URL.
     */
    private val cloudRecordPaths = hashMapOf<String, String>()

    /**
     * Leaving out the callback keeps the shared emptyCallback default, which the check inside
     * compares against by reference.
     */
    fun playMyRecord(function:()->Unit = emptyCallback) {

        val index = TopicSession.currentIndex.toString()

        val local = localRecordPaths[index]
        val cloud = cloudRecordPaths[index]

        Log.e("longTest--","当前本地：$local == 当前云：${cloud}")
        localRecordPaths.let {map->
            if(map.containsKey(index)){
                stopPlayback()
                // The cloud URL is the default source and is asserted to exist; a local file, when
                // it is on disk, takes its place.
                var path = cloudRecordPaths[index]!!
                map[index]?.let {
                    val filePath = File(filesDir,"/record/$it")
                    if(filePath.exists()){
                        path = filePath.absolutePath
                    }
                }

                // Builds a progressive source from the chosen path, a plain data source with
                // default extractors.
                val mediaItem = MediaItem.fromUri(path)
                val factory: MediaSource.Factory = ProgressiveMediaSource.Factory(
                    DefaultDataSource.Factory(this),
                    DefaultExtractorsFactory()
                )
                val mediaSource: MediaSource =factory.createMediaSource(mediaItem)
                player.apply {
                    setMediaSource(mediaSource)
                    // Playback uses the speed held in the view model, so a speed setting also
                    // applies to the user's recording.
                    setPlaybackSpeed(viewModel.playSpeed)
                    prepare()
                    play()
                    // 只有传入了回调时才监听播放结束
                    if (function != emptyCallback) {
                        // A listener is added to the player on each call that supplies a callback.
                        addListener(TopicDetailPlayerCompleteListener(this@TopicDetailActivity, function))
                    }
                }
            }
        }
    }

    /**
     * Clearing items as well as stopping leaves the player empty, so the next caller must set a
     * new item before preparing.
     */
    fun stopPlayback(){
        player.stop()
        player.clearMediaItems()
    }

    fun requestRecordPermission() {
        // The player is built only when RECORD_AUDIO is granted. Every later use of the lateinit
        // player assumes this branch has run.
        // Granted: ActivityActionRunnable(2) builds the media cache, the player and the engine.
        PermissionHelper.requestPermission(
            permissionHelper, Manifest.permission.RECORD_AUDIO,
            ActivityActionRunnable(this, 2), PermissionRequestConsumer(this, 3), ListLoggingConsumer(5)
        )
    }

    override fun onStart() {
        super.onStart()
        // Without the permission, the dialog's button labelled as the next step is wired to
        // onCancel and requests it, while the button labelled cancel closes the screen.
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
            ConfirmDialog(
                context = this,
                title = "录音权限",
                subTitle = "为了正常使用跟读评测、背诵功能，请您开启录音权限",
                cancelText = "下一步",
                confirmText = "取消",
                onCancel = {
                    requestRecordPermission()
                },
                onConfirm = {
                    finish()
                }).show()

        }else{
            // When already granted, this still goes through the helper, so the granted action runs
            // and the player is rebuilt after each onStop release.
            requestRecordPermission()
        }


    }
    override fun onStop() {
        // The engine is cancelled before the player is released; the initialization check covers a
        // stop that arrives before permission was granted.
        viewModel.singEngine?.cancel()
        if (::player.isInitialized) player.release()
        super.onStop()
    }

    override fun onDestroy() {
        // Clears the shared speech queues so the next screen does not inherit requests from this
        // one.
        SpeechGlobalState.pendingRequests = null
        SpeechGlobalState.playQueue = null
        super.onDestroy()
    }

    override fun render(state: ViewState) {


        when(state){
            is UpsertAnswerState ->{
                // Only type -1 is acted on, and it only sets the result code; every other state
                // type is ignored.
                when(state.type){
                    -1 ->{
                        setResult(resultCode)
                    }
                }
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}

/**
 * Shared default callback; playMyRecord compares against this object to decide whether to listen
 * for playback end.
 */
private val emptyCallback: () -> Unit = {}
