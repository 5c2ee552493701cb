/*
 * Each write goes through a Room adapter inside its own transaction, which rolls back when the
 * adapter throws. Both reads share one helper that maps rows column by column and always frees the
 * cursor and the statement. The two single-row lookups bind their one argument through bindArg and
 * return null when nothing matches.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.CamAlbumDao;

import com.dorratec.zyplay.app.data.db.entities.CamAlbum;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of CamAlbumDao over table cam_album (id, name, type, url, path, state,
 * progress), written the way the other generated DAOs are.
 */
public final class CamAlbumDao_Impl implements CamAlbumDao {

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CamAlbum> __insertionAdapterOfCamAlbum;

  public final EntityDeletionOrUpdateAdapter<CamAlbum> __deletionAdapterOfCamAlbum;

  public CamAlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: a row that clashes with a stored key is replaced instead of rejected.
    this.__insertionAdapterOfCamAlbum = new EntityInsertionAdapter<CamAlbum>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cam_album` (`id`,`name`,`type`,`url`,`path`,`state`,`progress`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CamAlbum value) {
        // Text fields go through bindString so that null becomes SQL NULL. State is bound as an
        // integer and progress as a real.
        bindString(stmt, 1, value.getId());
        bindString(stmt, 2, value.getName());
        bindString(stmt, 3, value.getType());
        bindString(stmt, 4, value.getUrl());
        bindString(stmt, 5, value.getPath());
        stmt.bindLong(6, value.getState());
        stmt.bindDouble(7, value.getProgress());
      }
    };
    this.__deletionAdapterOfCamAlbum = new EntityDeletionOrUpdateAdapter<CamAlbum>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the album's other fields play no part in the delete.
        return "DELETE FROM `cam_album` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CamAlbum value) {
        bindString(stmt, 1, value.getId());
      }
    };
  }

  static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public List<CamAlbum> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cam_album", 0);
    return query(_statement);
  }

  @Override
  public CamAlbum getByUrl(final String url) {
    // There is no ORDER BY: when several rows share a url, LIMIT 1 keeps whichever one SQLite
    // returns first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cam_album WHERE url = ? LIMIT 1", 1);
    bindArg(_statement, url);
    List<CamAlbum> list = query(_statement);
    return list.isEmpty() ? null : list.get(0);
  }

  @Override
  public CamAlbum getById(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cam_album WHERE id = ? LIMIT 1", 1);
    bindArg(_statement, id);
    List<CamAlbum> list = query(_statement);
    return list.isEmpty() ? null : list.get(0);
  }

  /**
   * Always binds slot 1, so it only fits queries with a single placeholder, as both lookups here
   * have.
   */
  static void bindArg(RoomSQLiteQuery statement, String value) {
    if (value == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value);
    }
  }

  List<CamAlbum> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The assert above is Room's guard against a blocking query inside a suspending transaction.
    // The query itself runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name once per query, so the column order of SELECT * does not
      // matter. A missing column throws IllegalArgumentException before any row is read.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _url = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _path = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _state = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _progress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final List<CamAlbum> _result = new ArrayList<CamAlbum>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CamAlbum _item = new CamAlbum();
        _item.setId(_cursor.getString(_id));
        _item.setName(_cursor.getString(_name));
        _item.setType(_cursor.getString(_type));
        _item.setUrl(_cursor.getString(_url));
        // Of all the columns, only path is checked for NULL before it is read.
        _item.setPath(_cursor.isNull(_path) ? null : _cursor.getString(_path));
        _item.setState(_cursor.getInt(_state));
        _item.setProgress(_cursor.getFloat(_progress));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run even when mapping a row throws; the released statement goes back to Room's pool
      // and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final CamAlbum camAlbum) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction rolls the write back, so an exception from
    // the adapter leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCamAlbum.insert(camAlbum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CamAlbum> camAlbums) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if any album fails, none of them is stored.
      __insertionAdapterOfCamAlbum.insert(camAlbums);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CamAlbum camAlbum) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An album whose id matches no stored row deletes nothing and raises no error.
      __deletionAdapterOfCamAlbum.handle(camAlbum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
