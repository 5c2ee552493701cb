/*
 * Lazily creates one shared holder whose Room database, named event.db, is built from the
 * application context when the holder is first constructed.
 */
package event.store;

import androidx.room.Room;

import com.dorratec.statistics.database.EventDatabase;

import appcontext.AppContextHolder;

public class EventDatabaseHolder  {

    public static final String DATABASE_NAME = "event.db";
    public static volatile EventDatabaseHolder instance;
    /**
     * This is built in the field initializer, so AppContextHolder must already hold a context
     * before the first getInstance call.
     */
    public final EventDatabase database = Room.databaseBuilder(AppContextHolder.getInstance().getContext(), EventDatabase.class, DATABASE_NAME)
            .build();

    public static EventDatabaseHolder getInstance() {
        // This is double-checked locking: the volatile field lets other threads see a fully built
        // holder.
        if (instance == null) {
            synchronized (EventDatabaseHolder.class) {
                if (instance == null) {
                    instance = new EventDatabaseHolder();
                }
            }
        }
        return instance;
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

    public EventDatabase getDatabase() {
        return database;
    }
}
