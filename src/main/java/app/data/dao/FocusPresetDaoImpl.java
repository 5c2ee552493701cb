/*
 * Implements FocusPresetDao with Room for the focuspresetentity table. Each row holds a name, a
 * waypoint list stored as text through TimeLapseListConverter, and an optional device type. The
 * constructor builds an insert adapter, a delete adapter and a shared rename statement on the
 * given database, and the write methods run them inside a transaction. The methods that read a
 * cursor acquire a pooled query, bind its arguments, map each row into a new entity, then close
 * the cursor and release the query in a finally block. Device-type filters use SQL IS, so a null
 * type selects rows whose device type is null.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.TimeLapseListConverter;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.entities.FocusPresetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FocusPresetDaoImpl implements FocusPresetDao {

    /**
     * Passes this DAO, the type and the limit to FocusPresetQueries.queryByDeviceType and returns
     * whatever list that helper produces, unchanged.
     */
    @Override
    public List<FocusPresetEntity> queryPresetsByTypeLimited(String type, int limit) {
        return FocusPresetQueries.queryByDeviceType(this, type, limit);
    }

    /**
     * @param type 设备类型
     * @return List<FocusPresetEntity>
     */
    @Override
    public List<FocusPresetEntity> getPresetsByType(String type) {
        // Uses IS rather than =, so a null argument matches rows whose deviceType is NULL, where =
        // would match none. Rows are sorted by name descending, so names "B" and "A" come back as
        // "B" first.
        String _sql = "select * from focuspresetentity where deviceType is ? order by name desc";

        // Pooled query with one argument slot; it must go back to Room's pool, which the finally
        // block does with release.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null type is bound as SQL NULL so the IS test looks for untyped rows.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }

        // Room check that throws if this blocking query is issued inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal; the returned cursor is owned here and closed
        // in finally.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Positions are looked up by name because the query uses select *;
            // getColumnIndexOrThrow throws if a column is missing instead of reading a wrong
            // position.
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfWayPointsList = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPointsList");
            int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");

            // Sized to the row count so the list never grows while filling; no rows gives an empty
            // list, never null.
            List<FocusPresetEntity> result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                FocusPresetEntity _item;
                _item = new FocusPresetEntity();

                String _tmpName;
                // Each column is tested with isNull first so a SQL NULL becomes a Java null on the
                // entity.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                List<WayPoints> _tmpWayPointsList;
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfWayPointsList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWayPointsList);
                }
                // Turns the stored text back into a WayPoints list; a NULL column reaches the
                // converter as null, so the converter decides what the entity then holds.
                _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);

                _item.setWayPointsList(_tmpWayPointsList);

                String _tmpDeviceType;
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                    _tmpDeviceType = null;
                } else {
                    _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                }
                _item.setDeviceType(_tmpDeviceType);

                result.add(_item);
            }
            return result;
        } finally {
            // Runs on success and on exceptions alike; the cursor is closed before the query
            // object is returned to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * @param limit 查询条数
     * @return List<FocusPresetEntity>
     */
    @Override
    public List<FocusPresetEntity> getUntypedPresetsWithLimit(int limit) {
        // Untyped rows only, sorted by name descending. The limit is bound as an integer: in
        // SQLite a LIMIT of 0 returns no rows and a negative LIMIT returns every row.
        String _sql = "select * from focuspresetentity where deviceType is null order by name desc limit ?";

        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);

        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Row mapping here is the same as in getPresetsByType; only the WHERE clause and LIMIT
            // differ.
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfWayPointsList = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPointsList");
            int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");

            List<FocusPresetEntity> result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                FocusPresetEntity _item;
                _item = new FocusPresetEntity();

                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                List<WayPoints> _tmpWayPointsList;
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfWayPointsList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWayPointsList);
                }
                _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);

                _item.setWayPointsList(_tmpWayPointsList);

                String _tmpDeviceType;
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                    _tmpDeviceType = null;
                } else {
                    _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                }
                _item.setDeviceType(_tmpDeviceType);

                result.add(_item);
            }
            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * @param type  设备类型
     * @param limit 查询条数
     * @return List<FocusPresetEntity>
     */
    @Override
    public List<FocusPresetEntity> getPresetsByTypeWithLimit(String type, int limit) {
        // Two placeholders filled in text order. For example, type "X" and limit 3 return at most
        // three rows of type X, taken from the top of the name-descending order.
        String _sql = "select * from focuspresetentity where deviceType is ? order by name desc limit ?";

        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // The index must follow the placeholder order in the SQL; the type goes to the IS test and
        // the limit to LIMIT.
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);

        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfWayPointsList = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPointsList");
            int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");

            List<FocusPresetEntity> result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                FocusPresetEntity _item;
                _item = new FocusPresetEntity();

                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                List<WayPoints> _tmpWayPointsList;
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfWayPointsList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWayPointsList);
                }
                _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);

                _item.setWayPointsList(_tmpWayPointsList);

                String _tmpDeviceType;
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                    _tmpDeviceType = null;
                } else {
                    _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                }
                _item.setDeviceType(_tmpDeviceType);

                result.add(_item);
            }
            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    /**
     * Database that every query, statement and transaction in this class runs on; it is set once
     * in the constructor.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter used by insertPreset.
     */
    public final EntityInsertionAdapter<FocusPresetEntity> __insertionAdapterOfFocusPresetEntity;

    /**
     * Delete adapter used by deletePreset. It matches rows by their stored waypoint text, not by
     * name.
     */
    public final EntityDeletionOrUpdateAdapter<FocusPresetEntity> __deletionAdapterOfFocusPresetEntity;

    /**
     * Shared rename statement used by renamePreset; it is acquired and released around each call
     * so the same statement object can be reused.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateName;

    /**
     * All three statement holders are created here, and the write methods below depend on them
     * being set.
     */
    public FocusPresetDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFocusPresetEntity = new EntityInsertionAdapter<FocusPresetEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR IGNORE, a row that would break a primary-key or unique constraint is
                // skipped without an error, and the existing row stays unchanged.
                return "INSERT OR IGNORE INTO `FocusPresetEntity` (`name`,`wayPointsList`,`deviceType`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FocusPresetEntity value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                final String _tmp;
                // The waypoint list is stored as the converter's text; a null result is stored as
                // NULL.
                _tmp = TimeLapseListConverter.fromTimeLapseList(value.getWayPointsList());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getDeviceType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDeviceType());
                }
            }
        };
        this.__deletionAdapterOfFocusPresetEntity = new EntityDeletionOrUpdateAdapter<FocusPresetEntity>(__db) {
            @Override
            public String createQuery() {
                // Every row whose waypoint list serializes to the same text is removed, whatever
                // its name. If that text is null, = NULL matches no row.
                return "DELETE FROM `FocusPresetEntity` WHERE `wayPointsList` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FocusPresetEntity value) {
                final String _tmp;
                _tmp = TimeLapseListConverter.fromTimeLapseList(value.getWayPointsList());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
            }
        };
        this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new name and placeholder 2 the current one, in their order
                // in the text; renamePreset binds them the same way.
                final String _query = "update focuspresetentity set name = ? where name = ?";
                return _query;
            }
        };
    }

    /**
     * Runs the insert in its own transaction. setTransactionSuccessful marks it for commit, and
     * endTransaction in finally commits it, or rolls it back if the insert threw.
     */
    @Override
    public void insertPreset(final FocusPresetEntity presets) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFocusPresetEntity.insert(presets);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertPreset, wrapped around the delete adapter; the number of
     * removed rows is not reported.
     */
    @Override
    public void deletePreset(final FocusPresetEntity presets) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFocusPresetEntity.handle(presets);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets the name to newName on every row whose name equals name, so two rows named "A" both
     * become newName. A null name matches nothing under =.
     */
    @Override
    public void renamePreset(final String name, final String newName) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction begins and is given back in
        // finally, even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
        int _argIndex = 1;
        if (newName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, newName);
        }
        _argIndex = 2;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after the transaction has ended, so the statement is free for the next
            // rename.
            __preparedStmtOfUpdateName.release(_stmt);
        }
    }

    /**
     * Returns the first matching row, or null when none match; if several rows share the name,
     * only the first row the cursor yields is returned. A null name binds NULL, and = NULL matches
     * no row, so the result is null.
     */
    @Override
    public FocusPresetEntity getPresetByName(final String name) {
        final String _sql = "select * from focuspresetentity where name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfWayPointsList = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPointsList");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final FocusPresetEntity _result;
            // moveToFirst is false on an empty cursor, which leads to the null result.
            if (_cursor.moveToFirst()) {
                _result = new FocusPresetEntity();
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final List<WayPoints> _tmpWayPointsList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfWayPointsList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWayPointsList);
                }
                _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);
                _result.setWayPointsList(_tmpWayPointsList);
                final String _tmpDeviceType;
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                    _tmpDeviceType = null;
                } else {
                    _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                }
                _result.setDeviceType(_tmpDeviceType);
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
     * Same selection as getUntypedPresetsWithLimit, with the limit fixed at 10, so no argument is
     * bound.
     */
    @Override
    public List<FocusPresetEntity> getUntypedPresetsTop10() {
        // The columns are listed explicitly as name, wayPointsList, deviceType, which is why the
        // mapping below reads fixed positions 0, 1 and 2. Reordering this list would mean changing
        // those indexes too.
        final String _sql = "select `focuspresetentity`.`name` AS `name`, `focuspresetentity`.`wayPointsList` AS `wayPointsList`, `focuspresetentity`.`deviceType` AS `deviceType` from focuspresetentity where deviceType is null order by name desc limit 10";
        // Zero argument slots, because this SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<FocusPresetEntity> _result = new ArrayList<FocusPresetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FocusPresetEntity _item;
                _item = new FocusPresetEntity();
                final String _tmpName;
                if (_cursor.isNull(0)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(0);
                }
                _item.setName(_tmpName);
                final List<WayPoints> _tmpWayPointsList;
                final String _tmp;
                if (_cursor.isNull(1)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(1);
                }
                _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);
                _item.setWayPointsList(_tmpWayPointsList);
                final String _tmpDeviceType;
                if (_cursor.isNull(2)) {
                    _tmpDeviceType = null;
                } else {
                    _tmpDeviceType = _cursor.getString(2);
                }
                _item.setDeviceType(_tmpDeviceType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Like getPresetsByTypeWithLimit with a limit of 10; a null type returns up to ten untyped
     * rows because of IS.
     */
    @Override
    public List<FocusPresetEntity> getPresetsByTypeTop10(final String type) {
        final String _sql = "select * from focuspresetentity where deviceType is ? order by name desc limit 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfWayPointsList = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPointsList");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final List<FocusPresetEntity> _result = new ArrayList<FocusPresetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FocusPresetEntity _item;
                _item = new FocusPresetEntity();
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final List<WayPoints> _tmpWayPointsList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfWayPointsList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWayPointsList);
                }
                _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);
                _item.setWayPointsList(_tmpWayPointsList);
                final String _tmpDeviceType;
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                    _tmpDeviceType = null;
                } else {
                    _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                }
                _item.setDeviceType(_tmpDeviceType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Every untyped row, with no limit. Positions 0 to 2 follow the explicit column list, as in
     * getUntypedPresetsTop10.
     */
    @Override
    public List<FocusPresetEntity> getUntypedPresets() {
        final String _sql = "select `focuspresetentity`.`name` AS `name`, `focuspresetentity`.`wayPointsList` AS `wayPointsList`, `focuspresetentity`.`deviceType` AS `deviceType` from focuspresetentity where deviceType is null order by name desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<FocusPresetEntity> _result = new ArrayList<FocusPresetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FocusPresetEntity _item;
                _item = new FocusPresetEntity();
                final String _tmpName;
                if (_cursor.isNull(0)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(0);
                }
                _item.setName(_tmpName);
                final List<WayPoints> _tmpWayPointsList;
                final String _tmp;
                if (_cursor.isNull(1)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(1);
                }
                _tmpWayPointsList = TimeLapseListConverter.toTimeLapseList(_tmp);
                _item.setWayPointsList(_tmpWayPointsList);
                final String _tmpDeviceType;
                if (_cursor.isNull(2)) {
                    _tmpDeviceType = null;
                } else {
                    _tmpDeviceType = _cursor.getString(2);
                }
                _item.setDeviceType(_tmpDeviceType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the shared immutable empty list from the JDK; adding to it throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
