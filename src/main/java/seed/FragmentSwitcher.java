package seed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** AppDatabase's migration to schema version 17. */
public final class FragmentSwitcher {

    private FragmentSwitcher() {
    }

    /**
     * 16 -> 17 adds the regional restrictions table, the last table of the schema; the SQL is the
     * generated AppDatabase_Impl's.
     */
    public static final Migration MIGRATION = new Migration(16, 17) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `regional_restrictions_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceName` TEXT, `deviceSn` TEXT, `isRestrictions` INTEGER NOT NULL)");
        }
    };
}
