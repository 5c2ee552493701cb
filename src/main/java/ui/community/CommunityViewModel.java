/*
 * Screen state for browsing community works and their comments. The selected work id, a
 * comment-load flag and a message comment id are held in MutableLiveData, and switchMap turns each
 * change into a fresh repository query whose result the UI observes. Page type, keyword and reply
 * nickname are plain fields that the queries read only when they fire, so they must be set before
 * the LiveData that triggers them. Writes such as reports and comments go straight to the
 * repository.
 */
package ui.community;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;
import app.repository3.RepositoryFactory;

import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.community.data.database.model.Works;

import data.resource.Resource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class CommunityViewModel extends ViewModel {
    public final MutableLiveData<Integer> worksIdLive = new MutableLiveData<>();
    /**
     * Read when worksIdLive changes and not observed itself, so changing it alone does not reload
     * the list.
     */
    public WorksPageType pageType = WorksPageType.WORKS_DEFAULT;
    public final MutableLiveData<Integer> replyCommentIdLive = new MutableLiveData<>();
    public String replyNickname;
    public final MutableLiveData<Boolean> commentLoadFlag = new MutableLiveData<>();
    public final MutableLiveData<Integer> messageCommentIdLive = new MutableLiveData<>();
    public String keyword;

    public CommunityRepository repository;
    public final LiveData<Boolean> loggedInLive;
    public final LiveData<UserInfoLogin> loginUserInfoLive;
    public final LiveData<Resource<List<Works>>> worksListLive;
    public final LiveData<Resource<Works>> worksDetailLive;
    public final LiveData<Resource<List<Comment>>> commentListLive;
    public final LiveData<Resource<Comment>> commentDetailLive;

    {
        // The repository and the derived LiveData are built in an instance initializer, before the
        // constructor body, so they exist for every instance.
        repository = RepositoryFactory.createCommunityRepository();
        loggedInLive = repository.observeLoggedIn();
        loginUserInfoLive = repository.observeLoginInfo();
        worksListLive = Transformations.switchMap(worksIdLive,
                (Function1<Integer, LiveData<Resource<List<Works>>>>) x -> repository.observeWorksPage(x, pageType, keyword));
        worksDetailLive = Transformations.switchMap(worksIdLive, (Function1<Integer, LiveData<Resource<Works>>>) x -> {
            // Id 0, set by clearWorksId, returns no source, so switchMap stops following the
            // previous work and sends no new detail.
            if (x == 0) return null;
            return repository.observeWork(x);
        });
        // The works id is fetched when the flag changes, so the comment list follows whichever
        // work is current at that moment, or -1 if none is set.
        commentListLive = Transformations.switchMap(commentLoadFlag,
                (Function1<Boolean, LiveData<Resource<List<Comment>>>>) flag -> repository.observeComments(getWorksId(), flag));
        commentDetailLive = Transformations.switchMap(messageCommentIdLive,
                (Function1<Integer, LiveData<Resource<Comment>>>) id -> repository.getComment(id));
    }

    public CommunityViewModel() {
    }

    public void clearWorksId() {
        setWorksId(0);
    }

    public void reportWorks(int worksId, String targetType, String reasonType, String reason, MessageCallback callback) {
        repository.reportContent(worksId, targetType, reasonType, reason, callback);
    }

    public void setMessageCommentId(int id) {
        messageCommentIdLive.setValue(id);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setReplyTarget(int commentId, String commentNickname) {
        replyNickname = commentNickname;
        replyCommentIdLive.setValue(commentId);
    }

    public void setWorksId(int worksId) {
        // setValue must run on the main thread; each call re-runs both works switchMap functions,
        // even when the id is unchanged.
        worksIdLive.setValue(worksId);
    }

    public void setPageType(WorksPageType pageType) {
        this.pageType = pageType;
    }

    public void sendComment(@NonNull Context context, String sendContent, int circleId, BaseNetCallback<Comment> callback) {
        // A reply is sent only when a reply target is set and is not -1; otherwise a new comment
        // goes to the current work. Example: after setReplyTarget(15, name), this calls
        // replyComment with 15, a fixed -1 and an empty string.
        if (replyCommentIdLive.getValue() != null && replyCommentIdLive.getValue() != -1) {
            repository.replyComment(context, replyCommentIdLive.getValue(), -1, "", sendContent, callback);
        } else {
            repository.addComment(context, getWorksId(), sendContent, circleId, callback);
        }
    }

    public LiveData<Integer> getReplyCommentIdLive() {
        return replyCommentIdLive;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public LiveData<Resource<List<Comment>>> getCommentListLive() {
        return commentListLive;
    }

    public LiveData<Boolean> getLoggedInLive() {
        return loggedInLive;
    }

    public LiveData<UserInfoLogin> getLoginUserInfoLive() {
        return loginUserInfoLive;
    }

    public LiveData<Resource<Comment>> getCommentDetailLive() {
        return commentDetailLive;
    }

    public int getMessageCommentId() {
        try {
            // Unboxing a null value throws NullPointerException, which is caught here so an unset
            // id reads as -1.
            int value = messageCommentIdLive.getValue();
            return value;
        } catch (Exception e) {
            return -1;
        }
    }

    public String getKeyword() {
        return keyword;
    }

    public LiveData<Resource<List<Works>>> getWorksListLive() {
        return worksListLive;
    }

    public LiveData<Resource<Works>> getWorksDetailLive() {
        return worksDetailLive;
    }

    public int getWorksId() {
        try {
            // Same fallback: -1 when no works id has been set yet.
            return worksIdLive.getValue();
        } catch (Exception e) {
            return -1;
        }

    }

    public LiveData<Integer> getWorksIdLive() {
        return worksIdLive;
    }

    public WorksPageType getPageType() {
        return pageType;
    }

    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

    public static boolean isNotOwnWorks(int uid, WorksPageType type, String keyword) {
        // Only the user page type with a numeric keyword can mark works as the user's own.
        // Example: WORKS_USER, keyword "42" and uid 42 give false; a keyword of "abc" fails to
        // parse, logs the trace and gives true.
        if (type == WorksPageType.WORKS_USER)
            try {
                return Integer.parseInt(keyword) != uid;
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        return true;
    }

    public boolean checkNotOwnWorks(int uid) {
        return isNotOwnWorks(uid, getPageType(), getKeyword());
    }

    public void reportComment(@NonNull Context context, int commentId, MessageCallback callback) {
        // Forwards to repository.deleteComment with the current works id, or -1 when none is set.
        repository.deleteComment(context, getWorksId(), commentId, callback);
    }

    public void cancelCommentLoad() {
        commentLoadFlag.setValue(false);
    }

    public void startCommentLoad() {
        // Re-posting the current message comment id, or -1 if unset, makes commentDetailLive query
        // again before the comment list reloads.
        setMessageCommentId(getMessageCommentId());
        commentLoadFlag.setValue(true);
    }
}
