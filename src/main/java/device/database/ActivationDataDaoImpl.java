/*
 * Implements ActivationDataDao on a RoomDatabase using an insertion adapter, a deletion adapter
 * and a hand-mapped query. Both write methods run in a transaction that commits only if the
 * adapter call returns without throwing. The device model is stored as an integer through
 * ModelConverter in both directions, and booleans are stored as 0 or 1. Reading builds an
 * ActivationData from fourteen columns through its constructor, then sets the id, device version
 * and send-success flag through setters.
 */
package device.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.device.data.local.entity.ActivationData;
import com.dorratec.device.data.local.entity.ModelConverter;
import com.dorratec.protocol.constants.Model;

import java.util.Collections;
import java.util.List;

public final class ActivationDataDaoImpl implements ActivationDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActivationData> __insertionAdapterOfActivationData;

  private final EntityDeletionOrUpdateAdapter<ActivationData> __deletionAdapterOfActivationData;

  /**
   * One converter instance serves both the insert binding and the read mapping, so model values
   * pass through the same modelToInt and intToModel pair.
   */
  private final ModelConverter modelConverter = new ModelConverter();

  public ActivationDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivationData = new EntityInsertionAdapter<ActivationData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new id. A nonzero id is
        // inserted as given, and OR REPLACE removes any row it clashes with.
        return "INSERT OR REPLACE INTO `activation_data` (`id`,`userId`,`account`,`serialNum`,`deviceModel`,`serialCode`,`deviceName`,`appVersion`,`longitude`,`latitude`,`activeCode`,`activeAt`,`activeStatus`,`isVisitor`,`ex`,`deviceVersion`,`isActivationDataSendSuccess`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivationData value) {
        // Placeholder indexes start at 1 and follow the column list in the insert statement; id
        // fills the nullif slot.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // Nullable strings bind SQL NULL explicitly, and the same pattern repeats for every String
        // column below.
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
        // The Model enum is stored as the integer modelToInt returns, and intToModel turns it back
        // when reading.
        stmt.bindLong(5, modelConverter.modelToInt(value.getDeviceModel()));
        stmt.bindLong(6, value.getSerialCode());
        if (value.getDeviceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceName());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppVersion());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLatitude());
        }
        if (value.getActiveCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getActiveCode());
        }
        if (value.getActiveAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getActiveAt());
        }
        if (value.getActiveStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getActiveStatus());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is written as 1 for true and 0 for false.
        _tmp = value.isVisitor() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getEx() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEx());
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
        // Deletion matches on id alone; the other fields of the passed object play no part.
        return "DELETE FROM `activation_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivationData value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertActivationData(final ActivationData... activationData) {
    // Room throws if this blocking call runs inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // Every entity in the varargs call is written in one transaction, so either all rows are
    // inserted or none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivationData.insert(activationData);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; after an exception it
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteActivationData(final ActivationData activationData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the row whose id matches. If no row matches, nothing changes and no error
      // is raised.
      __deletionAdapterOfActivationData.handle(activationData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ActivationData getLatestActivationData() {
    final String _sql = "SELECT `activation_data`.`id` AS `id`, `activation_data`.`userId` AS `userId`, `activation_data`.`account` AS `account`, `activation_data`.`serialNum` AS `serialNum`, `activation_data`.`deviceModel` AS `deviceModel`, `activation_data`.`serialCode` AS `serialCode`, `activation_data`.`deviceName` AS `deviceName`, `activation_data`.`appVersion` AS `appVersion`, `activation_data`.`longitude` AS `longitude`, `activation_data`.`latitude` AS `latitude`, `activation_data`.`activeCode` AS `activeCode`, `activation_data`.`activeAt` AS `activeAt`, `activation_data`.`activeStatus` AS `activeStatus`, `activation_data`.`isVisitor` AS `isVisitor`, `activation_data`.`ex` AS `ex`, `activation_data`.`deviceVersion` AS `deviceVersion`, `activation_data`.`isActivationDataSendSuccess` AS `isActivationDataSendSuccess` FROM activation_data ORDER BY id DESC LIMIT 1";
    // Acquires a pooled statement with no arguments, which is released in the finally block
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, so it stays open until the finally block
    // closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices follow the order of the SELECT list
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfAccount = 2;
      final int _cursorIndexOfSerialNum = 3;
      final int _cursorIndexOfDeviceModel = 4;
      final int _cursorIndexOfSerialCode = 5;
      final int _cursorIndexOfDeviceName = 6;
      final int _cursorIndexOfAppVersion = 7;
      final int _cursorIndexOfLongitude = 8;
      final int _cursorIndexOfLatitude = 9;
      final int _cursorIndexOfActiveCode = 10;
      final int _cursorIndexOfActiveAt = 11;
      final int _cursorIndexOfActiveStatus = 12;
      final int _cursorIndexOfIsVisitor = 13;
      final int _cursorIndexOfEx = 14;
      final int _cursorIndexOfDeviceVersion = 15;
      final int _cursorIndexOfIsActivationDataSendSuccess = 16;
      final ActivationData _result;
      // ORDER BY id DESC LIMIT 1 yields at most one row, the one with the highest id. An empty
      // table skips this branch, and the method returns null.
      if (_cursor.moveToFirst()) {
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
        final int _tmpModel;
        _tmpModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        // The stored integer goes back through the same converter used when binding.
        final Model _tmpDeviceModel = modelConverter.intToModel(_tmpModel);
        final int _tmpSerialCode;
        _tmpSerialCode = _cursor.getInt(_cursorIndexOfSerialCode);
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
        // Any nonzero value reads as true, so the 1 written by the insert comes back as true.
        _tmpIsVisitor = _tmp != 0;
        final String _tmpEx;
        if (_cursor.isNull(_cursorIndexOfEx)) {
          _tmpEx = null;
        } else {
          _tmpEx = _cursor.getString(_cursorIndexOfEx);
        }
        // The constructor covers fourteen fields. The id, deviceVersion and send-success flag are
        // not constructor arguments and are set below.
        _result = new ActivationData(_tmpUserId,_tmpAccount,_tmpSerialNum,_tmpDeviceModel,_tmpSerialCode,_tmpDeviceName,_tmpAppVersion,_tmpLongitude,_tmpLatitude,_tmpActiveCode,_tmpActiveAt,_tmpActiveStatus,_tmpIsVisitor,_tmpEx);
        // The id is read from column 0 and set after construction, so the object carries its row's
        // id.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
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
        _tmpIsActivationDataSendSuccess = _tmp_1 != 0;
        _result.setActivationDataSendSuccess(_tmpIsActivationDataSendSuccess);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Declares that Room supplies no type converters; this class creates its own ModelConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
