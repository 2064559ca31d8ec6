/*
 * Runs one small topic's read-along (type 0) or recitation (any other type) evaluation screen.
 * initView picks the topic from the shared TopicSession list, builds the matching sentence adapter
 * and restores earlier scores from the saved answer record. Sentence clips, encouragement sounds
 * and the user's own recordings all play through one ExoPlayer that exists from onStart to onStop,
 * and most play paths call stopPlayer first. startEvaluation hands the sentence text to the view
 * model's engine. showResult shows the encouragement image, stores scores and recording paths
 * through saveResult, and refreshes the adapter row at currentIndex. The paused flag, set in
 * onPause and cleared in onResume, keeps evaluation from starting while the screen is in the
 * background.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.base.setDebouncedClick
import app.databinding.RecitationBaseBinding
import app.intent.RecitationAnswerRecord
import com.google.gson.Gson
import com.mirilor.android.cn.domain.model.AnswerJsonBean
import com.mirilor.android.cn.domain.model.EvaluationResult
import com.mirilor.android.cn.domain.model.SingScoreBean
import com.mirilor.android.cn.domain.model.SmallTopicData
import com.mirilor.android.cn.domain.model.TitleType
import com.mirilor.android.cn.domain.model.TopicSmallLibBean
import com.mirilor.android.cn.domain.model.WrittenLibData
import com.mirilor.android.cn.domain.ui.adapter.ReadingTopicAdapter
import com.mirilor.android.cn.domain.ui.adapter.RecitationTopicAdapter
import com.mirilor.android.cn.domain.vm.ReadingRecitationViewModel
import kotlin.reflect.TopicSession
import com.mirilor.android.cn.utils.StringUtils
import com.mirilor.ext.permission.PermissionHelper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 跟读评测 & 背诵评测
 */
class ReadingRecitationActivity : BaseMviActivity<RecitationBaseBinding>() {
    /**
     * Resolved lazily through Koin; supplies the engine, the play speed and the
     * initialized/engineReady flags this screen reads and writes.
     */
    override val viewModel: ReadingRecitationViewModel by viewModel()

    // ExoPlayer 本地缓存
    private var mediaCache: CacheDataSource.Factory? = null
    lateinit var player: ExoPlayer

    /**
     * Adapter position of the sentence being worked on; showResult writes its result into the
     * adapter maps under this position and redraws that row, and saveResult passes it on in the
     * answer record.
     */
    @JvmField var currentIndex = 0
    /**
     * The selected sentence. While it is null, playOriginal and saveResult return at once, and
     * playMyRecord looks up the key "null_<type>", finds nothing and returns.
     */
    var currentLib: WrittenLibData? = null
    @JvmField var startTime = 0L
    /**
     * Read from the intent; 0 means the extra is missing, and initView then closes the screen.
     */
    private var smallTopicId = 0L
    private var bigTopicVersion = 0
    /**
     * 0 selects read-along and every other value recitation; initView reads it from the intent,
     * where -1 means the extra is absent.
     */
    var type = 0

    private lateinit var topic: SmallTopicData

    // 跟读题列表
    private lateinit var readingTopicAdapter: ReadingTopicAdapter
    // 背诵题列表
    private lateinit var recitationTopicAdapter: RecitationTopicAdapter

    @JvmField var evaluationResult: EvaluationResult? = null

    var paused = false

    @JvmField var hasEnded = false

    // 子题号 -> 录音本地路径，跟读
    val readingLocalPaths = HashMap<String, String>()
    // 子题号 -> 录音云端路径，跟读
    private val readingCloudPaths = HashMap<String, String>()

    // 子题号 -> 录音本地路径，背诵
    private val recitationLocalPaths = HashMap<String, String>()
    // 子题号 -> 录音云端路径，背诵
    private val recitationCloudPaths = HashMap<String, String>()

    /**
     * Audio of the whole small topic; playOriginal copies it into any sentence TitleType whose own
     * audioUrl is null or empty, so that sentence's clip times then index into this file.
     */
    var originalAudioUrl = ""

    // 空的播放结束回调
    val noEnd: () -> Unit = {}

