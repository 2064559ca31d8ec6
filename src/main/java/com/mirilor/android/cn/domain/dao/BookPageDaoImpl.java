/*
 * Book-page DAO that runs its query and its batch write through Room's coroutine executor, with
 * DaoTaskCallable doing the work: kind 1 reads pages and kind 0 inserts a list.
 */
package com.mirilor.android.cn.domain.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class BookPageDaoImpl implements BookPageDao {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertionAdapter;

    public BookPageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertAdapter(this, database, 0);
    }

    @Override
    public final Object findBookInfoByBookId(long bookId, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from table_book_page WHERE bookId= ?", 1);
        query.bindLong(1, bookId);
        // Not run in a transaction, and cancelling the coroutine cancels the signal. The callable
        // releases the query once it has read the rows.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DaoTaskCallable(this, 1, query), continuation);
    }

    @Override
    public final Object saveOrUpdateBookPage(List list, Continuation continuation) {
        // Runs in a transaction. The type 0 adapter replaces any existing row that has a matching
        // key.
        return CoroutinesRoom.execute(this.database, true, new DaoTaskCallable(this, 0, list), continuation);
    }
}
