/*
 * Keeps statistics events in one SQLite table until they are taken. The Dao writes each event as
 * JSON in a single transaction. It reads back the oldest PAGE rows as a deferred Single, setting
 * each event's id from its row, and deletes rows by those ids. deleteEvents matches only on that
 * id, so the events to delete should be the ones getEvents returned. The helper, its Gson and its
 * Dao are shared through Holder's one instance.
 */
package statsdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorratec.statistics.entity.EventEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;
import io.reactivex.Single;
import statsdao.EventDao;

/**
 * The statistics store: a table of events, each kept as its JSON, in the database "statistics.db".
 * Holder builds it once with the application context.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "statistics.db";
    public static final String TABLE = "events";
    /**
     * The batch size of getEvents, passed to the query as the LIMIT text "10".
     */
    public static final int PAGE = 10;

    private final Gson gson = new Gson();
    /**
     * An inner class, so the Dao uses this helper's database handles and Gson.
     */
    private final EventDao eventDao = new Dao();

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static class Holder {
        private static volatile DatabaseHelper instance;

        /**
         * Double-checked locking: the volatile field lets later calls skip the lock, and the
         * second null test stops two threads that both saw null from building two helpers.
         */
        public static DatabaseHelper getInstance() {
            if (instance == null) {
                synchronized (Holder.class) {
                    if (instance == null) {
                        instance = new DatabaseHelper(AppContextHolder.getInstance().getContext());
                    }
                }
            }
            return instance;
        }
    }

    public DatabaseHelper getDatabase() {
        return this;
    }

    public EventDao eventDao() {
        return eventDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The AUTOINCREMENT id grows with each insert, so ordering by id gives oldest first.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private final class Dao implements EventDao {
        @Override
        public void insertEvents(List<EventEntity> events) {
            SQLiteDatabase db = getWritableDatabase();
            // If anything in the loop throws, endTransaction runs without setTransactionSuccessful
            // and the whole batch is rolled back.
            db.beginTransaction();
            try {
                for (EventEntity event : events) {
                    ContentValues values = new ContentValues();
                    values.put("json", gson.toJson(event));
                    db.insert(TABLE, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public Single<List<EventEntity>> getEvents() {
            // fromCallable defers the query until subscription and runs it on the subscribing
            // thread; an empty table gives an empty list.
            return Single.fromCallable(() -> {
                List<EventEntity> list = new ArrayList<>();
                // Columns id then json, ordered by id ascending and limited to PAGE rows;
                // try-with-resources closes the cursor even if parsing throws.
                try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "json"},
                        null, null, null, null, "id", String.valueOf(PAGE))) {
                    while (cursor.moveToNext()) {
                        EventEntity event = gson.fromJson(cursor.getString(1), EventEntity.class);
                        // The id comes from the row, not the JSON, so deleteEvents can find this
                        // exact row later.
                        event.setId(cursor.getLong(0));
                        list.add(event);
                    }
                }
                return list;
            });
        }

        @Override
        public void deleteEvents(List<EventEntity> events) {
            SQLiteDatabase db = getWritableDatabase();
            for (EventEntity event : events) {
                // Each delete runs on its own, outside a transaction; an id with no matching row
                // deletes nothing.
                db.delete(TABLE, "id = ?", new String[]{String.valueOf(event.getId())});
            }
        }
    }
}
