/*
 * Implements BannerDao for two tables: Banner rows, and BannerResult rows that pair a page type
 * with a list of banner ids stored as one joined string. The constructor creates one
 * insert-or-replace adapter per table, and each insert call runs its batch in a single
 * transaction. The two readers bind their arguments once. They then hand a Callable to the
 * invalidation tracker, which turns it into LiveData that runs the query again whenever the named
 * table changes. The ids kept in a BannerResult are the values that getBannersByIds accepts.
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

import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.BannerResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDaoImpl implements BannerDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Banner> __insertionAdapterOfBanner;

  public final EntityInsertionAdapter<BannerResult> __insertionAdapterOfBannerResult;

  public BannerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Banner ids are bound as given, with no nullif. An id of 0 is therefore stored as 0, and the
    // caller supplies every key.
    this.__insertionAdapterOfBanner = new EntityInsertionAdapter<Banner>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Banner` (`id`,`code`,`title`,`text`,`image`,`url`,`refType`,`refId`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Banner value) {
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getRefType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRefType());
        }
        if (value.getRefId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRefId());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
      }
    };
    this.__insertionAdapterOfBannerResult = new EntityInsertionAdapter<BannerResult>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BannerResult` (`pageType`,`bannerIdList`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerResult value) {
        if (value.getPageType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageType());
        }
        // joinIntoString writes the integers separated by commas, so [3, 5, 9] becomes "3,5,9". A
        // null list yields null and is stored as SQL NULL. Reading goes through
        // IdListConverter.fromString, so the two formats must stay compatible.
        final String _tmp = StringUtil.joinIntoString(value.getBannerIdList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
  }

  @Override
  public void insertBannerResults(final BannerResult... bannerResults) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole vararg batch commits together or, if one row fails, rolls back together.
      __insertionAdapterOfBannerResult.insert(bannerResults);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBanners(final Banner... banners) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBanner.insert(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<BannerResult> getBannerResult(final String pageType) {
    final String _sql = "SELECT * FROM BannerResult WHERE pageType = ?";
    // The statement has one argument slot and is bound here, outside the Callable. As a result,
    // every LiveData refresh reruns the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pageType binds SQL NULL. Because "pageType = NULL" is never true in SQL, the LiveData
    // then always emits null.
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    // The table array names the changes that trigger a new query. false means the query does not
    // run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BannerResult"}, false, new Callable<BannerResult>() {
      @Override
      public BannerResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * does not fix the column order, so the indices are looked up by name. A
          // missing column throws.
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfBannerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerIdList");
          final BannerResult _result;
          // Only the first matching row is read. When no row matches, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpPageType;
            if (_cursor.isNull(_cursorIndexOfPageType)) {
              _tmpPageType = null;
            } else {
              _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            }
            final List<Integer> _tmpBannerIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBannerIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBannerIdList);
            }
            // The stored string, which may be null, is passed to IdListConverter.fromString to
            // rebuild the id list.
            _tmpBannerIdList = IdListConverter.fromString(_tmp);
            _result = new BannerResult(_tmpPageType,_tmpBannerIdList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the Callable is finalized, because every
      // refresh after call() returns reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Banner>> getBannersByIds(final List<Integer> bannerIds) {
    // The SQL is built on every call because the IN clause needs one placeholder per id. For ids
    // [4, 8] it becomes "SELECT * FROM Banner WHERE id IN (?,?)", with 4 bound to slot 1 and 8 to
    // slot 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Banner WHERE id IN (");
    // bannerIds must not be null, because size() is called on it directly.
    final int _inputSize = bannerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : bannerIds) {
      // A null element binds SQL NULL, which no id equals. It uses up a slot but matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Banner"}, false, new Callable<List<Banner>>() {
      @Override
      public List<Banner> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfRefType = CursorUtil.getColumnIndexOrThrow(_cursor, "refType");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Rows come back in whatever order SQLite returns them, not in the order of bannerIds. A
          // repeated id still yields that row only once.
          final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Banner _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpRefType;
            if (_cursor.isNull(_cursorIndexOfRefType)) {
              _tmpRefType = null;
            } else {
              _tmpRefType = _cursor.getString(_cursorIndexOfRefType);
            }
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item_1 = new Banner(_tmpId,_tmpCode,_tmpTitle,_tmpText,_tmpImage,_tmpUrl,_tmpRefType,_tmpRefId,_tmpType);
            _result.add(_item_1);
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

  // Gives static access to the database that this DAO was built with.
  public static RoomDatabase getDatabase(BannerDaoImpl dao) {
    return dao.__db;
  }

  // No type converters are declared for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
