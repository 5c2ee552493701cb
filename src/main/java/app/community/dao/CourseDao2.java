/*
 * Declares the Room queries and inserts for courses, course types, questions, answers and cached
 * course results. Each read comes in one of two forms. LiveData methods re-emit whenever the
 * queried table changes. Plain methods run once on the calling thread and return null when no row
 * matches. Every insert uses REPLACE, so writing an object whose key already exists deletes the
 * stored row and inserts the new one.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.CourseResult;
import com.dorratec.community.data.database.model.CourseType;
import com.dorratec.community.data.database.model.Question;

import java.util.List;

@Dao
public interface CourseDao2 {
    @Query("SELECT * FROM Course WHERE id = :courseId")
    LiveData<Course> observeCourseById(int courseId);

    @Query("SELECT * FROM Course WHERE id = :courseId")
    Course getCourseById(int courseId);

    @Query("SELECT * FROM Course")
    LiveData<List<Course>> observeCourses();

    @Query("SELECT * FROM CourseType")
    LiveData<List<CourseType>> observeCourseTypes();

    @Query("SELECT * FROM question")
    LiveData<List<Question>> observeQuestions();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCourse(Course course);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCourseType(CourseType courseType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertQuestion(Question question);

    /**
     * A course result is found by the pair of pageType and param. This method and getCourseResult
     * share the same filter: this one is live and the other runs once.
     */
    @Query("SELECT * FROM CourseResult WHERE pageType = :pageType AND param = :param")
    LiveData<CourseResult> observeCourseResult(String pageType, String param);

    @Query("SELECT * FROM CourseResult WHERE pageType = :pageType AND param = :param")
    CourseResult getCourseResult(String pageType, String param);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCourseResult(CourseResult courseResult);

    /**
     * 插入回答
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAnswer(Answer answer);
}
