/*
 * Stores TemplateSticker rows in a Room database and reads them back by tempId. Writes go through
 * two adapters: an INSERT OR REPLACE upsert keyed by id, and a DELETE that matches only on id.
 * Each write method wraps its adapter call in a transaction that commits only if
 * setTransactionSuccessful runs before endTransaction, so an exception partway through a batch
 * rolls back the whole batch. Both reads map cursor columns by name into the 15-argument
 * TemplateSticker constructor, returning SQL NULL text as null and the 0/1 integer as the
 * local-source flag. replaceAllForTemplate hands this DAO to TemplateStickerHelper, which calls
 * back into these methods.
 */
package app.data.dao2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.editor.data.database.model.TemplateSticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateStickerDaoImpl implements TemplateStickerDao {
  // Database shared by both adapters and every query; each method first asserts it is not inside a
  // suspending transaction before touching it.
  private final RoomDatabase __db;

  // Compiles the upsert statement once and reuses it for every row passed to insert or insertAll.
  private final EntityInsertionAdapter<TemplateSticker> __insertionAdapterOfTemplateSticker;

  private final EntityDeletionOrUpdateAdapter<TemplateSticker> __deletionAdapterOfTemplateSticker;

  public TemplateStickerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) sends an id of 0 as NULL instead of 0, while any other id is written as given.
    // REPLACE means a row that clashes on a unique key, such as an existing id, is removed and
    // rewritten.
    this.__insertionAdapterOfTemplateSticker = new EntityInsertionAdapter<TemplateSticker>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TemplateSticker` (`id`,`tempId`,`startTime`,`endTime`,`angle`,`center`,`type`,`scale`,`text_font_size`,`text_font_name`,`text_text_color`,`text_text`,`image_name`,`gif_name`,`isLocalSource`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateSticker value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTempId());
        stmt.bindDouble(3, value.getStartTime());
        stmt.bindDouble(4, value.getEndTime());
        stmt.bindDouble(5, value.getAngle());
        if (value.getCenter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCenter());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        stmt.bindDouble(8, value.getScale());
        stmt.bindDouble(9, value.getText_font_size());
        if (value.getText_font_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getText_font_name());
        }
        if (value.getText_text_color() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getText_text_color());
        }
        if (value.getText_text() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getText_text());
        }
        if (value.getImage_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImage_name());
        }
        if (value.getGif_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGif_name());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers turn any non-zero value back into true.
        _tmp = value.isLocalSource() ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
    // Only the id is bound, so a sticker object whose other fields differ from the stored row
    // still deletes that row, and an id with no matching row deletes nothing.
    this.__deletionAdapterOfTemplateSticker = new EntityDeletionOrUpdateAdapter<TemplateSticker>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TemplateSticker` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateSticker value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // All rows are written in one transaction, so if any row fails the whole list is rolled back. An
  // empty list commits a transaction that changes nothing.
  @Override
  public void insertAll(final List<TemplateSticker> sticker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplateSticker.insert(sticker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No transaction is opened here, so whether the helper's reads, deletes and inserts run
  // atomically depends on what the helper itself does.
  @Override
  public void replaceAllForTemplate(List<TemplateSticker> temp, int templateId) {
    TemplateStickerHelper.replaceStickers(this, temp, templateId);
  }

  // Deletes every listed sticker by id inside one transaction; the batch commits or rolls back as
  // a whole.
  @Override
  public void deleteList(final List<TemplateSticker> templateStickers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTemplateSticker.handleMultiple(templateStickers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row form of insertAll with the same upsert and transaction rules, including 0 being
  // sent as a NULL id.
  @Override
  public void insert(final TemplateSticker sticker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplateSticker.insert(sticker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the query once on the calling thread and returns every matching row, or an empty list
  // rather than null when the template has none. The finally block closes the cursor and releases
  // the pooled statement even if mapping throws.
  @Override
  public List<TemplateSticker> findAllByTempId(final int templateId) {
    final String _sql = "SELECT * FROM TemplateSticker where tempId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the mapping does not rely
      // on the column order of SELECT *. A missing column throws here instead of misreading data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "center");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfTextFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_size");
      final int _cursorIndexOfTextFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_name");
      final int _cursorIndexOfTextTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_text_color");
      final int _cursorIndexOfTextText = CursorUtil.getColumnIndexOrThrow(_cursor, "text_text");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfIsLocalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalSource");
      // The list is sized to the row count up front; the loop then fills it in cursor order.
      final List<TemplateSticker> _result = new ArrayList<TemplateSticker>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TemplateSticker _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTempId;
        _tmpTempId = _cursor.getInt(_cursorIndexOfTempId);
        final double _tmpStartTime;
        _tmpStartTime = _cursor.getDouble(_cursorIndexOfStartTime);
        final double _tmpEndTime;
        _tmpEndTime = _cursor.getDouble(_cursorIndexOfEndTime);
        final float _tmpAngle;
        _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
        final String _tmpCenter;
        // Each nullable text column is checked with isNull first, so a NULL in the database
        // becomes a null field rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfCenter)) {
          _tmpCenter = null;
        } else {
          _tmpCenter = _cursor.getString(_cursorIndexOfCenter);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final float _tmpScale;
        _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
        final float _tmpText_font_size;
        _tmpText_font_size = _cursor.getFloat(_cursorIndexOfTextFontSize);
        final String _tmpText_font_name;
        if (_cursor.isNull(_cursorIndexOfTextFontName)) {
          _tmpText_font_name = null;
        } else {
          _tmpText_font_name = _cursor.getString(_cursorIndexOfTextFontName);
        }
        final String _tmpText_text_color;
        if (_cursor.isNull(_cursorIndexOfTextTextColor)) {
          _tmpText_text_color = null;
        } else {
          _tmpText_text_color = _cursor.getString(_cursorIndexOfTextTextColor);
        }
        final String _tmpText_text;
        if (_cursor.isNull(_cursorIndexOfTextText)) {
          _tmpText_text = null;
        } else {
          _tmpText_text = _cursor.getString(_cursorIndexOfTextText);
        }
        final String _tmpImage_name;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImage_name = null;
        } else {
          _tmpImage_name = _cursor.getString(_cursorIndexOfImageName);
        }
        final String _tmpGif_name;
        if (_cursor.isNull(_cursorIndexOfGifName)) {
          _tmpGif_name = null;
        } else {
          _tmpGif_name = _cursor.getString(_cursorIndexOfGifName);
        }
        final boolean _tmpIsLocalSource;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocalSource);
        // Any non-zero stored value counts as true, not only 1.
        _tmpIsLocalSource = _tmp != 0;
        // Constructor arguments follow the entity's field order, which differs from the bind order
        // only in being read back rather than written.
        _item = new TemplateSticker(_tmpId,_tmpTempId,_tmpStartTime,_tmpEndTime,_tmpAngle,_tmpCenter,_tmpType,_tmpScale,_tmpText_font_size,_tmpText_font_name,_tmpText_text_color,_tmpText_text,_tmpImage_name,_tmpGif_name,_tmpIsLocalSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData that re-runs the query whenever a write invalidates the TemplateSticker
  // table, and emits only the first matching row, or null when there is none. The bound statement
  // is reused on every re-run, so it is released in finalize rather than after each call.
  @Override
  public LiveData<TemplateSticker> observeByTempId(final int templateId) {
    final String _sql = "SELECT * FROM TemplateSticker WHERE tempId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateId);
    // The single table name is what the invalidation tracker watches. The false argument means the
    // re-query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TemplateSticker"}, false, new Callable<TemplateSticker>() {
      @Override
      public TemplateSticker call() throws Exception {
        // Runs on each refresh; the cursor opened here is closed after every run, while the
        // statement stays bound to templateId.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
          final int _cursorIndexOfCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "center");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
          final int _cursorIndexOfTextFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_size");
          final int _cursorIndexOfTextFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "text_font_name");
          final int _cursorIndexOfTextTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_text_color");
          final int _cursorIndexOfTextText = CursorUtil.getColumnIndexOrThrow(_cursor, "text_text");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
          final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
          final int _cursorIndexOfIsLocalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalSource");
          final TemplateSticker _result;
          // Only the first row is read, so for a template with three stickers this emits one of
          // them and ignores the other two.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTempId;
            _tmpTempId = _cursor.getInt(_cursorIndexOfTempId);
            final double _tmpStartTime;
            _tmpStartTime = _cursor.getDouble(_cursorIndexOfStartTime);
            final double _tmpEndTime;
            _tmpEndTime = _cursor.getDouble(_cursorIndexOfEndTime);
            final float _tmpAngle;
            _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
            final String _tmpCenter;
            if (_cursor.isNull(_cursorIndexOfCenter)) {
              _tmpCenter = null;
            } else {
              _tmpCenter = _cursor.getString(_cursorIndexOfCenter);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final float _tmpScale;
            _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
            final float _tmpText_font_size;
            _tmpText_font_size = _cursor.getFloat(_cursorIndexOfTextFontSize);
            final String _tmpText_font_name;
            if (_cursor.isNull(_cursorIndexOfTextFontName)) {
              _tmpText_font_name = null;
            } else {
              _tmpText_font_name = _cursor.getString(_cursorIndexOfTextFontName);
            }
            final String _tmpText_text_color;
            if (_cursor.isNull(_cursorIndexOfTextTextColor)) {
              _tmpText_text_color = null;
            } else {
              _tmpText_text_color = _cursor.getString(_cursorIndexOfTextTextColor);
            }
            final String _tmpText_text;
            if (_cursor.isNull(_cursorIndexOfTextText)) {
              _tmpText_text = null;
            } else {
              _tmpText_text = _cursor.getString(_cursorIndexOfTextText);
            }
            final String _tmpImage_name;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImage_name = null;
            } else {
              _tmpImage_name = _cursor.getString(_cursorIndexOfImageName);
            }
            final String _tmpGif_name;
            if (_cursor.isNull(_cursorIndexOfGifName)) {
              _tmpGif_name = null;
            } else {
              _tmpGif_name = _cursor.getString(_cursorIndexOfGifName);
            }
            final boolean _tmpIsLocalSource;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocalSource);
            _tmpIsLocalSource = _tmp != 0;
            _result = new TemplateSticker(_tmpId,_tmpTempId,_tmpStartTime,_tmpEndTime,_tmpAngle,_tmpCenter,_tmpType,_tmpScale,_tmpText_font_size,_tmpText_font_name,_tmpText_text_color,_tmpText_text,_tmpImage_name,_tmpGif_name,_tmpIsLocalSource);
          } else {
            // An empty result emits null, so observers must handle a missing sticker.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to Room's pool once the callable is garbage-collected, since call
      // may run many times and cannot release it itself.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Varargs form of deleteList with the same id-only matching and single transaction for all
  // arguments.
  @Override
  public void deleteStickers(final TemplateSticker... templateStickers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTemplateSticker.handleMultiple(templateStickers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every stored field maps straight to an SQLite integer, real or text column
  // without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
