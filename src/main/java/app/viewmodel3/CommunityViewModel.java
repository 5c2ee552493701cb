/*
 * Holds the state of an article page with its comments and replies. The MutableLiveData id and
 * visibility fields are the inputs, and switchMap chains turn each new value into a repository
 * LiveData that the UI observes. Action methods forward straight to the repositories or the share
 * dispatcher, using the ids held at call time. Id getters fall back to -1 or 0 when nothing is
 * set. Two switchMap functions read another id when they fire, so that id must be set before the
 * matching show call.
 */
package app.viewmodel3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Reply;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.net.BaseEntity;

import account.AccountRepository;

import app.callback.MessageCallback;
import app.callback.RequestCallback;

import app.circle.repository.ContentRepository;

import app.errors.BaseNetCallback;

import app.repository3.RepositoryFactory;

import community.share.ShareHelper;

import data.resource.Resource;

import share3.ShareDispatcher;
import share3.ShareManager;

import java.util.List;

public class CommunityViewModel extends ViewModel {
    public final LiveData<Resource<List<Comment>>> commentsData;

    /**
     * A plain field set by setReplyTarget alongside replyCommentId; changing it notifies no
     * observer.
     */
    public String commentNickname;
    public final MutableLiveData<Boolean> replyVisible = new MutableLiveData<>();
    public final LiveData<Resource<Article>> articleData;
    public final MutableLiveData<Integer> replyCommentId = new MutableLiveData<>();
    public final MutableLiveData<Integer> topicId = new MutableLiveData<>();
    /**
     * Field initializers run before the constructor body, so both repositories already exist when
     * the constructor reads communityRepository and builds lambdas over articleRepository.
     */
    public CommunityRepository communityRepository = RepositoryFactory.createCommunityRepository();
    public ContentRepository articleRepository = RepositoryFactory.createSocialRepository();
    public final LiveData<Boolean> loggedIn;
    public final MutableLiveData<Integer> commentId = new MutableLiveData<>();
    public final LiveData<Resource<Comment>> commentData;
    public final LiveData<Resource<List<Reply>>> repliesData;
    public final LiveData<Resource<Comment>> messageCommentData;
    public final LiveData<UserInfoLogin> userInfoData;
    public ShareDispatcher shareHelper = ShareManager.getInstance();
    public final MutableLiveData<Integer> messageCommentId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> commentVisible = new MutableLiveData<>();

    public CommunityViewModel() {
        loggedIn = communityRepository.observeLoggedIn();
        // Each new topicId value swaps articleData to a fresh getArticle source; until topicId is
        // first set, articleData emits nothing.
        articleData = Transformations.switchMap(this.topicId, (it) -> articleRepository.getArticle(it));
        userInfoData = communityRepository.observeLoginInfo();
        // getTopicId is read when commentVisible changes, not when topicId does, so a later
        // setTopicId leaves the list on the old topic until commentVisible is set again.
        commentsData = Transformations.switchMap(this.commentVisible, (it) -> articleRepository.getCommentList(getTopicId(), it));
        commentData = Transformations.switchMap(this.commentId, (it) -> articleRepository.getComment(it));
        // Same pattern: the comment id is read when replyVisible fires, so setCommentId must come
        // before showReplies; if it is unset, -1 is passed.
        repliesData = Transformations.switchMap(this.replyVisible, (it) -> articleRepository.getReplies(this.getCommentId(), it));
        // messageCommentData and commentData use the same getComment lookup, driven by two
        // independent id sources.
        messageCommentData = Transformations.switchMap(this.messageCommentId, (it) -> articleRepository.getComment(it));

    }

    public void share(@NonNull Context context, String platName, ShareInfo shareInfo, ShareHelper.ShareResultListener callback) {
        shareHelper.shareTo(context, platName, shareInfo, callback);
    }

    /**
     * A one-off read, whereas loggedIn is the observable form of the same state.
     */
    public boolean isLoggedIn() {
        return this.communityRepository.isLoggedIn();
    }

    public void setFavorite(@NonNull Context context, int id, int canFav, RequestCallback<BaseEntity> callback) {
        this.articleRepository.submitArticleRating(context, id, canFav, callback);
    }

    public void hideComments() {
        this.commentVisible.setValue(Boolean.FALSE);
    }

    public void hideReplies() {
        this.replyVisible.setValue(Boolean.FALSE);
    }

