/*
 * Room database implementation for the four tables table_digital_book, table_user_grade,
 * table_book_page and table_student. createOpenHelper wraps a ClickHandler delegate and its
 * IDENTITY_HASH in a RoomOpenHelper, then asks the configured factory for the real SQLite helper.
 * onOpened stores the opened database and starts the invalidation tracker on it. Each DAO accessor
 * builds its implementation once and passes this database to it, so all DAOs share the same
 * database object and its transactions.
 */
package com.mirilor.android.cn.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mirilor.android.cn.domain.dao.BookPageDao;
import com.mirilor.android.cn.domain.dao.BookPageDaoImpl;
import com.mirilor.android.cn.domain.dao.DigitalBookDao;
import com.mirilor.android.cn.domain.dao.DigitalBookDaoImpl;
import com.mirilor.android.cn.domain.dao.GradeInfoDao;
import com.mirilor.android.cn.domain.dao.GradeInfoDaoImpl;
import com.mirilor.android.cn.domain.dao.StudentInfoDao;
import com.mirilor.android.cn.domain.dao.StudentInfoDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import callbacks.ClickHandler;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Lazily created DAOs. They are volatile so that the unlocked first check in each accessor
     * sees an instance that another thread has fully built.
     */
    public volatile BookPageDaoImpl bookPageDao;
    public volatile DigitalBookDaoImpl digitalBookDao;
    public volatile GradeInfoDaoImpl gradeInfoDao;
    public volatile StudentInfoDaoImpl studentInfoDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The tracker watches exactly these four tables, and the two empty maps declare no shadow
        // tables and no views. A table added to the schema but left out here would not trigger
        // invalidation.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "table_digital_book", "table_user_grade", "table_book_page", "table_student");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares IDENTITY_HASH with the hash stored in the opened file to detect a schema
        // that does not match this code.
        RoomOpenHelper openHelperCallback =
                new RoomOpenHelper(configuration, new ClickHandler(this), ClickHandler.IDENTITY_HASH);
        Context context = configuration.context;
        // The callback is the RoomOpenHelper built above, so create, upgrade and open events reach
        // the ClickHandler delegate. The name chooses the database file.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration
                .builder(context).name(configuration.name).callback(openHelperCallback).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are defined, so this is an empty list, just as the required specs
        // below are an empty set.
        return new ArrayList();
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the deletes below block while they run.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every table back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `table_digital_book`");
            db.execSQL("DELETE FROM `table_user_grade`");
            db.execSQL("DELETE FROM `table_book_page`");
            db.execSQL("DELETE FROM `table_student`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * Called by the open-helper delegate once the file is open, so that the database and its
     * invalidation tracker (which feeds the Flow queries) work on it.
     */
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning none of them needs a type converter supplied
        // when the database is built.
        HashMap hashMap = new HashMap();
        hashMap.put(DigitalBookDao.class, Collections.emptyList());
        hashMap.put(GradeInfoDao.class, Collections.emptyList());
        hashMap.put(BookPageDao.class, Collections.emptyList());
        hashMap.put(StudentInfoDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final BookPageDao bookPageDao() {
        BookPageDaoImpl bookPageDaoImpl;
        // Double-checked creation. The unlocked read returns quickly once the DAO exists, and the
        // re-check under the lock ensures that two racing threads create only one BookPageDaoImpl.
        if (this.bookPageDao != null) {
            return this.bookPageDao;
        }
        synchronized (this) {
            if (this.bookPageDao == null) {
                this.bookPageDao = new BookPageDaoImpl(this);
            }
            bookPageDaoImpl = this.bookPageDao;
        }
        return bookPageDaoImpl;
    }

    @Override
    public final DigitalBookDao digitalBookDao() {
        DigitalBookDaoImpl digitalBookDaoImpl;
        // Same double-checked creation as bookPageDao(), for the digital-book DAO.
        if (this.digitalBookDao != null) {
            return this.digitalBookDao;
        }
        synchronized (this) {
            if (this.digitalBookDao == null) {
                this.digitalBookDao = new DigitalBookDaoImpl(this);
            }
            digitalBookDaoImpl = this.digitalBookDao;
        }
        return digitalBookDaoImpl;
    }

    @Override
    public final GradeInfoDao gradeInfoDao() {
        GradeInfoDaoImpl gradeInfoDaoImpl;
        // Same double-checked creation as bookPageDao(), for the grade-info DAO.
        if (this.gradeInfoDao != null) {
            return this.gradeInfoDao;
        }
        synchronized (this) {
            if (this.gradeInfoDao == null) {
                this.gradeInfoDao = new GradeInfoDaoImpl(this);
            }
            gradeInfoDaoImpl = this.gradeInfoDao;
        }
        return gradeInfoDaoImpl;
    }

    @Override
    public final StudentInfoDao studentInfoDao() {
        StudentInfoDaoImpl studentInfoDaoImpl;
        // Same double-checked creation as bookPageDao(), for the student-info DAO.
        if (this.studentInfoDao != null) {
            return this.studentInfoDao;
        }
        synchronized (this) {
            if (this.studentInfoDao == null) {
                this.studentInfoDao = new StudentInfoDaoImpl(this);
            }
            studentInfoDaoImpl = this.studentInfoDao;
        }
        return studentInfoDaoImpl;
    }
}
