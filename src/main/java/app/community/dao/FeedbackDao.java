/*
 * Reads and writes the Feedback table. It offers a paged source ordered newest first by createAt,
 * a lookup of one row by id, bulk inserts from varargs or a list that replace rows with the same
 * key, and a delete that empties the table.
 */
package app.community.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.Feedback;

import java.util.List;

@Dao
public interface FeedbackDao {
    /**
     * Rows with equal createAt values have no guaranteed order relative to each other.
     */
    @Query("SELECT * FROM Feedback ORDER BY createAt DESC")
    DataSource.Factory<Integer, Feedback> getFeedbacksPaged();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeedbacks(Feedback... feedbacks);

    @Query("DELETE FROM Feedback")
    void deleteAllFeedbacks();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeedbackList(List<Feedback> feedbacks);

    /**
     * Runs once on the calling thread and yields null when no row has that id.
     */
    @Query("SELECT * FROM Feedback WHERE id = :feedbackId")
    Feedback getFeedbackById(int feedbackId);
}
