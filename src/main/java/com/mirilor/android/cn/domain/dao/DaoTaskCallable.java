/*
 * Each kind pairs a fixed owner type with a fixed task type: 0 is BookPageDaoImpl with a List of
 * pages, 1 is BookPageDaoImpl with a RoomSQLiteQuery, 2 is DigitalBookDaoImpl with a
 * DigitalBookData array, 3 is DigitalBookDaoImpl with one DigitalBookData, 4 is GradeInfoDaoImpl
 * with a GradeInfoData array, 5 is StudentInfoDaoImpl with a StudentInfoData array, and any other
 * kind is StudentInfoDaoImpl with one StudentInfoData. call() handles kind 1 itself and sends
 * every other kind to executeTask. A mismatched pairing fails with ClassCastException when the
 * callable runs, not when it is built.
 */
package com.mirilor.android.cn.domain.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirilor.android.cn.domain.model.BookPageData;
import com.mirilor.android.cn.domain.model.DigitalBookData;
import com.mirilor.android.cn.domain.model.GradeInfoData;
import com.mirilor.android.cn.domain.model.StudentInfoData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;

// Runs one DAO operation picked by kind: kind 1 reads book pages, the others write inside a transaction
public final class DaoTaskCallable implements Callable {
    /**
     * Chooses the branch in both call() and executeTask(), and so also fixes how owner and task
     * are cast.
     */
    public final int kind;
    /**
     * The DAO whose database and adapters the chosen branch uses.
     */
    public final Object owner;
    /**
     * The payload: a query for kind 1, or an entity, array or list for the writes.
     */
    public final Object task;

