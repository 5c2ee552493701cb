/*
 * Implements CameraDao over a Room database for five tables: CameraCheckResult, PelmeFen,
 * CameraMode, CameraLense and CameraSupport. The constructor prepares one insert adapter per table
 * and four reusable DELETE statements, all tied to the RoomDatabase held in __db. Every write
 * method runs one of these inside its own transaction. Every read returns LiveData built by the
 * database's invalidation tracker; it holds a bound query and a Callable that turns cursor rows
 * into entity objects, and it runs that Callable again when a watched table changes. Writes reach
 * readers only through that table invalidation, not through any state kept in this class.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.zyplay.app.data.db.entities.PelmeFen;
import com.dorratec.zyplay.app.data.db.entities.CameraCheckResult;
import com.dorratec.zyplay.app.data.db.entities.CameraLense;
import com.dorratec.zyplay.app.data.db.entities.CameraMode;
import com.dorratec.zyplay.app.data.db.entities.CameraSupport;

import app.community.converter.IdListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Suppresses unchecked generic warnings for the whole class; it has no effect at run time. The
 * class only translates between entity objects and SQL on the shared __db; it keeps no cache of
 * rows, so every result comes from a fresh query.
 */
@SuppressWarnings("unchecked")
public final class CameraDaoImpl implements CameraDao {
  /**
   * The one database every adapter, statement and LiveData below is built on. Writes open and
   * close transactions on it, and reads register with its invalidation tracker, so a commit
   * through any write method here reaches the LiveData of the same table.
   */
  private final RoomDatabase __db;

  /**
   * Each insert adapter pairs an INSERT text with a bind routine for one entity type. When a list
   * is inserted, the adapter acquires one compiled statement, binds and executes it once per
   * element, and then releases it, so a batch does not compile the SQL again for each row.
   */
  private final EntityInsertionAdapter<CameraCheckResult> __insertionAdapterOfCameraCheckResult;

  /**
   * Writes PelmeFen rows through the sixteen columns listed in its createQuery; used only by
   * insertBrands.
   */
  private final EntityInsertionAdapter<PelmeFen> __insertionAdapterOfPelmeFen;

  /**
   * Writes CameraMode rows; used only by insertModes.
   */
  private final EntityInsertionAdapter<CameraMode> __insertionAdapterOfCameraMode;

  /**
   * Writes CameraLense rows through forty-five columns; used only by insertLenses.
   */
  private final EntityInsertionAdapter<CameraLense> __insertionAdapterOfCameraLense;

  /**
   * Writes CameraSupport rows through twelve columns; used only by insertSupports.
   */
  private final EntityInsertionAdapter<CameraSupport> __insertionAdapterOfCameraSupport;

