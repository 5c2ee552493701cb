package com.dorratec.mediaprovider.data.local.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The items a user marked in the album, by the library's media id and path. A deleted medium's
 * record goes with it.
 */
public class AlbumCustomizeDao {
    public static final String TABLE = "album_customize";

    private final SQLiteOpenHelper helper;

    public AlbumCustomizeDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void insertAlbumLikeData(long id, String path) {
        ContentValues values = new ContentValues();
        values.put("media_id", id);
        values.put("path", path);
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean isAlbumLikeData(long id) {
        return android.database.DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE,
                "media_id = ?", new String[]{String.valueOf(id)}) > 0;
    }

    /** Removes the records of this media id; returns how many went. */
    public int deleteAlbumLikeData(long id) {
        return helper.getWritableDatabase().delete(TABLE, "media_id = ?", new String[]{String.valueOf(id)});
    }

    /** Removes the records of this media id or of this path; returns how many went. */
    public int deleteAlbumLikeData(long id, String path) {
        return helper.getWritableDatabase().delete(TABLE, "media_id = ? OR path = ?",
                new String[]{String.valueOf(id), String.valueOf(path)});
    }
}