    public DaoTaskCallable(Object owner, int kind, Object task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Every kind except 1 returns Unit after executeTask, so write callers get no row count or
        // id back.
        switch (i) {
            case 0:
                executeTask();
                return unit;
            case 1:
                RoomDatabase database = ((BookPageDaoImpl) this.owner).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.task;
                // Opens the cursor without asking for a copy and without a cancellation signal.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column positions are looked up by name once, before the loop. A missing
                    // column throws IllegalArgumentException.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int pageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
                    int seqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seq");
                    int catalogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catalogId");
                    int pageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageUrl");
                    int pageFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageFile");
                    int noteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noteId");
                    int noteUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noteUrl");
                    int noteFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noteFile");
                    int isFreeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFree");
                    int lectureNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lectureNote");
                    int imgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
                    // The list is sized to the row count. A query that matches nothing returns an
                    // empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only id, pageUrl, noteUrl and imgUrl are null-checked; the other columns
                        // are read as they are stored.
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        long bookId = cursor.getLong(bookIdIndex);
                        String name = cursor.getString(nameIndex);
                        long pageId = cursor.getLong(pageIdIndex);
                        int seq = cursor.getInt(seqIndex);
                        long catalogId = cursor.getLong(catalogIdIndex);
                        String pageUrl = cursor.isNull(pageUrlIndex) ? null : cursor.getString(pageUrlIndex);
                        String pageFile = cursor.getString(pageFileIndex);
                        long noteId = cursor.getLong(noteIdIndex);
                        String noteUrl = cursor.isNull(noteUrlIndex) ? null : cursor.getString(noteUrlIndex);
                        String noteFile = cursor.getString(noteFileIndex);
                        // Flags are stored as integers, so 0 reads as false and any other value,
                        // such as 1, reads as true.
                        boolean isFree = cursor.getInt(isFreeIndex) != 0;
                        boolean lectureNote = cursor.getInt(lectureNoteIndex) != 0;
                        arrayList.add(new BookPageData(id, bookId, name, pageId, seq, catalogId, pageUrl, pageFile, noteId, noteUrl, noteFile, isFree, lectureNote, cursor.isNull(imgUrlIndex) ? null : cursor.getString(imgUrlIndex)));
                    }
                    return arrayList;
                } finally {
                    // Closing and releasing in finally happens even when mapping throws. The
                    // pooled query must not be reused after this point.
                    cursor.close();
                    query.release();
                }
            case 2:
                executeTask();
                return unit;
            case 3:
                executeTask();
                return unit;
            case 4:
                executeTask();
                return unit;
            case 5:
                executeTask();
                return unit;
            default:
                executeTask();
                return unit;
        }
    }

    /**
     * Each branch opens a transaction, marks it successful only after its writes finish, and ends
     * it in finally. A write that throws therefore rolls the whole batch back.
     */
    public final Unit executeTask() {
        switch (this.kind) {
            case 0:
                RoomDatabase bookPageDatabase = ((BookPageDaoImpl) this.owner).database;
                bookPageDatabase.beginTransaction();
                try {
                    MultiEntityInsertAdapter insertionAdapter = ((BookPageDaoImpl) this.owner).insertionAdapter;
                    List list = (List) this.task;
                    // One compiled statement is reused for every page, and bind overwrites all
                    // fourteen parameters each time, so a list of 3 pages runs executeInsert 3
                    // times on it. An empty list inserts nothing, and the transaction still
                    // commits.
                    SupportSQLiteStatement statement = insertionAdapter.acquire();
                    try {
                        for (Object entity : list) {
                            insertionAdapter.bind(statement, entity);
                            statement.executeInsert();
                        }
                    } finally {
                        // Released in finally so the statement goes back to the adapter even if an
                        // insert throws.
                        insertionAdapter.release(statement);
                    }
                    ((BookPageDaoImpl) this.owner).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    bookPageDatabase.endTransaction();
                }
            case 2:
                RoomDatabase digitalBookDatabase = ((DigitalBookDaoImpl) this.owner).database;
                digitalBookDatabase.beginTransaction();
                try {
                    ((DigitalBookDaoImpl) this.owner).insertAdapter.insert((DigitalBookData[]) this.task);
                    ((DigitalBookDaoImpl) this.owner).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    digitalBookDatabase.endTransaction();
                }
            case 3:
                RoomDatabase updateDatabase = ((DigitalBookDaoImpl) this.owner).database;
                updateDatabase.beginTransaction();
                try {
                    // Updates one book through a single statement that matches the row by id.
                    MultiEntityUpdateAdapter updateAdapter = ((DigitalBookDaoImpl) this.owner).updateAdapter;
                    DigitalBookData digitalBookData = (DigitalBookData) this.task;
                    SupportSQLiteStatement statement = updateAdapter.acquire();
                    try {
                        updateAdapter.bind(statement, digitalBookData);
                        // The changed-row count is ignored. A book whose id matches no row, or is
                        // null, updates nothing and raises no error.
                        statement.executeUpdateDelete();
                    } finally {
                        updateAdapter.release(statement);
                    }
                    ((DigitalBookDaoImpl) this.owner).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    updateDatabase.endTransaction();
                }
            case 4:
                RoomDatabase gradeInfoDatabase = ((GradeInfoDaoImpl) this.owner).database;
                gradeInfoDatabase.beginTransaction();
                try {
                    ((GradeInfoDaoImpl) this.owner).insertAdapter.insert((GradeInfoData[]) this.task);
                    ((GradeInfoDaoImpl) this.owner).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    gradeInfoDatabase.endTransaction();
                }
            case 5:
                RoomDatabase studentInfoDatabase = ((StudentInfoDaoImpl) this.owner).database;
                studentInfoDatabase.beginTransaction();
                try {
                    ((StudentInfoDaoImpl) this.owner).insertAdapter.insert((StudentInfoData[]) this.task);
                    ((StudentInfoDaoImpl) this.owner).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    studentInfoDatabase.endTransaction();
                }
            default:
                // Any kind not matched above, meaning 6 and higher when reached from call(),
                // upserts one StudentInfoData.
                RoomDatabase upsertDatabase = ((StudentInfoDaoImpl) this.owner).database;
                upsertDatabase.beginTransaction();
                try {
                    ((StudentInfoDaoImpl) this.owner).upsertAdapter.upsert((StudentInfoData) this.task);
                    ((StudentInfoDaoImpl) this.owner).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    upsertDatabase.endTransaction();
                }
        }
    }
}
