/*
 * Declares the community data contract for works, comments, themes, activities, messages, letters,
 * users, feedback, banners and appeals. Most reads return LiveData wrapped in Resource, so callers
 * observe values rather than receive them once. Five reads return bare LiveData with no Resource
 * state, and feedbackSource returns a Listing. Writes report through BaseNetCallback typed by the
 * response entity, or through MessageCallback or RequestCallback. A number of void methods take no
 * callback and give the caller no outcome at all.
 */
package com.dorratec.community.data.community;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.Listing;
import com.dorratec.community.data.api.entity.AppealDetailEntity;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.ProductEntity;
import com.dorratec.community.data.api.entity.ProductVersionEntity;
import com.dorratec.community.data.api.entity.PushEntity;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.data.database.model.Letter;
import com.dorratec.community.data.database.model.MessageComment;
import com.dorratec.community.data.database.model.MessageFollow;
import com.dorratec.community.data.database.model.MessageLetter;
import com.dorratec.community.data.database.model.MessageLike;
import com.dorratec.community.data.database.model.MessagePersonal;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.community.data.database.model.MessageSystem;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.community.data.database.model.Reply;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.Punish;

import data.resource.Resource;

import java.util.List;

import app.callback.MessageCallback;
import app.callback.RequestCallback;
import app.errors.BaseNetCallback;

/**
 * 社区仓库。
 */
public interface CommunityRepository {
    /**
     * The only paged source here; feedback also has one-shot callback reads in fetchFeedbacks and
     * fetchFeedback.
     */
    Listing<Feedback> feedbackSource();

    /**
     * MessagePageType picks which message list the id belongs to; the outcome comes through
     * messageCallback, not a return value.
     */
    void deleteMessage(@NonNull Context context, MessagePageType messagePageType, int id, MessageCallback messageCallback);

    /**
     * netCallback is typed to Comment, so a success delivers a Comment entity.
     */
    void addComment(@NonNull Context context, int worksId, String content, int circleId, BaseNetCallback<Comment> netCallback);

    /**
     * Takes no callback and returns nothing, so the caller gets no signal of success or failure.
     */
    void removeChatUser(int userId);

    void postLetter(int id, int toUserId, String content, MessageCallback messageCallback);

    void followUser(@NonNull Context context, int userId, int followed, MessageCallback messageCallback);

    void removeWork(@NonNull Context context, int worksId, MessageCallback messageCallback);

    /**
     * Takes the letter's id, recipient, text and creation time as plain values rather than an
     * entity.
     */
    void receiveLetter(int letterId, int toUserId, String content, String createAt);

    void reportContent(int worksId, String targetType, String reasonType, String reason, MessageCallback messageCallback);

    void pushMessage(MessagePageType messagePageType, int notifyId, int typeId, int objectId, PushEntity push, boolean add);

    void refreshWorksPage(WorksPageType worksPageType, String keyword);

    void replyComment(@NonNull Context context, int commentId, int replyId, String replyTargetName, String content, BaseNetCallback<Comment> netCallback);

    void deleteComment(@NonNull Context context, int worksId, int commentId, MessageCallback messageCallback);

    LiveData<Banner> observeBanner();

    void markNoticeRead(int messageId);

    void markMessageRead(int messageId);

    void fetchProducts(BaseNetCallback<DataListEntity<ProductEntity>> netCallback);

    void activateFeedback(String feedbackId, BaseNetCallback<BaseEntity> netCallback);

    void fetchFeedbacks(BaseNetCallback<DataListEntity<Feedback>> netCallback);

    LiveData<Resource<UserInfo>> observeUser(int userId, boolean refreshCache);

    LiveData<Resource<List<MessageLetter>>> observeLetters(boolean refreshCache);

    LiveData<Resource<List<MessageFollow>>> observeFollowMessages(boolean refreshCache);

    void revokeFeedback(String feedbackId, BaseNetCallback<BaseEntity> netCallback);

    LiveData<Resource<Active>> observeActive(int activeId);

    /**
     * Emits a single Integer count inside Resource, the same shape as observeUnreadCount.
     */
    LiveData<Resource<Integer>> observeUnreadNotices();

    LiveData<Resource<Integer>> observeUnreadCount();

    LiveData<Resource<List<UserInfo>>> observeBlacklist(boolean refreshCache);

    LiveData<Resource<List<MessageLike>>> observeLikeMessages(boolean refreshCache);

    LiveData<Resource<BlackType>> observeBlackType(int userId);

    /**
     * refreshCache is a boxed Boolean here and in observeWorksByKeyword, so the signature accepts
     * null where other reads take a primitive.
     */
    LiveData<Resource<List<Theme>>> observeThemesByKeyword(String keyword, Boolean refreshCache);

    /**
     * count travels with refreshCache; no other theme read takes a size argument.
     */
    LiveData<Resource<List<Theme>>> observeThemes(boolean refreshCache, int count);

    LiveData<Resource<List<Works>>> observeHotWorks(boolean refreshCache);

    void markPageRead(MessagePageType messagePageType);

    /**
     * The only method here that reports through RequestCallback, delivering an Integer.
     */
    void createPostId(@NonNull Context context, RequestCallback<Integer> requestCallback);

    LiveData<Resource<List<UserInfo>>> observeSearchedUsers(String keyword, boolean refreshCache);

    LiveData<Resource<List<Works>>> observeFollowedWorks(boolean refreshCache);

