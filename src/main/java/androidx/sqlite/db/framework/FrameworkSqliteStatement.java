/*
 * Lets an Android SQLiteStatement serve as a SupportSQLiteStatement. It inherits its remaining
 * behaviour from FrameworkSQLiteProgram, and each of its five execute and query methods forwards
 * to the wrapped statement and returns that result unchanged.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Keeps a typed reference to the same statement it hands to FrameworkSQLiteProgram, so each
 * execute method calls SQLiteStatement directly.
 */
public final class FrameworkSqliteStatement extends FrameworkSQLiteProgram implements SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public FrameworkSqliteStatement(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public final void execute() {
        this.statement.execute();
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public final long executeInsert() {
        // Returns the row ID of the inserted row, or -1 when the insert fails.
        return this.statement.executeInsert();
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public final int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return this.statement.executeUpdateDelete();
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public final long simpleQueryForLong() {
        // Reads the first column of the first result row; an empty result throws
        // SQLiteDoneException.
        return this.statement.simpleQueryForLong();
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public final String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }
}
