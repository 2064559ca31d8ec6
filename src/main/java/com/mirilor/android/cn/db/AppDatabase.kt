/*
 * Room database with four entity tables at schema version 2 and one DAO per table. The companion
 * builds a single shared instance on first use and returns that same object on later calls.
 */
package com.mirilor.android.cn.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mirilor.android.cn.domain.dao.BookPageDao
import com.mirilor.android.cn.domain.dao.DigitalBookDao
import com.mirilor.android.cn.domain.dao.GradeInfoDao
import com.mirilor.android.cn.domain.dao.StudentInfoDao
import com.mirilor.android.cn.domain.model.BookPageData
import com.mirilor.android.cn.domain.model.DigitalBookData
import com.mirilor.android.cn.domain.model.GradeInfoData
import com.mirilor.android.cn.domain.model.StudentInfoData

@Database(
    entities = [
        DigitalBookData::class,
        GradeInfoData::class,
        BookPageData::class,
        StudentInfoData::class
    ],
    version = 2,
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun digitalBookDao(): DigitalBookDao

    abstract fun gradeInfoDao(): GradeInfoDao

    abstract fun bookPageDao(): BookPageDao

    abstract fun studentInfoDao(): StudentInfoDao

    companion object {
        /**
         * Volatile makes a write from one thread visible to the unlocked first check in other
         * threads.
         */
        @Volatile
        var instance: AppDatabase? = null

        val lock = Any()

        fun getDatabase(context: Context): AppDatabase {
            // Double-checked locking, synchronized on the companion object.
            return instance ?: synchronized(this) {
                // The second null check stops a thread that waited for the lock from building a
                // second database. When the version changes and no migration is given, destructive
                // fallback drops and recreates the tables, so stored rows are lost.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "library-database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
