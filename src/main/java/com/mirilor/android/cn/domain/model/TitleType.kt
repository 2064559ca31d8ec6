/*
 * Holds one question item as a record that is read-only except for fileUrl and audioUrl, which can
 * be reassigned after construction. Every field but id has a default, so an instance can be built
 * from partial data.
 */
package com.mirilor.android.cn.domain.model

import java.io.Serializable

/**
 * Java serialization of an instance throws NotSerializableException unless every non-null field
 * value is itself serializable, including whatever sits in score, optionList and otherOptionList.
 */
data class TitleType(
    val id: String,
    val text: String? = null, // 题干
    var fileUrl: String? = null, // 文件路径
    val optionsTypeList: List<OptionType>? = null,
    val answers: List<String>? = null,
    val answer: String? = null,
    val score: Any? = null,
    val seq: Int = 0,
    val keys: List<String>? = null,
    val keyWord: String? = null,
    val translate: String? = null,
    val source: String? = null,
    val examPoint: String? = null,
    val examPointList: List<String>? = null,
    val passage: String? = null,
    val testPoints: List<String>? = null, // 考察点
    val listenMaterial: String? = null,
    val theme: String? = null,
    val resume: String? = null,
    var audioUrl: String? = null,
    val textFileUrlList: List<FileEntry>? = null, // 文件列表
    val optionList: List<Any?>? = null,
    val otherOptionList: List<Any?>? = null,
    val textList: List<TextEntry>? = null,
    val translateList: List<TextEntry>? = null,
    val analysisList: List<TextEntry>? = null, // 解析
    val evaluatingType: Int = 0, // 评测类型
    val sectionBeginTime: Float = 0f,
    val sectionEndTime: Float = 0f, // 段落结束时间
    val isRecite: Boolean = false, // 是否背诵
) : Serializable
