package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.SearchKey;

import java.util.List;

/**
 * The search history: one SearchKey row per keyword the user searched.
 */
@Dao
public interface SearchKeyDao {

    @Query("SELECT * FROM SearchKey")
    List<SearchKey> getSearchKeys();

    /**
     * The newest keyword first (highest id), re-run whenever SearchKey changes.
     */
    @Query("SELECT searchKey FROM SearchKey ORDER BY id desc")
    LiveData<List<String>> loadSearchKeyTexts();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSearchKey(SearchKey searchKey);

    @Delete
    void deleteSearchKey(SearchKey searchKey);

    @Delete
    void deleteSearchKeys(List<SearchKey> searchKeys);
}
