/*
 * Implements CommunityRepository as a process-wide singleton that pairs CommunityApi with two
 * local stores, one for courses and questions and one for answers and the login user. Reads are
 * NetworkBoundResource subclasses: loadFromDb observes a stored record and, through switchMap,
 * sets the inherited state page number that shouldFetch, createCall and saveCallResult then use.
 * Most actions enqueue a Retrofit call, update the local store on the disk IO executor and report
 * to the caller. Error codes become message text, except in the two like-count methods, which
 * forward errors raw.
 */
package app.repository3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.AbsentLiveData;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.CourseQuestionEntity;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import app.resource.NetworkBoundResource;
import app.resource.Resource;

import account.AccountRepository;

import java.util.List;

import app.community.repository.CourseQuestionRepository;
import app.community.repository.AnswerRepository;

import api.CommunityApi;

import app.callback.MessageCallback;

import retrofit2.Call;

import callback.ActionCallback;

import app.net.ApiCallback;

public class CommunityRepositoryImpl implements CommunityRepository{
    /**
     * Created lazily by getInstance; volatile so the double-checked lock publishes a fully built
     * object to other threads.
     */
    public static volatile CommunityRepositoryImpl instance;
    /**
     * Page size sent as a string with every question and answer page request.
     */
    public int pageSize = 30;
    /**
     * Collaborators come from their own singletons when this object is built, which is why
     * getInstance takes no arguments.
     */
    public AppExecutors appExecutors = AppExecutors.getInstance();
    public CommunityApi apiService = CommunityApi.getInstance();
    public CourseQuestionRepository courseLocalDataSource = CourseQuestionRepository.getInstance();
    public AnswerRepository answerLocalDataSource = AnswerRepository.getInstance();

