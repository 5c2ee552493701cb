/*
 * Implements the user DAO over the UserInfo table. Reads, observers and inserts go to
 * UserInfoTable helpers, passing the shared database and, for inserts, the one insertion adapter.
 * The id lookups (getUser, loadUser, loadUserById, getUserById) make the same call, as do the two
 * list reads and the two inserts. Only deleteUser runs its own statement here.
 */
package accountdao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.accountcore.data.database.model.UserInfo;

import java.util.List;

/** Implements UserDao (with AccountUserDao's queries) over AccountDatabase's UserInfo table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  // The single delete statement, shared between calls through acquire and release; its one
  // parameter is the id.
  public final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = UserInfoTable.insertionAdapter(__db);
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM UserInfo WHERE id = ?";
      }
    };
  }

  @Override
  public UserInfo getUser(int id) {
    return UserInfoTable.queryById(__db, id);
  }

  @Override
  public void insertUser(UserInfo user) {
    UserInfoTable.insert(__db, __insertionAdapterOfUserInfo, user);
  }

  @Override
  public LiveData<UserInfo> observeUser(int id) {
    return UserInfoTable.observeById(__db, id);
  }

  @Override
  public void deleteUser(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    _stmt.bindLong(1, id);
    // The delete commits only if setTransactionSuccessful is reached. Because endTransaction and
    // release sit in finally, a failing delete rolls back and still hands the statement back for
    // reuse.
    __db.beginTransaction();
    try {
      // An id with no stored row deletes nothing, and the row count that comes back is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public LiveData<List<UserInfo>> observeAllUsers() {
    return UserInfoTable.observeAll(__db);
  }

  @Override
  public List<UserInfo> getAllUsers() {
    return UserInfoTable.queryAll(__db);
  }

  @Override
  public UserInfo loadUser(int id) {
    return UserInfoTable.queryById(__db, id);
  }

  @Override
  public UserInfo loadUserById(int id) {
    return UserInfoTable.queryById(__db, id);
  }

  @Override
  public UserInfo getUserById(int id) {
    return UserInfoTable.queryById(__db, id);
  }

  @Override
  public List<UserInfo> loadAllUsers() {
    return UserInfoTable.queryAll(__db);
  }

  @Override
  public List<UserInfo> getUsersByIds(List<Integer> ids) {
    return UserInfoTable.queryByIds(__db, ids);
  }

  @Override
  public void saveUser(UserInfo user) {
    // Uses the same adapter as insertUser, so both behave alike.
    UserInfoTable.insert(__db, __insertionAdapterOfUserInfo, user);
  }

  public static List<Class<?>> getRequiredConverters() {
    return UserInfoTable.getRequiredConverters();
  }
}
