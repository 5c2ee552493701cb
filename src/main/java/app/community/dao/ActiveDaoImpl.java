/*
 * Implements ActiveDao on a RoomDatabase for two tables, Active and ActiveResult. Both id lists
 * are stored as a single string column and parsed back with IdListConverter on read. Writes go
 * through two insertion adapters, built once in the constructor, each with an INSERT OR REPLACE
 * statement run inside a transaction. Blocking finders query, map only the first row and release
 * their statement at once. The LiveData versions keep their bound statement and re-run the same
 * mapping each time Room's invalidation tracker reports a change to the table they watch.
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

import app.community.converter.IdListConverter;

import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.ActiveResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActiveDaoImpl implements ActiveDao {
  /**
   * Every statement runs against this database; it also supplies the transactions used by the
   * insert methods and the invalidation tracker behind the LiveData queries.
   */
  public final RoomDatabase db;

  /**
   * Created once per DAO and reused for every call to insert; it binds each Active passed in to
   * the same INSERT statement.
   */
  public final EntityInsertionAdapter<Active> activeInsertionAdapter;

  /**
   * Same role as activeInsertionAdapter, for ActiveResult rows passed to insertResults.
   */
  public final EntityInsertionAdapter<ActiveResult> activeResultInsertionAdapter;

  public ActiveDaoImpl(RoomDatabase database) {
    this.db = database;
    this.activeInsertionAdapter = new EntityInsertionAdapter<Active>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose key matches an existing row overwrite it instead of
        // failing. The twelve placeholders are filled by position in bind below, so the column
        // order here and the index numbers there must change together.
        return "INSERT OR REPLACE INTO `Active` (`id`,`title`,`image`,`appimage`,`startAt`,`endAt`,`hot`,`type`,`userCnt`,`userIdList`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Active value) {
        // Positions start at 1. Each nullable String goes through bindNull when absent, since a
        // null cannot be passed to bindString, while int fields go straight to bindLong.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.image == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.image);
        }
        if (value.appimage == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.appimage);
        }
        if (value.startAt == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.startAt);
        }
        if (value.endAt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.endAt);
        }
        stmt.bindLong(7, value.hot);
        stmt.bindLong(8, value.type);
        stmt.bindLong(9, value.userCnt);
        // The id list is flattened into one string for column 10; when joining gives null, the
        // column is stored as NULL rather than as text.
        final String _tmp;
        _tmp = StringUtil.joinIntoString(value.getUserIdList());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        // errcode and errmsg are written here like any other column, but the readers set them as
        // fields after construction because the Active constructor does not take them.
        stmt.bindLong(11, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.errmsg);
        }
      }
    };
    this.activeResultInsertionAdapter = new EntityInsertionAdapter<ActiveResult>(database) {
      @Override
      public String createQuery() {
        // Five placeholders, filled by bind in this same order.
        return "INSERT OR REPLACE INTO `ActiveResult` (`pageType`,`lang`,`nextPage`,`count`,`activeIdList`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveResult value) {
        // A row stored with a NULL pageType or lang can never be matched by findResult or
        // findLiveResult, because their = comparison is never true against NULL.
        if (value.getPageType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageType());
        }
        if (value.getLang() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLang());
        }
        stmt.bindLong(3, value.getNextPage());
        stmt.bindLong(4, value.getCount());
        // activeIdList is flattened into one string the same way as userIdList in Active; a null
        // join result becomes NULL in column 5.
        final String _tmp;
        _tmp = StringUtil.joinIntoString(value.getActiveIdList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
  }

  /**
   * Writes every given row in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row already written in this call. With no
   * arguments, the transaction commits with nothing written.
   */
  @Override
  public void insert(final Active... active) {
    // Room rejects this blocking call if it is made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      activeInsertionAdapter.insert(active);
      // This must run after the insert and before endTransaction, or endTransaction discards the
      // writes.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns LiveData that runs the query and runs it again each time the tracker reports a change
   * to Active. The id is bound once here, so it stays fixed for this LiveData's whole life. When
   * no row has this id, the emitted value is null.
   */
  @Override
  public LiveData<Active> findLiveById(final int activeId) {
    final String _sql = "SELECT * FROM Active WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activeId);
    // false means the query is not wrapped in a transaction. The Callable may run many times on
    // the same bound statement, so it must not release it; that happens only in finalize.
    return db.getInvalidationTracker().createLiveData(new String[]{"Active"}, false, new Callable<Active>() {
      @Override
      public Active call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, even if mapping throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // SELECT * does not fix the column order in the query text, so columns are found by
          // name. A missing column throws instead of filling the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfAppimage = CursorUtil.getColumnIndexOrThrow(_cursor, "appimage");
          final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
          final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
          final int _cursorIndexOfHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hot");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "userCnt");
          final int _cursorIndexOfUserIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdList");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          final Active _result;
          // Only the first row is read; an empty cursor gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpAppimage;
            if (_cursor.isNull(_cursorIndexOfAppimage)) {
              _tmpAppimage = null;
            } else {
              _tmpAppimage = _cursor.getString(_cursorIndexOfAppimage);
            }
            final String _tmpStartAt;
            if (_cursor.isNull(_cursorIndexOfStartAt)) {
              _tmpStartAt = null;
            } else {
              _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt);
            }
            final String _tmpEndAt;
            if (_cursor.isNull(_cursorIndexOfEndAt)) {
              _tmpEndAt = null;
            } else {
              _tmpEndAt = _cursor.getString(_cursorIndexOfEndAt);
            }
            final int _tmpHot;
            _tmpHot = _cursor.getInt(_cursorIndexOfHot);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUserCnt;
            _tmpUserCnt = _cursor.getInt(_cursorIndexOfUserCnt);
            final List<Integer> _tmpUserIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserIdList);
            }
            // A NULL userIdList column reaches the converter as null.
            _tmpUserIdList = IdListConverter.stringToIntList(_tmp);
            // The constructor takes the first ten columns; errcode and errmsg are assigned on the
            // new object afterwards.
            _result = new Active(_tmpId,_tmpTitle,_tmpImage,_tmpAppimage,_tmpStartAt,_tmpEndAt,_tmpHot,_tmpType,_tmpUserCnt,_tmpUserIdList);
            _result.errcode = _cursor.getInt(_cursorIndexOfErrcode);
            if (_cursor.isNull(_cursorIndexOfErrmsg)) {
              _result.errmsg = null;
            } else {
              _result.errmsg = _cursor.getString(_cursorIndexOfErrmsg);
            }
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
        _statement.release();
      }
    });
  }

  /**
   * This is the blocking counterpart of findLiveById, with the same mapping, run on the calling
   * thread. The statement is used only once, so the cursor and the statement are both released in
   * finally. It returns null when no row has this id.
   */
  @Override
  public Active findById(final int activeId) {
    final String _sql = "SELECT * FROM Active WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activeId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfAppimage = CursorUtil.getColumnIndexOrThrow(_cursor, "appimage");
      final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
      final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
      final int _cursorIndexOfHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hot");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "userCnt");
      final int _cursorIndexOfUserIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdList");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      final Active _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpAppimage;
        if (_cursor.isNull(_cursorIndexOfAppimage)) {
          _tmpAppimage = null;
        } else {
          _tmpAppimage = _cursor.getString(_cursorIndexOfAppimage);
        }
        final String _tmpStartAt;
        if (_cursor.isNull(_cursorIndexOfStartAt)) {
          _tmpStartAt = null;
        } else {
          _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt);
        }
        final String _tmpEndAt;
        if (_cursor.isNull(_cursorIndexOfEndAt)) {
          _tmpEndAt = null;
        } else {
          _tmpEndAt = _cursor.getString(_cursorIndexOfEndAt);
        }
        final int _tmpHot;
        _tmpHot = _cursor.getInt(_cursorIndexOfHot);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUserCnt;
        _tmpUserCnt = _cursor.getInt(_cursorIndexOfUserCnt);
        final List<Integer> _tmpUserIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUserIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUserIdList);
        }
        _tmpUserIdList = IdListConverter.stringToIntList(_tmp);
        _result = new Active(_tmpId,_tmpTitle,_tmpImage,_tmpAppimage,_tmpStartAt,_tmpEndAt,_tmpHot,_tmpType,_tmpUserCnt,_tmpUserIdList);
        _result.errcode = _cursor.getInt(_cursorIndexOfErrcode);
        if (_cursor.isNull(_cursorIndexOfErrmsg)) {
          _result.errmsg = null;
        } else {
          _result.errmsg = _cursor.getString(_cursorIndexOfErrmsg);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Once released, the statement goes back to the shared pool and must not be touched again.
      _statement.release();
    }
  }

  /**
   * Uses the same single-transaction pattern as insert: if any ActiveResult fails, none of this
   * call's rows are kept.
   */
  @Override
  public void insertResults(final ActiveResult... activeResult) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      activeResultInsertionAdapter.insert(activeResult);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Observes the ActiveResult row for one type and language, bound once at positions 1 and 2. A
   * null for either value is bound as NULL, which the = test never matches, so the LiveData then
   * emits null.
   */
  @Override
  public LiveData<ActiveResult> findLiveResult(final String type, final String lang) {
    final String _sql = "SELECT * FROM ActiveResult WHERE pageType = ? AND lang = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Only the ActiveResult table is watched, so writes to Active alone do not re-run this query.
    return db.getInvalidationTracker().createLiveData(new String[]{"ActiveResult"}, false, new Callable<ActiveResult>() {
      @Override
      public ActiveResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfActiveIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIdList");
          final ActiveResult _result;
          // Only the first matching row is used; with no match the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpPageType;
            if (_cursor.isNull(_cursorIndexOfPageType)) {
              _tmpPageType = null;
            } else {
              _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            }
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final List<Integer> _tmpActiveIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActiveIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActiveIdList);
            }
            _tmpActiveIdList = IdListConverter.stringToIntList(_tmp);
            // ActiveResult takes all five columns in its constructor, so nothing is assigned
            // afterwards.
            _result = new ActiveResult(_tmpPageType,_tmpLang,_tmpNextPage,_tmpCount,_tmpActiveIdList);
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
        _statement.release();
      }
    });
  }

  /**
   * Emits every Active row as a list, re-queried on each change to Active. An empty table gives an
   * empty list, never null.
   */
  @Override
  public LiveData<List<Active>> getAllLive() {
    // The columns are listed and aliased explicitly, so the mapping below reads them by fixed
    // index, 0 for id through 11 for errmsg. Reordering this list without changing those indexes
    // would put values into the wrong fields.
    final String _sql = "SELECT `Active`.`id` AS `id`, `Active`.`title` AS `title`, `Active`.`image` AS `image`, `Active`.`appimage` AS `appimage`, `Active`.`startAt` AS `startAt`, `Active`.`endAt` AS `endAt`, `Active`.`hot` AS `hot`, `Active`.`type` AS `type`, `Active`.`userCnt` AS `userCnt`, `Active`.`userIdList` AS `userIdList`, `Active`.`errcode` AS `errcode`, `Active`.`errmsg` AS `errmsg` FROM Active";
    // No bind arguments; the same statement is reused by every run of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"Active"}, false, new Callable<List<Active>>() {
      @Override
      public List<Active> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The list is sized from the row count, so it need not grow while filling.
          final List<Active> _result = new ArrayList<Active>(_cursor.getCount());
          // Starting before the first row, moveToNext visits each row once; unlike the finders,
          // this keeps every row.
          while(_cursor.moveToNext()) {
            final Active _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpTitle;
            if (_cursor.isNull(1)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(1);
            }
            final String _tmpImage;
            if (_cursor.isNull(2)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(2);
            }
            final String _tmpAppimage;
            if (_cursor.isNull(3)) {
              _tmpAppimage = null;
            } else {
              _tmpAppimage = _cursor.getString(3);
            }
            final String _tmpStartAt;
            if (_cursor.isNull(4)) {
              _tmpStartAt = null;
            } else {
              _tmpStartAt = _cursor.getString(4);
            }
            final String _tmpEndAt;
            if (_cursor.isNull(5)) {
              _tmpEndAt = null;
            } else {
              _tmpEndAt = _cursor.getString(5);
            }
            final int _tmpHot;
            _tmpHot = _cursor.getInt(6);
            final int _tmpType;
            _tmpType = _cursor.getInt(7);
            final int _tmpUserCnt;
            _tmpUserCnt = _cursor.getInt(8);
            final List<Integer> _tmpUserIdList;
            final String _tmp;
            if (_cursor.isNull(9)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(9);
            }
            _tmpUserIdList = IdListConverter.stringToIntList(_tmp);
            _item = new Active(_tmpId,_tmpTitle,_tmpImage,_tmpAppimage,_tmpStartAt,_tmpEndAt,_tmpHot,_tmpType,_tmpUserCnt,_tmpUserIdList);
            // Indexes 10 and 11 are errcode and errmsg, set after construction as in the other
            // readers.
            _item.errcode = _cursor.getInt(10);
            if (_cursor.isNull(11)) {
              _item.errmsg = null;
            } else {
              _item.errmsg = _cursor.getString(11);
            }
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
   * This is the blocking counterpart of findLiveResult, with the same binding and null rules. It
   * releases its statement in finally because it is used only once.
   */
  @Override
  public ActiveResult findResult(final String type, final String lang) {
    final String _sql = "SELECT * FROM ActiveResult WHERE pageType = ? AND lang = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfActiveIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIdList");
      final ActiveResult _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        final String _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getString(_cursorIndexOfLang);
        }
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final List<Integer> _tmpActiveIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfActiveIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfActiveIdList);
        }
        _tmpActiveIdList = IdListConverter.stringToIntList(_tmp);
        _result = new ActiveResult(_tmpPageType,_tmpLang,_tmpNextPage,_tmpCount,_tmpActiveIdList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converter classes from the database; the id-list
   * conversions above are made by direct calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
