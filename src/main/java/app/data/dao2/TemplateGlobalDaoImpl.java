/*
 * Maps TemplateGlobal objects to and from the TemplateGlobal table through a RoomDatabase: one
 * write inserts or replaces a row, another deletes rows by id, and two reads look up a row by its
 * tempId. The constructor builds two statement adapters once and keeps them for the object's
 * lifetime, so every insert and delete reuses their SQL and binding code. Each write runs in its
 * own transaction, which commits only if the adapter call returns normally. The synchronous read
 * returns the first matching row or null. The observable read reruns the same query whenever the
 * table is reported as changed.
 */
package app.data.dao2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.editor.data.database.model.TemplateGlobal;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateGlobalDaoImpl implements TemplateGlobalDao {
  // Shared by both adapters and all queries; it supplies the transactions, the query path and the
  // invalidation tracker that the observable read depends on.
  public final RoomDatabase __db;

  // Writes one full row per call; the column order in its SQL must match bind indexes 1 through 24
  // below, or values land in the wrong columns.
  public final EntityInsertionAdapter<TemplateGlobal> __insertionAdapterOfTemplateGlobal;

  // Deletes by primary key only; the other 23 fields of the passed object are ignored.
  public final EntityDeletionOrUpdateAdapter<TemplateGlobal> __deletionAdapterOfTemplateGlobal;

  // No SQL is executed here; the constructor only stores the database and builds the two adapters.
  public TemplateGlobalDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateGlobal = new EntityInsertionAdapter<TemplateGlobal>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that clashes on the key or a unique constraint and
        // writes the new one, so the same object can be saved again without an error. nullif(?, 0)
        // turns an id of 0 into NULL: getId() 0 binds NULL while 7 binds 7, which lets SQLite
        // choose the key for a new row when id is its integer key.
        return "INSERT OR REPLACE INTO `TemplateGlobal` (`id`,`tempId`,`duration`,`timebase`,`filter_enable`,`filter_name`,`isFilterLocalSource`,`filter_strength`,`rotate_enable`,`rotate_rotate`,`render`,`effect_enable`,`effect_saturation`,`effect_contrast`,`effect_temperature`,`effect_hue`,`effect_exposure`,`music_start_time`,`music_end_time`,`music_timebase`,`music_volume`,`music_mute`,`music_name`,`isMusicLocalSource`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TemplateGlobal value) {
        // Bind indexes follow the column list in createQuery one for one, starting at 1.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTempId());
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getTimebase());
        final int _tmp;
        // Booleans are stored as the integers 1 and 0; the reads turn any nonzero value back into
        // true.
        _tmp = value.isFilter_enable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // bindString only receives non-null values; a null name goes through bindNull so the
        // column holds SQL NULL, and the same check repeats for indexes 11 and 23.
        if (value.getFilter_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilter_name());
        }
        final int _tmp_1;
        _tmp_1 = value.isFilterLocalSource() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Float getters are widened to double for binding; the reads narrow them back with
        // getFloat, so a stored float comes back as the same float.
        stmt.bindDouble(8, value.getFilter_strength());
        final int _tmp_2;
        _tmp_2 = value.isRotate_enable() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        stmt.bindLong(10, value.getRotate_rotate());
        if (value.getRender() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRender());
        }
        final int _tmp_3;
        _tmp_3 = value.isEffect_enable() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        stmt.bindDouble(13, value.getEffect_saturation());
        stmt.bindDouble(14, value.getEffect_contrast());
        stmt.bindDouble(15, value.getEffect_temperature());
        stmt.bindDouble(16, value.getEffect_hue());
        stmt.bindDouble(17, value.getEffect_exposure());
        // The music start and end times are bound as doubles and read back with getDouble, unlike
        // the float effect values.
        stmt.bindDouble(18, value.getMusic_start_time());
        stmt.bindDouble(19, value.getMusic_end_time());
        stmt.bindLong(20, value.getMusic_timebase());
        stmt.bindDouble(21, value.getMusic_volume());
        final int _tmp_4;
        _tmp_4 = value.isMusic_mute() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
        if (value.getMusic_name() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMusic_name());
        }
        final int _tmp_5;
        _tmp_5 = value.isMusicLocalSource() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
      }
    };
    this.__deletionAdapterOfTemplateGlobal = new EntityDeletionOrUpdateAdapter<TemplateGlobal>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone, so an object whose id has no stored row deletes nothing, and the
        // call still succeeds.
        return "DELETE FROM `TemplateGlobal` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TemplateGlobal value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // Wraps the insert in a transaction so the write commits only after insert returns; if it
  // throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public void insertGlobal(final TemplateGlobal templateGlobal) {
    // Raises an error before any work starts if this blocking call is made while a suspending
    // transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplateGlobal.insert(templateGlobal);
      __db.setTransactionSuccessful();
    } finally {
      // Must run even on failure, otherwise the transaction would stay open on this thread.
      __db.endTransaction();
    }
  }

  // Deletes every passed object by id in one transaction, so either all deletions commit or, if
  // one throws, none do. An empty argument list deletes nothing and commits an empty transaction.
  @Override
  public void deleteGlobals(final TemplateGlobal... templateGlobals) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the delete once per element, reusing one compiled statement.
      __deletionAdapterOfTemplateGlobal.handleMultiple(templateGlobals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs on the calling thread and returns at most one row. With no match it returns null. With
  // several rows sharing the tempId it returns whichever one the query yields first, since the SQL
  // has no ORDER BY; for example, tempId 3 matching rows with ids 10 and 12 gives one of them, not
  // both.
  @Override
  public TemplateGlobal getGlobalByTemplateId(final int id) {
    final String _sql = "SELECT * FROM TemplateGlobal where tempId = ? ";
    // Takes a statement from a shared pool, sized for one argument; it must be handed back with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long and fills the single ?, which is compared against tempId, not
    // against the primary key id.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A column missing from
      // SELECT * throws here, so renaming a table column breaks this read until the names below
      // are updated.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTimebase = CursorUtil.getColumnIndexOrThrow(_cursor, "timebase");
      final int _cursorIndexOfFilterEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_enable");
      final int _cursorIndexOfFilterName = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_name");
      final int _cursorIndexOfIsFilterLocalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilterLocalSource");
      final int _cursorIndexOfFilterStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_strength");
      final int _cursorIndexOfRotateEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate_enable");
      final int _cursorIndexOfRotateRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate_rotate");
      final int _cursorIndexOfRender = CursorUtil.getColumnIndexOrThrow(_cursor, "render");
      final int _cursorIndexOfEffectEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_enable");
      final int _cursorIndexOfEffectSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_saturation");
      final int _cursorIndexOfEffectContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_contrast");
      final int _cursorIndexOfEffectTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_temperature");
      final int _cursorIndexOfEffectHue = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_hue");
      final int _cursorIndexOfEffectExposure = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_exposure");
      final int _cursorIndexOfMusicStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "music_start_time");
      final int _cursorIndexOfMusicEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "music_end_time");
      final int _cursorIndexOfMusicTimebase = CursorUtil.getColumnIndexOrThrow(_cursor, "music_timebase");
      final int _cursorIndexOfMusicVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "music_volume");
      final int _cursorIndexOfMusicMute = CursorUtil.getColumnIndexOrThrow(_cursor, "music_mute");
      final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "music_name");
      final int _cursorIndexOfIsMusicLocalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isMusicLocalSource");
      final TemplateGlobal _result;
      // moveToFirst is false for an empty result, and that is the only path to a null return.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTempId;
        _tmpTempId = _cursor.getInt(_cursorIndexOfTempId);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpTimebase;
        _tmpTimebase = _cursor.getInt(_cursorIndexOfTimebase);
        final boolean _tmpFilter_enable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFilterEnable);
        // Any nonzero stored value reads as true: 1 and 2 both give true, and only 0 gives false.
        _tmpFilter_enable = _tmp != 0;
        final String _tmpFilter_name;
        // Nullable text columns are checked with isNull before getString is called; render and
        // music_name follow the same pattern.
        if (_cursor.isNull(_cursorIndexOfFilterName)) {
          _tmpFilter_name = null;
        } else {
          _tmpFilter_name = _cursor.getString(_cursorIndexOfFilterName);
        }
        final boolean _tmpIsFilterLocalSource;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFilterLocalSource);
        _tmpIsFilterLocalSource = _tmp_1 != 0;
        final float _tmpFilter_strength;
        _tmpFilter_strength = _cursor.getFloat(_cursorIndexOfFilterStrength);
        final boolean _tmpRotate_enable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRotateEnable);
        _tmpRotate_enable = _tmp_2 != 0;
        final int _tmpRotate_rotate;
        _tmpRotate_rotate = _cursor.getInt(_cursorIndexOfRotateRotate);
        final String _tmpRender;
        if (_cursor.isNull(_cursorIndexOfRender)) {
          _tmpRender = null;
        } else {
          _tmpRender = _cursor.getString(_cursorIndexOfRender);
        }
        final boolean _tmpEffect_enable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEffectEnable);
        _tmpEffect_enable = _tmp_3 != 0;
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
        final double _tmpMusic_start_time;
        _tmpMusic_start_time = _cursor.getDouble(_cursorIndexOfMusicStartTime);
        final double _tmpMusic_end_time;
        _tmpMusic_end_time = _cursor.getDouble(_cursorIndexOfMusicEndTime);
        final int _tmpMusic_timebase;
        _tmpMusic_timebase = _cursor.getInt(_cursorIndexOfMusicTimebase);
        final float _tmpMusic_volume;
        _tmpMusic_volume = _cursor.getFloat(_cursorIndexOfMusicVolume);
        final boolean _tmpMusic_mute;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMusicMute);
        _tmpMusic_mute = _tmp_4 != 0;
        final String _tmpMusic_name;
        if (_cursor.isNull(_cursorIndexOfMusicName)) {
          _tmpMusic_name = null;
        } else {
          _tmpMusic_name = _cursor.getString(_cursorIndexOfMusicName);
        }
        final boolean _tmpIsMusicLocalSource;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsMusicLocalSource);
        _tmpIsMusicLocalSource = _tmp_5 != 0;
        // Every column is passed by position, so the order must match the TemplateGlobal
        // constructor exactly; swapping two int or float arguments would still compile and
        // silently assign the wrong values.
        _result = new TemplateGlobal(_tmpId,_tmpTempId,_tmpDuration,_tmpTimebase,_tmpFilter_enable,_tmpFilter_name,_tmpIsFilterLocalSource,_tmpFilter_strength,_tmpRotate_enable,_tmpRotate_rotate,_tmpRender,_tmpEffect_enable,_tmpEffect_saturation,_tmpEffect_contrast,_tmpEffect_temperature,_tmpEffect_hue,_tmpEffect_exposure,_tmpMusic_start_time,_tmpMusic_end_time,_tmpMusic_timebase,_tmpMusic_volume,_tmpMusic_mute,_tmpMusic_name,_tmpIsMusicLocalSource);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at once without querying. The LiveData runs the Callable when it becomes active and
  // again each time the invalidation tracker reports a write to TemplateGlobal, emitting the first
  // matching row or null.
  @Override
  public LiveData<TemplateGlobal> observeGlobalByTemplateId(final int id) {
    final String _sql = "SELECT * FROM TemplateGlobal WHERE tempId = ?";
    // Acquired once and reused by every rerun of the Callable, which is why it is not released
    // after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table list names the writes that trigger a rerun; the false flag means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TemplateGlobal"}, false, new Callable<TemplateGlobal>() {
      @Override
      public TemplateGlobal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTimebase = CursorUtil.getColumnIndexOrThrow(_cursor, "timebase");
          final int _cursorIndexOfFilterEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_enable");
          final int _cursorIndexOfFilterName = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_name");
          final int _cursorIndexOfIsFilterLocalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilterLocalSource");
          final int _cursorIndexOfFilterStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_strength");
          final int _cursorIndexOfRotateEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate_enable");
          final int _cursorIndexOfRotateRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate_rotate");
          final int _cursorIndexOfRender = CursorUtil.getColumnIndexOrThrow(_cursor, "render");
          final int _cursorIndexOfEffectEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_enable");
          final int _cursorIndexOfEffectSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_saturation");
          final int _cursorIndexOfEffectContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_contrast");
          final int _cursorIndexOfEffectTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_temperature");
          final int _cursorIndexOfEffectHue = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_hue");
          final int _cursorIndexOfEffectExposure = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_exposure");
          final int _cursorIndexOfMusicStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "music_start_time");
          final int _cursorIndexOfMusicEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "music_end_time");
          final int _cursorIndexOfMusicTimebase = CursorUtil.getColumnIndexOrThrow(_cursor, "music_timebase");
          final int _cursorIndexOfMusicVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "music_volume");
          final int _cursorIndexOfMusicMute = CursorUtil.getColumnIndexOrThrow(_cursor, "music_mute");
          final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "music_name");
          final int _cursorIndexOfIsMusicLocalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isMusicLocalSource");
          final TemplateGlobal _result;
          // This is the same row mapping as in the synchronous read, so a change to one copy must
          // be mirrored in the other.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTempId;
            _tmpTempId = _cursor.getInt(_cursorIndexOfTempId);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpTimebase;
            _tmpTimebase = _cursor.getInt(_cursorIndexOfTimebase);
            final boolean _tmpFilter_enable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFilterEnable);
            _tmpFilter_enable = _tmp != 0;
            final String _tmpFilter_name;
            if (_cursor.isNull(_cursorIndexOfFilterName)) {
              _tmpFilter_name = null;
            } else {
              _tmpFilter_name = _cursor.getString(_cursorIndexOfFilterName);
            }
            final boolean _tmpIsFilterLocalSource;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFilterLocalSource);
            _tmpIsFilterLocalSource = _tmp_1 != 0;
            final float _tmpFilter_strength;
            _tmpFilter_strength = _cursor.getFloat(_cursorIndexOfFilterStrength);
            final boolean _tmpRotate_enable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRotateEnable);
            _tmpRotate_enable = _tmp_2 != 0;
            final int _tmpRotate_rotate;
            _tmpRotate_rotate = _cursor.getInt(_cursorIndexOfRotateRotate);
            final String _tmpRender;
            if (_cursor.isNull(_cursorIndexOfRender)) {
              _tmpRender = null;
            } else {
              _tmpRender = _cursor.getString(_cursorIndexOfRender);
            }
            final boolean _tmpEffect_enable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEffectEnable);
            _tmpEffect_enable = _tmp_3 != 0;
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
            final double _tmpMusic_start_time;
            _tmpMusic_start_time = _cursor.getDouble(_cursorIndexOfMusicStartTime);
            final double _tmpMusic_end_time;
            _tmpMusic_end_time = _cursor.getDouble(_cursorIndexOfMusicEndTime);
            final int _tmpMusic_timebase;
            _tmpMusic_timebase = _cursor.getInt(_cursorIndexOfMusicTimebase);
            final float _tmpMusic_volume;
            _tmpMusic_volume = _cursor.getFloat(_cursorIndexOfMusicVolume);
            final boolean _tmpMusic_mute;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMusicMute);
            _tmpMusic_mute = _tmp_4 != 0;
            final String _tmpMusic_name;
            if (_cursor.isNull(_cursorIndexOfMusicName)) {
              _tmpMusic_name = null;
            } else {
              _tmpMusic_name = _cursor.getString(_cursorIndexOfMusicName);
            }
            final boolean _tmpIsMusicLocalSource;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMusicLocalSource);
            _tmpIsMusicLocalSource = _tmp_5 != 0;
            _result = new TemplateGlobal(_tmpId,_tmpTempId,_tmpDuration,_tmpTimebase,_tmpFilter_enable,_tmpFilter_name,_tmpIsFilterLocalSource,_tmpFilter_strength,_tmpRotate_enable,_tmpRotate_rotate,_tmpRender,_tmpEffect_enable,_tmpEffect_saturation,_tmpEffect_contrast,_tmpEffect_temperature,_tmpEffect_hue,_tmpEffect_exposure,_tmpMusic_start_time,_tmpMusic_end_time,_tmpMusic_timebase,_tmpMusic_volume,_tmpMusic_mute,_tmpMusic_name,_tmpIsMusicLocalSource);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays held for the next
          // invalidation.
          _cursor.close();
        }
      }

      // Returns the pooled statement when the garbage collector finalizes this Callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no type converters are needed, because every column maps directly to an int,
  // float, double, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
