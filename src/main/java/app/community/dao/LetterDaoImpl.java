/*
 * Implements LetterDao directly against a RoomDatabase. The constructor builds three statement
 * adapters: an insert-or-replace for LetterResult, an insert-or-replace for Letter, and a delete
 * for LetterResult that matches on the two user-id columns. Write methods wrap the adapters in one
 * transaction per call. Read methods bind the ids into a pooled RoomSQLiteQuery, walk the cursor,
 * and rebuild model objects column by column; letterIdList goes through IdListConverter. The
 * observe methods hand the same mapping to the invalidation tracker, which re-runs it whenever the
 * watched table changes, so the query must stay alive for as long as the LiveData does.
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

import com.dorratec.community.data.database.model.Letter;
import com.dorratec.community.data.database.model.LetterResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LetterDaoImpl implements LetterDao {
    // Every method runs its transactions and cursor queries through this database.
    public final RoomDatabase __db;

    // Converts a LetterResult into the five placeholders of an INSERT OR REPLACE, so a row with
    // the same key is overwritten rather than rejected.
    public final EntityInsertionAdapter<LetterResult> __insertionAdapterOfLetterResult;

    public final EntityInsertionAdapter<Letter> __insertionAdapterOfLetter;

    // Used only for deletes. Only the two key values of each object are bound, and its other
    // fields play no part.
    public final EntityDeletionOrUpdateAdapter<LetterResult> __deletionAdapterOfLetterResult;

    public LetterDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLetterResult = new EntityInsertionAdapter<LetterResult>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LetterResult` (`toUserId`,`mineUserId`,`nextPage`,`count`,`letterIdList`) VALUES (?,?,?,?,?)";
            }

            // Bind positions start at 1 and must follow the column order in createQuery. Swapping
            // two lines would store values in the wrong columns without any error.
            @Override
            public void bind(SupportSQLiteStatement stmt, LetterResult value) {
                stmt.bindLong(1, value.getToUserId());
                stmt.bindLong(2, value.getMineUserId());
                stmt.bindLong(3, value.getNextPage());
                stmt.bindLong(4, value.getCount());
                // The id list is flattened into one string. When that gives null, the column
                // receives SQL NULL instead of a string.
                final String _tmp = StringUtil.joinIntoString(value.getLetterIdList());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
            }
        };
        this.__insertionAdapterOfLetter = new EntityInsertionAdapter<Letter>(__db) {
            @Override
            public String createQuery() {
                // Twelve columns map to placeholders 1 through 12, in order from id to errmsg.
                return "INSERT OR REPLACE INTO `Letter` (`id`,`userId`,`createAt`,`content`,`avatar`,`isVerified`,`nickname`,`isMe`,`isError`,`isSending`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Letter value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                // Each nullable string is checked because bindString does not accept null, so
                // absent values are bound as SQL NULL.
                if (value.getCreateAt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreateAt());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAvatar());
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0. For
                // example, a verified letter stores 1 in column 6.
                final int _tmp = value.isVerified() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                if (value.getNickname() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNickname());
                }
                final int _tmp_1 = value.isMe() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                final int _tmp_2 = value.isError() ? 1 : 0;
                stmt.bindLong(9, _tmp_2);
                final int _tmp_3 = value.isSending() ? 1 : 0;
                stmt.bindLong(10, _tmp_3);
                // errcode and errmsg are read as public fields, not through getters. errcode is a
                // primitive, so it is bound with no null check.
                stmt.bindLong(11, value.errcode);
                if (value.errmsg == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.errmsg);
                }
            }
        };
        this.__deletionAdapterOfLetterResult = new EntityDeletionOrUpdateAdapter<LetterResult>(__db) {
            @Override
            public String createQuery() {
                // A row is removed only when both ids match. A result whose pair has no row
                // deletes nothing and does not fail.
                return "DELETE FROM `LetterResult` WHERE `toUserId` = ? AND `mineUserId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LetterResult value) {
                stmt.bindLong(1, value.getToUserId());
                stmt.bindLong(2, value.getMineUserId());
            }
        };
    }

    @Override
    public void insertLetters(final Letter... letters) {
        // Refuses to run this blocking call inside a suspending transaction, where it could
        // deadlock.
        __db.assertNotSuspendingTransaction();
        // The whole batch commits together. If any single insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every letter in the call.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLetter.insert(letters);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteLetterResults(final LetterResult... results) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the delete once for each passed result inside the same transaction. An empty
            // array leaves the table untouched.
            __deletionAdapterOfLetterResult.handleMultiple(results);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LetterResult getLetterResult(final int toUserId, final int mineUserId) {
        final String _sql = "SELECT * FROM LetterResult WHERE toUserId = ? AND mineUserId = ?";
        // Borrows a pooled query with room for two arguments. It is released in the finally block,
        // so it goes back to the pool even when mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Placeholder indexes are 1-based: toUserId fills the first question mark and mineUserId
        // the second.
        _statement.bindLong(_argIndex, toUserId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, mineUserId);
        __db.assertNotSuspendingTransaction();
        // The cursor is neither copied into memory nor tied to a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // With SELECT *, column positions follow the table layout, so each index is looked up
            // by name. A missing column throws instead of reading the wrong data.
            final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
            final int _cursorIndexOfMineUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mineUserId");
            final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfLetterIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "letterIdList");
            final LetterResult _result;
            // Only the first row is mapped. When no row matches, the method returns null instead
            // of throwing.
            if(_cursor.moveToFirst()) {
                final int _tmpToUserId;
                _tmpToUserId = _cursor.getInt(_cursorIndexOfToUserId);
                final int _tmpMineUserId;
                _tmpMineUserId = _cursor.getInt(_cursorIndexOfMineUserId);
                final int _tmpNextPage;
                _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final List<Integer> _tmpLetterIdList;
                final String _tmp;
                // A NULL id-list column is passed to the converter as a null string, not as an
                // empty string.
                if (_cursor.isNull(_cursorIndexOfLetterIdList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfLetterIdList);
                }
                _tmpLetterIdList = IdListConverter.stringToIntegerList(_tmp);
                _result = new LetterResult(_tmpToUserId,_tmpMineUserId,_tmpNextPage,_tmpCount,_tmpLetterIdList);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released on every path, including when an
            // exception is thrown.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<Letter>> observeLetters() {
        // Explicit aliases fix the column order, so the loop below can read by position: 0 is id,
        // through 11, which is errmsg.
        final String _sql = "SELECT `Letter`.`id` AS `id`, `Letter`.`userId` AS `userId`, `Letter`.`createAt` AS `createAt`, `Letter`.`content` AS `content`, `Letter`.`avatar` AS `avatar`, `Letter`.`isVerified` AS `isVerified`, `Letter`.`nickname` AS `nickname`, `Letter`.`isMe` AS `isMe`, `Letter`.`isError` AS `isError`, `Letter`.`isSending` AS `isSending`, `Letter`.`errcode` AS `errcode`, `Letter`.`errmsg` AS `errmsg` FROM Letter";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData watches the Letter table outside a transaction. While it has active
        // observers, any write to Letter re-runs call() and emits a fresh list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Letter"}, false, new Callable<List<Letter>>() {
            @Override
            public List<Letter> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is pre-sized to the row count to avoid growing it while rows are
                    // added.
                    final List<Letter> _result = new ArrayList<Letter>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Letter _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(0);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(1);
                        final String _tmpCreateAt;
                        if (_cursor.isNull(2)) {
                            _tmpCreateAt = null;
                        } else {
                            _tmpCreateAt = _cursor.getString(2);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(3)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(3);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(4)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(4);
                        }
                        final boolean _tmpIsVerified;
                        final int _tmp;
                        _tmp = _cursor.getInt(5);
                        // Any non-zero integer reads back as true, which matches the 1 or 0
                        // written by the insert adapter.
                        _tmpIsVerified = _tmp != 0;
                        final String _tmpNickname;
                        if (_cursor.isNull(6)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(6);
                        }
                        final boolean _tmpIsMe;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(7);
                        _tmpIsMe = _tmp_1 != 0;
                        final boolean _tmpIsError;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(8);
                        _tmpIsError = _tmp_2 != 0;
                        final boolean _tmpIsSending;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(9);
                        _tmpIsSending = _tmp_3 != 0;
                        // The constructor takes only the first ten columns, so errcode and errmsg
                        // are assigned to fields right after the object is built.
                        _item = new Letter(_tmpId,_tmpUserId,_tmpCreateAt,_tmpContent,_tmpAvatar,_tmpIsVerified,_tmpNickname,_tmpIsMe,_tmpIsError,_tmpIsSending);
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

            // The same query object is reused on every re-run of call(). It is therefore released
            // only when this callable is finalized, not after each query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insertLetterResults(final LetterResult... results) {
        // Like insertLetters, this is one transaction per call: all results commit together or
        // none do.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLetterResult.insert(results);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<LetterResult> observeLetterResult(final int toUserId, final int mineUserId) {
        // The two ids are bound once, when the LiveData is created. To observe a different pair,
        // call this method again.
        final String _sql = "SELECT * FROM LetterResult WHERE toUserId = ? AND mineUserId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, toUserId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, mineUserId);
        // Invalidation is per table, so a write to any LetterResult row re-runs this query, even a
        // row for another pair. Observers may receive an unchanged or null value.
        return __db.getInvalidationTracker().createLiveData(new String[]{"LetterResult"}, false, new Callable<LetterResult>() {
            @Override
            public LetterResult call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
                    final int _cursorIndexOfMineUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mineUserId");
                    final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfLetterIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "letterIdList");
                    final LetterResult _result;
                    if(_cursor.moveToFirst()) {
                        final int _tmpToUserId;
                        _tmpToUserId = _cursor.getInt(_cursorIndexOfToUserId);
                        final int _tmpMineUserId;
                        _tmpMineUserId = _cursor.getInt(_cursorIndexOfMineUserId);
                        final int _tmpNextPage;
                        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        final List<Integer> _tmpLetterIdList;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfLetterIdList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLetterIdList);
                        }
                        // The id list is rebuilt through the same converter as the one-shot
                        // getLetterResult, so both paths produce equal objects from the same row.
                        _tmpLetterIdList = IdListConverter.stringToIntegerList(_tmp);
                        _result = new LetterResult(_tmpToUserId,_tmpMineUserId,_tmpNextPage,_tmpCount,_tmpLetterIdList);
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

    // Reports an empty list of required type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
