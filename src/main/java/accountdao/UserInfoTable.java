package accountdao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.accountcore.data.database.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The UserInfo table's reads and writes that UserDao_Impl and UserInfoDao_Impl share, in the form
 * Room generates them: rows are read by column name, a user is stored with INSERT OR REPLACE.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoTable {
  private UserInfoTable() {
  }

  public static EntityInsertionAdapter<UserInfo> insertionAdapter(RoomDatabase __db) {
    return new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserInfo` (`id`,`avatar`,`nickname`,`birthday`,`country`,`city`,`introduction`,`hobby`,`sex`,`share_post_count`,`follows_count`,`followers_count`,`token`,`followed`,`verified`,`mobile`,`mail`,`adnotification`,`status`,`ticket`,`longitude`,`latitude`,`memberId`,`applicantId`,`agree`,`activity`,`rank`,`blocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBirthday());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIntroduction());
        }
        if (value.getHobby() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHobby());
        }
        stmt.bindLong(9, value.getSex());
        stmt.bindLong(10, value.getShare_post_count());
        stmt.bindLong(11, value.getFollows_count());
        stmt.bindLong(12, value.getFollowers_count());
        if (value.getToken() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getToken());
        }
        stmt.bindLong(14, value.getFollowed());
        stmt.bindLong(15, value.getVerified());
        if (value.getMobile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMobile());
        }
        if (value.getMail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMail());
        }
        stmt.bindLong(18, value.getAdnotification());
        if (value.getStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStatus());
        }
        if (value.getTicket() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTicket());
        }
        stmt.bindDouble(21, value.getLongitude());
        stmt.bindDouble(22, value.getLatitude());
        stmt.bindLong(23, value.getMemberId());
        stmt.bindLong(24, value.getApplicantId());
        stmt.bindLong(25, value.isAgree() ? 1 : 0);
        stmt.bindLong(26, value.getActivity());
        stmt.bindLong(27, value.getRank());
        stmt.bindLong(28, value.getBlocked());
      }
    };
  }

  public static UserInfo read(Cursor cursor) {
    final UserInfo item = new UserInfo();
    item.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    final int _iAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
    item.setAvatar(cursor.isNull(_iAvatar) ? null : cursor.getString(_iAvatar));
    final int _iNickname = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
    item.setNickname(cursor.isNull(_iNickname) ? null : cursor.getString(_iNickname));
    final int _iBirthday = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
    item.setBirthday(cursor.isNull(_iBirthday) ? null : cursor.getString(_iBirthday));
    final int _iCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
    item.setCountry(cursor.isNull(_iCountry) ? null : cursor.getString(_iCountry));
    final int _iCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
    item.setCity(cursor.isNull(_iCity) ? null : cursor.getString(_iCity));
    final int _iIntroduction = CursorUtil.getColumnIndexOrThrow(cursor, "introduction");
    item.setIntroduction(cursor.isNull(_iIntroduction) ? null : cursor.getString(_iIntroduction));
    final int _iHobby = CursorUtil.getColumnIndexOrThrow(cursor, "hobby");
    item.setHobby(cursor.isNull(_iHobby) ? null : cursor.getString(_iHobby));
    item.setSex(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sex")));
    item.setShare_post_count(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "share_post_count")));
    item.setFollows_count(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "follows_count")));
    item.setFollowers_count(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "followers_count")));
    final int _iToken = CursorUtil.getColumnIndexOrThrow(cursor, "token");
    item.setToken(cursor.isNull(_iToken) ? null : cursor.getString(_iToken));
    item.setFollowed(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "followed")));
    item.setVerified(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "verified")));
    final int _iMobile = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
    item.setMobile(cursor.isNull(_iMobile) ? null : cursor.getString(_iMobile));
    final int _iMail = CursorUtil.getColumnIndexOrThrow(cursor, "mail");
    item.setMail(cursor.isNull(_iMail) ? null : cursor.getString(_iMail));
    item.setAdnotification(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "adnotification")));
    final int _iStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    item.setStatus(cursor.isNull(_iStatus) ? null : cursor.getString(_iStatus));
    final int _iTicket = CursorUtil.getColumnIndexOrThrow(cursor, "ticket");
    item.setTicket(cursor.isNull(_iTicket) ? null : cursor.getString(_iTicket));
    item.setLongitude(cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "longitude")));
    item.setLatitude(cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "latitude")));
    item.setMemberId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "memberId")));
    item.setApplicantId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "applicantId")));
    item.setAgree(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "agree")) != 0);
    item.setActivity(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "activity")));
    item.setRank(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "rank")));
    item.setBlocked(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "blocked")));
    return item;
  }

  public static void insert(RoomDatabase __db, EntityInsertionAdapter<UserInfo> adapter, UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** The user with this id, or null. */
  public static UserInfo queryById(RoomDatabase __db, int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserInfo WHERE id = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<UserInfo> queryAll(RoomDatabase __db) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserInfo", 0);
    __db.assertNotSuspendingTransaction();
    return readList(__db, _statement, true);
  }

  /** The stored users among ids; ids with no stored user are left out. */
  public static List<UserInfo> queryByIds(RoomDatabase __db, List<Integer> ids) {
    final StringBuilder _sql = StringUtil.newStringBuilder();
    _sql.append("SELECT * FROM UserInfo WHERE id IN (");
    final int _count = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_sql, _count);
    _sql.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), _count);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    return readList(__db, _statement, true);
  }

  public static List<UserInfo> readList(RoomDatabase __db, RoomSQLiteQuery _statement, boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      if (release) {
        _statement.release();
      }
    }
  }

  public static LiveData<UserInfo> observeById(RoomDatabase __db, int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserInfo WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserInfo"}, false, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static LiveData<List<UserInfo>> observeAll(RoomDatabase __db) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserInfo", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserInfo"}, false, new Callable<List<UserInfo>>() {
      @Override
      public List<UserInfo> call() throws Exception {
        return readList(__db, _statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
