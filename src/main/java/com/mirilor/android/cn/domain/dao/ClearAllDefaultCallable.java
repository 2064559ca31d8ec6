/*
 * Clears the isDefault flag on every row of table_student inside one transaction, using the shared
 * statement held by StudentInfoDaoImpl. StudentInfoDaoImpl.clearAllDefault builds this with kind 0
 * and hands it to CoroutinesRoom.execute, which calls call.
 */
package com.mirilor.android.cn.domain.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClearAllDefaultCallable implements Callable<Unit> {
	public final int kind;

	public final Object target;

	public ClearAllDefaultCallable(Object target,  int kind) {
		this.kind=kind;
		this.target = target;
	}

	@Override
	public Unit call() throws IOException {
		// Kind 0 runs call1, the update against the DAO.
		switch (kind) {
			case 0:
			default:
			return call1();
		}
	}

	public Unit call1() {
		// target must be a StudentInfoDaoImpl, or this cast throws ClassCastException before any
		// statement is acquired.
		final StudentInfoDaoImpl dao = (StudentInfoDaoImpl) target;
		final SupportSQLiteStatement _stmt = dao.clearAllDefaultStatement.acquire();
		try {
			((StudentInfoDaoImpl)target).database.beginTransaction();
			try {
				_stmt.executeUpdateDelete();
				((StudentInfoDaoImpl)target).database.setTransactionSuccessful();
				return Unit.INSTANCE;
			} finally {
				((StudentInfoDaoImpl)target).database.endTransaction();
			}
		} finally {
			// The statement is handed back whether or not the update threw.
			dao.clearAllDefaultStatement.release(_stmt);
		}
	}
}
