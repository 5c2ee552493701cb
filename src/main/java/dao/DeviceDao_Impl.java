/*
 * Room implementation of DeviceDao over table AppDeviceInfo. getAll reads the records in id order,
 * insert adds or replaces one record, and delete removes a batch by id. Each write runs in its own
 * transaction, which rolls back if the adapter throws. getAll maps each row column by column and
 * always frees its cursor and statement.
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

import com.dorratec.device.data.local.entity.AppDeviceInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  private final RoomDatabase __db;

  // Shared by every insert; Room prepares its SQL and fills the placeholders for each record
  // through bind.
  private final EntityInsertionAdapter<AppDeviceInfo> __insertionAdapterOfAppDeviceInfo;

  private final EntityDeletionOrUpdateAdapter<AppDeviceInfo> __deletionAdapterOfAppDeviceInfo;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppDeviceInfo = new EntityInsertionAdapter<AppDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL, so a new record gets its id from the table.
        return "INSERT OR REPLACE INTO `AppDeviceInfo` (`id`,`userid`,`phoneid`,`model`,`deviceid`,`bts`,`ets`,`longitude`,`latitude`,`serial_num`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDeviceInfo value) {
        // Bound even when it is 0, because the nullif in the SQL turns it into NULL. A record with
        // id 7, by contrast, replaces any stored record whose id is 7.
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getUserid());
        bindText(stmt, 3, value.getPhoneid());
        bindText(stmt, 4, value.getModel());
        bindText(stmt, 5, value.getDeviceid());
        bindText(stmt, 6, value.getBts());
        bindText(stmt, 7, value.getEts());
        bindText(stmt, 8, value.getLongitude());
        bindText(stmt, 9, value.getLatitude());
        bindText(stmt, 10, value.getSerial_num());
      }
    };
    this.__deletionAdapterOfAppDeviceInfo = new EntityDeletionOrUpdateAdapter<AppDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // Room's @Delete matches on the primary key, here id, so the passed record's other fields
        // are ignored.
        return "DELETE FROM `AppDeviceInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDeviceInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    // bindString takes no null, so a missing value is bound as SQL NULL.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public List<AppDeviceInfo> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AppDeviceInfo ORDER BY id", 0);
    __db.assertNotSuspendingTransaction();
    // The assert above throws when the call is made inside a suspending transaction; the query
    // blocks the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _userid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _phoneid = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneid");
      final int _model = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _deviceid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceid");
      final int _bts = CursorUtil.getColumnIndexOrThrow(_cursor, "bts");
      final int _ets = CursorUtil.getColumnIndexOrThrow(_cursor, "ets");
      final int _longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _serialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_num");
      final List<AppDeviceInfo> _result = new ArrayList<AppDeviceInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes userid, phoneid, model, deviceid, bts and serial_num. id, ets,
        // longitude and latitude come from the setters that follow.
        final AppDeviceInfo _item = new AppDeviceInfo(_cursor.getString(_userid), _cursor.getString(_phoneid),
            _cursor.getString(_model), _cursor.getString(_deviceid), _cursor.getString(_bts),
            _cursor.getString(_serialNum));
        _item.setId(_cursor.getInt(_id));
        _item.setEts(_cursor.getString(_ets));
        _item.setLongitude(_cursor.getString(_longitude));
        _item.setLatitude(_cursor.getString(_latitude));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a row fails to map, and the statement goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final AppDeviceInfo deviceInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failing insert ends the transaction without success, so nothing is written.
      __insertionAdapterOfAppDeviceInfo.insert(deviceInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<AppDeviceInfo> deviceInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per record, all in one transaction: a failure on any record keeps
      // every row. A record whose id is not stored is skipped without error.
      __deletionAdapterOfAppDeviceInfo.handleMultiple(deviceInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
