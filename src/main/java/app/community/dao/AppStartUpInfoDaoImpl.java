/*
 * Stores app startup records in the AppStartUpInfo table and reads them back. The constructor
 * builds two statement adapters on the shared __db: one inserts or replaces rows and one deletes
 * rows by id. insert and delete each run their whole batch through an adapter inside a single
 * transaction. getAll runs one select and maps every row into a new AppStartUpInfo. Each method
 * blocks until its database work has finished.
 */
package app.community.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.community.data.database.model.AppStartUpInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppStartUpInfoDaoImpl implements AppStartUpInfoDao {
  // The single database that every adapter and query in this class uses. The constructor sets it
  // once.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AppStartUpInfo> __insertionAdapterOfAppStartUpInfo;

  public final EntityDeletionOrUpdateAdapter<AppStartUpInfo> __deletionAdapterOfAppStartUpInfo;

  public AppStartUpInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into SQL NULL, so SQLite assigns a fresh rowid. A nonzero id
    // names an existing row, and OR REPLACE overwrites it. For example, id 0 adds a new row, while
    // id 7 replaces row 7 with the new values.
    this.__insertionAdapterOfAppStartUpInfo = new EntityInsertionAdapter<AppStartUpInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AppStartUpInfo` (`id`,`userId`,`lang`,`phoneid`,`os`,`osVersion`,`appId`,`appVersion`,`startupAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppStartUpInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getLang() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLang());
        }
        if (value.getPhoneid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneid());
        }
        if (value.getOs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOs());
        }
        if (value.getOsVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOsVersion());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppId());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppVersion());
        }
        if (value.getStartupAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartupAt());
        }
      }
    };
    // The delete matches on id alone, so every other field of the passed object is ignored.
    this.__deletionAdapterOfAppStartUpInfo = new EntityDeletionOrUpdateAdapter<AppStartUpInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AppStartUpInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppStartUpInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final AppStartUpInfo... appStartUpInfoList) {
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached. If
    // any element in the batch throws, the whole batch is rolled back and no partial insert
    // remains.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppStartUpInfo.insert(appStartUpInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<AppStartUpInfo> appStartUpInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the bound DELETE once for each element, all in this one transaction.
      // An element whose id has no row deletes nothing.
      __deletionAdapterOfAppStartUpInfo.handleMultiple(appStartUpInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AppStartUpInfo> getAll() {
    // Ordering by id descending puts rows with higher ids first.
    final String _sql = "SELECT `AppStartUpInfo`.`id` AS `id`, `AppStartUpInfo`.`userId` AS `userId`, `AppStartUpInfo`.`lang` AS `lang`, `AppStartUpInfo`.`phoneid` AS `phoneid`, `AppStartUpInfo`.`os` AS `os`, `AppStartUpInfo`.`osVersion` AS `osVersion`, `AppStartUpInfo`.`appId` AS `appId`, `AppStartUpInfo`.`appVersion` AS `appVersion`, `AppStartUpInfo`.`startupAt` AS `startupAt` FROM AppStartUpInfo ORDER BY id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These fixed indices are valid only because the SELECT names the nine columns explicitly,
      // in this order. If the column list changes, these numbers must change with it.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfLang = 2;
      final int _cursorIndexOfPhoneid = 3;
      final int _cursorIndexOfOs = 4;
      final int _cursorIndexOfOsVersion = 5;
      final int _cursorIndexOfAppId = 6;
      final int _cursorIndexOfAppVersion = 7;
      final int _cursorIndexOfStartupAt = 8;
      // The list is presized to the row count. An empty table yields an empty list, not null.
      final List<AppStartUpInfo> _result = new ArrayList<AppStartUpInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppStartUpInfo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getString(_cursorIndexOfLang);
        }
        final String _tmpPhoneid;
        if (_cursor.isNull(_cursorIndexOfPhoneid)) {
          _tmpPhoneid = null;
        } else {
          _tmpPhoneid = _cursor.getString(_cursorIndexOfPhoneid);
        }
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        final String _tmpOsVersion;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOsVersion = null;
        } else {
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpStartupAt;
        if (_cursor.isNull(_cursorIndexOfStartupAt)) {
          _tmpStartupAt = null;
        } else {
          _tmpStartupAt = _cursor.getString(_cursorIndexOfStartupAt);
        }
        // Arguments are passed in the same order as the selected columns.
        _item = new AppStartUpInfo(_tmpId,_tmpUserId,_tmpLang,_tmpPhoneid,_tmpOs,_tmpOsVersion,_tmpAppId,_tmpAppVersion,_tmpStartupAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen in finally, so both are
      // returned even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The empty list means this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
