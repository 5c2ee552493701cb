/*
 * Maps TemplateVideo objects to and from the TemplateVideo table through Room. Writes go through
 * three prepared-statement adapters that the constructor builds once, and each adapter fills its
 * placeholders from the object's getters. Every write method wraps its adapter call in a
 * transaction of its own on the shared database. Reads bind a template id into a pooled query,
 * look up each column index by name, and rebuild objects through the 24-argument constructor,
 * turning integer flags back into booleans. One read returns a full list at once; the other
 * returns LiveData that re-runs the query when the table changes and yields only the first
 * matching row.
 */
package app.data.dao2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.editor.data.database.model.TemplateVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the database and three reusable write adapters. All four fields are final and set in the
 * constructor, so one instance serves every call without further setup.
 */
public final class TemplateVideoDaoImpl implements TemplateVideoDao {
  /**
   * Shared by the three adapters, by the transaction around each write and by both queries;
   * getDatabase hands it out.
   */
  public final RoomDatabase database;

  /**
   * Upsert statement used for both a single object and a list. Its placeholders are filled by bind
   * in the same order as the column list.
   */
  public final EntityInsertionAdapter<TemplateVideo> insertAdapter;

  /**
   * Deletes by id alone; every other field of the passed object is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<TemplateVideo> deleteAdapter;

  /**
   * Rewrites all 24 columns of the row whose id equals the object's id.
   */
  public final EntityDeletionOrUpdateAdapter<TemplateVideo> updateAdapter;

