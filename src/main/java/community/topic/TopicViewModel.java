/*
 * Holds the state of a topic screen. Setting topicId switches topicLiveData to the repository's
 * stream for that topic. Setting loading switches repliesLiveData to a fresh reply stream for
 * whatever topic id is current at that moment. Login info and login state are observed from the
 * community repository, and the action methods pass their arguments and a MessageCallback to the
 * content repository or the share dispatcher. The reply query reads the id only when loading
 * changes, so callers should set the topic id before starting a load.
 */
package community.topic;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.database.model.TopicReply;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.community.data.share.ShareInfo;

import account.AccountRepository;

import app.callback.MessageCallback;
import app.circle.repository.ContentRepository;
import app.repository3.RepositoryFactory;

import community.share.ShareHelper;

import data.resource.Resource;

import kotlin.jvm.functions.Function1;

import java.util.List;

import share3.ShareDispatcher;
import share3.ShareManager;

public class TopicViewModel extends ViewModel {
    /**
     * Re-queried on every value set on loading; the topic id is read at that moment, not when
     * topicId later changes.
     */
    public final LiveData<Resource<List<TopicReply>>> repliesLiveData;
    /**
     * Null until setTopicId is called; getCurrentTopicId maps that null to -1.
     */
    public final MutableLiveData<Integer> topicId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final LiveData<Boolean> loggedIn;
    public final LiveData<Resource<Topic>> topicLiveData;

    public CommunityRepository communityRepo = RepositoryFactory.createCommunityRepository();
    public ContentRepository repository = RepositoryFactory.createSocialRepository();
    public ShareDispatcher shareManager = ShareManager.getInstance();

    public final LiveData<UserInfoLogin> userLogin;

    {
        // Field initializers and this block run in source order, so communityRepo and repository,
        // declared above, are already set here; moving the block above them would leave them null.
        userLogin = communityRepo.observeLoginInfo();
        loggedIn = communityRepo.observeLoggedIn();
        topicLiveData = Transformations.switchMap(topicId,
                (Function1<Integer, LiveData<Resource<Topic>>>) input -> repository.getTopic(
                input));
        // Example: calling startLoading before any setTopicId requests replies for topic -1.
        repliesLiveData = Transformations.switchMap(loading,
                (Function1<Boolean, LiveData<Resource<List<TopicReply>>>>) input -> repository.getTopicReplies(
                getCurrentTopicId(), input));
    }

    public void loadTopic(@NonNull Context context, int topicId, final MessageCallback callback) {
        repository.collectArticle(context, topicId, callback);
    }

    public void reportTopic(@NonNull Context context,int type, int targetId, final MessageCallback callback) {
        repository.reportContent(context, type,"topic", targetId, callback);
    }

    public void shareTopic(@NonNull Context context, String platform, ShareInfo shareInfo,
                           ShareHelper.ShareResultListener shareResultListener) {
        shareManager.shareTo(context, platform, shareInfo, shareResultListener);

    }

    public void likeReply(@NonNull Context context, TopicReply data, MessageCallback callback) {
        repository.deleteComment(context, data.getId(), callback);
    }

    public void deleteReply(@NonNull Context context, TopicReply data, MessageCallback callback) {
        repository.followTopic(context, data.getId(), callback);
    }

    public void sendReply(@NonNull Context context, int topicId, String content, MessageCallback callback) {
        repository.reportComment(context, topicId, content, callback);
    }

    public void recommendTopic(@NonNull Context context, int type, int id, boolean isCommend, MessageCallback callback) {
        repository.publishComment(context, "topic", type, id, isCommend, callback);
    }

    public void praiseTopic(int typeId, int id) {
        repository.updateDraft("topic", typeId, id);

    }

    public LiveData<Resource<Topic>> getTopic() {
        return topicLiveData;
    }

    public void setTopicId(int topicId) {
        // LiveData.setValue must run on the main thread; each call swaps topicLiveData to a new
        // getTopic source.
        this.topicId.setValue(topicId);
    }

    public LiveData<Resource<List<TopicReply>>> getReplies() {
        return repliesLiveData;
    }


    public LiveData<Boolean> getLoggedIn() {
        return loggedIn;
    }

    public LiveData<UserInfoLogin> getUserLogin() {
        return userLogin;
    }

    public void stopLoading() {
        // Setting false also triggers a reply request, with false passed through as
        // getTopicReplies' second argument.
        loading.setValue(false);
    }

    public void startLoading() {
        // Each call makes repliesLiveData fetch again while it has observers, even if loading
        // already held true.
        loading.setValue(true);
    }

    public int getCurrentTopicId() {
        try {
            // Unboxing a null value throws NullPointerException, which is caught so an unset id
            // returns -1.
            return topicId.getValue();
        } catch (Exception e) {
            return -1;
        }
    }

    public UserInfo getCurrentUser() {
        return AccountRepository.getInstance().getUserInfo();
    }

    public boolean hasValidSession() {
        // A one-time check, as opposed to the loggedIn stream that observers follow.
        return communityRepo.isLoggedIn();
    }
}
