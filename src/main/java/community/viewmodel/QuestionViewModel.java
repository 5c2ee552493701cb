/*
 * A list view model for the questions of one course. courseId drives both the course LiveData,
 * through switchMap, and loadData. The constructor dereferences repository, which only initSource
 * assigns. repository has no field initializer, so a value that initSource sets while the
 * superclass constructor runs is kept.
 */
package community.viewmodel;

import app.database.NullLiveData;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.errors.BaseNetCallback;

import app.ui2.ListViewModel;

import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.community.data.resource.Status;

import data.resource.Resource;

import community.repository.CommunityRepository;
import community.repository.CommunityRepositoryImpl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class QuestionViewModel extends ListViewModel<Question> {

    public CommunityRepository repository;

    public final MutableLiveData<Integer> courseId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> userPageFlag = new MutableLiveData<>();
    public final LiveData<Resource<Course>> course;
    public final LiveData<UserInfoLogin> userInfo;


    public QuestionViewModel() {
        // Each time courseId is set, switchMap calls getCourse again, even for the same id, and
        // drops the previous source.
        course = Transformations.switchMap(courseId, (Function1<Integer, LiveData<Resource<Course>>>) input -> repository.getCourse(input));
        userInfo = repository.getCurrentUser();
    }

    @Override
    public LiveData<Resource<List<Question>>> loadData(boolean isRefresh) {
        // With no course id, an empty NullLiveData is returned and no load is made.
        if (courseId.getValue() != null) {
            return repository.loadQuestions(courseId.getValue(), isRefresh);
        }
        return new NullLiveData<>();
    }

    @Override
    public void initSource() {
        repository = CommunityRepositoryImpl.getInstance();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Showing the loading state also reloads the course.
        refresh();
    }

    public void submitQuestion(@NonNull Context context, String content, BaseNetCallback<Question> listener) {
        // With no course id nothing is posted, and the listener is never called.
        if (courseId.getValue() != null) {
            repository.postQuestion(context, courseId.getValue(), content, listener);
        }
    }

    public LiveData<Resource<Course>> getCourse() {
        return course;
    }

    public LiveData<UserInfoLogin> getUserInfo() {
        return userInfo;
    }

    public boolean isReady() {
        return repository.isLoggedIn();
    }

    public boolean isUserPage() {
        // A flag that was never set counts as false.
        return userPageFlag != null && userPageFlag.getValue() != null && userPageFlag.getValue();
    }

    public void refresh() {
        // While the course is still loading, this returns early so a second request does not
        // start.
        if (course.getValue() != null && course.getValue().status == Status.LOADING) {
            return;
        }
        // Setting the same value again makes switchMap fetch the course anew.
        courseId.setValue(courseId.getValue());
    }

    public void setCourseId(int courseId) {
        this.courseId.setValue(courseId);
    }

    public void setUserPage(boolean flag) {
        this.userPageFlag.setValue(flag);
    }
}
