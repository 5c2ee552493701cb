/*
 * Builds Retrofit Call objects for the community backend's message, works, comment, activity,
 * theme, user and appeal endpoints through one lazily created shared instance. Most methods add
 * the session token, the account info string from AccountInfoProvider, or both, and hand the
 * unstarted Call back for the caller to enqueue or execute. reportContent and incrementBannerClick
 * enqueue their own calls. getActiveList, getUserList and getWorksList map a page-type enum onto
 * one endpoint method, and markTypeRead maps a MessagePageType onto a type string.
 */
package app.community.request;

import android.text.TextUtils;

import app.callback.MessageCallback;

import com.google.gson.Gson;
import com.dorratec.accountcore.data.api.AccountApi;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.ActiveApi;
import com.dorratec.community.data.api.community.CommunityApi;
import com.dorratec.community.data.api.community.MessageApi;
import com.dorratec.community.data.api.community.ThemeApi;
import com.dorratec.community.data.api.community.UserApi;
import com.dorratec.community.data.api.community.WorksApi;
import com.dorratec.community.data.api.entity.AppealDetailEntity;
import com.dorratec.community.data.api.entity.BlockedEntity;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.IntegerEntity;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.api.entity.SiteLayoutEntity;
import com.dorratec.community.data.api.entity.UnReadMessageEntity;
import com.dorratec.community.data.api.entity.UserListEntity;
import com.dorratec.community.data.community.ActiveType;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.community.UserPageType;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Letter;
import com.dorratec.community.data.database.model.MessageComment;
import com.dorratec.community.data.database.model.MessageFollow;
import com.dorratec.community.data.database.model.MessageLetter;
import com.dorratec.community.data.database.model.MessageLike;
import com.dorratec.community.data.database.model.MessagePersonal;
import com.dorratec.community.data.database.model.MessageSystem;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import app.errors.BaseNetCallback;

import session.UserSession;

import retrofit2.Call;

import appdata.AccountInfoProvider;

public class CommunityRequests {
    /**
     * volatile is needed for the double-checked locking below, so that a thread reading a non-null
     * value also sees the constructed object.
     */
    public static volatile CommunityRequests instance;

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static CommunityRequests getInstance() {
        if (instance == null) {
            synchronized (CommunityRequests.class) {
                if (instance == null) {
                    instance = new CommunityRequests();
                }
            }
        }

        return instance;
    }

    public Call<DataListEntity<MessageFollow>> getFollowNotifications(int nextPage, int pageSize) {
        // The literal "follow" picks the notification category. The sibling list methods pass
        // "notice", "comment", "personal" and "like" in the same position.
        return MessageApi.instance.notifyListFollow("follow",
                nextPage, pageSize, getUserToken(), AccountInfoProvider.getAccountInfo());
    }

    public Call<BaseEntity> markNotifyRead(int notifyId) {
        return MessageApi.instance.notifySetRead(getUserToken(), notifyId);
    }

    public Call<DataListEntity<MessageSystem>> getSystemNotifications(int nextPage, int pageSize) {
        return MessageApi.instance.notifyListSystem("notice", nextPage, pageSize, getUserToken(), AccountInfoProvider.getAccountInfo());
    }

    public Call<DataListEntity<MessageComment>> getCommentNotifications(int nextPage, int pageSize) {
        return MessageApi.instance.notifyListComment("comment", nextPage, pageSize, getUserToken(), AccountInfoProvider.getAccountInfo());
    }

    public Call<DataListEntity<MessagePersonal>> getPersonalNotifications(int nextPage, int pageSize) {
        return MessageApi.instance.notifyListPersonal("personal", nextPage, pageSize, getUserToken(), AccountInfoProvider.getAccountInfo());
    }

    public Call<DataListEntity<MessageLike>> getLikeNotifications(int nextPage, int pageSize) {
        return MessageApi.instance.notifyListLike("like", nextPage, pageSize, getUserToken(), AccountInfoProvider.getAccountInfo());
    }

    public Call<DataListEntity<MessageLetter>> getLetterNotifications(int nextPage, int pageSize) {
        // Unlike the other notification lists, this sends no category string and no account info.
        return MessageApi.instance.notifyListLetter(nextPage, pageSize, getUserToken());
    }

