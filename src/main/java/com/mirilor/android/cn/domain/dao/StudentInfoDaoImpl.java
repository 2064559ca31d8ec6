/*
 * Implements StudentInfoDao over Room for table_student. Writes run through CoroutinesRoom.execute
 * in a transaction, either on callables that use the shared clear-default statements held here or
 * on DaoTaskCallable with a kind number. Reads bind the student id into a pooled RoomSQLiteQuery
 * and hand it to StudentInfoQuery, whose kind picks the mapping. The statements and adapters are
 * created once in the constructor and shared by every call on this DAO.
 */
package com.mirilor.android.cn.domain.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.mirilor.android.cn.domain.model.StudentInfoData;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StudentInfoDaoImpl implements StudentInfoDao {
  public final RoomDatabase database;

  // Kind 0 yields INSERT OR IGNORE, so a row whose id already exists is skipped instead of
  // failing.
  public final StudentInfoInsertStatement insertAdapter;

  public final ClearDefaultStatement clearAllDefaultStatement;

  public final ClearDefaultStatement clearDefaultExceptStatement;

  public final EntityUpsertionAdapter upsertAdapter;

  public StudentInfoDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new StudentInfoInsertStatement(database, 0);
    // Kind 0 clears every default flag; kind 1, used by clearDefaultExcept, keeps the one row
    // whose id is bound.
    this.clearAllDefaultStatement = new ClearDefaultStatement(database, 0);
    this.clearDefaultExceptStatement = new ClearDefaultStatement(database, 1);
    // The insert half is kind 1, a plain INSERT that throws on a conflicting key.
    // EntityUpsertionAdapter relies on that exception to fall back to the update adapter, and OR
    // IGNORE would never raise it.
    this.upsertAdapter = new EntityUpsertionAdapter(new StudentInfoInsertStatement(database, 1), new MultiEntityUpdateAdapter(this, database, 1));
  }

  @Override
  public Object clearAllDefault(final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new ClearAllDefaultCallable(this, 0), continuation);
  }

  @Override
  public Object clearDefaultExcept(final long studentId, final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new ClearDefaultExceptCallable(this, studentId), continuation);
  }

  @Override
  public Object getDefaultStudent(final Continuation continuation) {
    final String _sql = "SELECT * FROM table_student WHERE isDefault = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // If several rows are flagged default, LIMIT 1 without ORDER BY leaves the choice of row to
    // SQLite. Kind 2 returns null when no row is flagged.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new StudentInfoQuery(this, _statement, 2), continuation);
  }

  @Override
  public Object getStudentById(final long studentId, final Continuation continuation) {
    final String _sql = "SELECT * FROM table_student WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new StudentInfoQuery(this, _statement, 1), continuation);
  }

  @Override
  public Flow getStudentByIdFlow(final long studentId) {
    final String _sql = "SELECT * FROM table_student WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    // The Flow emits a new result whenever Room reports a change to table_student, so any write to
    // that table re-queries this id.
    return CoroutinesRoom.createFlow(database, false, new String[] {"table_student"}, new StudentInfoQuery(this, _statement, 3));
  }

  @Override
  public Object getStudentInfo(final long studentId, final Continuation continuation) {
    final String _sql = "SELECT * FROM table_student WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // This uses the same SQL as getStudentById but is mapped by kind 0; both return null when the
    // id is absent.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new StudentInfoQuery(this, _statement, 0), continuation);
  }

  @Override
  public Object insertStudentInfoData(final StudentInfoData[] data,
      final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new DaoTaskCallable(this, 5, data), continuation);
  }

  @Override
  public Object updateStudent(final StudentInfoData data, final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new DaoTaskCallable(this, 6, data), continuation);
  }

  @Override
  public Object upsertStudentInfo(final StudentInfoData data,
      final Continuation continuation) {
    // Delegates to the default method on StudentInfoDao, so the upsert logic lives there, not in
    // this class.
    return StudentInfoDao.super.upsertStudentInfo(data, continuation);
  }
}
