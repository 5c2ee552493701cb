/*
 * Declares the community data operations the app's screens call: login and account actions, works,
 * comments, themes, activities, users, search, feedback, products and messages. Reads return
 * LiveData, mostly wrapping the value in Resource, so callers observe results instead of receiving
 * them once. One-shot actions report through ApiCallback, ActionCallback or ResultCallback.
 * Several void methods take no callback, so a caller gets no result from them directly.
 */
package app.community4;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.net.ApiCallback;
import app.resource.Resource;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.PagedResource;
import com.dorratec.community.data.api.entity.AppealDetailEntity;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.ProductEntity;
import com.dorratec.community.data.api.entity.ProductVersionEntity;
import com.dorratec.community.data.api.entity.PushEntity;
import com.dorratec.community.data.community.ActiveType;
import com.dorratec.community.data.community.BlackType;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.community.UserPageType;
import com.dorratec.community.data.community.WorksPageType;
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

import callback.ActionCallback;
import callback.ResultCallback;

import java.util.List;

public interface CommunityRepository {

    /**
     * Login state is offered both as an observable stream and as a synchronous isLoggedIn check.
     * Account calls that reach the server report through ApiCallback<BaseEntity>, while logout and
     * clearLoginState return nothing to the caller.
     */
    LiveData<UserInfoLogin> observeLoginInfo();
    boolean isLoggedIn();
    void clearLoginState();
    void sendVerifyCode(String phone, ApiCallback<BaseEntity> callback);
    void register(String phone, String code, String password, ApiCallback<BaseEntity> callback);
    void logout();
    void unbindAccount(String mobile, ApiCallback<BaseEntity> callback);
    /**
     * userId is a String here, while most user ids elsewhere in this interface are int. The appeal
     * bundles an Approval, a Punish action, a reason and a list of image strings.
     */
    void submitAppeal(String userId, Approval approval,
                             Punish action,
                             String reason,
                             List<String> images,
                             ApiCallback<BaseEntity> callback);

    /**
     * observeBanner emits a bare Banner with no Resource wrapper, unlike observeBanners, which
     * wraps a list.
     */
    LiveData<Banner> observeBanner();
    LiveData<Resource<List<Banner>>> observeBanners();
    /**
     * This takes worksId as well as the type and keyword that refreshWorks takes.
     */
    LiveData<Resource<List<Works>>> observeWorksPage(int worksId, WorksPageType type, String keyword);
    /**
     * refreshWorks returns void and takes no callback, so it reports no result to its caller
     * directly.
     */
    void refreshWorks(WorksPageType type, String keyword);

    LiveData<Resource<Works>> observeWork(int workId);
    LiveData<Resource<Theme>> observeTheme(int themeId);
    /**
     * These calls need a non-null Context and report through ActionCallback. collectWorks takes
     * (workId, sort) but shareWorks takes (sort, workId); both are int, so swapped arguments still
     * compile.
     */
    void likeWorks(@NonNull Context ctx, int workId, ActionCallback callback);
    void unlikeWorks(@NonNull Context ctx, int workId, ActionCallback callback);
    void collectWorks(@NonNull Context ctx, int workId, int sort, ActionCallback callback);
    void shareWorks(@NonNull Context ctx, int sort, int workId, ActionCallback callback);
    void clearCache();

    LiveData<Resource<List<Comment>>> observeComments(int workId, boolean latest);
    /**
     * getComment and observeComments take int ids, but fetchComment and addComment take commentId
     * as a String, and addComment also takes a String replyId. Ids must be converted when passing
     * them between these calls.
     */
    LiveData<Resource<Comment>> getComment(int commentId);
    void fetchComment(@NonNull Context ctx, int type, String commentId, int workId, ApiCallback<Comment> callback);
    void addComment(@NonNull Context ctx, int type, int sort, String commentId, String replyId, ApiCallback<Comment> callback);
    void replyComment(int toUserId, int commentId, String content, ActionCallback callback);
    LiveData<Resource<List<Reply>>> observeReplies(int workId, boolean latest);
    /**
     * reportContent and pushMessage return void with no callback, so the caller cannot learn
     * whether they succeeded.
     */
    void reportContent(int targetType, int targetId, String reason, String detail);
    void pushMessage(MessagePageType messageType,
                     int notifyId,
                     int targetUserId,
                     int targetId,
                     PushEntity push,
                     boolean add);

    /**
     * sex, birthday and location are plain Strings, so the interface enforces no format on them.
     */
    void updateProfile(int sort, String sex, String birthday, String location, ActionCallback callback);
    /**
     * Most user and works list reads take a boolean latest flag. Its effect is defined by the
     * implementing class.
     */
    LiveData<Resource<UserInfo>> observeUser(int userId, boolean latest);
    LiveData<Resource<BlackType>> observeBlackType(int userId);
    void addToBlacklist(@NonNull Context ctx, int type, BlackType black, ActionCallback callback);
    LiveData<Resource<List<UserInfo>>> observeFollowing(int userId, boolean latest);
    LiveData<Resource<List<Works>>> observeAuthorWorks(int authorId, boolean latest);
    LiveData<Resource<List<Works>>> observeFavoriteWorks(boolean latest);
    LiveData<Resource<List<Works>>> observeLikedWorks(boolean latest);
    LiveData<Resource<List<Works>>> observeMyWorks(boolean latest);
    LiveData<Resource<List<Works>>> observeUserWorks(int userId, boolean latest);
    LiveData<Resource<List<UserInfo>>> observeFollowers(int userId, boolean latest);
    LiveData<Resource<List<UserInfo>>> observeUsersByPage(UserPageType type);
    LiveData<Resource<List<UserInfo>>> observeUsersByName(String name, boolean latest);
    /**
     * Feedback is the only type offered through PagedResource rather than as LiveData of a list.
     */
    PagedResource<Feedback> feedbackPager();


