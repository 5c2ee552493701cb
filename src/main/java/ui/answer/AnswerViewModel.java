/*
 * Backs the answer list for one question. Setting questionId drives the question LiveData through
 * switchMap. It also drives loadData, which fetches answers for that ID or returns a NullLiveData
 * when no ID is set. Posting an answer, deleting a question and the login check go to the
 * community repository, while getCurrentUser reads the account repository directly.
 */
package ui.answer;

import app.database.NullLiveData;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;
import app.ui2.ListViewModel;

import account.AccountRepository;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.database.model.UserInfoLogin;

import community.repository.CommunityRepository;
import community.repository.CommunityRepositoryImpl;

import data.resource.Resource;

import java.util.List;

public class AnswerViewModel extends ListViewModel<Answer> {
    public CommunityRepository repository;
    public final MutableLiveData<Integer> questionId = new MutableLiveData<>();
    public final LiveData<UserInfoLogin> userInfo;
    public final LiveData<Resource<Question>> questions;

    public AnswerViewModel() {
        userInfo = repository.getCurrentUser();
        // switchMap fetches the question again for each new ID and drops the previous source, so
        // observers see only the latest question.
        questions = Transformations.switchMap(questionId, input -> repository.getQuestion(input));
    }

    @Override
    public void initSource() {
        repository = CommunityRepositoryImpl.getInstance();
    }

    @Override
    public LiveData<Resource<List<Answer>>> loadData(boolean isRefresh) {
        if (questionId.getValue() != null) {
            return repository.loadAnswers(questionId.getValue(), isRefresh);
        }
        return new NullLiveData<>();
    }

    /**
     * Does nothing when no question ID is set. Otherwise the answer is posted with 0 as the fourth
     * argument.
     */
    public void postAnswer(@NonNull Context context, String content, BaseNetCallback<Answer> callback) {
        if (questionId.getValue() != null) {
            Integer id = questionId.getValue();
            if (id != null) {
                repository.postAnswer(context, id, content, 0, callback);
            }
        }
    }

    /**
     * Passes the question ID to the repository's deleteQuestion and reports the outcome through
     * the callback.
     */
    public void requestQuestion(@NonNull Context context, int id, MessageCallback callback) {
        repository.deleteQuestion(context, id, callback);
    }

    // getter && setter
    public LiveData<UserInfoLogin> getUserInfo() {
        return userInfo;
    }

    public LiveData<Resource<Question>> getQuestions() {
        return questions;
    }

    public UserInfo getCurrentUser() {
        return AccountRepository.getInstance().getUserInfo();
    }

    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

    /**
     * LiveData's setValue must run on the main thread. Each call triggers a new question fetch
     * through the switchMap.
     */
    public void setQuestionId(int id) {
        questionId.setValue(id);
    }
}
