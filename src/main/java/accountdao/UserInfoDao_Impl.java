/*
 * Implements UserInfoDao by passing each call to UserInfoTable together with the database given to
 * the constructor. The two reads by id share UserInfoTable.queryById, and the two inserts share
 * one insertion adapter.
 */
package accountdao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.dorratec.accountcore.data.database.model.UserInfo;

import java.util.List;

/** Implements UserInfoDao over AccountDatabase's UserInfo table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO and reused by both insert methods, so insertUser and insertUserInfo write
    // the same way.
    this.__insertionAdapterOfUserInfo = UserInfoTable.insertionAdapter(__db);
  }

  @Override
  public UserInfo getUser(int id) {
    return UserInfoTable.queryById(__db, id);
  }

  @Override
  public UserInfo getUserInfo(int id) {
    // Same query as getUser; only the name differs for its callers.
    return UserInfoTable.queryById(__db, id);
  }

  @Override
  public List<UserInfo> getUsers(List<Integer> ids) {
    return UserInfoTable.queryByIds(__db, ids);
  }

  @Override
  public void insertUser(UserInfo user) {
    UserInfoTable.insert(__db, __insertionAdapterOfUserInfo, user);
  }

  @Override
  public void insertUserInfo(UserInfo user) {
    UserInfoTable.insert(__db, __insertionAdapterOfUserInfo, user);
  }

  public static List<Class<?>> getRequiredConverters() {
    return UserInfoTable.getRequiredConverters();
  }
}
