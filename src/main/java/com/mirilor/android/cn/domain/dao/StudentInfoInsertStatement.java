/*
 * Room insertion adapter for table_student in two variants selected by kind: 0 builds INSERT OR
 * IGNORE, and any other kind builds a plain INSERT. bind casts each entity to StudentInfoData and
 * writes its nine fields into the statement Room compiled from createQuery. StudentInfoDaoImpl
 * creates one of each variant.
 */
package com.mirilor.android.cn.domain.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirilor.android.cn.domain.model.StudentInfoData;

public final class StudentInfoInsertStatement extends EntityInsertionAdapter {
	public final int kind;

	public StudentInfoInsertStatement(final RoomDatabase database, int kind) {
		super(database);
		this.kind=kind;
	}

	@Override
	public String createQuery() {
		switch (kind) {
			case 0:
				// OR IGNORE makes a row with an existing id a silent no-op: inserting id 7 twice
				// keeps the first row and raises no error.
				return "INSERT OR IGNORE INTO `table_student` (`id`,`gradeId`,`gradeName`,`realName`,`memberId`,`isDefault`,`avatarType`,`avatarUrl`,`gender`) VALUES (?,?,?,?,?,?,?,?,?)";
			default:
				// A plain INSERT raises a constraint exception on a duplicate id, which the
				// upsertion adapter needs to see.
				return "INSERT INTO `table_student` (`id`,`gradeId`,`gradeName`,`realName`,`memberId`,`isDefault`,`avatarType`,`avatarUrl`,`gender`) VALUES (?,?,?,?,?,?,?,?,?)";
		}
	}

	/**
	 * value must be a StudentInfoData; anything else throws ClassCastException before binding
	 * starts.
	 */
	@Override
	public void bind(SupportSQLiteStatement stmt,
	                 final Object value) {
		// Both kinds bind identically; only the SQL text from createQuery() differs.
		switch (kind) {
			case 0: bindEntity(stmt, (StudentInfoData) value);
				break;
			default:
				bindEntity(stmt, (StudentInfoData) value);
		}
	}

	public void bindEntity(SupportSQLiteStatement stmt,
	                 final StudentInfoData value) {
		switch (kind) {
			case 0:
			// Positions 1 to 9 follow the column list in createQuery(). Nullable fields bind NULL
			// explicitly, and the order must change together with that list.
			stmt.bindLong(1, value.getId());
			stmt.bindLong(2, value.getGradeId());
			if (value.getGradeName() == null) {
				stmt.bindNull(3);
			} else {
				stmt.bindString(3, value.getGradeName());
			}
			if (value.getRealName() == null) {
				stmt.bindNull(4);
			} else {
				stmt.bindString(4, value.getRealName());
			}
			// memberId and gender are nullable numbers, so they get the same null check as the
			// strings before being bound as longs.
			if (value.getMemberId() == null) {
				stmt.bindNull(5);
			} else {
				stmt.bindLong(5, value.getMemberId());
			}
			// isDefault and avatarType are bound without a null check, unlike the columns around
			// them.
			stmt.bindLong(6, value.isDefault());
			stmt.bindLong(7, value.getAvatarType());
			if (value.getAvatarUrl() == null) {
				stmt.bindNull(8);
			} else {
				stmt.bindString(8, value.getAvatarUrl());
			}
			if (value.getGender() == null) {
				stmt.bindNull(9);
			} else {
				stmt.bindLong(9, value.getGender());
			}
			break;
			// This branch duplicates case 0 and serves the plain INSERT text.
			default:
				stmt.bindLong(1, value.getId());
				stmt.bindLong(2, value.getGradeId());
				if (value.getGradeName() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getGradeName());
				}
				if (value.getRealName() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getRealName());
				}
				if (value.getMemberId() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindLong(5, value.getMemberId());
				}
				stmt.bindLong(6, value.isDefault());
				stmt.bindLong(7, value.getAvatarType());
				if (value.getAvatarUrl() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getAvatarUrl());
				}
				if (value.getGender() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindLong(9, value.getGender());
				}
		}
	}
}
