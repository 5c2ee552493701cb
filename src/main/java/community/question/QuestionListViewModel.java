/*
 * Backs a list of questions for one course. Setting courseId drives both the course lookup,
 * through a switchMap onto the repository, and the question list, which loads only once an id is
 * present. retriggerLoad sets courseId to its own value to run the course lookup again, and reload
 * calls it after the base class reload. The repository is assigned in initRepository.
 */
package community.question;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.AbsentLiveData;

import app.net.ApiCallback;

import app.repository3.CommunityRepository;
import app.repository3.CommunityRepositoryImpl;

import app.resource.Resource;

import base.BaseListViewModel;

import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.community.data.resource.Status;

import java.util.List;

public class QuestionListViewModel extends BaseListViewModel<Question> {
    public final MutableLiveData<Integer> courseId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> userPageFlag = new MutableLiveData<>();
    public final LiveData<Resource<Course>> courseResource;
    public final LiveData<UserInfoLogin> loginUser;

    public CommunityRepository questionRepo;

    public QuestionListViewModel() {
        super();
        // Each value set on courseId, including the same id again, calls loadCourse, and the
        // LiveData it returns becomes the source of courseResource.
        courseResource = Transformations.switchMap(courseId, id -> loadCourse(id));
        loginUser = questionRepo.getLoginUserInfo();
    }

    @Override
    public LiveData<Resource<List<Question>>> loadQuestions(boolean reload) {
        // Without a course id there is nothing to query, so an absent LiveData is returned instead
        // of calling the repository.
        if (courseId.getValue() != null)
            return questionRepo.getQuestions(courseId.getValue(), reload);
        else {
            return AbsentLiveData.absent();
        }
    }

    @Override
    public void reload() {
        super.reload();
        retriggerLoad();
    }

    public void postQuestion(@NonNull Context context, String questionTitle, ApiCallback<Question> callback) {
        // A question is posted only when a course is selected; otherwise the call does nothing and
        // the callback is never invoked.
        if (courseId.getValue() != null) {
            questionRepo.postQuestion(context, courseId.getValue(), questionTitle, callback);
        }
    }

    public boolean isUserPage() {
        if (userPageFlag != null && userPageFlag.getValue() != null) {
            return userPageFlag.getValue();
        } else {
            return false;
        }
    }

    public void retriggerLoad() {
        // The lookup is re-run when no course result exists yet or the current one is not LOADING,
        // so a request already in progress is not started twice.
        if (courseResource.getValue() == null || courseResource.getValue() != null && courseResource.getValue().status != Status.LOADING) {
            courseId.setValue(courseId.getValue());
        }
    }

    private LiveData loadCourse(Integer id) {
        return questionRepo.getCourse(id);
    }

    @Override
    public void initRepository() {
        questionRepo = CommunityRepositoryImpl.getInstance();
    }

    public LiveData<Resource<Course>> getCourseResource() {
        return courseResource;
    }

    public LiveData<UserInfoLogin> getLoginUser() {
        return loginUser;
    }

    public boolean isLoggedIn() {
        return questionRepo.isLoggedIn();
    }

    public void setCourseId(int id) {
        this.courseId.setValue(id);
    }

    public void setUserPage(boolean userPage) {
        this.userPageFlag.setValue(userPage);
    }

}
