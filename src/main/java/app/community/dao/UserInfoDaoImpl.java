/*
 * Stores and reads two tables, UserInfoLogin and UserInfoResult, through the RoomDatabase passed
 * to the constructor. Each write goes through one of three adapters built once in the constructor.
 * An adapter holds a fixed INSERT OR REPLACE or DELETE statement and binds an entity's fields to
 * it by position, and each write method wraps its adapter call in a begin, mark-successful, end
 * transaction. Blocking reads take a pooled RoomSQLiteQuery, bind any arguments, copy cursor rows
 * into entities, and release both cursor and statement in a finally block. The observe methods
 * instead hand a Callable to the invalidation tracker, which reruns the same bound statement each
 * time its table changes. The user ID list lives in one string column and is turned back into a
 * list by IdListConverter whenever a row is read.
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

import app.community.converter.IdListConverter;

import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.community.data.database.model.UserInfoResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl implements UserInfoDao {
  // Database shared by every adapter, query and LiveData below; it must be the instance that holds
  // both tables, and getDatabase hands it back to callers.
  public final RoomDatabase __db;

  // Writes UserInfoResult rows; because the statement is INSERT OR REPLACE, a row that clashes
  // with an existing key replaces the old row instead of failing the transaction.
  public final EntityInsertionAdapter<UserInfoResult> __insertionAdapterOfUserInfoResult;

  // Writes UserInfoLogin rows with the same replace-on-conflict rule, so saving a login whose key
  // is already stored overwrites the stored row.
  public final EntityInsertionAdapter<UserInfoLogin> __insertionAdapterOfUserInfoLogin;

  // Deletes UserInfoLogin rows by id alone; every other field of the passed object is ignored when
  // matching.
  public final EntityDeletionOrUpdateAdapter<UserInfoLogin> __deletionAdapterOfUserInfoLogin;

  public UserInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter keeps its compiled statement and rebinds it for each entity, so a list insert
    // prepares the SQL only once.
    this.__insertionAdapterOfUserInfoResult = new EntityInsertionAdapter<UserInfoResult>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes positions 1 to 5 used by bind below; adding or reordering a
        // column means changing both together.
        return "INSERT OR REPLACE INTO `UserInfoResult` (`pageType`,`param`,`nextPage`,`count`,`userIdList`) VALUES (?,?,?,?,?)";
      }

      // Called once per entity before the statement runs; every position from 1 to 5 is bound so
      // no value is left over from the previous entity.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoResult value) {
        // Nullable strings are bound as SQL NULL because bindString does not accept a null value.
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
        // Primitive counters need no null check and are widened to long for bindLong.
        stmt.bindLong(3, value.getNextPage());
        stmt.bindLong(4, value.getCount());
        // The ID list is flattened into a single comma-joined string, so a list of 3 and 7 is
        // stored as "3,7"; a null result is stored as SQL NULL, and reads pass this column to
        // IdListConverter.fromString.
        final String _tmp = StringUtil.joinIntoString(value.getUserIdList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    // Same pattern as the UserInfoResult adapter, but with 21 positional values.
    this.__insertionAdapterOfUserInfoLogin = new EntityInsertionAdapter<UserInfoLogin>(__db) {
      @Override
      public String createQuery() {
        // The 21 columns listed here must line up one to one with positions 1 to 21 in bind below.
        return "INSERT OR REPLACE INTO `UserInfoLogin` (`id`,`avatar`,`nickname`,`birthday`,`country`,`city`,`introduction`,`hobby`,`sex`,`worksCnt`,`followCnt`,`followersCnt`,`token`,`followed`,`isVerified`,`mobile`,`mail`,`adnotification`,`status`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds every field of a login, including the public errcode and errmsg fields that the read
      // side sets after construction.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoLogin value) {
        // The id goes first and is also the only value the deletion adapter matches on.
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
        // Numeric profile fields are bound directly; they are primitives and cannot be null.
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
        // The boolean is stored as 1 or 0; reads turn any nonzero value back into true.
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
        // errcode and errmsg are read as plain fields rather than through getters, and they sit at
        // the last two positions, 20 and 21.
        stmt.bindLong(20, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.errmsg);
        }
      }
    };
    // Single-parameter delete; the same compiled statement is reused for each object passed to
    // handleMultiple.
    this.__deletionAdapterOfUserInfoLogin = new EntityDeletionOrUpdateAdapter<UserInfoLogin>(__db) {
      @Override
      public String createQuery() {
        // A login whose id has no stored row deletes nothing and raises no error.
        return "DELETE FROM `UserInfoLogin` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoLogin value) {
        // Only the id is bound, matching the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // Inserts the whole list inside one transaction, so either all rows are saved or none are.
  @Override
  public void insertUserInfoResultList(final List<UserInfoResult> userInfoResult) {
    // This is a blocking call, so it is rejected when made inside a suspending transaction on this
    // thread.
    __db.assertNotSuspendingTransaction();
    // The transaction spans every row; if the third of three inserts throws, the first two are
    // rolled back as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoResult.insert(userInfoResult);
      // Only this call marks the work for commit; if an exception skips it, endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally so it is always closed, whether the insert succeeded or
      // threw.
      __db.endTransaction();
    }
  }

  // Varargs form of the list insert with the same all-or-nothing transaction; called with no
  // arguments, it commits an empty transaction.
  @Override
  public void insertUserInfoResults(final UserInfoResult... userInfoResult) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoResult.insert(userInfoResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads every stored login into an array sized from the row count; an empty table gives a
  // zero-length array, not null.
  @Override
  public UserInfoLogin[] getUserInfoLogins() {
    // Every column is aliased in a fixed order, which lets the indexes 0 to 20 below be hard-coded
    // instead of looked up by name.
    final String _sql = "SELECT `UserInfoLogin`.`id` AS `id`, `UserInfoLogin`.`avatar` AS `avatar`, `UserInfoLogin`.`nickname` AS `nickname`, `UserInfoLogin`.`birthday` AS `birthday`, `UserInfoLogin`.`country` AS `country`, `UserInfoLogin`.`city` AS `city`, `UserInfoLogin`.`introduction` AS `introduction`, `UserInfoLogin`.`hobby` AS `hobby`, `UserInfoLogin`.`sex` AS `sex`, `UserInfoLogin`.`worksCnt` AS `worksCnt`, `UserInfoLogin`.`followCnt` AS `followCnt`, `UserInfoLogin`.`followersCnt` AS `followersCnt`, `UserInfoLogin`.`token` AS `token`, `UserInfoLogin`.`followed` AS `followed`, `UserInfoLogin`.`isVerified` AS `isVerified`, `UserInfoLogin`.`mobile` AS `mobile`, `UserInfoLogin`.`mail` AS `mail`, `UserInfoLogin`.`adnotification` AS `adnotification`, `UserInfoLogin`.`status` AS `status`, `UserInfoLogin`.`errcode` AS `errcode`, `UserInfoLogin`.`errmsg` AS `errmsg` FROM UserInfoLogin";
    // The statement comes from a shared pool and takes no arguments; it is returned to the pool in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor uncopied, so all rows must be read before the cursor is
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAvatar = 1;
      final int _cursorIndexOfNickname = 2;
      final int _cursorIndexOfBirthday = 3;
      final int _cursorIndexOfCountry = 4;
      final int _cursorIndexOfCity = 5;
      final int _cursorIndexOfIntroduction = 6;
      final int _cursorIndexOfHobby = 7;
      final int _cursorIndexOfSex = 8;
      final int _cursorIndexOfWorksCnt = 9;
      final int _cursorIndexOfFollowCnt = 10;
      final int _cursorIndexOfFollowersCnt = 11;
      final int _cursorIndexOfToken = 12;
      final int _cursorIndexOfFollowed = 13;
      final int _cursorIndexOfIsVerified = 14;
      final int _cursorIndexOfMobile = 15;
      final int _cursorIndexOfMail = 16;
      final int _cursorIndexOfAdnotification = 17;
      final int _cursorIndexOfStatus = 18;
      final int _cursorIndexOfErrcode = 19;
      final int _cursorIndexOfErrmsg = 20;
      // The array is sized from getCount, and _index fills it in the order the cursor returns
      // rows; the query has no ORDER BY, so that order is not fixed.
      final UserInfoLogin[] _result = new UserInfoLogin[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final UserInfoLogin _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAvatar;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java null
        // rather than going through getString.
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
        // Any nonzero stored value counts as verified, matching the 1 or 0 written by the
        // insertion adapter.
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
        // The constructor takes the first 19 columns; errcode and errmsg are not constructor
        // arguments and are assigned on the object just built.
        _item = new UserInfoLogin(_tmpId,_tmpAvatar,_tmpNickname,_tmpBirthday,_tmpCountry,_tmpCity,_tmpIntroduction,_tmpHobby,_tmpSex,_tmpWorksCnt,_tmpFollowCnt,_tmpFollowersCnt,_tmpToken,_tmpFollowed,_tmpIsVerified,_tmpMobile,_tmpMail,_tmpAdnotification,_tmpStatus);
        _item.errcode = _cursor.getInt(_cursorIndexOfErrcode);
        if (_cursor.isNull(_cursorIndexOfErrmsg)) {
          _item.errmsg = null;
        } else {
          _item.errmsg = _cursor.getString(_cursorIndexOfErrmsg);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees both even if row mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every UserInfoResult row matching both pageType and param; no match gives an empty
  // list.
  @Override
  public List<UserInfoResult> getUserInfoResults(final String pageType, final String param) {
    // Because SQL equality with NULL is never true, a null pageType or param matches no rows.
    final String _sql = "SELECT * FROM UserInfoResult WHERE pageType = ? AND param = ?";
    // Two placeholders, bound in order: pageType at 1 and param at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 2;
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * leaves column positions unstated, so each index is looked up by name, and the
      // lookup throws if a column is missing.
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUserIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdList");
      // Pre-sized to the row count; an empty result gives an empty list, not null.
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
        // A NULL column reaches IdListConverter.fromString as null, so the stored list and the one
        // read back both come from that converter's handling.
        _tmpUserIdList = IdListConverter.fromString(_tmp);
        _item = new UserInfoResult(_tmpPageType,_tmpParam,_tmpNextPage,_tmpCount,_tmpUserIdList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes each given login by id inside one transaction; if any delete throws, none take effect.
  @Override
  public void deleteUserInfoLogins(final UserInfoLogin... userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element with the shared statement.
      __deletionAdapterOfUserInfoLogin.handleMultiple(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves one login in its own transaction, replacing any stored row that clashes on key.
  @Override
  public void insertUserInfoLogin(final UserInfoLogin userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoLogin.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same query as getUserInfoResults but keeps only the first row, or null when nothing matches.
  @Override
  public UserInfoResult getUserInfoResult(final String pageType, final String param) {
    final String _sql = "SELECT * FROM UserInfoResult WHERE pageType = ? AND param = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 2;
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUserIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdList");
      final UserInfoResult _result;
      // moveToFirst is false on an empty cursor; if several rows match, which one comes first is
      // not fixed by the query.
      if (_cursor.moveToFirst()) {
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
        _tmpUserIdList = IdListConverter.fromString(_tmp);
        _result = new UserInfoResult(_tmpPageType,_tmpParam,_tmpNextPage,_tmpCount,_tmpUserIdList);
      } else {
        // Also reached when either argument is null, since such a comparison never matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that queries only when observed and again each time UserInfoLogin changes;
  // it emits only the first row, or null when the table is empty.
  @Override
  public LiveData<UserInfoLogin> observeUserInfoLogin() {
    final String _sql = "SELECT `UserInfoLogin`.`id` AS `id`, `UserInfoLogin`.`avatar` AS `avatar`, `UserInfoLogin`.`nickname` AS `nickname`, `UserInfoLogin`.`birthday` AS `birthday`, `UserInfoLogin`.`country` AS `country`, `UserInfoLogin`.`city` AS `city`, `UserInfoLogin`.`introduction` AS `introduction`, `UserInfoLogin`.`hobby` AS `hobby`, `UserInfoLogin`.`sex` AS `sex`, `UserInfoLogin`.`worksCnt` AS `worksCnt`, `UserInfoLogin`.`followCnt` AS `followCnt`, `UserInfoLogin`.`followersCnt` AS `followersCnt`, `UserInfoLogin`.`token` AS `token`, `UserInfoLogin`.`followed` AS `followed`, `UserInfoLogin`.`isVerified` AS `isVerified`, `UserInfoLogin`.`mobile` AS `mobile`, `UserInfoLogin`.`mail` AS `mail`, `UserInfoLogin`.`adnotification` AS `adnotification`, `UserInfoLogin`.`status` AS `status`, `UserInfoLogin`.`errcode` AS `errcode`, `UserInfoLogin`.`errmsg` AS `errmsg` FROM UserInfoLogin";
    // The statement is acquired once here and reused on every rerun, so it is not released in
    // call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches only the UserInfoLogin table, and the false flag means the query does
    // not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserInfoLogin"}, false, new Callable<UserInfoLogin>() {
      @Override
      public UserInfoLogin call() throws Exception {
        // Each rerun opens a fresh cursor on the shared statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfAvatar = 1;
          final int _cursorIndexOfNickname = 2;
          final int _cursorIndexOfBirthday = 3;
          final int _cursorIndexOfCountry = 4;
          final int _cursorIndexOfCity = 5;
          final int _cursorIndexOfIntroduction = 6;
          final int _cursorIndexOfHobby = 7;
          final int _cursorIndexOfSex = 8;
          final int _cursorIndexOfWorksCnt = 9;
          final int _cursorIndexOfFollowCnt = 10;
          final int _cursorIndexOfFollowersCnt = 11;
          final int _cursorIndexOfToken = 12;
          final int _cursorIndexOfFollowed = 13;
          final int _cursorIndexOfIsVerified = 14;
          final int _cursorIndexOfMobile = 15;
          final int _cursorIndexOfMail = 16;
          final int _cursorIndexOfAdnotification = 17;
          final int _cursorIndexOfStatus = 18;
          final int _cursorIndexOfErrcode = 19;
          final int _cursorIndexOfErrmsg = 20;
          final UserInfoLogin _result;
          // Only the first row is mapped; the query has no WHERE or ORDER BY, so with several
          // stored logins the chosen one is not fixed.
          if(_cursor.moveToFirst()) {
            final UserInfoLogin _item;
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
            _item = new UserInfoLogin(_tmpId,_tmpAvatar,_tmpNickname,_tmpBirthday,_tmpCountry,_tmpCity,_tmpIntroduction,_tmpHobby,_tmpSex,_tmpWorksCnt,_tmpFollowCnt,_tmpFollowersCnt,_tmpToken,_tmpFollowed,_tmpIsVerified,_tmpMobile,_tmpMail,_tmpAdnotification,_tmpStatus);
            // As in getUserInfoLogins, errcode and errmsg are set after construction from the last
            // two columns.
            _item.errcode = _cursor.getInt(_cursorIndexOfErrcode);
            if (_cursor.isNull(_cursorIndexOfErrmsg)) {
              _item.errmsg = null;
            } else {
              _item.errmsg = _cursor.getString(_cursorIndexOfErrmsg);
            }
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays held for later reruns.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is finalized; releasing it inside
      // call would break the next rerun.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Live version of getUserInfoResult that emits the first matching row, or null, and runs again
  // each time UserInfoResult changes.
  @Override
  public LiveData<UserInfoResult> observeUserInfoResult(final String pageType, final String param) {
    final String _sql = "SELECT * FROM UserInfoResult WHERE pageType = ? AND param = ?";
    // Arguments are bound once, when the LiveData is created, so every rerun filters with these
    // same pageType and param values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 2;
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    // Only writes to UserInfoResult trigger a rerun; changes to UserInfoLogin do not.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserInfoResult"}, false, new Callable<UserInfoResult>() {
      @Override
      public UserInfoResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfUserIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdList");
          final UserInfoResult _result;
          // An empty result emits null, which also happens while no row matches yet.
          if(_cursor.moveToFirst()) {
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
            _tmpUserIdList = IdListConverter.fromString(_tmp);
            _result = new UserInfoResult(_tmpPageType,_tmpParam,_tmpNextPage,_tmpCount,_tmpUserIdList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement once the Callable is collected, matching the acquire done
      // when the LiveData was created.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Loads every UserInfoResult row with no filter; an empty table gives an empty list.
  @Override
  public List<UserInfoResult> getAllUserInfoResults() {
    // The explicit aliases fix the column order, so the positions 0 to 4 below are used directly
    // without a name lookup.
    final String _sql = "SELECT `UserInfoResult`.`pageType` AS `pageType`, `UserInfoResult`.`param` AS `param`, `UserInfoResult`.`nextPage` AS `nextPage`, `UserInfoResult`.`count` AS `count`, `UserInfoResult`.`userIdList` AS `userIdList` FROM UserInfoResult";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UserInfoResult> _result = new ArrayList<UserInfoResult>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfoResult _item;
        final String _tmpPageType;
        // Position 0 is pageType and 1 is param, following the alias order in the SELECT.
        if (_cursor.isNull(0)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(0);
        }
        final String _tmpParam;
        if (_cursor.isNull(1)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(1);
        }
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(2);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(3);
        final List<Integer> _tmpUserIdList;
        final String _tmp;
        if (_cursor.isNull(4)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(4);
        }
        // The ID list column at position 4 goes through the same converter used by every other
        // read.
        _tmpUserIdList = IdListConverter.fromString(_tmp);
        _item = new UserInfoResult(_tmpPageType,_tmpParam,_tmpNextPage,_tmpCount,_tmpUserIdList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the read, since nothing reruns it.
      _statement.release();
    }
  }

  // Watches the UserInfoResult rows whose pageType equals any of the given values and emits the
  // full matching list after each change to the table.
  @Override
  public LiveData<List<UserInfoResult>> observeUserInfoResultsByPageTypes(
      final String... pageType) {
    // The IN list is built here because its placeholder count equals the number of values; two
    // values "a" and "b" give "SELECT * FROM UserInfoResult WHERE pageType IN (?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM UserInfoResult WHERE pageType IN (");
    // A null varargs array throws NullPointerException here, when length is read.
    final int _inputSize = 0 + pageType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The given values are the only arguments, so the argument count equals the placeholder count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Values are bound in array order starting at position 1, matching the placeholders from left
    // to right.
    int _argIndex = 1;
    for (String _item : pageType) {
      // A null element is bound as SQL NULL, which an IN comparison never matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // As with the other observers, the bound statement is reused on each rerun and released only
    // in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserInfoResult"}, false, new Callable<List<UserInfoResult>>() {
      @Override
      public List<UserInfoResult> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfUserIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdList");
          // Each emission is a new list, sized from this run's row count.
          final List<UserInfoResult> _result = new ArrayList<UserInfoResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // The result variable is named _item_1 because the loop variable above already uses
            // the name _item.
            final UserInfoResult _item_1;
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
            _tmpUserIdList = IdListConverter.fromString(_tmp);
            _item_1 = new UserInfoResult(_tmpPageType,_tmpParam,_tmpNextPage,_tmpCount,_tmpUserIdList);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the statement holding the IN-list bindings once the LiveData's Callable is
      // collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Static accessor that returns the database given to this instance's constructor.
  public static RoomDatabase getDatabase(UserInfoDaoImpl dao) {
    return dao.__db;
  }

  // Reports no type converter classes for this class; Collections.emptyList returns an immutable
  // list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
