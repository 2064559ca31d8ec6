/*
 * Application entry point: on start it stores itself in a static field, starts Koin with the app
 * modules, then installs a global handler for uncaught exceptions.
 */
package com.mirilor.android.cn

import android.app.Application
import com.mirilor.android.cn.di.AppModules
import com.mirilor.android.cn.utils.CrashLogHandler
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class BxjApp : Application() {
    companion object {
        /**
         * Reading this before onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BxjApp
    }

    override fun onCreate() {
        super.onCreate()

        instance = this

        // 初始化 Koin
        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@BxjApp)
            modules(AppModules.modules)
        }

        //设置全局的异常类为自定义的CrashLogHandler
        Thread.setDefaultUncaughtExceptionHandler(CrashLogHandler(this))
    }
}
