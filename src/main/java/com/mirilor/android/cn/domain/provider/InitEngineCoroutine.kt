/*
 * Builds and configures a SingEngine for the manager's context, then hands it to the manager. All
 * setup, including createEngine, runs inside apply, so an exception at any step skips both the
 * assignment and onInit and leaves manager.engine as it was.
 */
package com.mirilor.android.cn.domain.provider

import android.util.Log
import com.constraint.AudioTypeEnum
import com.constraint.CoreProvideTypeEnum
import com.xs.SingEngine
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InitEngineCoroutine(
    private val manager: SingEngineManager
) {

    suspend fun run() {
        try {
            val engineInstance = SingEngine.newInstance(manager.context).apply {
                // 1. 设置文件路径
                val savePath = File(manager.context.filesDir, "record").absolutePath
                // Recordings go into a record subfolder of the app's private files directory.
                setWavPath(savePath)

                // 2. 设置回调
                setListener(SingResultListener(manager))
                setAudioErrorCallback { code ->
                    Log.e("SingEngineManager", "Audio Error: $code")
                }

                // 3. 设置基础属性
                setAudioType(AudioTypeEnum.WAV)
                setServerType(CoreProvideTypeEnum.AUTO)
                setLogLevel(4)

                // 4. 关闭 VAD
                disableVolume()
                setOpenVad(false, null)

                // 5. 认证配置
                val appId = "YOUR_APP_ID"
                val appKey = "YOUR_APP_KEY"

                // 6. 设置配置文件
                setNewCfg(buildInitJson(appId, appKey))

                // 7. 创建引擎
                createEngine(appId)
            }

            // The engine is stored before onInit runs, so onInit gets the same instance that
            // manager.engine now holds.
            manager.engine = engineInstance
            manager.onInit(manager.engine)
            Log.e("SingEngineManager", "初始化成功")

        } catch (e: Exception) {
            e.printStackTrace()
            // 切换到主线程，此处不做其他处理
            withContext(Dispatchers.Main) {
            }
        }
    }
}
