/*
 * Maps one table_student row, if present, into StudentInfoData for the four student reads of
 * StudentInfoDaoImpl. The DAO builds an instance with a bound RoomSQLiteQuery and a kind. Room
 * then calls call on a background thread, either once through CoroutinesRoom.execute or repeatedly
 * through a Flow. All four mappings read the same nine columns the same way and return null on an
 * empty result. They differ in who owns the query afterwards: the Flow kind keeps it alive across
 * runs, while the others release it after their single run.
 */
package com.mirilor.android.cn.domain.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mirilor.android.cn.domain.model.StudentInfoData;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StudentInfoQuery implements Callable<Object> {
  // Set by StudentInfoDaoImpl: 0 for getStudentInfo, 1 for getStudentById, 2 for
  // getDefaultStudent, 3 for getStudentByIdFlow. Any other value also lands on call3.
  public final int queryKind;

  public final StudentInfoDaoImpl daoImpl;

  // A pooled statement acquired and bound by the DAO; this object takes over releasing it.
  public final RoomSQLiteQuery query;

  public StudentInfoQuery(final StudentInfoDaoImpl daoImpl, final RoomSQLiteQuery query, final int queryKind) {
    this.queryKind = queryKind;
    this.daoImpl = daoImpl;
    this.query = query;
  }

  @Override
  public Object call() {
    // Dispatch only: every branch returns the StudentInfoData, or null, built by the chosen
    // method.
    switch (queryKind) {
      case 0:
        return call0();
      case 1:
        return call1();
      case 2:
        return call2();
      default:
        return call3();
    }
  }

  // Kind 0, for getStudentInfo: runs the query once, reads the first row if there is one, and
  // frees both the cursor and the query.
  public StudentInfoData call0() {
    // The DAO reference is used only for its database.
    final StudentInfoDaoImpl dao = daoImpl;
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Indexes are resolved by name from the cursor, so column order in SELECT * does not matter,
      // but a renamed column throws IllegalArgumentException here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGradeId = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeId");
      final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfAvatarType = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarType");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final StudentInfoData _result;
      // moveToFirst is false for an empty result, which is how an unknown id becomes a null return
      // rather than an exception.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGradeId;
        _tmpGradeId = _cursor.getLong(_cursorIndexOfGradeId);
        final String _tmpGradeName;
        // Each nullable column is tested with isNull first, so SQL NULL maps to a Java null rather
        // than to whatever the cursor getter would return.
        if (_cursor.isNull(_cursorIndexOfGradeName)) {
          _tmpGradeName = null;
        } else {
          _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
        }
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        // A boxed Long, so that a NULL memberId can be carried as null.
        final Long _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        }
        final int _tmpIsDefault;
        // isDefault is read as a plain int with no NULL check. It holds the 0 or 1 that the
        // clear-default updates and getDefaultStudent compare against.
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpAvatarType;
        _tmpAvatarType = _cursor.getInt(_cursorIndexOfAvatarType);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final Long _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getLong(_cursorIndexOfGender);
        }
        // Arguments go in column order: id, gradeId, gradeName, realName, memberId, isDefault,
        // avatarType, avatarUrl, gender. This is the same order StudentInfoInsertStatement binds
        // them in.
        _result = new StudentInfoData(_tmpId,_tmpGradeId,_tmpGradeName,_tmpRealName,_tmpMemberId,_tmpIsDefault,_tmpAvatarType,_tmpAvatarUrl,_tmpGender);
      } else {
        // No row means null, and getStudentInfo callers must handle that.
        _result=null;
      }
      return _result;
    } finally {
      // The cursor is closed and query.release() called in finally, so both happen even when
      // reading a column throws.
      _cursor.close();
      query.release();
    }
  }

  // Kind 1, for getStudentById. The mapping is identical to call0, so a schema change must be made
  // in all four methods.
  public StudentInfoData call1() {
    final StudentInfoDaoImpl dao = daoImpl;
    // This is the same DBUtil.query call as in call0: the query runs against the DAO's database on
    // the calling thread.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGradeId = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeId");
      final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfAvatarType = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarType");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final StudentInfoData _result;
      // The SQL ends in LIMIT 1, so at most one row exists and only that row is read.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGradeId;
        _tmpGradeId = _cursor.getLong(_cursorIndexOfGradeId);
        final String _tmpGradeName;
        if (_cursor.isNull(_cursorIndexOfGradeName)) {
          _tmpGradeName = null;
        } else {
          _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
        }
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        final Long _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        }
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpAvatarType;
        _tmpAvatarType = _cursor.getInt(_cursorIndexOfAvatarType);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final Long _tmpGender;
        // gender round-trips as NULL: the insert binds NULL for a null gender, and this read turns
        // NULL back into null.
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getLong(_cursorIndexOfGender);
        }
        _result = new StudentInfoData(_tmpId,_tmpGradeId,_tmpGradeName,_tmpRealName,_tmpMemberId,_tmpIsDefault,_tmpAvatarType,_tmpAvatarUrl,_tmpGender);
      } else {
        // For an absent id, null is handed back to the suspended caller.
        _result=null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor closes, returning the statement to Room's pool for reuse by
      // later reads.
      query.release();
    }
  }

  // Kind 2, for getDefaultStudent; its query has no bound argument and selects on isDefault = 1.
  public StudentInfoData call2() {
    final StudentInfoDaoImpl dao = daoImpl;
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGradeId = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeId");
      final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfAvatarType = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarType");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final StudentInfoData _result;
      // False here means no student is currently flagged default, and the method returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGradeId;
        _tmpGradeId = _cursor.getLong(_cursorIndexOfGradeId);
        final String _tmpGradeName;
        if (_cursor.isNull(_cursorIndexOfGradeName)) {
          _tmpGradeName = null;
        } else {
          _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
        }
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        final Long _tmpMemberId;
        // memberId stays null for a row stored without one, such as a student inserted with a null
        // memberId.
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        }
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpAvatarType;
        _tmpAvatarType = _cursor.getInt(_cursorIndexOfAvatarType);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final Long _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getLong(_cursorIndexOfGender);
        }
        // For example, a row with id 4, gradeId 2 and NULL memberId yields a StudentInfoData whose
        // memberId is null and whose other fields are copied as read.
        _result = new StudentInfoData(_tmpId,_tmpGradeId,_tmpGradeName,_tmpRealName,_tmpMemberId,_tmpIsDefault,_tmpAvatarType,_tmpAvatarUrl,_tmpGender);
      } else {
        _result=null;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }

  // Kind 3, for getStudentByIdFlow: it is called again on every table_student change, each time
  // against the same bound query, so the result tracks that student's row over time.
  public StudentInfoData call3() {
    final StudentInfoDaoImpl dao = daoImpl;
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Column indexes are looked up again on every run because each run opens a fresh cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGradeId = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeId");
      final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfAvatarType = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarType");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final StudentInfoData _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGradeId;
        _tmpGradeId = _cursor.getLong(_cursorIndexOfGradeId);
        final String _tmpGradeName;
        if (_cursor.isNull(_cursorIndexOfGradeName)) {
          _tmpGradeName = null;
        } else {
          _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
        }
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        final Long _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        }
        final int _tmpIsDefault;
        // avatarType, like isDefault, is read with getInt and no NULL check.
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpAvatarType;
        _tmpAvatarType = _cursor.getInt(_cursorIndexOfAvatarType);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final Long _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getLong(_cursorIndexOfGender);
        }
        _result = new StudentInfoData(_tmpId,_tmpGradeId,_tmpGradeName,_tmpRealName,_tmpMemberId,_tmpIsDefault,_tmpAvatarType,_tmpAvatarUrl,_tmpGender);
      } else {
        // If the student is deleted while the Flow is being collected, the next run emits null.
        _result=null;
      }
      return _result;
    } finally {
      // query.release() is not called here because later runs of this kind reuse the same query.
      // finalize calls it instead.
      _cursor.close();
    }
  }

  // Runs when the garbage collector reclaims this object, which for kind 3 is after the Flow no
  // longer holds it.
  @Override
  public final void finalize() throws Throwable {
    // Only kind 3 acts here. Every other kind has already called query.release() in its own
    // finally, so it just defers to Object.finalize.
    switch (queryKind) {
      case 3:
        // Kind 3 backs a Flow and runs repeatedly, so its query is released here instead of after each run.
        query.release();
        return;
      default:
        super.finalize();
        return;
    }
  }
}
