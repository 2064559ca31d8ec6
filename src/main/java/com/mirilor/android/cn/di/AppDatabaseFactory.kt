package com.mirilor.android.cn.di

import android.content.Context
import androidx.core.util.f_2
import androidx.room.h0_2
import com.mirilor.android.cn.db.AppDatabase
import java.util.concurrent.Executors
import kotlinx.coroutines.selects.b_2
import org.koin.core.scope.Scope

internal object AppDatabaseFactory : Function2<Scope, w3.a, AppDatabase> {
    override fun invoke(scope: Scope, params: w3.a): AppDatabase {
        // The context is read outside the lock. Once AppDatabase.instance is set, calls return it
        // without locking.
        val lock = AppDatabase.lock
        val context: Context = b_2.a(scope)
        return AppDatabase.instance ?: synchronized(lock) {
            // The application context keeps the database from holding on to an Activity.
            val applicationContext = context.applicationContext
            // The name is a non-blank literal, so this only throws if it is edited to blank.
            require("bxj.db".isNotBlank()) {
                "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
            }
            val builder = h0_2(applicationContext)
            builder.a(*q0.c_2.a)
            val executor = f_2(2)
            val singleThreadExecutor = Executors.newSingleThreadExecutor()
            builder.e = executor
            builder.f_3 = singleThreadExecutor
            val database = builder.b() as AppDatabase
            // Stored before returning, so later calls return it directly.
            AppDatabase.instance = database
            database
        }
    }
}
