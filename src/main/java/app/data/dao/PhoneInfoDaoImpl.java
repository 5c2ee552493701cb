/*
 * Implements PhoneInfoDao on a Room database, turning each interface method into SQL against the
 * phone_info table and mapping rows to and from PhoneInfo objects. Writes go through two reusable
 * statements built in the constructor: an insert-or-replace adapter and a delete-all statement.
 * Each write runs inside its own transaction. Plain reads acquire a pooled RoomSQLiteQuery, read
 * the cursor on the calling thread, and release both before returning. The LiveData reads hand a
 * Callable to the invalidation tracker, which reruns the same bound query whenever phone_info
 * changes, so that query is released only when the Callable is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set once in the constructor, and no rows are cached, so every read goes
 * back to the database.
 */
final public class PhoneInfoDaoImpl implements PhoneInfoDao {
  /**
   * Every query, transaction and invalidation-tracker call in this class goes through this
   * database.
   */
  final public RoomDatabase database;

  /**
   * Holds one compiled INSERT OR REPLACE statement that is reused for every entity passed to
   * insertAll.
   */
  final public EntityInsertionAdapter<PhoneInfo> insertionAdapter;

  /**
   * A compiled, argument-free DELETE of the whole table. clear must pair each acquire with a
   * release so the shared statement can be handed out again.
   */
  final public SharedSQLiteStatement clearStatement;

