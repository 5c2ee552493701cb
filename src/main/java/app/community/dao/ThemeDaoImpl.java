/*
 * Maps Theme and ThemeResult objects to and from two SQLite tables through a RoomDatabase. Writes
 * go through two insertion adapters built once in the constructor; each binds an object's fields
 * to an INSERT OR REPLACE statement inside a transaction. Reads either run a pooled query once and
 * turn the cursor into objects, or give a Callable to the database's invalidation tracker, so a
 * LiveData reruns the same mapping whenever the named table changes. Id lists are stored as one
 * string column, written with StringUtil.joinIntoString and read back with
 * IdListConverter.toIdList. Every method shares the single database reference.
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

import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.database.model.ThemeResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The blocking insert and get methods call assertNotSuspendingTransaction before they touch the
 * database. The three LiveData methods do not, because their query runs later inside the Callable.
 */
public final class ThemeDaoImpl implements ThemeDao {
  /**
   * Source of every statement, transaction and invalidation tracker used here; both adapters and
   * all queries share it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for each Theme insert: the adapter prepares the statement from createQuery and calls
   * bind once per object.
   */
  private final EntityInsertionAdapter<Theme> __insertionAdapterOfTheme;

  /**
   * Same role for ThemeResult rows, binding pageType, nextPage, count and themeIdList in that
   * order.
   */
  private final EntityInsertionAdapter<ThemeResult> __insertionAdapterOfThemeResult;

