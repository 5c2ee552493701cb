/*
 * Writes and reads PublishLog rows through Room's low-level API. The constructor builds an
 * insertion adapter and a deletion adapter bound to the shared database. insert and delete wrap
 * those adapters in a transaction, and getAll runs a raw SELECT and maps each cursor row back into
 * a PublishLog. Each of these three methods first asserts it is not inside a suspending
 * transaction. Nine of the ten columns are nullable strings; the id is an int.
 */
package app.community.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.community.data.database.model.PublishLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PublishLogDaoImpl implements PublishLogDao {
  /**
   * Database handle shared by both adapters and every query method.
   */
  public final RoomDatabase __db;

  /**
   * Reusable INSERT OR REPLACE statement used by insert.
   */
  public final EntityInsertionAdapter<PublishLog> __insertionAdapterOfPublishLog;

  /**
   * Reusable DELETE-by-id statement used by delete.
   */
  public final EntityDeletionOrUpdateAdapter<PublishLog> __deletionAdapterOfPublishLog;

  public PublishLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPublishLog = new EntityInsertionAdapter<PublishLog>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) inserts an id of 0 as NULL so the database assigns the key; any other id
        // replaces the row with that id.
        return "INSERT OR REPLACE INTO `PublishLog` (`id`,`userId`,`postId`,`phoneid`,`reason`,`reasonCode`,`sourceUrl1`,`sourceUrl2`,`failAt`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublishLog value) {
        // Parameter indexes 1 to 10 follow the column list in createQuery; changing either side
        // alone shifts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Null strings go through bindNull because SupportSQLiteStatement.bindString does not
        // accept null; columns 3 to 10 repeat this pattern.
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
        // Only the id is bound, so every other field of the passed PublishLog is ignored when
        // deleting.
        return "DELETE FROM `PublishLog` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublishLog value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final PublishLog... info) {
    __db.assertNotSuspendingTransaction();
    // Every entity in the varargs is written in one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPublishLog.insert(info);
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
      // The DELETE runs once per list element; an id with no row deletes nothing, and an empty
      // list commits an empty transaction.
      __deletionAdapterOfPublishLog.handleMultiple(publishLogList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PublishLog> getAll() {
    // Columns are named explicitly in entity order and sorted by id descending, so the highest id
    // comes first.
    final String _sql = "SELECT `PublishLog`.`id` AS `id`, `PublishLog`.`userId` AS `userId`, `PublishLog`.`postId` AS `postId`, `PublishLog`.`phoneid` AS `phoneid`, `PublishLog`.`reason` AS `reason`, `PublishLog`.`reasonCode` AS `reasonCode`, `PublishLog`.`sourceUrl1` AS `sourceUrl1`, `PublishLog`.`sourceUrl2` AS `sourceUrl2`, `PublishLog`.`failAt` AS `failAt`, `PublishLog`.`version` AS `version` FROM PublishLog ORDER BY id desc";
    // Takes a pooled statement with zero bind arguments; the finally block must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed indexes hold only because the SELECT names each column in exactly this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfPostId = 2;
      final int _cursorIndexOfPhoneid = 3;
      final int _cursorIndexOfReason = 4;
      final int _cursorIndexOfReasonCode = 5;
      final int _cursorIndexOfSourceUrl1 = 6;
      final int _cursorIndexOfSourceUrl2 = 7;
      final int _cursorIndexOfFailAt = 8;
      final int _cursorIndexOfVersion = 9;
      // Presized to the row count so the list does not grow while filling.
      final List<PublishLog> _result = new ArrayList<PublishLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PublishLog _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        // A SQL NULL stays null in the entity; each remaining text column uses the same check.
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
        _item = new PublishLog(_tmpId,_tmpUserId,_tmpPostId,_tmpPhoneid,_tmpReason,_tmpReasonCode,_tmpSourceUrl1,_tmpSourceUrl2,_tmpFailAt,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is closed and the statement returned to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<java.lang.Class<?>> getRequiredConverters() {
    // Empty because every column maps to an int or String without converters.
    return Collections.emptyList();
  }
}
