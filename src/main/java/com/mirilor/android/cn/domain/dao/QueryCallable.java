package com.mirilor.android.cn.domain.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.mirilor.android.cn.domain.model.DigitalBookData;
import com.mirilor.android.cn.domain.model.SubjectVersionBookEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import dbutil.ColumnIndexUtil;
import dbutil.QueryExecutor;

/**
 * Runs one DigitalBookDaoImpl query. Kind 0 returns a list of SubjectVersionBookEntity. Any other
 * kind returns the first matching DigitalBookData, or null.
 */
public final class QueryCallable implements Callable {
    public final DigitalBookDaoImpl dao;
    public final int kind;
    public final RoomSQLiteQuery query;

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
                Cursor listCursor = QueryExecutor.query(digitalBookDaoImpl.database, roomSQLiteQuery);
                try {
                    ArrayList arrayList = new ArrayList(listCursor.getCount());
                    while (listCursor.moveToNext()) {
                        // Reads columns by position, so the SELECT must return a long followed by
                        // two strings, in the constructor's order.
                        arrayList.add(new SubjectVersionBookEntity(listCursor.getLong(0), listCursor.getString(1), listCursor.getString(2)));
                    }
                    return arrayList;
                } finally {
                    // Runs even if mapping throws. The query is released here, so callers must not
                    // reuse it.
                    listCursor.close();
                    roomSQLiteQuery.release();
                }
            default:
                Cursor bookCursor = QueryExecutor.query(digitalBookDaoImpl.database, roomSQLiteQuery);
                try {
                    // Indexes are looked up by name, so the order of the columns in the result
                    // does not matter here.
                    int idIndex = ColumnIndexUtil.columnIndexOf(bookCursor, "id");
                    int bookIdIndex = ColumnIndexUtil.columnIndexOf(bookCursor, "bookId");
                    int coverUrlIndex = ColumnIndexUtil.columnIndexOf(bookCursor, "coverUrl");
                    int fascicleIdIndex = ColumnIndexUtil.columnIndexOf(bookCursor, "fascicleId");
                    int fascicleNameIndex = ColumnIndexUtil.columnIndexOf(bookCursor, "fascicleName");
                    int gradeIdIndex = ColumnIndexUtil.columnIndexOf(bookCursor, "gradeId");
                    int nameIndex = ColumnIndexUtil.columnIndexOf(bookCursor, "name");
                    int subjectSeqIndex = ColumnIndexUtil.columnIndexOf(bookCursor, "subjectSeq");
                    int subjectIdIndex = ColumnIndexUtil.columnIndexOf(bookCursor, "subjectId");
                    int versionIdIndex = ColumnIndexUtil.columnIndexOf(bookCursor, "versionId");
                    int gradeNameIndex = ColumnIndexUtil.columnIndexOf(bookCursor, "gradeName");
                    int subjectNameIndex = ColumnIndexUtil.columnIndexOf(bookCursor, "subjectName");
                    int versionNameIndex = ColumnIndexUtil.columnIndexOf(bookCursor, "versionName");
                    // Only the first row is used. An empty result returns null, and any extra rows
                    // are ignored.
                    return bookCursor.moveToFirst() ? new DigitalBookData(bookCursor.isNull(idIndex) ? null : Long.valueOf(bookCursor.getLong(idIndex)), bookCursor.getLong(bookIdIndex), bookCursor.getString(coverUrlIndex), bookCursor.getLong(fascicleIdIndex), bookCursor.getString(fascicleNameIndex), bookCursor.getLong(gradeIdIndex), bookCursor.getString(nameIndex), bookCursor.getLong(subjectSeqIndex), bookCursor.getString(subjectIdIndex), bookCursor.getLong(versionIdIndex), bookCursor.getString(gradeNameIndex), bookCursor.getString(subjectNameIndex), bookCursor.getString(versionNameIndex)) : null;
                } finally {
                    bookCursor.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
