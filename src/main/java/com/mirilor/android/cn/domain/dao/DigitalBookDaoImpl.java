package com.mirilor.android.cn.domain.dao;

import android.os.CancellationSignal;

import androidx.room.f_2;
import androidx.room.j0_2;
import androidx.room.o0_2;

import com.mirilor.android.cn.domain.model.DigitalBookData;

import kotlin.coroutines.Continuation;

/**
 * Built once per database. The shared adapter classes serve several DAOs and tell them apart by
 * the trailing number, so 1 and 0 here choose the entity they handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DigitalBookDaoImpl implements DigitalBookDao {
  public final j0_2 database;

  public final MultiEntityInsertAdapter insertAdapter;

  public final MultiEntityUpdateAdapter updateAdapter;

  public DigitalBookDaoImpl(final j0_2 database) {
    this.database = database;
    this.insertAdapter = new MultiEntityInsertAdapter(this, database, 1);
    this.updateAdapter = new MultiEntityUpdateAdapter(this, database, 0);
  }

  @Override
  public Object insertDigitalBookData(final DigitalBookData[] dataArray,
      final Continuation continuation) {
    // The second argument is the only thing that tells DaoTaskCallable which task to run on
    // dataArray. Each DAO method passes its own code.
    return f_2.c(database, new DaoTaskCallable(this, 2, dataArray), continuation);
  }

  @Override
  public Object updateDigitalBookData(final DigitalBookData bookData,
      final Continuation continuation) {
    return f_2.c(database, new DaoTaskCallable(this, 3, bookData), continuation);
  }

  @Override
  public Object getBookInfoById(final long id, final Continuation continuation) {
    final String _sql = "SELECT * FROM table_digital_book where bookId = ?";
    final o0_2 _statement = o0_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A fresh CancellationSignal per call lets each lookup be cancelled on its own. Kind 1 of
    // QueryCallable is used here.
    return f_2.b(database, _cancellationSignal, new QueryCallable(this, _statement, 1), continuation);
  }

  @Override
  public Object getSubjectByGrade(final long gradeId,
      final Continuation continuation) {
    // Grouping by subjectId gives one row per subject. subjectSeq is aliased to seq, so the
    // mapping must read that column as seq.
    final String _sql = "SELECT subjectSeq seq,subjectId,subjectName from table_digital_book where gradeId=? group by subjectId order by subjectSeq ASC";
    final o0_2 _statement = o0_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gradeId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f_2.b(database, _cancellationSignal, new QueryCallable(this, _statement, 0), continuation);
  }
}
