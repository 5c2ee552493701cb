package accountdao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.accountcore.data.database.model.UserInfo;

import java.util.List;

/**
 * The DAO of AccountDatabase's users: AccountUserDao's queries and the names the other callers use
 * for the same reads and writes.
 */
@Dao
public interface UserDao extends AccountUserDao {

    @Query("SELECT * FROM UserInfo WHERE id = :id")
    UserInfo loadUser(int id);

    @Query("SELECT * FROM UserInfo WHERE id = :id")
    UserInfo loadUserById(int id);

    @Query("SELECT * FROM UserInfo WHERE id = :id")
    UserInfo getUserById(int id);

    @Query("SELECT * FROM UserInfo")
    List<UserInfo> loadAllUsers();

    /** The stored users among {@code ids} (ids with no stored user are left out). */
    @Query("SELECT * FROM UserInfo WHERE id IN (:ids)")
    List<UserInfo> getUsersByIds(List<Integer> ids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveUser(UserInfo user);
}
