/*
 * Stores and reads two Room tables, Circle and CircleResult, through the one RoomDatabase held in
 * __db. The constructor builds three adapters once: two INSERT OR REPLACE inserters and one
 * delete-by-id adapter. Each write method runs its adapter inside a transaction, so a varargs
 * batch is committed or rolled back as a whole. Reads come in two forms. Blocking methods query
 * once and close the cursor before returning. Observe methods hand a Callable to the invalidation
 * tracker, so LiveData re-runs the same bound query whenever the watched table changes. Every read
 * maps cursor columns into Circle or CircleResult objects, turning the idList text column into a
 * List<Integer> through IdListConverter and an integer column into the isVerified boolean.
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

import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.CircleResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences unchecked and deprecation warnings for the whole class; it has no effect on what the
 * code does at runtime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CircleDaoImpl implements CircleDao {
  // The single database that every method here queries and writes through. The three adapters are
  // bound to the same instance, so all reads, writes, transactions and LiveData invalidation go
  // through one place.
  public final RoomDatabase __db;

  // Writes CircleResult rows with the eight-column statement defined in the constructor; the
  // insert methods below only call insert on it.
  public final EntityInsertionAdapter<CircleResult> circleResultInsertionAdapter;

  // Writes Circle rows with the twenty-two-column statement defined in the constructor.
  public final EntityInsertionAdapter<Circle> circleInsertionAdapter;

  // Removes Circle rows, matched by id alone; no update statement is defined on it here, only the
  // delete.
  public final EntityDeletionOrUpdateAdapter<Circle> circleDeletionAdapter;

  // Builds the adapters against the given database. Each adapter turns its createQuery text into a
  // statement when it is used, and reuses that statement across calls.
  public CircleDaoImpl(RoomDatabase database) {
    this.__db = database;
    this.circleResultInsertionAdapter = new EntityInsertionAdapter<CircleResult>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that conflicts with a stored one on a primary key or
        // unique constraint deletes the old row first, so saving the same result twice overwrites
        // instead of failing. The eight placeholders follow the column list, and bind fills
        // indexes 1 to 8 in that same order.
        return "INSERT OR REPLACE INTO `CircleResult` (`circleType`,`longitude`,`latitude`,`radius`,`nextPage`,`count`,`param`,`idList`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CircleResult value) {
        if (value.getCircleType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCircleType());
        }
        // longitude, latitude and radius are Double objects here. Unboxing a null into bindDouble
        // would throw NullPointerException, so each one gets a null branch that stores SQL NULL
        // instead.
        if (value.getLongitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLatitude());
        }
        if (value.getRadius() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getRadius());
        }
        // nextPage and count have no null branch; they are bound straight to integer columns and
        // read back later with getInt.
        stmt.bindLong(5, value.getNextPage());
        stmt.bindLong(6, value.getCount());
        if (value.getParam() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParam());
        }
        // idList is flattened into one text column with StringUtil.joinIntoString, which joins the
        // integers with commas, e.g. [3, 7, 9] becomes "3,7,9". A null list gives null, which the
        // next branch stores as SQL NULL. Reads turn this column back into a list through
        // IdListConverter.stringToIdList.
        final String _tmp = StringUtil.joinIntoString(value.getIdList());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
    this.circleInsertionAdapter = new EntityInsertionAdapter<Circle>(database) {
      @Override
      public String createQuery() {
        // Twenty-two placeholders in column order. bind fills indexes 1 to 22, with errcode and
        // errmsg last at 21 and 22. A conflict on a key replaces the stored row, as with
        // CircleResult.
        return "INSERT OR REPLACE INTO `Circle` (`id`,`name`,`avatar`,`des`,`pcount`,`ucount`,`activity`,`tagnames`,`longitude`,`latitude`,`joinStatus`,`publisher`,`userAvatar`,`nickname`,`verified`,`dynamicMsgCnt`,`distance`,`type`,`isVerified`,`idList`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Circle value) {
        // id is bound with no null branch; the delete adapter below matches rows on this same
        // value.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        if (value.getDes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDes());
        }
        // The counts, activity, joinStatus, publisher, verified and dynamicMsgCnt fields have no
        // null branch and are bound directly with bindLong.
        stmt.bindLong(5, value.getPcount());
        stmt.bindLong(6, value.getUcount());
        stmt.bindLong(7, value.getActivity());
        if (value.getTagnames() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTagnames());
        }
        // Unlike CircleResult, Circle's longitude and latitude are bound with no null branch. They
        // are read back with getDouble into primitive doubles.
        stmt.bindDouble(9, value.getLongitude());
        stmt.bindDouble(10, value.getLatitude());
        stmt.bindLong(11, value.getJoinStatus());
        stmt.bindLong(12, value.getPublisher());
        if (value.getUserAvatar() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserAvatar());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNickname());
        }
        stmt.bindLong(15, value.getVerified());
        stmt.bindLong(16, value.getDynamicMsgCnt());
        // distance is the nullable numeric column of Circle: a null value stores SQL NULL and
        // reads back as a null Double rather than 0.0.
        if (value.getDistance() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getDistance());
        }
        if (value.getType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getType());
        }
        // The boolean is stored as 1 or 0. Readers treat any non-zero value as true, so a stored 2
        // would also read back as true.
        final int _tmp = value.isVerified() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        // Uses the same comma join as CircleResult's idList, written to column 20; a null list
        // stores SQL NULL.
        final String _tmp_1 = StringUtil.joinIntoString(value.getIdList());
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_1);
        }
        // errcode and errmsg are taken from public fields rather than getters. This matches the
        // readers, which assign these two fields after the constructor runs.
        stmt.bindLong(21, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.errmsg);
        }
      }
    };
    this.circleDeletionAdapter = new EntityDeletionOrUpdateAdapter<Circle>(database) {
      @Override
      public String createQuery() {
        // Only the id decides which row is removed; every other field of the passed Circle is
        // ignored. An id with no stored row removes nothing and raises no error.
        return "DELETE FROM `Circle` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Circle value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertCircles(final Circle... circles) {
    // Room's guard throws IllegalStateException if this thread carries a suspending transaction's
    // context without holding that transaction, so this blocking write cannot slip outside it.
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch shares one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back, so none of the circles
    // from that call is kept.
    __db.beginTransaction();
    try {
      // insert walks the array in order, binding each element into the shared statement and
      // executing it. An empty array inserts nothing, but the transaction is still opened and
      // committed.
      circleInsertionAdapter.insert(circles);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so it runs on every path; without it, a failed insert would
      // leave the transaction open on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public void insertCircleResults(final CircleResult... circleResults) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Follows the same all-or-nothing batch rule. With INSERT OR REPLACE, if two entries in one
      // call conflict on a key, the later one in the array is what stays stored.
      circleResultInsertionAdapter.insert(circleResults);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCircles(final Circle... circles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element, binding that element's id. A duplicate id
      // in the array finds nothing the second time. The count of removed rows it returns is
      // discarded.
      circleDeletionAdapter.handleMultiple(circles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking lookup of one circle by id. It returns null when no row has that id.
  @Override
  public Circle getCircleById(final int id) {
    final String _sql = "SELECT * FROM Circle WHERE id = ?";
    // acquire takes a pooled query object sized for one argument. The release in the finally block
    // hands it back, after which it must not be touched.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor not to be copied into memory, and null passes no cancellation
    // signal, so the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * leaves column order to the table, so each index is resolved by name. A renamed or
      // missing column makes getColumnIndexOrThrow throw IllegalArgumentException before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfPcount = CursorUtil.getColumnIndexOrThrow(_cursor, "pcount");
      final int _cursorIndexOfUcount = CursorUtil.getColumnIndexOrThrow(_cursor, "ucount");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfTagnames = CursorUtil.getColumnIndexOrThrow(_cursor, "tagnames");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfJoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "joinStatus");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfDynamicMsgCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicMsgCnt");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      final Circle _result;
      // Only the first row is mapped. When the cursor is empty, the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // Each String column is checked with isNull first, so SQL NULL becomes a Java null rather
        // than whatever getString would give.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final int _tmpPcount;
        _tmpPcount = _cursor.getInt(_cursorIndexOfPcount);
        final int _tmpUcount;
        _tmpUcount = _cursor.getInt(_cursorIndexOfUcount);
        final int _tmpActivity;
        _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
        final String _tmpTagnames;
        if (_cursor.isNull(_cursorIndexOfTagnames)) {
          _tmpTagnames = null;
        } else {
          _tmpTagnames = _cursor.getString(_cursorIndexOfTagnames);
        }
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final int _tmpJoinStatus;
        _tmpJoinStatus = _cursor.getInt(_cursorIndexOfJoinStatus);
        final int _tmpPublisher;
        _tmpPublisher = _cursor.getInt(_cursorIndexOfPublisher);
        final String _tmpUserAvatar;
        if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
          _tmpUserAvatar = null;
        } else {
          _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final int _tmpVerified;
        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
        final int _tmpDynamicMsgCnt;
        _tmpDynamicMsgCnt = _cursor.getInt(_cursorIndexOfDynamicMsgCnt);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // isVerified comes back as an integer; only zero maps to false.
        final boolean _tmpIsVerified;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp != 0;
        final List<Integer> _tmpIdList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIdList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfIdList);
        }
        // The idList text, possibly null, is handed to IdListConverter.stringToIdList, which
        // decides what list results from it.
        _tmpIdList = IdListConverter.stringToIdList(_tmp_1);
        // The constructor takes these twenty values in this exact order. errcode and errmsg are
        // not among them, so they are set on the public fields right after.
        _result = new Circle(_tmpId,_tmpName,_tmpAvatar,_tmpDes,_tmpPcount,_tmpUcount,_tmpActivity,_tmpTagnames,_tmpLongitude,_tmpLatitude,_tmpJoinStatus,_tmpPublisher,_tmpUserAvatar,_tmpNickname,_tmpVerified,_tmpDynamicMsgCnt,_tmpDistance,_tmpType,_tmpIsVerified,_tmpIdList);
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
      // The cursor is closed and the query object released even when mapping throws, so a failed
      // read leaves neither one held.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Circle> getAllCircles() {
    // Columns are selected under explicit aliases in a fixed order, which lets the loop read by
    // position 0 to 21 with no name lookups. Adding or reordering a column here shifts every index
    // read below.
    final String _sql = "SELECT `Circle`.`id` AS `id`, `Circle`.`name` AS `name`, `Circle`.`avatar` AS `avatar`, `Circle`.`des` AS `des`, `Circle`.`pcount` AS `pcount`, `Circle`.`ucount` AS `ucount`, `Circle`.`activity` AS `activity`, `Circle`.`tagnames` AS `tagnames`, `Circle`.`longitude` AS `longitude`, `Circle`.`latitude` AS `latitude`, `Circle`.`joinStatus` AS `joinStatus`, `Circle`.`publisher` AS `publisher`, `Circle`.`userAvatar` AS `userAvatar`, `Circle`.`nickname` AS `nickname`, `Circle`.`verified` AS `verified`, `Circle`.`dynamicMsgCnt` AS `dynamicMsgCnt`, `Circle`.`distance` AS `distance`, `Circle`.`type` AS `type`, `Circle`.`isVerified` AS `isVerified`, `Circle`.`idList` AS `idList`, `Circle`.`errcode` AS `errcode`, `Circle`.`errmsg` AS `errmsg` FROM Circle";
    // This query object is acquired with zero arguments, since the statement has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front. An empty table yields an empty list, never
      // null.
      final List<Circle> _result = new ArrayList<Circle>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. With no ORDER
      // BY, SQLite decides the order of the list.
      while(_cursor.moveToNext()) {
        final Circle _item;
        final int _tmpId;
        // Position 0 is id, as fixed by the alias list; positions 1 to 3 are name, avatar and des.
        _tmpId = _cursor.getInt(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(2)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(2);
        }
        final String _tmpDes;
        if (_cursor.isNull(3)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(3);
        }
        final int _tmpPcount;
        _tmpPcount = _cursor.getInt(4);
        final int _tmpUcount;
        _tmpUcount = _cursor.getInt(5);
        final int _tmpActivity;
        _tmpActivity = _cursor.getInt(6);
        final String _tmpTagnames;
        if (_cursor.isNull(7)) {
          _tmpTagnames = null;
        } else {
          _tmpTagnames = _cursor.getString(7);
        }
        final double _tmpLongitude;
        // Positions 8 and 9 are longitude and latitude, read as primitives with no null check.
        _tmpLongitude = _cursor.getDouble(8);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(9);
        final int _tmpJoinStatus;
        _tmpJoinStatus = _cursor.getInt(10);
        final int _tmpPublisher;
        _tmpPublisher = _cursor.getInt(11);
        final String _tmpUserAvatar;
        if (_cursor.isNull(12)) {
          _tmpUserAvatar = null;
        } else {
          _tmpUserAvatar = _cursor.getString(12);
        }
        final String _tmpNickname;
        if (_cursor.isNull(13)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(13);
        }
        final int _tmpVerified;
        _tmpVerified = _cursor.getInt(14);
        final int _tmpDynamicMsgCnt;
        _tmpDynamicMsgCnt = _cursor.getInt(15);
        final Double _tmpDistance;
        if (_cursor.isNull(16)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(16);
        }
        final String _tmpType;
        if (_cursor.isNull(17)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(17);
        }
        final boolean _tmpIsVerified;
        final int _tmp;
        // Position 18 is isVerified; any non-zero integer becomes true.
        _tmp = _cursor.getInt(18);
        _tmpIsVerified = _tmp != 0;
        final List<Integer> _tmpIdList;
        final String _tmp_1;
        if (_cursor.isNull(19)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(19);
        }
        // Position 19 holds the comma-joined idList text, converted back into a list here.
        _tmpIdList = IdListConverter.stringToIdList(_tmp_1);
        _item = new Circle(_tmpId,_tmpName,_tmpAvatar,_tmpDes,_tmpPcount,_tmpUcount,_tmpActivity,_tmpTagnames,_tmpLongitude,_tmpLatitude,_tmpJoinStatus,_tmpPublisher,_tmpUserAvatar,_tmpNickname,_tmpVerified,_tmpDynamicMsgCnt,_tmpDistance,_tmpType,_tmpIsVerified,_tmpIdList);
        // Positions 20 and 21 are errcode and errmsg, assigned after the twenty-argument
        // constructor.
        _item.errcode = _cursor.getInt(20);
        if (_cursor.isNull(21)) {
          _item.errmsg = null;
        } else {
          _item.errmsg = _cursor.getString(21);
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
  public List<CircleResult> getAllCircleResults() {
    // The alias order is fixed again: circleType 0, longitude 1, latitude 2, radius 3, nextPage 4,
    // count 5, param 6, idList 7. The loop below relies on exactly these positions.
    final String _sql = "SELECT `CircleResult`.`circleType` AS `circleType`, `CircleResult`.`longitude` AS `longitude`, `CircleResult`.`latitude` AS `latitude`, `CircleResult`.`radius` AS `radius`, `CircleResult`.`nextPage` AS `nextPage`, `CircleResult`.`count` AS `count`, `CircleResult`.`param` AS `param`, `CircleResult`.`idList` AS `idList` FROM CircleResult";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CircleResult> _result = new ArrayList<CircleResult>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CircleResult _item;
        final String _tmpCircleType;
        if (_cursor.isNull(0)) {
          _tmpCircleType = null;
        } else {
          _tmpCircleType = _cursor.getString(0);
        }
        // In CircleResult the coordinates and radius are nullable Doubles, so SQL NULL reads back
        // as null rather than 0.0.
        final Double _tmpLongitude;
        if (_cursor.isNull(1)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(1);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(2)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(2);
        }
        final Double _tmpRadius;
        if (_cursor.isNull(3)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = _cursor.getDouble(3);
        }
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(4);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(5);
        final String _tmpParam;
        if (_cursor.isNull(6)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(6);
        }
        final List<Integer> _tmpIdList;
        final String _tmp;
        if (_cursor.isNull(7)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(7);
        }
        _tmpIdList = IdListConverter.stringToIdList(_tmp);
        // The eight constructor arguments follow the column order of the CircleResult insert
        // statement.
        _item = new CircleResult(_tmpCircleType,_tmpLongitude,_tmpLatitude,_tmpRadius,_tmpNextPage,_tmpCount,_tmpParam,_tmpIdList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CircleResult getCircleResult(final String param) {
    // This is a blocking lookup of one result by its param text, returning null when nothing
    // matches.
    final String _sql = "SELECT * FROM CircleResult WHERE param = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null param is bound as SQL NULL. In SQL, NULL = NULL is not true, so such a call matches
    // no row and returns null, even if rows with a NULL param exist.
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCircleType = CursorUtil.getColumnIndexOrThrow(_cursor, "circleType");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
      final CircleResult _result;
      // If several rows share the same param, only the first one the cursor returns is mapped.
      if(_cursor.moveToFirst()) {
        final String _tmpCircleType;
        if (_cursor.isNull(_cursorIndexOfCircleType)) {
          _tmpCircleType = null;
        } else {
          _tmpCircleType = _cursor.getString(_cursorIndexOfCircleType);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpRadius;
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
        }
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final String _tmpParam;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(_cursorIndexOfParam);
        }
        final List<Integer> _tmpIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIdList);
        }
        _tmpIdList = IdListConverter.stringToIdList(_tmp);
        _result = new CircleResult(_tmpCircleType,_tmpLongitude,_tmpLatitude,_tmpRadius,_tmpNextPage,_tmpCount,_tmpParam,_tmpIdList);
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
  public CircleResult getCircleResultByLocation(final Double longitude, final Double latitude,
      final Double radius) {
    // The match uses exact equality on doubles. A row stored with longitude 120.5 matches only an
    // argument of exactly 120.5; a value that differs in the last bit misses. A null argument
    // makes its comparison unknown in SQL, so the query finds nothing.
    final String _sql = "SELECT * FROM CircleResult WHERE longitude = ? AND latitude = ? AND radius = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (longitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, longitude);
    }
    // _argIndex is set explicitly for each placeholder: 1 for longitude, 2 for latitude and 3 for
    // radius, matching their order in the WHERE clause.
    _argIndex = 2;
    if (latitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, latitude);
    }
    _argIndex = 3;
    if (radius == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, radius);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCircleType = CursorUtil.getColumnIndexOrThrow(_cursor, "circleType");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
      final CircleResult _result;
      // Only the first matching row is mapped; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpCircleType;
        if (_cursor.isNull(_cursorIndexOfCircleType)) {
          _tmpCircleType = null;
        } else {
          _tmpCircleType = _cursor.getString(_cursorIndexOfCircleType);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpRadius;
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
        }
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final String _tmpParam;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(_cursorIndexOfParam);
        }
        final List<Integer> _tmpIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIdList);
        }
        _tmpIdList = IdListConverter.stringToIdList(_tmp);
        _result = new CircleResult(_tmpCircleType,_tmpLongitude,_tmpLatitude,_tmpRadius,_tmpNextPage,_tmpCount,_tmpParam,_tmpIdList);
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
  public LiveData<List<Circle>> observeAllCircles() {
    // This uses the same aliased column list as getAllCircles, so the callable below also reads by
    // fixed position.
    final String _sql = "SELECT `Circle`.`id` AS `id`, `Circle`.`name` AS `name`, `Circle`.`avatar` AS `avatar`, `Circle`.`des` AS `des`, `Circle`.`pcount` AS `pcount`, `Circle`.`ucount` AS `ucount`, `Circle`.`activity` AS `activity`, `Circle`.`tagnames` AS `tagnames`, `Circle`.`longitude` AS `longitude`, `Circle`.`latitude` AS `latitude`, `Circle`.`joinStatus` AS `joinStatus`, `Circle`.`publisher` AS `publisher`, `Circle`.`userAvatar` AS `userAvatar`, `Circle`.`nickname` AS `nickname`, `Circle`.`verified` AS `verified`, `Circle`.`dynamicMsgCnt` AS `dynamicMsgCnt`, `Circle`.`distance` AS `distance`, `Circle`.`type` AS `type`, `Circle`.`isVerified` AS `isVerified`, `Circle`.`idList` AS `idList`, `Circle`.`errcode` AS `errcode`, `Circle`.`errmsg` AS `errmsg` FROM Circle";
    // The query object is acquired once and shared by every re-run of the callable, so it is
    // released in finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the Circle table. While the LiveData is active, a write touching that
    // table makes call run again and emit a fresh list. false means call is not wrapped in a
    // transaction. Nothing is queried at this point; the first query runs when the LiveData
    // becomes active.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Circle"}, false, new Callable<List<Circle>>() {
      @Override
      public List<Circle> call() throws Exception {
        // The query runs each time the LiveData recomputes, on the executor that drives it rather
        // than the thread that called observeAllCircles.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Circle> _result = new ArrayList<Circle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Circle _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(2)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(2);
            }
            final String _tmpDes;
            if (_cursor.isNull(3)) {
              _tmpDes = null;
            } else {
              _tmpDes = _cursor.getString(3);
            }
            final int _tmpPcount;
            _tmpPcount = _cursor.getInt(4);
            final int _tmpUcount;
            _tmpUcount = _cursor.getInt(5);
            final int _tmpActivity;
            _tmpActivity = _cursor.getInt(6);
            final String _tmpTagnames;
            if (_cursor.isNull(7)) {
              _tmpTagnames = null;
            } else {
              _tmpTagnames = _cursor.getString(7);
            }
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(8);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(9);
            final int _tmpJoinStatus;
            _tmpJoinStatus = _cursor.getInt(10);
            final int _tmpPublisher;
            _tmpPublisher = _cursor.getInt(11);
            final String _tmpUserAvatar;
            if (_cursor.isNull(12)) {
              _tmpUserAvatar = null;
            } else {
              _tmpUserAvatar = _cursor.getString(12);
            }
            final String _tmpNickname;
            if (_cursor.isNull(13)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(13);
            }
            final int _tmpVerified;
            _tmpVerified = _cursor.getInt(14);
            final int _tmpDynamicMsgCnt;
            _tmpDynamicMsgCnt = _cursor.getInt(15);
            final Double _tmpDistance;
            if (_cursor.isNull(16)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(16);
            }
            final String _tmpType;
            if (_cursor.isNull(17)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(17);
            }
            final boolean _tmpIsVerified;
            final int _tmp;
            _tmp = _cursor.getInt(18);
            _tmpIsVerified = _tmp != 0;
            final List<Integer> _tmpIdList;
            final String _tmp_1;
            if (_cursor.isNull(19)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(19);
            }
            _tmpIdList = IdListConverter.stringToIdList(_tmp_1);
            _item = new Circle(_tmpId,_tmpName,_tmpAvatar,_tmpDes,_tmpPcount,_tmpUcount,_tmpActivity,_tmpTagnames,_tmpLongitude,_tmpLatitude,_tmpJoinStatus,_tmpPublisher,_tmpUserAvatar,_tmpNickname,_tmpVerified,_tmpDynamicMsgCnt,_tmpDistance,_tmpType,_tmpIsVerified,_tmpIdList);
            _item.errcode = _cursor.getInt(20);
            if (_cursor.isNull(21)) {
              _item.errmsg = null;
            } else {
              _item.errmsg = _cursor.getString(21);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. _statement must stay usable for the next recompute.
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
  public LiveData<Circle> observeCircleById(final int id) {
    final String _sql = "SELECT * FROM Circle WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, at creation, so every recompute looks up the same circle. Watching
    // another id takes a new call to this method.
    _statement.bindLong(_argIndex, id);
    // This watches the whole Circle table, so a change to any circle triggers a recompute of this
    // single-row query, even if this id's row is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Circle"}, false, new Callable<Circle>() {
      @Override
      public Circle call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfPcount = CursorUtil.getColumnIndexOrThrow(_cursor, "pcount");
          final int _cursorIndexOfUcount = CursorUtil.getColumnIndexOrThrow(_cursor, "ucount");
          final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
          final int _cursorIndexOfTagnames = CursorUtil.getColumnIndexOrThrow(_cursor, "tagnames");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfJoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "joinStatus");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfDynamicMsgCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicMsgCnt");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          final Circle _result;
          // With no matching row the LiveData emits null, e.g. after deleteCircles removes this
          // id.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpDes;
            if (_cursor.isNull(_cursorIndexOfDes)) {
              _tmpDes = null;
            } else {
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
            }
            final int _tmpPcount;
            _tmpPcount = _cursor.getInt(_cursorIndexOfPcount);
            final int _tmpUcount;
            _tmpUcount = _cursor.getInt(_cursorIndexOfUcount);
            final int _tmpActivity;
            _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
            final String _tmpTagnames;
            if (_cursor.isNull(_cursorIndexOfTagnames)) {
              _tmpTagnames = null;
            } else {
              _tmpTagnames = _cursor.getString(_cursorIndexOfTagnames);
            }
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final int _tmpJoinStatus;
            _tmpJoinStatus = _cursor.getInt(_cursorIndexOfJoinStatus);
            final int _tmpPublisher;
            _tmpPublisher = _cursor.getInt(_cursorIndexOfPublisher);
            final String _tmpUserAvatar;
            if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
              _tmpUserAvatar = null;
            } else {
              _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final int _tmpVerified;
            _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
            final int _tmpDynamicMsgCnt;
            _tmpDynamicMsgCnt = _cursor.getInt(_cursorIndexOfDynamicMsgCnt);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpIsVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp != 0;
            final List<Integer> _tmpIdList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIdList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIdList);
            }
            _tmpIdList = IdListConverter.stringToIdList(_tmp_1);
            _result = new Circle(_tmpId,_tmpName,_tmpAvatar,_tmpDes,_tmpPcount,_tmpUcount,_tmpActivity,_tmpTagnames,_tmpLongitude,_tmpLatitude,_tmpJoinStatus,_tmpPublisher,_tmpUserAvatar,_tmpNickname,_tmpVerified,_tmpDynamicMsgCnt,_tmpDistance,_tmpType,_tmpIsVerified,_tmpIdList);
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
          // As in observeAllCircles, only the cursor is closed, because the bound statement is
          // reused by later recomputes.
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
  public LiveData<CircleResult> observeCircleResult(final String param) {
    final String _sql = "SELECT * FROM CircleResult WHERE param = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // param is bound once for the LiveData's whole life. A null param is bound as SQL NULL, which
    // equals nothing in SQL, so the LiveData would keep emitting null.
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    // Any write to the CircleResult table recomputes this query, including writes to rows with
    // other params, and the LiveData emits the current match or null.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CircleResult"}, false, new Callable<CircleResult>() {
      @Override
      public CircleResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCircleType = CursorUtil.getColumnIndexOrThrow(_cursor, "circleType");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
          final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
          final CircleResult _result;
          // Only the first row for this param is mapped; an empty cursor produces a null emission.
          if(_cursor.moveToFirst()) {
            final String _tmpCircleType;
            if (_cursor.isNull(_cursorIndexOfCircleType)) {
              _tmpCircleType = null;
            } else {
              _tmpCircleType = _cursor.getString(_cursorIndexOfCircleType);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpRadius;
            if (_cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
            }
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpParam;
            if (_cursor.isNull(_cursorIndexOfParam)) {
              _tmpParam = null;
            } else {
              _tmpParam = _cursor.getString(_cursorIndexOfParam);
            }
            final List<Integer> _tmpIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIdList);
            }
            _tmpIdList = IdListConverter.stringToIdList(_tmp);
            _result = new CircleResult(_tmpCircleType,_tmpLongitude,_tmpLatitude,_tmpRadius,_tmpNextPage,_tmpCount,_tmpParam,_tmpIdList);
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
  public LiveData<CircleResult> observeCircleResultByLocation(final Double longitude,
      final Double latitude, final Double radius) {
    // The same exact double matching applies as in getCircleResultByLocation. A result saved with
    // radius 5.0 is found only by a radius of exactly 5.0, and a null argument matches nothing.
    final String _sql = "SELECT * FROM CircleResult WHERE longitude = ? AND latitude = ? AND radius = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (longitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, longitude);
    }
    _argIndex = 2;
    if (latitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, latitude);
    }
    _argIndex = 3;
    if (radius == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, radius);
    }
    // The three coordinates were bound once above, so every recompute triggered by a CircleResult
    // write repeats the same exact-match lookup.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CircleResult"}, false, new Callable<CircleResult>() {
      @Override
      public CircleResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCircleType = CursorUtil.getColumnIndexOrThrow(_cursor, "circleType");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
          final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
          final CircleResult _result;
          if(_cursor.moveToFirst()) {
            final String _tmpCircleType;
            if (_cursor.isNull(_cursorIndexOfCircleType)) {
              _tmpCircleType = null;
            } else {
              _tmpCircleType = _cursor.getString(_cursorIndexOfCircleType);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpRadius;
            if (_cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
            }
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpParam;
            if (_cursor.isNull(_cursorIndexOfParam)) {
              _tmpParam = null;
            } else {
              _tmpParam = _cursor.getString(_cursorIndexOfParam);
            }
            final List<Integer> _tmpIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIdList);
            }
            _tmpIdList = IdListConverter.stringToIdList(_tmp);
            _result = new CircleResult(_tmpCircleType,_tmpLongitude,_tmpLatitude,_tmpRadius,_tmpNextPage,_tmpCount,_tmpParam,_tmpIdList);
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
        // Releasing here rather than in call keeps the three bound values in place across
        // recomputes.
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no converter classes are declared for this DAO. The idList
  // conversion above calls IdListConverter's static method directly instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
