/*
 * Reads every stored UserInfo row and clears the table.
 */
package app.community.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorratec.community.data.database.model.UserInfo;

import java.util.List;

@Dao
public interface UserInfoDao2 {
    @Query("SELECT * FROM UserInfo")
    List<UserInfo> getAllUserInfos();

    /**
     * Only rows whose id is greater than -1 are removed. Rows with a negative or NULL id remain.
     */
    @Query("DELETE FROM UserInfo WHERE id > -1")
    void deleteAllUserInfos();
}
