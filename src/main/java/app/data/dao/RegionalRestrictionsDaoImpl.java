/*
 * Implements RegionalRestrictionsDao over regional_restrictions_info, where each row pairs a
 * deviceName and deviceSn with a restriction flag. The constructor builds two reusable statements,
 * an insert-or-replace and a delete by id. insert and delete each run one of these inside its own
 * transaction. getByDeviceSn reads a single row through a pooled query and rebuilds the entity
 * from it.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.zyplay.app.data.db.entities.RegionalRestrictionsInfo;

import java.util.Collections;
import java.util.List;

final public class RegionalRestrictionsDaoImpl implements RegionalRestrictionsDao {
  final public RoomDatabase database;

  final public EntityInsertionAdapter<RegionalRestrictionsInfo> insertionAdapter;

  final public EntityDeletionOrUpdateAdapter<RegionalRestrictionsInfo> deletionAdapter;

  public RegionalRestrictionsDaoImpl(RoomDatabase database) {
    this.database = database;
    insertionAdapter = new EntityInsertionAdapter<RegionalRestrictionsInfo>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so 0 means no id yet. A conflicting row is
        // replaced rather than raising an error.
        return "INSERT OR REPLACE INTO `regional_restrictions_info` (`id`,`deviceName`,`deviceSn`,`isRestrictions`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegionalRestrictionsInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
        if (value.getDeviceSn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceSn());
        }
        final int _tmp;
        // The flag is stored as 1 for true and 0 for false. getByDeviceSn reads any non-zero value
        // back as true.
        _tmp = value.isRestrictions() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    deletionAdapter = new EntityDeletionOrUpdateAdapter<RegionalRestrictionsInfo>(database) {
      @Override
      public String createQuery() {
        // Only the id locates the row, so an entity with a matching deviceSn but a different id
        // deletes nothing.
        return "DELETE FROM `regional_restrictions_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegionalRestrictionsInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public RegionalRestrictionsInfo getByDeviceSn(final String deviceSn) {
    // deviceSn is compared with =, so a null argument matches no row. If several rows share a
    // deviceSn, only the first one the cursor returns is mapped.
    final String _sql = "select * from regional_restrictions_info where deviceSn=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceSn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSn);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfIsRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestrictions");
      final RegionalRestrictionsInfo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        final boolean _tmpIsRestrictions;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRestrictions);
        _tmpIsRestrictions = _tmp != 0;
        // The constructor takes deviceName, deviceSn and the flag but no id, so the id is set
        // afterwards.
        _result = new RegionalRestrictionsInfo(_tmpDeviceName,_tmpDeviceSn,_tmpIsRestrictions);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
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
  public void insert(final RegionalRestrictionsInfo info) {
    database.assertNotSuspendingTransaction();
    // A failure skips setTransactionSuccessful, so endTransaction rolls the write back. delete
    // follows the same pattern.
    database.beginTransaction();
    try {
      insertionAdapter.insert(info);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final RegionalRestrictionsInfo info) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(info);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * No converters are needed, because the boolean is turned into an integer and back inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
