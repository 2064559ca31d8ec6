/*
 * Records an uncaught exception as a text file in a crash_logs folder under the app's files
 * directory. It then passes the exception to whichever default handler was in place when this
 * object was constructed. Because the constructor reads the current default, the object has to be
 * built before it is installed as the new default. The file is written synchronously on the
 * crashing thread before the earlier handler runs.
 */
package com.mirilor.android.cn.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * 本地异常捕获器
 *
 * [context] 上下文用于请求访问 app-specific 的 filesDir 目录
 * 原理：
 * 继承并实现了 UncaughtExceptionHandler 接口, 对当前线程的异常进行捕获并最终交由之前的异常处理器处理
 * 在自定义的处理流程中:
 * 1、从 Context 中取出 App-specific 目录下的路径
 * 2、在其下 mkdirs 创建 crash_logs 目录
 * 3、创建文件名称：前缀 + 当前时间戳 + 后缀( .txt )
 * 4、拼接异常日志：
 *          当前线程名 + 当前时间 + 异常类名 + 异常信息 + Log.getStackTraceString
 * 5、创建文件输出流，一次性写入全部内容
 * 6、将异常交给构造时取得的原异常处理器( Thread.getDefaultUncaughtExceptionHandler() )处理
 *
 */
public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {

    public final @NonNull Context context;
    /**
     * Captured once in the constructor. When it is null, nothing runs after the log is written.
     */
    public final @Nullable Thread.UncaughtExceptionHandler previousHandler;

    public CrashLogHandler(@NonNull Context context) {
        this.context = context;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        // 先保存异常日志
        File logDir = new File(context.getFilesDir(), "crash_logs");
        if (!logDir.exists()) {
            logDir.mkdirs();
        }

        // The name comes from the millisecond clock, so two crashes in the same millisecond use
        // the same file, and FileOutputStream truncates the earlier log.
        File logFile = new File(logDir, "crash_" + System.currentTimeMillis() + ".txt");
        String info = "Thread: " + Thread.currentThread().getName() + "\n" +
                "Time: " + new Date() + "\n" +
                "Exception: " + throwable.getClass().getName() + "\n" +
                "Message: " + throwable.getMessage() + "\n" +
                "Stacktrace:\n" + Log.getStackTraceString(throwable);
        // If mkdirs fails, the FileOutputStream constructor throws FileNotFoundException, which is
        // an IOException and so is handled by the catch below.
        try{
            byte[] bytes = info.getBytes(StandardCharsets.UTF_8);
            FileOutputStream stream = new FileOutputStream(logFile);
            Throwable throwable1 = null;
            try {
                stream.write(bytes);
            } catch (Throwable t){
                throwable1 = t;
                throw t;
            } finally {
                // closeFinally closes the stream even when write throws, and the write failure
                // stays the exception that propagates.
                kotlin.io.CloseableKt.closeFinally(stream, throwable1);
            }
        } catch (IOException e) {
            // 写入失败时原样抛出，不再交给原异常处理器
            throw sneakyThrow(e);
        }
        // 交给原异常处理器继续处理
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the checked exception escapes unwrapped even though
        // uncaughtException declares none. The RuntimeException return type only lets callers
        // write throw in front of the call.
        throw (T) thrown;
    }
}
