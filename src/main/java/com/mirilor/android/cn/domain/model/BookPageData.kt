/*
 * Stores each book page as a Room row in table_book_page, where the unique index allows each
 * pageId only once; controlList is held in memory only.
 */
package com.mirilor.android.cn.domain.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    tableName = "table_book_page",
    indices = [ //索引
        Index(
            value = ["pageId"],
            unique = true //唯一约束
        )
    ]
)
/**
 * A null id lets Room generate the key on insert.
 */
data class BookPageData(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val bookId: Long,
    val name: String,
    val pageId: Long,
    val seq: Int,
    val catalogId: Long,
    val pageUrl: String?,
    val pageFile: String,
    val noteId: Long,
    val noteUrl: String?,
    val noteFile: String,
    val isFree: Boolean,
    val lectureNote: Boolean,
    val imgUrl: String?
) : Serializable {

    @Ignore
    var controlList: List<Control>? = listOf()
}
