package com.mirilor.android.cn.domain.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.l_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClearAllDefaultCallable implements Callable<l_2> {
	public final int kind;

	public final Object target;

	public ClearAllDefaultCallable(Object target,  int kind) {
		this.kind=kind;
		this.target = target;
	}

	@Override
	public l_2 call() throws IOException {
		// Kind 0 runs call1, the update against the DAO. Every other kind runs call0.
		switch (kind) {
			case 0: return call1();
			default:
			return call0();
		}
	}

	public l_2 call1() {
		final StudentInfoDaoImpl dao = (StudentInfoDaoImpl) target;
		final SupportSQLiteStatement _stmt = dao.clearAllDefaultStatement.a();
		try {
			((StudentInfoDaoImpl)target).database.b();
			try {
				_stmt.executeUpdateDelete();
				((StudentInfoDaoImpl)target).database.l();
				return l_2.a;
			} finally {
				((StudentInfoDaoImpl)target).database.i();
			}
		} finally {
			// The statement is handed back through d() whether or not the update threw.
			dao.clearAllDefaultStatement.d(_stmt);
		}
	}

	// Any kind other than 0 runs against a z0.d_2 target instead of the DAO.
	public l_2 call0() throws IOException {
		final z0.d_2 cache;
		cache = (z0.d_2)target;
		synchronized (cache) {
			if (((z0.d_2)target).y != null) {
				((z0.d_2)target).o();
				if (((z0.d_2)target).g()) {
					((z0.d_2)target).l();
					((z0.d_2)target).A = 0;
				}
			}
		}
		return null;
	}
}
