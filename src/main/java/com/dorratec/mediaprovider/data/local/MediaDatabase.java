package com.dorratec.mediaprovider.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorratec.mediaprovider.data.local.dao.AlbumCustomizeDao;

/**
 * The album's own records about the media of the library: the items a user marked in the album
 * (one row per media id and path).
 */
public class MediaDatabase extends SQLiteOpenHelper {
    public static final String NAME = "media_provider.db";
    public static final int VERSION = 1;

    private final AlbumCustomizeDao albumCustomizeDao = new AlbumCustomizeDao(this);

    public MediaDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + AlbumCustomizeDao.TABLE
                + " (media_id INTEGER NOT NULL, path TEXT, PRIMARY KEY (media_id, path))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public AlbumCustomizeDao albumCustomizeDao() {
        return albumCustomizeDao;
    }
}
