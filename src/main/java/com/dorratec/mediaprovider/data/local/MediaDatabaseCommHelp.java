package com.dorratec.mediaprovider.data.local;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Holds the one media database of the app (the album's own records about the library's media),
 * opened on first use.
 */
public final class MediaDatabaseCommHelp {

    private static final MediaDatabaseCommHelp INSTANCE = new MediaDatabaseCommHelp();

    private volatile MediaDatabase database;

    private MediaDatabaseCommHelp() {
    }

    public static MediaDatabaseCommHelp getInstance() {
        return INSTANCE;
    }

    /** The database, opened with the application context of the first caller. */
    public MediaDatabase getDataBase(@NonNull Context context) {
        if (database == null) {
            synchronized (this) {
                if (database == null) {
                    Context app = context.getApplicationContext();
                    database = new MediaDatabase(app != null ? app : context);
                }
            }
        }
        return database;
    }
}
