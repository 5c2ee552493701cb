/*
 * Stores and reads event rows in an SQLite table through Room. One insertion adapter and one
 * deletion adapter are built once in the constructor against the shared database handle, and every
 * write reuses them. insert and insertEvents bind all 36 columns of an entity inside a transaction
 * that commits only if every row goes in. deleteEvents removes rows by id alone under the same
 * transaction pattern. getEvents reads at most ten rows and rebuilds each entity field by field,
 * turning NULL columns into null. Each of the four data methods first asserts that it is not
 * running inside a suspending transaction.
 */
package app.event.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.statistics.entity.EventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the EventDao interface by hand-written SQL over Room's adapter and cursor helpers.
 * Its column order in the INSERT, the bind positions and the cursor column names must all stay in
 * step. Adding a column to one of them without the others shifts every later binding.
 */
@SuppressWarnings( {"all"})
public final class EventDaoImpl implements EventDao {
    // The database handle passed to the constructor and shared by all methods. Each write opens
    // and ends its transaction on this object, and getEvents queries through it.
    public final RoomDatabase __db;
    // Built once and reused for single and list inserts. It turns an EventEntity into one
    // execution of the INSERT OR ABORT statement defined below.
    public final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;
    // Built once and used only by deleteEvents. It binds nothing but the entity id, so every other
    // field of the passed entities is ignored when deleting.
    public final EntityDeletionOrUpdateAdapter<EventEntity> __deletionAdapterOfEventEntity;

