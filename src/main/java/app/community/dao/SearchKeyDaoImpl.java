/*
 * Maps PublishLog objects to and from the PublishLog table through Room's helper classes. The
 * constructor builds two adapters that hold the insert and delete statements; insert and delete
 * hand their arguments to those adapters, while getAll reads every row itself with a cursor. All
 * methods share the one RoomDatabase passed in, and each call opens and closes its own cursor or
 * transaction, so calls need no set order.
 */
package app.community.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.community.data.database.model.PublishLog;
import dao.PublishRecordDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of PublishRecordDao, written in the shape of Room's generated code: one adapter per
 * entity and write kind, each write in its own transaction, reads mapped column by column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchKeyDaoImpl implements PublishRecordDao {
  private final RoomDatabase __db;

  // Holds the insert statement, which is reused for every object passed to insert.
  private final EntityInsertionAdapter<PublishLog> __insertionAdapterOfPublishLog;
  private final EntityDeletionOrUpdateAdapter<PublishLog> __deletionAdapterOfPublishLog;

  public SearchKeyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPublishLog = new EntityInsertionAdapter<PublishLog>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL so SQLite assigns a fresh id; an object with id 7
        // instead replaces row 7, overwriting all ten columns.
        return "INSERT OR REPLACE INTO `PublishLog` (`id`,`userId`,`postId`,`phoneid`,`reason`,`reasonCode`,`sourceUrl1`,`sourceUrl2`,`failAt`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublishLog value) {
        // Indexes 1 to 10 follow the column order in the INSERT text, so a column added there
        // needs a matching bind here at the same position.
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked so that a null field is stored as SQL NULL rather than
        // handed to bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getPostId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPostId());
        }
        if (value.getPhoneid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneid());
        }
        if (value.getReason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReason());
        }
        if (value.getReasonCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReasonCode());
        }
        if (value.getSourceUrl1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSourceUrl1());
        }
        if (value.getSourceUrl2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSourceUrl2());
        }
        if (value.getFailAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFailAt());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVersion());
        }
      }
    };
    this.__deletionAdapterOfPublishLog = new EntityDeletionOrUpdateAdapter<PublishLog>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so only getId of the passed object matters.
        return "DELETE FROM `PublishLog` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublishLog value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public List<PublishLog> getAll() {
    // Highest id first, which for database-assigned ids means the newest log first.
    final String _sql = "SELECT * FROM PublishLog ORDER BY id desc";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Room's guard that throws if this blocking read is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order of columns that SELECT * returns does not matter;
      // a missing column throws instead of reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfPhoneid = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneid");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonCode");
      final int _cursorIndexOfSourceUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl1");
      final int _cursorIndexOfSourceUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl2");
      final int _cursorIndexOfFailAt = CursorUtil.getColumnIndexOrThrow(_cursor, "failAt");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Sized to the row count so the list does not grow while rows are added.
      final List<PublishLog> _result = new ArrayList<PublishLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PublishLog _item;
        final int _tmpId;
        // The id column is read as an int, although it is bound as a long on insert.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpPostId;
        if (_cursor.isNull(_cursorIndexOfPostId)) {
          _tmpPostId = null;
        } else {
          _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        }
        final String _tmpPhoneid;
        if (_cursor.isNull(_cursorIndexOfPhoneid)) {
          _tmpPhoneid = null;
        } else {
          _tmpPhoneid = _cursor.getString(_cursorIndexOfPhoneid);
        }
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        final String _tmpReasonCode;
        if (_cursor.isNull(_cursorIndexOfReasonCode)) {
          _tmpReasonCode = null;
        } else {
          _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        }
        final String _tmpSourceUrl1;
        if (_cursor.isNull(_cursorIndexOfSourceUrl1)) {
          _tmpSourceUrl1 = null;
        } else {
          _tmpSourceUrl1 = _cursor.getString(_cursorIndexOfSourceUrl1);
        }
        final String _tmpSourceUrl2;
        if (_cursor.isNull(_cursorIndexOfSourceUrl2)) {
          _tmpSourceUrl2 = null;
        } else {
          _tmpSourceUrl2 = _cursor.getString(_cursorIndexOfSourceUrl2);
        }
        final String _tmpFailAt;
        if (_cursor.isNull(_cursorIndexOfFailAt)) {
          _tmpFailAt = null;
        } else {
          _tmpFailAt = _cursor.getString(_cursorIndexOfFailAt);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        // The object is built with the no-argument constructor and then filled through setters,
        // one per column.
        _item = new PublishLog();
        _item.setId(_tmpId);
        _item.setUserId(_tmpUserId);
        _item.setPostId(_tmpPostId);
        _item.setPhoneid(_tmpPhoneid);
        _item.setReason(_tmpReason);
        _item.setReasonCode(_tmpReasonCode);
        _item.setSourceUrl1(_tmpSourceUrl1);
        _item.setSourceUrl2(_tmpSourceUrl2);
        _item.setFailAt(_tmpFailAt);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the pooled query
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final PublishLog... publishlogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects in the array are written inside one transaction: if one insert fails, none of
      // them stay, and an empty array writes nothing.
      __insertionAdapterOfPublishLog.insert(publishlogs);
      // Without this mark, endTransaction rolls back everything written since beginTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<PublishLog> publishLogList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete statement once per list element; an id with no row simply removes nothing,
      // and a failure part way rolls back the earlier deletes.
      __deletionAdapterOfPublishLog.handleMultiple(publishLogList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every mapped column is an int or a String, which needs no type converter.
    return Collections.emptyList();
  }
}
