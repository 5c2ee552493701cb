/*
 * Declares the community data operations the app uses. Reads return LiveData: the login user, plus
 * courses, questions and answers wrapped in Resource so loading state can be shown. Actions return
 * nothing and report their outcome through an ActionCallback or ApiCallback.
 */
package app.repository3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.database.model.UserInfoLogin;

import callback.ActionCallback;

import app.resource.Resource;

import java.util.List;

import app.net.ApiCallback;

public interface CommunityRepository {
    // 获取登录用户信息
    LiveData<UserInfoLogin> getLoginUserInfo();

    // 获取登录状态
    boolean isLoggedIn();

    // 获取登录状态变更信息
    LiveData<Boolean> getLoginState();

    // 删除课程
    void deleteCourse(@NonNull Context context, int courseId, ActionCallback callback);

    // 获取回复列表
    LiveData<Resource<List<Answer>>> getAnswers(int questionId, boolean refresh);

    // 获取回复总数
    void fetchAnswerCount(@NonNull Context context, int courseId, boolean liked, ApiCallback<CountBaseEntity> callback);

    // 更新课程的提问记录
    void syncCourse(int courseId);

    // 获取课程的更新状态
    void fetchCourseStatus(@NonNull Context context, int courseId, boolean faved, ActionCallback callback);

    // 获取课程详情
    LiveData<Resource<Course>> getCourse(int courseId);

    // 获取问题列表
    LiveData<Resource<List<Question>>> getQuestions(int courseId, boolean refresh);

    /**
     * Returns one question by id as a Resource; CommunityRepositoryImpl serves it from the course
     * store only and never fetches it.
     */
    LiveData<Resource<Question>> getQuestion(int questionId);

    // 提问
    void postQuestion(@NonNull Context context, int courseId, String text, ApiCallback<Question> callback);

    // 删除提问
    void deleteQuestion(@NonNull Context context, int courseId, int questionId, ActionCallback callback);

    // 获取问题总数
    void fetchQuestionCount(@NonNull Context context, int courseId, boolean liked, ApiCallback<CountBaseEntity> callback);

    // 回答
    void postAnswer(@NonNull Context context, int quesitonId, String text, int topicId, ApiCallback<Answer> callback);
}
