/*
 * Builds requests to the community backend (works, comments, themes, activities, users, messages
 * and reports) through one shared object. Most methods add the session token and/or the app
 * language, create a Retrofit Call and return it without sending it, so the caller decides whether
 * to execute or enqueue it. countBannerClick and reportSpam are the exceptions: they enqueue their
 * own request. getUserList, getWorksList, getActiveList and setMessagesReadByType turn a page-type
 * enum into one of the specific requests and return null when no case matches. The token and
 * language are read again for every request, so the instance keeps no session state of its own.
 */
package app.repository;

import android.text.TextUtils;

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

import app.account.UserManager;
import app.callback.ActionCallback;
import app.locale.LanguageHelper;
import app.net.ApiCallback;

import retrofit2.Call;

public class CommunityApiManager {
    /**
     * Holds the lazily created singleton. It is volatile so that a thread reading it without the
     * lock sees a fully built object.
     */
    public volatile static CommunityApiManager instance;

    /**
     * Double-checked locking: the first check avoids taking the lock once the instance exists, and
     * the check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static CommunityApiManager getInstance() {
        if (instance == null) {
            synchronized (CommunityApiManager.class) {
                if (instance == null) {
                    instance = new CommunityApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Marks every message of one category as read. Each enum case maps to the same category string
     * that the matching list method sends, so MESSAGE_LETTER maps to "message" and MESSAGE_SYSTEM
     * maps to "notice". A null type throws NullPointerException at the switch.
     */
    public Call<BaseEntity> setMessagesReadByType(MessagePageType type) {
        String typeStr = "";
        switch (type) {
            case MESSAGE_COMMENT:
                typeStr = "comment";
                break;
            case MESSAGE_FOLLOW:
                typeStr = "follow";
                break;
            case MESSAGE_LIKE:
                typeStr = "like";
                break;
            case MESSAGE_LETTER:
                typeStr = "message";
                break;
            case MESSAGE_PERSONAL:
                typeStr = "personal";
                break;
            case MESSAGE_SYSTEM:
                typeStr = "notice";
                break;
        }
        // Any type without a case leaves the string empty, and the method returns null instead of
        // a Call, so callers must check for null before enqueueing.
        if (TextUtils.isEmpty(typeStr))
            return null;
        return MessageApi.messageService.notifySetReadByType(getToken(), typeStr);
    }

    /**
     * Publishes a work under a post id. Callers obtain that id beforehand from createPost.
     */
    public Call<BaseEntity> publishWorks(String postID,
                                         String[] urls,
                                         String worksDes,
                                         String fileDuration,
                                         String tags,
                                         String devices,
                                         int activeId,
                                         int themeId,
                                         int circleId,
                                         String address) {
        // Gson serializes the URL array into a JSON array string, so {"a.jpg","b.mp4"} is sent as
        // ["a.jpg","b.mp4"] in a single form field.
        String mediaListStr = new Gson().toJson(urls);
        // Ids that are not set are sent as null
        String activeIdStr = activeId > 0 ? String.valueOf(activeId) : null;
        // The same rule applies to each id: 7 becomes "7", while 0 or -1 becomes null.
        String themeIdStr = themeId > 0 ? String.valueOf(themeId) : null;
        String circleIdStr = circleId > 0 ? String.valueOf(circleId) : null;
        // The platform argument is fixed to "android"; every other field is passed through as
        // given.
        return WorksApi.worksService.sharePostPublish(getToken(), postID, mediaListStr, worksDes, fileDuration,
                "android", tags, devices,
                activeIdStr, themeIdStr, circleIdStr, address);
    }