    //未知类型返回 null
    public Call<BaseEntity> markTypeRead(MessagePageType type) {
        // The empty string marks "no match" for the check below. Every case uses the same string
        // as its list method except MESSAGE_LETTER, which sends "message". A null type throws
        // NullPointerException at the switch.
        String typeValue = "";
        switch (type) {
            case MESSAGE_FOLLOW:
                typeValue = "follow";
                break;
            case MESSAGE_LIKE:
                typeValue = "like";
                break;
            case MESSAGE_COMMENT:
                typeValue = "comment";
                break;
            case MESSAGE_SYSTEM:
                typeValue = "notice";
                break;
            case MESSAGE_PERSONAL:
                typeValue = "personal";
                break;
            case MESSAGE_LETTER:
                typeValue = "message";
                break;
            default:
                break;
        }

        // Callers must null-check the result before enqueueing.
        if (TextUtils.isEmpty(typeValue)) {
            return null;
        }

        return MessageApi.instance.notifySetReadByType(getUserToken(), typeValue);
    }

    public Call<UnReadMessageEntity> getUnreadCount() {
        return MessageApi.instance.notifyUnreadCount(getUserToken(), AccountInfoProvider.getAccountInfo());
    }

    public Call<DataListEntity<Comment>> getWorksComments(int worksId, int nextPage, int pageSize) {
        return WorksApi.instance.shareComments(worksId, nextPage, pageSize);
    }

    public Call<DataListEntity<Comment>> getReplies(int commentId, int nextPage, int pageSize) {
        return WorksApi.instance.shareReplys(commentId, nextPage, pageSize);
    }

    public Call<Comment> getComment(int commentId) {
        return WorksApi.instance.shareCommentGet(commentId);
    }

    public Call<Active> getActiveDetail(int activeId) {
        return ActiveApi.instance.shareActivityDetail(activeId);
    }

    public Call<ShareContentList.Content> getWorksDetail(int worksId) {
        return WorksApi.instance.sharePostDetail(worksId, getUserToken(), AccountInfoProvider.getAccountInfo());
    }

    /**
     * A circleId of zero or less is sent as null rather than as a number. For example, 0 becomes
     * null and 12 becomes "12".
     */
    public Call<Comment> addComment(int worksId, String content, int circleId) {
        return WorksApi.instance.shareCommentAdd(getUserToken(), worksId, content,
                circleId > 0 ? String.valueOf(circleId) : null);
    }

    //replyId 为 -1 时回复评论本身，否则回复指定的回复
    public Call<Comment> replyComment(int commentId, int replyId, String content) {
        // Only exactly -1 selects the plain reply. Any other value, including 0, is sent as the
        // target reply id.
        if (replyId == -1) {
            return WorksApi.instance.shareReplyAdd(getUserToken(), commentId, content);
        } else {
            return WorksApi.instance.shareReplyAddTarget(getUserToken(), commentId, content, replyId);
        }
    }

    /**
     * Every branch sends the fixed filter "all". ACTIVE_ONE ignores nextPage and pageSize and
     * requests page 1 of size 1, that is, the single newest activity. An enum value not listed
     * here falls through to return null.
     */
    public Call<DataListEntity<Active>> getActiveList(ActiveType filterType, int nextPage, int pageSize) {
        String accountInfo = AccountInfoProvider.getAccountInfo();
        switch (filterType) {
            case ACTIVE_ALL:
                return ActiveApi.instance.shareActiveNewest(accountInfo, "all", nextPage, pageSize);
            case ACTIVE_ONE:
                return ActiveApi.instance.shareActiveNewest(accountInfo, "all", 1, 1);
            case ACTIVE_FINISHED:
                return ActiveApi.instance.shareActiveFinished(accountInfo, "all", nextPage, pageSize);
            case ACTIVE_ONGOING:
                return ActiveApi.instance.shareActiveOngoing(accountInfo, "all", nextPage, pageSize);
        }

        return null;
    }

    public Call<UserInfo> getUserProfile(int userId) {
        return AccountApi.instance.profile(userId, getUserToken());
    }

