/*
 * Implements ActivationDao by hand against a RoomDatabase. The constructor builds two adapters
 * that bind an ActivationData's fields to an INSERT OR REPLACE statement and a DELETE-by-id
 * statement, and the insert and delete methods each run one of them inside its own transaction.
 * getLatestActivation runs a plain query, rebuilds the first row into an ActivationData through
 * its constructor plus setters, and returns null when the table is empty. Booleans are stored as 0
 * or 1 and the device model as its integer code, on both the write and read paths.
 */
package device;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.device.data.local.entity.ActivationData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivationDaoImpl implements ActivationDao {
  // Database that every statement and transaction in this class runs against.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ActivationData> __insertionAdapterOfActivationData;

  public final EntityDeletionOrUpdateAdapter<ActivationData> __deletionAdapterOfActivationData;

  // Both adapters are built once here and then reused by every insert and delete call.
  public ActivationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivationData = new EntityInsertionAdapter<ActivationData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so a record whose id was never set is not stored
        // under key 0. Any other id replaces the row that already holds it.
        return "INSERT OR REPLACE INTO `activation_data` (`id`,`userId`,`account`,`serialNum`,`deviceModel`,`deviceName`,`appVersion`,`longitude`,`latitude`,`activeCode`,`activeAt`,`activeStatus`,`isVisitor`,`ex`,`deviceModelName`,`deviceVersion`,`isActivationDataSendSuccess`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivationData value) {
        // Bind positions 1 to 17 follow the column order of the INSERT above, so adding a column
        // means shifting every later index.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccount());
        }
        if (value.getSerialNum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSerialNum());
        }
        // Stored as the model's getCode(), and a null model is written as 0. The read path hands
        // this int straight back to the constructor.
        stmt.bindLong(5, value.getDeviceModel() == null ? 0 : value.getDeviceModel().getCode());
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppVersion());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLatitude());
        }
        if (value.getActiveCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActiveCode());
        }
        if (value.getActiveAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getActiveAt());
        }
        if (value.getActiveStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getActiveStatus());
        }
        final int _tmp;
        // isVisitor is written as 1 for true and 0 for false, and the read path turns any non-zero
        // value back into true.
        _tmp = value.isVisitor() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getEx() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEx());
        }
        if (value.getDeviceModelName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceModelName());
        }
        if (value.getDeviceVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceVersion());
        }
        final int _tmp_1;
        _tmp_1 = value.isActivationDataSendSuccess() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
      }
    };
    this.__deletionAdapterOfActivationData = new EntityDeletionOrUpdateAdapter<ActivationData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `activation_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivationData value) {
        // Only the id is bound, so deletion matches on the key alone, whatever the other fields
        // hold.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertActivations(final ActivationData... activationData) {
    // Room check that stops this blocking call from running inside one of its suspending
    // transactions.
    __db.assertNotSuspendingTransaction();
    // The insert runs in one transaction, so a varargs batch commits together. If any row throws,
    // endTransaction runs without setTransactionSuccessful and the whole batch is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivationData.insert(activationData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteActivation(final ActivationData activationData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches. An entity with no matching row changes nothing.
      __deletionAdapterOfActivationData.handle(activationData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ActivationData getLatestActivation() {
    final String _sql = "SELECT * FROM activation_data ORDER BY id DESC LIMIT 1";
    // Acquires a pooled query with zero bind arguments. It must be released in the finally block
    // below so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, and each lookup throws if the table lacks that
      // column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfActiveCode = CursorUtil.getColumnIndexOrThrow(_cursor, "activeCode");
      final int _cursorIndexOfActiveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activeAt");
      final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStatus");
      final int _cursorIndexOfIsVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisitor");
      final int _cursorIndexOfEx = CursorUtil.getColumnIndexOrThrow(_cursor, "ex");
      final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
      final int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceVersion");
      final int _cursorIndexOfIsActivationDataSendSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivationDataSendSuccess");
      final ActivationData _result;
      // moveToFirst is false on an empty table, which makes the method return null rather than
      // throw.
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpSerialNum;
        if (_cursor.isNull(_cursorIndexOfSerialNum)) {
          _tmpSerialNum = null;
        } else {
          _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
        }
        final int _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpActiveCode;
        if (_cursor.isNull(_cursorIndexOfActiveCode)) {
          _tmpActiveCode = null;
        } else {
          _tmpActiveCode = _cursor.getString(_cursorIndexOfActiveCode);
        }
        final String _tmpActiveAt;
        if (_cursor.isNull(_cursorIndexOfActiveAt)) {
          _tmpActiveAt = null;
        } else {
          _tmpActiveAt = _cursor.getString(_cursorIndexOfActiveAt);
        }
        final String _tmpActiveStatus;
        if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
          _tmpActiveStatus = null;
        } else {
          _tmpActiveStatus = _cursor.getString(_cursorIndexOfActiveStatus);
        }
        final boolean _tmpIsVisitor;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisitor);
        _tmpIsVisitor = _tmp != 0;
        final String _tmpEx;
        if (_cursor.isNull(_cursorIndexOfEx)) {
          _tmpEx = null;
        } else {
          _tmpEx = _cursor.getString(_cursorIndexOfEx);
        }
        // The constructor takes 13 columns. id, deviceModelName, deviceVersion and the
        // send-success flag are applied afterwards through setters.
        _result = new ActivationData(_tmpUserId,_tmpAccount,_tmpSerialNum,_tmpDeviceModel,_tmpDeviceName,_tmpAppVersion,_tmpLongitude,_tmpLatitude,_tmpActiveCode,_tmpActiveAt,_tmpActiveStatus,_tmpIsVisitor,_tmpEx);
        // The id is read as an int, although the insert binds it as a long.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpDeviceModelName;
        if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
          _tmpDeviceModelName = null;
        } else {
          _tmpDeviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
        }
        _result.setDeviceModelName(_tmpDeviceModelName);
        final String _tmpDeviceVersion;
        if (_cursor.isNull(_cursorIndexOfDeviceVersion)) {
          _tmpDeviceVersion = null;
        } else {
          _tmpDeviceVersion = _cursor.getString(_cursorIndexOfDeviceVersion);
        }
        _result.setDeviceVersion(_tmpDeviceVersion);
        final boolean _tmpIsActivationDataSendSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActivationDataSendSuccess);
        // Any non-zero stored value reads as true, matching how the flag was written as 1 or 0.
        _tmpIsActivationDataSendSuccess = _tmp_1 != 0;
        _result.setActivationDataSendSuccess(_tmpIsActivationDataSendSuccess);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no TypeConverter classes are needed for this entity's columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
