/*
 * One Room update adapter for two tables, picked by type: 0 for table_digital_book and any other
 * value for table_student. Each statement rewrites every column of one row and finds that row by
 * id, so bind fills the SET values first and the WHERE id last. The base class compiles the SQL
 * from createQuery and calls bind for each entity.
 */
package com.mirilor.android.cn.domain.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirilor.android.cn.domain.model.DigitalBookData;
import com.mirilor.android.cn.domain.model.StudentInfoData;

public final class MultiEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int type;
    public final Object owner;

    public MultiEntityUpdateAdapter(Object owner, RoomDatabase database, int type) {
        super(database);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // OR ABORT makes a constraint violation stop this statement with an exception.
                // Inside DaoTaskCallable's transaction, that ends in a rollback.
                return "UPDATE OR ABORT `table_digital_book` SET `id` = ?,`bookId` = ?,`coverUrl` = ?,`fascicleId` = ?,`fascicleName` = ?,`gradeId` = ?,`name` = ?,`subjectSeq` = ?,`subjectId` = ?,`versionId` = ?,`gradeName` = ?,`subjectName` = ?,`versionName` = ? WHERE `id` = ?";
            default:
                // No conflict clause is given, so SQLite's default, ABORT, applies here too.
                return "UPDATE `table_student` SET `id` = ?,`gradeId` = ?,`gradeName` = ?,`realName` = ?,`memberId` = ?,`isDefault` = ?,`avatarType` = ?,`avatarUrl` = ?,`gender` = ? WHERE `id` = ?";
        }
    }

    /**
     * Indices 1 to 13 for books, or 1 to 9 for students, are the SET values in column order. The
     * final index is the WHERE id.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        int i = this.type;
        switch (i) {
            case 0:
                DigitalBookData digitalBookData = (DigitalBookData) obj;
                if (digitalBookData.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, digitalBookData.getId());
                }
                supportSQLiteStatement.bindLong(2, digitalBookData.getBookId());
                supportSQLiteStatement.bindString(3, digitalBookData.getCoverUrl());
                supportSQLiteStatement.bindLong(4, digitalBookData.getFascicleId());
                supportSQLiteStatement.bindString(5, digitalBookData.getFascicleName());
                supportSQLiteStatement.bindLong(6, digitalBookData.getGradeId());
                supportSQLiteStatement.bindString(7, digitalBookData.getName());
                supportSQLiteStatement.bindLong(8, digitalBookData.getSubjectSeq());
                supportSQLiteStatement.bindString(9, digitalBookData.getSubjectId());
                supportSQLiteStatement.bindLong(10, digitalBookData.getVersionId());
                supportSQLiteStatement.bindString(11, digitalBookData.getGradeName());
                supportSQLiteStatement.bindString(12, digitalBookData.getSubjectName());
                supportSQLiteStatement.bindString(13, digitalBookData.getVersionName());
                // The WHERE id is bound a second time from the same getter. A null id gives WHERE
                // id = NULL, which matches no row, so nothing is updated.
                if (digitalBookData.getId() == null) {
                    supportSQLiteStatement.bindNull(14);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(14, digitalBookData.getId());
                    return;
                }
            default:
                StudentInfoData studentInfoData = (StudentInfoData) obj;
                // The student id is a plain number. It is bound both as the new id and, at index
                // 10, as the row to match.
                supportSQLiteStatement.bindLong(1, studentInfoData.getId());
                supportSQLiteStatement.bindLong(2, studentInfoData.getGradeId());
                // gradeName, realName, memberId, avatarUrl and gender may be null, and each is
                // bound as NULL when it is.
                if (studentInfoData.getGradeName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, studentInfoData.getGradeName());
                }
                if (studentInfoData.getRealName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, studentInfoData.getRealName());
                }
                if (studentInfoData.getMemberId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, studentInfoData.getMemberId());
                }
                // isDefault and avatarType are bound directly as numbers, with no boolean
                // conversion.
                supportSQLiteStatement.bindLong(6, studentInfoData.isDefault());
                supportSQLiteStatement.bindLong(7, studentInfoData.getAvatarType());
                if (studentInfoData.getAvatarUrl() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, studentInfoData.getAvatarUrl());
                }
                if (studentInfoData.getGender() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, studentInfoData.getGender());
                }
                supportSQLiteStatement.bindLong(10, studentInfoData.getId());
                return;
        }
    }
}