    // 存储每个句子的评测分数和评分明细
    // 题目id -> 跟读评测分数 | 背诵评测分数
    private val readingScores = HashMap<Long, SingScoreBean>()
    /**
     * Both score maps are keyed by sentence id and filled from history in initView and by
     * saveResult. The four path maps above are keyed "<sentence id>_<type>" instead, e.g. "12_0".
     */
    private val recitationScores = HashMap<Long, SingScoreBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_reading_recitation
    }

    override fun initView() {
        // Defaults of -1 and 0L mark missing extras; bigTopicVersion falls back to 0.
        type = intent.getIntExtra(EXTRA_TYPE, -1)
        smallTopicId = intent.getLongExtra(EXTRA_SMALL_TOPIC_ID, 0L)
        bigTopicVersion = intent.getIntExtra(EXTRA_BIG_TOPIC_VERSION, 0)

        if (type == -1 || smallTopicId == 0L) {
            showToast("题目加载失败")
            finish()
        }

        // Copies the session's sentence count into the answer record's total; nothing happens when
        // no record exists.
        kotlin.reflect.TopicSession.answerRecord?.totalNum = kotlin.reflect.TopicSession.libNum

        // 根据smallTopicId查找对应的topic
        val topicList = kotlin.reflect.TopicSession.smallTopicList
        if (topicList != null) {
            // The first small topic with a matching id wins; no match closes the screen with the
            // same toast as a missing list.
            val data = topicList.find { it.id == smallTopicId }
            if (data != null) {
                topic = data

                originalAudioUrl = data.audioUrl ?: ""

                if (type == 0) {
                    // 跟读评测，加载所有题目
                    binding.tvQuestionContent.text = topic.titleRequirements
                    val lib = topic.writtenLibList
                    lib?.let {
                        // The adapter receives the readingScores map itself, so scores restored
                        // further down or written by saveResult are already in the map it holds.
                        readingTopicAdapter = ReadingTopicAdapter(
                            this,
                            viewModel,
                            it,
                            readingScores,
                            ReadingItemSelectedAction(this)
                        )
                        binding.rvReadingQuestion.run {
                            layoutManager = LinearLayoutManager(this@ReadingRecitationActivity)
                            adapter = readingTopicAdapter
                        }
                    }
                } else {
                    // 背诵评测，只加载需要背诵的句子

                    val recitationTopics = topic.writtenLibList?.filter {
                        // Only sentences whose titleType has isRecite true are kept; a sentence
                        // with a null titleType is dropped.
                        it.titleType?.isRecite == true
                    }
                    binding.tvTitle.text = "背诵"
                    binding.tvQuestionContent.text = "背诵下列句子"

                    // 背诵评测不显示底部栏
                    binding.layoutBottom.visibility = View.INVISIBLE

                    // With no recitation sentence, no adapter is created and the list stays empty.
                    if (recitationTopics != null && recitationTopics.isNotEmpty()) {
                        val written = recitationTopics.getOrNull(0)

                        // The first recitation sentence is marked selected before the list is
                        // copied into the adapter, so one row starts active.
                        written?.selected = true
                        recitationTopicAdapter = RecitationTopicAdapter(
                            this,
                            viewModel,
                            ArrayList(recitationTopics),
                            RecitationItemSelectedAction(this),
                            RecitationStartScoringAction(this),
                            RecitationStopScoringAction(this)
                        )

                        binding.rvReadingQuestion.run {
                            layoutManager = LinearLayoutManager(this@ReadingRecitationActivity)
                            adapter = recitationTopicAdapter
                        }
                    }
                }
            } else {
                showToast("题目加载失败")
                finish()
            }
        } else {
            showToast("题目加载失败")
            finish()
        }

        val answerJson = kotlin.reflect.TopicSession.answerRecord?.answerJson
        // Returns when there is no record or no saved answer. Otherwise, only the first saved
        // answer whose smallId matches this small topic is used: each saved sentence fills
        // readingScores and/or recitationScores under its smallLibId, so saveResult keeps those
        // scores when it rebuilds the answer.
        if (answerJson == null || answerJson.isEmpty()) {
            return
        }
        // 查找历史评测
        answerJson.firstOrNull { smallTopicId == it.smallId }
            ?.let {
                // 处理历史评测数据
                it.topicSmallLibs?.forEach { slr ->
                    // 恢复跟读评测数据
                    slr.reads?.let { score ->
                        readingScores[slr.smallLibId] = score
                        Log.d("ReadingRecitationActivity", "历史听读: 小问id = ${slr.smallLibId}")
                    }
                    // 恢复背诵评测数据
                    slr.recitation?.let { score ->
                        recitationScores[slr.smallLibId] = score
                        Log.d("ReadingRecitationActivity", "历史背诵: 小问id = ${slr.smallLibId}")
                    }
                }
            }
    }

    override fun initData() {}

    override fun initListener() {
        binding.tvBack.setOnClickListener(ReadingActivityClickListener(this, 0))
        setDebouncedClick(binding.tvSpeedSetting) {
            // Any current playback stops before the menu opens, so a speed change is never applied
            // to a clip already playing.
            stopPlayer()

            // Both read-along and recitation play at the stored speed, which every play reads.
            SpeedSettingPop(this) { speed ->
                viewModel.playSpeed = speed
            }.apply {
                showAsDropDown(binding.tvSpeedSetting, 0, 0, Gravity.CENTER)
            }
        }
        binding.layoutUsageGuide.setOnClickListener(ReadingActivityClickListener(this, 1))
        setDebouncedClick(binding.layoutPlayOriginal) {
            playOriginal()
        }
        setDebouncedClick(binding.layoutPlayMine) {
            // Passing noEnd means no completion listener is registered for this tap.
            playMyRecord(noEnd)
        }
    }

    /**
     * A new player is built on every start because onStop releases the previous one. player is
     * usable only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        // Requested on every onStart, so coming back to the screen re-checks the recording
        // permission.
        PermissionHelper.requestPermission(
            permissionHelper,
            "android.permission.RECORD_AUDIO",
            ReadingRecitationRunnable(this, 0),
            PermissionRequestConsumer(this, 1),
            ListLoggingConsumer(3),
        )

        // 初始化MediaCache
        if (kotlin.reflect.AppState.mediaCache == null) {
            // The SimpleCache lives in AppState and is created once per process, because ExoPlayer
            // allows only one SimpleCache per directory. NoOpCacheEvictor means cached media is
            // never evicted.
            val cacheFile = File(cacheDir, "media_cache")
            kotlin.reflect.AppState.mediaCache = SimpleCache(
                cacheFile, NoOpCacheEvictor(), StandaloneDatabaseProvider(applicationContext)
            )
        }
        val cache = kotlin.reflect.AppState.mediaCache!!
        // A fresh factory per start wraps the shared cache. FLAG_IGNORE_CACHE_ON_ERROR makes reads
        // fall back to the upstream source when the cache fails. playTitleType dereferences this
        // factory, so onStart must have run first.
        mediaCache = CacheDataSource.Factory().apply {
            setCache(cache)
            setUpstreamDataSourceFactory(DefaultDataSourceFactory(this@ReadingRecitationActivity))
            setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }

        player = ExoPlayer.Builder(this).build().apply {
            // 播放状态监听
            addListener(MediaItemLogListener())
        }
    }

    // 点击时的放大动画
    fun pulseView(view: View) {
        // Scales the view from 1.0 to 1.2 on both axes together over 150 ms;
        // ScaleAnimatorListener(1, view) receives the set's callbacks.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 150
        animatorSet.start()
        animatorSet.addListener(ScaleAnimatorListener(1, view))
    }

    fun playOriginal() {
        // Nothing plays when no sentence is selected or its titleType is null.
        currentLib?.let {
            it.titleType?.let { titleType ->
                // 更新语料 url
                if (titleType.audioUrl.isNullOrEmpty()) {
                    // The fallback is written into the TitleType itself, so later plays of this
                    // sentence use the whole-topic audio without this check.
                    titleType.audioUrl = originalAudioUrl
                }

                playTitleType(titleType, noEnd)
            }
        }
    }

    /**
     * 播放标题类型对应的音频片段
     */
    private fun playTitleType(
        titleType: TitleType,
        end: () -> Unit // 播放结束
    ) {
        stopPlayer() // 停止

        val media = MediaItem.Builder().setUri(titleType.audioUrl).build()
        // 片段起止时间，秒转为微秒
        val startUs = (titleType.sectionBeginTime * 1000).toLong() * 1000
        val endUs = (titleType.sectionEndTime * 1000).toLong() * 1000
        val mediaSource =
            ProgressiveMediaSource.Factory(mediaCache!!).createMediaSource(media)
        // Only the span from startUs to endUs plays, so one topic-wide file can serve every
        // sentence.
        val clippedSource = ClippingMediaSource(mediaSource, startUs, endUs)

        player.apply {
            setMediaSource(clippedSource, false)
            setPlaybackSpeed(viewModel.playSpeed) // 设置倍速
            prepare()
            play()
        }

        // This is an identity check. Only the noEnd instance skips the end listener; any other
        // lambda, even an empty one, gets a ReadingPlaybackEndListener registered.
        if (end === noEnd) return

        player.addListener(ReadingPlaybackEndListener(this, end))
    }

    // 播放激励音效，根据分数区间选择不同音效
    fun playIncentiveSound(
        score: Double,
        end: () -> Unit
    ) {
        // Bands are half-open on the raw Double: 39.9 picks the 40 sound, 40 through 69.99 the
        // 40-70 sound, and 85 the top sound.
        val resId = when {
            score < 40 -> R.raw.sound_incentive_40       // 低分 0-40
            score < 70 -> R.raw.sound_incentive_40_70    // 中分 40-70
            score < 85 -> R.raw.sound_incentive_70_85    // 较高 70-85
            else -> R.raw.sound_incentive_85             // 高分 85-100
        }

        // A bundled raw resource, so it is read through a plain DefaultDataSourceFactory without
        // the cache; unlike the other play paths, stopPlayer is not called first.
        val uri = RawResourceDataSource.buildRawResourceUri(resId)

        val dataSourceFactory = DefaultDataSourceFactory(this)

        val media = MediaItem.fromUri(uri)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(media)

        player.apply {
            setMediaSource(mediaSource)
            setPlaybackSpeed(viewModel.playSpeed)
            prepare()
            play()
        }

        // Same identity rule as in playTitleType; the listener registered here is
        // RecitationPlaybackEndListener.
        if (end === noEnd) return

        player.addListener(RecitationPlaybackEndListener(this, end))
    }

    fun playMyRecord(end: () -> Unit) {
        // 根据type获取当前录音，0代表跟读评测，其他代表背诵评测
        if (type == 0) {
            // 跟读评测
            Log.e(
                "ReadingRecitationActivity",
                "跟读当前本地：${readingLocalPaths[currentLib?.id.toString() + "_" + this.type]} == 当前云：${readingCloudPaths[currentLib?.id.toString() + "_" + this.type]}"
            )
            // No local entry for "<sentence id>_<type>" means nothing was recorded for this
            // sentence in this screen, so the method returns and any current playback keeps
            // running.
            if (!readingLocalPaths.containsKey(currentLib?.id.toString() + "_" + this.type)) return

            stopPlayer()

            // 默认为云端
            var path = readingCloudPaths[currentLib?.id.toString() + "_" + this.type]!!
            // 本地资源优先
            readingLocalPaths[currentLib?.id.toString() + "_" + this.type]?.let {
                // Local names are resolved under filesDir/record; when the file exists, it
                // replaces the cloud URL, e.g. "<request_id>.wav" becomes
                // <filesDir>/record/<request_id>.wav.
                val file = File(filesDir, "/record/$it")
                if (file.exists()) {
                    path = file.absolutePath
                }
            }

            val media = MediaItem.fromUri(path)
            val mediaSource =
                ProgressiveMediaSource.Factory(DefaultDataSourceFactory(this))
                    .createMediaSource(media)

            player.apply {
                setMediaSource(mediaSource)
                setPlaybackSpeed(viewModel.playSpeed) // 设置倍速
                prepare()
                play()
            }

            // In read-along mode, a paused screen also skips the end listener, besides noEnd.
            if (end === noEnd || paused) return

            player.addListener(ReadingPlaybackEndListener(this, end))
        } else {
            // 背诵评测
            Log.e(
                "ReadingRecitationActivity",
                "背诵 当前本地：${recitationLocalPaths[currentLib?.id.toString() + "_" + this.type]} == 当前云：${recitationCloudPaths[currentLib?.id.toString() + "_" + this.type]}"
            )
            // Same lookup as read-along but on the recitation maps; here the end listener is
            // ReadingRecitationPlaybackEndListener and paused is not checked.
            if (!recitationLocalPaths.containsKey(currentLib?.id.toString() + "_" + this.type)) return

            stopPlayer()

            // 默认为云端
            var path = recitationCloudPaths[currentLib?.id.toString() + "_" + this.type]!!
            // 对应文件已在本地时优先使用本地文件
            recitationLocalPaths[currentLib?.id.toString() + "_" + this.type]?.let {
                val file = File(filesDir, "/record/$it")
                if (file.exists()) {
                    path = file.absolutePath
                }
            }

            val media = MediaItem.fromUri(path)
            val mediaSource =
                ProgressiveMediaSource.Factory(DefaultDataSourceFactory(this))
                    .createMediaSource(media)

            player.apply {
                setMediaSource(mediaSource)
                setPlaybackSpeed(viewModel.playSpeed) // 设置倍速
                prepare()
                play()
            }

            if (end === noEnd) return

            player.addListener(ReadingRecitationPlaybackEndListener(this, end))
        }
    }

    // 显示评测结果
    fun showResult(originalText: String?, evaluationResult: EvaluationResult) {
        // 根据得分显示激励效果
        val score = evaluationResult.result.overall.toInt()

        // 选择对应的激励图片资源
        val imageResId = when {
            // The score was truncated toward zero with toInt, so 84.9 becomes 84 and shows the mid
            // image, while playIncentiveSound compares the Double itself.
            score < 40 -> R.mipmap.img_test_result_none
            score < 70 -> R.mipmap.img_test_result_low
            score < 85 -> R.mipmap.img_test_result_mid
            else -> R.mipmap.img_test_result_high
        }

        // 显示激励图片
        binding.imgIncentive.apply {
            setImageResource(imageResId)
            visibility = View.VISIBLE

            // 简单的弹出动画效果
            alpha = 0f
            scaleX = 0.8f
            scaleY = 0.8f
            animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .start()

            // 2秒后隐藏
            postDelayed({
                // Fades out over 300 ms and only then hides the view; INVISIBLE keeps its layout
                // space.
                ObjectAnimator.ofFloat(this@apply, View.ALPHA, 1f, 0f).apply {
                    duration = 300
                    doOnEnd {
                        visibility = View.INVISIBLE
                    }
                    start()
                }
            }, 2000)
        }

        // Saved before the adapter update, so the score maps and record are current when the row
        // redraws.
        saveResult(evaluationResult)
        // 判断当前显示的是跟读还是背诵界面
        if (type == 0) {
            // for 跟读

            // 更新完成统计
            binding.tvCompleteCount.text =
                "${readingCloudPaths.size}/${topic.writtenLibList?.size}"

            // The count above is the number of read-along cloud paths saved on this screen over
            // the sentence total, e.g. 3 of 10 gives "3/10"; scores restored from history do not
            // add to it.
            val details = evaluationResult.result.details // 每个词汇的分数信息

            val adapter = readingTopicAdapter
            // 更新适配器中对应小问题的分数
            // wordPairs is keyed by adapter position, not by sentence id.
            adapter.wordPairs[currentIndex] = Pair(originalText, details)
            // Only the row at currentIndex redraws.
            adapter.notifyItemChanged(currentIndex)
        } else {
            // for 背诵

            val details = evaluationResult.result.details // 每个词汇的分数信息
            val overall = evaluationResult.result.overall // 总分

            val adapter = recitationTopicAdapter
            // 更新适配器中对应小问题的分数
            adapter.recordedScores[currentIndex] = Triple(originalText, Gson().toJson(details), overall)
            // Recitation rows get the text, the details serialized to JSON and the overall score,
            // stored by adapter position like the read-along pairs.
            adapter.notifyItemChanged(currentIndex)
        }
    }

    /**
     * Keeps the sentence's score and saves this small topic's answers into the big-topic record;
     * the list screen reloads on RESULT_OK.
     */
    private fun saveResult(evaluationResult: EvaluationResult) {
        // Without a selected sentence, nothing is stored and no result is set.
        val lib = currentLib ?: return
        val score = SingScoreBean(
            Gson().toJson(evaluationResult.result.details), evaluationResult.result.overall,
            evaluationResult.audioUrl, evaluationResult.request_id, lib.titleType?.text ?: "", null
        )
        // A new result replaces any earlier score for this sentence in the current mode.
        if (type == 0) readingScores[lib.id] = score else recitationScores[lib.id] = score
        // The recording stays playable: the local file name and the URL the engine reported.
        (if (type == 0) readingLocalPaths else recitationLocalPaths)["${lib.id}_$type"] = "${evaluationResult.request_id}.wav"
        (if (type == 0) readingCloudPaths else recitationCloudPaths)["${lib.id}_$type"] = evaluationResult.audioUrl
        // The answer lists every sentence with any score, from this session or from restored
        // history. Its overall prefers the recitation score: reading 80 with recitation 60 gives
        // 60, and reading 80 alone gives 80.
        val libs = topic.writtenLibList.orEmpty()
            .filter { readingScores.containsKey(it.id) || recitationScores.containsKey(it.id) }
            .map {
                val best = recitationScores[it.id] ?: readingScores[it.id]
                TopicSmallLibBean(topic.id, it.seq, it.id, "", best?.overall ?: 0.0, readingScores[it.id], recitationScores[it.id])
            }
        val answer = AnswerJsonBean(topic.id, topic.seq, libs.toMutableList())
        // all() on an empty list is true, so a topic without sentences counts as read, and
        // reciteFinish is true when no sentence is marked for recitation.
        answer.readFinish = topic.writtenLibList.orEmpty().all { readingScores.containsKey(it.id) }
        answer.reciteFinish = topic.writtenLibList.orEmpty().filter { it.titleType?.isRecite == true }
            .all { recitationScores.containsKey(it.id) }
        // Every earlier answer for this small topic is dropped and the rebuilt one appended, so
        // the list sent holds exactly one answer for this smallId.
        val answers = TopicSession.answerRecord?.answerJson.orEmpty().filter { it.smallId != topic.id }.toMutableList()
        answers.add(answer)
        // The answer version falls back to 0 when the session has no record.
        dispatchIntent(
            RecitationAnswerRecord(type, currentIndex, topic.id, topic.type, TopicSession.answerRecord?.answerVersion ?: 0,
                ArrayList(answers), TopicSession.libNum)
        )
        setResult(Activity.RESULT_OK)
    }


    fun startEvaluation(type0: Int, text: String) {
        // The flag is set before the paused check, so it is true even when paused skips the evaluation.
        viewModel.initialized = true

        // Evaluation is not started between onPause and onResume.
        if (paused) return // 页面已暂停时不再评测

        stopPlayer()

        // The text returned by StringUtils.tagsHandle is what the engine receives as refText.
        val pureText = StringUtils.tagsHandle(text)
        try {
            val obj = JSONObject()
            obj.put("coreType", kotlin.reflect.AppState.coreType(type0))
            obj.put("refText", pureText)
            obj.put("rank", 100)
            obj.put("precision", 0.1)
            obj.put("typeThres", 4)

            // Build, set, then start: the engine starts only with the config built from obj.
            val startJson = viewModel.engine.buildStartJson("a227", obj)
            viewModel.engine.setStartCfg(startJson)
            viewModel.engine.start()
        } catch (e: Exception) {
            // Errors while building the start config or starting the engine are logged and shown,
            // and no evaluation runs.
            e.printStackTrace()
            // Reset so the flag set at the top does not stay true after a failed start.
            viewModel.initialized = false
            showToast("评测启动失败")
        }
    }

    fun stopPlayer() {
        // 停止播放
        player.stop()
        player.clearMediaItems()
    }

    override fun onPause() {
        // 页面暂停时停止评测和播放
        paused = true

        // Posted to the guide view's queue, so ReadingRecitationRunnable(this, 1) runs only after
        // onPause has returned.
        binding.layoutUsageGuide.post(ReadingRecitationRunnable(this, 1))

        viewModel.initialized = false

        // The engine is cancelled only when the view model reports it ready.
        if (viewModel.engineReady) {
            viewModel.engine.cancel()

            viewModel.engine.cancel()
        }

        // Playback stops here; the player is released in onStop and onStart builds a new one.
        stopPlayer()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Cleared after super.onResume, which lets startEvaluation run again.
        paused = false
    }

    override fun onStop() {
        player.release()
        super.onStop()
    }

    override fun render(state: ViewState) {}

    companion object {
        const val TYPE_READING = 0
        const val stableFlag = 0
        const val DEFAULT_DELAY_INT = 0
        const val EXTRA_TYPE = "type"           // 0：跟读评测，1：背诵评测
        const val EXTRA_SMALL_TOPIC_ID = "smallTopicId" // 小题id
        const val EXTRA_BIG_TOPIC_VERSION = "bigTopicVersion" // 大题版本号
    }
}
