package com.mirilor.android.cn.utils

import com.mirilor.android.cn.base.BaseViewModel
import com.tencent.mmkv.MMKV

// Property delegates over MMKV, each an MMKVProperty (type 0 boolean, 1 float, 2 int, 3 long, 4 String).

fun MMKV.boolean(key: String, default: Boolean) = MMKVProperty(this, key, default, 0)

fun MMKV.long(key: String, default: Long) = MMKVProperty(this, key, default, 3)

fun MMKV.longDelegate(key: String, default: Long) = MMKVProperty(this, key, default, 3)

fun MMKV.intDelegate(key: String, default: Int) = MMKVProperty(this, key, default, 2)

fun MMKV.stringDelegate(key: String) = MMKVProperty(this, key, "", 4)

fun MMKV.mmkvProperty(key: String) = MMKVProperty(this, key, "", 4)

fun MMKV.P(key: String, default: Long) = MMKVProperty(this, key, default, 3)

fun MMKV.Z(key: String) = MMKVProperty(this, key, "", 4)

fun MMKV.I(key: String, default: Int) = MMKVProperty(this, key, default, 2)

fun mmkvString(mmkv: MMKV, key: String) = MMKVProperty(mmkv, key, "", 4)

fun BaseViewModel.mmkvString(key: String) = MMKVProperty(mmkv, key, "", 4)

fun BaseViewModel.mmkvLong(key: String, default: Long) = MMKVProperty(mmkv, key, default, 3)

// Remembers the book last chosen for a subject (the key is the subject id).
fun MMKV.saveBookSubject(bookId: Long, subjectId: String) {
    j(bookId, subjectId)
}
