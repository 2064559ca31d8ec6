package q0;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import callbacks.ClickHandler;

/**
 * The migrations AppDatabaseFactory hands to Room. A version 1 file is rebuilt as version 2: its
 * tables are dropped and created again, as AppDatabase.getDatabase's destructive fallback does.
 */
public final class c_2 {
    public static final Migration[] a = {
            new Migration(1, 2) {
                @Override
                public void migrate(SupportSQLiteDatabase db) {
                    ClickHandler.dropTables(db);
                    ClickHandler.createTables(db);
                }
            }
    };
}
