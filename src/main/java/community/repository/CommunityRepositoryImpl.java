/*
 * Serves community data by pairing the CommunityApi network client with two local stores, one for
 * courses and questions and one for answers. List and detail reads each build a
 * NetworkBoundResource: its database side observes a store, and its network side saves fetched
 * pages back into that store. Writes send a request and then patch the matching store on the
 * disk-IO executor. Callers get one shared instance from getInstance, and the callbacks they pass
 * in may be null, so each is checked before use.
 */
package community.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import account.AccountRepository;

import app.callback.MessageCallback;
import app.community.repository.AnswerRepository;
import app.community.repository.CourseQuestionRepository;
import app.database.NullLiveData;
import app.errors.BaseNetCallback;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.CourseQuestionEntity;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import data.resource.NetworkBoundResource;
import data.resource.Resource;

import api.CommunityApi;

import retrofit2.Call;

import java.util.List;

// 业务层 LiveData/Executors 异步 缓存 数据库
public class CommunityRepositoryImpl implements CommunityRepository {

    private static volatile CommunityRepositoryImpl instance;

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock make
     * concurrent first calls create exactly one instance.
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

    /**
     * Sent as the page-size value on both paged list requests, so each one sends "30".
     */
    private int pageSize = 30;
    private AppExecutors appExecutors = AppExecutors.getInstance();
    private CommunityApi api = CommunityApi.getInstance();
    private CourseQuestionRepository courseStore = CourseQuestionRepository.getInstance();
    private AnswerRepository answerStore = AnswerRepository.getInstance();

    @Override
    public LiveData<UserInfoLogin> getCurrentUser() {
        return answerStore.observeLoginUser();
    }

    /**
     * The course detail drives both the cached list and the page to request: its question ids
     * select the questions shown, and its next-page value picks what to fetch next.
     */
    @Override
    public LiveData<Resource<List<Question>>> loadQuestions(final int courseId, final boolean refresh) {
        return new NetworkBoundResource<List<Question>, DataListEntity<Question>>(appExecutors) {

            @NonNull
            @Override
            public LiveData<List<Question>> loadFromDb() {
                return Transformations.switchMap(courseStore.observeCourseDetail(courseId),
                        input -> {
                            // A missing course yields NullLiveData instead of a list, and version
                            // keeps its previous value because the assignment below is skipped.
                            if (input == null) {//课程不存在
                                return new NullLiveData();
                            }
                            // Example: refresh true always requests page 1, while refresh false
                            // with a stored next page of 3 requests page 3. A stored next page of
                            // 0 sets version to 0, and shouldFetch then skips the network. version
                            // is shared by all four overrides, so createCall and saveCallResult
                            // use the value set by the latest course emission.
                            version = refresh ? 1 : input.getNextPage();
                            return courseStore.observeQuestionsByIds(input.getQuestonIdList());
                        });
            }

            @NonNull
            @Override
            public Call<DataListEntity<Question>> createCall() {
                // For course 12 on the first page this sends "12", "1" and "30" as strings.
                return api.getCourseQuestions(courseId + "", version + "", pageSize + "");
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Question> item) {
                // The requested page number is passed with the result, so the store knows which
                // page this data belongs to.
                courseStore.saveQuestionPage(courseId, item, version);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Question> data) {
                // Without refresh, a stored next page of 0 or below stops further loading, and
                // only cached questions are shown.
                return refresh || (version > 0);
            }
        }.result;
    }

    /**
     * Uses the same paging scheme as loadQuestions, keyed on the question record: its answer id
     * list selects the cached answers, and its next page drives the request for questionId.
     */
    @Override
    public LiveData<Resource<List<Answer>>> loadAnswers(final int questionId, boolean refresh) {
        return new NetworkBoundResource<List<Answer>, CourseQuestionEntity>(appExecutors) {

            @NonNull
            @Override
            public LiveData<List<Answer>> loadFromDb() {
                return Transformations.switchMap(answerStore.observeQuestion(questionId),
                        input -> {
                            if (input == null) {//问题不存在
                                return new NullLiveData();
                            }

                            // refresh true restarts at page 1. Otherwise the stored next page is
                            // used, and a value of 0 or less makes shouldFetch return false.
                            version = refresh ? 1 : input.getNextPage();
                            return answerStore.observeAnswers(input.getAnswerIdList());
                        });
            }

            @NonNull
            @Override
            public Call<CourseQuestionEntity> createCall() {
                return api.getQuestionAnswers(questionId + "", version + "", pageSize + "");
            }

            @Override
            public void saveCallResult(@NonNull CourseQuestionEntity item) {
                answerStore.saveAnswerPage(questionId, item, version);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Answer> data) {
                return refresh || (version > 0);
            }
        }.result;
    }

