/*
 * Keeps the search history in the SearchKey table: the constructor builds one insert and one
 * delete statement adapter over the given database, and the DAO methods run them or query the
 * table. Each write asserts it is not inside a suspending transaction, opens a transaction, marks
 * it successful only after the adapter returns, and ends it in finally, so a thrown error rolls
 * the write back. Reads turn each row into a SearchKey or a String, and a null keyword column
 * stays null.
 */
package app.community.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.community.data.database.model.SearchKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SearchKeyDao (the search history table), in the form of SocialSearchKeyDaoImpl. Writes are atomic per call, and reads map columns by fixed
 * position.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchKeyDao_Impl implements SearchKeyDao {
  // The database every statement runs against; getDatabase also returns it.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by every insertSearchKey call.
  public final EntityInsertionAdapter<SearchKey> __insertionAdapterOfSearchKey;

  public final EntityDeletionOrUpdateAdapter<SearchKey> __deletionAdapterOfSearchKey;

  public SearchKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchKey = new EntityInsertionAdapter<SearchKey>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, so an entity with no id yet does not target a row with
        // id 0; a row that already holds the same nonzero id is replaced because of OR REPLACE.
        return "INSERT OR REPLACE INTO `SearchKey` (`id`,`searchKey`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchKey value) {
        // The id is bound at position 1 and the keyword at position 2, in the column order of the
        // query above.
        stmt.bindLong(1, value.getId());
        if (value.getSearchKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearchKey());
        }
      }
    };
    this.__deletionAdapterOfSearchKey = new EntityDeletionOrUpdateAdapter<SearchKey>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone; the keyword in the entity is not compared.
        return "DELETE FROM `SearchKey` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchKey value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertSearchKey(final SearchKey searchKey) {
        __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failed insert throws out of the try and skips setTransactionSuccessful, so
      // endTransaction rolls the transaction back.
      __insertionAdapterOfSearchKey.insert(searchKey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchKey(final SearchKey searchKey) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchKey.handle(searchKey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchKey> getSearchKeys() {
    final String _sql = "SELECT `SearchKey`.`id` AS `id`, `SearchKey`.`searchKey` AS `searchKey` FROM SearchKey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These fixed positions follow the order of the SELECT list: id is column 0 and searchKey is
      // column 1. Changing the query means changing these.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSearchKey = 1;
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<SearchKey> _result = new ArrayList<SearchKey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchKey _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSearchKey;
        if (_cursor.isNull(_cursorIndexOfSearchKey)) {
          _tmpSearchKey = null;
        } else {
          _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
        }
        _item = new SearchKey(_tmpId,_tmpSearchKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<String>> loadSearchKeyTexts() {
    final String _sql = "SELECT searchKey FROM SearchKey ORDER BY id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to SearchKey trigger a re-query, and the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SearchKey"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // This runs again each time SearchKey is invalidated, so only the cursor is closed here;
        // the statement is kept for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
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
        // The statement is released only when the callable is finalized, because every re-query
        // reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteSearchKeys(final List<SearchKey> searchKey) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All listed keys are deleted in one transaction: if any delete throws, none of them stays
      // deleted.
      __deletionAdapterOfSearchKey.handleMultiple(searchKey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static RoomDatabase getDatabase(SearchKeyDao_Impl dao) {
    return dao.__db;
  }

  public static List<Class<?>> getRequiredConverters() {
    // The queries use no type converters, so this list is empty.
    return Collections.emptyList();
  }
}
