/*
 * Response envelope: a status code, a message, and nullable typed data.
 */
package com.mirilor.android.cn.api

data class HttpResponse<T>(
  val code: Int,
  val msg: String,
  val data: T?
)
