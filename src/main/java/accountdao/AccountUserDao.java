package accountdao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.accountcore.data.database.model.UserInfo;

import java.util.List;

/**
 * The users of the account database (AccountDatabase's UserInfo table), keyed by id. UserDao is the
 * full DAO that the database hands out; this is the part its callers name AccountUserDao.
 */
@Dao
public interface AccountUserDao {

    /** The stored user with this id, or null. */
    @Query("SELECT * FROM UserInfo WHERE id = :id")
    UserInfo getUser(int id);

    /** Stores the user, replacing a stored one with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(UserInfo user);

    @Query("SELECT * FROM UserInfo WHERE id = :id")
    LiveData<UserInfo> observeUser(int id);

    @Query("DELETE FROM UserInfo WHERE id = :id")
    void deleteUser(int id);

    @Query("SELECT * FROM UserInfo")
    LiveData<List<UserInfo>> observeAllUsers();

    @Query("SELECT * FROM UserInfo")
    List<UserInfo> getAllUsers();
}