    /**
     * observeSearchHistory takes a clear flag instead of latest.
     */
    LiveData<Resource<List<String>>> observeSearchHistory(boolean clear);
    LiveData<Resource<List<String>>> observeSearchKeywords();
    LiveData<Resource<List<Works>>> observeWorksByAuthor(int authorId, boolean latest);
    /**
     * observeWorksByKeyword and observeThemesByKeyword take a boxed Boolean, so null compiles
     * here, unlike the primitive boolean of their siblings.
     */
    LiveData<Resource<List<Works>>> observeWorksByKeyword(String keyword, Boolean latest);
    LiveData<Resource<List<Works>>> observeWorksByTheme(int themeId, boolean latest);
    LiveData<Resource<List<Theme>>> observeThemesByKeyword(String keyword, Boolean latest);

    /**
     * observeThemes is the only list read that takes an explicit pageSize.
     */
    LiveData<Resource<List<Theme>>> observeThemes(boolean latest, int pageSize);
    LiveData<Resource<List<Active>>> observeActives(ActiveType activeType, boolean latest);
    LiveData<Resource<Active>> observeActive(int activeId);

    /**
     * After the Context come ten positional values: the Feedback bvo and nine Strings. Because the
     * Strings share one type, the compiler cannot catch arguments passed in the wrong order.
     */
    void submitFeedbackForm(@NonNull Context ctx,
                            Feedback bvo,
                            String trueName,
                            String idcardNum,
                            String inviter,
                            String channel,
                            String payment,
                            String loginName,
                            String bankInfo,
                            String alipay,
                            String pwd,
                            ApiCallback<BaseEntity> callback);
    void fetchFeedback(int feedbackId, ApiCallback<Feedback> callback);
    void fetchFeedbackList(ApiCallback<DataListEntity<Feedback>> callback);
    /**
     * removeFeedback returns void and has no callback.
     */
    void removeFeedback(int feedbackId);

    void fetchProducts(ApiCallback<DataListEntity<ProductEntity>> callback);
    /**
     * Only the version query is scoped by a deviceId; the product list takes no filter.
     */
    void fetchProductVersions(String deviceId, ApiCallback<DataListEntity<ProductVersionEntity>> callback);

    LiveData<Resource<List<MessageComment>>> observeCommentMessages(boolean latest);
    LiveData<Resource<List<MessageLike>>> observeLikeMessages(boolean latest);
    LiveData<Resource<List<MessageSystem>>> observeSystemMessages(boolean latest);
    LiveData<Resource<List<MessageSystem>>> observeSystemNotices(boolean latest);
    LiveData<Resource<List<MessageFollow>>> observeFollowMessages(boolean latest);
    LiveData<Resource<List<MessagePersonal>>> observePersonalMessages(boolean latest);
    LiveData<Resource<List<MessageLetter>>> observeLetters(boolean latest);
    LiveData<Resource<List<Letter>>> observeLetterHistory(int otherUserId, boolean latest);
    LiveData<Resource<List<UserInfo>>> observeBlacklist(boolean latest);
    /**
     * observeUnreadCount and observeUnreadTotal emit Resource<Integer>. observeMessageResults,
     * observePublishStatus and observeHasNewMessage emit values without a Resource wrapper.
     */
    LiveData<Resource<Integer>> observeUnreadCount();
    LiveData<List<MessageResult>> observeMessageResults();
    LiveData<PublishWorks> observePublishStatus();
    LiveData<Resource<Integer>> observeUnreadTotal();
    LiveData<Boolean> observeHasNewMessage();
    void fetchAppealDetail(String appealId, ApiCallback<AppealDetailEntity> callback);
    /**
     * deleteLetter, markMessagesRead, clearMessageCount and clearNotifications report no result.
     * markMessagesRead takes a MessagePageType, but clearMessageCount takes a plain int type.
     */
    void deleteLetter(int otherUserId);
    void markMessagesRead(MessagePageType type);
    void clearMessageCount(int type);
    void clearNotifications();
    /**
     * count is an int here but a boolean in fetchCount, which also takes a totalpage int.
     */
    void loadMessagePage(@NonNull Context ctx, MessagePageType type, int count, ActionCallback callback);
    void fetchCount(@NonNull Context ctx, int type, boolean count, int totalpage, ApiCallback<CountBaseEntity> callback);
    /**
     * queryCount is the only method that reports through ResultCallback, here with an Integer.
     */
    void queryCount(@NonNull Context ctx, ResultCallback<Integer> callback);
    /**
     * followUser needs a Context and reports through ActionCallback, while unfollowUser takes only
     * an id and reports nothing.
     */
    void followUser(@NonNull Context ctx, int type, int sort, ActionCallback callback);
    void unfollowUser(int userId);
    void removeItem(int id);
}
