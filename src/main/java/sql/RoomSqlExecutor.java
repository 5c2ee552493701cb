package sql;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs a batch of SQL statements (the tables of a Room database's schema) one after the other, in
 * the order given.
 */
public final class RoomSqlExecutor {
    private RoomSqlExecutor() {
    }

    public static void executeAll(SupportSQLiteDatabase database, String... statements) {
        for (String sql : statements) {
            database.execSQL(sql);
        }
    }
}
