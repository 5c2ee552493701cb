/*
 * Backs the replies screen for one comment: commentId selects the comment, and both the comment
 * itself and its reply list are loaded for that id. comments follows commentId through a
 * switchMap, while loadReplies, called through the base list view model, reads the current id and
 * yields an absent LiveData while none is set. replyId and replyNickname hold whom a new reply
 * answers, and submitComment passes them to the repository. Page type and keyword feed the
 * ownership check.
 */
package app.ui.reply;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.BaseListViewModel;
import app.callback.ActionCallback;
import app.community.converter.AbsentLiveData;
import app.community4.CommunityRepository;
import app.community.support.CommunityFactory;
import app.net.ApiCallback;
import app.resource.Resource;
import app.works2.WorksCommentViewModel;

import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Reply;
import com.dorratec.community.data.database.model.UserInfoLogin;

import java.util.List;

public class ReplyViewModel extends BaseListViewModel<Reply> {

    public final MutableLiveData<Integer> commentId = new MutableLiveData<>();
    public CommunityRepository repository;

    public WorksPageType pageType = WorksPageType.WORKS_DEFAULT;
    public String keyword;

    /**
     * A null or -1 value means a new reply answers the comment itself rather than another reply.
     */
    public final MutableLiveData<Integer> replyId = new MutableLiveData<>();
    public String replyNickname;

    public final LiveData<UserInfoLogin> userInfo;

    public final LiveData<Resource<Comment>> comments;

    public ReplyViewModel() {
        userInfo = repository.observeLoginInfo();
        comments = Transformations.switchMap(commentId, this::loadCommentById);
    }

    @Override
    public void initRepository() {
        repository = CommunityFactory.createCommunityRepository();
    }

    public void setReplyTarget(int replyId, String nickname) {
        replyNickname = nickname;
        // The nickname is set before the LiveData value so observers of replyId read the matching
        // name.
        this.replyId.setValue(replyId);
    }

    public boolean isOwner(int userId) {
        // Negates WorksCommentViewModel.isNotOwnWorks, using this model's page type and keyword.
        return !WorksCommentViewModel.isNotOwnWorks(userId, getPageType(), getKeyword());
    }

    @Override
    public LiveData<Resource<List<Reply>>> loadReplies(boolean refresh) {
        if (commentId.getValue() != null) {
            return repository.observeReplies(commentId.getValue(), refresh);
        }
        // Keeps the list source valid but empty until a comment id is set.
        return AbsentLiveData.absent();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Re-posts the current id so the comments switchMap fetches the comment again; with no id
        // set, getCommentId makes this post -1.
        setCommentId(getCommentId());
    }

    /**
     * 提交评论
     */
    public void submitComment(@NonNull Context context, String content, ApiCallback<Comment> callback) {

        // With no comment id the request is dropped and the callback is never called.
        if (commentId.getValue() != null) {
            // 没有回复对象时以 -1 提交
            if (replyId.getValue() == null || replyId.getValue() == -1) {
                repository.addComment(context, commentId.getValue(), -1, replyNickname, content, callback);
            } else {
                repository.addComment(context, commentId.getValue(), replyId.getValue(), replyNickname, content, callback);
            }
        }
    }

    public void likeReply(@NonNull Context context, int replyId, ActionCallback callback) {
        if (commentId.getValue() != null) {
            // Needs a comment id as well as the reply id; without one nothing is sent and the
            // callback is not called.
            repository.shareWorks(context, commentId.getValue(), replyId, callback);
        }
    }

    public MutableLiveData<Integer> getReplyId() {
        return replyId;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public LiveData<Resource<Comment>> getComments() {
        return comments;
    }

    private LiveData<Resource<Comment>> loadCommentById(Integer commentId) {
        return repository.getComment(commentId);
    }

    public int getCommentId() {
        try {
            // Unboxing a null value throws NullPointerException, which is caught so that the
            // result is -1.
            return commentId.getValue();
        } catch (Exception e) {
            return -1;
        }
    }

    public WorksPageType getPageType() {
        return pageType;
    }

    public void setPageType(WorksPageType pageType) {
        this.pageType = pageType;
    }

    public LiveData<UserInfoLogin> getUserInfo() {
        return userInfo;
    }

    public void setCommentId(int commentId) {
        this.commentId.setValue(commentId);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

}
