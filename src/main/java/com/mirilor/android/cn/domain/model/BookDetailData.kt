/*
 * Carries one book's details: its ids, cover, shelf and benefit flags, page count, and its
 * catalog, page control and lecture note lists.
 */
package com.mirilor.android.cn.domain.model

/**
 * Only pageControlList and lectureNotesList may be null; both catalog lists are always present.
 */
data class BookDetailData(
    val bookId: Long,
    val name: String,
    val fascicleId: Long,
    val gradeId: Long,
    val subjectId: String,
    val versionId: Long,
    val coverUrl: String,
    val benefitEffect: Boolean,
    val joinBookShelf: Boolean,
    val totalPageNumber: Int,
    val digitalBookCatalogList: List<DigitalBookCatalog>,
    val lectureNoteCatalogList: List<DigitalBookCatalog>,
    val pageControlList: List<PageControl>?,
    val lectureNotesList: List<LectureNote>?,
    val lectureNote: Boolean
)
