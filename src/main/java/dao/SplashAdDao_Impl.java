/*
 * Stores and reads splash ads and their watch records through Room. Writes go through the two
 * insertion adapters, each call inside its own transaction. getWatchById runs its query once and
 * closes it at once. getLiveDataById and the three typed ad lists instead return LiveData that
 * reruns a kept statement whenever table SplashAd changes, mapping rows through read. Each ad row
 * carries its watch state in its own watchId, isWatched and watchTime columns, so the type filters
 * can test watch state without a join.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.SplashAdDao;

import com.dorratec.zyplay.app.data.db.entities.SplashAd;
import com.dorratec.zyplay.app.data.db.entities.SplashAdWatch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of SplashAdDao over tables SplashAd (with its embedded, nullable watch
 * columns watchId, isWatched, watchTime) and SplashAdWatch. The SQL is the interface's, with
 * positional parameters.
 */
public final class SplashAdDao_Impl implements SplashAdDao {

  /**
   * The database that every statement, transaction and invalidation tracker here comes from.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole ad, including its embedded watch columns, with INSERT OR REPLACE, so an ad that
   * conflicts with a stored row on a unique key replaces that row instead of failing.
   */
  public final EntityInsertionAdapter<SplashAd> __insertionAdapterOfSplashAd;

  public final EntityInsertionAdapter<SplashAdWatch> __insertionAdapterOfSplashAdWatch;

