/*
 * Implements FileDao against a RoomDatabase. Each write method is paired with a prebuilt adapter
 * that holds its SQL and binds an entity's fields to numbered statement slots. Every write runs
 * its adapter inside its own transaction, and update and delete return the number of rows
 * affected. Reads acquire a pooled query, bind the single argument and walk the cursor into model
 * objects. They close the cursor and release the query in a finally block. All adapters are
 * created once in the constructor and shared by later calls.
 */
package app.data.dao2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.editor.data.database.model.FileData;
import com.dorratec.editor.data.database.model.TemplateFileRelation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FileDaoImpl implements FileDao {
  /**
   * Database that every adapter and query runs against; the transaction calls in each write method
   * go through it.
   */
  public final RoomDatabase __db;

  /**
   * Adapters are built once in the constructor and reused on every call, so their SQL text stays
   * fixed for the life of this object.
   */
  public final EntityInsertionAdapter<FileData> __insertionAdapterOfFileData;

  public final EntityInsertionAdapter<TemplateFileRelation> __insertionAdapterOfTemplateFileRelation;

  public final EntityDeletionOrUpdateAdapter<FileData> __deletionAdapterOfFileData;

  public final EntityDeletionOrUpdateAdapter<TemplateFileRelation> __deletionAdapterOfTemplateFileRelation;

  /**
   * Update and delete share this adapter type; each call returns how many rows its statement
   * changed.
   */
  public final EntityDeletionOrUpdateAdapter<FileData> __updateAdapterOfFileData;

  public final EntityDeletionOrUpdateAdapter<TemplateFileRelation> __updateAdapterOfTemplateFileRelation;

  public FileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileData = new EntityInsertionAdapter<FileData>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE mirrors the interface's IGNORE strategy: when a row with this hash already
        // exists, it is left untouched and no exception is raised.
        return "INSERT OR IGNORE INTO `FileData` (`hash`,`name`,`category`,`type`,`size`,`url`,`path`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileData value) {
        // Placeholders are numbered from 1 in column order. Each nullable string goes through
        // bindNull, so a null field is stored as SQL NULL.
        if (value.getHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHash());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        // size is bound as a number with no null branch, unlike the string columns.
        stmt.bindLong(5, value.getSize());
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPath());
        }
      }
    };
    this.__insertionAdapterOfTemplateFileRelation = new EntityInsertionAdapter<TemplateFileRelation>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT is Room's default for a plain insert: a constraint clash on this table throws,
        // and the surrounding transaction rolls back.
        return "INSERT OR ABORT INTO `TemplateFileRelation` (`tempId`,`fileHash`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateFileRelation value) {
        stmt.bindLong(1, value.getTempId());
        stmt.bindLong(2, value.getFileHash());
      }
    };
    this.__deletionAdapterOfFileData = new EntityDeletionOrUpdateAdapter<FileData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by hash alone, so only the key of the passed object matters and its
        // other fields are ignored.
        return "DELETE FROM `FileData` WHERE `hash` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileData value) {
        if (value.getHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHash());
        }
      }
    };
    this.__deletionAdapterOfTemplateFileRelation = new EntityDeletionOrUpdateAdapter<TemplateFileRelation>(__db) {
      @Override
      public String createQuery() {
        // Matches on both tempId and fileHash, so deleting a link removes only that pairing and
        // leaves other links for the same template or file.
        return "DELETE FROM `TemplateFileRelation` WHERE `tempId` = ? AND `fileHash` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateFileRelation value) {
        stmt.bindLong(1, value.getTempId());
        stmt.bindLong(2, value.getFileHash());
      }
    };
    this.__updateAdapterOfFileData = new EntityDeletionOrUpdateAdapter<FileData>(__db) {
      @Override
      public String createQuery() {
        // There are eight placeholders: seven SET values plus the hash in WHERE. The hash is both
        // set and matched with the same value, so this statement rewrites the other columns of an
        // existing row but cannot move it to a new hash.
        return "UPDATE OR ABORT `FileData` SET `hash` = ?,`name` = ?,`category` = ?,`type` = ?,`size` = ?,`url` = ?,`path` = ? WHERE `hash` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileData value) {
        if (value.getHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHash());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getSize());
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPath());
        }
        // Slot 8 repeats the hash for the WHERE clause. If no row has that hash, nothing changes
        // and the count is 0.
        if (value.getHash() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHash());
        }
      }
    };
    this.__updateAdapterOfTemplateFileRelation = new EntityDeletionOrUpdateAdapter<TemplateFileRelation>(__db) {
      @Override
      public String createQuery() {
        // The same pair fills SET and WHERE, so the row is written over itself. The result is 1
        // when that link exists and 0 when it does not.
        return "UPDATE OR ABORT `TemplateFileRelation` SET `tempId` = ?,`fileHash` = ? WHERE `tempId` = ? AND `fileHash` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateFileRelation value) {
        stmt.bindLong(1, value.getTempId());
        stmt.bindLong(2, value.getFileHash());
        stmt.bindLong(3, value.getTempId());
        stmt.bindLong(4, value.getFileHash());
      }
    };
  }

  @Override
  public void insertFile(final FileData file) {
    // Room throws here when the calling thread is inside a suspending coroutine transaction, which
    // a blocking transaction must not run within.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileData.insert(file);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRelation(final TemplateFileRelation relation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint clash aborts here; the exception reaches the caller after endTransaction
      // rolls back.
      __insertionAdapterOfTemplateFileRelation.insert(relation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateRelation(final TemplateFileRelation relation) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the bound UPDATE and yields the number of rows changed, which is added to
      // _total and returned.
      _total += __updateAdapterOfTemplateFileRelation.handle(relation);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, so the transaction commits after the success mark
      // and before the caller sees the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateFile(final FileData file) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfFileData.handle(file);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFile(final FileData file) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is 1 when a row with that hash was removed and 0 when none matched, since hash
      // is the only match key.
      _total += __deletionAdapterOfFileData.handle(file);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteRelation(final TemplateFileRelation relation) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count is the number of rows matching both tempId and fileHash.
      _total += __deletionAdapterOfTemplateFileRelation.handle(relation);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TemplateFileRelation> getRelationsByFileHash(final String fileHash) {
    final String _sql = "select * from TemplateFileRelation where fileHash = ?";
    // Acquires a pooled statement with one argument slot. release in finally returns it to the
    // pool, so it must not be used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hash binds SQL NULL. Because NULL = NULL is never true in SQL, the result is then an
    // empty list.
    if (fileHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileHash);
    }
    __db.assertNotSuspendingTransaction();
    // The arguments false and null ask for no cursor copy and no cancellation signal; the query
    // runs synchronously on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong slot.
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfFileHash = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHash");
      // The list is sized from the cursor's row count, so adding each row does not regrow it.
      final List<TemplateFileRelation> _result = new ArrayList<TemplateFileRelation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TemplateFileRelation _item;
        final int _tmpTempId;
        _tmpTempId = _cursor.getInt(_cursorIndexOfTempId);
        final int _tmpFileHash;
        _tmpFileHash = _cursor.getInt(_cursorIndexOfFileHash);
        _item = new TemplateFileRelation(_tmpTempId,_tmpFileHash);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TemplateFileRelation> getRelationsByTempId(final int tempId) {
    final String _sql = "select * from TemplateFileRelation where tempId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // tempId is an int widened to long for binding; a primitive needs no null branch.
    _statement.bindLong(_argIndex, tempId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfFileHash = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHash");
      // A tempId with no matching rows yields an empty list, not null.
      final List<TemplateFileRelation> _result = new ArrayList<TemplateFileRelation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TemplateFileRelation _item;
        final int _tmpTempId;
        _tmpTempId = _cursor.getInt(_cursorIndexOfTempId);
        final int _tmpFileHash;
        _tmpFileHash = _cursor.getInt(_cursorIndexOfFileHash);
        _item = new TemplateFileRelation(_tmpTempId,_tmpFileHash);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FileData getFileByHash(final String fileHash) {
    final String _sql = "select * from FileData where hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hash binds SQL NULL, which matches no row, so the method then returns null.
    if (fileHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileHash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final FileData _result;
      // Only the first row is read. An empty cursor gives null rather than an exception, so
      // callers must check for null.
      if(_cursor.moveToFirst()) {
        final String _tmpHash;
        // Each string column is checked with isNull first, so SQL NULL comes back as Java null.
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpSize;
        // size is read with getInt and no isNull check, matching its non-null binding on write.
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        // Arguments go to the constructor in table column order: hash, name, category, type, size,
        // url, path.
        _result = new FileData(_tmpHash,_tmpName,_tmpCategory,_tmpType,_tmpSize,_tmpUrl,_tmpPath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every bound value is a string, a number or null.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