  public TemplateVideoDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Built against the same database as the DAO, so its compiled statement runs on the connection
    // that insertVideo and insertVideos open their transactions on.
    this.insertAdapter = new EntityInsertionAdapter<TemplateVideo>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so a new object whose id is still 0 is not stored
        // with 0 as its key. A non-zero id is kept as given. With OR REPLACE, a row that clashes
        // on a uniqueness constraint, such as the same id, is replaced instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `TemplateVideo` (`id`,`tempId`,`timebase`,`start_time`,`end_time`,`duration`,`mute`,`volume`,`rate`,`rotate_enable`,`rotate_rotate`,`filter_enable`,`filter_name`,`isFilterLocalSource`,`filter_strength`,`effect_enable`,`effect_saturation`,`effect_contrast`,`effect_temperature`,`effect_hue`,`effect_exposure`,`transition_name`,`transition_duration`,`transition_timebase`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TemplateVideo entity) {
        // Placeholder numbers are 1-based and must follow the column list in createQuery position
        // for position. Adding or moving a column means renumbering every later bind, here and in
        // the update adapter.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTempId());
        statement.bindLong(3, entity.getTimebase());
        statement.bindDouble(4, entity.getStart_time());
        statement.bindDouble(5, entity.getEnd_time());
        statement.bindDouble(6, entity.getDuration());
        // Booleans are stored as 1 or 0 in integer columns; both readers below turn any non-zero
        // value back into true.
        final int _tmp;
        _tmp = entity.isMute() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindDouble(8, entity.getVolume());
        statement.bindDouble(9, entity.getRate());
        final int _tmp_1;
        _tmp_1 = entity.isRotate_enable() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.getRotate_rotate());
        final int _tmp_2;
        _tmp_2 = entity.isFilter_enable() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        // A null filter name is bound as SQL NULL, and the readers check isNull on this column, so
        // null survives the round trip rather than becoming a string.
        if (entity.getFilter_name() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getFilter_name());
        }
        final int _tmp_3;
        _tmp_3 = entity.isFilterLocalSource() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        statement.bindDouble(15, entity.getFilter_strength());
        final int _tmp_4;
        _tmp_4 = entity.isEffect_enable() ? 1 : 0;
        statement.bindLong(16, _tmp_4);
        statement.bindDouble(17, entity.getEffect_saturation());
        statement.bindDouble(18, entity.getEffect_contrast());
        statement.bindDouble(19, entity.getEffect_temperature());
        statement.bindDouble(20, entity.getEffect_hue());
        statement.bindDouble(21, entity.getEffect_exposure());
        // Same null handling as the filter name, for placeholder 22.
        if (entity.getTransition_name() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getTransition_name());
        }
        statement.bindLong(23, entity.getTransition_duration());
        statement.bindLong(24, entity.getTransition_timebase());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TemplateVideo>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TemplateVideo` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TemplateVideo entity) {
        // Only the id is bound, so an outdated copy of an object still deletes the current row if
        // the ids match. An id with no row deletes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TemplateVideo>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and throw. That skips
        // setTransactionSuccessful in updateVideo, so endTransaction rolls the transaction back.
        return "UPDATE OR ABORT `TemplateVideo` SET `id` = ?,`tempId` = ?,`timebase` = ?,`start_time` = ?,`end_time` = ?,`duration` = ?,`mute` = ?,`volume` = ?,`rate` = ?,`rotate_enable` = ?,`rotate_rotate` = ?,`filter_enable` = ?,`filter_name` = ?,`isFilterLocalSource` = ?,`filter_strength` = ?,`effect_enable` = ?,`effect_saturation` = ?,`effect_contrast` = ?,`effect_temperature` = ?,`effect_hue` = ?,`effect_exposure` = ?,`transition_name` = ?,`transition_duration` = ?,`transition_timebase` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TemplateVideo entity) {
        // Placeholders 1 to 24 repeat the insert binding exactly; only number 25 is extra.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTempId());
        statement.bindLong(3, entity.getTimebase());
        statement.bindDouble(4, entity.getStart_time());
        statement.bindDouble(5, entity.getEnd_time());
        statement.bindDouble(6, entity.getDuration());
        final int _tmp;
        _tmp = entity.isMute() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindDouble(8, entity.getVolume());
        statement.bindDouble(9, entity.getRate());
        final int _tmp_1;
        _tmp_1 = entity.isRotate_enable() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.getRotate_rotate());
        final int _tmp_2;
        _tmp_2 = entity.isFilter_enable() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        if (entity.getFilter_name() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getFilter_name());
        }
        final int _tmp_3;
        _tmp_3 = entity.isFilterLocalSource() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        statement.bindDouble(15, entity.getFilter_strength());
        final int _tmp_4;
        _tmp_4 = entity.isEffect_enable() ? 1 : 0;
        statement.bindLong(16, _tmp_4);
        statement.bindDouble(17, entity.getEffect_saturation());
        statement.bindDouble(18, entity.getEffect_contrast());
        statement.bindDouble(19, entity.getEffect_temperature());
        statement.bindDouble(20, entity.getEffect_hue());
        statement.bindDouble(21, entity.getEffect_exposure());
        if (entity.getTransition_name() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getTransition_name());
        }
        statement.bindLong(23, entity.getTransition_duration());
        statement.bindLong(24, entity.getTransition_timebase());
        // The 25th placeholder selects the row. Placeholder 1 sets id to the same value, so the
        // row keeps its key: an object with id 7 runs SET id = 7, … WHERE id = 7.
        statement.bindLong(25, entity.getId());
      }
    };
  }

  @Override
  public void insertVideo(final TemplateVideo templateVideo) {
    // Room's guard against running this blocking write inside a suspending transaction; it runs
    // before a transaction is opened.
    database.assertNotSuspendingTransaction();
    // Begin, mark successful, end in finally: if the insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back.
    database.beginTransaction();
    try {
      // Inserts one row with the REPLACE conflict rule described at the insert statement.
      insertAdapter.insert(templateVideo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertVideos(final List<TemplateVideo> templateVideo) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list goes in inside one transaction. An exception partway through rolls back the
      // rows already written by this call, and an empty list commits nothing.
      insertAdapter.insert(templateVideo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteVideos(final List<TemplateVideo> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the delete once per element and sums the rows it removed, but that
      // count is discarded here. A failure on any element rolls back every delete in the call.
      deleteAdapter.handleMultiple(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteVideo(final TemplateVideo... templateVideo) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Varargs form of the same delete; calling it with no arguments opens and commits an empty
      // transaction.
      deleteAdapter.handleMultiple(templateVideo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateVideo(final TemplateVideo templateVideo) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded: an object whose id has no
      // row updates nothing and reports no error.
      updateAdapter.handle(templateVideo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<TemplateVideo> getVideosByTemplateId(final int tempId) {
    // There is no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM TemplateVideo where tempId = ? ";
    // Takes a pooled query sized for one argument; it must go back to the pool, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tempId);
    database.assertNotSuspendingTransaction();
    // The third argument, false, asks for the cursor as it is rather than a copied one; null
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column index is found by name once, before the loop, and a missing column throws
      // instead of yielding -1. The query uses SELECT *, so the column order in the table does not
      // matter here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfTimebase = CursorUtil.getColumnIndexOrThrow(_cursor, "timebase");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfRotateEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate_enable");
      final int _cursorIndexOfRotateRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate_rotate");
      final int _cursorIndexOfFilterEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_enable");
      final int _cursorIndexOfFilterName = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_name");
      final int _cursorIndexOfIsFilterLocalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilterLocalSource");
      final int _cursorIndexOfFilterStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_strength");
      final int _cursorIndexOfEffectEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_enable");
      final int _cursorIndexOfEffectSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_saturation");
      final int _cursorIndexOfEffectContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_contrast");
      final int _cursorIndexOfEffectTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_temperature");
      final int _cursorIndexOfEffectHue = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_hue");
      final int _cursorIndexOfEffectExposure = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_exposure");
      final int _cursorIndexOfTransitionName = CursorUtil.getColumnIndexOrThrow(_cursor, "transition_name");
      final int _cursorIndexOfTransitionDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "transition_duration");
      final int _cursorIndexOfTransitionTimebase = CursorUtil.getColumnIndexOrThrow(_cursor, "transition_timebase");
      // Sized from the row count; when no row matches, the loop never runs and an empty list is
      // returned, never null.
      final List<TemplateVideo> _result = new ArrayList<TemplateVideo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TemplateVideo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTempId;
        _tmpTempId = _cursor.getInt(_cursorIndexOfTempId);
        final int _tmpTimebase;
        _tmpTimebase = _cursor.getInt(_cursorIndexOfTimebase);
        final double _tmpStart_time;
        _tmpStart_time = _cursor.getDouble(_cursorIndexOfStartTime);
        final double _tmpEnd_time;
        _tmpEnd_time = _cursor.getDouble(_cursorIndexOfEndTime);
        final double _tmpDuration;
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        final boolean _tmpMute;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMute);
        // Any non-zero value reads as true; a stored 2 gives mute = true.
        _tmpMute = _tmp != 0;
        final float _tmpVolume;
        // Volume, rate and the filter and effect values are written with bindDouble but read with
        // getFloat, so the constructor receives floats.
        _tmpVolume = _cursor.getFloat(_cursorIndexOfVolume);
        final float _tmpRate;
        _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
        final boolean _tmpRotate_enable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRotateEnable);
        _tmpRotate_enable = _tmp_1 != 0;
        final int _tmpRotate_rotate;
        _tmpRotate_rotate = _cursor.getInt(_cursorIndexOfRotateRotate);
        final boolean _tmpFilter_enable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFilterEnable);
        _tmpFilter_enable = _tmp_2 != 0;
        final String _tmpFilter_name;
        // isNull is checked first, so a NULL column gives null instead of a string read from an
        // empty value.
        if (_cursor.isNull(_cursorIndexOfFilterName)) {
          _tmpFilter_name = null;
        } else {
          _tmpFilter_name = _cursor.getString(_cursorIndexOfFilterName);
        }
        final boolean _tmpIsFilterLocalSource;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFilterLocalSource);
        _tmpIsFilterLocalSource = _tmp_3 != 0;
        final float _tmpFilter_strength;
        _tmpFilter_strength = _cursor.getFloat(_cursorIndexOfFilterStrength);
        final boolean _tmpEffect_enable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEffectEnable);
        _tmpEffect_enable = _tmp_4 != 0;
        final float _tmpEffect_saturation;
        _tmpEffect_saturation = _cursor.getFloat(_cursorIndexOfEffectSaturation);
        final float _tmpEffect_contrast;
        _tmpEffect_contrast = _cursor.getFloat(_cursorIndexOfEffectContrast);
        final float _tmpEffect_temperature;
        _tmpEffect_temperature = _cursor.getFloat(_cursorIndexOfEffectTemperature);
        final float _tmpEffect_hue;
        _tmpEffect_hue = _cursor.getFloat(_cursorIndexOfEffectHue);
        final float _tmpEffect_exposure;
        _tmpEffect_exposure = _cursor.getFloat(_cursorIndexOfEffectExposure);
        final String _tmpTransition_name;
        if (_cursor.isNull(_cursorIndexOfTransitionName)) {
          _tmpTransition_name = null;
        } else {
          _tmpTransition_name = _cursor.getString(_cursorIndexOfTransitionName);
        }
        final int _tmpTransition_duration;
        _tmpTransition_duration = _cursor.getInt(_cursorIndexOfTransitionDuration);
        final int _tmpTransition_timebase;
        _tmpTransition_timebase = _cursor.getInt(_cursorIndexOfTransitionTimebase);
        // Arguments must follow the constructor's parameter order. Swapping two arguments of the
        // same type, such as two floats, would still compile but would mix up the fields.
        _item = new TemplateVideo(_tmpId,_tmpTempId,_tmpTimebase,_tmpStart_time,_tmpEnd_time,_tmpDuration,_tmpMute,_tmpVolume,_tmpRate,_tmpRotate_enable,_tmpRotate_rotate,_tmpFilter_enable,_tmpFilter_name,_tmpIsFilterLocalSource,_tmpFilter_strength,_tmpEffect_enable,_tmpEffect_saturation,_tmpEffect_contrast,_tmpEffect_temperature,_tmpEffect_hue,_tmpEffect_exposure,_tmpTransition_name,_tmpTransition_duration,_tmpTransition_timebase);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<TemplateVideo> observeVideoByTemplateId(final int tempId) {
    // Same filter as the list query, but only one row is mapped further down.
    final String _sql = "SELECT * FROM TemplateVideo WHERE tempId = ?";
    // The statement is bound once here, and every run of the callable below reuses it, so it is
    // not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tempId);
    // The LiveData watches the TemplateVideo table, and false means the query does not run inside
    // a transaction. The callable runs when the LiveData becomes active and again after the
    // invalidation tracker reports a change to that table.
    return database.getInvalidationTracker().createLiveData(new String[]{"TemplateVideo"}, false, new Callable<TemplateVideo>() {
      @Override
      public TemplateVideo call() throws Exception {
        // Each run opens a fresh cursor on the shared statement and closes it in the finally block
        // below.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
          final int _cursorIndexOfTimebase = CursorUtil.getColumnIndexOrThrow(_cursor, "timebase");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfRotateEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate_enable");
          final int _cursorIndexOfRotateRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate_rotate");
          final int _cursorIndexOfFilterEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_enable");
          final int _cursorIndexOfFilterName = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_name");
          final int _cursorIndexOfIsFilterLocalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilterLocalSource");
          final int _cursorIndexOfFilterStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_strength");
          final int _cursorIndexOfEffectEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_enable");
          final int _cursorIndexOfEffectSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_saturation");
          final int _cursorIndexOfEffectContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_contrast");
          final int _cursorIndexOfEffectTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_temperature");
          final int _cursorIndexOfEffectHue = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_hue");
          final int _cursorIndexOfEffectExposure = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_exposure");
          final int _cursorIndexOfTransitionName = CursorUtil.getColumnIndexOrThrow(_cursor, "transition_name");
          final int _cursorIndexOfTransitionDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "transition_duration");
          final int _cursorIndexOfTransitionTimebase = CursorUtil.getColumnIndexOrThrow(_cursor, "transition_timebase");
          final TemplateVideo _result;
          // Only the first row is mapped. If several rows share a tempId, the rest are ignored,
          // and without an ORDER BY which row comes first is not fixed.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTempId;
            _tmpTempId = _cursor.getInt(_cursorIndexOfTempId);
            final int _tmpTimebase;
            _tmpTimebase = _cursor.getInt(_cursorIndexOfTimebase);
            final double _tmpStart_time;
            _tmpStart_time = _cursor.getDouble(_cursorIndexOfStartTime);
            final double _tmpEnd_time;
            _tmpEnd_time = _cursor.getDouble(_cursorIndexOfEndTime);
            final double _tmpDuration;
            _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            final boolean _tmpMute;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMute);
            _tmpMute = _tmp != 0;
            final float _tmpVolume;
            _tmpVolume = _cursor.getFloat(_cursorIndexOfVolume);
            final float _tmpRate;
            _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            final boolean _tmpRotate_enable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRotateEnable);
            _tmpRotate_enable = _tmp_1 != 0;
            final int _tmpRotate_rotate;
            _tmpRotate_rotate = _cursor.getInt(_cursorIndexOfRotateRotate);
            final boolean _tmpFilter_enable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFilterEnable);
            _tmpFilter_enable = _tmp_2 != 0;
            final String _tmpFilter_name;
            if (_cursor.isNull(_cursorIndexOfFilterName)) {
              _tmpFilter_name = null;
            } else {
              _tmpFilter_name = _cursor.getString(_cursorIndexOfFilterName);
            }
            final boolean _tmpIsFilterLocalSource;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFilterLocalSource);
            _tmpIsFilterLocalSource = _tmp_3 != 0;
            final float _tmpFilter_strength;
            _tmpFilter_strength = _cursor.getFloat(_cursorIndexOfFilterStrength);
            final boolean _tmpEffect_enable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEffectEnable);
            _tmpEffect_enable = _tmp_4 != 0;
            final float _tmpEffect_saturation;
            _tmpEffect_saturation = _cursor.getFloat(_cursorIndexOfEffectSaturation);
            final float _tmpEffect_contrast;
            _tmpEffect_contrast = _cursor.getFloat(_cursorIndexOfEffectContrast);
            final float _tmpEffect_temperature;
            _tmpEffect_temperature = _cursor.getFloat(_cursorIndexOfEffectTemperature);
            final float _tmpEffect_hue;
            _tmpEffect_hue = _cursor.getFloat(_cursorIndexOfEffectHue);
            final float _tmpEffect_exposure;
            _tmpEffect_exposure = _cursor.getFloat(_cursorIndexOfEffectExposure);
            final String _tmpTransition_name;
            if (_cursor.isNull(_cursorIndexOfTransitionName)) {
              _tmpTransition_name = null;
            } else {
              _tmpTransition_name = _cursor.getString(_cursorIndexOfTransitionName);
            }
            final int _tmpTransition_duration;
            _tmpTransition_duration = _cursor.getInt(_cursorIndexOfTransitionDuration);
            final int _tmpTransition_timebase;
            _tmpTransition_timebase = _cursor.getInt(_cursorIndexOfTransitionTimebase);
            _result = new TemplateVideo(_tmpId,_tmpTempId,_tmpTimebase,_tmpStart_time,_tmpEnd_time,_tmpDuration,_tmpMute,_tmpVolume,_tmpRate,_tmpRotate_enable,_tmpRotate_rotate,_tmpFilter_enable,_tmpFilter_name,_tmpIsFilterLocalSource,_tmpFilter_strength,_tmpEffect_enable,_tmpEffect_saturation,_tmpEffect_contrast,_tmpEffect_temperature,_tmpEffect_hue,_tmpEffect_exposure,_tmpTransition_name,_tmpTransition_duration,_tmpTransition_timebase);
          } else {
            // No match gives null rather than an exception, so observers receive null whenever no
            // row has this tempId.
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
   * Static accessor that returns the database field of the DAO passed in.
   */
  public static RoomDatabase getDatabase(TemplateVideoDaoImpl dao) {
    return dao.database;
  }

  /**
   * Returns an empty list because every column maps to an int, double, float, boolean or String,
   * which need no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Delegates to the interface's default implementation
  @Override
  public void replaceVideosByTempId(List<TemplateVideo> list, int templateId) {
    // Passes this DAO, the list and the template id to the helper. No transaction is opened here,
    // so any grouping of the helper's calls depends on the helper itself.
    TemplateVideoDaoHelper.replaceVideos(this, list, templateId);
  }
}
