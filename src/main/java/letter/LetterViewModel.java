/*
 * ViewModel for a letter conversation with one user. selectUser records the user id and sets
 * refreshTrigger, and the switchMap answers each new trigger value by asking the repository for
 * that user's letter list. The same user id is used as the target of outgoing letters. Other
 * values, such as loadingStatus and hasMore, come straight from the repository's login state.
 */
package letter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.callback.MessageCallback;
import app.repository3.RepositoryFactory;

import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Letter;

import data.resource.Resource;

import java.util.List;

public class LetterViewModel extends ViewModel {

    /**
     * Its value becomes the refresh flag passed to observeLetterList. setValue is used, so writes
     * must happen on the main thread.
     */
    public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();

    public final LiveData<Boolean> loadingStatus;

    public final LiveData<Resource<List<Letter>>> letters;

    public int userId;

    public CommunityRepository repository;

    public LiveData<Resource<List<Letter>>> getLetters() {
        return letters;
    }

    public LetterViewModel() {
        repository = RepositoryFactory.createCommunityRepository();
        loadingStatus = repository.observeLoggedIn();
        // userId is read when the trigger fires, not when this mapping is built. That is why
        // selectUser assigns the id before setting the trigger.
        letters = Transformations.switchMap(refreshTrigger, refresh -> repository.observeLetterList(userId, refresh));
    }

    public LiveData<Boolean> getLoadingStatus() {
        return loadingStatus;
    }

    public boolean isLoading() {
        // False until the first selectUser, because the trigger value is still null. After that it
        // is true only while the last trigger value is true.
        return refreshTrigger.getValue() != null && refreshTrigger.getValue();
    }

    public boolean hasMore() {
        return repository.isLoggedIn();
    }

    public void resetLoading() {
        // Also causes a new query with refresh set to false, since any new trigger value re-runs
        // the switchMap.
        refreshTrigger.setValue(false);
    }

    public void sendReply(int id, String content, MessageCallback callback) {
        repository.postLetter(id, userId, content, callback);
    }

    public void sendMessage(String content, MessageCallback callback) {
        // Uses -1 where sendReply passes a letter id, to mark a message that does not reply to a
        // specific letter.
        repository.postLetter(-1, userId, content, callback);
    }

    public void loadLetters(int userId) {
        // 清除未读
        repository.markMessageRead(userId);
    }


    /**
     * Order matters: the id must be set before the trigger so the new query targets this user. The
     * messages are marked read afterwards.
     */
    public void selectUser(int userId) {
        this.userId = userId;
        refreshTrigger.setValue(true);
        loadLetters(userId);
    }

}
