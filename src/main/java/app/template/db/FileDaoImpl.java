/*
 * Implements FileDao on top of a RoomDatabase. The constructor builds six statement adapters, and
 * each one pairs a fixed SQL string with a bind method that maps entity getters to the 1-based
 * placeholders. Each write method runs one adapter call inside its own transaction and returns the
 * number of affected rows where the interface asks for it. Each read method acquires a pooled
 * query, binds its argument, reads the Cursor with column indexes looked up by name, and builds
 * entities from the rows. The cursor and the query are both released in a finally block.
 */
package app.template.db;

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
   * The one database handle: every adapter is built against it and every method opens its
   * transactions or queries on it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FileData> __insertionAdapterOfFileData;

  public final EntityInsertionAdapter<TemplateFileRelation> __insertionAdapterOfTemplateFileRelation;

  public final EntityDeletionOrUpdateAdapter<FileData> __deletionAdapterOfFileData;

  public final EntityDeletionOrUpdateAdapter<TemplateFileRelation> __deletionAdapterOfTemplateFileRelation;

  public final EntityDeletionOrUpdateAdapter<FileData> __updateAdapterOfFileData;

  public final EntityDeletionOrUpdateAdapter<TemplateFileRelation> __updateAdapterOfTemplateFileRelation;

  public FileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE skips a row that would break a constraint, such as an existing hash,
    // instead of failing the statement.
    this.__insertionAdapterOfFileData = new EntityInsertionAdapter<FileData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `FileData` (`hash`,`name`,`category`,`type`,`size`,`url`,`path`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileData value) {
        // Each nullable string is checked first, so a null field is stored as SQL NULL through
        // bindNull.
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
        // Size is a primitive, so it is bound directly with no null check.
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
        // INSERT OR ABORT makes a constraint violation throw, and the transaction around the
        // insert then ends without being marked successful.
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
        // Only the hash is bound, so the other fields of the passed object do not affect which row
        // is deleted.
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
        // A relation is deleted only when both tempId and fileHash match.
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
        // Eight placeholders: the seven SET columns, then the hash again for WHERE. The row whose
        // hash equals the object's hash is overwritten, and if no row has that hash nothing
        // changes and the count is 0.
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
        // Placeholder 8 fills the WHERE clause, so the hash is bound twice from the same getter.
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
        // Placeholders 3 and 4 in the WHERE clause take the same pair as the SET values at 1 and
        // 2.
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
  public void insertFile(final FileData hashedFile) {
    // The order is fixed: begin, run the adapter, mark successful, end in finally. If the insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileData.insert(hashedFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFile(final FileData hashedFile) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the statement affected. Deleting a FileData whose hash
      // is not stored gives 0.
      _total +=__deletionAdapterOfFileData.handle(hashedFile);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, and endTransaction commits there
      // because the transaction was already marked successful.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateFile(final FileData hashedFile) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfFileData.handle(hashedFile);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FileData getFileByHash(final String fileHash) {
    final String _sql = "select * from FileData where hash = ?";
    // Takes a statement with one argument slot from Room's pool. The release at the end of the
    // finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hash is bound as NULL, and in SQL "hash = NULL" is never true, so a null argument
    // matches no row and the method returns null.
    if (fileHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileHash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before reading. If the result set lacks a
      // column, the lookup throws.
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final FileData _result;
      // Only the first row is read. If the query finds no row, moveToFirst is false and null is
      // returned.
      if(_cursor.moveToFirst()) {
        final String _tmpHash;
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
        // The arguments follow the constructor order: hash, name, category, type, size, url, path.
        _result = new FileData(_tmpHash,_tmpName,_tmpCategory,_tmpType,_tmpSize,_tmpUrl,_tmpPath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement happens in finally, so both run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertTemplateFileRelation(final TemplateFileRelation templateFileRelation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplateFileRelation.insert(templateFileRelation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTemplateFileRelation(final TemplateFileRelation templateFileRelation) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTemplateFileRelation.handle(templateFileRelation);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTemplateFileRelation(final TemplateFileRelation templateFileRelation) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTemplateFileRelation.handle(templateFileRelation);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TemplateFileRelation> getRelationsByTempId(final int tempId) {
    final String _sql = "select * from TemplateFileRelation where tempId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int template id is bound through bindLong, the only integer binder.
    _statement.bindLong(_argIndex, tempId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfFileHash = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHash");
      // The list is sized to the row count up front. When nothing matches, the caller gets an
      // empty list, not null.
      final List<TemplateFileRelation> _result = new ArrayList<TemplateFileRelation>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in the order
      // SQLite returns them.
      while(_cursor.moveToNext()) {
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
  public List<TemplateFileRelation> getRelationsByFileHash(final String fileHash) {
    final String _sql = "select * from TemplateFileRelation where fileHash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hash binds NULL, which matches no row, so the result is an empty list.
    if (fileHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileHash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfFileHash = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHash");
      final List<TemplateFileRelation> _result = new ArrayList<TemplateFileRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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

  /**
   * Reports that this DAO needs no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
