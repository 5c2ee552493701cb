/*
 * Stores, replaces, deletes and reads Feedback rows in a Room database through the FeedbackDao
 * contract. Writes go through one shared insertion adapter, or through a statement compiled for
 * that call, inside a transaction that is committed only when the statement finishes without
 * throwing. Reads look up each column by name and copy the row into a new Feedback, turning SQL
 * NULL into Java null for text columns. The paged read returns a factory of limit/offset data
 * sources over one query object that every data source it creates shares. The single-row read
 * returns null when no row matches.
 */
package app.community.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.community.data.database.model.Feedback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of FeedbackDao, written in the shape of Room's generated code: one adapter per
 * entity and write kind, each write in its own transaction, reads mapped column by column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl2 implements FeedbackDao {
  // Database passed in by the caller; every method here uses it for transactions, compiled
  // statements and cursors, and the paged data sources read through it too.
  private final RoomDatabase __db;

  // Built once in the constructor and used by both insert methods, so the SQL text and the binding
  // rules below live in one place.
  private final EntityInsertionAdapter<Feedback> __insertionAdapterOfFeedback;

  public UserInfoDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies only the SQL text and the mapping from one Feedback to the
    // placeholders; Room's adapter base class prepares the statement and runs it once per entity.
    this.__insertionAdapterOfFeedback = new EntityInsertionAdapter<Feedback>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key or unique constraint is deleted and
        // written again from the new values, so the insert never fails on such a conflict. The 23
        // placeholders follow the column list in order, and bind uses that same order.
        return "INSERT OR REPLACE INTO `Feedback` (`id`,`userId`,`name`,`contact`,`title`,`content`,`type`,`platform`,`mobileModel`,`mobileOSVersion`,`appVersion`,`deviceModel`,`images`,`user_lang`,`firmwareVersion`,`frequency`,`advice_target`,`dealStatus`,`createAt`,`closedAt`,`canActive`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feedback value) {
        // Placeholder numbers start at 1 and must match the column list above. Adding or moving a
        // column means changing the SQL, these indexes and both read mappers together, or values
        // land in the wrong column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // Text fields are checked for null first because a null reference has to be bound with
        // bindNull. The same pattern repeats for every String column up to index 23.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getContact() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContact());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlatform());
        }
        if (value.getMobileModel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobileModel());
        }
        if (value.getMobileOSVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMobileOSVersion());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAppVersion());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceModel());
        }
        if (value.getImages() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImages());
        }
        if (value.getUser_lang() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUser_lang());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFirmwareVersion());
        }
        // Primitive int fields such as frequency, dealStatus and canActive cannot be null, so they
        // are bound with bindLong and need no check.
        stmt.bindLong(16, value.getFrequency());
        if (value.getAdvice_target() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAdvice_target());
        }
        stmt.bindLong(18, value.getDealStatus());
        if (value.getCreateAt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreateAt());
        }
        if (value.getClosedAt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getClosedAt());
        }
        stmt.bindLong(21, value.getCanActive());
        // errcode and errmsg are read as fields rather than through getters. Both are still
        // written to the table as columns 22 and 23.
        stmt.bindLong(22, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.errmsg);
        }
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, Feedback> getFeedbacksPaged() {
    // createAt is bound as a string, so DESC sorts the text values. Rows come out newest first
    // only as far as the stored strings sort in time order.
    final String _sql = "SELECT * FROM Feedback ORDER BY createAt DESC";
    final int _argCount = 0;
    // The query object is acquired once, when the factory is made, and not per data source. Every
    // data source the factory creates later runs this same statement with no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    return new DataSource.Factory<Integer, Feedback>() {
      @Override
      public LimitOffsetDataSource<Feedback> create() {
        // The false argument runs each page without wrapping it in a transaction. Naming the
        // Feedback table lets Room invalidate the data source when that table changes, so the
        // pager builds a fresh one from the factory.
        return new LimitOffsetDataSource<Feedback>(__db, _statement, false, true, "Feedback") {
          @Override
          protected List<Feedback> convertRows(Cursor _cursor) {
            // Columns are found by name and not by position, because SELECT * gives no fixed
            // order. getColumnIndexOrThrow fails at once if the table lacks one of these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfMobileModel = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileModel");
            final int _cursorIndexOfMobileOSVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOSVersion");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfUser_lang = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lang");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
            final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
            final int _cursorIndexOfAdvice_target = CursorUtil.getColumnIndexOrThrow(_cursor, "advice_target");
            final int _cursorIndexOfDealStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dealStatus");
            final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
            final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
            final int _cursorIndexOfCanActive = CursorUtil.getColumnIndexOrThrow(_cursor, "canActive");
            final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
            final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
            // Sized from the cursor's row count for this page, so the list does not grow while
            // rows are added. An empty page gives an empty list.
            final List<Feedback> _result = new ArrayList<Feedback>(_cursor.getCount());
            // moveToNext walks every row of the page from its start; each row builds a new,
            // independent Feedback.
            while(_cursor.moveToNext()) {
              final Feedback _item;
              final int _tmpErrcode;
              // The order in which columns are read here does not matter. Each value goes into its
              // own temporary and is applied to the object only after all 23 are read.
              _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
              final String _tmpErrmsg;
              if (_cursor.isNull(_cursorIndexOfErrmsg)) {
                _tmpErrmsg = null;
              } else {
                _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
              }
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpUserId;
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpContact;
              if (_cursor.isNull(_cursorIndexOfContact)) {
                _tmpContact = null;
              } else {
                _tmpContact = _cursor.getString(_cursorIndexOfContact);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpPlatform;
              if (_cursor.isNull(_cursorIndexOfPlatform)) {
                _tmpPlatform = null;
              } else {
                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
              }
              final String _tmpMobileModel;
              if (_cursor.isNull(_cursorIndexOfMobileModel)) {
                _tmpMobileModel = null;
              } else {
                _tmpMobileModel = _cursor.getString(_cursorIndexOfMobileModel);
              }
              final String _tmpMobileOSVersion;
              if (_cursor.isNull(_cursorIndexOfMobileOSVersion)) {
                _tmpMobileOSVersion = null;
              } else {
                _tmpMobileOSVersion = _cursor.getString(_cursorIndexOfMobileOSVersion);
              }
              final String _tmpAppVersion;
              if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
              }
              final String _tmpDeviceModel;
              if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
                _tmpDeviceModel = null;
              } else {
                _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
              }
              final String _tmpImages;
              if (_cursor.isNull(_cursorIndexOfImages)) {
                _tmpImages = null;
              } else {
                _tmpImages = _cursor.getString(_cursorIndexOfImages);
              }
              final String _tmpUser_lang;
              if (_cursor.isNull(_cursorIndexOfUser_lang)) {
                _tmpUser_lang = null;
              } else {
                _tmpUser_lang = _cursor.getString(_cursorIndexOfUser_lang);
              }
              final String _tmpFirmwareVersion;
              if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                _tmpFirmwareVersion = null;
              } else {
                _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
              }
              final int _tmpFrequency;
              _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
              final String _tmpAdvice_target;
              if (_cursor.isNull(_cursorIndexOfAdvice_target)) {
                _tmpAdvice_target = null;
              } else {
                _tmpAdvice_target = _cursor.getString(_cursorIndexOfAdvice_target);
              }
              final int _tmpDealStatus;
              _tmpDealStatus = _cursor.getInt(_cursorIndexOfDealStatus);
              final String _tmpCreateAt;
              if (_cursor.isNull(_cursorIndexOfCreateAt)) {
                _tmpCreateAt = null;
              } else {
                _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
              }
              final String _tmpClosedAt;
              if (_cursor.isNull(_cursorIndexOfClosedAt)) {
                _tmpClosedAt = null;
              } else {
                _tmpClosedAt = _cursor.getString(_cursorIndexOfClosedAt);
              }
              final int _tmpCanActive;
              _tmpCanActive = _cursor.getInt(_cursorIndexOfCanActive);
              // Feedback is made with its no-argument constructor and then filled in. errcode and
              // errmsg are assigned as fields, and every other column goes through its setter.
              _item = new Feedback();
              _item.errcode = _tmpErrcode;
              _item.errmsg = _tmpErrmsg;
              _item.setId(_tmpId);
              _item.setUserId(_tmpUserId);
              _item.setName(_tmpName);
              _item.setContact(_tmpContact);
              _item.setTitle(_tmpTitle);
              _item.setContent(_tmpContent);
              _item.setType(_tmpType);
              _item.setPlatform(_tmpPlatform);
              _item.setMobileModel(_tmpMobileModel);
              _item.setMobileOSVersion(_tmpMobileOSVersion);
              _item.setAppVersion(_tmpAppVersion);
              _item.setDeviceModel(_tmpDeviceModel);
              _item.setImages(_tmpImages);
              _item.setUser_lang(_tmpUser_lang);
              _item.setFirmwareVersion(_tmpFirmwareVersion);
              _item.setFrequency(_tmpFrequency);
              _item.setAdvice_target(_tmpAdvice_target);
              _item.setDealStatus(_tmpDealStatus);
              _item.setCreateAt(_tmpCreateAt);
              _item.setClosedAt(_tmpClosedAt);
              _item.setCanActive(_tmpCanActive);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public void insertFeedbacks(final Feedback... feedbacks) {
    // Fails fast if the call happens inside a coroutine transaction, where this blocking write
    // could not join that transaction and would wait on it instead.
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs call share one transaction, so either all of them are written
    // or, if one fails, none are.
    __db.beginTransaction();
    try {
      // With an empty array nothing is inserted and an empty transaction commits.
      __insertionAdapterOfFeedback.insert(feedbacks);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only if setTransactionSuccessful was reached. If insert
      // threw, every row this call wrote is rolled back and the exception propagates.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFeedbacks() {
    final String _sql = "DELETE FROM Feedback";
    __db.assertNotSuspendingTransaction();
    // The DELETE is compiled on each call rather than cached, and the statement is closed in the
    // finally block below.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      // Removes every row in one statement. On an empty table it affects zero rows and does not
      // fail.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is closed. Any exception from close is ignored
      // so that it cannot hide the outcome of the delete.
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void insertFeedbackList(final List<Feedback> feedbacks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing transaction as insertFeedbacks, taking a List. An empty list inserts
      // nothing.
      __insertionAdapterOfFeedback.insert(feedbacks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Feedback getFeedbackById(final int feedbackId) {
    final String _sql = "SELECT * FROM Feedback WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // feedbackId is the only argument and fills the single placeholder at index 1.
    _statement.bindLong(_argIndex, feedbackId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The false argument means the result is not copied into
    // memory first, and null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfMobileModel = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileModel");
      final int _cursorIndexOfMobileOSVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOSVersion");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfUser_lang = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lang");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfAdvice_target = CursorUtil.getColumnIndexOrThrow(_cursor, "advice_target");
      final int _cursorIndexOfDealStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dealStatus");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
      final int _cursorIndexOfCanActive = CursorUtil.getColumnIndexOrThrow(_cursor, "canActive");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      final Feedback _result;
      // Only the first row is mapped. If the query matches nothing, moveToFirst returns false and
      // the method returns null.
      if(_cursor.moveToFirst()) {
        final Feedback _item;
        final int _tmpErrcode;
        _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
        final String _tmpErrmsg;
        if (_cursor.isNull(_cursorIndexOfErrmsg)) {
          _tmpErrmsg = null;
        } else {
          _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpContact;
        if (_cursor.isNull(_cursorIndexOfContact)) {
          _tmpContact = null;
        } else {
          _tmpContact = _cursor.getString(_cursorIndexOfContact);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpMobileModel;
        if (_cursor.isNull(_cursorIndexOfMobileModel)) {
          _tmpMobileModel = null;
        } else {
          _tmpMobileModel = _cursor.getString(_cursorIndexOfMobileModel);
        }
        final String _tmpMobileOSVersion;
        if (_cursor.isNull(_cursorIndexOfMobileOSVersion)) {
          _tmpMobileOSVersion = null;
        } else {
          _tmpMobileOSVersion = _cursor.getString(_cursorIndexOfMobileOSVersion);
        }
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final String _tmpUser_lang;
        if (_cursor.isNull(_cursorIndexOfUser_lang)) {
          _tmpUser_lang = null;
        } else {
          _tmpUser_lang = _cursor.getString(_cursorIndexOfUser_lang);
        }
        final String _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final int _tmpFrequency;
        _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
        final String _tmpAdvice_target;
        if (_cursor.isNull(_cursorIndexOfAdvice_target)) {
          _tmpAdvice_target = null;
        } else {
          _tmpAdvice_target = _cursor.getString(_cursorIndexOfAdvice_target);
        }
        final int _tmpDealStatus;
        _tmpDealStatus = _cursor.getInt(_cursorIndexOfDealStatus);
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpClosedAt;
        if (_cursor.isNull(_cursorIndexOfClosedAt)) {
          _tmpClosedAt = null;
        } else {
          _tmpClosedAt = _cursor.getString(_cursorIndexOfClosedAt);
        }
        final int _tmpCanActive;
        _tmpCanActive = _cursor.getInt(_cursorIndexOfCanActive);
        _item = new Feedback();
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _item.setId(_tmpId);
        _item.setUserId(_tmpUserId);
        _item.setName(_tmpName);
        _item.setContact(_tmpContact);
        _item.setTitle(_tmpTitle);
        _item.setContent(_tmpContent);
        _item.setType(_tmpType);
        _item.setPlatform(_tmpPlatform);
        _item.setMobileModel(_tmpMobileModel);
        _item.setMobileOSVersion(_tmpMobileOSVersion);
        _item.setAppVersion(_tmpAppVersion);
        _item.setDeviceModel(_tmpDeviceModel);
        _item.setImages(_tmpImages);
        _item.setUser_lang(_tmpUser_lang);
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        _item.setFrequency(_tmpFrequency);
        _item.setAdvice_target(_tmpAdvice_target);
        _item.setDealStatus(_tmpDealStatus);
        _item.setCreateAt(_tmpCreateAt);
        _item.setClosedAt(_tmpClosedAt);
        _item.setCanActive(_tmpCanActive);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run even if mapping throws. The cursor is closed, and the query object goes
      // back to Room's pool, so it must not be touched after this point.
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this for the list of type converters the DAO needs. It is empty because every
  // column here maps directly to an int, a String or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
