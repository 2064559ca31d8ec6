/*
 * Implements DigitalBookDao over Room for table_digital_book. Writes are wrapped in a
 * DaoTaskCallable with a kind number and run by CoroutinesRoom.execute inside a transaction. Reads
 * bind their arguments into a pooled RoomSQLiteQuery and run a QueryCallable outside a
 * transaction. The insert and update adapters are built once per DAO, each from this DAO and a
 * kind number.
 */
package com.mirilor.android.cn.domain.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.mirilor.android.cn.domain.model.DigitalBookData;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DigitalBookDaoImpl implements DigitalBookDao {
  public final RoomDatabase database;

  public final MultiEntityInsertAdapter insertAdapter;

  public final MultiEntityUpdateAdapter updateAdapter;

  public DigitalBookDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new MultiEntityInsertAdapter(this, database, 1);
    this.updateAdapter = new MultiEntityUpdateAdapter(this, database, 0);
  }

  @Override
  public Object insertDigitalBookData(final DigitalBookData[] dataArray,
      final Continuation continuation) {
    // The whole array goes to one DaoTaskCallable of kind 2, and true asks Room to run it inside a
    // transaction.
    return CoroutinesRoom.execute(database, true, new DaoTaskCallable(this, 2, dataArray), continuation);
  }

  @Override
  public Object updateDigitalBookData(final DigitalBookData bookData,
      final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new DaoTaskCallable(this, 3, bookData), continuation);
  }

  @Override
  public Object getBookInfoById(final long id, final Continuation continuation) {
    final String _sql = "SELECT * FROM table_digital_book where bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction is opened for this read; QueryCallable kind 1 receives the bound
    // statement.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new QueryCallable(this, _statement, 1), continuation);
  }

  @Override
  public Object getSubjectByGrade(final long gradeId,
      final Continuation continuation) {
    // Grouping by subjectId gives one row per subject in the grade, ordered by subjectSeq. Because
    // of the alias, that column comes back named seq, not subjectSeq.
    final String _sql = "SELECT subjectSeq seq,subjectId,subjectName from table_digital_book where gradeId=? group by subjectId order by subjectSeq ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gradeId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new QueryCallable(this, _statement, 0), continuation);
  }
}
