/*
 * Keeps named time-lapse presets in table TimeLapsePresetEntity and lists them, filtered by device
 * type. Each write runs in its own transaction: inserts replace a conflicting row, a delete
 * matches on the converted way-point text, and renamePreset updates by name. Every read goes
 * through query, which binds the arguments by their type, runs the select at once and maps each
 * row back, using TimeLapseListConverter to turn the way-point text into a list.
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

import app.converters.TimeLapseListConverter;
import app.data.dao.TimeLapsePresetDao;

import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of TimeLapsePresetDao over table TimeLapsePresetEntity (name, wayPointsList,
 * shutterInterval, shutterSpeed, duration, saveMode, deviceType; the way-point list, stored by
 * TimeLapseListConverter, is the key). The SQL is the interface's, with positional parameters.
 */
public final class TimeLapsePresetDao_Impl implements TimeLapsePresetDao {

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TimeLapsePresetEntity> __insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<TimeLapsePresetEntity> __deletionAdapter;

  public TimeLapsePresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a preset whose key conflicts with a stored row replaces that row.
    this.__insertionAdapter = new EntityInsertionAdapter<TimeLapsePresetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TimeLapsePresetEntity` (`name`,`wayPointsList`,`shutterInterval`,`shutterSpeed`,`duration`,`saveMode`,`deviceType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeLapsePresetEntity value) {
        bindText(stmt, 1, value.getName());
        // The way-point list is stored as the text TimeLapseListConverter makes from it, and query
        // turns it back with toTimeLapseList.
        bindText(stmt, 2, TimeLapseListConverter.fromTimeLapseList(value.getWayPointsList()));
        bindText(stmt, 3, value.getShutterInterval());
        bindText(stmt, 4, value.getShutterSpeed());
        bindText(stmt, 5, value.getDuration());
        bindText(stmt, 6, value.getSaveMode());
        bindText(stmt, 7, value.getDeviceType());
      }
    };
    // Deletes by the way-point text alone, so the name and the other fields of the given preset
    // play no part in which row is removed.
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<TimeLapsePresetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TimeLapsePresetEntity` WHERE `wayPointsList` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeLapsePresetEntity value) {
        bindText(stmt, 1, TimeLapseListConverter.fromTimeLapseList(value.getWayPointsList()));
      }
    };
  }

  static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertPreset(final TimeLapsePresetEntity presetEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(presetEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPresets(final List<TimeLapsePresetEntity> presets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(presets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePreset(final TimeLapsePresetEntity presetEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete, and finding no matching row is not an error.
      __deletionAdapter.handle(presetEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TimeLapsePresetEntity> getPresetsByDeviceType(final String type) {
    // "deviceType is ?" uses SQL IS, so a null type matches rows whose deviceType is NULL, where =
    // would match none.
    return query("select * from timelapsepresetentity where deviceType is ? order by name desc", type);
  }

  @Override
  public List<TimeLapsePresetEntity> getNullTypePresets(final int count) {
    // count is an Integer, so query binds it with bindLong; a limit of 0 gives an empty list.
    return query("select * from timelapsepresetentity where deviceType is null  order by name desc limit ?", count);
  }

  @Override
  public List<TimeLapsePresetEntity> getPresetsByDeviceTypeLimit(final String type, final int count) {
    return query("select * from timelapsepresetentity where deviceType is ? order by name desc limit ?", type, count);
  }

  @Override
  public List<TimeLapsePresetEntity> getNullTypeTop10() {
    return query("select * from timelapsepresetentity where deviceType is null  order by name desc limit 10");
  }

  @Override
  public List<TimeLapsePresetEntity> getTop10ByDeviceType(final String type) {
    return query("select * from timelapsepresetentity where deviceType is ? order by name desc limit 10", type);
  }

  @Override
  public List<TimeLapsePresetEntity> getPtzDefaultPresets() {
    // Uses a fixed device type and sorts by name ascending, unlike the other lists.
    return query("select * from timelapsepresetentity where deviceType = 'PTZ_DEFAULT_TIMELAPSE_PRESET' order by name asc");
  }

  @Override
  public void renamePreset(final String newName, final String name) {
    __db.assertNotSuspendingTransaction();
    // Both names bind through bindText; a null old name matches no row, because name = NULL is
    // never true.
    final SupportSQLiteStatement _stmt = __db.compileStatement("update timelapsepresetentity set name = ? where name = ?");
    bindText(_stmt, 1, newName);
    bindText(_stmt, 2, name);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs first, and the nested finally still closes the statement even if
      // ending the transaction throws.
      try {
        __db.endTransaction();
      } finally {
        try {
          _stmt.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

  @Override
  public TimeLapsePresetEntity getPresetByName(final String name) {
    List<TimeLapsePresetEntity> list = query("select * from timelapsepresetentity where name = ?", name);
    // Returns only the first match, or null when no preset has that name.
    return list.isEmpty() ? null : list.get(0);
  }

  @Override
  public List<TimeLapsePresetEntity> getNullTypePresetsAll() {
    return query("select * from timelapsepresetentity where deviceType is null  order by name desc");
  }

  /** Runs a select with its arguments (String, null or Integer) bound in order. */
  List<TimeLapsePresetEntity> query(String sql, Object... args) {
    // The number of slots comes from args.length, so each select must have exactly as many
    // placeholders as arguments passed. For example, getPresetsByDeviceTypeLimit("X", 5) binds
    // slot 1 to the text "X" and slot 2 to the long 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      if (arg == null) {
        _statement.bindNull(i + 1);
      } else if (arg instanceof Integer) {
        _statement.bindLong(i + 1, (Integer) arg);
      } else {
        // Any other non-null argument is bound as its toString text.
        _statement.bindString(i + 1, arg.toString());
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _points = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPointsList");
      final int _interval = CursorUtil.getColumnIndexOrThrow(_cursor, "shutterInterval");
      final int _speed = CursorUtil.getColumnIndexOrThrow(_cursor, "shutterSpeed");
      final int _duration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _saveMode = CursorUtil.getColumnIndexOrThrow(_cursor, "saveMode");
      final int _deviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final List<TimeLapsePresetEntity> _result = new ArrayList<TimeLapsePresetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TimeLapsePresetEntity _item = new TimeLapsePresetEntity();
        _item.setName(_cursor.getString(_name));
        // A NULL way-point column is passed to the converter as null.
        _item.setWayPointsList(TimeLapseListConverter.toTimeLapseList(_cursor.isNull(_points) ? null : _cursor.getString(_points)));
        _item.setShutterInterval(_cursor.isNull(_interval) ? null : _cursor.getString(_interval));
        _item.setShutterSpeed(_cursor.isNull(_speed) ? null : _cursor.getString(_speed));
        _item.setDuration(_cursor.isNull(_duration) ? null : _cursor.getString(_duration));
        _item.setSaveMode(_cursor.isNull(_saveMode) ? null : _cursor.getString(_saveMode));
        _item.setDeviceType(_cursor.isNull(_deviceType) ? null : _cursor.getString(_deviceType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after its single read, unlike the kept statements behind
      // SplashAdDao_Impl's LiveData.
      _statement.release();
    }
  }
}
