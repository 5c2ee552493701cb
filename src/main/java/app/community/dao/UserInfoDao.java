/*
 * Declares Room access to two tables: UserInfoResult rows looked up by pageType and param, and
 * UserInfoLogin rows. Reads come as blocking calls that return one row, a list or an array, or as
 * LiveData that Room refreshes when the table changes. Inserts replace conflicting rows, and
 * logins can be deleted.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.community.data.database.model.UserInfoResult;

import java.util.List;

@Dao
public interface UserInfoDao {

  @Query("SELECT * FROM UserInfoResult WHERE pageType = :pageType AND param = :param")
  LiveData<UserInfoResult> observeUserInfoResult(String pageType, String param);

  /**
   * The varargs expand into the IN list, one placeholder per value, so passing two page types
   * returns the rows of either one.
   */
  @Query("SELECT * FROM UserInfoResult WHERE pageType IN (:pageType)")
  LiveData<List<UserInfoResult>> observeUserInfoResultsByPageTypes(String... pageType);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertUserInfoResults(UserInfoResult... userInfoResult);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertUserInfoResultList(List<UserInfoResult> userInfoResult);

  @Query("SELECT * FROM UserInfoResult WHERE pageType = :pageType AND param = :param")
  UserInfoResult getUserInfoResult(String pageType, String param);

  @Query("SELECT * FROM UserInfoResult")
  List<UserInfoResult> getAllUserInfoResults();

  @Query("SELECT * FROM UserInfoResult WHERE pageType = :pageType AND param = :param")
  List<UserInfoResult> getUserInfoResults(String pageType, String param);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertUserInfoLogin(UserInfoLogin userInfoLogin);

  @Query("SELECT * FROM UserInfoLogin")
  LiveData<UserInfoLogin> observeUserInfoLogin();

  @Query("SELECT * FROM UserInfoLogin")
  UserInfoLogin[] getUserInfoLogins();

  @Delete
  void deleteUserInfoLogins(UserInfoLogin... userInfoLogins);

}
