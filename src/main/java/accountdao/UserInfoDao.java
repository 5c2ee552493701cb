package accountdao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.accountcore.data.database.model.UserInfo;

import java.util.List;

/** The users of AccountDatabase as the community's message repositories read and store them. */
@Dao
public interface UserInfoDao {

    @Query("SELECT * FROM UserInfo WHERE id = :id")
    UserInfo getUser(int id);

    @Query("SELECT * FROM UserInfo WHERE id = :id")
    UserInfo getUserInfo(int id);

    /** The stored users among {@code ids} (ids with no stored user are left out). */
    @Query("SELECT * FROM UserInfo WHERE id IN (:ids)")
    List<UserInfo> getUsers(List<Integer> ids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(UserInfo user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserInfo(UserInfo user);
}