  public PhoneInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    insertionAdapter = new EntityInsertionAdapter<PhoneInfo>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that clashes on a unique key and writes the new one,
        // so re-inserting a PhoneInfo with an existing id overwrites that row. nullif(?, 0) sends
        // an id of 0 as NULL, so 0 means no id yet rather than a real key value.
        return "INSERT OR REPLACE INTO `phone_info` (`id`,`brand`,`marketingName`,`model`,`deviceId`,`camera`,`support`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneInfo value) {
        // Placeholders are numbered from 1 in the column order of the query above. id and support
        // are bound directly as integers, while each text column binds NULL when its getter
        // returns null.
        stmt.bindLong(1, value.getId());
        if (value.getBrand() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrand());
        }
        if (value.getMarketingName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMarketingName());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceId());
        }
        if (value.getCamera() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCamera());
        }
        stmt.bindLong(7, value.getSupport());
      }
    };
    // The statement takes no arguments, so each execution removes every row of phone_info.
    clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM phone_info";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PhoneInfo> phoneInfo) {
    // Refuses to run from inside a suspending Room transaction, then wraps the batch so the whole
    // list is written or none of it is.
    database.assertNotSuspendingTransaction();
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the batch back. An empty list writes nothing.
    database.beginTransaction();
    try {
      insertionAdapter.insert(phoneInfo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<PhoneInfo>> findLiveByBrand(final String brand) {
    // COLLATE NOCASE ignores ASCII letter case, so "abc" matches a stored "ABC". A null brand is
    // bound as NULL, and because NULL = NULL is not true in SQL, it yields an empty list rather
    // than rows that have no brand.
    final String _sql = "SELECT * FROM phone_info WHERE brand = ? COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (brand == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brand);
    }
    // While the LiveData is active, the tracker reruns the Callable each time phone_info is
    // modified, so observers get a fresh list after insertAll or clear. The false flag runs the
    // query outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"phone_info"}, false, new Callable<List<PhoneInfo>>() {
      @Override
      public List<PhoneInfo> call() throws Exception {
        // The same bound statement is reused on every rerun, so only the cursor is closed in
        // finally and the statement is kept.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each index is looked up by name. A missing
          // column throws IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfMarketingName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingName");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "camera");
          final int _cursorIndexOfSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "support");
          // The row count sizes the list up front. Zero matching rows gives an empty list, never
          // null.
          final List<PhoneInfo> _result = new ArrayList<PhoneInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhoneInfo _item;
            _item = new PhoneInfo();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpBrand;
            // Each text column is checked for NULL first so a missing value becomes a Java null.
            // id and support are read with getInt without such a check.
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            _item.setBrand(_tmpBrand);
            final String _tmpMarketingName;
            if (_cursor.isNull(_cursorIndexOfMarketingName)) {
              _tmpMarketingName = null;
            } else {
              _tmpMarketingName = _cursor.getString(_cursorIndexOfMarketingName);
            }
            _item.setMarketingName(_tmpMarketingName);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _item.setModel(_tmpModel);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpCamera;
            if (_cursor.isNull(_cursorIndexOfCamera)) {
              _tmpCamera = null;
            } else {
              _tmpCamera = _cursor.getString(_cursorIndexOfCamera);
            }
            _item.setCamera(_tmpCamera);
            _item.setSupport(_cursor.getInt(_cursorIndexOfSupport));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the Callable is garbage collected, because every rerun
      // of call needs the statement still bound.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PhoneInfo> getAll() {
    // Columns are listed explicitly in a fixed order, which is what lets the loop below read them
    // by position 0 to 6 instead of looking indexes up by name.
    final String _sql = "SELECT `phone_info`.`id` AS `id`, `phone_info`.`brand` AS `brand`, `phone_info`.`marketingName` AS `marketingName`, `phone_info`.`model` AS `model`, `phone_info`.`deviceId` AS `deviceId`, `phone_info`.`camera` AS `camera`, `phone_info`.`support` AS `support` FROM phone_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against a blocking read inside a suspending Room transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<PhoneInfo> _result = new ArrayList<PhoneInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PhoneInfo _item;
        _item = new PhoneInfo();
        _item.setId(_cursor.getInt(0));
        final String _tmpBrand;
        if (_cursor.isNull(1)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(1);
        }
        _item.setBrand(_tmpBrand);
        final String _tmpMarketingName;
        if (_cursor.isNull(2)) {
          _tmpMarketingName = null;
        } else {
          _tmpMarketingName = _cursor.getString(2);
        }
        _item.setMarketingName(_tmpMarketingName);
        final String _tmpModel;
        if (_cursor.isNull(3)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(3);
        }
        _item.setModel(_tmpModel);
        final String _tmpDeviceId;
        if (_cursor.isNull(4)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(4);
        }
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpCamera;
        if (_cursor.isNull(5)) {
          _tmpCamera = null;
        } else {
          _tmpCamera = _cursor.getString(5);
        }
        _item.setCamera(_tmpCamera);
        _item.setSupport(_cursor.getInt(6));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released even if mapping throws, since this
      // query runs once and is not reused.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends, inside
    // finally, so it is returned to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete reports is dropped, so callers cannot
      // tell how many rows clear removed.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    // count(marketingName) skips rows whose marketingName is NULL. With three rows of which one
    // has no marketingName, the result is 2, not the table's row count.
    final String _sql = "SELECT count(marketingName) FROM phone_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row even on an empty table, giving 0. The else branch also
      // yields 0 if no row comes back.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PhoneInfo>> getAllLive() {
    // Uses the same explicit column list as getAll, so rows are again read by position.
    final String _sql = "SELECT `phone_info`.`id` AS `id`, `phone_info`.`brand` AS `brand`, `phone_info`.`marketingName` AS `marketingName`, `phone_info`.`model` AS `model`, `phone_info`.`deviceId` AS `deviceId`, `phone_info`.`camera` AS `camera`, `phone_info`.`support` AS `support` FROM phone_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query has no arguments, so every rerun triggered by a change to phone_info delivers the
    // whole table to observers.
    return database.getInvalidationTracker().createLiveData(new String[]{"phone_info"}, false, new Callable<List<PhoneInfo>>() {
      @Override
      public List<PhoneInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<PhoneInfo> _result = new ArrayList<PhoneInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhoneInfo _item;
            _item = new PhoneInfo();
            _item.setId(_cursor.getInt(0));
            final String _tmpBrand;
            if (_cursor.isNull(1)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(1);
            }
            _item.setBrand(_tmpBrand);
            final String _tmpMarketingName;
            if (_cursor.isNull(2)) {
              _tmpMarketingName = null;
            } else {
              _tmpMarketingName = _cursor.getString(2);
            }
            _item.setMarketingName(_tmpMarketingName);
            final String _tmpModel;
            if (_cursor.isNull(3)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(3);
            }
            _item.setModel(_tmpModel);
            final String _tmpDeviceId;
            if (_cursor.isNull(4)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(4);
            }
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpCamera;
            if (_cursor.isNull(5)) {
              _tmpCamera = null;
            } else {
              _tmpCamera = _cursor.getString(5);
            }
            _item.setCamera(_tmpCamera);
            _item.setSupport(_cursor.getInt(6));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PhoneInfo findByBrandAndModel(final String brand, final String model) {
    // Both columns compare ignoring ASCII case. For example, brand "abc" with model "x1" matches a
    // stored row of "ABC" and "X1". A null for either argument matches nothing.
    final String _sql = "SELECT * FROM phone_info WHERE brand = ? COLLATE NOCASE AND model = ? COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (brand == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brand);
    }
    _argIndex = 2;
    if (model == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfMarketingName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingName");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "camera");
      final int _cursorIndexOfSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "support");
      final PhoneInfo _result;
      // Only the first matching row is mapped and any further matches are ignored. Which row comes
      // first is not fixed, since the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new PhoneInfo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        _result.setBrand(_tmpBrand);
        final String _tmpMarketingName;
        if (_cursor.isNull(_cursorIndexOfMarketingName)) {
          _tmpMarketingName = null;
        } else {
          _tmpMarketingName = _cursor.getString(_cursorIndexOfMarketingName);
        }
        _result.setMarketingName(_tmpMarketingName);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpCamera;
        if (_cursor.isNull(_cursorIndexOfCamera)) {
          _tmpCamera = null;
        } else {
          _tmpCamera = _cursor.getString(_cursorIndexOfCamera);
        }
        _result.setCamera(_tmpCamera);
        _result.setSupport(_cursor.getInt(_cursorIndexOfSupport));
      } else {
        // No match returns null rather than an empty PhoneInfo, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PhoneInfo> findByBrand(final String brand) {
    // Unlike findLiveByBrand, this comparison carries no COLLATE NOCASE, so "abc" matches a stored
    // "ABC" only if the column's declared collation allows it. A null brand returns an empty list.
    final String _sql = "SELECT * FROM phone_info WHERE brand = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (brand == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brand);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfMarketingName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingName");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "camera");
      final int _cursorIndexOfSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "support");
      final List<PhoneInfo> _result = new ArrayList<PhoneInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PhoneInfo _item;
        _item = new PhoneInfo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        _item.setBrand(_tmpBrand);
        final String _tmpMarketingName;
        if (_cursor.isNull(_cursorIndexOfMarketingName)) {
          _tmpMarketingName = null;
        } else {
          _tmpMarketingName = _cursor.getString(_cursorIndexOfMarketingName);
        }
        _item.setMarketingName(_tmpMarketingName);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpCamera;
        if (_cursor.isNull(_cursorIndexOfCamera)) {
          _tmpCamera = null;
        } else {
          _tmpCamera = _cursor.getString(_cursorIndexOfCamera);
        }
        _item.setCamera(_tmpCamera);
        _item.setSupport(_cursor.getInt(_cursorIndexOfSupport));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getSize() {
    // Counts non-null marketingName values like getCount does, but as LiveData that is recomputed
    // each time phone_info changes.
    final String _sql = "SELECT count(marketingName) FROM phone_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"phone_info"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // An empty table still yields one row holding 0, so observers see 0 rather than null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement stays bound for reruns and is released only when the Callable is
        // finalized.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: every column is mapped with plain string and integer calls, so no type
   * converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
