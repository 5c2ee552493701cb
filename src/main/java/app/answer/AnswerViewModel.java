/*
 * Loads one question and its answers, keyed by the question id held in a MutableLiveData. Calling
 * setQuestionId makes questionLive switch to a new repository.getQuestion source. getAnswerList
 * and postAnswer read the current id and do no repository work until an id has been set. The
 * repository comes from CommunityRepositoryImpl through initRepository, and the current user comes
 * from AccountRepository.
 */
package app.answer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.AbsentLiveData;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.database.model.UserInfoLogin;

import app.repository3.CommunityRepositoryImpl;
import app.repository3.CommunityRepository;

import java.util.List;

import viewmodel.BaseListViewModel;

import account.AccountRepository;

import app.resource.Resource;

import callback.ActionCallback;

import app.net.ApiCallback;

public class AnswerViewModel extends BaseListViewModel<Answer> {

    public CommunityRepository repository;
    public final MutableLiveData<Integer> questionId = new MutableLiveData<>();
    public final LiveData<UserInfoLogin> userInfoLive;
    public final LiveData<Resource<Question>> questionLive;

    public AnswerViewModel() {
        userInfoLive = repository.getLoginUserInfo();
        // switchMap drops the previous question source whenever questionId changes, so observers
        // only receive the result for the latest id.
        questionLive = Transformations.switchMap(questionId, this::loadQuestion);
    }

    public void postAnswer(@NonNull Context context, String content, ApiCallback<Answer> callback) {
        Integer value = questionId.getValue();
        // Without a question id the post is skipped silently, and the callback is never invoked.
        if (null != value && null != questionId.getValue()) {
            repository.postAnswer(context, questionId.getValue(), content, 0, callback);
        }
    }

    @Override
    public LiveData<Resource<List<Answer>>> getAnswerList(boolean fromUser) {
        Integer value = questionId.getValue();
        if (null != value) {
            return repository.getAnswers(questionId.getValue(), fromUser);
        }

        // With no id set, AbsentLiveData.absent() is returned instead of a repository query.
        return AbsentLiveData.absent();
    }

    @Override
    public void initRepository() {
        this.repository = CommunityRepositoryImpl.getInstance();
    }

    public void requestQuestion(@NonNull Context context,
                                int questionId,
                                ActionCallback callback) {

        repository.deleteCourse(context, questionId, callback);
    }

    public boolean canAnswer() {
        return repository.isLoggedIn();
    }

    public void setQuestionId(int id) {
        // setValue must be called on the main thread, and each call triggers the switchMap in the
        // constructor.
        questionId.setValue(id);
    }

    public LiveData<UserInfoLogin> getUserInfoLive() {
        return userInfoLive;
    }

    public LiveData<Resource<Question>> getQuestionLive() {
        return questionLive;
    }

    public UserInfo getUserInfo() {
        return AccountRepository.getInstance().getUser();
    }

    private LiveData loadQuestion(Integer integer) {
        return repository.getQuestion(integer);
    }

}