    /**
     * The first null test skips the lock once the instance exists; the second, inside the lock,
     * stops two racing threads from each creating one.
     */
    public static CommunityRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (CommunityRepositoryImpl.class) {
                if (instance == null) {
                    instance = new CommunityRepositoryImpl();
                }
            }
        }
        return instance;
    }


    @Override
    public LiveData<UserInfoLogin> getLoginUserInfo() {
        // Observed from the answer store, not from AccountRepository, which isLoggedIn uses.
        return answerLocalDataSource.observeLoginUser();
    }

    @Override
    public boolean isLoggedIn() {
        return AccountRepository.getInstance().isLoggedIn();
    }

    @Override
    public LiveData<Boolean> getLoginState() {
        return null;
    }

    @Override
    public void deleteCourse(@NonNull Context context, int courseId, ActionCallback callback) {
        // Sends the API's deleteQuestion for courseId. On success the caller is told first, and
        // the course store record is removed afterwards on the disk IO thread, so observers may
        // briefly still see it.
        apiService.deleteQuestion(courseId).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                // The callback is optional in every method here; when it is null, the outcome
                // shows up only through the local store.
                if(callback != null) {
                    callback.onSuccess();
                }

                appExecutors.diskIO().execute(() -> {
                    removeCourse(courseId);
                });
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
                if(callback != null) {
                    // ActionCallback receives only text, so the code and server message are turned
                    // into a display string by getErrorMessage.
                    callback.onError(getErrorMessage(context, code, message));
                }
            }

            private void removeCourse(int courseId) {
                courseLocalDataSource.removeQuestion(courseId);
            }
        });
    }

    @Override
    public LiveData<Resource<List<Answer>>> getAnswers(int courseId, boolean refresh) {
        return new NetworkBoundResource<List<Answer>, CourseQuestionEntity>(appExecutors) {
            @Override
            public boolean shouldFetch(@Nullable List<Answer> data) {
                // A refresh always fetches; otherwise fetching continues only while state, the
                // stored next page set in getAnswersFor, is positive. Example: refresh false with
                // a next page of 0 gives state 0 and no request.
                return refresh || state > 0;
            }

            @NonNull
            @Override
            public Call<CourseQuestionEntity> createCall() {
                // Id and paging are sent as strings; with refresh true this asks for page 1 with
                // size 30 for the given id.
                return apiService.getQuestionAnswers(courseId + "", state + "", pageSize + "");
            }

            @Override
            public void saveCallResult(@NonNull CourseQuestionEntity item) {
                // state tells the store which page this response fills, e.g. page 1 on a refresh.
                answerLocalDataSource.saveAnswerPage(courseId, item, state);
            }

            @NonNull
            @Override
            public LiveData<List<Answer>> loadFromDb() {
                // switchMap re-runs getAnswersFor each time the stored question changes, so both
                // the page number and the answer id list follow the latest saved question.
                return Transformations.switchMap(answerLocalDataSource.observeQuestion(courseId), input -> getAnswersFor(refresh, input));
            }

            private LiveData<List<Answer>> getAnswersFor(boolean refresh, Question question) {
                // No stored question yet: return an absent LiveData and leave state as it was.
                if(question == null) {
                    return AbsentLiveData.absent();
                }
                // A refresh restarts at page 1; otherwise the page is whatever next page the
                // question record holds.
                state = refresh ? 1 : question.getNextPage();
                return answerLocalDataSource.observeAnswers(question.getAnswerIdList());
            }
        }.result;
    }

    @Override
    public void fetchAnswerCount(@NonNull Context context, int courseId, boolean liked, ApiCallback<CountBaseEntity> callback) {
        // Sends likeCourse with the liked flag. The returned counts are written to the course
        // store through updateCourseLike, and the response goes to the caller.
        apiService.likeCourse(courseId, liked).enqueue(new ApiCallback<CountBaseEntity>() {
            @Override
            public void onSuccess(CountBaseEntity response) {
                // The store write is queued before the callback but runs on the disk IO thread, so
                // the two can finish in either order.
                appExecutors.diskIO().execute(() -> {
                    saveAnswerCount(courseId, liked, response);
                });
                if(callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                // On failure, the course's like entry is updated with a null count instead of a
                // response.
                appExecutors.diskIO().execute(() -> {
                    clearAnswerCount(courseId, liked);
                });
                if(callback != null) {
                    // The error is forwarded as received, with no message translation.
                    callback.onError(t, code, message);
                }
            }

            private void clearAnswerCount(int courseId, boolean liked) {
                courseLocalDataSource.updateCourseLike(courseId, liked, null);
            }

            private void saveAnswerCount(int courseId, boolean liked, CountBaseEntity countBaseEntity) {
                courseLocalDataSource.updateCourseLike(courseId, liked, countBaseEntity);
            }
        });
    }

    @Override
    public void syncCourse(int courseId) {
        // Reports a course view. Only success has an effect: it bumps the stored share count on
        // the disk IO thread.
        apiService.recordCourseView(courseId, new MessageCallback() {
            @Override
            public void onSuccess() {
                appExecutors.diskIO().execute(() -> {
                    clearCourse(courseId);
                });
            }

            // Left empty, so any message about a failed report is dropped.
            @Override
            public void showText(String message) {

            }

            @Override
            public void showTextRes(int resId) {

            }

            private void clearCourse(int courseId) {
                courseLocalDataSource.incrementShareCount(courseId);
            }
        });
    }


    @Override
    public void fetchCourseStatus(@NonNull Context context, int courseId, boolean faved, ActionCallback callback) {
        // Sends toggleCourseLike with faved and mirrors the outcome into the course's favorite
        // data: counts on success, null on error. Errors reach the caller as text.
        apiService.toggleCourseLike(courseId, faved).enqueue(new ApiCallback<CountBaseEntity>() {
            @Override
            public void onSuccess(CountBaseEntity response) {
                appExecutors.diskIO().execute(() -> {
                    saveCourseStatus(courseId, faved, response);
                });
                if(callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
                appExecutors.diskIO().execute(() -> {
                    clearCourseStatus(courseId, faved);
                });
                if(callback != null) {
                    callback.onError(getErrorMessage(context, code, message));
                }
            }

            private void clearCourseStatus(int courseId, boolean faved) {
                courseLocalDataSource.updateCourseFavorite(courseId, faved, null);
            }

            private void saveCourseStatus(int courseId, boolean faved, CountBaseEntity countBaseEntity) {
                courseLocalDataSource.updateCourseFavorite(courseId, faved, countBaseEntity);
            }
        });
    }

    @Override
    public LiveData<Resource<Course>> getCourse(int courseId) {
        return new NetworkBoundResource<Course, Course>(appExecutors) {
            @Override
            public boolean shouldFetch(@Nullable Course data) {
                // Always true, so every call requests the course from the API and saves it;
                // observers get the stored copy through loadFromDb.
                return true;
            }

            @NonNull
            @Override
            public Call<Course> createCall() {
                return apiService.getCourse(courseId);
            }

            @Override
            public void saveCallResult(@NonNull Course item) {
                // The API already returns a Course, so it is stored without conversion.
                courseLocalDataSource.saveCourse(item);
            }

            @NonNull
            @Override
            public LiveData<Course> loadFromDb() {
                return courseLocalDataSource.observeCourseDetail(courseId);
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Question>>> getQuestions(int courseId, boolean refresh) {
        return new NetworkBoundResource<List<Question>, DataListEntity<Question>>(appExecutors) {
            @Override
            public boolean shouldFetch(@Nullable List<Question> data) {
                // Same paging rule as getAnswers, with state set from the stored course in
                // getQuestionsFor.
                return refresh || state > 0;
            }

            @NonNull
            @Override
            public Call<DataListEntity<Question>> createCall() {
                return apiService.getCourseQuestions(courseId + "", state + "", pageSize + "");
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Question> item) {
                courseLocalDataSource.saveQuestionPage(courseId, item, state);
            }

            @NonNull
            @Override
            public LiveData<List<Question>> loadFromDb() {
                // Observes the course record and switches to its question list whenever the record
                // changes.
                return Transformations.switchMap(courseLocalDataSource.observeCourse(courseId), input -> getQuestionsFor(refresh, input));
            }

            private LiveData<List<Question>> getQuestionsFor(boolean refresh, Course course) {
                if(course == null) {
                    return AbsentLiveData.absent();
                }
                // A refresh restarts at page 1; otherwise the course's stored next page is used.
                state = refresh ? 1 : course.getNextPage();
                return courseLocalDataSource.observeQuestionsByIds(course.getQuestonIdList());
            }
        }.result;
    }

    @Override
    public LiveData<Resource<Question>> getQuestion(int questionId) {
        return new NetworkBoundResource<Question, Question>(appExecutors) {
            @Override
            public boolean shouldFetch(@Nullable Question data) {
                // Never fetches; the question comes only from the course store through loadFromDb.
                return false;
            }

            @NonNull
            @Override
            public Call<Question> createCall() {
                return null;
            }

            @Override
            public void saveCallResult(@NonNull Question item) {

            }

            @NonNull
            @Override
            public LiveData<Question> loadFromDb() {
                return courseLocalDataSource.observeQuestion(questionId);
            }
        }.result;
    }


    @Override
    public void postQuestion(@NonNull Context context, int courseId, String text, ApiCallback<Question> callback) {
        // Posts a question. The caller is told first, then the returned question is added to the
        // course in the store on the disk IO thread.
        apiService.postQuestion(courseId, text).enqueue(new ApiCallback<Question>() {
            @Override
            public void onSuccess(Question response) {
                if(callback != null) {
                    callback.onSuccess(response);
                }
                appExecutors.diskIO().execute(() -> {
                    updateQuestion(courseId, response);
                });
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
                if(callback != null) {
                    // Error code 10009 gets the comm_reply_failed_no_comment string instead of the
                    // server text; any other code goes through getErrorMessage. With a null
                    // callback the error is dropped.
                    if(code == 10009) {
                        callback.onError(throwable, code, ResourceUtils.getString(context, R.string.comm_reply_failed_no_comment));
                    } else {
                        callback.onError(throwable, code, getErrorMessage(context, code, message));
                    }
                }
            }

            private void updateQuestion(int courseId, Question question) {
                courseLocalDataSource.addQuestion(courseId, question);
            }
        });
    }

    @Override
    public void deleteQuestion(@NonNull Context context, int courseId, int questionId, ActionCallback callback) {
        // Sends the API's deleteAnswer for questionId. After telling the caller, it removes the
        // courseId and questionId pair from the answer store.
        apiService.deleteAnswer(questionId).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                if(callback != null) {
                    callback.onSuccess();
                }
                appExecutors.diskIO().execute(() -> {
                    removeQuestion(courseId, questionId);
                });
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
                if(callback != null) {
                    callback.onError(getErrorMessage(context, code, message));
                }
            }

            private void removeQuestion(int courseId, int questionId) {
                answerLocalDataSource.removeAnswer(courseId, questionId);
            }
        });
    }

    @Override
    public void fetchQuestionCount(@NonNull Context context, int courseId, boolean liked, ApiCallback<CountBaseEntity> callback) {
        // Sends likeAnswer and mirrors the counts into the answer store through updateAnswerLike.
        // On error it stores a null count and forwards the error raw.
        apiService.likeAnswer(courseId, liked).enqueue(new ApiCallback<CountBaseEntity>() {
            @Override
            public void onSuccess(CountBaseEntity response) {
                appExecutors.diskIO().execute(() -> {
                    saveQuestionCount(courseId, liked, response);
                });
                if(callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                appExecutors.diskIO().execute(() -> {
                    clearQuestionCount(courseId, liked);
                });
                if(callback != null) {
                    callback.onError(t, code, message);
                }
            }

            private void clearQuestionCount(int courseId, boolean liked) {
                answerLocalDataSource.updateAnswerLike(courseId, liked, null);
            }

            private void saveQuestionCount(int courseId, boolean liked, CountBaseEntity countBaseEntity) {
                answerLocalDataSource.updateAnswerLike(courseId, liked, countBaseEntity);
            }
        });
    }

    @Override
    public void postAnswer(@NonNull Context context, int quesitonId, String text, int courseId, ApiCallback<Answer> callback) {
        // courseId here fills the interface's topicId slot; it is sent as the third API argument
        // and stored with the answer.
        apiService.postAnswer(quesitonId, text, courseId).enqueue(new ApiCallback<Answer>() {
            @Override
            public void onSuccess(Answer response) {
                if(callback != null) {
                    callback.onSuccess(response);
                }
                appExecutors.diskIO().execute(() -> {
                    saveAnswer(quesitonId, courseId, response);
                });
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
                if(callback != null) {
                    // Same 10009 mapping as in postQuestion.
                    if(code == 10009) {
                        callback.onError(throwable, code, ResourceUtils.getString(context, R.string.comm_reply_failed_no_comment));
                    } else {
                        callback.onError(throwable, code, getErrorMessage(context, code, message));
                    }
                }
            }

            private void saveAnswer(int questionId, int courseId, Answer answer) {
                answerLocalDataSource.addAnswer(questionId, courseId, answer);
            }
        });
    }
}
