/*
 * Room DAO that reads all page rows of one book from table_book_page and saves lists of pages,
 * where REPLACE overwrites conflicting rows instead of failing.
 */
package com.mirilor.android.cn.domain.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mirilor.android.cn.domain.model.BookPageData

@Dao
interface BookPageDao {

    /**
     * 查找书本里每页的内容
     *
     * @param bookId 书本id
     */
    @Query("SELECT * from table_book_page WHERE bookId= :bookId")
    suspend fun findBookInfoByBookId(bookId: Long): List<BookPageData>

    /**
     * 保存或者更新课本页数据(每页为一条Data)
     * @param bookPages 新数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveOrUpdateBookPage(bookPages: List<BookPageData>)

}
