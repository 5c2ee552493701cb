/*
 * Reads and writes go through different objects. getAll queries the table itself, while insertAll
 * hands the list to a CameraDaoImpl built on the same database, so the brands it writes are the
 * rows getAll reads back.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.dao.CameraDaoImpl;
import app.data.dao.PelmeFenDao;

import com.dorratec.zyplay.app.data.db.entities.PelmeFen;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of PelmeFenDao over table PelmeFen. Inserts go through CameraDaoImpl's
 * brand insert (INSERT OR REPLACE of the same 16 columns).
 */
public final class CameraBrandDao_Impl implements PelmeFenDao {

  public final RoomDatabase __db;

  /**
   * Created once in the constructor and kept for the DAO's life; it is the only path by which
   * brands are written.
   */
  public final CameraDaoImpl __cameraDao;

  public CameraBrandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__cameraDao = new CameraDaoImpl(__db);
  }

  @Override
  public void insertAll(final List<PelmeFen> brands) {
    // No transaction is opened here, so how the batch is committed depends entirely on
    // insertBrands.
    __cameraDao.insertBrands(brands);
  }

  @Override
  public List<PelmeFen> getAll() {
    // There is no ORDER BY, so rows come back in SQLite's order; a caller that needs an order must
    // sort them itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PelmeFen", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 16 columns are looked up by name first; a column missing from the table makes
      // getColumnIndexOrThrow throw IllegalArgumentException before any row is mapped.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _img = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _brand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _model = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _lenses = CursorUtil.getColumnIndexOrThrow(_cursor, "lenses");
      final int _createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _updateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _launchPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "launchPrice");
      final int _launchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "launchDate");
      final int _score = CursorUtil.getColumnIndexOrThrow(_cursor, "DxOMarkScore");
      final int _sharpness = CursorUtil.getColumnIndexOrThrow(_cursor, "sharpness");
      final int _distortion = CursorUtil.getColumnIndexOrThrow(_cursor, "distortion");
      final int _vignetting = CursorUtil.getColumnIndexOrThrow(_cursor, "vignetting");
      final int _transmission = CursorUtil.getColumnIndexOrThrow(_cursor, "transmission");
      final int _chrAberration = CursorUtil.getColumnIndexOrThrow(_cursor, "chrAberration");
      final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Sized to the row count so the list does not grow while it fills.
      final List<PelmeFen> _result = new ArrayList<PelmeFen>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PelmeFen _item = new PelmeFen();
        // id and status are read as ints with no NULL check, while each text column maps NULL to
        // null.
        _item.setId(_cursor.getInt(_id));
        _item.setImg(_cursor.isNull(_img) ? null : _cursor.getString(_img));
        _item.setBrand(_cursor.isNull(_brand) ? null : _cursor.getString(_brand));
        _item.setModel(_cursor.isNull(_model) ? null : _cursor.getString(_model));
        _item.setLenses(_cursor.isNull(_lenses) ? null : _cursor.getString(_lenses));
        _item.setCreateAt(_cursor.isNull(_createAt) ? null : _cursor.getString(_createAt));
        _item.setUpdateAt(_cursor.isNull(_updateAt) ? null : _cursor.getString(_updateAt));
        _item.setLaunchPrice(_cursor.isNull(_launchPrice) ? null : _cursor.getString(_launchPrice));
        _item.setLaunchDate(_cursor.isNull(_launchDate) ? null : _cursor.getString(_launchDate));
        _item.setDxOMarkScore(_cursor.isNull(_score) ? null : _cursor.getString(_score));
        _item.setSharpness(_cursor.isNull(_sharpness) ? null : _cursor.getString(_sharpness));
        _item.setDistortion(_cursor.isNull(_distortion) ? null : _cursor.getString(_distortion));
        _item.setVignetting(_cursor.isNull(_vignetting) ? null : _cursor.getString(_vignetting));
        _item.setTransmission(_cursor.isNull(_transmission) ? null : _cursor.getString(_transmission));
        _item.setChrAberration(_cursor.isNull(_chrAberration) ? null : _cursor.getString(_chrAberration));
        _item.setStatus(_cursor.getInt(_status));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run even if mapping a row throws, and the statement goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
