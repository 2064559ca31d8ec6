/*
 * Maps the result of a table_user_grade query into GradeInfoData. GradeInfoDaoImpl builds it with
 * an already bound RoomSQLiteQuery and a kind, and CoroutinesRoom calls call, which picks the
 * mapping. Each mapping owns the query: it closes the cursor and releases the query back to Room's
 * pool when done, so one instance serves a single run.
 */
package com.mirilor.android.cn.domain.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mirilor.android.cn.domain.model.GradeInfoData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GradeInfoQuery implements Callable<Object> {
  // 0 maps all rows to a List, used by findAll; any other value maps at most one row, used by
  // getGradeInfoById.
  public final int queryKind;

  public final GradeInfoDaoImpl daoImpl;

  public final RoomSQLiteQuery query;

  public GradeInfoQuery(final GradeInfoDaoImpl daoImpl, final RoomSQLiteQuery query, final int queryKind) {
    this.queryKind = queryKind;
    this.daoImpl = daoImpl;
    this.query = query;
  }

  @Override
  public Object call() {
    switch (queryKind) {
      case 0:
        return call0();
      default:
        return call1();
    }
  }

  public List<GradeInfoData> call0() {
    final GradeInfoDaoImpl dao = daoImpl;
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Column indexes are looked up once by name before reading any row; a missing column throws
      // IllegalArgumentException rather than reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
      final int _cursorIndexOfGradeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeCode");
      final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
      // The list is sized to the row count up front. With no rows the loop never runs, and an
      // empty list, not null, is returned.
      final List<GradeInfoData> _result = new ArrayList<GradeInfoData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GradeInfoData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpGradeName;
        _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
        final String _tmpGradeCode;
        _tmpGradeCode = _cursor.getString(_cursorIndexOfGradeCode);
        final long _tmpStage;
        _tmpStage = _cursor.getLong(_cursorIndexOfStage);
        // Constructor order is id, gradeName, gradeCode, stage, matching the reads above.
        _item = new GradeInfoData(_tmpId,_tmpGradeName,_tmpGradeCode,_tmpStage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }

  public GradeInfoData call1() {
    final GradeInfoDaoImpl dao = daoImpl;
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
      final int _cursorIndexOfGradeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeCode");
      final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
      final GradeInfoData _result;
      // Only the first row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpGradeName;
        _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
        final String _tmpGradeCode;
        _tmpGradeCode = _cursor.getString(_cursorIndexOfGradeCode);
        final long _tmpStage;
        _tmpStage = _cursor.getLong(_cursorIndexOfStage);
        _result = new GradeInfoData(_tmpId,_tmpGradeName,_tmpGradeCode,_tmpStage);
      } else {
        // An unknown id gives null, which the caller receives as the coroutine result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
