/*
 * Sets isDefault to 0 on every default student except the one whose id is given, in one
 * transaction, using the DAO's shared kind-1 statement. For example, with rows 3 and 5 both
 * flagged default and studentId 5, row 3 ends at 0 and row 5 stays 1.
 */
package com.mirilor.android.cn.domain.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearDefaultExceptCallable implements Callable<Unit> {
	public final StudentInfoDaoImpl daoImpl;

	public final long studentId;

	public ClearDefaultExceptCallable(StudentInfoDaoImpl daoImpl,
														 long studentId) {
		this.daoImpl = daoImpl;
		this.studentId = studentId;
	}

	@Override
	public Unit call() {
		final SharedSQLiteStatement clearDefaultExceptStatement = daoImpl.clearDefaultExceptStatement;
		final RoomDatabase database = daoImpl.database;
		final SupportSQLiteStatement _stmt = clearDefaultExceptStatement.acquire();
		int _argIndex = 1;
		// Index 1 is the single placeholder, the id in "id != ?".
		_stmt.bindLong(_argIndex, studentId);
		try {
			database.beginTransaction();
			try {
				_stmt.executeUpdateDelete();
				database.setTransactionSuccessful();
				return Unit.INSTANCE;
			} finally {
				// Runs in finally whether executeUpdateDelete or setTransactionSuccessful throws.
				database.endTransaction();
			}
		} finally {
			clearDefaultExceptStatement.release(_stmt);
		}
	}
}
