/*
 * Implements the user DAO on a RoomDatabase with fixed SQL. Each blocking read takes a pooled
 * RoomSQLiteQuery, binds its arguments in placeholder order, maps every cursor row by column name
 * into a UserInfoResult or UserInfoLogin, and then releases the cursor and the statement. Writes
 * go through two adapters built once in the constructor, and each call runs in its own
 * transaction, so a failure rolls back the whole batch. LiveData methods bind their arguments once
 * and give a Callable to the invalidation tracker, which runs it again after writes to the watched
 * table. The userIdList column passes through MessageTypeConverters in both directions.
 */
package app.community.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.MessageTypeConverters;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.community.data.database.model.UserInfoResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of UserLoginDao, written in the shape of Room's generated code: one adapter per
 * entity and write kind, each write in its own transaction, reads mapped column by column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserLoginDaoImpl implements UserLoginDao {
  // The database shared by every query and adapter. All transactions and all invalidation tracking
  // go through it.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by savePage and savePageList, so each write only has
  // to bind values.
  private final EntityInsertionAdapter<UserInfoResult> __insertionAdapterOfUserInfoResult;
  // Backs updateLogin. Its statement selects the row to change by id.
  private final EntityDeletionOrUpdateAdapter<UserInfoLogin> __updateAdapterAdapterOfUserInfoLogin;

  // Builds both adapters up front. The constructor does not run any SQL itself.
  public UserLoginDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoResult = new EntityInsertionAdapter<UserInfoResult>(__db) {
      @Override
      public String createQuery() {
        // This column order sets bind indexes 1 to 5 in bind below. Changing one without the other
        // puts values into the wrong columns. OR REPLACE deletes any row that conflicts on a
        // unique key before inserting, so saving a page whose key already exists overwrites the
        // old page.
        return "INSERT OR REPLACE INTO `UserInfoResult` (`pageType`,`param`,`nextPage`,`count`,`userIdList`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoResult value) {
        // The string getters may return null. A null is bound as SQL NULL, because it cannot be
        // passed to bindString.
        if (value.getPageType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageType());
        }
        if (value.getParam() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParam());
        }
        // nextPage and count are bound as plain integers and are never bound as NULL.
        stmt.bindLong(3, value.getNextPage());
        stmt.bindLong(4, value.getCount());
        // The id list is stored as a single text column. Whether the converter returns null
        // decides between bindNull and bindString.
        final String _tmp = MessageTypeConverters.idListToString(value.getUserIdList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    // handle() binds one entity into the UPDATE below and executes it.
    this.__updateAdapterAdapterOfUserInfoLogin = new EntityDeletionOrUpdateAdapter<UserInfoLogin>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the entity. The 22nd placeholder repeats id in the WHERE
        // clause, so the row updated is the one whose id equals the entity's id. OR ABORT stops
        // this statement on a constraint failure. If no row has that id, nothing changes and no
        // error is raised.
        return "UPDATE OR ABORT `UserInfoLogin` SET `id` = ?,`avatar` = ?,`nickname` = ?,`birthday` = ?,`country` = ?,`city` = ?,`introduction` = ?,`hobby` = ?,`sex` = ?,`worksCnt` = ?,`followCnt` = ?,`followersCnt` = ?,`token` = ?,`followed` = ?,`isVerified` = ?,`mobile` = ?,`mail` = ?,`adnotification` = ?,`status` = ?,`errcode` = ?,`errmsg` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoLogin value) {
        // Index 1 sets id to the value it already has, while index 22 at the end selects the row.
        stmt.bindLong(1, value.getId());
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBirthday());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIntroduction());
        }
        if (value.getHobby() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHobby());
        }
        // sex, the three counts, followed and adnotification are ints bound with bindLong, so they
        // are never written as NULL.
        stmt.bindLong(9, value.getSex());
        stmt.bindLong(10, value.getWorksCnt());
        stmt.bindLong(11, value.getFollowCnt());
        stmt.bindLong(12, value.getFollowersCnt());
        if (value.getToken() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getToken());
        }
        stmt.bindLong(14, value.getFollowed());
        // SQLite has no boolean type, so isVerified is stored as 1 for true and 0 for false. The
        // readers turn it back into a boolean with != 0.
        final int _tmp = value.isVerified() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.getMobile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMobile());
        }
        if (value.getMail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMail());
        }
        stmt.bindLong(18, value.getAdnotification());
        if (value.getStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStatus());
        }
        // errcode and errmsg are read as fields rather than through getters. This matches how the
        // readers assign them after construction.
        stmt.bindLong(20, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.errmsg);
        }
        // Binds id again for WHERE `id` = ?. An unbound parameter counts as NULL in SQLite, and
        // without this the update would match no row.
        stmt.bindLong(22, value.getId());
      }
    };
  }

  // Binds pageType and then param, runs the query on the calling thread, and maps only the first
  // row. It returns null when no row matches. The cursor and the statement are released in
  // finally, even when mapping throws.
  @Override
  public UserInfoResult loadPage(final String pageType, final String param) {
    final String _sql = "SELECT * FROM UserInfoResult WHERE pageType = ? AND param = ?";
    final int _argCount = 2;
    // acquire takes a statement from Room's pool, sized for the argument count. The release in
    // finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders count from 1. _argIndex advances after each bind, so pageType goes to 1 and
    // param to 2. A null argument binds NULL, and pageType = NULL is never true in SQL, so a null
    // key matches no row.
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex++;
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    _argIndex++;
    // A Room check that this blocking query is not run while a suspending transaction is open on
    // this thread.
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws instead of letting the code read the wrong one.
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUserIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdList");
      final UserInfoResult _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final UserInfoResult _item;
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        final String _tmpParam;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(_cursorIndexOfParam);
        }
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final List<Integer> _tmpUserIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUserIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUserIdList);
        }
        // The stored text is turned back into the id list by the same converter class used when
        // saving. The converter also receives null when the column is NULL.
        _tmpUserIdList = MessageTypeConverters.stringToIdList(_tmp);
        // The constructor arguments follow pageType, param, nextPage, count, userIdList. Swapping
        // the two Strings would still compile but would exchange the key parts.
        _item = new UserInfoResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpUserIdList);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Close and release both run even after an exception, so the pooled statement always goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same query and binding as loadPage, but maps every matching row in cursor order. When
  // no row matches, it returns an empty list, not null.
  @Override
  public List<UserInfoResult> loadPages(final String pageType, final String param) {
    final String _sql = "SELECT * FROM UserInfoResult WHERE pageType = ? AND param = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex++;
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUserIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdList");
      // The list's capacity is set to the row count, so the list does not need to grow during the
      // loop.
      final List<UserInfoResult> _result = new ArrayList<UserInfoResult>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final UserInfoResult _item;
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        final String _tmpParam;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(_cursorIndexOfParam);
        }
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final List<Integer> _tmpUserIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUserIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUserIdList);
        }
        _tmpUserIdList = MessageTypeConverters.stringToIdList(_tmp);
        _item = new UserInfoResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpUserIdList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the whole page table with no arguments. When the table is empty, it returns an empty
  // list.
  @Override
  public List<UserInfoResult> loadAllPages() {
    final String _sql = "SELECT * FROM UserInfoResult";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUserIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdList");
      final List<UserInfoResult> _result = new ArrayList<UserInfoResult>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfoResult _item;
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        final String _tmpParam;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(_cursorIndexOfParam);
        }
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final List<Integer> _tmpUserIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUserIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUserIdList);
        }
        _tmpUserIdList = MessageTypeConverters.stringToIdList(_tmp);
        _item = new UserInfoResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpUserIdList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds the key once, at call time, and returns LiveData whose Callable runs the query again.
  // The value is null while no row matches. It is recomputed after any write to UserInfoResult,
  // including writes to other keys.
  @Override
  public LiveData<UserInfoResult> observePage(final String pageType, final String param) {
    final String _sql = "SELECT * FROM UserInfoResult WHERE pageType = ? AND param = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex++;
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    _argIndex++;
    // The table list tells the invalidation tracker which writes cause a new query. false means
    // the Callable is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UserInfoResult"}, false, new Callable<UserInfoResult>() {
      @Override
      public UserInfoResult call() throws Exception {
        // Runs each time the LiveData needs a fresh value and reuses the statement bound above.
        // The cursor is closed after each run, but the statement is kept.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfUserIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdList");
          final UserInfoResult _result;
          if(_cursor.moveToFirst()) {
            final UserInfoResult _item;
            final String _tmpPageType;
            if (_cursor.isNull(_cursorIndexOfPageType)) {
              _tmpPageType = null;
            } else {
              _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            }
            final String _tmpParam;
            if (_cursor.isNull(_cursorIndexOfParam)) {
              _tmpParam = null;
            } else {
              _tmpParam = _cursor.getString(_cursorIndexOfParam);
            }
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final List<Integer> _tmpUserIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserIdList);
            }
            _tmpUserIdList = MessageTypeConverters.stringToIdList(_tmp);
            _item = new UserInfoResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpUserIdList);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement has to outlive every run of the Callable, so it is released only when the
      // Callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds an IN list with one placeholder per page type, so the SQL text depends on the number of
  // arguments. For example, observePagesByTypes("a", "b") produces IN (?,?), with "a" bound to 1
  // and "b" to 2.
  @Override
  public LiveData<List<UserInfoResult>> observePagesByTypes(final String... pageTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM UserInfoResult WHERE pageType IN (");
    // A null array still gets one placeholder, which is bound to NULL below. pageType IN (NULL)
    // matches no row, so the LiveData then yields an empty list.
    final int _inputSizepageTypes = pageTypes == null ? 1 : pageTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizepageTypes);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, including the single NULL slot used
    // for a null array.
    final int _argCount = _inputSizepageTypes;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (pageTypes == null) {
      _statement.bindNull(_argIndex);
      _argIndex++;
    } else {
      // Elements are bound in order. A null element binds NULL and matches nothing, while the
      // other elements still match.
      for (String _item : pageTypes) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Runs again after any change to UserInfoResult. It returns every matching row, across all the
    // listed types, in one list in cursor order.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UserInfoResult"}, false, new Callable<List<UserInfoResult>>() {
      @Override
      public List<UserInfoResult> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfUserIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdList");
          final List<UserInfoResult> _result = new ArrayList<UserInfoResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserInfoResult _item;
            final String _tmpPageType;
            if (_cursor.isNull(_cursorIndexOfPageType)) {
              _tmpPageType = null;
            } else {
              _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            }
            final String _tmpParam;
            if (_cursor.isNull(_cursorIndexOfParam)) {
              _tmpParam = null;
            } else {
              _tmpParam = _cursor.getString(_cursorIndexOfParam);
            }
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final List<Integer> _tmpUserIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserIdList);
            }
            _tmpUserIdList = MessageTypeConverters.stringToIdList(_tmp);
            _item = new UserInfoResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpUserIdList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Follows the same lifetime rule as observePage: the statement is released only when this
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts all the given pages in one transaction, so either every row is written or, if an
  // insert throws, none are. When two pages in one call share a unique key, REPLACE keeps the
  // later one.
  @Override
  public void savePage(final UserInfoResult... pages) {
    // Checked before beginTransaction, so a blocking write is refused inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoResult.insert(pages);
      // Reached only when the insert returns normally. Without this mark, endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction always ends. It commits only if it was marked
      // successful.
      __db.endTransaction();
    }
  }

  // The list form of savePage, with the same single-transaction and replace rules. An empty list
  // opens and commits a transaction that writes nothing.
  @Override
  public void savePageList(final List<UserInfoResult> pages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoResult.insert(pages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every login row into an array sized from the cursor's row count. An empty table gives an
  // empty array, not null.
  @Override
  public UserInfoLogin[] loadLogins() {
    final String _sql = "SELECT * FROM UserInfoLogin";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfWorksCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "worksCnt");
      final int _cursorIndexOfFollowCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "followCnt");
      final int _cursorIndexOfFollowersCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCnt");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
      final int _cursorIndexOfAdnotification = CursorUtil.getColumnIndexOrThrow(_cursor, "adnotification");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      // The array length comes from getCount, and _index fills it in row order. The two stay in
      // step because the loop visits each row exactly once.
      final UserInfoLogin[] _result = new UserInfoLogin[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final UserInfoLogin _item;
        // errcode and errmsg are read first but applied after construction, because the
        // constructor call below does not take them.
        final int _tmpErrcode;
        _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
        final String _tmpErrmsg;
        if (_cursor.isNull(_cursorIndexOfErrmsg)) {
          _tmpErrmsg = null;
        } else {
          _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
        }
        final int _tmpId;
        // id is read as an int. updateLogin later matches rows on this same value.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpIntroduction;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        }
        final String _tmpHobby;
        if (_cursor.isNull(_cursorIndexOfHobby)) {
          _tmpHobby = null;
        } else {
          _tmpHobby = _cursor.getString(_cursorIndexOfHobby);
        }
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final int _tmpWorksCnt;
        _tmpWorksCnt = _cursor.getInt(_cursorIndexOfWorksCnt);
        final int _tmpFollowCnt;
        _tmpFollowCnt = _cursor.getInt(_cursorIndexOfFollowCnt);
        final int _tmpFollowersCnt;
        _tmpFollowersCnt = _cursor.getInt(_cursorIndexOfFollowersCnt);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final int _tmpFollowed;
        _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
        final boolean _tmpIsVerified;
        final int _tmp;
        // Any non-zero stored value counts as verified: a stored 1 or 2 gives true, and only 0
        // gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp != 0;
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpMail;
        if (_cursor.isNull(_cursorIndexOfMail)) {
          _tmpMail = null;
        } else {
          _tmpMail = _cursor.getString(_cursorIndexOfMail);
        }
        final int _tmpAdnotification;
        _tmpAdnotification = _cursor.getInt(_cursorIndexOfAdnotification);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        // The constructor arguments follow the table's column order without errcode and errmsg.
        // Swapping two String arguments would compile but put data in the wrong fields.
        _item = new UserInfoLogin(_tmpId, _tmpAvatar, _tmpNickname, _tmpBirthday, _tmpCountry, _tmpCity, _tmpIntroduction, _tmpHobby, _tmpSex, _tmpWorksCnt, _tmpFollowCnt, _tmpFollowersCnt, _tmpToken, _tmpFollowed, _tmpIsVerified, _tmpMobile, _tmpMail, _tmpAdnotification, _tmpStatus);
        // Set as fields after construction, because the constructor has no parameters for them.
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _result[_index] = _item;
        _index++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes every column of login to the row with the same id, inside one transaction. The
  // adapter's count of affected rows is not returned, so the caller cannot tell whether any row
  // matched.
  @Override
  public void updateLogin(final UserInfoLogin login) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterAdapterOfUserInfoLogin.handle(login);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the first UserInfoLogin row, or null when the table is empty, and emits again after any
  // write to that table. The query has no WHERE clause or ORDER BY, so when there are several rows
  // only the one SQLite returns first is seen.
  @Override
  public LiveData<UserInfoLogin> observeLogin() {
    final String _sql = "SELECT * FROM UserInfoLogin";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Only UserInfoLogin is watched, so writes to the page table do not cause a new query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UserInfoLogin"}, false, new Callable<UserInfoLogin>() {
      @Override
      public UserInfoLogin call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfWorksCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "worksCnt");
          final int _cursorIndexOfFollowCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "followCnt");
          final int _cursorIndexOfFollowersCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCnt");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
          final int _cursorIndexOfAdnotification = CursorUtil.getColumnIndexOrThrow(_cursor, "adnotification");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          final UserInfoLogin _result;
          // Reads only one row. An empty table leads to the null result.
          if(_cursor.moveToFirst()) {
            final UserInfoLogin _item;
            final int _tmpErrcode;
            _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
            final String _tmpErrmsg;
            if (_cursor.isNull(_cursorIndexOfErrmsg)) {
              _tmpErrmsg = null;
            } else {
              _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpIntroduction;
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            }
            final String _tmpHobby;
            if (_cursor.isNull(_cursorIndexOfHobby)) {
              _tmpHobby = null;
            } else {
              _tmpHobby = _cursor.getString(_cursorIndexOfHobby);
            }
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            final int _tmpWorksCnt;
            _tmpWorksCnt = _cursor.getInt(_cursorIndexOfWorksCnt);
            final int _tmpFollowCnt;
            _tmpFollowCnt = _cursor.getInt(_cursorIndexOfFollowCnt);
            final int _tmpFollowersCnt;
            _tmpFollowersCnt = _cursor.getInt(_cursorIndexOfFollowersCnt);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final int _tmpFollowed;
            _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
            final boolean _tmpIsVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp != 0;
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpMail;
            if (_cursor.isNull(_cursorIndexOfMail)) {
              _tmpMail = null;
            } else {
              _tmpMail = _cursor.getString(_cursorIndexOfMail);
            }
            final int _tmpAdnotification;
            _tmpAdnotification = _cursor.getInt(_cursorIndexOfAdnotification);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item = new UserInfoLogin(_tmpId, _tmpAvatar, _tmpNickname, _tmpBirthday, _tmpCountry, _tmpCity, _tmpIntroduction, _tmpHobby, _tmpSex, _tmpWorksCnt, _tmpFollowCnt, _tmpFollowersCnt, _tmpToken, _tmpFollowed, _tmpIsVerified, _tmpMobile, _tmpMail, _tmpAdnotification, _tmpStatus);
            _item.errcode = _tmpErrcode;
            _item.errmsg = _tmpErrmsg;
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the Callable is finalized, because every run of the query reuses this
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same query and mapping as observeLogin but returns a separate LiveData with its own
  // statement, so each one is released on its own.
  @Override
  public LiveData<UserInfoLogin> observeLoginUser() {
    final String _sql = "SELECT * FROM UserInfoLogin";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"UserInfoLogin"}, false, new Callable<UserInfoLogin>() {
      @Override
      public UserInfoLogin call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfWorksCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "worksCnt");
          final int _cursorIndexOfFollowCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "followCnt");
          final int _cursorIndexOfFollowersCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCnt");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
          final int _cursorIndexOfAdnotification = CursorUtil.getColumnIndexOrThrow(_cursor, "adnotification");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          final UserInfoLogin _result;
          if(_cursor.moveToFirst()) {
            final UserInfoLogin _item;
            final int _tmpErrcode;
            _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
            final String _tmpErrmsg;
            if (_cursor.isNull(_cursorIndexOfErrmsg)) {
              _tmpErrmsg = null;
            } else {
              _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpIntroduction;
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            }
            final String _tmpHobby;
            if (_cursor.isNull(_cursorIndexOfHobby)) {
              _tmpHobby = null;
            } else {
              _tmpHobby = _cursor.getString(_cursorIndexOfHobby);
            }
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            final int _tmpWorksCnt;
            _tmpWorksCnt = _cursor.getInt(_cursorIndexOfWorksCnt);
            final int _tmpFollowCnt;
            _tmpFollowCnt = _cursor.getInt(_cursorIndexOfFollowCnt);
            final int _tmpFollowersCnt;
            _tmpFollowersCnt = _cursor.getInt(_cursorIndexOfFollowersCnt);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final int _tmpFollowed;
            _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
            final boolean _tmpIsVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp != 0;
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpMail;
            if (_cursor.isNull(_cursorIndexOfMail)) {
              _tmpMail = null;
            } else {
              _tmpMail = _cursor.getString(_cursorIndexOfMail);
            }
            final int _tmpAdnotification;
            _tmpAdnotification = _cursor.getInt(_cursorIndexOfAdnotification);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item = new UserInfoLogin(_tmpId, _tmpAvatar, _tmpNickname, _tmpBirthday, _tmpCountry, _tmpCity, _tmpIntroduction, _tmpHobby, _tmpSex, _tmpWorksCnt, _tmpFollowCnt, _tmpFollowersCnt, _tmpToken, _tmpFollowed, _tmpIsVerified, _tmpMobile, _tmpMail, _tmpAdnotification, _tmpStatus);
            _item.errcode = _tmpErrcode;
            _item.errmsg = _tmpErrmsg;
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no extra type converters are needed when constructing this class.
  // MessageTypeConverters is called here only through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
