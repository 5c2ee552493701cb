/*
 * Holds the state of a comment's reply screen: commentId drives both the comment LiveData, through
 * switchMap, and the reply list that loadData requests, while replyId and replyNickname hold the
 * reply target used by sendReply. Loading, sending and deleting go through the CommunityRepository
 * that initSource creates.
 */
package community.reply;

import app.database.NullLiveData;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.callback.MessageCallback;

import app.errors.BaseNetCallback;

import app.repository3.RepositoryFactory;

import app.ui2.ListViewModel;

import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Reply;
import com.dorratec.community.data.database.model.UserInfoLogin;

import data.resource.Resource;

import java.util.List;

import ui.community.CommunityViewModel;

public class CommentReplyViewModel extends ListViewModel<Reply> {

    public final MutableLiveData<Integer> commentId;
    public final MutableLiveData<Integer> replyId;
    public final LiveData<Resource<Comment>> comments;
    public String replyNickname;
    public String currentUserName;
    public final LiveData<UserInfoLogin> userInfo;

    public WorksPageType worksPageType = WorksPageType.WORKS_DEFAULT;
    public CommunityRepository repository;

    public CommentReplyViewModel() {
        commentId = new MutableLiveData<>();
        replyId = new MutableLiveData<>();
        comments = Transformations.switchMap(commentId, id ->
                repository.getComment(id));
        // repository has no field initializer, so it must already hold a value here, as initSource
        // assigns; a value set during the superclass constructor is kept.
        userInfo = repository.observeLoginInfo();
    }

    @Override
    public LiveData<Resource<List<Reply>>> loadData(boolean conditionFilter) {
        if (commentId.getValue() != null) {
            return repository.observeReplies(commentId.getValue(), conditionFilter);
        }
        // With no comment chosen yet, no replies are requested and a NullLiveData is returned.
        return new NullLiveData();
    }

    @Override
    public void initSource() {
        repository = RepositoryFactory.createCommunityRepository();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Re-setting the same id makes switchMap call getComment again, so the comment reloads
        // along with the list; with no id set, -1 is set.
        setCommentId(getCommentId());
    }

    public void sendReply(@NonNull Context context, String info, BaseNetCallback<Comment> callback) {
        if (commentId.getValue() != null) {
            // A null or -1 target both send -1; without a comment id nothing is sent and callback
            // is never called.
            if (replyId.getValue() != null && replyId.getValue() != -1) {
                repository.replyComment(context, commentId.getValue(), replyId.getValue(), replyNickname,info, callback);

            } else {
                repository.replyComment(context, commentId.getValue(), -1, replyNickname,info, callback);
            }
        }
    }

    public boolean canDelete(int ownerId){
        // Result is CommunityViewModel.isNotOwnWorks for this owner, the page type and the current
        // user name, which stays null until setCurrentUserName is called.
        return CommunityViewModel.isNotOwnWorks(ownerId,getWorksPageType(),getCurrentUserName());
    }

    public void deleteReply(@NonNull Context context, int replyId, MessageCallback callback) {
        // Nothing happens without a comment id.
        if (commentId.getValue() != null) {
            repository.deleteReply(context, commentId.getValue(), replyId, callback);
        }
    }

    public LiveData<Resource<Comment>> getComments() {
        return comments;
    }

    public int getCommentId() {
        try {
            // Unboxing a null value throws NullPointerException, which is caught and turned into
            // -1.
            return commentId.getValue();
        } catch (Exception e) {
            return -1;
        }
    }

    public LiveData<UserInfoLogin> getUserInfo() {
        return userInfo;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public MutableLiveData<Integer> getReplyIdData() {
        return replyId;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public WorksPageType getWorksPageType() {
        return worksPageType;
    }

    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

    public void setCommentId(int id) {
        commentId.setValue(id);
    }

    public void setCurrentUserName(String nickname) {
        currentUserName = nickname;
    }

    public void setReplyTarget(int replyId, String replyNickname) {
        // The nickname is stored first because setValue notifies active observers at once, and
        // they may read getReplyNickname.
        this.replyNickname = replyNickname;
        this.replyId.setValue(replyId);
    }

    public void setWorksPageType(WorksPageType worksPageType) {
        this.worksPageType = worksPageType;
    }
}
