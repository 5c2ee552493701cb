package database;

import com.dorratec.zyplay.app.data.db.AppDatabase;

/** Reaches the app's database (AppDatabase's default instance) from the device checks. */
public final class DatabaseHolder {
    public AppDatabase getDatabase() {
        return AppDatabase.getDefaultInstance();
    }

    public static final class InstanceHolder {
        public static final DatabaseHolder INSTANCE = new DatabaseHolder();
    }
}
