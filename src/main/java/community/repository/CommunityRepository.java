/*
 * Declares the data operations for a course Q&A community: paged question and answer lists, single
 * course and question lookups, and the logged-in user are exposed as LiveData. Likes, view
 * recording, posting and deleting report through callbacks instead. Reads return observables that
 * the caller keeps watching, while writes are one-shot asynchronous calls whose outcome arrives
 * later on the callback it passes in.
 */
package community.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.database.model.UserInfoLogin;

import data.resource.Resource;

import java.util.List;

public interface CommunityRepository {

    /**
     * isRefresh asks for the first page again instead of continuing from the page stored for the
     * course.
     */
    LiveData<Resource<List<Question>>> loadQuestions(int courseId, boolean isRefresh);

    LiveData<Resource<List<Answer>>> loadAnswers(int questionId, boolean isRefresh);

    LiveData<Resource<Question>> getQuestion(int questionId);

    LiveData<Resource<Course>> getCourse(int courseId);

    LiveData<UserInfoLogin> getCurrentUser();

    LiveData<Boolean> observeUploadStatus();

    boolean isLoggedIn();

    //喜欢/取消喜欢
    void likeCourse(@NonNull Context context, int courseId, boolean isLike, BaseNetCallback<CountBaseEntity> callback);

    void likeAnswer(@NonNull Context context, int answerId, boolean isLike, BaseNetCallback<CountBaseEntity> callback);

    void recordCourseView(int courseId);

    void toggleCourseLike(@NonNull Context context, int courseId, boolean liked, MessageCallback callback);

    void postQuestion(@NonNull Context context, int courseId, String question, BaseNetCallback<Question> callback);

    void deleteQuestion(@NonNull Context context, int questionId, MessageCallback callback);

    /**
     * parentId goes to the server with the text and to the local store with the returned answer.
     */
    void postAnswer(@NonNull Context context, int questionId, String answer, int parentId, BaseNetCallback<Answer> callback);

    void deleteAnswer(@NonNull Context context, int questionId, int answerId, MessageCallback callback);

}