    //获取单个课程
    @Override
    public LiveData<Resource<Course>> getCourse(int courseId) {
        // shouldFetch returns true, so every call sends getCourse to the server and stores the
        // result with saveCourse, while the stored course is observed for display.
        return new NetworkBoundResource<Course, Course>(appExecutors) {

            @NonNull
            @Override
            public LiveData<Course> loadFromDb() {
                return courseStore.observeCourse(courseId);
            }

            @NonNull
            @Override
            public Call<Course> createCall() {
                return api.getCourse(courseId);
            }

            @Override
            public void saveCallResult(@NonNull Course item) {
                courseStore.saveCourse(item);
            }

            @Override
            public boolean shouldFetch(@Nullable Course data) {
                return true;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<Question>> getQuestion(int questionId) {
        // Reads only the locally stored question, because shouldFetch is false and the network
        // side of this resource is never used.
        return new NetworkBoundResource<Question, Question>(appExecutors) {

            @NonNull
            @Override
            public LiveData<Question> loadFromDb() {
                return courseStore.observeQuestion(questionId);
            }

            @NonNull
            @Override
            public Call<Question> createCall() {
                return null;
            }

            @Override
            public void saveCallResult(@NonNull Question item) {
            }

            @Override
            public boolean shouldFetch(@Nullable Question data) {
                return false;
            }
        }.result;
    }

    @Override
    public LiveData<Boolean> observeUploadStatus() {
        return null;
    }

    /**
     * Login is judged by the account repository's auto-login flag rather than by a stored user
     * record.
     */
    @Override
    public boolean isLoggedIn() {
        return AccountRepository.getInstance().isAutoLoginEnabled();
    }

    /**
     * The store is written on the disk-IO executor whatever the outcome: with the server's counts
     * on success, and with null counts on error, still passing the requested isLike. The caller's
     * callback runs right after that write is queued and does not wait for it, so reading the
     * store from inside the callback may not see the change yet.
     */
    @Override
    public void likeCourse(@NonNull Context context, int courseId, boolean isLike, BaseNetCallback<CountBaseEntity> callback) {
        api.likeCourse(courseId, isLike).enqueue(new BaseNetCallback<CountBaseEntity>(0) {
            @Override
            public void onSuccess(CountBaseEntity data) {
                appExecutors.diskIO().execute(() -> {
                    courseStore.updateCourseLike(courseId, isLike, data);
                });
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                appExecutors.diskIO().execute(() -> {
                    courseStore.updateCourseLike(courseId, isLike, null);
                });
                if (callback != null) {
                    callback.onError(t, code, message);
                }
            }
        });
    }

    /**
     * Mirrors likeCourse for one answer: answerStore.updateAnswerLike gets the counts on success
     * and null on error, and the callback is not held back for that write.
     */
    @Override
    public void likeAnswer(@NonNull final Context context, final int answerId,boolean isLike, BaseNetCallback<CountBaseEntity> callback) {
        api.likeAnswer(answerId, isLike).enqueue(new BaseNetCallback<CountBaseEntity>(0) {
            @Override
            public void onSuccess(CountBaseEntity data) {
                appExecutors.diskIO().execute(() -> {
                    answerStore.updateAnswerLike(answerId, isLike, data);
                });
                if(callback!=null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                appExecutors.diskIO().execute(() -> {
                    answerStore.updateAnswerLike(answerId, isLike, null);
                });
                if(callback!=null) {
                    callback.onError(t, code, message);
                }
            }
        });
    }

    @Override
    public void recordCourseView(int courseId) {
        // The caller passes no callback here, so text messages from the request are dropped. Only
        // a successful call leads to incrementShareCount on the course in the store.
        api.recordCourseView(courseId, new MessageCallback() {
            @Override
            public void showText(String text) {
            }

            @Override
            public void showTextRes(int id) {
            }

            @Override
            public void onSuccess() {
                appExecutors.diskIO().execute(() -> {
                    courseStore.incrementShareCount(courseId);
                });
            }
        });
    }

    /**
     * Adapts a counted result to a MessageCallback: success gives a bare onSuccess without the
     * counts, and failure becomes display text through BaseNetCallback.getErrorMessage using the
     * context. The favourite state is written to the store on both outcomes, with counts only on
     * success.
     */
    @Override
    public void toggleCourseLike(@NonNull Context context, int courseId, boolean liked, MessageCallback callback) {
        api.toggleCourseLike(courseId, liked).enqueue(new BaseNetCallback<CountBaseEntity>(0) {
            @Override
            public void onSuccess(CountBaseEntity data) {
                appExecutors.diskIO().execute(() -> {
                    //更新喜欢状态
                    courseStore.updateCourseFavorite(courseId, liked, data);
                });
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                appExecutors.diskIO().execute(() -> {
                    courseStore.updateCourseFavorite(courseId, liked, null);//更新喜欢状态
                });
                if (callback != null) {
                    callback.showText(BaseNetCallback.getErrorMessage(context, code, message));
                }
            }
        });
    }

    /**
     * The caller hears of success before addQuestion runs, because it is only queued on the
     * disk-IO executor after the callback returns. Nothing is written locally on failure.
     */
    @Override
    public void postQuestion(@NonNull Context context, int courseId, String question, BaseNetCallback<Question> callback) {
        api.postQuestion(courseId, question).enqueue(new BaseNetCallback<Question>(0) {
            @Override
            public void onSuccess(Question data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                appExecutors.diskIO().execute(() -> {
                    courseStore.addQuestion(courseId, data);//课程加一问题
                });
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (callback != null) {
                    // Error code 10009 replaces the server text with the string resource
                    // comm_reply_failed_no_comment, and every other code is turned into text by
                    // BaseNetCallback.getErrorMessage.
                    if (code == 10009) {
                        callback.onError(t, code, ResourceUtil.getString(context, R.string.comm_reply_failed_no_comment));
                    } else {
                        callback.onError(t, code, BaseNetCallback.getErrorMessage(context, code, message));
                    }
                }
            }
        });
    }

    /**
     * The local copy is removed only after the server accepts the delete, and only after the
     * caller's onSuccess. A failure leaves the store untouched and shows an error text.
     */
    @Override
    public void deleteQuestion(@NonNull Context context, int questionId, MessageCallback callback) {
        api.deleteQuestion(questionId).enqueue(new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity data) {
                if (callback != null) {
                    callback.onSuccess();
                }
                appExecutors.diskIO().execute(() -> {
                    courseStore.removeQuestion(questionId);
                });
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (callback != null) {
                    callback.showText(BaseNetCallback.getErrorMessage(context, code, message));
                }
            }
        });
    }

    /**
     * parentId goes both to the server and to answerStore.addAnswer with the returned answer, so
     * the store receives the same parent the server was given. Error handling matches
     * postQuestion, including the special text for code 10009.
     */
    @Override
    public void postAnswer(@NonNull Context context, int questionId, String answer, int parentId, BaseNetCallback<Answer> callback) {
        api.postAnswer(questionId, answer, parentId).enqueue(new BaseNetCallback<Answer>(0) {
            @Override
            public void onSuccess(Answer data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                appExecutors.diskIO().execute(() -> {
                    answerStore.addAnswer(questionId, parentId, data);
                });
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (callback != null) {
                    if (code == 10009) {
                        callback.onError(t, code, ResourceUtil.getString(context, R.string.comm_reply_failed_no_comment));
                    } else {
                        callback.onError(t, code, BaseNetCallback.getErrorMessage(context, code, message));
                    }
                }
            }
        });
    }

    /**
     * The server needs only answerId, while questionId is used for the local removal so the store
     * drops the answer from that question.
     */
    @Override
    public void deleteAnswer(@NonNull Context context, int questionId, int answerId, MessageCallback callback) {
        api.deleteAnswer(answerId).enqueue(new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity data) {
                if (callback != null) {
                    callback.onSuccess();
                }
                appExecutors.diskIO().execute(() -> {
                    answerStore.removeAnswer(questionId, answerId);
                });
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (callback != null) {
                    callback.showText(BaseNetCallback.getErrorMessage(context, code, message));
                }
            }
        });
    }
}
