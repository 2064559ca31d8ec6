package com.mirilor.android.cn.domain.dao;

import androidx.room.j0_2;
import androidx.room.q0_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.l_2;

public final class ClearDefaultExceptCallable implements Callable<l_2> {
	public final StudentInfoDaoImpl daoImpl;

	public final long studentId;

	public ClearDefaultExceptCallable(StudentInfoDaoImpl daoImpl,
														 long studentId) {
		this.daoImpl = daoImpl;
		this.studentId = studentId;
	}

	@Override
	public l_2 call() {
		final q0_2 clearDefaultExceptStatement = daoImpl.clearDefaultExceptStatement;
		final j0_2 database = daoImpl.database;
		final SupportSQLiteStatement _stmt = clearDefaultExceptStatement.a();
		int _argIndex = 1;
		// studentId fills the single ? in "id != ?", so that student keeps isDefault = 1 while
		// every other default is cleared.
		_stmt.bindLong(_argIndex, studentId);
		try {
			database.b();
			try {
				_stmt.executeUpdateDelete();
				database.l();
				return l_2.a;
			} finally {
				// i() runs in finally whether executeUpdateDelete or l() throws.
				database.i();
			}
		} finally {
			clearDefaultExceptStatement.d(_stmt);
		}
	}
}