    /**
     * Picks the user-list request for a page type. The key is read as a user id for the follow
     * lists and as a query for search. It is unused for recommendations and the blacklist.
     */
    public Call<UserListEntity> getUserList(UserPageType type, String key, int nextPage, int pageSize) {
        switch (type) {
            case USER_FOLLOW:
                // Integer.parseInt throws NumberFormatException when the key is not a decimal
                // integer, for example an empty string, so these types need a numeric key.
                return getFollowing(Integer.parseInt(key), nextPage, pageSize);
            case USER_FOLLOWER:
                return getFollowers(Integer.parseInt(key), nextPage, pageSize);
            case USER_RECOMMEND_FOLLOW_PICKS:
            case USER_RECOMMEND_FOLLOW_FOLLOW:
                // Both recommendation types share one request, which takes no paging, so nextPage
                // and pageSize are ignored here.
                return getRecommendUsers();
            case USER_SEARCH:
                return searchUsers(key, nextPage, pageSize);
            case USER_BLACKLIST:
                return getBlockedUsers(nextPage, pageSize);
        }
        // Reached for any type without a case; callers receive null and must check it.
        return null;
    }


    /**
     * Picks the works-list request for a page type. For the user, activity and theme types, the
     * key must parse as an integer id; for search, it is the query text.
     */
    public Call<ShareContentList> getWorksList(WorksPageType type, String key, int nextPage, int pageSize) {
        switch (type) {
            case WORKS_USER:
                return getUserWorks(Integer.parseInt(key), nextPage, pageSize);
            case WORKS_FOLLOW:
                return getMyFollowWorks(nextPage, pageSize);
            case WORKS_FIND_HOT:
                // The hot-works page always asks for a fixed random batch (see
                // getRandomRecommend), ignoring the key and both paging arguments.
                return getRandomRecommend();
            case WORKS_ACTIVE:
                return getActiveWorks(Integer.parseInt(key), nextPage, pageSize);
            case WORKS_THEME_HOT:
                return getHottestThemeWorks(Integer.parseInt(key), nextPage, pageSize);
            case WORKS_THEME_NEWEST:
                return getNewestThemeWorks(Integer.parseInt(key), nextPage, pageSize);
            case WORKS_SEARCH:
                return searchWorks(key, nextPage, pageSize);
            case WORKS_PICKS:
                return getRecommendWorks(nextPage, pageSize);
        }
        // Reached for any type without a case; callers receive null and must check it.
        return null;
    }

    /**
     * Picks the activity-list request for a type. The language is read once and shared by every
     * branch, and each request passes the same "all" filter.
     */
    public Call<DataListEntity<Active>> getActiveList(ActiveType type, int nextPage, int pageSize) {
        String lang = getLocale();
        switch (type) {
            case ACTIVE_FINISHED:
                return ActiveApi.activeApi.shareActiveFinished(lang, "all", nextPage, pageSize);
            case ACTIVE_ONGOING:
                return ActiveApi.activeApi.shareActiveOngoing(lang, "all", nextPage, pageSize);
            case ACTIVE_ALL:
                return ActiveApi.activeApi.shareActiveNewest(lang, "all", nextPage, pageSize);
            // Ignores the caller's paging and asks for page 1 with size 1.
            case ACTIVE_ONE:
                // Only the newest active
                return ActiveApi.activeApi.shareActiveNewest(lang, "all", 1, 1);
        }
        // Reached for any type without a case; callers receive null and must check it.
        return null;
    }

    public Call<Comment> addComment(int worksId, String content, int circleId) {
        // A circleId of 0 or less sends no circle; 5 is sent as "5".
        String circleIdStr = circleId > 0 ? String.valueOf(circleId) : null;
        return WorksApi.worksService.shareCommentAdd(getToken(), worksId, content, circleIdStr);
    }

    /**
     * Chooses between two endpoints: a reply to the comment itself, or a reply aimed at an
     * existing reply inside it.
     */
    public Call<Comment> addReply(int commentId, int replyId, String content) {
        // A reply id of -1 means the reply has no target reply
        if (replyId == -1)
            return WorksApi.worksService.shareReplyAdd(getToken(), commentId, content);
        else
            return WorksApi.worksService.shareReplyAddTarget(getToken(), commentId, content, replyId);
    }

