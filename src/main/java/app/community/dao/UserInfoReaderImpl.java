/*
 * Reads every row of the UserInfo table into a list of UserInfo objects in one blocking query with
 * no filter or ordering. The columns are found by name, and each row's values are read into
 * temporaries. Nullable text becomes Java null, and integer flags become booleans. Most values go
 * into the UserInfo constructor by position, and the rest are set afterward through setters or
 * public fields. The cursor and the query object are released whether mapping succeeds or fails.
 */
package app.community.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorratec.community.data.database.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of UserInfoReader, written in the shape of Room's generated code: one adapter per
 * entity and write kind, each write in its own transaction, reads mapped column by column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoReaderImpl implements UserInfoReader {
  // Database the read runs against; this class keeps no other state.
  private final RoomDatabase __db;


  public UserInfoReaderImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<UserInfo> getAll() {
    final String _sql = "SELECT * FROM UserInfo";
    final int _argCount = 0;
    // No arguments to bind, so the pooled query object is acquired with a count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Fails fast if called from inside a coroutine transaction, where this blocking read would
    // deadlock or bypass it.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread without a transaction. The result is not
    // copied first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups by name make the mapping independent of column order in SELECT *. A missing
      // column throws before any row is read.
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfApplicantId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicantId");
      final int _cursorIndexOfIsAgree = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgree");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfWorksCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "worksCnt");
      final int _cursorIndexOfFollowCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "followCnt");
      final int _cursorIndexOfFollowersCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCnt");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
      final int _cursorIndexOfAdnotification = CursorUtil.getColumnIndexOrThrow(_cursor, "adnotification");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      // An empty table yields an empty list, never null.
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfo _item;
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
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpIntroduction;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        }
        final String _tmpHobby;
        if (_cursor.isNull(_cursorIndexOfHobby)) {
          _tmpHobby = null;
        } else {
          _tmpHobby = _cursor.getString(_cursorIndexOfHobby);
        }
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final int _tmpWorksCnt;
        _tmpWorksCnt = _cursor.getInt(_cursorIndexOfWorksCnt);
        final int _tmpFollowCnt;
        _tmpFollowCnt = _cursor.getInt(_cursorIndexOfFollowCnt);
        final int _tmpFollowersCnt;
        _tmpFollowersCnt = _cursor.getInt(_cursorIndexOfFollowersCnt);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final int _tmpFollowed;
        _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
        final boolean _tmpIsVerified;
        // isVerified is stored as an integer, and any non-zero value maps to true. For example, 0
        // gives false, while 1 and 2 both give true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp != 0;
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpMail;
        if (_cursor.isNull(_cursorIndexOfMail)) {
          _tmpMail = null;
        } else {
          _tmpMail = _cursor.getString(_cursorIndexOfMail);
        }
        final int _tmpAdnotification;
        _tmpAdnotification = _cursor.getInt(_cursorIndexOfAdnotification);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final int _tmpMemberId;
        _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
        final int _tmpApplicantId;
        _tmpApplicantId = _cursor.getInt(_cursorIndexOfApplicantId);
        final boolean _tmpIsAgree;
        // isAgree follows the same rule as isVerified: non-zero is true, zero is false.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAgree);
        _tmpIsAgree = _tmp_1 != 0;
        final int _tmpActivity;
        _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        final double _tmpLongitude;
        // longitude and latitude are read as doubles, so fractional coordinates keep their
        // precision.
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final int _tmpBlocked;
        _tmpBlocked = _cursor.getInt(_cursorIndexOfBlocked);
        // Arguments are passed by position in the constructor's order, not in the order the
        // columns were read. Reordering or adding constructor parameters means changing this call
        // to match, or values of the same type such as the int counts would silently swap.
        _item = new UserInfo(_tmpId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpBirthday, _tmpCountry, _tmpCity, _tmpIntroduction, _tmpHobby, _tmpSex, _tmpWorksCnt, _tmpFollowCnt, _tmpFollowersCnt, _tmpToken, _tmpFollowed, _tmpMemberId, _tmpApplicantId, _tmpIsAgree, _tmpActivity, _tmpRank, _tmpLongitude, _tmpLatitude, _tmpBlocked);
        // These six values are not constructor parameters, so they are applied after construction.
        // The error code and message go in as fields, and mobile, mail, adnotification and status
        // go through setters.
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _item.setMobile(_tmpMobile);
        _item.setMail(_tmpMail);
        _item.setAdnotification(_tmpAdnotification);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws. The cursor is closed and the query object goes back to Room's
      // pool, so neither may be used afterward.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to a primitive, a String or a boolean without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
