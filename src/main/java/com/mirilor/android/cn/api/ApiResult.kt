/*
 * Sealed outcome: Success with nullable data, or Failure holding a Throwable.
 */
package com.mirilor.android.cn.api

//返回值及非空
sealed class ApiResult<out T> {
    data class Success<T>(val data: T?) : ApiResult<T>()
    data class Failure(val error: Throwable) : ApiResult<Nothing>()
}
