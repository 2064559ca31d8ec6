/*
 * Gives Koin the Room AppDatabase. It reuses AppDatabase.instance when that is set; otherwise it
 * builds bxj.db under AppDatabase.lock and stores the result there for later callers.
 */
package com.mirilor.android.cn.di

import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.Room
import com.mirilor.android.cn.db.AppDatabase
import java.util.concurrent.Executors
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppDatabaseFactory : Function2<Scope, ParametersHolder, AppDatabase> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppDatabase {
        val lock = AppDatabase.lock
        val context: Context = scope.androidContext()
        return AppDatabase.instance ?: synchronized(lock) {
            // The application context keeps the database from holding on to an Activity or another
            // shorter-lived context.
            val applicationContext = context.applicationContext
            require("bxj.db".isNotBlank()) {
                "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
            }
            val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "bxj.db")
            // Migrations must be added before build() so Room can apply them when it opens an
            // older on-disk version.
            builder.addMigrations(*q0.c_2.a)
            val executor = ArchTaskExecutor.getIOThreadExecutor()
            val singleThreadExecutor = Executors.newSingleThreadExecutor()
            builder.setQueryExecutor(executor)
            // Queries run on the shared IO pool, while transactions go through one dedicated
            // thread, so they execute one at a time.
            builder.setTransactionExecutor(singleThreadExecutor)
            val database = builder.build() as AppDatabase
            AppDatabase.instance = database
            database
        }
    }
}
