/*
 * Room's open helper drives this delegate. createAllTables runs the CREATE_SQL statements,
 * dropAllTables removes every name in TABLES, onOpen passes the file on to the database, and
 * onValidateSchema rebuilds the expected TableInfo of each entity from the tables below and
 * compares it with what the file holds. TABLES and COLUMNS share one index order, and
 * onValidateSchema pairs them by that index.
 */
package callbacks;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.mirilor.android.cn.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The RoomOpenHelper delegate of AppDatabase_Impl (schema version 2): creates and drops the four
 * entity tables, checks a migrated file against them, and hands the opened file to the database.
 */
public final class ClickHandler extends RoomOpenHelper.Delegate {
    public static final String IDENTITY_HASH = "27b249edb624efd3bda2635ebda660fb";

    /**
     * Each table statement is followed by its unique index, which must come after the table it
     * indexes. IF NOT EXISTS lets the statements run again on a file that already has them.
     */
    static final String[] CREATE_SQL = {
            "CREATE TABLE IF NOT EXISTS `table_digital_book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `coverUrl` TEXT NOT NULL, `fascicleId` INTEGER NOT NULL, `fascicleName` TEXT NOT NULL, `gradeId` INTEGER NOT NULL, `name` TEXT NOT NULL, `subjectSeq` INTEGER NOT NULL, `subjectId` TEXT NOT NULL, `versionId` INTEGER NOT NULL, `gradeName` TEXT NOT NULL, `subjectName` TEXT NOT NULL, `versionName` TEXT NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_table_digital_book_bookId` ON `table_digital_book` (`bookId`)",
            "CREATE TABLE IF NOT EXISTS `table_user_grade` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gradeName` TEXT NOT NULL, `gradeCode` TEXT NOT NULL, `stage` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_table_user_grade_id` ON `table_user_grade` (`id`)",
            "CREATE TABLE IF NOT EXISTS `table_book_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `pageId` INTEGER NOT NULL, `seq` INTEGER NOT NULL, `catalogId` INTEGER NOT NULL, `pageUrl` TEXT, `pageFile` TEXT NOT NULL, `noteId` INTEGER NOT NULL, `noteUrl` TEXT, `noteFile` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `lectureNote` INTEGER NOT NULL, `imgUrl` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_table_book_page_pageId` ON `table_book_page` (`pageId`)",
            "CREATE TABLE IF NOT EXISTS `table_student` (`id` INTEGER NOT NULL, `gradeId` INTEGER NOT NULL, `gradeName` TEXT, `realName` TEXT, `memberId` INTEGER, `isDefault` INTEGER NOT NULL, `avatarType` INTEGER NOT NULL, `avatarUrl` TEXT, `gender` INTEGER, PRIMARY KEY(`id`))",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_table_student_id` ON `table_student` (`id`)"
    };

    /**
     * The order here must match the rows of COLUMNS, because onValidateSchema reads COLUMNS[t] for
     * TABLES[t].
     */
    static final String[] TABLES = {"table_digital_book", "table_user_grade", "table_book_page", "table_student"};

    /**
     * Each entity's columns as name, type, NOT NULL (1 or 0) and primary-key position, then its
     * unique index column.
     */
    static final String[][] COLUMNS = {
            {"id", "INTEGER", "0", "1", "bookId", "INTEGER", "1", "0", "coverUrl", "TEXT", "1", "0",
                    "fascicleId", "INTEGER", "1", "0", "fascicleName", "TEXT", "1", "0",
                    "gradeId", "INTEGER", "1", "0", "name", "TEXT", "1", "0", "subjectSeq", "INTEGER", "1", "0",
                    "subjectId", "TEXT", "1", "0", "versionId", "INTEGER", "1", "0", "gradeName", "TEXT", "1", "0",
                    "subjectName", "TEXT", "1", "0", "versionName", "TEXT", "1", "0", "bookId"},
            {"id", "INTEGER", "1", "1", "gradeName", "TEXT", "1", "0", "gradeCode", "TEXT", "1", "0",
                    "stage", "INTEGER", "1", "0", "id"},
            {"id", "INTEGER", "0", "1", "bookId", "INTEGER", "1", "0", "name", "TEXT", "1", "0",
                    "pageId", "INTEGER", "1", "0", "seq", "INTEGER", "1", "0", "catalogId", "INTEGER", "1", "0",
                    "pageUrl", "TEXT", "0", "0", "pageFile", "TEXT", "1", "0", "noteId", "INTEGER", "1", "0",
                    "noteUrl", "TEXT", "0", "0", "noteFile", "TEXT", "1", "0", "isFree", "INTEGER", "1", "0",
                    "lectureNote", "INTEGER", "1", "0", "imgUrl", "TEXT", "0", "0", "pageId"},
            {"id", "INTEGER", "1", "1", "gradeId", "INTEGER", "1", "0", "gradeName", "TEXT", "0", "0",
                    "realName", "TEXT", "0", "0", "memberId", "INTEGER", "0", "0", "isDefault", "INTEGER", "1", "0",
                    "avatarType", "INTEGER", "1", "0", "avatarUrl", "TEXT", "0", "0", "gender", "INTEGER", "0", "0", "id"}
    };

    public final AppDatabase_Impl database;

    public ClickHandler(AppDatabase_Impl database) {
        // Passes schema version 2 to Room's delegate.
        super(2);
        this.database = database;
    }

    public static void createTables(SupportSQLiteDatabase db) {
        for (String sql : CREATE_SQL) {
            db.execSQL(sql);
        }
    }

    public static void dropTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            // Backticks quote each table name in the statement. IF EXISTS keeps a missing table
            // from failing the drop.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        dropTables(db);
    }

    /**
     * Intentionally empty: no rows are seeded after the tables are created.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Forwards the opened file to the database, which must happen on every open.
        database.onOpened(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (int t = 0; t < TABLES.length; t++) {
            String[] spec = COLUMNS[t];
            Map<String, TableInfo.Column> columns = new HashMap<>();
            // Steps through the row four entries at a time and stops before the trailing index
            // column. The user-grade row has 17 entries, so i takes 0, 4, 8 and 12, and at 16 the
            // test 20 <= 17 fails.
            for (int i = 0; i + 4 <= spec.length; i += 4) {
                // The third entry "1" means NOT NULL. The fourth is the primary-key position: 1
                // for id, 0 for every other column.
                columns.put(spec[i], new TableInfo.Column(spec[i], spec[i + 1], spec[i + 2].equals("1"),
                        Integer.parseInt(spec[i + 3]), null, TableInfo.CREATED_FROM_ENTITY));
            }
            String indexColumn = spec[spec.length - 1];
            Set<TableInfo.Index> indices = new HashSet<>();
            // Rebuilds the index name as "index_" + table + "_" + column, for example
            // index_table_book_page_pageId. It must equal the name used in CREATE_SQL, or
            // validation fails.
            indices.add(new TableInfo.Index("index_" + TABLES[t] + "_" + indexColumn, true,
                    Arrays.asList(indexColumn), Arrays.asList("ASC")));
            // No foreign keys are expected for any table, so an empty set is passed.
            TableInfo expected = new TableInfo(TABLES[t], columns, new HashSet<>(), indices);
            TableInfo found = TableInfo.read(db, TABLES[t]);
            // Returns at the first mismatch with both descriptions. Tables after it are not
            // checked.
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, TABLES[t]
                        + "(com.mirilor.android.cn.db.AppDatabase).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