    public void showComments() {
        // Re-posts the current message comment id, or -1 if none is set, so the switchMap behind
        // messageCommentData receives it again before the list is shown.
        this.setMessageCommentId(this.getMessageCommentId());
        this.commentVisible.setValue(true);
    }

    public void showReplies() {
        this.replyVisible.setValue(Boolean.TRUE);
    }

    public void setTopicId(int topicId) {
        this.topicId.setValue(topicId);
    }

    public void setReplyCommentId(int commentId) {
        this.replyCommentId.setValue(commentId);
    }

    public void setMessageCommentId(int messageCommentId) {
        this.messageCommentId.setValue(messageCommentId);
    }

    /**
     * Sets the nickname before the id, so observers of replyCommentId can already read the
     * matching getCommentNickname.
     */
    public void setReplyTarget(int commentId, String commentNickname) {
        this.commentNickname = commentNickname;
        this.replyCommentId.setValue(commentId);
    }

    public void setCommentId(int commentId) {
        this.commentId.setValue(commentId);
    }

    public void shareArticle(@NonNull Context context, int id, int circleId, boolean recommend, MessageCallback callback) {
        // Sends the fixed type string "article" with both ids; recordShare and addArticleToCircle
        // use the same type string.
        this.articleRepository.publishComment(context, "article", id, circleId, recommend, callback);
    }

    public void sendComment(@NonNull Context context, String content, BaseNetCallback<BaseEntity> callback) {
        // Uses the held topic (-1 if unset) and the reply target from getReplyCommentId, which is
        // 0 when there is no target.
        this.articleRepository.submitReply(context, this.getTopicId(), this.getReplyCommentId(), content, callback);
    }

    public void recordShare(int articleId, int circleId) {
        this.articleRepository.updateDraft("article", articleId, circleId);
    }

    public void collectArticle(@NonNull Context context, int id, int canCollect, MessageCallback callback) {
        this.articleRepository.submitCommentRating(context, id, canCollect, callback);
    }

    public void addArticleToCircle(@NonNull Context context, int circleId, int id, MessageCallback callback) {
        this.articleRepository.reportContent(context, circleId, "article", id, callback);
    }

    public void deleteComment(@NonNull Context context, int commentId, MessageCallback callback) {
        // The topic id comes from the held value, -1 if none was set, and the comment id from the
        // caller.
        this.articleRepository.cancelCollect(context, this.getTopicId(), commentId, callback);
    }

    public LiveData<Resource<Article>> getArticleData() {
        return this.articleData;
    }

    public int getTopicId() {
        // With no value yet, unboxing the null Integer throws NullPointerException, and the catch
        // turns that into -1.
        try {
            return this.topicId.getValue();
        } catch (Exception e) {
            return -1;
        }
    }

    public LiveData<Integer> getReplyCommentIdData() {
        return this.replyCommentId;
    }

    public String getCommentNickname() {
        return this.commentNickname;
    }

    public final int getReplyCommentId() {
        // Maps both an unset value and -1 to 0: unset gives 0, -1 gives 0, and 7 gives 7.
        return this.replyCommentId != null && this.replyCommentId.getValue() != null && replyCommentId.getValue() != -1 ? this.replyCommentId.getValue() : 0;
    }

    public LiveData<Resource<List<Comment>>> getCommentsData() {
        return this.commentsData;
    }

    public LiveData<Resource<List<Reply>>> getRepliesData() {
        return this.repliesData;
    }

    public LiveData<Boolean> getLoggedInData() {
        return this.loggedIn;
    }

    public LiveData<UserInfoLogin> getUserInfoData() {
        return this.userInfoData;
    }

    public LiveData<Resource<Comment>> getMessageCommentData() {
        return this.messageCommentData;
    }

    /**
     * Same -1 fallback as getTopicId; showComments relies on it when no message comment was
     * chosen.
     */
    public int getMessageCommentId() {
        try {
            return this.messageCommentId.getValue();
        } catch (Exception e) {
            return -1;
        }
    }

    public LiveData<Resource<Comment>> getCommentData() {
        return this.commentData;
    }

    public int getCommentId() {
        try {
            return this.commentId.getValue();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Reads the account singleton directly instead of userInfoData, so the result is a snapshot
     * that is not observed.
     */
    public UserInfo getCurrentUser() {
        return AccountRepository.getInstance().getUserInfo();
    }
}
