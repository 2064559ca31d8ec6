package com.mirilor.android.cn.domain.model

import java.io.Serializable

/**
 * Data class for small topic information
 *
 * Represents individual question/exercise details
 */
data class SmallTopicData(
    /**
     * Unique identifier for the small topic
     */
    val id: Long,
    
    /**
     * Name/title of the small topic
     */
    val name: String,
    
    /**
     * Type of the topic
     */
    val type: Int,
    
    /**
     * Type name description
     */
    val typeName: String?,
    
    /**
     * Grade level ID
     */
    val gradeId: String?,
    
    /**
     * Grade level name
     */
    val gradeName: String?,
    
    /**
     * Subject ID
     */
    val subjectId: String,
    
    /**
     * Subject name
     */
    val subjectName: String?,
    
    /**
     * Sequence number for ordering
     */
    val seq: Int,
    
    /**
     * Analysis/explanation content
     */
    val analysis: String?,
    
    /**
     * Parent big topic
     */
    val belongBigTopic: String?,
    
    /**
     * Name of creator
     */
    val createName: String,
    
    /**
     * Name of last updater
     */
    val updateName: String,
    
    /**
     * Creation time
     */
    val createTime: String,
    
    /**
     * Last update time
     */
    val updateTime: String,
    
    /**
     * Title requirements
     */
    val titleRequirements: String,
    
    /**
     * Flag indicating if the topic is difficult
     */
    val isDifficult: Boolean,
    
    /**
     * Flag indicating if the topic requires reciting
     */
    val isRecite: Boolean,
    
    /**
     * List of surface entries for this topic
     */
    val questionSurfaceListJson: List<SurfaceEntry>?,
    
    /**
     * List of written library entries
     */
    val writtenLibList: List<WrittenLibData>?,
    
    /**
     * URL for audio content
     */
    val audioUrl: String?
) : Serializable