    /**
     * Fire-and-forget click counter: the request is enqueued at once, and both callbacks are
     * empty, so the caller is told nothing about success or failure.
     */
    public void countBannerClick(int bannerId) {
        CommunityApi.communityService.incrSitelayoutClick(bannerId).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {

            }

            @Override
            public void onError(Throwable e, int code, String errorMsg) {

            }
        });
    }

    public Call<BaseEntity> setUserBlocked(int userId, boolean isBlock) {
        if (isBlock) {
            return UserApi.userService.blockDel(getToken(), userId);
        } else {
            return UserApi.userService.blockAdd(getToken(), userId);
        }
    }

    /**
     * Sends a report about a comment, work, user or similar target. Unlike most methods, it
     * enqueues the request itself and reports back only through the optional callback.
     */
    public void reportSpam(int targetId, String targetType, String reasonType, String reason, final ActionCallback callback) {
        // The reporter's id is read from the logged-in user before the request is built, and is
        // sent in place of the session token.
        int currentUserId = getCurrentUserId();
        CommunityApi.communityService.reportSpam(targetType, targetId, reasonType, reason, currentUserId).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // A null callback is allowed; the request is still sent, and the outcome is
                // dropped.
                if (callback != null)
                    callback.onSuccess();
            }

            @Override
            public void onError(Throwable e, int code, String errorMsg) {
                // Only the server's error message reaches the callback; the throwable and the code
                // are not passed on.
                if (callback != null)
                    callback.onFailure(errorMsg);
            }
        });
    }

    /**
     * Followed is the current state as an int: any nonzero value means already following, so 1
     * sends an unfollow and 0 sends a follow.
     */
    public Call<UserInfo> toggleFollow(int userId, int followed) {
        if (followed != 0) {
            return UserApi.userService.userUnFollow(getToken(), userId);
        } else {
            return UserApi.userService.userFollow(getToken(), userId);
        }
    }

    /**
     * isLiked is the current state: true sends an unlike, and false sends a like.
     */
    public Call<CountBaseEntity> toggleLike(int worksId, boolean isLiked, int circleId) {
        if (isLiked) {
            return WorksApi.worksService.sharePostUnLike(getToken(), worksId);
        } else {
            // The circle id is only sent on the like path; unliking ignores it.
            String circleIdStr = circleId > 0 ? String.valueOf(circleId) : null;
            return WorksApi.worksService.sharePostLike(getToken(), worksId, circleIdStr);
        }
    }

    /**
     * The category strings passed by these list methods match those used in setMessagesReadByType.
     */
    public Call<DataListEntity<MessageComment>> getCommentMessages(int nextPage, int pageSize) {
        return MessageApi.messageService.notifyListComment("comment", nextPage, pageSize, getToken(), getLocale());
    }

    public Call<DataListEntity<MessageFollow>> getFollowMessages(int nextPage, int pageSize) {
        return MessageApi.messageService.notifyListFollow("follow", nextPage, pageSize, getToken(), getLocale());
    }

    /**
     * Private letters are fetched with no category string and no language, unlike the other
     * message lists.
     */
    public Call<DataListEntity<MessageLetter>> getLetterMessages(int nextPage, int pageSize) {
        return MessageApi.messageService.notifyListLetter(nextPage, pageSize, getToken());
    }

    /**
     * Marks the conversation with one user as read, as opposed to setMessageRead, which targets a
     * single message id.
     */
    public Call<BaseEntity> setChatRead(int toUserId) {
        return MessageApi.messageService.notifySetReadByChat(getToken(), toUserId);
    }

    public Call<DataListEntity<MessageLike>> getLikeMessages(int nextPage, int pageSize) {
        return MessageApi.messageService.notifyListLike("like", nextPage, pageSize, getToken(), getLocale());
    }

    public Call<DataListEntity<MessagePersonal>> getPersonalMessages(int nextPage, int pageSize) {
        return MessageApi.messageService.notifyListPersonal("personal", nextPage, pageSize, getToken(), getLocale());
    }

    public Call<BaseEntity> setMessageRead(int messageId) {
        return MessageApi.messageService.notifySetRead(getToken(), messageId);
    }

    public Call<DataListEntity<MessageSystem>> getSystemMessages(int nextPage, int pageSize) {
        return MessageApi.messageService.notifyListSystem("notice", nextPage, pageSize, getToken(), getLocale());
    }

    /**
     * Fetches every category at once and sends no token, only the language.
     */
    public Call<DataListEntity<MessageSystem>> getAllMessages(int nextPage, int pageSize) {
        return MessageApi.messageService.notifyList(nextPage, pageSize, getLocale());
    }

    public Call<UnReadMessageEntity> getUnreadCount() {
        return MessageApi.messageService.notifyUnreadCount(getToken(), getLocale());
    }


    /**
     * Passes the caller's page, page size and per-theme item count through unchanged, together
     * with the language.
     */
    public Call<DataListEntity<Theme>> getRecommendThemes(int page, int pageSize, int picksThemeItemCount) {
        return ThemeApi.themeService.shareCatRecommend(getLocale(), page, pageSize, picksThemeItemCount);
    }

    public Call<UserListEntity> getRecommendUsers() {
        return UserApi.userService.recommendFollows(getToken());
    }


    /**
     * Used by getWorksList for WORKS_PICKS.
     */
    public final Call<ShareContentList> getRecommendWorks(int nextPage, int pageSize) {
        return WorksApi.worksService.recommendWorks(nextPage, pageSize, getToken());
    }

    public Call<DataListEntity<Theme>> searchThemes(String key, int nextPage, int pageSize) {
        // Theme search sends neither token nor language.
        return WorksApi.worksService.searchTheme(key, nextPage, pageSize);
    }


    public final Call<UserListEntity> searchUsers(String key, int nextPage, int pageSize) {
        return UserApi.userService.search(key, nextPage, pageSize, getToken());
    }

    public final Call<ShareContentList> searchWorks(String key, int nextPage, int pageSize) {
        return WorksApi.worksService.searchWorks(key, nextPage, pageSize);
    }

    public Call<Letter> sendLetter(int toUserId, String letter) {
        return MessageApi.messageService.notifySendMessage(getToken(), toUserId, letter);
    }

    /**
     * Asks the server for a new post id, which publishWorks then needs.
     */
    public Call<IntegerEntity> createPost() {
        return WorksApi.worksService.sharePostCreate(getToken());
    }

    public Call<Theme> getThemeDetail(int themeId) {
        return ThemeApi.themeService.shareCatDetail(themeId, getLocale());
    }

    public final Call<ShareContentList> getHottestThemeWorks(int themeId, int nextPage, int pageSize) {
        return WorksApi.worksService.shareCatHottest(themeId, nextPage, pageSize, getToken(), getLocale());
    }

    public final Call<ShareContentList> getNewestThemeWorks(int themeId, int nextPage, int pageSize) {
        return WorksApi.worksService.shareCatList(themeId, nextPage, pageSize, getToken(), getLocale());
    }

    public Call<UserInfo> getUserProfile(int userId) {
        return AccountApi.api.profile(userId, getToken());
    }


    public final Call<ShareContentList> getUserWorks(int userId, int nextPage, int pageSize) {
        return WorksApi.worksService.shareGetUserPosts(userId, getToken(), nextPage, pageSize);
    }

    public Call<BlockedEntity> getBlockStatus(int userId) {
        return UserApi.userService.blockQuerySingle(getToken(), userId);
    }

    public Call<DataListEntity<Comment>> getWorksComments(int worksId, int nextPage, int pageSize) {
        return WorksApi.worksService.shareComments(worksId, nextPage, pageSize);
    }

    public Call<Active> getActiveDetail(int activeId) {
        return ActiveApi.activeApi.shareActivityDetail(activeId);
    }

    public Call<ShareContentList.Content> getWorksDetail(int worksId) {
        return WorksApi.worksService.sharePostDetail(worksId, getToken(), getLocale());
    }

    public final Call<ShareContentList> getActiveWorks(int activeId, int nextPage, int pageSize) {
        return WorksApi.worksService.shareActivityList(activeId, nextPage, pageSize, getToken());
    }

    public Call<AppealDetailEntity> getAppealDetail(String appealId) {
        int currentUserId = getCurrentUserId();
        return CommunityApi.communityService.appealDetail(appealId, currentUserId, getLocale());
    }

    public Call<BaseEntity> markPushRead(int messageId) {
        return MessageApi.messageService.pushAddReadCount(getToken(), messageId);
    }

    /**
     * Reads the app language on every call, so a language change applies to the next request
     * built.
     */
    public final String getLocale() {
        return LanguageHelper.getLanguage();
    }

    /**
     * Reads the token from UserManager on every call, so logging in or out is reflected in the
     * next request built.
     */
    public final String getToken() {
        return UserManager.getInstance().getToken();
    }

    /**
     * Pages through the replies under one comment; no token is sent.
     */
    public Call<DataListEntity<Comment>> getReplies(int commentId, int pageNo, int pageSize) {
        return WorksApi.worksService.shareReplys(commentId, pageNo, pageSize);
    }

    /**
     * Reads the id from the current user's info; it is used by reportSpam and getAppealDetail in
     * place of a token.
     */
    public final int getCurrentUserId() {
        return UserManager.getInstance().getUserInfo().getId();
    }


    public Call<UserListEntity> getBlockedUsers(int nextPage, int pageSize) {
        return UserApi.userService.blockQuery(getToken(), nextPage, pageSize);
    }

    public Call<UserInfo> removeFan(int userId) {
        return UserApi.userService.removeFans(getToken(), userId);
    }

    /**
     * Sends the appeal fields exactly as given, with the user id as a string and no session token.
     */
    public Call<IntegerEntity> submitAppeal(String userId, int classify, String appealReason, String sourceUrls, String punishId, String approvalId) {
        return CommunityApi.communityService.commitAppeal(userId, classify, appealReason, sourceUrls, punishId, approvalId);
    }

    public Call<BaseEntity> deleteComment(int commentId) {
        return WorksApi.worksService.ShareCommentDel(getToken(), commentId);
    }

    /**
     * Deletes the whole conversation with the given user, while deleteMessage removes one message
     * by its id.
     */
    public Call<BaseEntity> deleteChatMessages(int to) {
        return MessageApi.messageService.notifyDelByChat(getToken(), to);
    }

    public Call<BaseEntity> deleteMessage(int messageId) {
        return MessageApi.messageService.notifyDel(getToken(), messageId);
    }

    public Call<BaseEntity> deleteReply(int replyId) {
        return WorksApi.worksService.shareReplyDel(getToken(), replyId);
    }

    public Call<BaseEntity> deleteWorks(int worksId) {
        return WorksApi.worksService.sharePostDel(getToken(), worksId);
    }


    /**
     * Always requests 8 items in the current language, with no paging and no token.
     */
    public final Call<ShareContentList> getRandomRecommend() {
        return WorksApi.worksService.randomRecommend(8, getLocale());
    }

    public final Call<ShareContentList> getMyFollowWorks(int nextPage, int pageSize) {
        return WorksApi.worksService.myFollows(nextPage, pageSize, getToken());
    }

    public final Call<UserListEntity> getFollowers(int userId, int nextPage, int pageSize) {
        return UserApi.userService.getFollowers(userId, nextPage, pageSize, getToken());
    }

    public final Call<UserListEntity> getFollowing(int userId, int nextPage, int pageSize) {
        return UserApi.userService.getFollows(userId, nextPage, pageSize, getToken());
    }

    public Call<Comment> getComment(int commentId) {
        return WorksApi.worksService.shareCommentGet(commentId);
    }

    public Call<SiteLayoutEntity> getMainPage() {
        return CommunityApi.communityService.shareMainpage(getLocale());
    }

    /**
     * Loads one named layout section, the hot-search block, from the same site-layout service that
     * also serves the main page.
     */
    public Call<SiteLayoutEntity> getHotSearch() {
        return CommunityApi.communityService.sitelayout("app_hot_search", getLocale());
    }

    /**
     * Pages through the letters exchanged with one user; setChatRead marks that same conversation
     * as read.
     */
    public Call<DataListEntity<Letter>> getLetterList(int toUserId, int nextPage, int pageSize) {
        return MessageApi.messageService.notifyMessageLetterList(getToken(), toUserId, nextPage, pageSize);
    }
}
