/*
 * One Room insertion adapter serving three tables, picked by type: 0 for table_book_page, 1 for
 * table_digital_book and any other value for table_user_grade. Room's base class compiles the SQL
 * from createQuery and calls bind once per entity, so the placeholder order there and the
 * parameter indices in bind must stay in step. Pages use INSERT OR REPLACE, so a page with an
 * existing key overwrites the old row. Books and grades use INSERT OR IGNORE, so a duplicate key
 * keeps the old row and is skipped without error.
 */
package com.mirilor.android.cn.domain.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirilor.android.cn.domain.model.BookPageData;
import com.mirilor.android.cn.domain.model.DigitalBookData;
import com.mirilor.android.cn.domain.model.GradeInfoData;

public final class MultiEntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction. createQuery and bind must switch on it the same way, or one table's
     * SQL would get another table's values.
     */
    public final int type;
    public final Object owner;

    public MultiEntityInsertAdapter(Object owner, RoomDatabase database, int type) {
        super(database);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "INSERT OR REPLACE INTO `table_book_page` (`id`,`bookId`,`name`,`pageId`,`seq`,`catalogId`,`pageUrl`,`pageFile`,`noteId`,`noteUrl`,`noteFile`,`isFree`,`lectureNote`,`imgUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `table_digital_book` (`id`,`bookId`,`coverUrl`,`fascicleId`,`fascicleName`,`gradeId`,`name`,`subjectSeq`,`subjectId`,`versionId`,`gradeName`,`subjectName`,`versionName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // nullif turns a bound id of 0 into NULL, so grade id 0 is inserted as NULL while
                // id 7 stays 7.
                return "INSERT OR IGNORE INTO `table_user_grade` (`id`,`gradeName`,`gradeCode`,`stage`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    /**
     * Parameter indices are 1-based and follow the column list in createQuery.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.type) {
            case 0:
                BookPageData bookPageData = (BookPageData) obj;
                // A null id is bound as NULL instead of being unboxed, which would throw.
                if (bookPageData.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, bookPageData.getId());
                }
                supportSQLiteStatement.bindLong(2, bookPageData.getBookId());
                // name, pageFile and noteFile are bound with no null check, unlike pageUrl,
                // noteUrl and imgUrl.
                supportSQLiteStatement.bindString(3, bookPageData.getName());
                supportSQLiteStatement.bindLong(4, bookPageData.getPageId());
                supportSQLiteStatement.bindLong(5, bookPageData.getSeq());
                supportSQLiteStatement.bindLong(6, bookPageData.getCatalogId());
                if (bookPageData.getPageUrl() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, bookPageData.getPageUrl());
                }
                supportSQLiteStatement.bindString(8, bookPageData.getPageFile());
                supportSQLiteStatement.bindLong(9, bookPageData.getNoteId());
                if (bookPageData.getNoteUrl() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, bookPageData.getNoteUrl());
                }
                supportSQLiteStatement.bindString(11, bookPageData.getNoteFile());
                // Booleans are written as 1 or 0, which DaoTaskCallable reads back as true and
                // false.
                supportSQLiteStatement.bindLong(12, bookPageData.isFree() ? 1L : 0L);
                supportSQLiteStatement.bindLong(13, bookPageData.getLectureNote() ? 1L : 0L);
                if (bookPageData.getImgUrl() == null) {
                    supportSQLiteStatement.bindNull(14);
                    return;
                } else {
                    supportSQLiteStatement.bindString(14, bookPageData.getImgUrl());
                    return;
                }
            case 1:
                DigitalBookData digitalBookData = (DigitalBookData) obj;
                // Books may also carry a null id, which is bound as NULL. Every other book field
                // is bound directly.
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
                return;
            default:
                GradeInfoData gradeInfoData = (GradeInfoData) obj;
                // The grade id is a plain number, so 0 reaches the SQL here and becomes NULL
                // through nullif.
                supportSQLiteStatement.bindLong(1, gradeInfoData.getId());
                supportSQLiteStatement.bindString(2, gradeInfoData.getGradeName());
                supportSQLiteStatement.bindString(3, gradeInfoData.getGradeCode());
                supportSQLiteStatement.bindLong(4, gradeInfoData.getStage());
                return;
        }
    }
}
