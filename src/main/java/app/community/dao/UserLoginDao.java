/*
 * Declares the Room reads and writes for two tables. One holds cached user-list pages, found by
 * the pair of page type and parameter. The other holds login rows, which are read without a filter
 * because those queries have no WHERE clause. Reads return a single row, a list, an array, or
 * LiveData that emits again whenever its table changes.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.community.data.database.model.UserInfoResult;

import java.util.List;

/**
 * Room DAO for the signed-in user's row (UserInfoLogin) and the cached user-list pages
 * (UserInfoResult, keyed by page type and parameter).
 */
@Dao
public interface UserLoginDao {
    /**
     * Returns the first matching row, or null when no row matches. Any further rows that match are
     * ignored.
     */
    @Query("SELECT * FROM UserInfoResult WHERE pageType = :pageType AND param = :param")
    UserInfoResult loadPage(String pageType, String param);

    @Query("SELECT * FROM UserInfoResult WHERE pageType = :pageType AND param = :param")
    List<UserInfoResult> loadPages(String pageType, String param);

    @Query("SELECT * FROM UserInfoResult")
    List<UserInfoResult> loadAllPages();

    @Query("SELECT * FROM UserInfoResult WHERE pageType = :pageType AND param = :param")
    LiveData<UserInfoResult> observePage(String pageType, String param);

    @Query("SELECT * FROM UserInfoResult WHERE pageType IN (:pageTypes)")
    LiveData<List<UserInfoResult>> observePagesByTypes(String... pageTypes);

    /**
     * REPLACE means a new row that conflicts with an existing row on a unique key deletes the old
     * row before it is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void savePage(UserInfoResult... pages);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void savePageList(List<UserInfoResult> pages);

    @Query("SELECT * FROM UserInfoLogin")
    UserInfoLogin[] loadLogins();

    /**
     * Matches the row to change by its id. If no row has that id, nothing is written.
     */
    @Update
    void updateLogin(UserInfoLogin login);

    @Query("SELECT * FROM UserInfoLogin")
    LiveData<UserInfoLogin> observeLogin();

    @Query("SELECT * FROM UserInfoLogin")
    LiveData<UserInfoLogin> observeLoginUser();
}
