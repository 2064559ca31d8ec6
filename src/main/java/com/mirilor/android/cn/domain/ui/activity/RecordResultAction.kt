/*
 * Starts a speech-scoring session for a title's text. It stops playback, strips tags from the
 * text, and builds a JSON request whose core type comes from the title's evaluating type. The
 * start config built from that request is handed to the view model's engine, which is then
 * started. A title with null text does nothing.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.util.Log

import com.mirilor.android.cn.domain.model.TitleType
import com.mirilor.android.cn.utils.StringUtils

import org.json.JSONObject

internal class RecordResultAction(private val activity: TopicDetailActivity) : (TitleType) -> Unit {
    override fun invoke(title: TitleType) {
        title.text?.let {
            Log.e("TopicDetailActivity", "====================================录音")
            val evaluatingType = title.evaluatingType
            val content = StringUtils.tagsHandle(it)
            activity.stopPlayback()
            val refText = StringUtils.tagsHandle(content)
            // Any exception thrown while building the request or starting the engine is printed
            // and swallowed, so scoring may stay unstarted.
            try {
                val request = JSONObject()
                request.put("coreType", kotlin.reflect.AppState.coreType(evaluatingType))
                request.put("refText", refText)
                request.put("rank", 100)
                request.put("precision", 0.1)
                request.put("typeThres", 4)
                // If the view model's engine is null, each engine call is skipped and no scoring
                // starts.
                val startCfg = activity.viewModel.singEngine?.buildStartJson("a227", request)
                activity.viewModel.singEngine?.setStartCfg(startCfg)
                activity.viewModel.singEngine?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