  /**
   * Builds both adapters up front, so the insert methods only open a transaction and pass the
   * objects in.
   */
  public ThemeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheme = new EntityInsertionAdapter<Theme>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes and rewrites a row whose key already exists instead of failing on the
        // constraint, so inserting a Theme again overwrites it. Placeholders are 1-based and
        // follow the column list: id is 1 and errmsg is 9.
        return "INSERT OR REPLACE INTO `Theme` (`id`,`title`,`bgimage`,`text`,`postsCnt`,`userCnt`,`worksIdList`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Theme value) {
        // Each bind index must match the column order in createQuery. Primitive ints bind directly
        // as longs. Object fields are checked first because Android's bindString rejects null, so
        // a null title is stored as SQL NULL instead.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBgimage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBgimage());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        stmt.bindLong(5, value.getPostsCnt());
        stmt.bindLong(6, value.getUserCnt());
        // The id list is flattened into one string column: [3, 5] becomes "3,5", and a null list
        // gives a null string that is stored as NULL.
        final String _tmp = StringUtil.joinIntoString(value.getWorksIdList());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // errcode and errmsg are read as public fields, not through getters. They are not
        // constructor arguments, so the reads set them after building the Theme.
        stmt.bindLong(8, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.errmsg);
        }
      }
    };
    this.__insertionAdapterOfThemeResult = new EntityInsertionAdapter<ThemeResult>(__db) {
      @Override
      public String createQuery() {
        // pageType is the column both ThemeResult reads filter on.
        return "INSERT OR REPLACE INTO `ThemeResult` (`pageType`,`nextPage`,`count`,`themeIdList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeResult value) {
        if (value.getPageType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageType());
        }
        stmt.bindLong(2, value.getNextPage());
        stmt.bindLong(3, value.getCount());
        // Same flattening as in the Theme adapter: a themeIdList of [1, 2, 4] is stored as
        // "1,2,4".
        final String _tmp = StringUtil.joinIntoString(value.getThemeIdList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
  }

  @Override
  public void insertTheme(final Theme... theme) {
    // The guard comes first, then the transaction. The finally block always ends the transaction,
    // but it commits only if setTransactionSuccessful was reached, so one failing row rolls back
    // every row passed in the call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheme.insert(theme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertThemes(final List<Theme> theme) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheme.insert(theme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertThemeResults(final ThemeResult... themeResult) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThemeResult.insert(themeResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Theme getTheme(final int themeId) {
    final String _sql = "SELECT * FROM Theme WHERE id = ?";
    // acquire takes a pooled statement sized for one argument, and it must be released in finally
    // or the pool slot is not returned. The id binds at 1-based index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, themeId);
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the calling thread. The cursor is closed before the
    // statement is released.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT * the column order comes from the table, so each index is looked up by name. A
      // missing column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgimage");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfPostsCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCnt");
      final int _cursorIndexOfUserCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "userCnt");
      final int _cursorIndexOfWorksIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "worksIdList");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      final Theme _result;
      // Only the first row is read. If no row has this id, the method returns null, so callers
      // must handle a missing theme.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBgimage;
        if (_cursor.isNull(_cursorIndexOfBgimage)) {
          _tmpBgimage = null;
        } else {
          _tmpBgimage = _cursor.getString(_cursorIndexOfBgimage);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final int _tmpPostsCnt;
        _tmpPostsCnt = _cursor.getInt(_cursorIndexOfPostsCnt);
        final int _tmpUserCnt;
        _tmpUserCnt = _cursor.getInt(_cursorIndexOfUserCnt);
        final List<Integer> _tmpWorksIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWorksIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWorksIdList);
        }
        // The stored id string, or null for an SQL NULL, is turned back into a list by
        // IdListConverter.
        _tmpWorksIdList = IdListConverter.toIdList(_tmp);
        _result = new Theme(_tmpId,_tmpTitle,_tmpBgimage,_tmpText,_tmpPostsCnt,_tmpUserCnt,_tmpWorksIdList);
        // Set after construction because the constructor takes only the first seven columns.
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
      _statement.release();
    }
  }

  @Override
  public List<Theme> getAllThemes() {
    // The columns are named and aliased explicitly, which fixes their order, so the cursor indexes
    // below can be the constants 0 to 8 instead of name lookups.
    final String _sql = "SELECT `Theme`.`id` AS `id`, `Theme`.`title` AS `title`, `Theme`.`bgimage` AS `bgimage`, `Theme`.`text` AS `text`, `Theme`.`postsCnt` AS `postsCnt`, `Theme`.`userCnt` AS `userCnt`, `Theme`.`worksIdList` AS `worksIdList`, `Theme`.`errcode` AS `errcode`, `Theme`.`errmsg` AS `errmsg` FROM Theme";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfBgimage = 2;
      final int _cursorIndexOfText = 3;
      final int _cursorIndexOfPostsCnt = 4;
      final int _cursorIndexOfUserCnt = 5;
      final int _cursorIndexOfWorksIdList = 6;
      final int _cursorIndexOfErrcode = 7;
      final int _cursorIndexOfErrmsg = 8;
      // Sized to the row count in advance. An empty table gives an empty list, never null.
      final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
      // moveToNext starts before the first row, so each pass maps one row. The per-row mapping
      // matches getTheme, including the null checks and the id-list conversion.
      while(_cursor.moveToNext()) {
        final Theme _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBgimage;
        if (_cursor.isNull(_cursorIndexOfBgimage)) {
          _tmpBgimage = null;
        } else {
          _tmpBgimage = _cursor.getString(_cursorIndexOfBgimage);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final int _tmpPostsCnt;
        _tmpPostsCnt = _cursor.getInt(_cursorIndexOfPostsCnt);
        final int _tmpUserCnt;
        _tmpUserCnt = _cursor.getInt(_cursorIndexOfUserCnt);
        final List<Integer> _tmpWorksIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWorksIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWorksIdList);
        }
        _tmpWorksIdList = IdListConverter.toIdList(_tmp);
        _item = new Theme(_tmpId,_tmpTitle,_tmpBgimage,_tmpText,_tmpPostsCnt,_tmpUserCnt,_tmpWorksIdList);
        _item.errcode = _cursor.getInt(_cursorIndexOfErrcode);
        if (_cursor.isNull(_cursorIndexOfErrmsg)) {
          _item.errmsg = null;
        } else {
          _item.errmsg = _cursor.getString(_cursorIndexOfErrmsg);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Theme>> getAllThemesLiveData() {
    final String _sql = "SELECT `Theme`.`id` AS `id`, `Theme`.`title` AS `title`, `Theme`.`bgimage` AS `bgimage`, `Theme`.`text` AS `text`, `Theme`.`postsCnt` AS `postsCnt`, `Theme`.`userCnt` AS `userCnt`, `Theme`.`worksIdList` AS `worksIdList`, `Theme`.`errcode` AS `errcode`, `Theme`.`errmsg` AS `errmsg` FROM Theme";
    // The statement is acquired once and kept for the whole life of the LiveData, because the
    // Callable reruns it on every refresh. It is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns the Callable whenever the Theme table changes while the LiveData is
    // observed, then delivers the new list. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Theme"}, false, new Callable<List<Theme>>() {
      @Override
      public List<Theme> call() throws Exception {
        // Runs on Room's query executor, not on the caller's thread. Each run opens and closes its
        // own cursor but keeps the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfTitle = 1;
          final int _cursorIndexOfBgimage = 2;
          final int _cursorIndexOfText = 3;
          final int _cursorIndexOfPostsCnt = 4;
          final int _cursorIndexOfUserCnt = 5;
          final int _cursorIndexOfWorksIdList = 6;
          final int _cursorIndexOfErrcode = 7;
          final int _cursorIndexOfErrmsg = 8;
          final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Theme _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBgimage;
            if (_cursor.isNull(_cursorIndexOfBgimage)) {
              _tmpBgimage = null;
            } else {
              _tmpBgimage = _cursor.getString(_cursorIndexOfBgimage);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmpPostsCnt;
            _tmpPostsCnt = _cursor.getInt(_cursorIndexOfPostsCnt);
            final int _tmpUserCnt;
            _tmpUserCnt = _cursor.getInt(_cursorIndexOfUserCnt);
            final List<Integer> _tmpWorksIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWorksIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWorksIdList);
            }
            _tmpWorksIdList = IdListConverter.toIdList(_tmp);
            _item = new Theme(_tmpId,_tmpTitle,_tmpBgimage,_tmpText,_tmpPostsCnt,_tmpUserCnt,_tmpWorksIdList);
            _item.errcode = _cursor.getInt(_cursorIndexOfErrcode);
            if (_cursor.isNull(_cursorIndexOfErrmsg)) {
              _item.errmsg = null;
            } else {
              _item.errmsg = _cursor.getString(_cursorIndexOfErrmsg);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the Callable is garbage collected, not after each
      // run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Theme> getThemeLiveData(final int themeId) {
    // The id is bound when the LiveData is created, so one LiveData always follows the same theme;
    // a different id needs a new call.
    final String _sql = "SELECT * FROM Theme WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, themeId);
    // Any write to the Theme table triggers a rerun, even a write that touches other ids. The
    // value is then the same theme read again, or null once its row is gone.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Theme"}, false, new Callable<Theme>() {
      @Override
      public Theme call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgimage");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfPostsCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCnt");
          final int _cursorIndexOfUserCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "userCnt");
          final int _cursorIndexOfWorksIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "worksIdList");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          final Theme _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBgimage;
            if (_cursor.isNull(_cursorIndexOfBgimage)) {
              _tmpBgimage = null;
            } else {
              _tmpBgimage = _cursor.getString(_cursorIndexOfBgimage);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmpPostsCnt;
            _tmpPostsCnt = _cursor.getInt(_cursorIndexOfPostsCnt);
            final int _tmpUserCnt;
            _tmpUserCnt = _cursor.getInt(_cursorIndexOfUserCnt);
            final List<Integer> _tmpWorksIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWorksIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWorksIdList);
            }
            _tmpWorksIdList = IdListConverter.toIdList(_tmp);
            _result = new Theme(_tmpId,_tmpTitle,_tmpBgimage,_tmpText,_tmpPostsCnt,_tmpUserCnt,_tmpWorksIdList);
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

  @Override
  public ThemeResult getThemeResult(final String pageType) {
    final String _sql = "SELECT * FROM ThemeResult WHERE pageType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pageType binds SQL NULL, and pageType = NULL is never true in SQLite, so a null
    // argument finds no row and the method returns null.
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfThemeIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "themeIdList");
      final ThemeResult _result;
      // Only the first matching row is read; no match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final List<Integer> _tmpThemeIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfThemeIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfThemeIdList);
        }
        // Converted by IdListConverter in the same way as worksIdList in the Theme reads.
        _tmpThemeIdList = IdListConverter.toIdList(_tmp);
        _result = new ThemeResult(_tmpPageType,_tmpNextPage,_tmpCount,_tmpThemeIdList);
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
  public LiveData<ThemeResult> getThemeResultLiveData(final String pageType) {
    final String _sql = "SELECT * FROM ThemeResult WHERE pageType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    // Tracks ThemeResult, not Theme, so inserting Themes alone does not refresh this LiveData,
    // while insertThemeResults does.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ThemeResult"}, false, new Callable<ThemeResult>() {
      @Override
      public ThemeResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfThemeIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "themeIdList");
          final ThemeResult _result;
          if(_cursor.moveToFirst()) {
            final String _tmpPageType;
            if (_cursor.isNull(_cursorIndexOfPageType)) {
              _tmpPageType = null;
            } else {
              _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            }
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final List<Integer> _tmpThemeIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfThemeIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThemeIdList);
            }
            _tmpThemeIdList = IdListConverter.toIdList(_tmp);
            _result = new ThemeResult(_tmpPageType,_tmpNextPage,_tmpCount,_tmpThemeIdList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in the other LiveData queries, because the bound statement is
      // reused on every rerun.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports no type converters for this DAO. The id-list conversions are called directly as static
   * helpers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
