/*
 * Stores and reads panorama presets in the SQLite table PanoramaPresetEntity through Room, mapping
 * its six columns to and from PanoramaPresetEntity objects. The constructor builds four reusable
 * statements held in final fields: an insert-or-replace, a delete and two updates. The write
 * methods run these inside a transaction that commits only if the statement completes without
 * throwing. The read methods bind their arguments into a pooled query, walk the cursor, and build
 * a new entity per row, turning the stored waypoint text back into a list through
 * TimeLapseListConverter. Renames and name lookups match on name, while the delete and the
 * waypoint update match on the serialized waypoint text.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.TimeLapseListConverter;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.entities.PanoramaPresetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PanoramaPresetDao over a single RoomDatabase; the warning suppression covers
 * raw-typed and deprecated API use in the body, such as the raw List that queryByDeviceType
 * returns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PanoramaPresetDaoImpl implements PanoramaPresetDao {
  // Database that every query and statement runs against; the adapters and shared statements below
  // are all built on it in the constructor.
  public final RoomDatabase __db;

  // Writes a whole entity with the insert-or-replace SQL; only insertEntity uses it.
  public final EntityInsertionAdapter<PanoramaPresetEntity> __insertionAdapterOfPanoramaPresetEntity;

  // Deletes rows by their serialized waypoint list, not by name; only deleteEntity uses it.
  public final EntityDeletionOrUpdateAdapter<PanoramaPresetEntity> __deletionAdapterOfPanoramaPresetEntity;

  // Holder for the single compiled rename statement that successive renameByName calls reuse.
  public final SharedSQLiteStatement __preparedStmtOfRenameByName;

  // Holder for the single compiled waypoint update statement that successive updateWayPoints calls
  // reuse.
  public final SharedSQLiteStatement __preparedStmtOfUpdatePresetWayPoints;

  // Only stores SQL-producing holders; no SQL runs during construction, so the database need not
  // be open yet.
  public PanoramaPresetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPanoramaPresetEntity = new EntityInsertionAdapter<PanoramaPresetEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the bind slots 1 to 6 used in bind below. A row that collides
        // with an existing one on a unique or primary key constraint is deleted and replaced, so
        // re-inserting a preset whose key already exists overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `PanoramaPresetEntity` (`name`,`wayPointsList`,`shutterInterval`,`numHor`,`numVer`,`deviceType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanoramaPresetEntity value) {
        // Nullable string columns get an explicit bindNull, because Android rejects a null String
        // passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        final String _tmp;
        // The waypoint list is stored as the converter's text form. The delete and the waypoint
        // update compare against this same text, so a later match needs the converter to produce
        // identical output for an equal list.
        _tmp = TimeLapseListConverter.fromTimeLapseList(value.getWayPointsList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getShutterInterval() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShutterInterval());
        }
        // numHor and numVer are primitive ints, so they are always bound as numbers and never as
        // NULL.
        stmt.bindLong(4, value.getNumHor());
        stmt.bindLong(5, value.getNumVer());
        if (value.getDeviceType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceType());
        }
      }
    };
    this.__deletionAdapterOfPanoramaPresetEntity = new EntityDeletionOrUpdateAdapter<PanoramaPresetEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are chosen by exact equality of the waypoint text, so every row with that
        // serialized list is removed, not just one. Because = never matches NULL, an entity whose
        // list converts to null deletes nothing.
        return "DELETE FROM `PanoramaPresetEntity` WHERE `wayPointsList` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanoramaPresetEntity value) {
        final String _tmp;
        _tmp = TimeLapseListConverter.fromTimeLapseList(value.getWayPointsList());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__preparedStmtOfRenameByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Renames every row whose name equals slot 2; slot 1 is the new name, so the method binds
        // newName before oldName.
        final String _query = "update panoramapresetentity set name = ? where name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePresetWayPoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites the waypoints, shutter interval and both grid counts of each row whose
        // current waypoint text equals slot 5; name and deviceType are left as they were.
        final String _query = "update panoramapresetentity set wayPointsList = ?, shutterInterval = ?, numHor = ?, numVer = ? where wayPointsList = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertEntity(final PanoramaPresetEntity entity) {
    // Throws if the calling thread is inside a suspending Room transaction, where a blocking call
    // like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached, so
    // an exception from the insert rolls the whole write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPanoramaPresetEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntity(final PanoramaPresetEntity entity) {
    __db.assertNotSuspendingTransaction();
    // Uses the same commit-or-rollback pattern as insertEntity.
    __db.beginTransaction();
    try {
      // handle reports how many rows it deleted, but this void method drops that count, so
      // deleting a preset that matches no row does nothing and signals nothing.
      __deletionAdapterOfPanoramaPresetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void renameByName(final String oldName, final String newName) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller still
    // holds it; it must go back through release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenameByName.acquire();
    int _argIndex = 1;
    // Bind order follows the SQL, not the parameter list. For example, renameByName("A", "B") runs
    // set name = 'B' where name = 'A'.
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    // A null oldName binds NULL, and name = NULL is never true in SQL, so no row is renamed.
    if (oldName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends. Without this release the holder stays marked as
      // in use, and every later call compiles a new statement.
      __preparedStmtOfRenameByName.release(_stmt);
    }
  }

  @Override
  public List<PanoramaPresetEntity> findByDeviceType(final String deviceType) {
    // IS works like = but treats two NULLs as equal, so passing null returns the presets whose
    // deviceType is NULL. Descending order compares names as binary text, so "apple" comes before
    // "Zoom" because lowercase letters have higher codes. Rows with a NULL name come last.
    final String _sql = "select * from panoramapresetentity where deviceType is ? order by name  desc";
    // Pooled query object sized for one argument; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceType);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because select * returns them in table order, which this
      // query does not fix. A missing column throws here before any row is read.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWayPointsList = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPointsList");
      final int _cursorIndexOfShutterInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "shutterInterval");
      final int _cursorIndexOfNumHor = CursorUtil.getColumnIndexOrThrow(_cursor, "numHor");
      final int _cursorIndexOfNumVer = CursorUtil.getColumnIndexOrThrow(_cursor, "numVer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      // Presized to the cursor's row count, so adding the rows never grows the list.
      final List<PanoramaPresetEntity> _result = new ArrayList<PanoramaPresetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PanoramaPresetEntity _item;
        _item = new PanoramaPresetEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWayPointsList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWayPointsList);
        }
        final List<WayPoints> _tmpWayPointsList;
        // The converter receives the raw text, or null for a NULL column, and its result is stored
        // as is.
        _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);
        _item.setWayPointsList(_tmpWayPointsList);
        final String _tmpShutterInterval;
        if (_cursor.isNull(_cursorIndexOfShutterInterval)) {
          _tmpShutterInterval = null;
        } else {
          _tmpShutterInterval = _cursor.getString(_cursorIndexOfShutterInterval);
        }
        _item.setShutterInterval(_tmpShutterInterval);
        final int _tmpNumHor;
        // Read without a null check, unlike the string columns, because the entity's counts are
        // primitive ints.
        _tmpNumHor = _cursor.getInt(_cursorIndexOfNumHor);
        _item.setNumHor(_tmpNumHor);
        final int _tmpNumVer;
        _tmpNumVer = _cursor.getInt(_cursorIndexOfNumVer);
        _item.setNumVer(_tmpNumVer);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PanoramaPresetEntity> findWithNullDeviceTypeLimit(final int limit) {
    // deviceType is fixed to NULL in the SQL, so only the limit is bound. With five null-type
    // presets named A to E, limit 3 returns E, D, C. A limit of 0 returns an empty list, and in
    // SQLite a negative limit means no cap.
    final String _sql = "select * from panoramapresetentity where deviceType is null order by name desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit fills the only placeholder, so it goes into slot 1.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWayPointsList = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPointsList");
      final int _cursorIndexOfShutterInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "shutterInterval");
      final int _cursorIndexOfNumHor = CursorUtil.getColumnIndexOrThrow(_cursor, "numHor");
      final int _cursorIndexOfNumVer = CursorUtil.getColumnIndexOrThrow(_cursor, "numVer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final List<PanoramaPresetEntity> _result = new ArrayList<PanoramaPresetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PanoramaPresetEntity _item;
        _item = new PanoramaPresetEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWayPointsList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWayPointsList);
        }
        final List<WayPoints> _tmpWayPointsList;
        // Same mapping as findByDeviceType; only the selection and the row cap differ.
        _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);
        _item.setWayPointsList(_tmpWayPointsList);
        final String _tmpShutterInterval;
        if (_cursor.isNull(_cursorIndexOfShutterInterval)) {
          _tmpShutterInterval = null;
        } else {
          _tmpShutterInterval = _cursor.getString(_cursorIndexOfShutterInterval);
        }
        _item.setShutterInterval(_tmpShutterInterval);
        final int _tmpNumHor;
        _tmpNumHor = _cursor.getInt(_cursorIndexOfNumHor);
        _item.setNumHor(_tmpNumHor);
        final int _tmpNumVer;
        _tmpNumVer = _cursor.getInt(_cursorIndexOfNumVer);
        _item.setNumVer(_tmpNumVer);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PanoramaPresetEntity> findByDeviceTypeLimit(final String deviceType, final int limit) {
    // Combines the device match of findByDeviceType with a caller-chosen cap. Passing null for
    // deviceType selects the same rows as findWithNullDeviceTypeLimit, because IS NULL matches
    // exactly the NULL rows.
    final String _sql = "select * from panoramapresetentity where deviceType is ? order by name desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceType);
    }
    // The limit takes slot 2, after the device type, matching the order of placeholders in the
    // SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWayPointsList = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPointsList");
      final int _cursorIndexOfShutterInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "shutterInterval");
      final int _cursorIndexOfNumHor = CursorUtil.getColumnIndexOrThrow(_cursor, "numHor");
      final int _cursorIndexOfNumVer = CursorUtil.getColumnIndexOrThrow(_cursor, "numVer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final List<PanoramaPresetEntity> _result = new ArrayList<PanoramaPresetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PanoramaPresetEntity _item;
        _item = new PanoramaPresetEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWayPointsList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWayPointsList);
        }
        final List<WayPoints> _tmpWayPointsList;
        // Each row gets its own converted list, so entities in the result do not share a list
        // built here.
        _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);
        _item.setWayPointsList(_tmpWayPointsList);
        final String _tmpShutterInterval;
        if (_cursor.isNull(_cursorIndexOfShutterInterval)) {
          _tmpShutterInterval = null;
        } else {
          _tmpShutterInterval = _cursor.getString(_cursorIndexOfShutterInterval);
        }
        _item.setShutterInterval(_tmpShutterInterval);
        final int _tmpNumHor;
        _tmpNumHor = _cursor.getInt(_cursorIndexOfNumHor);
        _item.setNumHor(_tmpNumHor);
        final int _tmpNumVer;
        _tmpNumVer = _cursor.getInt(_cursorIndexOfNumVer);
        _item.setNumVer(_tmpNumVer);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PanoramaPresetEntity> findTop10ByDeviceType(final String deviceType) {
    // Same query as findByDeviceTypeLimit with the cap fixed at 10, so only the device type is
    // bound. With 12 matching presets, the 10 with the highest names come back in descending
    // order.
    final String _sql = "select * from panoramapresetentity where deviceType is ? order by name desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWayPointsList = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPointsList");
      final int _cursorIndexOfShutterInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "shutterInterval");
      final int _cursorIndexOfNumHor = CursorUtil.getColumnIndexOrThrow(_cursor, "numHor");
      final int _cursorIndexOfNumVer = CursorUtil.getColumnIndexOrThrow(_cursor, "numVer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      // The fixed limit means the cursor, and so this list, holds at most 10 rows.
      final List<PanoramaPresetEntity> _result = new ArrayList<PanoramaPresetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PanoramaPresetEntity _item;
        _item = new PanoramaPresetEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWayPointsList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWayPointsList);
        }
        final List<WayPoints> _tmpWayPointsList;
        _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);
        _item.setWayPointsList(_tmpWayPointsList);
        final String _tmpShutterInterval;
        if (_cursor.isNull(_cursorIndexOfShutterInterval)) {
          _tmpShutterInterval = null;
        } else {
          _tmpShutterInterval = _cursor.getString(_cursorIndexOfShutterInterval);
        }
        _item.setShutterInterval(_tmpShutterInterval);
        final int _tmpNumHor;
        _tmpNumHor = _cursor.getInt(_cursorIndexOfNumHor);
        _item.setNumHor(_tmpNumHor);
        final int _tmpNumVer;
        _tmpNumVer = _cursor.getInt(_cursorIndexOfNumVer);
        _item.setNumVer(_tmpNumVer);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PanoramaPresetEntity findByName(final String name) {
    // Matches the name with =, so a null name matches no row and the method then returns null.
    final String _sql = "select * from panoramapresetentity where name = ?";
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
      final int _cursorIndexOfShutterInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "shutterInterval");
      final int _cursorIndexOfNumHor = CursorUtil.getColumnIndexOrThrow(_cursor, "numHor");
      final int _cursorIndexOfNumVer = CursorUtil.getColumnIndexOrThrow(_cursor, "numVer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final PanoramaPresetEntity _result;
      // Only the first row is mapped. If several rows share the name, the rest are ignored, and
      // which one comes first is not fixed because the query has no order.
      if(_cursor.moveToFirst()) {
        _result = new PanoramaPresetEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWayPointsList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWayPointsList);
        }
        final List<WayPoints> _tmpWayPointsList;
        _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);
        _result.setWayPointsList(_tmpWayPointsList);
        final String _tmpShutterInterval;
        if (_cursor.isNull(_cursorIndexOfShutterInterval)) {
          _tmpShutterInterval = null;
        } else {
          _tmpShutterInterval = _cursor.getString(_cursorIndexOfShutterInterval);
        }
        _result.setShutterInterval(_tmpShutterInterval);
        final int _tmpNumHor;
        _tmpNumHor = _cursor.getInt(_cursorIndexOfNumHor);
        _result.setNumHor(_tmpNumHor);
        final int _tmpNumVer;
        _tmpNumVer = _cursor.getInt(_cursorIndexOfNumVer);
        _result.setNumVer(_tmpNumVer);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _result.setDeviceType(_tmpDeviceType);
      } else {
        // No matching row yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PanoramaPresetEntity> findTop10WithNullDeviceType() {
    // Columns are listed explicitly with aliases, which fixes their positions. That is why the
    // indexes below are constants 0 to 5 instead of name lookups.
    final String _sql = "select `panoramapresetentity`.`name` AS `name`, `panoramapresetentity`.`wayPointsList` AS `wayPointsList`, `panoramapresetentity`.`shutterInterval` AS `shutterInterval`, `panoramapresetentity`.`numHor` AS `numHor`, `panoramapresetentity`.`numVer` AS `numVer`, `panoramapresetentity`.`deviceType` AS `deviceType` from panoramapresetentity where deviceType is null order by name desc limit 10";
    // Zero arguments, since nothing in this SQL is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These positions must follow the order of the select list; reordering the columns in the
      // SQL without changing these would read the wrong columns.
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfWayPointsList = 1;
      final int _cursorIndexOfShutterInterval = 2;
      final int _cursorIndexOfNumHor = 3;
      final int _cursorIndexOfNumVer = 4;
      final int _cursorIndexOfDeviceType = 5;
      final List<PanoramaPresetEntity> _result = new ArrayList<PanoramaPresetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PanoramaPresetEntity _item;
        _item = new PanoramaPresetEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWayPointsList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWayPointsList);
        }
        final List<WayPoints> _tmpWayPointsList;
        _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);
        _item.setWayPointsList(_tmpWayPointsList);
        final String _tmpShutterInterval;
        if (_cursor.isNull(_cursorIndexOfShutterInterval)) {
          _tmpShutterInterval = null;
        } else {
          _tmpShutterInterval = _cursor.getString(_cursorIndexOfShutterInterval);
        }
        _item.setShutterInterval(_tmpShutterInterval);
        final int _tmpNumHor;
        _tmpNumHor = _cursor.getInt(_cursorIndexOfNumHor);
        _item.setNumHor(_tmpNumHor);
        final int _tmpNumVer;
        _tmpNumVer = _cursor.getInt(_cursorIndexOfNumVer);
        _item.setNumVer(_tmpNumVer);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PanoramaPresetEntity> findAllWithNullDeviceType() {
    // Same as findTop10WithNullDeviceType without the limit, so every preset with a NULL
    // deviceType is returned, sorted by name descending.
    final String _sql = "select `panoramapresetentity`.`name` AS `name`, `panoramapresetentity`.`wayPointsList` AS `wayPointsList`, `panoramapresetentity`.`shutterInterval` AS `shutterInterval`, `panoramapresetentity`.`numHor` AS `numHor`, `panoramapresetentity`.`numVer` AS `numVer`, `panoramapresetentity`.`deviceType` AS `deviceType` from panoramapresetentity where deviceType is null order by name desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfWayPointsList = 1;
      final int _cursorIndexOfShutterInterval = 2;
      final int _cursorIndexOfNumHor = 3;
      final int _cursorIndexOfNumVer = 4;
      final int _cursorIndexOfDeviceType = 5;
      // No null-type rows gives an empty list, never null.
      final List<PanoramaPresetEntity> _result = new ArrayList<PanoramaPresetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PanoramaPresetEntity _item;
        _item = new PanoramaPresetEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWayPointsList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWayPointsList);
        }
        final List<WayPoints> _tmpWayPointsList;
        _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);
        _item.setWayPointsList(_tmpWayPointsList);
        final String _tmpShutterInterval;
        if (_cursor.isNull(_cursorIndexOfShutterInterval)) {
          _tmpShutterInterval = null;
        } else {
          _tmpShutterInterval = _cursor.getString(_cursorIndexOfShutterInterval);
        }
        _item.setShutterInterval(_tmpShutterInterval);
        final int _tmpNumHor;
        _tmpNumHor = _cursor.getInt(_cursorIndexOfNumHor);
        _item.setNumHor(_tmpNumHor);
        final int _tmpNumVer;
        _tmpNumVer = _cursor.getInt(_cursorIndexOfNumVer);
        _item.setNumVer(_tmpNumVer);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds rows by their old waypoint text and replaces four columns. The new list is bound first
  // because it fills slot 1, and the old list goes last into slot 5.
  @Override
  public void updateWayPoints(final List<WayPoints> oldWayPointsList,
      final List<WayPoints> newWayPointsList, final String shutterInterval, final int numHor,
      final int numVer) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePresetWayPoints.acquire();
    int _argIndex = 1;
    final String _tmp;
    // Both lists pass through the same converter as insert and delete, so oldWayPointsList must
    // serialize to exactly the stored text for any row to change.
    _tmp = TimeLapseListConverter.fromTimeLapseList(newWayPointsList);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (shutterInterval == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shutterInterval);
    }
    _argIndex = 3;
    // The int counts are bound as longs, which widens them without loss.
    _stmt.bindLong(_argIndex, numHor);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, numVer);
    _argIndex = 5;
    final String _tmp_1;
    _tmp_1 = TimeLapseListConverter.fromTimeLapseList(oldWayPointsList);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so an old list that matches nothing leaves the
      // table unchanged and gives no signal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePresetWayPoints.release(_stmt);
    }
  }

  @Override
  public List queryByDeviceType(String deviceType, int maxRows) {
    return PresetQueryDispatcher.queryByDeviceType(this, deviceType, maxRows);
  }

  // Returns an empty list, so no converter instances are registered for this DAO; the waypoint
  // converter is called only through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
