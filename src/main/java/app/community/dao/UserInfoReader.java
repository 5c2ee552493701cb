package app.community.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorratec.community.data.database.model.UserInfo;

import java.util.List;

/**
 * Room DAO that reads the cached community users, all of them at once.
 */
@Dao
public interface UserInfoReader {
    @Query("SELECT * FROM UserInfo")
    List<UserInfo> getAll();
}
