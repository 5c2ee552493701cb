/*
 * Declares the Room operations for saved search keys: a full read, LiveData of the key strings
 * ordered by id descending, and insert and delete. The two delete methods match rows by primary
 * key.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.SocialSearchKey;

import java.util.List;

@Dao
public interface SocialSearchKeyDao {
    @Query("SELECT * FROM SocialSearchKey")
    List<SocialSearchKey> getAll();

    /**
     * Only the searchKey column is selected, so the LiveData carries plain strings.
     */
    @Query("SELECT searchKey FROM SocialSearchKey ORDER BY id desc")
    LiveData<List<String>> getSearchKeysLiveData();

    @Delete
    void deleteList(List<SocialSearchKey> searchKey);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SocialSearchKey... searchKey);

    @Delete
    void delete(SocialSearchKey... searchKey);

}
