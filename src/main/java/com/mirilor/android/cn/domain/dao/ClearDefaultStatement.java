/*
 * Supplies the SQL for the two default-flag resets as a Room shared statement chosen by kind: 0
 * clears every flag, and any other kind spares the one id bound at position 1.
 */
package com.mirilor.android.cn.domain.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearDefaultStatement extends SharedSQLiteStatement {
	public final int kind;

	public ClearDefaultStatement(final RoomDatabase database, int kind) {
		super(database);
		this.kind=kind;
	}

	@Override
	public String createQuery() {
		switch (this.kind) {
			case 0: return "UPDATE table_student SET isDefault = 0 WHERE isDefault = 1";
			default:
				return "UPDATE table_student SET isDefault = 0 WHERE id != ? AND isDefault = 1";
		}
	}
}
