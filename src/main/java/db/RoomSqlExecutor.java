package db;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs a migration's SQL statements on a Room database one after the other, in the order given.
 */
public final class RoomSqlExecutor {
    private RoomSqlExecutor() {
    }

    public static void execSql(SupportSQLiteDatabase database, String... statements) {
        for (String sql : statements) {
            database.execSQL(sql);
        }
    }
}
