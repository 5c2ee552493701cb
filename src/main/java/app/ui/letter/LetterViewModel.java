/*
 * Holds the private-message conversation with one peer user. loadLetters records the peer id and
 * pushes a value into refreshState; letters is a switchMap over refreshState, so each value pushed
 * there, true or false, starts a new observeLetterHistory query for the current userId with that
 * flag. Sending uses the same stored peer id, so loadLetters must run first.
 */
package app.ui.letter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.callback.ActionCallback;
import app.community.support.CommunityFactory;
import app.community4.CommunityRepository;
import app.resource.Resource;

import com.dorratec.community.data.database.model.Letter;

import java.util.List;

public class LetterViewModel extends ViewModel {

    public int userId;
    public final LiveData<Resource<List<Letter>>> letters;
    public final MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    public final LiveData<Boolean> ready;
    public CommunityRepository repository;

    public LetterViewModel() {
        repository = CommunityFactory.createCommunityRepository();
        ready = repository.observeHasNewMessage();
        letters = Transformations.switchMap(refreshState, this::fetchLetters);
    }

    public void loadLetters(int peerUserId) {
        // Assigned before refreshState changes so that fetchLetters, which reads this field,
        // queries the new peer.
        userId = peerUserId;
        refreshState.setValue(true);
        // Clears the unread message count for this peer; it does not change userId.
        setUserId(peerUserId);
    }

    /**
     * 响应refreshState变化，创建一个查询请求
     */
    private LiveData fetchLetters(Boolean refresh) {
        return repository.observeLetterHistory(userId, refresh);
    }

    public LiveData<Resource<List<Letter>>> getLetters() {
        return letters;
    }

    public LiveData<Boolean> getReady() {
        return ready;
    }

    public boolean isRefreshing() {
        // A null value, before any load, counts as not refreshing.
        return refreshState.getValue() != null && refreshState.getValue();
    }

    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

    public void stopRefresh() {

        // This also re-triggers the switchMap, so a history query with refresh false replaces the
        // current source.
        refreshState.setValue(false);
    }

    /**
     * 发送私信
     *
     * @param commentId 非回复情况填写-1
     * @param content   内容
     */
    public void sendLetter(int commentId, String content, ActionCallback callback) {
        // The recipient is the stored userId, not a parameter, so the letter goes to whichever
        // peer loadLetters last set.
        repository.replyComment(commentId, userId, content, callback);
    }

    public void sendNewLetter(String content, ActionCallback callback) {
        sendLetter(-1, content, callback);
    }

    public void setUserId(int userId) {
        repository.clearMessageCount(userId);
    }
}
