/*
 * Implements the template DAO on Room. It stores TemplateData rows and TemplateDataResult paging
 * records in SQLite and reads them back either once or as LiveData. The constructor builds four
 * statement adapters that bind entity fields to fixed SQL column positions. Each write method runs
 * one adapter inside its own transaction. Read methods acquire a RoomSQLiteQuery, bind its
 * arguments and map cursor rows back into objects, storing booleans as 1/0 and timestamps and id
 * lists as strings through the converter classes. Observing methods hand the same mapping to the
 * invalidation tracker, and the last three methods pass this DAO to TemplateSyncHelper so it can
 * call back into these writes.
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

import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.data.database.model.TemplateDataResult;
import com.dorratec.editor.data.database.model.TypeDateConverters;
import com.dorratec.editor.data.database.model.TypeListConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every blocking method here calls database.assertNotSuspendingTransaction() before touching the
 * database, so they must not be called from inside a suspending Room transaction. Every observing
 * method returns at once and does its query later, inside the LiveData's Callable.
 */
public final class TemplateDaoImpl implements TemplateDao {
  /**
   * The one database handle all adapters and queries run against. It is also exposed through the
   * static getDatabase.
   */
  public final RoomDatabase database;

  /**
   * Inserts with INSERT OR ABORT, so a row that breaks a constraint, such as a repeated id, makes
   * the insert throw instead of overwriting.
   */
  public final EntityInsertionAdapter<TemplateData> templateInsertAdapter;

  /**
   * Inserts with INSERT OR REPLACE, so saving a result that collides with an existing row on a
   * unique key overwrites that row.
   */
  public final EntityInsertionAdapter<TemplateDataResult> resultInsertAdapter;

  /**
   * Deletes by id alone; the other fields of the object passed in are ignored.
   */
  public final EntityDeletionOrUpdateAdapter<TemplateData> templateDeleteAdapter;

  /**
   * Rewrites every column of the row whose id matches the object's id.
   */
  public final EntityDeletionOrUpdateAdapter<TemplateData> templateUpdateAdapter;

