/*
 * Callback interface for recording and evaluation events. It redeclares these ResultListener
 * callbacks without bodies, so any class that implements it must provide every one of them.
 */
package com.mirilor.android.cn.domain.impl

import com.constraint.ResultBody
import com.xs.impl.ResultListener
import org.json.JSONObject

/**
 * @Description 录音评测回调
 */
interface SingListener : ResultListener {
    override fun onUpdateVolume(volume: Int)

    override fun onReady()

    override fun onBegin()

    override fun onEnd(resultBody: ResultBody?)

    override fun onRecordStop()

    override fun onRecordingBuffer(buffer: ByteArray?, length: Int)

    override fun onFrontVadTimeOut()

    override fun onBackVadTimeOut()

    override fun onRecordLengthOut()

    override fun onResult(result: JSONObject?)

    override fun onPlayCompeleted()

}
