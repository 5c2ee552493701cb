/*
 * Room DAO for questions and answers: a question can be read by id either as LiveData that updates
 * on change or as a direct blocking read, all answers can be observed, an answer can be read by id
 * through two identical queries, and both entities are stored with replace-on-conflict inserts.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Question;

import java.util.List;

@Dao
public interface AnswerQuestionDao {
    @Query("SELECT * FROM Question WHERE id = :questionId")
    LiveData<Question> observeQuestionById(int questionId);

    /**
     * SQLite table names are case-insensitive, so question here and Question above name the same
     * table.
     */
    @Query("SELECT * FROM question WHERE id = :questionId")
    Question getQuestionById(int questionId);

    @Query("SELECT * FROM Answer")
    LiveData<List<Answer>> observeAllAnswers();

    @Query("SELECT * FROM Answer WHERE id = :answerId")
    Answer findAnswerById(int answerId);

    @Query("SELECT * FROM Answer WHERE id = :answerId")
    Answer getAnswerById(int answerId);

    /**
     * REPLACE removes an existing row with the same key before inserting, so saving an existing id
     * overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertQuestion(Question question);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAnswer(Answer answer);
}
