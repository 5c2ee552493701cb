/*
 * Implements FocusTlDao with Room for the focustl table, whose rows hold a name and a waypoint
 * list stored as text through TimeLapseListConverter. The constructor builds an insert adapter and
 * a delete adapter, and insertEntity and deleteEntity each run theirs in their own transaction.
 * findByName and findAll acquire a pooled query, map the cursor rows to FocusTl objects, then
 * close the cursor and release the query in a finally block.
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

import app.converters.TimeLapseListConverter;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.entities.FocusTl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FocusTlDaoImpl implements FocusTlDao {

  /**
   * Database for every query and transaction here; it is set once in the constructor.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FocusTl> __insertionAdapterOfFocusTl;

  public final EntityDeletionOrUpdateAdapter<FocusTl> __deletionAdapterOfFocusTl;

  public FocusTlDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFocusTl = new EntityInsertionAdapter<FocusTl>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a key or unique constraint is skipped without an
        // error, and the existing row stays unchanged.
        return "INSERT OR IGNORE INTO `FocusTl` (`name`,`wayPointsList`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FocusTl value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        final String _tmp;
        _tmp = TimeLapseListConverter.fromTimeLapseList(value.getWayPointsList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfFocusTl = new EntityDeletionOrUpdateAdapter<FocusTl>(__db) {
      @Override
      public String createQuery() {
        // Matches by stored waypoint text, so every row with the same serialized list is removed
        // whatever its name; a null text matches no row under =.
        return "DELETE FROM `FocusTl` WHERE `wayPointsList` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FocusTl value) {
        final String _tmp;
        _tmp = TimeLapseListConverter.fromTimeLapseList(value.getWayPointsList());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
  }

  @Override
  public void insertEntity(final FocusTl focusTl) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful marks the insert for commit, and endTransaction in finally commits
    // it, or rolls it back if the insert threw.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFocusTl.insert(focusTl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row with that name, or null when there is none; a null name binds NULL,
   * which = never matches.
   */
  @Override
  public FocusTl findByName(final String name) {
    final String _sql = "select * from focustl where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWayPointsList = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPointsList");
      final FocusTl _result;
      // moveToFirst is false on an empty cursor, which leads to the null result.
      if (_cursor.moveToFirst()) {
        _result = new FocusTl();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final List<WayPoints> _tmpWayPointsList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWayPointsList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWayPointsList);
        }
        _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);
        _result.setWayPointsList(_tmpWayPointsList);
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
  public List<FocusTl> findAll() {
    // Columns are listed explicitly as name then wayPointsList, which is why the mapping below
    // reads fixed positions 0 and 1.
    final String _sql = "select `focustl`.`name` AS `name`, `focustl`.`wayPointsList` AS `wayPointsList` from focustl order by name desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<FocusTl> _result = new ArrayList<FocusTl>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FocusTl _item;
        _item = new FocusTl();
        final String _tmpName;
        if (_cursor.isNull(0)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(0);
        }
        _item.setName(_tmpName);
        final List<WayPoints> _tmpWayPointsList;
        final String _tmp;
        if (_cursor.isNull(1)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(1);
        }
        // A NULL waypoint column reaches the converter as null, and the converter decides what the
        // entity holds.
        _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);
        _item.setWayPointsList(_tmpWayPointsList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteEntity(final FocusTl focusTl) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as insertEntity, wrapped around the delete adapter.
    __db.beginTransaction();
    try {
      __deletionAdapterOfFocusTl.handle(focusTl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the shared immutable empty list from the JDK; adding to it throws
   * UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
