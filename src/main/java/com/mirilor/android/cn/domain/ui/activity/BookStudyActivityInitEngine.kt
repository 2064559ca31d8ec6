/*
 * Creates a SingEngine instance for BookStudyActivity, applies its recording, audio, server,
 * logging and detection settings, and calls createEngine last so every setting is in place first.
 * Any exception is printed and swallowed, and because mEngine is assigned only after apply
 * returns, a failure leaves its earlier value unchanged.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.util.Log
import com.constraint.AudioTypeEnum
import com.constraint.CoreProvideTypeEnum
import com.xs.SingEngine
import java.io.File

internal fun BookStudyActivity.initEngine() {
    try {
        mEngine = SingEngine.newInstance(this).apply {
            setWavPath(File(filesDir, "record").absolutePath)  // 设置录音文件保存路径
            setListener(BookStudyResultListener(this@initEngine))   // 设置监听
            setAudioErrorCallback { code -> Log.e("initEngine", "--------$code") } // 录音出错时输出错误码
            setAudioType(AudioTypeEnum.WAV) // 设置音频类型为wav
            setServerType(CoreProvideTypeEnum.AUTO) // 自动选择内核服务器
            setLogLevel(4)   // 设置日志级别
            disableVolume() // 关闭音量大小检测
            setOpenVad(false, null) // 不开启vad端点检测
            setNewCfg(buildInitJson(
                "YOUR_APP_ID",   // 申请的appId
                "YOUR_SECRET_KEY"  // 申请的密钥
            ))
            createEngine()	// 初始化引擎
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
