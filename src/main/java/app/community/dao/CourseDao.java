/*
 * Declares the reads and writes on the course cache tables in three styles: blocking reads that
 * return one row or null, LiveData reads that emit again when their table changes, and inserts.
 * CourseDaoImpl turns each method into SQL and maps the columns to entity fields. A read only sees
 * rows that an earlier insert has written, so callers write first and read or observe afterwards.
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

/**
 * Room DAO for the courses cache: courses, their pages and types, and the questions and answers
 * asked under a course. Every insert replaces the row with the same primary key.
 */
@Dao
public interface CourseDao {
    /**
     * Blocking read of one course by id; returns null when no row matches.
     */
    @Query("SELECT * FROM Course WHERE id = :courseId")
    Course getCourse(int courseId);

    /**
     * Runs the same SQL as getCourse and returns the same result.
     */
    @Query("SELECT * FROM Course WHERE id = :courseId")
    Course loadCourse(int courseId);

    /**
     * Emits the course, or null if there is none, each time the Course table changes while the
     * LiveData is observed.
     */
    @Query("SELECT * FROM Course WHERE id = :courseId")
    LiveData<Course> observeCourse(int courseId);

    @Query("SELECT * FROM Course")
    LiveData<List<Course>> observeCourses();

    /**
     * insertCourse and saveCourse both write through the same replace-on-conflict statement.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCourse(Course course);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveCourse(Course course);

    @Query("SELECT * FROM CourseType")
    LiveData<List<CourseType>> observeCourseTypes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCourseType(CourseType courseType);

    /**
     * A null argument never matches any row, because SQL equality with NULL is never true.
     */
    @Query("SELECT * FROM CourseResult WHERE pageType = :pageType AND param = :param")
    CourseResult getCourseResult(String pageType, String param);

    @Query("SELECT * FROM CourseResult WHERE pageType = :pageType AND param = :param")
    LiveData<CourseResult> observeCourseResult(String pageType, String param);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCourseResult(CourseResult courseResult);

    @Query("SELECT * FROM Question")
    LiveData<List<Question>> observeQuestions();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertQuestion(Question question);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAnswer(Answer answer);
}
