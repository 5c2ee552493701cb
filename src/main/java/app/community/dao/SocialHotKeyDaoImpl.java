/*
 * Implements SocialHotKeyDao on a RoomDatabase. Inserts go through one insertion adapter, built in
 * the constructor, whose INSERT OR REPLACE statement runs inside a transaction. Both reads return
 * LiveData that re-run their query whenever the invalidation tracker reports a change to
 * SocialHotKey. Each LiveData keeps its bound statement for its whole life and releases it only
 * when its Callable is garbage-collected.
 */
package app.community.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.community.data.database.model.SocialHotKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SocialHotKeyDaoImpl implements SocialHotKeyDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<SocialHotKey> socialHotKeyInsertionAdapter;

  public SocialHotKeyDaoImpl(RoomDatabase database) {
    this.db = database;
    this.socialHotKeyInsertionAdapter = new EntityInsertionAdapter<SocialHotKey>(database) {
      @Override
      public String createQuery() {
        // Two placeholders, id then tagname; a row whose key matches an existing one replaces it.
        return "INSERT OR REPLACE INTO `SocialHotKey` (`id`,`tagname`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialHotKey value) {
        // id is bound as a long. A null tagname goes through bindNull, since bindString cannot
        // take null.
        stmt.bindLong(1, value.getId());
        if (value.getTagname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagname());
        }
      }
    };
  }

  /**
   * All given rows go in one transaction, and a failure on any row rolls back the whole call.
   */
  @Override
  public void insert(final SocialHotKey... socialHotKey) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      socialHotKeyInsertionAdapter.insert(socialHotKey);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SocialHotKey>> getAllLive() {
    // With the column order fixed by this list, the mapping reads id at index 0 and tagname at
    // index 1.
    final String _sql = "SELECT `SocialHotKey`.`id` AS `id`, `SocialHotKey`.`tagname` AS `tagname` FROM SocialHotKey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"SocialHotKey"}, false, new Callable<List<SocialHotKey>>() {
      @Override
      public List<SocialHotKey> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // An empty table yields an empty list, not null.
          final List<SocialHotKey> _result = new ArrayList<SocialHotKey>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SocialHotKey _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpTagname;
            if (_cursor.isNull(1)) {
              _tmpTagname = null;
            } else {
              _tmpTagname = _cursor.getString(1);
            }
            _item = new SocialHotKey(_tmpId,_tmpTagname);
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

  /**
   * Builds the IN list at call time with one placeholder per element. For example, ids [3, 7]
   * gives WHERE id IN (?,?), with 3 bound at position 1 and 7 at position 2. The values are bound
   * now, so later changes to the list do not reach this LiveData. A null list throws at size().
   */
  @Override
  public LiveData<List<SocialHotKey>> findLiveByIds(final List<Integer> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SocialHotKey WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the argument count is just its size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as NULL, which IN never matches, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return db.getInvalidationTracker().createLiveData(new String[]{"SocialHotKey"}, false, new Callable<List<SocialHotKey>>() {
      @Override
      public List<SocialHotKey> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // This is SELECT *, so columns are found by name rather than by fixed index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagname = CursorUtil.getColumnIndexOrThrow(_cursor, "tagname");
          final List<SocialHotKey> _result = new ArrayList<SocialHotKey>(_cursor.getCount());
          // No ORDER BY is given, so the result order is not tied to the order of ids. Ids with no
          // row are simply absent, and an id repeated in the list still yields its row once.
          while(_cursor.moveToNext()) {
            final SocialHotKey _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTagname;
            if (_cursor.isNull(_cursorIndexOfTagname)) {
              _tmpTagname = null;
            } else {
              _tmpTagname = _cursor.getString(_cursorIndexOfTagname);
            }
            _item_1 = new SocialHotKey(_tmpId,_tmpTagname);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to Room's shared pool once the Callable is garbage-collected, and
      // not after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO needs no type converter classes from the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
