package com.mirilor.android.cn.domain.dao;

import android.os.CancellationSignal;

import androidx.room.f_2;
import androidx.room.j0_2;
import androidx.room.o0_2;

import com.mirilor.android.cn.domain.model.GradeInfoData;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GradeInfoDaoImpl implements GradeInfoDao {
  public final j0_2 database;

  public final MultiEntityInsertAdapter insertAdapter;

  public GradeInfoDaoImpl(final j0_2 database) {
    this.database = database;
    // Passing 2 makes the shared insert adapter handle grades, apart from the 1 and 0 used by the
    // digital book DAO.
    this.insertAdapter = new MultiEntityInsertAdapter(this, database, 2);
  }

  @Override
  public Object insertGradeData(final GradeInfoData[] gradeInfoDataArray,
      final Continuation continuation) {
    // Code 4 is this DAO's only task code in DaoTaskCallable.
    return f_2.c(database, new DaoTaskCallable(this, 4, gradeInfoDataArray), continuation);
  }

  @Override
  public Object getGradeInfoById(final long id, final Continuation continuation) {
    final String _sql = "SELECT * FROM table_user_grade where id = ?";
    final o0_2 _statement = o0_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f_2.b(database, _cancellationSignal, new GradeInfoQuery(this, _statement, 1), continuation);
  }

  @Override
  public Object findAll(final Continuation continuation) {
    final String _sql = "SELECT * FROM table_user_grade";
    final o0_2 _statement = o0_2.a(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Kind 0 maps every row into a list. With an empty table the list is empty.
    return f_2.b(database, _cancellationSignal, new GradeInfoQuery(this, _statement, 0), continuation);
  }
}