    // Both adapters are tied to the same database instance here. Room's adapters prepare their
    // statement from that instance, so the handle must be open and usable before any insert or
    // delete is called.
    public EventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery supplies the SQL and bind fills its 36 placeholders. The parameter positions
        // in bind must match the column list in the query exactly.
        this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
            @Override
            public String createQuery() {
                // The 36 placeholders line up one to one with the 36 listed columns. nullif(?, 0)
                // stores NULL whenever the bound id is 0, and keeps any other id as given. For
                // example, id 0 is written as NULL, so an INTEGER PRIMARY KEY column takes a fresh
                // row id from SQLite, while id 42 is written as 42. OR ABORT makes a constraint
                // conflict throw instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `EventEntity` (`id`,`event_type`,`timeAt2`,`timeAt3`,`p_str1`,`p_str2`,`p_str3`,`p_str4`,`p_str5`,`p_str6`,`p_str7`,`p_str8`,`p_int1`,`p_int2`,`p_int3`,`p_int4`,`p_int5`,`device_sn`,`device_code`,`device_model`,`device_name`,`device_ver`,`user_id`,`phone_id`,`phone_model`,`phone_os_ver`,`phone_manufacturer`,`phone_brand`,`phone_cpu`,`phone_carrier`,`phone_access_subtype`,`phone_access`,`phone_channel`,`time_zone`,`longitude`,`latitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called once per entity before each execution of the statement. Positions start at 1,
            // as SQLite parameter indexes do.
            @Override
            public void bind(SupportSQLiteStatement stmt, EventEntity value) {
                // The id is bound with no null check. With nullif in the SQL, a value of 0 here
                // means the database should choose the id.
                stmt.bindLong(1, value.getId());
                // Each nullable field follows the same pattern. A null field binds SQL NULL, so
                // the stored column stays NULL instead of holding an empty string or zero.
                // Anything else is bound with its type-specific call.
                if (value.getEvent_type() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEvent_type());
                }
                if (value.getTimeAt2() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTimeAt2());
                }
                if (value.getTimeAt3() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTimeAt3());
                }
                if (value.getP_str1() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getP_str1());
                }
                if (value.getP_str2() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getP_str2());
                }
                if (value.getP_str3() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getP_str3());
                }
                if (value.getP_str4() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getP_str4());
                }
                if (value.getP_str5() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getP_str5());
                }
                if (value.getP_str6() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getP_str6());
                }
                if (value.getP_str7() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getP_str7());
                }
                if (value.getP_str8() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getP_str8());
                }
                // The five integer fields are boxed values, so a null check is needed before
                // bindLong widens them to long. Without the check, unboxing a null would throw
                // NullPointerException.
                if (value.getP_int1() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getP_int1());
                }
                if (value.getP_int2() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getP_int2());
                }
                if (value.getP_int3() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getP_int3());
                }
                if (value.getP_int4() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getP_int4());
                }
                if (value.getP_int5() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getP_int5());
                }
                if (value.getDevice_sn() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getDevice_sn());
                }
                if (value.getDevice_code() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getDevice_code());
                }
                if (value.getDevice_model() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getDevice_model());
                }
                if (value.getDevice_name() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getDevice_name());
                }
                if (value.getDevice_ver() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getDevice_ver());
                }
                // user_id is the one integer among the user and phone fields. Like the p_int
                // values, it is null-checked and then bound as a long.
                if (value.getUser_id() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getUser_id());
                }
                if (value.getPhone_id() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getPhone_id());
                }
                if (value.getPhone_model() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getPhone_model());
                }
                if (value.getPhone_os_ver() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getPhone_os_ver());
                }
                if (value.getPhone_manufacturer() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getPhone_manufacturer());
                }
                if (value.getPhone_brand() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getPhone_brand());
                }
                if (value.getPhone_cpu() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getPhone_cpu());
                }
                if (value.getPhone_carrier() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getPhone_carrier());
                }
                if (value.getPhone_access_subtype() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getPhone_access_subtype());
                }
                if (value.getPhone_access() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getPhone_access());
                }
                if (value.getPhone_channel() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getPhone_channel());
                }
                // time_zone is bound as an integer, while longitude and latitude that follow are
                // bound as text. getEvents reads them back with the same types.
                if (value.getTime_zone() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, value.getTime_zone());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getLongitude());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getLatitude());
                }
            }
        };
        // Deletion matches only on the primary key. An entity whose id has no row deletes nothing
        // and raises no error.
        this.__deletionAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is the id. The whole row goes no matter what the other
                // fields of the passed entity hold.
                return "DELETE FROM `EventEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventEntity value) {
                // Only position 1 is bound, so an entity read by getEvents can be passed back
                // unchanged to delete exactly that row.
                stmt.bindLong(1, value.getId());
            }
        };
    }

    // Inserts one entity as its own transaction. If the INSERT throws, for example on a duplicate
    // id under OR ABORT, the exception propagates and nothing is committed.
    @Override
    public void insert(final EventEntity entity) {
        // Room's guard against running this blocking write from inside a suspending transaction on
        // the same database.
        __db.assertNotSuspendingTransaction();
        // Opening the transaction before the insert lets the finally block roll it back when the
        // adapter throws.
        __db.beginTransaction();
        try {
            // Runs the adapter's bind and execute for this one entity. A failure here skips
            // setTransactionSuccessful.
            __insertionAdapterOfEventEntity.insert(entity);
            // Marks success only after the insert returns. Without this call, endTransaction would
            // roll the row back.
            __db.setTransactionSuccessful();
        } finally {
            // Always runs. It commits if success was marked and rolls back otherwise, so the
            // transaction never stays open after an exception.
            __db.endTransaction();
        }
    }

    // Returns up to ten entities built from full rows. An empty table gives an empty list, not
    // null.
    @Override
    public List<EventEntity> getEvents() {
        // The query has no ORDER BY, so SQLite decides which ten rows are returned. Callers that
        // delete what they read and call again will see the next rows over time.
        final String _sql = "SELECT * FROM EventEntity LIMIT 10";
        // Takes a pooled query object with zero bind arguments. It must be released after use,
        // which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Opens the cursor on the shared database. The cursor is closed in the finally block even
        // if building an entity throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the table lacks a column, so a mismatch with the entity fails before any
            // row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
            final int _cursorIndexOfTimeAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAt2");
            final int _cursorIndexOfTimeAt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAt3");
            final int _cursorIndexOfPStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_str1");
            final int _cursorIndexOfPStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_str2");
            final int _cursorIndexOfPStr3 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_str3");
            final int _cursorIndexOfPStr4 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_str4");
            final int _cursorIndexOfPStr5 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_str5");
            final int _cursorIndexOfPStr6 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_str6");
            final int _cursorIndexOfPStr7 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_str7");
            final int _cursorIndexOfPStr8 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_str8");
            final int _cursorIndexOfPInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_int1");
            final int _cursorIndexOfPInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_int2");
            final int _cursorIndexOfPInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_int3");
            final int _cursorIndexOfPInt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_int4");
            final int _cursorIndexOfPInt5 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_int5");
            final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
            final int _cursorIndexOfDeviceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "device_code");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
            final int _cursorIndexOfDeviceVer = CursorUtil.getColumnIndexOrThrow(_cursor, "device_ver");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_id");
            final int _cursorIndexOfPhoneModel = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_model");
            final int _cursorIndexOfPhoneOsVer = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_os_ver");
            final int _cursorIndexOfPhoneManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_manufacturer");
            final int _cursorIndexOfPhoneBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_brand");
            final int _cursorIndexOfPhoneCpu = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_cpu");
            final int _cursorIndexOfPhoneCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_carrier");
            final int _cursorIndexOfPhoneAccessSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_access_subtype");
            final int _cursorIndexOfPhoneAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_access");
            final int _cursorIndexOfPhoneChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_channel");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            // Sizes the list to the cursor's row count, which is at most ten because of the LIMIT.
            final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
            // moveToNext starts before the first row and returns false at the end. A zero-row
            // result therefore skips the loop and returns the empty list.
            while (_cursor.moveToNext()) {
                final EventEntity _item;
                _item = new EventEntity();
                final long _tmpId;
                // id is read directly with getLong and no null check, matching how it is bound as
                // a plain long on insert.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpEvent_type;
                // Each nullable column is tested with isNull first. Reading it straight away would
                // return 0 or a non-null value, and a stored NULL would not come back as null in
                // the entity.
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEvent_type = null;
                } else {
                    _tmpEvent_type = _cursor.getString(_cursorIndexOfEventType);
                }
                _item.setEvent_type(_tmpEvent_type);
                final String _tmpTimeAt2;
                if (_cursor.isNull(_cursorIndexOfTimeAt2)) {
                    _tmpTimeAt2 = null;
                } else {
                    _tmpTimeAt2 = _cursor.getString(_cursorIndexOfTimeAt2);
                }
                _item.setTimeAt2(_tmpTimeAt2);
                final String _tmpTimeAt3;
                if (_cursor.isNull(_cursorIndexOfTimeAt3)) {
                    _tmpTimeAt3 = null;
                } else {
                    _tmpTimeAt3 = _cursor.getString(_cursorIndexOfTimeAt3);
                }
                _item.setTimeAt3(_tmpTimeAt3);
                final String _tmpP_str1;
                if (_cursor.isNull(_cursorIndexOfPStr1)) {
                    _tmpP_str1 = null;
                } else {
                    _tmpP_str1 = _cursor.getString(_cursorIndexOfPStr1);
                }
                _item.setP_str1(_tmpP_str1);
                final String _tmpP_str2;
                if (_cursor.isNull(_cursorIndexOfPStr2)) {
                    _tmpP_str2 = null;
                } else {
                    _tmpP_str2 = _cursor.getString(_cursorIndexOfPStr2);
                }
                _item.setP_str2(_tmpP_str2);
                final String _tmpP_str3;
                if (_cursor.isNull(_cursorIndexOfPStr3)) {
                    _tmpP_str3 = null;
                } else {
                    _tmpP_str3 = _cursor.getString(_cursorIndexOfPStr3);
                }
                _item.setP_str3(_tmpP_str3);
                final String _tmpP_str4;
                if (_cursor.isNull(_cursorIndexOfPStr4)) {
                    _tmpP_str4 = null;
                } else {
                    _tmpP_str4 = _cursor.getString(_cursorIndexOfPStr4);
                }
                _item.setP_str4(_tmpP_str4);
                final String _tmpP_str5;
                if (_cursor.isNull(_cursorIndexOfPStr5)) {
                    _tmpP_str5 = null;
                } else {
                    _tmpP_str5 = _cursor.getString(_cursorIndexOfPStr5);
                }
                _item.setP_str5(_tmpP_str5);
                final String _tmpP_str6;
                if (_cursor.isNull(_cursorIndexOfPStr6)) {
                    _tmpP_str6 = null;
                } else {
                    _tmpP_str6 = _cursor.getString(_cursorIndexOfPStr6);
                }
                _item.setP_str6(_tmpP_str6);
                final String _tmpP_str7;
                if (_cursor.isNull(_cursorIndexOfPStr7)) {
                    _tmpP_str7 = null;
                } else {
                    _tmpP_str7 = _cursor.getString(_cursorIndexOfPStr7);
                }
                _item.setP_str7(_tmpP_str7);
                final String _tmpP_str8;
                if (_cursor.isNull(_cursorIndexOfPStr8)) {
                    _tmpP_str8 = null;
                } else {
                    _tmpP_str8 = _cursor.getString(_cursorIndexOfPStr8);
                }
                _item.setP_str8(_tmpP_str8);
                final Integer _tmpP_int1;
                // Integer columns are read with getInt after the null test. A NULL p_int1
                // therefore stays null, while a stored 0 becomes Integer 0. This keeps the two
                // cases apart when they round-trip through insert and getEvents.
                if (_cursor.isNull(_cursorIndexOfPInt1)) {
                    _tmpP_int1 = null;
                } else {
                    _tmpP_int1 = _cursor.getInt(_cursorIndexOfPInt1);
                }
                _item.setP_int1(_tmpP_int1);
                final Integer _tmpP_int2;
                if (_cursor.isNull(_cursorIndexOfPInt2)) {
                    _tmpP_int2 = null;
                } else {
                    _tmpP_int2 = _cursor.getInt(_cursorIndexOfPInt2);
                }
                _item.setP_int2(_tmpP_int2);
                final Integer _tmpP_int3;
                if (_cursor.isNull(_cursorIndexOfPInt3)) {
                    _tmpP_int3 = null;
                } else {
                    _tmpP_int3 = _cursor.getInt(_cursorIndexOfPInt3);
                }
                _item.setP_int3(_tmpP_int3);
                final Integer _tmpP_int4;
                if (_cursor.isNull(_cursorIndexOfPInt4)) {
                    _tmpP_int4 = null;
                } else {
                    _tmpP_int4 = _cursor.getInt(_cursorIndexOfPInt4);
                }
                _item.setP_int4(_tmpP_int4);
                final Integer _tmpP_int5;
                if (_cursor.isNull(_cursorIndexOfPInt5)) {
                    _tmpP_int5 = null;
                } else {
                    _tmpP_int5 = _cursor.getInt(_cursorIndexOfPInt5);
                }
                _item.setP_int5(_tmpP_int5);
                final String _tmpDevice_sn;
                if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
                    _tmpDevice_sn = null;
                } else {
                    _tmpDevice_sn = _cursor.getString(_cursorIndexOfDeviceSn);
                }
                _item.setDevice_sn(_tmpDevice_sn);
                final String _tmpDevice_code;
                if (_cursor.isNull(_cursorIndexOfDeviceCode)) {
                    _tmpDevice_code = null;
                } else {
                    _tmpDevice_code = _cursor.getString(_cursorIndexOfDeviceCode);
                }
                _item.setDevice_code(_tmpDevice_code);
                final String _tmpDevice_model;
                if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
                    _tmpDevice_model = null;
                } else {
                    _tmpDevice_model = _cursor.getString(_cursorIndexOfDeviceModel);
                }
                _item.setDevice_model(_tmpDevice_model);
                final String _tmpDevice_name;
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _tmpDevice_name = null;
                } else {
                    _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
                }
                _item.setDevice_name(_tmpDevice_name);
                final String _tmpDevice_ver;
                if (_cursor.isNull(_cursorIndexOfDeviceVer)) {
                    _tmpDevice_ver = null;
                } else {
                    _tmpDevice_ver = _cursor.getString(_cursorIndexOfDeviceVer);
                }
                _item.setDevice_ver(_tmpDevice_ver);
                final Integer _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
                }
                _item.setUser_id(_tmpUser_id);
                final String _tmpPhone_id;
                if (_cursor.isNull(_cursorIndexOfPhoneId)) {
                    _tmpPhone_id = null;
                } else {
                    _tmpPhone_id = _cursor.getString(_cursorIndexOfPhoneId);
                }
                _item.setPhone_id(_tmpPhone_id);
                final String _tmpPhone_model;
                if (_cursor.isNull(_cursorIndexOfPhoneModel)) {
                    _tmpPhone_model = null;
                } else {
                    _tmpPhone_model = _cursor.getString(_cursorIndexOfPhoneModel);
                }
                _item.setPhone_model(_tmpPhone_model);
                final String _tmpPhone_os_ver;
                if (_cursor.isNull(_cursorIndexOfPhoneOsVer)) {
                    _tmpPhone_os_ver = null;
                } else {
                    _tmpPhone_os_ver = _cursor.getString(_cursorIndexOfPhoneOsVer);
                }
                _item.setPhone_os_ver(_tmpPhone_os_ver);
                final String _tmpPhone_manufacturer;
                if (_cursor.isNull(_cursorIndexOfPhoneManufacturer)) {
                    _tmpPhone_manufacturer = null;
                } else {
                    _tmpPhone_manufacturer = _cursor.getString(_cursorIndexOfPhoneManufacturer);
                }
                _item.setPhone_manufacturer(_tmpPhone_manufacturer);
                final String _tmpPhone_brand;
                if (_cursor.isNull(_cursorIndexOfPhoneBrand)) {
                    _tmpPhone_brand = null;
                } else {
                    _tmpPhone_brand = _cursor.getString(_cursorIndexOfPhoneBrand);
                }
                _item.setPhone_brand(_tmpPhone_brand);
                final String _tmpPhone_cpu;
                if (_cursor.isNull(_cursorIndexOfPhoneCpu)) {
                    _tmpPhone_cpu = null;
                } else {
                    _tmpPhone_cpu = _cursor.getString(_cursorIndexOfPhoneCpu);
                }
                _item.setPhone_cpu(_tmpPhone_cpu);
                final String _tmpPhone_carrier;
                if (_cursor.isNull(_cursorIndexOfPhoneCarrier)) {
                    _tmpPhone_carrier = null;
                } else {
                    _tmpPhone_carrier = _cursor.getString(_cursorIndexOfPhoneCarrier);
                }
                _item.setPhone_carrier(_tmpPhone_carrier);
                final String _tmpPhone_access_subtype;
                if (_cursor.isNull(_cursorIndexOfPhoneAccessSubtype)) {
                    _tmpPhone_access_subtype = null;
                } else {
                    _tmpPhone_access_subtype = _cursor.getString(_cursorIndexOfPhoneAccessSubtype);
                }
                _item.setPhone_access_subtype(_tmpPhone_access_subtype);
                final String _tmpPhone_access;
                if (_cursor.isNull(_cursorIndexOfPhoneAccess)) {
                    _tmpPhone_access = null;
                } else {
                    _tmpPhone_access = _cursor.getString(_cursorIndexOfPhoneAccess);
                }
                _item.setPhone_access(_tmpPhone_access);
                final String _tmpPhone_channel;
                if (_cursor.isNull(_cursorIndexOfPhoneChannel)) {
                    _tmpPhone_channel = null;
                } else {
                    _tmpPhone_channel = _cursor.getString(_cursorIndexOfPhoneChannel);
                }
                _item.setPhone_channel(_tmpPhone_channel);
                final Integer _tmpTime_zone;
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    _tmpTime_zone = null;
                } else {
                    _tmpTime_zone = _cursor.getInt(_cursorIndexOfTimeZone);
                }
                _item.setTime_zone(_tmpTime_zone);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                // The item is added only after all 36 fields are set. An exception partway through
                // a row therefore never leaves a half-filled entity in the list.
                _result.add(_item);
            }
            // Returning from inside try still runs the finally block, so the list is handed back
            // only after the cursor is closed and the query released.
            return _result;
        } finally {
            // Closing the cursor first and then releasing the statement returns both resources on
            // every path, including when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Deletes every listed entity by id in one transaction. Either all of the deletes commit or,
    // if one throws, none do. An empty list commits a transaction that changes nothing.
    @Override
    public void deleteEvents(final List<EventEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and runs the DELETE once per entity in list order. A duplicate
            // entity simply matches no row on its second pass.
            __deletionAdapterOfEventEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts the whole list in one transaction. If the third of five entities conflicts under OR
    // ABORT, the exception skips setTransactionSuccessful and the first two inserts are rolled
    // back as well.
    @Override
    public void insertEvents(final List<EventEntity> entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The list overload of the adapter's insert runs the same bound INSERT for each entity
            // in turn. It shares the single statement and the open transaction.
            __insertionAdapterOfEventEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Reports the type converters this DAO needs. The list is empty because every bound field maps
    // directly to an SQLite integer or text value.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