  public SplashAdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSplashAd = new EntityInsertionAdapter<SplashAd>(__db) {
      @Override
      public String createQuery() {
        // There are 21 placeholders, one per listed column, and bind fills them by position 1 to
        // 21, so a new column must be added to both this list and bind.
        return "INSERT OR REPLACE INTO `SplashAd` (`id`,`code`,`text`,`image`,`url`,`refType`,`refId`,`type`,`period`,`region`,`startAt`,`endAt`,`startUnix`,`endUnix`,`filePath`,`isVideo`,`isAutoDisappear`,`lang`,`watchId`,`isWatched`,`watchTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SplashAd value) {
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getCode());
        bindText(stmt, 3, value.getText());
        bindText(stmt, 4, value.getImage());
        bindText(stmt, 5, value.getUrl());
        bindText(stmt, 6, value.getRefType());
        stmt.bindLong(7, value.getRefId());
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getPeriod());
        bindText(stmt, 10, value.getRegion());
        bindText(stmt, 11, value.getStartAt());
        bindText(stmt, 12, value.getEndAt());
        stmt.bindLong(13, value.getStartUnix());
        stmt.bindLong(14, value.getEndUnix());
        bindText(stmt, 15, value.getFilePath());
        // Booleans are stored as 1 or 0, and read turns any non-zero value back into true.
        stmt.bindLong(16, value.isVideo() ? 1 : 0);
        stmt.bindLong(17, value.isAutoDisappear() ? 1 : 0);
        bindText(stmt, 18, value.getLang());
        // With no watch attached, all three watch columns are written as NULL, and read turns an
        // all-NULL trio back into a null watch.
        final SplashAdWatch watch = value.getSplashAdWatch();
        if (watch != null) {
          stmt.bindLong(19, watch.getWatchId());
          stmt.bindLong(20, watch.isWatched() ? 1 : 0);
          stmt.bindLong(21, watch.getWatchTime());
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // Watch records also go to their own table, SplashAdWatch, which getWatchById reads; writing
    // one here does not change the watch columns held in SplashAd rows.
    this.__insertionAdapterOfSplashAdWatch = new EntityInsertionAdapter<SplashAdWatch>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SplashAdWatch` (`watchId`,`isWatched`,`watchTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SplashAdWatch value) {
        stmt.bindLong(1, value.getWatchId());
        stmt.bindLong(2, value.isWatched() ? 1 : 0);
        stmt.bindLong(3, value.getWatchTime());
      }
    };
  }

  /**
   * Binds SQL NULL for a null string and the text otherwise, so nullable entity fields go through
   * one call.
   */
  static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final SplashAd... splashAd) {
    // Checks Room's rule that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All ads in the varargs are written in one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSplashAd.insert(splashAd);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWatch(final SplashAdWatch splashAdWatch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSplashAdWatch.insert(splashAdWatch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SplashAdWatch getWatchById(final int id) {
    // The query has one parameter slot, and the finally block returns the acquired query to Room's
    // pool with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SplashAdWatch WHERE watchId = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // When no row has that watchId, the method returns null rather than throwing.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // isWatched is stored as an integer, so any non-zero value reads as true.
      return new SplashAdWatch(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "watchId")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isWatched")) != 0,
          _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "watchTime")));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<SplashAd> getLiveDataById(final int id) {
    // The statement is acquired here but kept for the whole life of the LiveData, because the
    // Callable reruns it on every invalidation; it is released only when the Callable is
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SplashAd WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // Only table SplashAd is watched, so an insert into SplashAdWatch alone does not rerun this
    // query; false means each run happens outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SplashAd"}, false, new Callable<SplashAd>() {
      @Override
      public SplashAd call() {
        List<SplashAd> list = read(_statement);
        // Only the first row is used, and with no match the LiveData emits null.
        return list.isEmpty() ? null : list.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SplashAd>> getType1Ads(final String lang, final long curTime) {
    // An ad matches only while curTime lies strictly between startUnix and endUnix: with startUnix
    // 100 and endUnix 200, curTime 150 matches but 100 and 200 do not. isWatched = 0 also drops
    // ads whose watch columns are NULL, since a comparison with NULL is never true in SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SplashAd WHERE type = 1 AND startUnix < ? AND endUnix > ? AND lang = ? AND isWatched = 0 ", 3);
    _statement.bindLong(1, curTime);
    _statement.bindLong(2, curTime);
    // A null lang binds NULL, and then lang = ? matches no row, because NULL = NULL is not true in
    // SQL.
    bindArg(_statement, 3, lang);
    return live(_statement);
  }

  @Override
  public LiveData<List<SplashAd>> getType2Ads(final String lang, final long curTime, final long dayTime) {
    // A type 2 ad matches only if its watchTime is before dayTime. For example, with dayTime 1000
    // an ad watched at 900 stays and one watched at 1000 is dropped; an ad with NULL watchTime
    // never matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SplashAd WHERE type = 2 AND startUnix < ? AND endUnix > ? AND lang = ? AND watchTime < ? ", 4);
    _statement.bindLong(1, curTime);
    _statement.bindLong(2, curTime);
    bindArg(_statement, 3, lang);
    _statement.bindLong(4, dayTime);
    return live(_statement);
  }

  @Override
  public LiveData<List<SplashAd>> getType3Ads(final String lang, final long curTime) {
    // Type 3 has no watch filter, so every ad of that type inside its time window and language
    // matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SplashAd WHERE type = 3 AND startUnix < ? AND endUnix > ? AND lang = ?", 3);
    _statement.bindLong(1, curTime);
    _statement.bindLong(2, curTime);
    bindArg(_statement, 3, lang);
    return live(_statement);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Clears table SplashAd only, and rows in SplashAdWatch stay; the LiveData queries over
    // SplashAd rerun after the commit.
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM SplashAd");
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      try {
        // An error while closing is ignored so that endTransaction below still runs.
        _stmt.close();
      } catch (IOException ignored) {
      }
      __db.endTransaction();
    }
  }

  /**
   * Uses the same null handling as bindText, but for the pooled query type that the reads use.
   */
  static void bindArg(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Shared by the three typed queries: wraps the statement in LiveData that rereads all matching
   * rows each time SplashAd changes, and releases the statement when the Callable is finalized.
   */
  LiveData<List<SplashAd>> live(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"SplashAd"}, false, new Callable<List<SplashAd>>() {
      @Override
      public List<SplashAd> call() {
        return read(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /** Reads every row of the query; the statement stays for the LiveData's next run. */
  List<SplashAd> read(RoomSQLiteQuery _statement) {
    // The cursor is closed after each run, but the statement is not, since the same statement
    // serves every rerun.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _code = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _text = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _image = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _url = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _refType = CursorUtil.getColumnIndexOrThrow(_cursor, "refType");
      final int _refId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _period = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _region = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _startAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
      final int _endAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
      final int _startUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "startUnix");
      final int _endUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "endUnix");
      final int _filePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _isVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _isAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoDisappear");
      final int _lang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _watchId = CursorUtil.getColumnIndexOrThrow(_cursor, "watchId");
      final int _isWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatched");
      final int _watchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watchTime");
      // getCount sizes the list to the number of matching rows.
      final List<SplashAd> _result = new ArrayList<SplashAd>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SplashAd _item = new SplashAd();
        _item.setId(_cursor.getInt(_id));
        _item.setCode(_cursor.isNull(_code) ? null : _cursor.getString(_code));
        _item.setText(_cursor.isNull(_text) ? null : _cursor.getString(_text));
        _item.setImage(_cursor.isNull(_image) ? null : _cursor.getString(_image));
        _item.setUrl(_cursor.isNull(_url) ? null : _cursor.getString(_url));
        _item.setRefType(_cursor.isNull(_refType) ? null : _cursor.getString(_refType));
        _item.setRefId(_cursor.getInt(_refId));
        _item.setType(_cursor.getInt(_type));
        _item.setPeriod(_cursor.getInt(_period));
        _item.setRegion(_cursor.isNull(_region) ? null : _cursor.getString(_region));
        _item.setStartAt(_cursor.isNull(_startAt) ? null : _cursor.getString(_startAt));
        _item.setEndAt(_cursor.isNull(_endAt) ? null : _cursor.getString(_endAt));
        _item.setStartUnix(_cursor.getLong(_startUnix));
        _item.setEndUnix(_cursor.getLong(_endUnix));
        _item.setFilePath(_cursor.isNull(_filePath) ? null : _cursor.getString(_filePath));
        _item.setVideo(_cursor.getInt(_isVideo) != 0);
        _item.setAutoDisappear(_cursor.getInt(_isAuto) != 0);
        _item.setLang(_cursor.isNull(_lang) ? null : _cursor.getString(_lang));
        // The embedded watch is null when all of its columns are NULL.
        if (!(_cursor.isNull(_watchId) && _cursor.isNull(_isWatched) && _cursor.isNull(_watchTime))) {
          _item.setSplashAdWatch(new SplashAdWatch(_cursor.getInt(_watchId),
              _cursor.getInt(_isWatched) != 0, _cursor.getLong(_watchTime)));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
