package viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import account.AccountRepository;

import app.callback.MessageCallback;
import app.community.request.CommunityRequests;
import app.errors.BaseNetCallback;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.community.WorksApi;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.net.BaseEntity;

import community.api.CommunityApi2;
import community.share.ShareHelper;

/**
 * The actions that a work's card, detail and a user row offer: like, share, stick in a circle,
 * delete, follow and remove a fan. Each goes to the server at once; a guest is sent to login by the
 * callers (isLogin) before any of them.
 */
public class WorksViewModel extends ViewModel {

    public CommunityRequests requests = CommunityRequests.getInstance();

    public boolean isLogin() {
        return AccountRepository.getInstance().isLoggedIn();
    }

    public UserInfo getUser() {
        return AccountRepository.getInstance().getUserInfo();
    }

    public UserInfo getLoginUser() {
        return getUser();
    }

    public UserInfo getLoginUserInfo() {
        return getUser();
    }

    /** Counts a tap on a banner (fire and forget). */
    public void reportBannerClick(int bannerId) {
        requests.incrementBannerClick(bannerId);
    }

    /** Likes the work, or takes the like back when it is liked already. */
    public void like(@NonNull Context context, int worksId, boolean liked, int circleId,
                     BaseNetCallback<CountBaseEntity> callback) {
        requests.toggleLike(worksId, liked, circleId).enqueue(callback);
    }

    public void share(@NonNull Context context, String platform, ShareInfo info,
                      ShareHelper.ShareResultListener listener) {
        ShareHelper.getInstance().share(context, platform, info, listener);
    }

    /** Counts a finished share of the work on the server (the work's share count goes up by one). */
    public void onShared(int worksId, int circleId) {
        WorksApi.instance.sharePostIncrshare(worksId, circleId > 0 ? String.valueOf(circleId) : null,
                requests.getUserToken())
                .enqueue(new ActionCallback<>(null));
    }

    /** Sticks the work at the top of its circle, or unsticks it when it is stuck already. */
    public void stick(@NonNull Context context, int worksId, int circleId, boolean stuck,
                      MessageCallback callback) {
        CommunityApi2.getInstance().stickRecommend("video", worksId, circleId, !stuck)
                .enqueue(new ActionCallback<>(callback));
    }

    public void delete(@NonNull Context context, int worksId, MessageCallback callback) {
        requests.deletePost(worksId).enqueue(new ActionCallback<>(callback));
    }

    /** After a delete: the work leaves the lists that hold it. */
    public void removeWorks(int circleId, int worksId) {
        app.repository3.RepositoryFactory.createCommunityRepository().markNoticeRead(worksId);
    }

    /** Follows the user, or unfollows when followed is not 0. */
    public void changeFollow(@NonNull Context context, int userId, int followed, MessageCallback callback) {
        requests.toggleFollow(userId, followed).enqueue(new ActionCallback<>(callback));
    }

    /** Removes the user from the signed-in user's fans. */
    public void deleteUser(@NonNull Context context, int userId, MessageCallback callback) {
        requests.removeFan(userId).enqueue(new ActionCallback<>(callback));
    }

    /** Reports a request's end to a MessageCallback: onSuccess, or the server's message. */
    public static class ActionCallback<T extends BaseEntity> extends BaseNetCallback<T> {
        public final MessageCallback callback;

        public ActionCallback(MessageCallback callback) {
            super(0);
            this.callback = callback;
        }

        @Override
        public void onSuccess(T result) {
            if (callback != null) {
                callback.onSuccess();
            }
        }

        @Override
        public void onError(Throwable throwable, int code, String message) {
            if (callback != null) {
                callback.showText(message);
            }
        }
    }
}