  /**
   * Shared DELETE statements are compiled once and lent out through acquire and release. Only one
   * caller at a time holds the cached copy, and a caller who finds it in use gets a newly compiled
   * one, so each acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCheckResultByParam;

  /**
   * Deletes every PelmeFen row; used by deleteAllBrands.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBrands;

  /**
   * Deletes every CameraMode row; used by deleteAllModes.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllModes;

  /**
   * Deletes every CameraLense row; used by deleteAllLenses.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLenses;

  /**
   * Builds every adapter and statement object but compiles none of them. Each createQuery is
   * called only when its statement is first acquired, so constructing the DAO does not touch the
   * database, and an SQL error in a query string shows up only on the first call that uses it.
   */
  public CameraDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // CameraCheckResult adapter with three columns: param as text, createAt as a number and idList
    // as one joined string.
    this.__insertionAdapterOfCameraCheckResult = new EntityInsertionAdapter<CameraCheckResult>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key or unique constraint is deleted
        // and this one is written in its place. Saving a result again therefore overwrites the old
        // row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `CameraCheckResult` (`param`,`createAt`,`idList`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CameraCheckResult value) {
        // Placeholders are numbered from 1. A null param is stored as SQL NULL, not as the text
        // "null".
        if (value.getParam() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParam());
        }
        // createAt is bound as a number with no null check, unlike the text createAt columns of
        // the other tables in this DAO.
        stmt.bindLong(2, value.getCreateAt());
        final String _tmp;
        // The id list is flattened to one comma-joined string before binding; ids 3, 5 and 8
        // become "3,5,8". A null from the join is stored as NULL.
        _tmp = StringUtil.joinIntoString(value.getIdList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // PelmeFen adapter: id at index 1 and status at index 16 are bound as numbers, and the
    // fourteen text columns between them may each be NULL.
    this.__insertionAdapterOfPelmeFen = new EntityInsertionAdapter<PelmeFen>(__db) {
      @Override
      public String createQuery() {
        // The column names and the bind indexes must stay in step. Adding a column means adding a
        // ? here and shifting every later index in bind, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `PelmeFen` (`id`,`img`,`brand`,`model`,`lenses`,`createAt`,`updateAt`,`launchPrice`,`launchDate`,`DxOMarkScore`,`sharpness`,`distortion`,`vignetting`,`transmission`,`chrAberration`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PelmeFen value) {
        // id is bound as a number with no null check. The same value is what getBrandsByIds later
        // matches against in its IN list.
        stmt.bindLong(1, value.getId());
        if (value.getImg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImg());
        }
        // Every text field follows the same rule: a Java null becomes SQL NULL, and any other
        // value is bound as a string at its fixed index.
        if (value.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrand());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getLenses() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLenses());
        }
        // createAt and updateAt are text in this table and are stored exactly as given, so any
        // date format is kept as it arrives.
        if (value.getCreateAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdateAt());
        }
        // launchPrice and launchDate are text here as well, so nothing in this DAO compares or
        // sorts them as numbers or dates.
        if (value.getLaunchPrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLaunchPrice());
        }
        if (value.getLaunchDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLaunchDate());
        }
        if (value.getDxOMarkScore() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDxOMarkScore());
        }
        // The image-quality fields from sharpness to chrAberration are stored as text too, not as
        // numbers.
        if (value.getSharpness() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSharpness());
        }
        if (value.getDistortion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDistortion());
        }
        if (value.getVignetting() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVignetting());
        }
        if (value.getTransmission() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTransmission());
        }
        if (value.getChrAberration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getChrAberration());
        }
        // status is the last placeholder, index 16, and is bound as a number; getBrandsByIds reads
        // it back with getInt.
        stmt.bindLong(16, value.getStatus());
      }
    };
    // insertModes writes through this adapter, and getModesByIds and searchModes read the same
    // sixteen columns back by name.
    this.__insertionAdapterOfCameraMode = new EntityInsertionAdapter<CameraMode>(__db) {
      @Override
      public String createQuery() {
        // This is the same 16-column layout as PelmeFen, declared separately for the CameraMode
        // table. Editing one query or bind block leaves the other unchanged.
        return "INSERT OR REPLACE INTO `CameraMode` (`id`,`img`,`brand`,`model`,`lenses`,`createAt`,`updateAt`,`launchPrice`,`launchDate`,`DxOMarkScore`,`sharpness`,`distortion`,`vignetting`,`transmission`,`chrAberration`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CameraMode value) {
        // The same binding rules as PelmeFen apply: id and status are numbers, and the text
        // columns may be NULL.
        stmt.bindLong(1, value.getId());
        // As in the PelmeFen adapter, each nullable text field goes through an if/else so that
        // Java null becomes SQL NULL.
        if (value.getImg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImg());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrand());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getLenses() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLenses());
        }
        if (value.getCreateAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdateAt());
        }
        if (value.getLaunchPrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLaunchPrice());
        }
        if (value.getLaunchDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLaunchDate());
        }
        if (value.getDxOMarkScore() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDxOMarkScore());
        }
        if (value.getSharpness() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSharpness());
        }
        if (value.getDistortion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDistortion());
        }
        if (value.getVignetting() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVignetting());
        }
        if (value.getTransmission() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTransmission());
        }
        if (value.getChrAberration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getChrAberration());
        }
        // Index 16 again. The column order here must match this adapter's own query string, which
        // is maintained separately from PelmeFen's.
        stmt.bindLong(16, value.getStatus());
      }
    };
    // CameraLense adapter: forty-five columns mixing decimals, whole numbers and nullable text.
    // Each bind type must match how getLensesByIds and searchLenses read the column back:
    // bindDouble pairs with getDouble, bindLong with getInt and bindString with getString after a
    // null check.
    this.__insertionAdapterOfCameraLense = new EntityInsertionAdapter<CameraLense>(__db) {
      @Override
      public String createQuery() {
        // Forty-five column names need forty-five ? marks. A mismatch makes SQLite reject the
        // statement when it is first compiled, on the first insertLenses call.
        return "INSERT OR REPLACE INTO `CameraLense` (`id`,`ac`,`ac_ranking`,`autofocus`,`brand`,`brandSensor`,`chapo`,`distorsion`,`distorsion_ranking`,`effmpix`,`effmpix_ranking`,`global`,`global_ranking`,`lenseId`,`idCamera`,`idLen`,`image`,`launchDate`,`launchDateGraph`,`lens_type`,`lens_zoom`,`lensrange`,`link`,`linkReview`,`macro`,`maxApertureAtMinFocal`,`mountType`,`mountedOn`,`mountedOnLink`,`name`,`pixelDepth`,`price`,`priceSensor`,`sensorformat`,`sensorraw`,`status`,`tstop`,`tstop_ranking`,`type`,`vignetting`,`vignetting_ranking`,`weight`,`year`,`zoomfactor`,`isDel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CameraLense value) {
        // id is a number at index 1, the value that getLensesByIds matches in its IN list.
        stmt.bindLong(1, value.getId());
        // ac is bound as a double and ac_ranking as a whole number. Several score columns in this
        // table come in such pairs, and each pair keeps that double-then-long order.
        stmt.bindDouble(2, value.getAc());
        stmt.bindLong(3, value.getAc_ranking());
        // autofocus is text and may be NULL; the next three columns, brand, brandSensor and chapo,
        // follow the same null check.
        if (value.getAutofocus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAutofocus());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getBrandSensor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandSensor());
        }
        if (value.getChapo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapo());
        }
        // distorsion, effmpix and global each follow the pattern of ac: a double score at one
        // index and its ranking as a number at the next.
        stmt.bindDouble(8, value.getDistorsion());
        stmt.bindLong(9, value.getDistorsion_ranking());
        stmt.bindDouble(10, value.getEffmpix());
        stmt.bindLong(11, value.getEffmpix_ranking());
        stmt.bindDouble(12, value.getGlobal());
        stmt.bindLong(13, value.getGlobal_ranking());
        // lenseId and idCamera are text, while idLen just after them is a number. An identifier
        // column in this table is therefore not always numeric.
        if (value.getLenseId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLenseId());
        }
        if (value.getIdCamera() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIdCamera());
        }
        stmt.bindLong(16, value.getIdLen());
        if (value.getImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImage());
        }
        // launchDate and launchDateGraph are both text and are stored independently; neither is
        // derived from the other here.
        if (value.getLaunchDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLaunchDate());
        }
        if (value.getLaunchDateGraph() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLaunchDateGraph());
        }
        if (value.getLens_type() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLens_type());
        }
        if (value.getLens_zoom() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLens_zoom());
        }
        if (value.getLensrange() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLensrange());
        }
        if (value.getLink() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLink());
        }
        if (value.getLinkReview() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLinkReview());
        }
        if (value.getMacro() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMacro());
        }
        // maxApertureAtMinFocal is bound as a double with no null check, between the text columns
        // macro and mountType.
        stmt.bindDouble(26, value.getMaxApertureAtMinFocal());
        if (value.getMountType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMountType());
        }
        if (value.getMountedOn() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMountedOn());
        }
        if (value.getMountedOnLink() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMountedOnLink());
        }
        if (value.getName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getName());
        }
        // pixelDepth is a double, while price and priceSensor are bound with bindLong. Reads use
        // getInt for the last two, so only values in the int range come back unchanged.
        stmt.bindDouble(31, value.getPixelDepth());
        stmt.bindLong(32, value.getPrice());
        stmt.bindLong(33, value.getPriceSensor());
        if (value.getSensorformat() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSensorformat());
        }
        // sensorraw is a double, bound just before the text status that follows.
        stmt.bindDouble(35, value.getSensorraw());
        // Unlike PelmeFen and CameraMode, status in this table is text and may be NULL.
        if (value.getStatus() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getStatus());
        }
        // tstop and tstop_ranking repeat the score-and-ranking pattern at indexes 37 and 38.
        stmt.bindDouble(37, value.getTstop());
        stmt.bindLong(38, value.getTstop_ranking());
        if (value.getType() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getType());
        }
        // vignetting is a double in this table, while PelmeFen and CameraMode store a column of
        // the same name as text.
        stmt.bindDouble(40, value.getVignetting());
        stmt.bindLong(41, value.getVignetting_ranking());
        // weight is a number; year and zoomfactor after it are text that may be NULL.
        stmt.bindLong(42, value.getWeight());
        if (value.getYear() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getYear());
        }
        if (value.getZoomfactor() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getZoomfactor());
        }
        // isDel is the final index, 45, and is bound as a number. None of the queries in this DAO
        // filter on it, so rows come back whatever its value.
        stmt.bindLong(45, value.getIsDel());
      }
    };
    // CameraSupport adapter: twelve columns. id, status and type are numbers, and the other nine
    // are text that may be NULL.
    this.__insertionAdapterOfCameraSupport = new EntityInsertionAdapter<CameraSupport>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE again: insertSupports overwrites rows that clash on a key instead of aborting
        // the whole batch.
        return "INSERT OR REPLACE INTO `CameraSupport` (`id`,`cameraModel`,`productModel`,`lang`,`createAt`,`updateAt`,`supportDetail`,`status`,`type`,`pelmeFen`,`productTitle`,`lense`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CameraSupport value) {
        // id at index 1 is the value getSupportsByIds matches against.
        stmt.bindLong(1, value.getId());
        if (value.getCameraModel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCameraModel());
        }
        if (value.getProductModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductModel());
        }
        if (value.getLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLang());
        }
        if (value.getCreateAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateAt());
        }
        if (value.getSupportDetail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSupportDetail());
        }
        // status and type sit at indexes 8 and 9, between text columns, so a new column cannot be
        // placed by assuming numbers come first or last.
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getType());
        // pelmeFen and lense are plain text fields on the support row. Nothing in this DAO joins
        // them to the PelmeFen or CameraLense tables.
        if (value.getPelmeFen() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPelmeFen());
        }
        if (value.getProductTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProductTitle());
        }
        if (value.getLense() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLense());
        }
      }
    };
    // The only delete that takes an argument: one ? for param, bound on each call in
    // deleteCheckResultByParam.
    this.__preparedStmtOfDeleteCheckResultByParam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL = never matches NULL, so binding a null param deletes nothing.
        final String _query = "DELETE FROM CameraCheckResult WHERE param = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBrands = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole PelmeFen table. CameraMode and
        // CameraLense have matching delete-all statements below. CameraSupport has none, and
        // CameraCheckResult is deleted only by param.
        final String _query = "DELETE FROM PelmeFen";
        return _query;
      }
    };
    // Deleting every CameraMode row invalidates that table, so LiveData from getModesByIds and
    // searchModes queries again and posts the now-empty result.
    this.__preparedStmtOfDeleteAllModes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CameraMode";
        return _query;
      }
    };
    // Deleting every CameraLense row invalidates that table, so LiveData from getLensesByIds and
    // searchLenses queries again.
    this.__preparedStmtOfDeleteAllLenses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CameraLense";
        return _query;
      }
    };
  }

  /**
   * Writes one check result in its own transaction. The assert throws if the current thread is
   * inside a suspending transaction. beginTransaction also refuses the main thread unless the
   * database was built to allow main-thread queries, so callers must run this on a background
   * thread.
   */
  @Override
  public void insertCheckResult(final CameraCheckResult result) {
    __db.assertNotSuspendingTransaction();
    // Only when insert returns normally is the transaction marked successful. If it throws,
    // endTransaction in finally rolls the write back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCameraCheckResult.insert(result);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits and prompts the invalidation tracker to check for changed tables,
      // which makes open getCheckResultByParam LiveData query again.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every element is written or, if any
   * element throws while binding or executing, none is. Elements go in list order, and a later one
   * that clashes on a key replaces an earlier one from the same list. A null element fails in bind
   * and rolls back the batch.
   */
  @Override
  public void insertBrands(final List<PelmeFen> brands) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert over an Iterable acquires the adapter's statement once, binds and executes it for
      // each element, and releases it afterwards.
      __insertionAdapterOfPelmeFen.insert(brands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch as insertBrands, written into CameraMode through its own adapter;
   * observers of getModesByIds and searchModes refresh after the commit.
   */
  @Override
  public void insertModes(final List<CameraMode> brands) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCameraMode.insert(brands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same batch pattern for CameraLense. A failure on any of the forty-five binds of any element
   * rolls back every element of this call.
   */
  @Override
  public void insertLenses(final List<CameraLense> brands) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCameraLense.insert(brands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same batch pattern for CameraSupport. This is the only method in the DAO that changes that
   * table, so it alone makes getSupportsByIds run its query again.
   */
  @Override
  public void insertSupports(final List<CameraSupport> supports) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCameraSupport.insert(supports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds param to the cached statement before the transaction opens, runs the delete inside it,
   * and in finally ends the transaction and returns the statement. release must stay in finally
   * and after endTransaction. Without it, a throw would leave the cached copy marked in use, and
   * every later call would compile a new statement.
   */
  @Override
  public void deleteCheckResultByParam(final String param) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement or, while another caller holds it, a newly compiled
    // one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCheckResultByParam.acquire();
    int _argIndex = 1;
    // A null param binds SQL NULL, which matches no row.
    if (param == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, param);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, and the count is discarded here.
      // Deleting a param that is not stored is therefore not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement frees the cached copy for the next caller. For a statement
      // compiled only because the cache was busy, release has no effect.
      __preparedStmtOfDeleteCheckResultByParam.release(_stmt);
    }
  }

  /**
   * Same pattern as deleteCheckResultByParam, without a bind: acquire, delete every PelmeFen row
   * inside a transaction, then end and release in finally.
   */
  @Override
  public void deleteAllBrands() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBrands.acquire();
    __db.beginTransaction();
    try {
      // Once rows are removed, observers of PelmeFen re-query, so open getBrandsByIds results
      // post lists without the deleted rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBrands.release(_stmt);
    }
  }

  /**
   * Same acquire, delete, end and release sequence for CameraMode; no row of any other table is
   * touched.
   */
  @Override
  public void deleteAllModes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllModes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllModes.release(_stmt);
    }
  }

  /**
   * Same sequence for CameraLense. Lens rows come back only through a later insertLenses call.
   */
  @Override
  public void deleteAllLenses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLenses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLenses.release(_stmt);
    }
  }

  /**
   * Builds the query once per call and returns LiveData that runs it when the LiveData becomes
   * active and again after each committed change to CameraCheckResult. It emits null when no row
   * has this param, and only the first row if several do.
   */
  @Override
  public LiveData<CameraCheckResult> getCheckResultByParam(final String param) {
    final String _sql = "SELECT * FROM CameraCheckResult WHERE param = ?";
    // acquire takes a query object from a shared pool, sized for one argument. It is held for as
    // long as the LiveData lives and is returned to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null param binds NULL, and param = NULL is never true, so the LiveData then only ever
    // emits null.
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    // The table array is what the tracker watches: a commit that changes CameraCheckResult, from
    // insertCheckResult or deleteCheckResultByParam, makes the Callable run again. false means
    // each run is not wrapped in its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CameraCheckResult"}, false, new Callable<CameraCheckResult>() {
      @Override
      public CameraCheckResult call() throws Exception {
        // This runs on the executor that drives the LiveData, not on the caller's thread. false
        // asks DBUtil not to copy the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in SELECT * does not matter. A missing
          // column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
          final CameraCheckResult _result;
          // moveToFirst is false on an empty result, which leads to the null branch below; any
          // rows after the first are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpParam;
            if (_cursor.isNull(_cursorIndexOfParam)) {
              _tmpParam = null;
            } else {
              _tmpParam = _cursor.getString(_cursorIndexOfParam);
            }
            // createAt is read with getLong and no null check, matching its bindLong in the insert
            // adapter.
            final long _tmpCreateAt;
            _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
            final List<Integer> _tmpIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIdList);
            }
            // The stored string, or null when the column is NULL, is turned back into a list by
            // IdListConverter.toIdList.
            _tmpIdList = IdListConverter.toIdList(_tmp);
            _result = new CameraCheckResult(_tmpParam,_tmpCreateAt,_tmpIdList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      // The LiveData may run the same query many times, so the pooled query object is returned
      // only once this Callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData of each PelmeFen row whose id is in ids. Rows come in SQLite's scan order,
   * not the order of ids, and a repeated id still yields its row once: ids [7, 7, 2] give at most
   * two rows. An empty list builds IN (), which SQLite accepts and which matches nothing. A null
   * list throws NullPointerException at ids.size() before any query exists.
   */
  @Override
  public LiveData<List<PelmeFen>> getBrandsByIds(final List<Integer> ids) {
    // The query is built per call with one placeholder per list element. Two ids give "SELECT *
    // FROM PelmeFen WHERE id IN (?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PelmeFen WHERE id IN (");
    final int _inputSize = ids.size();
    // appendPlaceholders writes n comma-separated ? marks. The argument count passed to acquire
    // must equal that n so the pooled query has a slot for each mark.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The leading 0 counts fixed parameters outside the IN list; this query has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding walks the list from index 1 in order: ids [4, null, 9] fill the slots with 4, NULL
    // and 9, and the NULL slot matches no row.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Watches PelmeFen only, so insertBrands and deleteAllBrands make this query run again, while
    // changes to other tables do not.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PelmeFen"}, false, new Callable<List<PelmeFen>>() {
      @Override
      public List<PelmeFen> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfLenses = CursorUtil.getColumnIndexOrThrow(_cursor, "lenses");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfLaunchPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "launchPrice");
          final int _cursorIndexOfLaunchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "launchDate");
          final int _cursorIndexOfDxOMarkScore = CursorUtil.getColumnIndexOrThrow(_cursor, "DxOMarkScore");
          final int _cursorIndexOfSharpness = CursorUtil.getColumnIndexOrThrow(_cursor, "sharpness");
          final int _cursorIndexOfDistortion = CursorUtil.getColumnIndexOrThrow(_cursor, "distortion");
          final int _cursorIndexOfVignetting = CursorUtil.getColumnIndexOrThrow(_cursor, "vignetting");
          final int _cursorIndexOfTransmission = CursorUtil.getColumnIndexOrThrow(_cursor, "transmission");
          final int _cursorIndexOfChrAberration = CursorUtil.getColumnIndexOrThrow(_cursor, "chrAberration");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is sized to the cursor's row count. With no matches it stays empty and is
          // never null.
          final List<PelmeFen> _result = new ArrayList<PelmeFen>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PelmeFen _item;
            _item = new PelmeFen();
            final int _tmpId;
            // id and status are the only columns read as ints. Each text column below is
            // null-checked so that SQL NULL becomes Java null rather than a string.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            _item.setImg(_tmpImg);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            _item.setBrand(_tmpBrand);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _item.setModel(_tmpModel);
            final String _tmpLenses;
            if (_cursor.isNull(_cursorIndexOfLenses)) {
              _tmpLenses = null;
            } else {
              _tmpLenses = _cursor.getString(_cursorIndexOfLenses);
            }
            _item.setLenses(_tmpLenses);
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            _item.setCreateAt(_tmpCreateAt);
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            _item.setUpdateAt(_tmpUpdateAt);
            final String _tmpLaunchPrice;
            if (_cursor.isNull(_cursorIndexOfLaunchPrice)) {
              _tmpLaunchPrice = null;
            } else {
              _tmpLaunchPrice = _cursor.getString(_cursorIndexOfLaunchPrice);
            }
            _item.setLaunchPrice(_tmpLaunchPrice);
            final String _tmpLaunchDate;
            if (_cursor.isNull(_cursorIndexOfLaunchDate)) {
              _tmpLaunchDate = null;
            } else {
              _tmpLaunchDate = _cursor.getString(_cursorIndexOfLaunchDate);
            }
            _item.setLaunchDate(_tmpLaunchDate);
            final String _tmpDxOMarkScore;
            if (_cursor.isNull(_cursorIndexOfDxOMarkScore)) {
              _tmpDxOMarkScore = null;
            } else {
              _tmpDxOMarkScore = _cursor.getString(_cursorIndexOfDxOMarkScore);
            }
            _item.setDxOMarkScore(_tmpDxOMarkScore);
            final String _tmpSharpness;
            if (_cursor.isNull(_cursorIndexOfSharpness)) {
              _tmpSharpness = null;
            } else {
              _tmpSharpness = _cursor.getString(_cursorIndexOfSharpness);
            }
            _item.setSharpness(_tmpSharpness);
            final String _tmpDistortion;
            if (_cursor.isNull(_cursorIndexOfDistortion)) {
              _tmpDistortion = null;
            } else {
              _tmpDistortion = _cursor.getString(_cursorIndexOfDistortion);
            }
            _item.setDistortion(_tmpDistortion);
            final String _tmpVignetting;
            if (_cursor.isNull(_cursorIndexOfVignetting)) {
              _tmpVignetting = null;
            } else {
              _tmpVignetting = _cursor.getString(_cursorIndexOfVignetting);
            }
            _item.setVignetting(_tmpVignetting);
            final String _tmpTransmission;
            if (_cursor.isNull(_cursorIndexOfTransmission)) {
              _tmpTransmission = null;
            } else {
              _tmpTransmission = _cursor.getString(_cursorIndexOfTransmission);
            }
            _item.setTransmission(_tmpTransmission);
            final String _tmpChrAberration;
            if (_cursor.isNull(_cursorIndexOfChrAberration)) {
              _tmpChrAberration = null;
            } else {
              _tmpChrAberration = _cursor.getString(_cursorIndexOfChrAberration);
            }
            _item.setChrAberration(_tmpChrAberration);
            final int _tmpStatus;
            // status is read with getInt to match the bindLong in the PelmeFen adapter.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          // Each run builds a new list, so a list from an earlier emission is not changed by later
          // queries.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the Callable is collected, as in getCheckResultByParam.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same IN-list pattern as getBrandsByIds, run against CameraMode with brandIds as the ids. The
   * same rules hold: rows in scan order, repeated ids once, an empty list matching nothing, and a
   * null list throwing before any query is built.
   */
  @Override
  public LiveData<List<CameraMode>> getModesByIds(final List<Integer> brandIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CameraMode WHERE id IN (");
    final int _inputSize = brandIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Slots are filled from 1 in list order, and null elements are bound as NULL and match no row.
    int _argIndex = 1;
    for (Integer _item : brandIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Watches CameraMode, so insertModes and deleteAllModes make it run again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CameraMode"}, false, new Callable<List<CameraMode>>() {
      @Override
      public List<CameraMode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfLenses = CursorUtil.getColumnIndexOrThrow(_cursor, "lenses");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfLaunchPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "launchPrice");
          final int _cursorIndexOfLaunchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "launchDate");
          final int _cursorIndexOfDxOMarkScore = CursorUtil.getColumnIndexOrThrow(_cursor, "DxOMarkScore");
          final int _cursorIndexOfSharpness = CursorUtil.getColumnIndexOrThrow(_cursor, "sharpness");
          final int _cursorIndexOfDistortion = CursorUtil.getColumnIndexOrThrow(_cursor, "distortion");
          final int _cursorIndexOfVignetting = CursorUtil.getColumnIndexOrThrow(_cursor, "vignetting");
          final int _cursorIndexOfTransmission = CursorUtil.getColumnIndexOrThrow(_cursor, "transmission");
          final int _cursorIndexOfChrAberration = CursorUtil.getColumnIndexOrThrow(_cursor, "chrAberration");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Each row becomes a new CameraMode filled through setters. id and status are read as
          // ints, and the other fourteen columns are nullable text, matching the CameraMode
          // adapter's binds.
          final List<CameraMode> _result = new ArrayList<CameraMode>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CameraMode _item_1;
            _item_1 = new CameraMode();
            final int _tmpId;
            // id comes back with getInt, which narrows the value bound with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            _item_1.setImg(_tmpImg);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            _item_1.setBrand(_tmpBrand);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _item_1.setModel(_tmpModel);
            final String _tmpLenses;
            if (_cursor.isNull(_cursorIndexOfLenses)) {
              _tmpLenses = null;
            } else {
              _tmpLenses = _cursor.getString(_cursorIndexOfLenses);
            }
            _item_1.setLenses(_tmpLenses);
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            _item_1.setCreateAt(_tmpCreateAt);
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            _item_1.setUpdateAt(_tmpUpdateAt);
            final String _tmpLaunchPrice;
            if (_cursor.isNull(_cursorIndexOfLaunchPrice)) {
              _tmpLaunchPrice = null;
            } else {
              _tmpLaunchPrice = _cursor.getString(_cursorIndexOfLaunchPrice);
            }
            _item_1.setLaunchPrice(_tmpLaunchPrice);
            final String _tmpLaunchDate;
            if (_cursor.isNull(_cursorIndexOfLaunchDate)) {
              _tmpLaunchDate = null;
            } else {
              _tmpLaunchDate = _cursor.getString(_cursorIndexOfLaunchDate);
            }
            _item_1.setLaunchDate(_tmpLaunchDate);
            final String _tmpDxOMarkScore;
            if (_cursor.isNull(_cursorIndexOfDxOMarkScore)) {
              _tmpDxOMarkScore = null;
            } else {
              _tmpDxOMarkScore = _cursor.getString(_cursorIndexOfDxOMarkScore);
            }
            _item_1.setDxOMarkScore(_tmpDxOMarkScore);
            final String _tmpSharpness;
            if (_cursor.isNull(_cursorIndexOfSharpness)) {
              _tmpSharpness = null;
            } else {
              _tmpSharpness = _cursor.getString(_cursorIndexOfSharpness);
            }
            _item_1.setSharpness(_tmpSharpness);
            final String _tmpDistortion;
            if (_cursor.isNull(_cursorIndexOfDistortion)) {
              _tmpDistortion = null;
            } else {
              _tmpDistortion = _cursor.getString(_cursorIndexOfDistortion);
            }
            _item_1.setDistortion(_tmpDistortion);
            final String _tmpVignetting;
            if (_cursor.isNull(_cursorIndexOfVignetting)) {
              _tmpVignetting = null;
            } else {
              _tmpVignetting = _cursor.getString(_cursorIndexOfVignetting);
            }
            _item_1.setVignetting(_tmpVignetting);
            final String _tmpTransmission;
            if (_cursor.isNull(_cursorIndexOfTransmission)) {
              _tmpTransmission = null;
            } else {
              _tmpTransmission = _cursor.getString(_cursorIndexOfTransmission);
            }
            _item_1.setTransmission(_tmpTransmission);
            final String _tmpChrAberration;
            if (_cursor.isNull(_cursorIndexOfChrAberration)) {
              _tmpChrAberration = null;
            } else {
              _tmpChrAberration = _cursor.getString(_cursorIndexOfChrAberration);
            }
            _item_1.setChrAberration(_tmpChrAberration);
            final int _tmpStatus;
            // status is the last column read and mirrors the bindLong at index 16.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item_1.setStatus(_tmpStatus);
            _result.add(_item_1);
          }
          // An empty list, never null, is returned when no id matched.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Same IN-list pattern for CameraLense: LiveData of the lens rows whose id is in brandIds, in
   * scan order, each row at most once.
   */
  @Override
  public LiveData<List<CameraLense>> getLensesByIds(final List<Integer> brandIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CameraLense WHERE id IN (");
    final int _inputSize = brandIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The pooled query needs one slot per list element; a list of 3 ids needs 3 slots, filled at
    // indexes 1 to 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : brandIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Watches CameraLense, so insertLenses and deleteAllLenses make it run again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CameraLense"}, false, new Callable<List<CameraLense>>() {
      @Override
      public List<CameraLense> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All forty-five lookups run before the first row is read, so a renamed column fails
          // here even on an empty result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAc = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
          final int _cursorIndexOfAcRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_ranking");
          final int _cursorIndexOfAutofocus = CursorUtil.getColumnIndexOrThrow(_cursor, "autofocus");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfBrandSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "brandSensor");
          final int _cursorIndexOfChapo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapo");
          final int _cursorIndexOfDistorsion = CursorUtil.getColumnIndexOrThrow(_cursor, "distorsion");
          final int _cursorIndexOfDistorsionRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "distorsion_ranking");
          final int _cursorIndexOfEffmpix = CursorUtil.getColumnIndexOrThrow(_cursor, "effmpix");
          final int _cursorIndexOfEffmpixRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "effmpix_ranking");
          final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
          final int _cursorIndexOfGlobalRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "global_ranking");
          final int _cursorIndexOfLenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "lenseId");
          final int _cursorIndexOfIdCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "idCamera");
          final int _cursorIndexOfIdLen = CursorUtil.getColumnIndexOrThrow(_cursor, "idLen");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLaunchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "launchDate");
          final int _cursorIndexOfLaunchDateGraph = CursorUtil.getColumnIndexOrThrow(_cursor, "launchDateGraph");
          final int _cursorIndexOfLensType = CursorUtil.getColumnIndexOrThrow(_cursor, "lens_type");
          final int _cursorIndexOfLensZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "lens_zoom");
          final int _cursorIndexOfLensrange = CursorUtil.getColumnIndexOrThrow(_cursor, "lensrange");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLinkReview = CursorUtil.getColumnIndexOrThrow(_cursor, "linkReview");
          final int _cursorIndexOfMacro = CursorUtil.getColumnIndexOrThrow(_cursor, "macro");
          final int _cursorIndexOfMaxApertureAtMinFocal = CursorUtil.getColumnIndexOrThrow(_cursor, "maxApertureAtMinFocal");
          final int _cursorIndexOfMountType = CursorUtil.getColumnIndexOrThrow(_cursor, "mountType");
          final int _cursorIndexOfMountedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "mountedOn");
          final int _cursorIndexOfMountedOnLink = CursorUtil.getColumnIndexOrThrow(_cursor, "mountedOnLink");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPixelDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "pixelDepth");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "priceSensor");
          final int _cursorIndexOfSensorformat = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorformat");
          final int _cursorIndexOfSensorraw = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorraw");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTstop = CursorUtil.getColumnIndexOrThrow(_cursor, "tstop");
          final int _cursorIndexOfTstopRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "tstop_ranking");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfVignetting = CursorUtil.getColumnIndexOrThrow(_cursor, "vignetting");
          final int _cursorIndexOfVignettingRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "vignetting_ranking");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfZoomfactor = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomfactor");
          final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
          // Each row yields one CameraLense: decimals come through getDouble, counts and rankings
          // through getInt, and text through getString after a null check.
          final List<CameraLense> _result = new ArrayList<CameraLense>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CameraLense _item_1;
            _item_1 = new CameraLense();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final double _tmpAc;
            // Numeric columns here have no null check. Each getDouble or getInt pairs with a
            // bindDouble or bindLong at the same column in the CameraLense adapter.
            _tmpAc = _cursor.getDouble(_cursorIndexOfAc);
            _item_1.setAc(_tmpAc);
            final int _tmpAc_ranking;
            _tmpAc_ranking = _cursor.getInt(_cursorIndexOfAcRanking);
            _item_1.setAc_ranking(_tmpAc_ranking);
            final String _tmpAutofocus;
            if (_cursor.isNull(_cursorIndexOfAutofocus)) {
              _tmpAutofocus = null;
            } else {
              _tmpAutofocus = _cursor.getString(_cursorIndexOfAutofocus);
            }
            _item_1.setAutofocus(_tmpAutofocus);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            _item_1.setBrand(_tmpBrand);
            final String _tmpBrandSensor;
            if (_cursor.isNull(_cursorIndexOfBrandSensor)) {
              _tmpBrandSensor = null;
            } else {
              _tmpBrandSensor = _cursor.getString(_cursorIndexOfBrandSensor);
            }
            _item_1.setBrandSensor(_tmpBrandSensor);
            final String _tmpChapo;
            if (_cursor.isNull(_cursorIndexOfChapo)) {
              _tmpChapo = null;
            } else {
              _tmpChapo = _cursor.getString(_cursorIndexOfChapo);
            }
            _item_1.setChapo(_tmpChapo);
            final double _tmpDistorsion;
            _tmpDistorsion = _cursor.getDouble(_cursorIndexOfDistorsion);
            _item_1.setDistorsion(_tmpDistorsion);
            final int _tmpDistorsion_ranking;
            _tmpDistorsion_ranking = _cursor.getInt(_cursorIndexOfDistorsionRanking);
            _item_1.setDistorsion_ranking(_tmpDistorsion_ranking);
            final double _tmpEffmpix;
            _tmpEffmpix = _cursor.getDouble(_cursorIndexOfEffmpix);
            _item_1.setEffmpix(_tmpEffmpix);
            final int _tmpEffmpix_ranking;
            _tmpEffmpix_ranking = _cursor.getInt(_cursorIndexOfEffmpixRanking);
            _item_1.setEffmpix_ranking(_tmpEffmpix_ranking);
            final double _tmpGlobal;
            _tmpGlobal = _cursor.getDouble(_cursorIndexOfGlobal);
            _item_1.setGlobal(_tmpGlobal);
            final int _tmpGlobal_ranking;
            _tmpGlobal_ranking = _cursor.getInt(_cursorIndexOfGlobalRanking);
            _item_1.setGlobal_ranking(_tmpGlobal_ranking);
            // lenseId and idCamera are read as nullable text, while idLen just below is read as an
            // int, matching the types they were bound with.
            final String _tmpLenseId;
            if (_cursor.isNull(_cursorIndexOfLenseId)) {
              _tmpLenseId = null;
            } else {
              _tmpLenseId = _cursor.getString(_cursorIndexOfLenseId);
            }
            _item_1.setLenseId(_tmpLenseId);
            final String _tmpIdCamera;
            if (_cursor.isNull(_cursorIndexOfIdCamera)) {
              _tmpIdCamera = null;
            } else {
              _tmpIdCamera = _cursor.getString(_cursorIndexOfIdCamera);
            }
            _item_1.setIdCamera(_tmpIdCamera);
            final int _tmpIdLen;
            _tmpIdLen = _cursor.getInt(_cursorIndexOfIdLen);
            _item_1.setIdLen(_tmpIdLen);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item_1.setImage(_tmpImage);
            final String _tmpLaunchDate;
            if (_cursor.isNull(_cursorIndexOfLaunchDate)) {
              _tmpLaunchDate = null;
            } else {
              _tmpLaunchDate = _cursor.getString(_cursorIndexOfLaunchDate);
            }
            _item_1.setLaunchDate(_tmpLaunchDate);
            final String _tmpLaunchDateGraph;
            if (_cursor.isNull(_cursorIndexOfLaunchDateGraph)) {
              _tmpLaunchDateGraph = null;
            } else {
              _tmpLaunchDateGraph = _cursor.getString(_cursorIndexOfLaunchDateGraph);
            }
            _item_1.setLaunchDateGraph(_tmpLaunchDateGraph);
            final String _tmpLens_type;
            if (_cursor.isNull(_cursorIndexOfLensType)) {
              _tmpLens_type = null;
            } else {
              _tmpLens_type = _cursor.getString(_cursorIndexOfLensType);
            }
            _item_1.setLens_type(_tmpLens_type);
            final String _tmpLens_zoom;
            if (_cursor.isNull(_cursorIndexOfLensZoom)) {
              _tmpLens_zoom = null;
            } else {
              _tmpLens_zoom = _cursor.getString(_cursorIndexOfLensZoom);
            }
            _item_1.setLens_zoom(_tmpLens_zoom);
            final String _tmpLensrange;
            if (_cursor.isNull(_cursorIndexOfLensrange)) {
              _tmpLensrange = null;
            } else {
              _tmpLensrange = _cursor.getString(_cursorIndexOfLensrange);
            }
            _item_1.setLensrange(_tmpLensrange);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            _item_1.setLink(_tmpLink);
            final String _tmpLinkReview;
            if (_cursor.isNull(_cursorIndexOfLinkReview)) {
              _tmpLinkReview = null;
            } else {
              _tmpLinkReview = _cursor.getString(_cursorIndexOfLinkReview);
            }
            _item_1.setLinkReview(_tmpLinkReview);
            final String _tmpMacro;
            if (_cursor.isNull(_cursorIndexOfMacro)) {
              _tmpMacro = null;
            } else {
              _tmpMacro = _cursor.getString(_cursorIndexOfMacro);
            }
            _item_1.setMacro(_tmpMacro);
            final double _tmpMaxApertureAtMinFocal;
            _tmpMaxApertureAtMinFocal = _cursor.getDouble(_cursorIndexOfMaxApertureAtMinFocal);
            _item_1.setMaxApertureAtMinFocal(_tmpMaxApertureAtMinFocal);
            final String _tmpMountType;
            if (_cursor.isNull(_cursorIndexOfMountType)) {
              _tmpMountType = null;
            } else {
              _tmpMountType = _cursor.getString(_cursorIndexOfMountType);
            }
            _item_1.setMountType(_tmpMountType);
            final String _tmpMountedOn;
            if (_cursor.isNull(_cursorIndexOfMountedOn)) {
              _tmpMountedOn = null;
            } else {
              _tmpMountedOn = _cursor.getString(_cursorIndexOfMountedOn);
            }
            _item_1.setMountedOn(_tmpMountedOn);
            final String _tmpMountedOnLink;
            if (_cursor.isNull(_cursorIndexOfMountedOnLink)) {
              _tmpMountedOnLink = null;
            } else {
              _tmpMountedOnLink = _cursor.getString(_cursorIndexOfMountedOnLink);
            }
            _item_1.setMountedOnLink(_tmpMountedOnLink);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final double _tmpPixelDepth;
            _tmpPixelDepth = _cursor.getDouble(_cursorIndexOfPixelDepth);
            _item_1.setPixelDepth(_tmpPixelDepth);
            final int _tmpPrice;
            // price and priceSensor come back through getInt even though they were bound with
            // bindLong.
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            _item_1.setPrice(_tmpPrice);
            final int _tmpPriceSensor;
            _tmpPriceSensor = _cursor.getInt(_cursorIndexOfPriceSensor);
            _item_1.setPriceSensor(_tmpPriceSensor);
            final String _tmpSensorformat;
            if (_cursor.isNull(_cursorIndexOfSensorformat)) {
              _tmpSensorformat = null;
            } else {
              _tmpSensorformat = _cursor.getString(_cursorIndexOfSensorformat);
            }
            _item_1.setSensorformat(_tmpSensorformat);
            final double _tmpSensorraw;
            _tmpSensorraw = _cursor.getDouble(_cursorIndexOfSensorraw);
            _item_1.setSensorraw(_tmpSensorraw);
            // status in this table is text, read with getString after a null check to match its
            // bindString at index 36.
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item_1.setStatus(_tmpStatus);
            final double _tmpTstop;
            _tmpTstop = _cursor.getDouble(_cursorIndexOfTstop);
            _item_1.setTstop(_tmpTstop);
            final int _tmpTstop_ranking;
            _tmpTstop_ranking = _cursor.getInt(_cursorIndexOfTstopRanking);
            _item_1.setTstop_ranking(_tmpTstop_ranking);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item_1.setType(_tmpType);
            final double _tmpVignetting;
            _tmpVignetting = _cursor.getDouble(_cursorIndexOfVignetting);
            _item_1.setVignetting(_tmpVignetting);
            final int _tmpVignetting_ranking;
            _tmpVignetting_ranking = _cursor.getInt(_cursorIndexOfVignettingRanking);
            _item_1.setVignetting_ranking(_tmpVignetting_ranking);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item_1.setWeight(_tmpWeight);
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            _item_1.setYear(_tmpYear);
            final String _tmpZoomfactor;
            if (_cursor.isNull(_cursorIndexOfZoomfactor)) {
              _tmpZoomfactor = null;
            } else {
              _tmpZoomfactor = _cursor.getString(_cursorIndexOfZoomfactor);
            }
            _item_1.setZoomfactor(_tmpZoomfactor);
            final int _tmpIsDel;
            // isDel is read back as a plain int, and no row is skipped on its value.
            _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
            _item_1.setIsDel(_tmpIsDel);
            _result.add(_item_1);
          }
          // Rows come back in scan order; the caller cannot rely on them following the order of
          // brandIds.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Same IN-list pattern for CameraSupport: LiveData of the rows whose id is in ids. A null list
   * throws at ids.size(), and an empty one matches nothing.
   */
  @Override
  public LiveData<List<CameraSupport>> getSupportsByIds(final List<Integer> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CameraSupport WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each element fills the next slot; null elements bind NULL and match no row.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Watches CameraSupport. Among the methods here, only insertSupports changes that table, so
    // only that call makes this query run again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CameraSupport"}, false, new Callable<List<CameraSupport>>() {
      @Override
      public List<CameraSupport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCameraModel = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModel");
          final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "productModel");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfSupportDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "supportDetail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPelmeFen = CursorUtil.getColumnIndexOrThrow(_cursor, "pelmeFen");
          final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "productTitle");
          final int _cursorIndexOfLense = CursorUtil.getColumnIndexOrThrow(_cursor, "lense");
          // One CameraSupport per row, filled through setters in column order.
          final List<CameraSupport> _result = new ArrayList<CameraSupport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CameraSupport _item_1;
            _item_1 = new CameraSupport();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpCameraModel;
            if (_cursor.isNull(_cursorIndexOfCameraModel)) {
              _tmpCameraModel = null;
            } else {
              _tmpCameraModel = _cursor.getString(_cursorIndexOfCameraModel);
            }
            _item_1.setCameraModel(_tmpCameraModel);
            final String _tmpProductModel;
            if (_cursor.isNull(_cursorIndexOfProductModel)) {
              _tmpProductModel = null;
            } else {
              _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
            }
            _item_1.setProductModel(_tmpProductModel);
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            _item_1.setLang(_tmpLang);
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            _item_1.setCreateAt(_tmpCreateAt);
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            _item_1.setUpdateAt(_tmpUpdateAt);
            final String _tmpSupportDetail;
            if (_cursor.isNull(_cursorIndexOfSupportDetail)) {
              _tmpSupportDetail = null;
            } else {
              _tmpSupportDetail = _cursor.getString(_cursorIndexOfSupportDetail);
            }
            _item_1.setSupportDetail(_tmpSupportDetail);
            // status and type are read as ints to match their bindLong calls at indexes 8 and 9.
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item_1.setStatus(_tmpStatus);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            // pelmeFen and lense come back as the raw stored text, or null for SQL NULL.
            final String _tmpPelmeFen;
            if (_cursor.isNull(_cursorIndexOfPelmeFen)) {
              _tmpPelmeFen = null;
            } else {
              _tmpPelmeFen = _cursor.getString(_cursorIndexOfPelmeFen);
            }
            _item_1.setPelmeFen(_tmpPelmeFen);
            final String _tmpProductTitle;
            if (_cursor.isNull(_cursorIndexOfProductTitle)) {
              _tmpProductTitle = null;
            } else {
              _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
            }
            _item_1.setProductTitle(_tmpProductTitle);
            final String _tmpLense;
            if (_cursor.isNull(_cursorIndexOfLense)) {
              _tmpLense = null;
            } else {
              _tmpLense = _cursor.getString(_cursorIndexOfLense);
            }
            _item_1.setLense(_tmpLense);
            _result.add(_item_1);
          }
          // An empty list, never null, is returned when no id matched.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData of the CameraMode rows whose model contains keyword anywhere, sorted by model
   * without regard to case. Rows whose model is NULL never match. A null keyword makes the whole
   * pattern NULL, so nothing matches.
   */
  @Override
  public LiveData<List<CameraMode>> searchModes(final String keyword) {
    // Concatenating '%' around the bound value keeps keyword a parameter, not part of the SQL
    // text. A % or _ inside keyword still acts as a wildcard: "5_" matches "5D" and "50". SQLite's
    // LIKE ignores ASCII case by default, so "d7" also matches "D750". NOCASE sorting puts "alpha"
    // before "Beta", where plain ordering would put uppercase first.
    final String _sql = "SELECT * FROM CameraMode WHERE model LIKE '%' || ? || '%' ORDER BY model COLLATE NOCASE ASC ";
    // One slot, for keyword, taken from the shared pool and held until finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Watches CameraMode, so inserting or clearing modes refreshes an open search without a new
    // call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CameraMode"}, false, new Callable<List<CameraMode>>() {
      @Override
      public List<CameraMode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfLenses = CursorUtil.getColumnIndexOrThrow(_cursor, "lenses");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfLaunchPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "launchPrice");
          final int _cursorIndexOfLaunchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "launchDate");
          final int _cursorIndexOfDxOMarkScore = CursorUtil.getColumnIndexOrThrow(_cursor, "DxOMarkScore");
          final int _cursorIndexOfSharpness = CursorUtil.getColumnIndexOrThrow(_cursor, "sharpness");
          final int _cursorIndexOfDistortion = CursorUtil.getColumnIndexOrThrow(_cursor, "distortion");
          final int _cursorIndexOfVignetting = CursorUtil.getColumnIndexOrThrow(_cursor, "vignetting");
          final int _cursorIndexOfTransmission = CursorUtil.getColumnIndexOrThrow(_cursor, "transmission");
          final int _cursorIndexOfChrAberration = CursorUtil.getColumnIndexOrThrow(_cursor, "chrAberration");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is sized to the row count and filled in the query's sorted order.
          final List<CameraMode> _result = new ArrayList<CameraMode>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CameraMode _item;
            _item = new CameraMode();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The mapping from here on is the same column-by-column mapping used in getModesByIds.
            _item.setId(_tmpId);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            _item.setImg(_tmpImg);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            _item.setBrand(_tmpBrand);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _item.setModel(_tmpModel);
            final String _tmpLenses;
            if (_cursor.isNull(_cursorIndexOfLenses)) {
              _tmpLenses = null;
            } else {
              _tmpLenses = _cursor.getString(_cursorIndexOfLenses);
            }
            _item.setLenses(_tmpLenses);
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            _item.setCreateAt(_tmpCreateAt);
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            _item.setUpdateAt(_tmpUpdateAt);
            final String _tmpLaunchPrice;
            if (_cursor.isNull(_cursorIndexOfLaunchPrice)) {
              _tmpLaunchPrice = null;
            } else {
              _tmpLaunchPrice = _cursor.getString(_cursorIndexOfLaunchPrice);
            }
            _item.setLaunchPrice(_tmpLaunchPrice);
            final String _tmpLaunchDate;
            if (_cursor.isNull(_cursorIndexOfLaunchDate)) {
              _tmpLaunchDate = null;
            } else {
              _tmpLaunchDate = _cursor.getString(_cursorIndexOfLaunchDate);
            }
            _item.setLaunchDate(_tmpLaunchDate);
            final String _tmpDxOMarkScore;
            if (_cursor.isNull(_cursorIndexOfDxOMarkScore)) {
              _tmpDxOMarkScore = null;
            } else {
              _tmpDxOMarkScore = _cursor.getString(_cursorIndexOfDxOMarkScore);
            }
            _item.setDxOMarkScore(_tmpDxOMarkScore);
            final String _tmpSharpness;
            if (_cursor.isNull(_cursorIndexOfSharpness)) {
              _tmpSharpness = null;
            } else {
              _tmpSharpness = _cursor.getString(_cursorIndexOfSharpness);
            }
            _item.setSharpness(_tmpSharpness);
            final String _tmpDistortion;
            if (_cursor.isNull(_cursorIndexOfDistortion)) {
              _tmpDistortion = null;
            } else {
              _tmpDistortion = _cursor.getString(_cursorIndexOfDistortion);
            }
            _item.setDistortion(_tmpDistortion);
            final String _tmpVignetting;
            if (_cursor.isNull(_cursorIndexOfVignetting)) {
              _tmpVignetting = null;
            } else {
              _tmpVignetting = _cursor.getString(_cursorIndexOfVignetting);
            }
            _item.setVignetting(_tmpVignetting);
            final String _tmpTransmission;
            if (_cursor.isNull(_cursorIndexOfTransmission)) {
              _tmpTransmission = null;
            } else {
              _tmpTransmission = _cursor.getString(_cursorIndexOfTransmission);
            }
            _item.setTransmission(_tmpTransmission);
            final String _tmpChrAberration;
            if (_cursor.isNull(_cursorIndexOfChrAberration)) {
              _tmpChrAberration = null;
            } else {
              _tmpChrAberration = _cursor.getString(_cursorIndexOfChrAberration);
            }
            _item.setChrAberration(_tmpChrAberration);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          // The returned list keeps the ORDER BY order: model ascending, ignoring case.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData of the CameraLense rows whose name contains keyword, sorted by name without
   * regard to case. The same rules as searchModes apply: a null keyword or a NULL name never
   * matches, and % or _ in keyword act as wildcards.
   */
  @Override
  public LiveData<List<CameraLense>> searchLenses(final String keyword) {
    // Matches on name only; brand, model-like fields and other text columns are not searched.
    final String _sql = "SELECT * FROM CameraLense WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Watches CameraLense, so insertLenses and deleteAllLenses refresh an open search.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CameraLense"}, false, new Callable<List<CameraLense>>() {
      @Override
      public List<CameraLense> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAc = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
          final int _cursorIndexOfAcRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_ranking");
          final int _cursorIndexOfAutofocus = CursorUtil.getColumnIndexOrThrow(_cursor, "autofocus");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfBrandSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "brandSensor");
          final int _cursorIndexOfChapo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapo");
          final int _cursorIndexOfDistorsion = CursorUtil.getColumnIndexOrThrow(_cursor, "distorsion");
          final int _cursorIndexOfDistorsionRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "distorsion_ranking");
          final int _cursorIndexOfEffmpix = CursorUtil.getColumnIndexOrThrow(_cursor, "effmpix");
          final int _cursorIndexOfEffmpixRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "effmpix_ranking");
          final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
          final int _cursorIndexOfGlobalRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "global_ranking");
          final int _cursorIndexOfLenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "lenseId");
          final int _cursorIndexOfIdCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "idCamera");
          final int _cursorIndexOfIdLen = CursorUtil.getColumnIndexOrThrow(_cursor, "idLen");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLaunchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "launchDate");
          final int _cursorIndexOfLaunchDateGraph = CursorUtil.getColumnIndexOrThrow(_cursor, "launchDateGraph");
          final int _cursorIndexOfLensType = CursorUtil.getColumnIndexOrThrow(_cursor, "lens_type");
          final int _cursorIndexOfLensZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "lens_zoom");
          final int _cursorIndexOfLensrange = CursorUtil.getColumnIndexOrThrow(_cursor, "lensrange");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLinkReview = CursorUtil.getColumnIndexOrThrow(_cursor, "linkReview");
          final int _cursorIndexOfMacro = CursorUtil.getColumnIndexOrThrow(_cursor, "macro");
          final int _cursorIndexOfMaxApertureAtMinFocal = CursorUtil.getColumnIndexOrThrow(_cursor, "maxApertureAtMinFocal");
          final int _cursorIndexOfMountType = CursorUtil.getColumnIndexOrThrow(_cursor, "mountType");
          final int _cursorIndexOfMountedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "mountedOn");
          final int _cursorIndexOfMountedOnLink = CursorUtil.getColumnIndexOrThrow(_cursor, "mountedOnLink");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPixelDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "pixelDepth");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "priceSensor");
          final int _cursorIndexOfSensorformat = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorformat");
          final int _cursorIndexOfSensorraw = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorraw");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTstop = CursorUtil.getColumnIndexOrThrow(_cursor, "tstop");
          final int _cursorIndexOfTstopRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "tstop_ranking");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfVignetting = CursorUtil.getColumnIndexOrThrow(_cursor, "vignetting");
          final int _cursorIndexOfVignettingRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "vignetting_ranking");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfZoomfactor = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomfactor");
          final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
          // One CameraLense per row, mapped with the same types as getLensesByIds.
          final List<CameraLense> _result = new ArrayList<CameraLense>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CameraLense _item;
            _item = new CameraLense();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final double _tmpAc;
            _tmpAc = _cursor.getDouble(_cursorIndexOfAc);
            _item.setAc(_tmpAc);
            final int _tmpAc_ranking;
            _tmpAc_ranking = _cursor.getInt(_cursorIndexOfAcRanking);
            _item.setAc_ranking(_tmpAc_ranking);
            final String _tmpAutofocus;
            if (_cursor.isNull(_cursorIndexOfAutofocus)) {
              _tmpAutofocus = null;
            } else {
              _tmpAutofocus = _cursor.getString(_cursorIndexOfAutofocus);
            }
            _item.setAutofocus(_tmpAutofocus);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            _item.setBrand(_tmpBrand);
            final String _tmpBrandSensor;
            if (_cursor.isNull(_cursorIndexOfBrandSensor)) {
              _tmpBrandSensor = null;
            } else {
              _tmpBrandSensor = _cursor.getString(_cursorIndexOfBrandSensor);
            }
            _item.setBrandSensor(_tmpBrandSensor);
            final String _tmpChapo;
            if (_cursor.isNull(_cursorIndexOfChapo)) {
              _tmpChapo = null;
            } else {
              _tmpChapo = _cursor.getString(_cursorIndexOfChapo);
            }
            _item.setChapo(_tmpChapo);
            final double _tmpDistorsion;
            _tmpDistorsion = _cursor.getDouble(_cursorIndexOfDistorsion);
            _item.setDistorsion(_tmpDistorsion);
            final int _tmpDistorsion_ranking;
            _tmpDistorsion_ranking = _cursor.getInt(_cursorIndexOfDistorsionRanking);
            _item.setDistorsion_ranking(_tmpDistorsion_ranking);
            final double _tmpEffmpix;
            _tmpEffmpix = _cursor.getDouble(_cursorIndexOfEffmpix);
            _item.setEffmpix(_tmpEffmpix);
            final int _tmpEffmpix_ranking;
            _tmpEffmpix_ranking = _cursor.getInt(_cursorIndexOfEffmpixRanking);
            _item.setEffmpix_ranking(_tmpEffmpix_ranking);
            final double _tmpGlobal;
            _tmpGlobal = _cursor.getDouble(_cursorIndexOfGlobal);
            _item.setGlobal(_tmpGlobal);
            final int _tmpGlobal_ranking;
            _tmpGlobal_ranking = _cursor.getInt(_cursorIndexOfGlobalRanking);
            _item.setGlobal_ranking(_tmpGlobal_ranking);
            final String _tmpLenseId;
            if (_cursor.isNull(_cursorIndexOfLenseId)) {
              _tmpLenseId = null;
            } else {
              _tmpLenseId = _cursor.getString(_cursorIndexOfLenseId);
            }
            _item.setLenseId(_tmpLenseId);
            final String _tmpIdCamera;
            if (_cursor.isNull(_cursorIndexOfIdCamera)) {
              _tmpIdCamera = null;
            } else {
              _tmpIdCamera = _cursor.getString(_cursorIndexOfIdCamera);
            }
            _item.setIdCamera(_tmpIdCamera);
            final int _tmpIdLen;
            _tmpIdLen = _cursor.getInt(_cursorIndexOfIdLen);
            _item.setIdLen(_tmpIdLen);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpLaunchDate;
            if (_cursor.isNull(_cursorIndexOfLaunchDate)) {
              _tmpLaunchDate = null;
            } else {
              _tmpLaunchDate = _cursor.getString(_cursorIndexOfLaunchDate);
            }
            _item.setLaunchDate(_tmpLaunchDate);
            final String _tmpLaunchDateGraph;
            if (_cursor.isNull(_cursorIndexOfLaunchDateGraph)) {
              _tmpLaunchDateGraph = null;
            } else {
              _tmpLaunchDateGraph = _cursor.getString(_cursorIndexOfLaunchDateGraph);
            }
            _item.setLaunchDateGraph(_tmpLaunchDateGraph);
            final String _tmpLens_type;
            if (_cursor.isNull(_cursorIndexOfLensType)) {
              _tmpLens_type = null;
            } else {
              _tmpLens_type = _cursor.getString(_cursorIndexOfLensType);
            }
            _item.setLens_type(_tmpLens_type);
            final String _tmpLens_zoom;
            if (_cursor.isNull(_cursorIndexOfLensZoom)) {
              _tmpLens_zoom = null;
            } else {
              _tmpLens_zoom = _cursor.getString(_cursorIndexOfLensZoom);
            }
            _item.setLens_zoom(_tmpLens_zoom);
            final String _tmpLensrange;
            if (_cursor.isNull(_cursorIndexOfLensrange)) {
              _tmpLensrange = null;
            } else {
              _tmpLensrange = _cursor.getString(_cursorIndexOfLensrange);
            }
            _item.setLensrange(_tmpLensrange);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            _item.setLink(_tmpLink);
            final String _tmpLinkReview;
            if (_cursor.isNull(_cursorIndexOfLinkReview)) {
              _tmpLinkReview = null;
            } else {
              _tmpLinkReview = _cursor.getString(_cursorIndexOfLinkReview);
            }
            _item.setLinkReview(_tmpLinkReview);
            final String _tmpMacro;
            if (_cursor.isNull(_cursorIndexOfMacro)) {
              _tmpMacro = null;
            } else {
              _tmpMacro = _cursor.getString(_cursorIndexOfMacro);
            }
            _item.setMacro(_tmpMacro);
            final double _tmpMaxApertureAtMinFocal;
            _tmpMaxApertureAtMinFocal = _cursor.getDouble(_cursorIndexOfMaxApertureAtMinFocal);
            _item.setMaxApertureAtMinFocal(_tmpMaxApertureAtMinFocal);
            final String _tmpMountType;
            if (_cursor.isNull(_cursorIndexOfMountType)) {
              _tmpMountType = null;
            } else {
              _tmpMountType = _cursor.getString(_cursorIndexOfMountType);
            }
            _item.setMountType(_tmpMountType);
            final String _tmpMountedOn;
            if (_cursor.isNull(_cursorIndexOfMountedOn)) {
              _tmpMountedOn = null;
            } else {
              _tmpMountedOn = _cursor.getString(_cursorIndexOfMountedOn);
            }
            _item.setMountedOn(_tmpMountedOn);
            final String _tmpMountedOnLink;
            if (_cursor.isNull(_cursorIndexOfMountedOnLink)) {
              _tmpMountedOnLink = null;
            } else {
              _tmpMountedOnLink = _cursor.getString(_cursorIndexOfMountedOnLink);
            }
            _item.setMountedOnLink(_tmpMountedOnLink);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final double _tmpPixelDepth;
            _tmpPixelDepth = _cursor.getDouble(_cursorIndexOfPixelDepth);
            _item.setPixelDepth(_tmpPixelDepth);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final int _tmpPriceSensor;
            _tmpPriceSensor = _cursor.getInt(_cursorIndexOfPriceSensor);
            _item.setPriceSensor(_tmpPriceSensor);
            final String _tmpSensorformat;
            if (_cursor.isNull(_cursorIndexOfSensorformat)) {
              _tmpSensorformat = null;
            } else {
              _tmpSensorformat = _cursor.getString(_cursorIndexOfSensorformat);
            }
            _item.setSensorformat(_tmpSensorformat);
            final double _tmpSensorraw;
            _tmpSensorraw = _cursor.getDouble(_cursorIndexOfSensorraw);
            _item.setSensorraw(_tmpSensorraw);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // status is set as text or null, as in getLensesByIds.
            _item.setStatus(_tmpStatus);
            final double _tmpTstop;
            _tmpTstop = _cursor.getDouble(_cursorIndexOfTstop);
            _item.setTstop(_tmpTstop);
            final int _tmpTstop_ranking;
            _tmpTstop_ranking = _cursor.getInt(_cursorIndexOfTstopRanking);
            _item.setTstop_ranking(_tmpTstop_ranking);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final double _tmpVignetting;
            _tmpVignetting = _cursor.getDouble(_cursorIndexOfVignetting);
            _item.setVignetting(_tmpVignetting);
            final int _tmpVignetting_ranking;
            _tmpVignetting_ranking = _cursor.getInt(_cursorIndexOfVignettingRanking);
            _item.setVignetting_ranking(_tmpVignetting_ranking);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            _item.setYear(_tmpYear);
            final String _tmpZoomfactor;
            if (_cursor.isNull(_cursorIndexOfZoomfactor)) {
              _tmpZoomfactor = null;
            } else {
              _tmpZoomfactor = _cursor.getString(_cursorIndexOfZoomfactor);
            }
            _item.setZoomfactor(_tmpZoomfactor);
            final int _tmpIsDel;
            _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
            _item.setIsDel(_tmpIsDel);
            _result.add(_item);
          }
          // The list follows the ORDER BY: name ascending, ignoring case.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Returns an immutable empty list of required classes. IdListConverter is called directly in
   * getCheckResultByParam rather than listed here.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
