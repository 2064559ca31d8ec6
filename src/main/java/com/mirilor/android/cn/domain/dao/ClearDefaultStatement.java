package com.mirilor.android.cn.domain.dao;

import androidx.room.j0_2;
import androidx.room.q0_2;

public final class ClearDefaultStatement extends q0_2 {
	public final int kind;

	public ClearDefaultStatement(final j0_2 database, int kind) {
		super(database);
		this.kind=kind;
	}

	@Override
	public String c() {
		// Kind 0 clears the flag on every student. Kind 1 spares the row whose id is bound to its
		// single ?, leaving at most that one default.
		switch (this.kind) {
			case 0: return "UPDATE table_student SET isDefault = 0 WHERE isDefault = 1";
			default:
				return "UPDATE table_student SET isDefault = 0 WHERE id != ? AND isDefault = 1";
		}
	}
}
