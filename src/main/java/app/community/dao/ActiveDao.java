/*
 * Each insert replaces any row with the same primary key. Each lookup comes in two forms: a
 * blocking one and a LiveData one, which Room re-queries whenever its table changes.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.ActiveResult;

import java.util.List;

/**
 * Room access to the activities (Active) and the pages of activity ids (ActiveResult, by page type
 * and language). ActiveDaoImpl is its generated implementation.
 */
@Dao
public interface ActiveDao {
    /**
     * With REPLACE, a second insert of the same id overwrites the earlier row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Active... active);

    @Query("SELECT * FROM Active WHERE id = :activeId")
    LiveData<Active> findLiveById(int activeId);

    @Query("SELECT * FROM Active WHERE id = :activeId")
    Active findById(int activeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertResults(ActiveResult... activeResult);

    /**
     * The match needs both page type and language, so one page type keeps a separate row per
     * language. The LiveData emits null while no such row exists.
     */
    @Query("SELECT * FROM ActiveResult WHERE pageType = :type AND lang = :lang")
    LiveData<ActiveResult> findLiveResult(String type, String lang);

    @Query("SELECT * FROM Active")
    LiveData<List<Active>> getAllLive();

    @Query("SELECT * FROM ActiveResult WHERE pageType = :type AND lang = :lang")
    ActiveResult findResult(String type, String lang);
}
