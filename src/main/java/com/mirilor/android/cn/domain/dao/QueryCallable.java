/*
 * Runs one read query for DigitalBookDaoImpl. Kind 0 maps every row, by column position, into a
 * list of SubjectVersionBookEntity. Any other kind maps only the first row, by column name, to a
 * DigitalBookData, or returns null if there is no row. The query is released after one call, so
 * each instance runs once.
 */
package com.mirilor.android.cn.domain.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.mirilor.android.cn.domain.model.DigitalBookData;
import com.mirilor.android.cn.domain.model.SubjectVersionBookEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class QueryCallable implements Callable {
    public final DigitalBookDaoImpl dao;
    public final int kind;
    public final RoomSQLiteQuery query;

    /**
     * The parameters arrive as dao, query, kind, which is a different order from the fields.
     */
    public QueryCallable(DigitalBookDaoImpl digitalBookDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = digitalBookDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        DigitalBookDaoImpl digitalBookDaoImpl = this.dao;
        switch (i) {
            case 0:
                // The cursor is opened without a copy and without a cancellation signal.
                Cursor listCursor = DBUtil.query(digitalBookDaoImpl.database, roomSQLiteQuery, false, null);
                try {
                    ArrayList arrayList = new ArrayList(listCursor.getCount());
                    while (listCursor.moveToNext()) {
                        // Columns are read by position, so the SQL must select a long and then two
                        // strings, in that order, or the values land in the wrong fields.
                        arrayList.add(new SubjectVersionBookEntity(listCursor.getLong(0), listCursor.getString(1), listCursor.getString(2)));
                    }
                    // No rows gives an empty list, not null.
                    return arrayList;
                } finally {
                    listCursor.close();
                    roomSQLiteQuery.release();
                }
            default:
                Cursor bookCursor = DBUtil.query(digitalBookDaoImpl.database, roomSQLiteQuery, false, null);
                try {
                    // Indices are looked up by name, so column order does not matter here. A
                    // missing column throws IllegalArgumentException.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(bookCursor, "id");
                    int bookIdIndex = CursorUtil.getColumnIndexOrThrow(bookCursor, "bookId");
                    int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(bookCursor, "coverUrl");
                    int fascicleIdIndex = CursorUtil.getColumnIndexOrThrow(bookCursor, "fascicleId");
                    int fascicleNameIndex = CursorUtil.getColumnIndexOrThrow(bookCursor, "fascicleName");
                    int gradeIdIndex = CursorUtil.getColumnIndexOrThrow(bookCursor, "gradeId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(bookCursor, "name");
                    int subjectSeqIndex = CursorUtil.getColumnIndexOrThrow(bookCursor, "subjectSeq");
                    int subjectIdIndex = CursorUtil.getColumnIndexOrThrow(bookCursor, "subjectId");
                    int versionIdIndex = CursorUtil.getColumnIndexOrThrow(bookCursor, "versionId");
                    int gradeNameIndex = CursorUtil.getColumnIndexOrThrow(bookCursor, "gradeName");
                    int subjectNameIndex = CursorUtil.getColumnIndexOrThrow(bookCursor, "subjectName");
                    int versionNameIndex = CursorUtil.getColumnIndexOrThrow(bookCursor, "versionName");
                    // Only the first row is mapped: further rows are ignored, and no rows yields
                    // null. Only id is null-checked.
                    return bookCursor.moveToFirst() ? new DigitalBookData(bookCursor.isNull(idIndex) ? null : Long.valueOf(bookCursor.getLong(idIndex)), bookCursor.getLong(bookIdIndex), bookCursor.getString(coverUrlIndex), bookCursor.getLong(fascicleIdIndex), bookCursor.getString(fascicleNameIndex), bookCursor.getLong(gradeIdIndex), bookCursor.getString(nameIndex), bookCursor.getLong(subjectSeqIndex), bookCursor.getString(subjectIdIndex), bookCursor.getLong(versionIdIndex), bookCursor.getString(gradeNameIndex), bookCursor.getString(subjectNameIndex), bookCursor.getString(versionNameIndex)) : null;
                } finally {
                    // Closed and released in finally even if mapping throws, which is why the
                    // callable cannot run twice.
                    bookCursor.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