    public Call<SiteLayoutEntity> getMainPage() {
        return CommunityApi.instance.shareMainpage(AccountInfoProvider.getAccountInfo());
    }

    public Call<SiteLayoutEntity> getHotSearchLayout() {
        return CommunityApi.instance.sitelayout("app_hot_search", AccountInfoProvider.getAccountInfo());
    }

    public Call<BaseEntity> publishWorks(String uid, String[] mediaUrl, String content,
                                         String duration, String labels, String devices, int activeId,
                                         int catId, int boardId, String location) {
        // Gson turns the URL array into one JSON array string, for example {"a","b"} becomes
        // ["a","b"], which is sent as a single field.
        String mediaList = new Gson().toJson(mediaUrl);
        // The platform is always sent as "android". activeId, catId and boardId follow the same
        // rule as circleId: zero or less becomes null.
        return WorksApi.instance.sharePostPublish(getUserToken(), uid, mediaList, content,
                duration, "android",
                labels, devices, activeId > 0 ? String.valueOf(activeId) : null,
                catId > 0 ? String.valueOf(catId) : null,
                boardId > 0 ? String.valueOf(boardId) : null, location);
    }

    public Call<IntegerEntity> createSharePost() {
        return WorksApi.instance.sharePostCreate(getUserToken());
    }

    public Call<Theme> getThemeDetail(int catId) {
        return ThemeApi.instance.shareCatDetail(catId, AccountInfoProvider.getAccountInfo());
    }

    public Call<DataListEntity<Theme>> getRecommendThemes(int nextPage, int pageSize, int maxCount) {
        // maxCount is passed through unchanged next to the paging values.
        return ThemeApi.instance.shareCatRecommend(AccountInfoProvider.getAccountInfo(), nextPage, pageSize, maxCount);
    }

    public Call<DataListEntity<Theme>> searchThemes(String key, int nextPage, int pageSize) {
        return WorksApi.instance.searchTheme(key, nextPage, pageSize);
    }

    public Call<AppealDetailEntity> getAppealDetail(String appealId) {
        // The user id comes from the session at call time, see getCurrentUserId.
        return CommunityApi.instance.appealDetail(appealId, getCurrentUserId(), AccountInfoProvider.getAccountInfo());
    }

    public Call<BaseEntity> markPushRead(int messageId) {
        return MessageApi.instance.pushAddReadCount(getUserToken(), messageId);
    }