  /**
   * The adapters only prepare SQL text and binding code here. No statement runs until a write
   * method calls insert or handle.
   */
  public TemplateDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.templateInsertAdapter = new EntityInsertionAdapter<TemplateData>(database) {
      @Override
      public String createQuery() {
        // The 13 placeholders are filled by bind below in the same order as the column list.
        // Adding a column means changing both this list and every bind index after it.
        return "INSERT OR ABORT INTO `TemplateData` (`id`,`titleZh`,`titleTw`,`titleEn`,`coverUrl`,`videoUrl`,`videoTime`,`videoCount`,`videoRatio`,`resSize`,`templateType`,`downloadFinished`,`downloadTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateData value) {
        // SQLite bind indexes start at 1, so index 1 is id and index 13 is downloadTimestamp,
        // matching the column list above.
        stmt.bindLong(1, value.getId());
        // Nullable String fields are bound as SQL NULL when absent. Binding a null string directly
        // is not allowed, so each one needs this check.
        if (value.getTitleZh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitleZh());
        }
        if (value.getTitleTw() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitleTw());
        }
        if (value.getTitleEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitleEn());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverUrl());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoUrl());
        }
        // videoTime is a double and is bound as a REAL. The numeric fields here are bound without
        // a null check because they are primitives.
        stmt.bindDouble(7, value.getVideoTime());
        stmt.bindLong(8, value.getVideoCount());
        if (value.getVideoRatio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoRatio());
        }
        stmt.bindLong(10, value.getResSize());
        stmt.bindLong(11, value.getTemplateType());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read methods turn
        // any nonzero value back into true.
        final int _tmp = value.isDownloadFinished() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // The timestamp is stored as whatever string TypeDateConverters produces. A null result
        // from the converter becomes SQL NULL. The read methods reverse it with stringToTimestamp.
        final String _tmp_1 = TypeDateConverters.timestampToString(value.getDownloadTimestamp());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
      }
    };
    this.resultInsertAdapter = new EntityInsertionAdapter<TemplateDataResult>(database) {
      @Override
      public String createQuery() {
        // Four placeholders for pageType, nextPage, count and idList, bound in that order below.
        return "INSERT OR REPLACE INTO `TemplateDataResult` (`pageType`,`nextPage`,`count`,`idList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateDataResult value) {
        if (value.getPageType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageType());
        }
        stmt.bindLong(2, value.getNextPage());
        stmt.bindLong(3, value.getCount());
        // The Integer list is flattened to one string column by TypeListConverters. The read
        // methods rebuild it with stringToIntList.
        final String _tmp = TypeListConverters.intListToString(value.getIdList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.templateDeleteAdapter = new EntityDeletionOrUpdateAdapter<TemplateData>(database) {
      @Override
      public String createQuery() {
        // Matches on id only. If no row has that id, the statement changes nothing and raises no
        // error.
        return "DELETE FROM `TemplateData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateData value) {
        // The single placeholder is the id from the object, so a TemplateData holding only the
        // right id is enough to delete a row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.templateUpdateAdapter = new EntityDeletionOrUpdateAdapter<TemplateData>(database) {
      @Override
      public String createQuery() {
        // There are 14 placeholders: 13 SET values plus the id in the WHERE clause. OR REPLACE
        // means a conflict caused by the new values removes the conflicting row instead of
        // failing.
        return "UPDATE OR REPLACE `TemplateData` SET `id` = ?,`titleZh` = ?,`titleTw` = ?,`titleEn` = ?,`coverUrl` = ?,`videoUrl` = ?,`videoTime` = ?,`videoCount` = ?,`videoRatio` = ?,`resSize` = ?,`templateType` = ?,`downloadFinished` = ?,`downloadTimestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateData value) {
        // Index 1 sets id to the object's own id, which is also the WHERE key at index 14. So this
        // statement cannot move a row to a new id.
        stmt.bindLong(1, value.getId());
        if (value.getTitleZh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitleZh());
        }
        if (value.getTitleTw() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitleTw());
        }
        if (value.getTitleEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitleEn());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverUrl());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoUrl());
        }
        stmt.bindDouble(7, value.getVideoTime());
        stmt.bindLong(8, value.getVideoCount());
        if (value.getVideoRatio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoRatio());
        }
        stmt.bindLong(10, value.getResSize());
        stmt.bindLong(11, value.getTemplateType());
        final int _tmp = value.isDownloadFinished() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final String _tmp_1 = TypeDateConverters.timestampToString(value.getDownloadTimestamp());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        // The WHERE id is bound last, at index 14, after all 13 SET values.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  @Override
  public void insert(final TemplateData template) {
    // Room throws here if this blocking call runs inside a suspending transaction, before any
    // transaction is opened.
    database.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the work back.
    database.beginTransaction();
    try {
      // With OR ABORT, inserting an id that already exists makes this call throw. The finally
      // block still ends the transaction, and nothing is committed.
      templateInsertAdapter.insert(template);
      // This marks the transaction for commit. Only the endTransaction in the finally block
      // actually commits or rolls back.
      database.setTransactionSuccessful();
    } finally {
      // This always runs, so the transaction is closed even when the insert throws.
      database.endTransaction();
    }
  }

  @Override
  public void delete(final TemplateData templateData) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. Deleting a template that is not stored is a
      // silent no-op.
      templateDeleteAdapter.handle(templateData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final TemplateData template) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle runs the UPDATE for the object's id. If no stored row has that id, nothing is
      // written; no row is inserted.
      templateUpdateAdapter.handle(template);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public TemplateData getTemplateById(final int templateId) {
    // This selects every column. The mapping below finds the columns by name, so their order in
    // the table does not matter.
    final String _sql = "SELECT * FROM TemplateData where id = ?";
    // The statement comes from Room's shared pool and must be given back with release. This method
    // does that in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateId);
    database.assertNotSuspendingTransaction();
    // The query runs synchronously on the calling thread.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column index is looked up once by name before any rows are read. A missing column
      // throws here rather than giving wrong values later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitleZh = CursorUtil.getColumnIndexOrThrow(_cursor, "titleZh");
      final int _cursorIndexOfTitleTw = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTw");
      final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
      final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
      final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
      final int _cursorIndexOfResSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resSize");
      final int _cursorIndexOfTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "templateType");
      final int _cursorIndexOfDownloadFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFinished");
      final int _cursorIndexOfDownloadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTimestamp");
      final TemplateData _result;
      // Only the first row is read. If no row has the id, moveToFirst returns false and the method
      // returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // The primitive columns are read without a null check. A NULL stored there would come back
        // from the cursor as 0 or 0.0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitleZh;
        // The nullable String columns are checked with isNull first, so a stored NULL stays null
        // in the object instead of being read as text.
        if (_cursor.isNull(_cursorIndexOfTitleZh)) {
          _tmpTitleZh = null;
        } else {
          _tmpTitleZh = _cursor.getString(_cursorIndexOfTitleZh);
        }
        final String _tmpTitleTw;
        if (_cursor.isNull(_cursorIndexOfTitleTw)) {
          _tmpTitleTw = null;
        } else {
          _tmpTitleTw = _cursor.getString(_cursorIndexOfTitleTw);
        }
        final String _tmpTitleEn;
        if (_cursor.isNull(_cursorIndexOfTitleEn)) {
          _tmpTitleEn = null;
        } else {
          _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final double _tmpVideoTime;
        _tmpVideoTime = _cursor.getDouble(_cursorIndexOfVideoTime);
        final int _tmpVideoCount;
        _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
        final String _tmpVideoRatio;
        if (_cursor.isNull(_cursorIndexOfVideoRatio)) {
          _tmpVideoRatio = null;
        } else {
          _tmpVideoRatio = _cursor.getString(_cursorIndexOfVideoRatio);
        }
        final int _tmpResSize;
        _tmpResSize = _cursor.getInt(_cursorIndexOfResSize);
        final int _tmpTemplateType;
        _tmpTemplateType = _cursor.getInt(_cursorIndexOfTemplateType);
        final boolean _tmpDownloadFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownloadFinished);
        // This is the reverse of the 1/0 binding. For example, a stored 1 gives true and a stored
        // 0 gives false.
        _tmpDownloadFinished = _tmp != 0;
        // The constructor takes 12 values and has no timestamp argument. downloadTimestamp is set
        // afterwards through its setter.
        _result = new TemplateData(_tmpId,_tmpTitleZh,_tmpTitleTw,_tmpTitleEn,_tmpCoverUrl,_tmpVideoUrl,_tmpVideoTime,_tmpVideoCount,_tmpVideoRatio,_tmpResSize,_tmpTemplateType,_tmpDownloadFinished);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDownloadTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDownloadTimestamp);
        }
        // A NULL column passes null into stringToTimestamp. What that returns decides the object's
        // timestamp.
        _result.setDownloadTimestamp(TypeDateConverters.stringToTimestamp(_tmp_1));
      } else {
        // An unknown id gives null, not an exception. Callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<TemplateData> observeTemplateById(final int templateId) {
    // The statement is bound once here and reused on every re-query, so the id cannot change
    // during the LiveData's life.
    final String _sql = "SELECT * FROM TemplateData WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateId);
    // The tracker watches only the TemplateData table. Any write to it, including an insert,
    // update or delete of another id, re-runs call() and pushes the new result. The false argument
    // means the query does not run in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"TemplateData"}, false, new Callable<TemplateData>() {
      @Override
      public TemplateData call() throws Exception {
        // call() runs again on each invalidation, so each run opens and closes its own cursor over
        // the same statement.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitleZh = CursorUtil.getColumnIndexOrThrow(_cursor, "titleZh");
          final int _cursorIndexOfTitleTw = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTw");
          final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
          final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resSize");
          final int _cursorIndexOfTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "templateType");
          final int _cursorIndexOfDownloadFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFinished");
          final int _cursorIndexOfDownloadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTimestamp");
          final TemplateData _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitleZh;
            if (_cursor.isNull(_cursorIndexOfTitleZh)) {
              _tmpTitleZh = null;
            } else {
              _tmpTitleZh = _cursor.getString(_cursorIndexOfTitleZh);
            }
            final String _tmpTitleTw;
            if (_cursor.isNull(_cursorIndexOfTitleTw)) {
              _tmpTitleTw = null;
            } else {
              _tmpTitleTw = _cursor.getString(_cursorIndexOfTitleTw);
            }
            final String _tmpTitleEn;
            if (_cursor.isNull(_cursorIndexOfTitleEn)) {
              _tmpTitleEn = null;
            } else {
              _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
            }
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final double _tmpVideoTime;
            _tmpVideoTime = _cursor.getDouble(_cursorIndexOfVideoTime);
            final int _tmpVideoCount;
            _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            final String _tmpVideoRatio;
            if (_cursor.isNull(_cursorIndexOfVideoRatio)) {
              _tmpVideoRatio = null;
            } else {
              _tmpVideoRatio = _cursor.getString(_cursorIndexOfVideoRatio);
            }
            final int _tmpResSize;
            _tmpResSize = _cursor.getInt(_cursorIndexOfResSize);
            final int _tmpTemplateType;
            _tmpTemplateType = _cursor.getInt(_cursorIndexOfTemplateType);
            final boolean _tmpDownloadFinished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDownloadFinished);
            _tmpDownloadFinished = _tmp != 0;
            _result = new TemplateData(_tmpId,_tmpTitleZh,_tmpTitleTw,_tmpTitleEn,_tmpCoverUrl,_tmpVideoUrl,_tmpVideoTime,_tmpVideoCount,_tmpVideoRatio,_tmpResSize,_tmpTemplateType,_tmpDownloadFinished);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDownloadTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDownloadTimestamp);
            }
            _result.setDownloadTimestamp(TypeDateConverters.stringToTimestamp(_tmp_1));
          } else {
            // If the row is missing or later deleted, the LiveData emits null.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays acquired because later
          // invalidations reuse it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement is handed back only when this Callable is finalized, not after each
        // query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TemplateData>> observeAllTemplates() {
    final String _sql = "SELECT * FROM TemplateData";
    // There are no placeholders, so the statement is acquired with zero arguments and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Every write to TemplateData re-runs the whole query and emits a fresh list.
    return database.getInvalidationTracker().createLiveData(new String[]{"TemplateData"}, false, new Callable<List<TemplateData>>() {
      @Override
      public List<TemplateData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitleZh = CursorUtil.getColumnIndexOrThrow(_cursor, "titleZh");
          final int _cursorIndexOfTitleTw = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTw");
          final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
          final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resSize");
          final int _cursorIndexOfTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "templateType");
          final int _cursorIndexOfDownloadFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFinished");
          final int _cursorIndexOfDownloadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTimestamp");
          // The list is sized to the row count up front. With no rows it stays empty, and an empty
          // list is emitted rather than null.
          final List<TemplateData> _result = new ArrayList<TemplateData>(_cursor.getCount());
          // A new cursor sits before the first row, so moveToNext both advances and ends the loop
          // after the last row.
          while(_cursor.moveToNext()) {
            final TemplateData _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitleZh;
            if (_cursor.isNull(_cursorIndexOfTitleZh)) {
              _tmpTitleZh = null;
            } else {
              _tmpTitleZh = _cursor.getString(_cursorIndexOfTitleZh);
            }
            final String _tmpTitleTw;
            if (_cursor.isNull(_cursorIndexOfTitleTw)) {
              _tmpTitleTw = null;
            } else {
              _tmpTitleTw = _cursor.getString(_cursorIndexOfTitleTw);
            }
            final String _tmpTitleEn;
            if (_cursor.isNull(_cursorIndexOfTitleEn)) {
              _tmpTitleEn = null;
            } else {
              _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
            }
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final double _tmpVideoTime;
            _tmpVideoTime = _cursor.getDouble(_cursorIndexOfVideoTime);
            final int _tmpVideoCount;
            _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            final String _tmpVideoRatio;
            if (_cursor.isNull(_cursorIndexOfVideoRatio)) {
              _tmpVideoRatio = null;
            } else {
              _tmpVideoRatio = _cursor.getString(_cursorIndexOfVideoRatio);
            }
            final int _tmpResSize;
            _tmpResSize = _cursor.getInt(_cursorIndexOfResSize);
            final int _tmpTemplateType;
            _tmpTemplateType = _cursor.getInt(_cursorIndexOfTemplateType);
            final boolean _tmpDownloadFinished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDownloadFinished);
            _tmpDownloadFinished = _tmp != 0;
            // Each row becomes a new TemplateData. The order of the list follows the cursor, which
            // has no ORDER BY here.
            _item = new TemplateData(_tmpId,_tmpTitleZh,_tmpTitleTw,_tmpTitleEn,_tmpCoverUrl,_tmpVideoUrl,_tmpVideoTime,_tmpVideoCount,_tmpVideoRatio,_tmpResSize,_tmpTemplateType,_tmpDownloadFinished);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDownloadTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDownloadTimestamp);
            }
            _item.setDownloadTimestamp(TypeDateConverters.stringToTimestamp(_tmp_1));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TemplateData>> observeSortedTemplates(final boolean bDownloadFinished) {
    // The parameter is bound to both placeholders. The first filters on downloadFinished; the
    // second chooses the sort key. When true, a row with templateType -1 sorts by the value -1 and
    // every other row by its stored downloadTimestamp. When false, rows sort by id ascending. Rows
    // with equal first keys then fall back to id descending. For example, when true, two rows with
    // the same timestamp and ids 3 and 7 come out as 7, then 3.
    final String _sql = "SELECT * FROM TemplateData where downloadFinished = ? order by case when ? then (case when TemplateData.templateType == -1 then -1 else downloadTimestamp end) else id end, id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same boolean fills placeholder 1 as 1 or 0, for comparing with the stored
    // downloadFinished.
    final int _tmp = bDownloadFinished ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // The second placeholder repeats the same 1 or 0. In the CASE, 1 is true and selects the
    // timestamp ordering, and 0 selects ordering by id.
    final int _tmp_1 = bDownloadFinished ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Any change to TemplateData, such as a download finishing and its flag being updated, re-runs
    // the sorted query. A row can then move between the finished and unfinished lists.
    return database.getInvalidationTracker().createLiveData(new String[]{"TemplateData"}, false, new Callable<List<TemplateData>>() {
      @Override
      public List<TemplateData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitleZh = CursorUtil.getColumnIndexOrThrow(_cursor, "titleZh");
          final int _cursorIndexOfTitleTw = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTw");
          final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
          final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resSize");
          final int _cursorIndexOfTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "templateType");
          final int _cursorIndexOfDownloadFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFinished");
          final int _cursorIndexOfDownloadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTimestamp");
          final List<TemplateData> _result = new ArrayList<TemplateData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateData _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitleZh;
            if (_cursor.isNull(_cursorIndexOfTitleZh)) {
              _tmpTitleZh = null;
            } else {
              _tmpTitleZh = _cursor.getString(_cursorIndexOfTitleZh);
            }
            final String _tmpTitleTw;
            if (_cursor.isNull(_cursorIndexOfTitleTw)) {
              _tmpTitleTw = null;
            } else {
              _tmpTitleTw = _cursor.getString(_cursorIndexOfTitleTw);
            }
            final String _tmpTitleEn;
            if (_cursor.isNull(_cursorIndexOfTitleEn)) {
              _tmpTitleEn = null;
            } else {
              _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
            }
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final double _tmpVideoTime;
            _tmpVideoTime = _cursor.getDouble(_cursorIndexOfVideoTime);
            final int _tmpVideoCount;
            _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            final String _tmpVideoRatio;
            if (_cursor.isNull(_cursorIndexOfVideoRatio)) {
              _tmpVideoRatio = null;
            } else {
              _tmpVideoRatio = _cursor.getString(_cursorIndexOfVideoRatio);
            }
            final int _tmpResSize;
            _tmpResSize = _cursor.getInt(_cursorIndexOfResSize);
            final int _tmpTemplateType;
            _tmpTemplateType = _cursor.getInt(_cursorIndexOfTemplateType);
            final boolean _tmpDownloadFinished;
            final int _tmp_2;
            // The local name here is _tmp_2, because _tmp and _tmp_1 already hold the bound flag
            // values in the enclosing method.
            _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadFinished);
            _tmpDownloadFinished = _tmp_2 != 0;
            _item = new TemplateData(_tmpId,_tmpTitleZh,_tmpTitleTw,_tmpTitleEn,_tmpCoverUrl,_tmpVideoUrl,_tmpVideoTime,_tmpVideoCount,_tmpVideoRatio,_tmpResSize,_tmpTemplateType,_tmpDownloadFinished);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDownloadTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDownloadTimestamp);
            }
            _item.setDownloadTimestamp(TypeDateConverters.stringToTimestamp(_tmp_3));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The two-argument statement is released only when this Callable is finalized, because
        // each re-query needs it.
        _statement.release();
      }
    });
  }

  @Override
  public List<TemplateData> getSortedTemplates(final boolean bDownloadFinished) {
    // This is the same filter and ordering as observeSortedTemplates, run once on the calling
    // thread instead of being observed.
    final String _sql = "SELECT * FROM TemplateData where downloadFinished = ? order by case when ? then (case when TemplateData.templateType == -1 then -1 else downloadTimestamp end) else id end, id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp = bDownloadFinished ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = bDownloadFinished ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // This is a blocking read. It is rejected inside a suspending transaction, like the write
    // methods.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitleZh = CursorUtil.getColumnIndexOrThrow(_cursor, "titleZh");
      final int _cursorIndexOfTitleTw = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTw");
      final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
      final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
      final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
      final int _cursorIndexOfResSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resSize");
      final int _cursorIndexOfTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "templateType");
      final int _cursorIndexOfDownloadFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFinished");
      final int _cursorIndexOfDownloadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTimestamp");
      // When no row matches the flag, the result is an empty list, not null.
      final List<TemplateData> _result = new ArrayList<TemplateData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitleZh;
        if (_cursor.isNull(_cursorIndexOfTitleZh)) {
          _tmpTitleZh = null;
        } else {
          _tmpTitleZh = _cursor.getString(_cursorIndexOfTitleZh);
        }
        final String _tmpTitleTw;
        if (_cursor.isNull(_cursorIndexOfTitleTw)) {
          _tmpTitleTw = null;
        } else {
          _tmpTitleTw = _cursor.getString(_cursorIndexOfTitleTw);
        }
        final String _tmpTitleEn;
        if (_cursor.isNull(_cursorIndexOfTitleEn)) {
          _tmpTitleEn = null;
        } else {
          _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final double _tmpVideoTime;
        _tmpVideoTime = _cursor.getDouble(_cursorIndexOfVideoTime);
        final int _tmpVideoCount;
        _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
        final String _tmpVideoRatio;
        if (_cursor.isNull(_cursorIndexOfVideoRatio)) {
          _tmpVideoRatio = null;
        } else {
          _tmpVideoRatio = _cursor.getString(_cursorIndexOfVideoRatio);
        }
        final int _tmpResSize;
        _tmpResSize = _cursor.getInt(_cursorIndexOfResSize);
        final int _tmpTemplateType;
        _tmpTemplateType = _cursor.getInt(_cursorIndexOfTemplateType);
        final boolean _tmpDownloadFinished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadFinished);
        _tmpDownloadFinished = _tmp_2 != 0;
        _item = new TemplateData(_tmpId,_tmpTitleZh,_tmpTitleTw,_tmpTitleEn,_tmpCoverUrl,_tmpVideoUrl,_tmpVideoTime,_tmpVideoCount,_tmpVideoRatio,_tmpResSize,_tmpTemplateType,_tmpDownloadFinished);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDownloadTimestamp)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDownloadTimestamp);
        }
        _item.setDownloadTimestamp(TypeDateConverters.stringToTimestamp(_tmp_3));
        _result.add(_item);
      }
      // This list is a one-time copy. Later writes to the table do not change it.
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right away because, unlike the observed queries, nothing reuses
      // it.
      _statement.release();
    }
  }

  @Override
  public TemplateDataResult getResultByPageType(final String pageType) {
    // Looks up the paging record stored for one pageType.
    final String _sql = "SELECT * FROM TemplateDataResult WHERE pageType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pageType is bound as SQL NULL. Because `pageType = NULL` never matches in SQL, a null
    // argument always gives a null result.
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
      final TemplateDataResult _result;
      // Only the first matching row is read. With no match, the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final List<Integer> _tmpIdList;
        final String _tmp;
        // A NULL idList column passes null into stringToIntList, so the list in the result is
        // whatever the converter returns for null.
        if (_cursor.isNull(_cursorIndexOfIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIdList);
        }
        _tmpIdList = TypeListConverters.stringToIntList(_tmp);
        // The record is built in one constructor call, since all four columns are constructor
        // arguments.
        _result = new TemplateDataResult(_tmpPageType,_tmpNextPage,_tmpCount,_tmpIdList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<TemplateDataResult> observeResultByPageType(final String pageType) {
    // This uses the same query and null handling as getResultByPageType, but is observed instead
    // of run once.
    final String _sql = "SELECT * FROM TemplateDataResult WHERE pageType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    // The tracker watches only TemplateDataResult. Writes to TemplateData do not re-run this
    // query.
    return database.getInvalidationTracker().createLiveData(new String[]{"TemplateDataResult"}, false, new Callable<TemplateDataResult>() {
      @Override
      public TemplateDataResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
          final TemplateDataResult _result;
          if (_cursor.moveToFirst()) {
            final String _tmpPageType;
            if (_cursor.isNull(_cursorIndexOfPageType)) {
              _tmpPageType = null;
            } else {
              _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            }
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final List<Integer> _tmpIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIdList);
            }
            _tmpIdList = TypeListConverters.stringToIntList(_tmp);
            _result = new TemplateDataResult(_tmpPageType,_tmpNextPage,_tmpCount,_tmpIdList);
          } else {
            // The LiveData emits null while no record exists for the pageType, and a value once
            // one is inserted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement bound with the pageType lives until this Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public void insertResult(final TemplateDataResult templateDataResult) {
    // This write has the same pattern as insert: a guard against suspending transactions, then a
    // single-statement transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // With OR REPLACE, saving a record again under an existing unique key overwrites the stored
      // one instead of throwing.
      resultInsertAdapter.insert(templateDataResult);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Gives static access to the DAO's database handle.
   */
  public static RoomDatabase getDatabase(TemplateDaoImpl dao) {
    return dao.database;
  }

  /**
   * Returns an empty list. Every conversion in this class is a static call on TypeDateConverters
   * or TypeListConverters, with no converter instance held.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The following delegate to the interface's shared implementations.
  @Override
  public void saveTemplate(TemplateData data) {
    // The shared implementation receives this DAO, so it can call back into the transactional
    // methods above. It writes the download state given: a finished download sets it and a
    // deleted template clears it (TemplateLocalDataSource.saveTemplate, deleteTemplate).
    TemplateSyncHelper.upsertTemplate(this, data);
  }

  /**
   * Passes this DAO to TemplateSyncHelper.upsertPreservingDownload, which can then call this
   * class's read and write methods.
   */
  @Override
  public void replaceTemplate(TemplateData data) {
    // The server's list refreshes a template's details and keeps its local download state.
    TemplateSyncHelper.upsertPreservingDownload(this, data);
  }

  @Override
  public void saveTemplates(List<TemplateData> list) {
    // The whole list is handed to TemplateSyncHelper.saveAllTemplates together with this DAO. This
    // method itself opens no transaction.
    TemplateSyncHelper.saveAllTemplates(this, list);
  }
}
