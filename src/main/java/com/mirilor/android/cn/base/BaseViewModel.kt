/*
 * Base for view models that take user intents through a rendezvous channel, hand them one at a
 * time to the subclass's handleUiIntent, and publish view states on a shared flow that the UI
 * collects. Network calls go through launchHttp, which runs the request on the IO dispatcher and
 * routes ApiResult success or failure to callbacks. It also turns thrown exceptions into short
 * messages and toasts, and can bracket the call with LoadingState(true) and LoadingState(false).
 * The injected Context is read only when such a toast is shown, and a lazily created default MMKV
 * instance is exposed for storage.
 */
package com.mirilor.android.cn.base

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirilor.android.cn.api.ApiResult
import com.tencent.mmkv.MMKV
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

typealias SuspendFun = suspend () -> Unit

abstract class BaseViewModel : ViewModel(), KoinComponent {
    // 引用项目初识化的MMKV
    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    fun mmkv(): MMKV = mmkv

    /**
     * The property getter already compiles to getMmkv on the JVM, so this function needs another
     * JVM name to avoid a signature clash; it returns the same lazy instance as mmkv() and
     * storage().
     */
    @JvmName("mmkvStore")
    fun getMmkv(): MMKV = mmkv

    fun storage(): MMKV = mmkv
    // 注入的Context
    private val contextLazy: Lazy<Context> = inject()

    //通道
    private val intentChannel = Channel<ViewIntent>()

    //用户意图数据流
    private val intentFlow = intentChannel.receiveAsFlow()
    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value,
     * and a state emitted while nothing collects uiState is dropped.
     */
    private val uiStateFlow = MutableSharedFlow<ViewStateBase>()

    //ui状态数据流
    val uiState = uiStateFlow.asSharedFlow()

    //初始化逻辑
    init {
        viewModelScope.launch {
            // Runs for the view model's lifetime; because the channel has no buffer, each pending
            // send waits here until the previous handleUiIntent call returns, which keeps intents
            // in send order.
            intentFlow.collect {
                handleUiIntent(it)
            }
        }
    }

    /**
     * 处理用户意图
     * @param intent ViewIntent
     */
    abstract fun handleUiIntent(intent: ViewIntent)

    /**
     * 协程执行逻辑
     * @param block SuspendFun 需要执行的逻辑
     */
    fun launchCoroutines(block: SuspendFun) {
        viewModelScope.launch {
            block()
        }
    }

    /**
     * 封装的 launchHttp 方法
     * @param showLoading Boolean 是否显示加载等待对话框
     * @param onRequest suspend () -> ApiResult<T> 请求方法接口
     * @param onSuccess (T?) -> Unit 请求成功回调
     * @param onError ((String) -> Unit)? 请求失败回调
     * @param onFinish (() -> Unit)? 请求完成回调
     */
    // 被 public final 修饰，该方法不允许重写
    fun <T> launchHttp(
        showLoading: Boolean = false,
        onRequest: suspend () -> ApiResult<T>,
        onSuccess: (T?) -> Unit,
        onError: ((String) -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ) {
        //定义业务处理的逻辑
        val execute: SuspendFun = {
            try {
                // 切换到 IO 线程
                val result = withContext(Dispatchers.IO) {
                    // 执行请求，返回 ApiResult<T>
                    onRequest()
                }
                // 在主线程处理结果
                when (result) {
                    // 成功
                    is ApiResult.Success -> {
                        onSuccess(result.data)
                    }
                    // 失败
                    is ApiResult.Failure -> {
                        val error = result.error
                        // An HTTP 401 passes the fixed text "errorMsg" to onError, while other
                        // failures are mapped by exception type, falling back to the message or a
                        // generic text; no toast is shown on this Failure path.
                        if (error is HttpException && error.code() == 401) {
                            onError?.invoke("errorMsg")
                        } else {
                            onError?.invoke(
                                when (error) {
                                    is ConnectException -> "网络连接失败"
                                    is SocketTimeoutException -> "连接超时"
                                    is UnknownHostException -> "无法连接到服务器"
                                    else -> error.message ?: "网络连接错误"
                                }
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Reached when onRequest or a callback throws, including on cancellation; for
                // example an UnknownHostException becomes 无法连接到服务器, and an exception with a null
                // message becomes 网络连接错误.
                val error = when (e) {
                    is ConnectException -> "网络连接失败"
                    is SocketTimeoutException -> "连接超时"
                    is UnknownHostException -> "无法连接到服务器"
                    else -> e.message ?: "网络连接错误"
                }
                // A blank message shows the generic 请求失败 toast, and a message exactly equal to
                // "Job was cancelled" shows none; onError receives the text in every case.
                if (error.isNotBlank()) {
                    // Job被取消时不显示Toast
                    if (error != "Job was cancelled") {
                        Toast.makeText(contextLazy.value, error, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(contextLazy.value, "请求失败", Toast.LENGTH_SHORT).show()
                }
                onError?.invoke(error)
            } finally {
                // Runs after success, failure or exception, and before LoadingState(false) is
                // requested when showLoading is set.
                onFinish?.invoke()
            }
        }

        //业务处理分为有加载进度和无加载进度
        if (showLoading) {
            viewModelScope.launch {
                // updateUiState launches its own coroutine and returns at once, so the request
                // starts without waiting for the loading state to be emitted.
                updateUiState {
                    LoadingState(true)
                }
                // try/finally makes sure LoadingState(false) is requested even when execute ends
                // abnormally or the coroutine is cancelled.
                try {
                    execute()
                } finally {
                    updateUiState {
                        LoadingState(false)
                    }
                }
            }
        } else {
            viewModelScope.launch {
                execute()
            }
        }
    }

    /**
     * Forwards every argument unchanged to launchHttp.
     */
    fun <T> launchHttpWithDefaults(
        showLoading: Boolean = false,
        onRequest: suspend () -> ApiResult<T>,
        onSuccess: (T?) -> Unit,
        onError: ((String) -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ) = launchHttp(showLoading, onRequest, onSuccess, onError, onFinish)

    /**
     * 发送Ui 意图
     * @param intent ViewIntent 意图
     */
    fun sendUiIntent(intent: ViewIntent) {
        // send suspends until the collector started in init receives the intent, so it runs in its
        // own coroutine and this call returns immediately.
        viewModelScope.launch {
            intentChannel.send(intent)
        }
    }

    /**
     * 发送Ui 状态
     * @param state ViewStateBase UiState
     */
    fun sendUiState(state: ViewStateBase) {
        viewModelScope.launch {
            // Emits the given object as is, unlike updateUiState, which builds the state with
            // builder inside the launched coroutine.
            uiStateFlow.emit(state)
        }
    }

    /**
     * 更新Ui 状态
     * @param builder () -> ViewStateBase
     */
    fun updateUiState(
        builder: () -> ViewStateBase
    ) {
        viewModelScope.launch {
            uiStateFlow.emit(builder())
        }
    }

    /**
     * 回调数据流
     * @param action suspend () -> Any 需要回调的数据
     * @param completeCallback (Any?) -> Unit 回调完成
     */
    fun withCallbackFlow(
        action: suspend () -> Any, completeCallback: (Any?) -> Unit
    ) {
        // action runs on the IO dispatcher and completeCallback back on the view model's main
        // dispatcher; if action throws, the stack trace is printed and completeCallback is not
        // called.
        viewModelScope.launch {
            try {
                // 切换到 IO 线程
                val result = withContext(Dispatchers.IO) {
                    // 执行 action，返回结果
                    action()
                }
                completeCallback(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