    void fetchFeedback(int feedbackId, BaseNetCallback<Feedback> netCallback);

    LiveData<Resource<List<String>>> observeKeywords(boolean refreshCache);

    /** The hot search words of the search screen. */
    LiveData<Resource<List<String>>> observeHotSearch();

    LiveData<Resource<List<UserInfo>>> observeFollowing(int userId, boolean refreshCache);

    /**
     * Every text field is a separate String after the Feedback object, so swapping two of them
     * still compiles; keep the argument order exact.
     */
    void submitFeedback(@NonNull Context context, Feedback feedback, String contact, String title, String content, String model, String feedbackType, String images, String firmwareVersion, String rate, String adviceType, BaseNetCallback<BaseEntity> netCallback);

    LiveData<Resource<List<Works>>> observeThemeHotWorks(int themeId, boolean refreshCache);

    LiveData<Resource<List<MessagePersonal>>> observePersonalMessages(boolean refreshCache);

    void clearCache();

    boolean isLoggedIn();

    LiveData<Resource<List<UserInfo>>> observeFollowers(int userId, boolean refreshCache);

    LiveData<Resource<List<UserInfo>>> observeUsers(int userId, boolean refreshCache);

    void refresh();

    void dismissNotice(int noticeId);

    /**
     * Combines a works id, a WorksPageType and a keyword; refreshWorksPage takes the same page
     * type and keyword without the id.
     */
    LiveData<Resource<List<Works>>> observeWorksPage(int worksId, WorksPageType worksPageType, String keyword);

    void clearSearchHistory();

    void reset();

    LiveData<Resource<Works>> observeWork(int worksId);

    LiveData<Resource<List<MessageSystem>>> observeSystemNotices(boolean refreshCache);

    /**
     * Despite its name, returns observed LiveData like the observe methods rather than a Comment.
     */
    LiveData<Resource<Comment>> getComment(int commentId);

    void removeFan(@NonNull Context context, int userId, MessageCallback messageCallback);

    LiveData<PublishWorks> observePublishWorks();

    void fetchProductVersions(String code, BaseNetCallback<DataListEntity<ProductVersionEntity>> netCallback);

    void deleteReply(@NonNull Context context, int commentId, int replyId, MessageCallback messageCallback);

    LiveData<UserInfoLogin> observeLoginInfo();

    LiveData<Resource<List<Works>>> observeRecommendedWorks(boolean refreshCache);

    LiveData<Resource<List<Reply>>> observeReplies(int commentId, boolean refreshCache);

    LiveData<List<MessageResult>> observeMessageResults();

    LiveData<Resource<List<Comment>>> observeComments(int worksId, boolean refreshCache);

    LiveData<Resource<Theme>> observeTheme(int themeId);

    LiveData<Resource<List<Works>>> observeWorksByKeyword(String keyword, Boolean refreshCache);

    /**
     * Takes the same BlackType enum that observeBlackType emits, and reports the write through
     * MessageCallback.
     */
    void setBlackType(@NonNull Context context, int friendId, BlackType blackType, MessageCallback messageCallback);

    LiveData<Resource<List<MessageComment>>> observeCommentMessages(boolean refreshCache);

    LiveData<Resource<List<Works>>> observeWorks(int userId, boolean refreshCache);

    /**
     * appealId is a String, matching the String.valueOf form that AppealHelper.bindAppeal writes
     * onto a personal message.
     */
    void fetchAppealDetail(String appealId, BaseNetCallback<AppealDetailEntity> netCallback);

    LiveData<Resource<List<Active>>> observeActives(ActiveType activeType, boolean refreshCache);

    LiveData<Resource<List<Works>>> observeThemeNewestWorks(int themeId, boolean refreshCache);

    /**
     * UserPageType alone selects the list; unlike observeUsers, observeFollowers and
     * observeFollowing it takes no userId or refreshCache.
     */
    LiveData<Resource<List<UserInfo>>> observeUserPage(UserPageType userPageType);

    LiveData<Resource<List<Banner>>> observeBanners();

    LiveData<Resource<List<String>>> observeHotSearchTexts();

    LiveData<Resource<List<MessageSystem>>> observeSystemMessages(boolean refreshCache);

    /**
     * Takes exactly the arguments of AppealHelper.submitAppeal in the same order: type, approval,
     * punish, reason, picture paths and callback.
     */
    void appealNotice(String type, Approval approval, Punish punish, String appealReason, List<String> pics, BaseNetCallback<BaseEntity> netCallback);

    void reportBannerClick(int bannerId);

    /**
     * Adds content and images to an existing feedback picked by its String id; images is one
     * String, as in submitFeedback.
     */
    void submitFeedbackExtra(String feedbackId, String content, String images, BaseNetCallback<BaseEntity> netCallback);

    /**
     * isLiked is supplied by the caller alongside the circle id, and a success delivers a
     * CountBaseEntity.
     */
    void toggleLike(@NonNull Context context, int worksId, boolean isLiked, int circleId, BaseNetCallback<CountBaseEntity> netCallback);

    LiveData<Resource<List<Letter>>> observeLetterList(int friendId, boolean refreshCache);

    LiveData<Resource<List<Works>>> observeActiveWorks(int activeId, boolean refreshCache);

    /**
     * Plain LiveData<Boolean> with no Resource state, unlike isLoggedIn, which returns its boolean
     * at once.
     */
    LiveData<Boolean> observeLoggedIn();
}
