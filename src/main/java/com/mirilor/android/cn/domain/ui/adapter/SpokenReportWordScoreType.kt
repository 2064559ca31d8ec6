/*
 * Gson TypeToken subclass that keeps List<WordScore> at runtime, so JSON arrays deserialize with
 * WordScore elements.
 */
package com.mirilor.android.cn.domain.ui.adapter

import com.mirilor.android.cn.domain.model.WordScore
import com.google.gson.reflect.TypeToken

class SpokenReportWordScoreType : TypeToken<List<WordScore>>()
