/*
 * Implements GradeInfoDao over Room for table_user_grade. Inserts go through DaoTaskCallable kind
 * 4 in a transaction. The two reads bind a pooled RoomSQLiteQuery and hand it to GradeInfoQuery,
 * whose kind picks either a single-row mapping or a list mapping.
 */
package com.mirilor.android.cn.domain.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.mirilor.android.cn.domain.model.GradeInfoData;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GradeInfoDaoImpl implements GradeInfoDao {
  public final RoomDatabase database;

  public final MultiEntityInsertAdapter insertAdapter;

  public GradeInfoDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new MultiEntityInsertAdapter(this, database, 2);
  }

  @Override
  public Object insertGradeData(final GradeInfoData[] gradeInfoDataArray,
      final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new DaoTaskCallable(this, 4, gradeInfoDataArray), continuation);
  }

  @Override
  public Object getGradeInfoById(final long id, final Continuation continuation) {
    final String _sql = "SELECT * FROM table_user_grade where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Kind 1 makes GradeInfoQuery return the first matching row, or null.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new GradeInfoQuery(this, _statement, 1), continuation);
  }

  @Override
  public Object findAll(final Continuation continuation) {
    final String _sql = "SELECT * FROM table_user_grade";
    // The argument count is 0 because this SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Kind 0 makes GradeInfoQuery collect every row into a list, which is empty when the table is
    // empty.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new GradeInfoQuery(this, _statement, 0), continuation);
  }
}
