package api;

import com.dorratec.community.data.api.CourseApi;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.CourseQuestionEntity;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.NetConfiguration;

import androidx.annotation.NonNull;

import app.callback.MessageCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The school (course) requests of the community, on {@link CourseApi} with the signed-in user's
 * token (the one the network configuration carries). The like and favourite calls take the current
 * state and send the opposite: a liked course is unliked.
 */
public final class CommunityApi {

    private static final CommunityApi INSTANCE = new CommunityApi();

    private CommunityApi() {
    }

    public static CommunityApi getInstance() {
        return INSTANCE;
    }

    private static CourseApi api() {
        return CourseApi.courseApi;
    }

    private static String token() {
        return NetConfiguration.getInstance().getToken();
    }

    public Call<Course> getCourse(int courseId) {
        return api().getCourseInfo(String.valueOf(courseId), token());
    }

    /** The questions of a course, a page at a time. */
    public Call<DataListEntity<Question>> getCourseQuestions(String courseId, String page, String pageSize) {
        return api().getQuestions(token(), courseId, page, pageSize);
    }

    /** The answers to a question, a page at a time. */
    public Call<CourseQuestionEntity> getQuestionAnswers(String questionId, String page, String pageSize) {
        return api().getQuestionAnswers(token(), questionId, page, pageSize);
    }

    /** Likes the course, or takes the like back when {@code liked}. */
    public Call<CountBaseEntity> likeCourse(int courseId, boolean liked) {
        return liked ? api().coursePostUnLike(token(), courseId) : api().coursePostLike(token(), courseId);
    }

    /** Likes the answer, or takes the like back when {@code liked}. */
    public Call<CountBaseEntity> likeAnswer(int answerId, boolean liked) {
        return liked ? api().answerPostUnLike(token(), answerId) : api().answerPostLike(token(), answerId);
    }

    /** Adds the course to the favourites, or removes it when {@code faved}. */
    public Call<CountBaseEntity> toggleCourseLike(int courseId, boolean faved) {
        return faved ? api().coursePostUnFaved(token(), courseId) : api().coursePostFaved(token(), courseId);
    }

    public Call<Question> postQuestion(int courseId, String content) {
        return api().schoolQuestionAdd(token(), courseId, content);
    }

    public Call<BaseEntity> deleteQuestion(int questionId) {
        return api().schoolQuestionDel(token(), questionId);
    }

    /** Answers a question; {@code target} is the answer replied to. */
    public Call<Answer> postAnswer(int questionId, String content, int target) {
        return api().schoolAnswerAdd(token(), questionId, content, target);
    }

    public Call<BaseEntity> deleteAnswer(int answerId) {
        return api().CourseAnswerDel(token(), answerId);
    }

    /** Counts a view (share) of the course; the callback hears success, or the server's text. */
    public void recordCourseView(int courseId, MessageCallback callback) {
        api().sharePostIncrshare(courseId).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(@NonNull Call<BaseEntity> call, @NonNull Response<BaseEntity> response) {
                BaseEntity body = response.body();
                if (body != null && body.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.showText(body == null ? response.message() : body.errmsg);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseEntity> call, @NonNull Throwable t) {
                callback.showText(String.valueOf(t.getMessage()));
            }
        });
    }
}