    public void reportContent(int targetId, String targetType, String reasonType,
                              String reason, MessageCallback callback) {
        // The request starts here. A null callback is allowed, and then both outcomes are dropped.
        // On error the callback only receives the message text, not the code or exception.
        CommunityApi.instance.reportSpam(targetType, targetId, reasonType, reason, getCurrentUserId())
                .enqueue(new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (callback != null) callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e, int code, String msg) {
                        if (callback != null) callback.showText(msg);
                    }
                });
    }

    public Call<IntegerEntity> submitAppeal(String userId, int classify, String appealReason,
                                            String sourceUrls, String punishId, String approvalId) {
        return CommunityApi.instance.commitAppeal(userId, classify, appealReason, sourceUrls, punishId, approvalId);
    }

    public Call<UserListEntity> getUserList(UserPageType pageType, String key,
                                            int nextPage, int pageSize) {
        // For the follow and follower lists, key is a numeric user id parsed with
        // Integer.parseInt, so non-numeric text throws NumberFormatException. For search, key is
        // the query text, and the blacklist ignores it. A null pageType throws at the switch, and
        // an unlisted type returns null.
        switch (pageType) {
            case USER_FOLLOW:
                return getFollows(Integer.parseInt(key), nextPage, pageSize);
            case USER_FOLLOWER:
                return getFollowers(Integer.parseInt(key), nextPage, pageSize);
            case USER_RECOMMEND_FOLLOW_FOLLOW:
            case USER_RECOMMEND_FOLLOW_PICKS:
                // Both recommend types share one endpoint that takes no paging, so nextPage and
                // pageSize are ignored.
                return getRecommendFollows();
            case USER_SEARCH:
                return searchUsers(key, nextPage, pageSize);
            case USER_BLACKLIST:
                return getBlacklist(nextPage, pageSize);
        }

        return null;
    }

    //已拉黑则解除，否则拉黑
    public Call<BaseEntity> setBlock(int userId, boolean isBlock) {
        // isBlock describes the current state: true sends the delete-block request and false sends
        // the add.
        if (isBlock) {
            return UserApi.instance.blockDel(getUserToken(), userId);
        } else {
            return UserApi.instance.blockAdd(getUserToken(), userId);
        }
    }

    public Call<DataListEntity<MessageSystem>> getAllNotifications(int nextPage, int pageSize) {
        // This list sends no token, only paging and account info.
        return MessageApi.instance.notifyList(nextPage, pageSize, AccountInfoProvider.getAccountInfo());
    }

    public Call<BaseEntity> deleteComment(int commentId) {
        return WorksApi.instance.ShareCommentDel(getUserToken(), commentId);
    }

    public Call<BlockedEntity> getBlockStatus(int userId) {
        return UserApi.instance.blockQuerySingle(getUserToken(), userId);
    }

    //followed 非 0 时取消关注，否则关注
    public Call<UserInfo> toggleFollow(int userId, int followed) {
        // Any non-zero value counts as followed. For example, 1 or -1 both unfollow and only 0
        // follows.
        if (followed != 0) {
            return UserApi.instance.userUnFollow(getUserToken(), userId);
        } else {
            return UserApi.instance.userFollow(getUserToken(), userId);
        }
    }

    //已点赞则取消点赞，否则点赞
    public Call<CountBaseEntity> toggleLike(int worksId, boolean isLiked, int circleId) {
        if (isLiked) {
            return WorksApi.instance.sharePostUnLike(getUserToken(), worksId);
        } else {
            // circleId is converted as in addComment.
            return WorksApi.instance.sharePostLike(getUserToken(), worksId,
                    circleId > 0 ? String.valueOf(circleId) : null);
        }
    }

    public Call<BaseEntity> deleteReply(int replyId) {
        return WorksApi.instance.shareReplyDel(getUserToken(), replyId);
    }

    public Call<BaseEntity> deletePost(int worksId) {
        return WorksApi.instance.sharePostDel(getUserToken(), worksId);
    }

    public void incrementBannerClick(int bannerId) {
        // Nothing is returned and both callbacks are empty, so the caller cannot observe success
        // or failure.
        Call<BaseEntity> call = CommunityApi.instance.incrSitelayoutClick(bannerId);
        call.enqueue(new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity entity) {
                //do nothing.
            }

            @Override
            public void onError(Throwable error, int code, String msg) {
            }
        });
    }

    public Call<Letter> sendLetter(int toUserId, String letter) {
        return MessageApi.instance.notifySendMessage(getUserToken(), toUserId, letter);
    }

    public Call<BaseEntity> deleteNotify(int messageId) {
        return MessageApi.instance.notifyDel(getUserToken(), messageId);
    }

    public Call<BaseEntity> deleteChat(int to) {
        return MessageApi.instance.notifyDelByChat(getUserToken(), to);
    }

    public Call<BaseEntity> markChatRead(int to) {
        return MessageApi.instance.notifySetReadByChat(getUserToken(), to);
    }

    public Call<DataListEntity<Letter>> getLetters(int toUserId, int nextPage, int pageSize) {
        return MessageApi.instance.notifyMessageLetterList(getUserToken(), toUserId, nextPage, pageSize);
    }

    public final Call<UserListEntity> searchUsers(String key, int nextPage, int pageSize) {
        String token = getUserToken();
        return UserApi.instance.search(key, nextPage, pageSize, token);
    }

    public final Call<UserListEntity> getFollows(int userId, int nextPage, int pageSize) {
        return UserApi.instance.getFollows(userId, nextPage, pageSize, getUserToken());
    }

    public final Call<UserListEntity> getFollowers(int userId, int nextPage, int pageSize) {
        return UserApi.instance.getFollowers(userId, nextPage, pageSize, getUserToken());
    }

    public final Call<ShareContentList> getThemeNewest(int catId, int nextPage, int pageSize) {
        return WorksApi.instance.shareCatList(catId, nextPage, pageSize,
                getUserToken(), AccountInfoProvider.getAccountInfo());
    }

    public final Call<ShareContentList> getThemeHottest(int catId, int nextPage, int pageSize) {
        return WorksApi.instance.shareCatHottest(catId, nextPage, pageSize,
                getUserToken(), AccountInfoProvider.getAccountInfo());
    }

    public final int getCurrentUserId() {
        // The id is read from the session on every call, so it reflects whoever is logged in at
        // that moment.
        UserSession service = UserSession.getInstance();
        return service.getUserInfo().getId();
    }

    public final String getUserToken() {
        // The token is not cached: each request reads it fresh, so requests built after a login
        // change use the new token.
        return UserSession.getInstance().getToken();
    }

    public final String getAccountInfo() {
        return AccountInfoProvider.getAccountInfo();
    }

    public final Call<ShareContentList> searchWorks(String keyword, int nextPage, int pageSize) {
        return WorksApi.instance.searchWorks(keyword, nextPage, pageSize);
    }

    public Call<ShareContentList> getWorksList(WorksPageType pageType, String filterName, int nextPage, int pageSize) {
        // call stays null when pageType matches no case, so callers get null back.
        Call<ShareContentList> call = null;
        switch (pageType) {
            case WORKS_ACTIVE:
                // For the activity, theme and user types, filterName must hold a numeric id. For
                // example, "42" becomes 42, and non-numeric text throws NumberFormatException.
                int id = Integer.parseInt(filterName);
                call = getActiveWorks(id, nextPage, pageSize);
                break;
            case WORKS_FOLLOW:
                call = getFollowedWorks(nextPage, pageSize);
                break;
            case WORKS_PICKS:
                call = getRecommendWorks(nextPage, pageSize);
                break;
            case WORKS_SEARCH:
                // This goes straight to the same endpoint that searchWorks uses, passing
                // filterName as the keyword.
                call = WorksApi.instance.searchWorks(filterName, nextPage, pageSize);
                break;
            case WORKS_THEME_HOT:
                call = getThemeHottest(Integer.parseInt(filterName), nextPage, pageSize);
                break;
            case WORKS_THEME_NEWEST:
                call = getThemeNewest(Integer.parseInt(filterName), nextPage, pageSize);
                break;
            case WORKS_FIND_HOT:
                // The random recommendation takes no paging, so nextPage and pageSize are ignored
                // for this type.
                call = getRandomRecommend();
                break;
            case WORKS_USER:
                call = getUserPosts(Integer.parseInt(filterName), nextPage, pageSize);
                break;
        }

        return call;
    }

    public final Call<ShareContentList> getUserPosts(int userId, int nextPage, int pageSize) {
        return WorksApi.instance.shareGetUserPosts(userId, getUserToken(), nextPage, pageSize);
    }

    public final Call<ShareContentList> getRandomRecommend() {
        // The count sent is fixed at 8, so this list always asks for eight works per call.
        return WorksApi.instance.randomRecommend(8, AccountInfoProvider.getAccountInfo());
    }

    public final Call<ShareContentList> getRecommendWorks(int nextPage, int pageSize) {
        return WorksApi.instance.recommendWorks(nextPage, pageSize, getUserToken());
    }

    public Call<UserListEntity> getRecommendFollows() {
        // No paging values are sent.
        return UserApi.instance.recommendFollows(getUserToken());
    }

    public final Call<ShareContentList> getFollowedWorks(int nextPage, int pageSize) {
        return WorksApi.instance.myFollows(nextPage, pageSize, getUserToken());
    }

    public final Call<ShareContentList> getActiveWorks(int activeId, int nextPage, int pageSize) {
        return WorksApi.instance.shareActivityList(activeId, nextPage, pageSize, getUserToken());
    }

    public Call<UserListEntity> getBlacklist(int nextPage, int pageSize) {
        return UserApi.instance.blockQuery(getUserToken(), nextPage, pageSize);
    }

    public Call<UserInfo> removeFan(int userId) {
        return UserApi.instance.removeFans(getUserToken(), userId);
    }
}
