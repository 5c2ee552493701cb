/*
 * Keeps one process-wide holder that builds the edit Room database lazily, on first request.
 */
package app.livedata;

import androidx.room.Room;

import com.dorratec.editor.data.database.AppDatabaseComm;

import appcontext.AppContextHolder;

/**
 * 编辑数据库的单例持有者
 */
public class EditDatabaseManager {

    public static volatile EditDatabaseManager instance;
    public static final String DB_NAME = "edit.db";

    public AppDatabaseComm database;

    /**
     * Double-checked locking: because the field is volatile, other threads see a fully built
     * instance after the unsynchronized first check.
     */
    public static EditDatabaseManager getInstance(){
        if (instance == null){
            synchronized (EditDatabaseManager.class){
                if (instance == null){
                    instance = new EditDatabaseManager();
                }
            }
        }
        return instance;
    }

    public synchronized AppDatabaseComm getDatabase(){
        if (database == null){
            // Uses the application context, so the database holds no activity. Main-thread queries
            // are allowed, and no migrations are registered.
            database = Room.databaseBuilder(AppContextHolder.getInstance().getContext().getApplicationContext(), AppDatabaseComm.class, DB_NAME)
                    .addMigrations()
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }
}
