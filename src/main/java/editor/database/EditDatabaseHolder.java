/*
 * Keeps one shared holder whose database, the Room file edit.db built from the application
 * context, is created on first request and reused afterwards.
 */
package editor.database;

import androidx.room.Room;

import com.dorratec.editor.data.database.AppDatabaseComm;

import appcontext.AppContextHolder;

public class EditDatabaseHolder {
    public AppDatabaseComm database;
    public static final String DB_NAME = "edit.db";
    public static volatile EditDatabaseHolder instance;

    public EditDatabaseHolder() {
    }

    public static EditDatabaseHolder getInstance() {
        if (instance == null) {
            synchronized (EditDatabaseHolder.class) {
                // The second null check, inside the lock, stops two threads that both saw null
                // from creating two holders.
                if (instance == null) {
                    instance = new EditDatabaseHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so concurrent first calls build only one database; queries on the main thread
     * are allowed.
     */
    public synchronized AppDatabaseComm getDatabase() {
        if (database == null) {
            database = Room.databaseBuilder(AppContextHolder.getInstance().getContext().getApplicationContext(),
                    AppDatabaseComm.class, DB_NAME)
                    .addMigrations()
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }
}
