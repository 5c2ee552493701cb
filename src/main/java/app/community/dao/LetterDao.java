/*
 * Declares storage for private letters and for LetterResult rows addressed by the pair of toUserId
 * and mineUserId. Inserts replace conflicting rows. Deletion matches the given objects by their
 * primary key. The observe methods re-emit whenever their table changes.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.Letter;
import com.dorratec.community.data.database.model.LetterResult;

import java.util.List;

@Dao
public interface LetterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLetters(Letter... letters);

    @Delete
    void deleteLetterResults(LetterResult... results);

    @Query("SELECT * FROM Letter")
    LiveData<List<Letter>> observeLetters();

    /**
     * Runs once on the calling thread and yields null when no row matches both ids.
     */
    @Query("SELECT * FROM LetterResult WHERE toUserId = :toUserId AND mineUserId = :mineUserId")
    LetterResult getLetterResult(int toUserId, int mineUserId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLetterResults(LetterResult... results);

    @Query("SELECT * FROM LetterResult WHERE toUserId = :toUserId AND mineUserId = :mineUserId")
    LiveData<LetterResult> observeLetterResult(int toUserId, int mineUserId);
}
