/*
 * Serves the community screens' data by pairing Retrofit calls, made through CommunityApi.INSTANCE
 * or communityManager, with local repositories and DAOs. Many observe methods return the result
 * LiveData of a NetworkBoundResource or a page loader: loadFromDb supplies cached rows, createCall
 * fetches when shouldFetch allows, and saveCallResult writes the response back so the
 * database-backed LiveData can update. Write operations enqueue a request with a callback object
 * that is given this repository, so it can reach the same local stores that the accessors near the
 * end expose. Disk work is queued on executors.diskIO(), and work that touches UI-facing state is
 * posted to executors.mainThread(). Login state moves from AccountRepository into a single login
 * row, which observeLoginState watches, and getInstance keeps one shared repository.
 */
package com.dorratec.community.data.community;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import account.AccountRepository;

import app.callback.MessageCallback;
import app.callback.RequestCallback;
import app.community.feedback.FeedbackPager;
import app.community.feedback.PagingCallback;
import app.community.request.CommunityRequests;
import app.community4.ActiveRepository;
import app.community4.BannerRepository;
import app.community4.CommentRepository;
import app.community4.LetterRepository;
import app.community4.MessageRepository;
import app.community4.PublishWorksDao;
import app.community4.SearchHistoryRepository;
import app.community4.ThemeLocalDataSource;
import app.community4.UserRepository;
import appdata.AccountInfoProvider;
import appcontext.AppContextHolder;
import app.database.CommunityDatabase;
import app.errors.BaseNetCallback;
import session.UserSession;
import user.UserManager;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.AppUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.Listing;
import com.dorratec.community.data.PagingRequestHelper;
import com.dorratec.community.data.api.community.CommunityApi;
import com.dorratec.community.data.api.entity.AppealDetailEntity;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.IntegerEntity;
import com.dorratec.community.data.api.entity.ProductEntity;
import com.dorratec.community.data.api.entity.ProductVersionEntity;
import com.dorratec.community.data.api.entity.PushEntity;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.api.entity.SiteLayoutEntity;
import com.dorratec.community.data.api.entity.UnReadMessageEntity;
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

import data.resource.NetworkBoundResource;
import data.resource.Resource;

import java.util.Objects;

import java.util.List;

import retrofit2.Call;

/**
 * 仓库实现类，对接从网络、本地读取和存储数据
 */
// TODO Does it require thread safe?
public class CommunityRepositoryImpl implements com.dorratec.community.data.community.CommunityRepository {
    /**
     * The shared repository, assigned once by getInstance. It is volatile, so a thread that sees a
     * non-null value in the unsynchronized first check also sees a fully built object.
     */
    public static volatile CommunityRepositoryImpl instance = null;

    public final ActiveRepository activeLocal;

    /**
     * Supplies the diskIO executor for database writes and the mainThread executor for hops back
     * to the UI thread.
     */
    public final AppExecutors executors;
    /**
     * Carries most community requests. Product, feedback and appeal-submission calls bypass it and
     * go straight to CommunityApi.INSTANCE or AppealHelper.
     */
    public final CommunityRequests communityManager;
    public final SearchHistoryRepository searchLocal;
    public final MessageRepository messageLocal;
    public final ThemeLocalDataSource themeLocal;
    public final LetterRepository letterLocal;
    public final PublishWorksDao worksLocal;
    public final CommentRepository commentLocal;
    public final UserRepository userInfoLocal;
    public final BannerRepository bannerLocal;
    /**
     * Paging setup for toListing: pages of 20 items, no placeholders, and a first load of 20
     * items. Setting the first load here overrides the library default of three pages, so the
     * first screen loads one page's worth.
     */
    public static final PagedList.Config pagingConfig =
            new PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false)
                    .setInitialLoadSizeHint(20).build();

    /**
     * Only stores the collaborators and does no I/O. getInstance wraps it so that callers share
     * one object.
     */
    public CommunityRepositoryImpl(AppExecutors executors, CommunityRequests communityManager,
                                    MessageRepository messageLocalDataSource,
                                    ActiveRepository activeLocalDataSource,
                                    BannerRepository bannerLocalDataSource,
                                    CommentRepository commentLocalDataSource,
                                    LetterRepository letterLocalDataSource,
                                    ThemeLocalDataSource themeLocalDataSource,
                                    UserRepository userInfoLocalDataSource,
                                    PublishWorksDao worksLocalDataSource,
                                    SearchHistoryRepository searchLocalDataSource) {
        this.executors = executors;
        this.communityManager = communityManager;
        this.messageLocal = messageLocalDataSource;
        this.activeLocal = activeLocalDataSource;
        this.bannerLocal = bannerLocalDataSource;
        this.commentLocal = commentLocalDataSource;
        this.letterLocal = letterLocalDataSource;
        this.themeLocal = themeLocalDataSource;
        this.userInfoLocal = userInfoLocalDataSource;
        this.worksLocal = worksLocalDataSource;
        this.searchLocal = searchLocalDataSource;
    }

    /**
     * Double-checked locking. Once instance exists, every later call returns it and ignores all
     * the arguments, so dependencies passed after the first call have no effect.
     */
    public static CommunityRepositoryImpl getInstance(
            AppExecutors executors, CommunityRequests communityManager,
            MessageRepository messageLocalDataSource,
            ActiveRepository activeLocalDataSource,
            BannerRepository bannerLocalDataSource,
            CommentRepository commentLocalDataSource,
            LetterRepository letterLocalDataSource,
            ThemeLocalDataSource themeLocalDataSource,
            UserRepository userInfoLocalDataSource,
            PublishWorksDao worksLocalDataSource,
            SearchHistoryRepository searchLocalDataSource) {

        // This first check avoids taking the lock on the common path, where the instance already
        // exists.
        if (instance == null) {
            synchronized (CommunityRepositoryImpl.class) {
                // The check is repeated under the lock so that two threads that both saw null
                // cannot each build a repository.
                if (instance == null) {
                    instance = new CommunityRepositoryImpl(executors, communityManager,
                            messageLocalDataSource, activeLocalDataSource, bannerLocalDataSource,
                            commentLocalDataSource, letterLocalDataSource, themeLocalDataSource,
                            userInfoLocalDataSource, worksLocalDataSource, searchLocalDataSource);

                }
            }
        }
        return instance;
    }

    /**
     * Items requested per works page in fetchWorksPage. The blacklist asks for 100 per page and
     * the PagedList config uses 20, so changing this value affects only works lists.
     */
    public int pageLimit = 30;//增加页面item个数

    // Note: For data which needs to be refreshed for each fetching,
    // set `shouldFetch` to `true`.

    //---------------------------应用介绍-----------------------------
    /**
     * 获取应用介绍列表
     */
    @Override
    public void fetchProducts(BaseNetCallback<DataListEntity<ProductEntity>> callback) {
        // The request runs asynchronously and the list goes straight to the callback. Nothing is
        // cached locally.
        CommunityApi.INSTANCE.productList().enqueue(callback);
    }

    @Override
    public void fetchProductVersions(String code, BaseNetCallback<DataListEntity<ProductVersionEntity>> callback) {
        CommunityApi.INSTANCE.productVersionList(code).enqueue(callback);
    }


    //---------------------------应用问题反馈-----------------------------
    @Override
    public void submitFeedbackExtra(String feedbackId, String etContent,
                             String images, BaseNetCallback<BaseEntity> callback) {
        // The token is read from UserSession at the moment of each call, so a request made after
        // an account switch carries the current session's token.
        final String token = getSessionToken();
        CommunityApi.INSTANCE.siteFeedbackExtra(token, feedbackId,
                etContent, images
        ).enqueue(callback);
    }

    @Override
    public void activateFeedback(String feedbackId, BaseNetCallback<BaseEntity> callback) {
        final String token = getSessionToken();
        CommunityApi.INSTANCE.siteFeedbackActive(token, feedbackId
        ).enqueue(callback);
    }

    @Override
    public void revokeFeedback(String feedbackId, BaseNetCallback<BaseEntity> callback) {
        final String token = getSessionToken();
        CommunityApi.INSTANCE.siteFeedbackRevoke(token, feedbackId
        ).enqueue(callback);
    }

    @Override
    public void appealNotice(String type, Approval approval, Punish punish, String appealReason, List<String> pics, BaseNetCallback<BaseEntity> callback) {
        // With neither an approval nor a punishment there is nothing to appeal. The method then
        // returns without calling the callback, so the caller receives no answer.
        if(approval == null && punish == null) return;
        AppealHelper.submitAppeal(type, approval, punish, appealReason, pics, callback);
    }

    @Override
    public void fetchAppealDetail(String appealId, BaseNetCallback<AppealDetailEntity> callback) {
        communityManager.getAppealDetail(appealId).enqueue(callback);
    }

    @Override
    public Listing<Feedback> feedbackSource() {
        // FeedbackPager receives the config's page size of 20, the same size the PagedList uses.
        // The UI reads the database's paged feedback query, and the pager, acting as boundary
        // callback, is asked for more rows when that list is empty or runs out.
        return toListing(new FeedbackPager(pagingConfig.pageSize),
                           CommunityDatabase.getInstance().getDatabase().getCourseDao().getFeedbacksPaged());
    }

    @Override
    public void fetchFeedbacks(BaseNetCallback<DataListEntity<Feedback>> callback) {
        final String token = getSessionToken();
        // Unlike feedbackSource, this one-shot list is handed to the callback without being
        // written to the database.
        CommunityApi.INSTANCE.siteFeedbackMyList(token, 1, 0).enqueue(callback);
    }

    @Override
    public void fetchFeedback(int feedbackId, BaseNetCallback<Feedback> callback) {
        final String token = getSessionToken();
        // The caller's callback is wrapped in FeedbackSubmitCallback together with this
        // repository, so the wrapper can act on the result before passing it on.
        CommunityApi.INSTANCE.siteFeedbackInfo(feedbackId, token).enqueue(new FeedbackSubmitCallback(this, callback));
    }

    @Override
    public void submitFeedback(@NonNull Context context, Feedback feedback, String etContact,
                               String title, String content,
                               String model, String feedbackType, String images,
                               String etFirmwareVersion, String rate, String adviceType,
                               BaseNetCallback<BaseEntity> callback) {
        // A non-null feedback means an edit. Its numeric id, turned into text by + "", goes to the
        // update call, and the app version, OS version, device model and channel are not sent
        // again.
        if (feedback != null) {
            final String token = getSessionToken();
            CommunityApi.INSTANCE.siteFeedbackUpdate(token, feedback.getId() + "",
                    etContact, title, content, model, feedbackType,
                    images, etFirmwareVersion, rate, adviceType
            ).enqueue(callback);
        } else {
            // A new report is stamped with the signed-in user's id and nickname from
            // AccountRepository. getUserInfo() must return a user here, because its fields are
            // read without a check.
            final String userId = AccountRepository.getInstance().getUserInfo().getId() + "";
            final String nickname = AccountRepository.getInstance().getUserInfo().getNickname();
            // The same R.string.version_v prefix is put in front of both the app version and the
            // OS release. For example, with a prefix "v", version name "2.3.1" and OS release
            // "13", the texts are "v2.3.1" and "v13".
            final String prefix = ResourceUtil
                    .getString(context, R.string.version_v);
            final String appVersion = prefix + AppUtils
                    .getVersionName(AppContextHolder.getInstance().getContext());
            final String deviceModel = Build.MODEL;
            final String osVersion = prefix + Build.VERSION.RELEASE;
            final String channel = AccountInfoProvider.getChannel();
            CommunityApi.INSTANCE.siteAddFeedback(userId, nickname,
                    etContact, title, content,
                    appVersion, model, feedbackType, images, deviceModel,
                    osVersion, channel, etFirmwareVersion, rate, adviceType,
                    "2"
            ).enqueue(callback);
        }
    }

    //---------------------------主页（主页）-----------------------------
    @Override
    public LiveData<Banner> observeBanner() {
        // Emits only the first banner of the share page's bottom ad list, or null when that list
        // is empty.
        MediatorLiveData<Banner> bannerLiveData = new MediatorLiveData<>();
        // Use a temporary `LiveData` variable to refresh Banners continuously.
        LiveData<List<Banner>> sourceLiveData = bannerLocal.getSharePageBottomAd();
        // The outer observer handles only the source's first value: it removes itself and
        // registers the same source again with the observer that does the real work.
        bannerLiveData.addSource(sourceLiveData, shareBanners -> {
            // Once removed, the first observer never runs again. The re-added source observer then
            // receives the source's current value while the mediator is active, and it receives
            // every later value too.
            bannerLiveData.removeSource(sourceLiveData);
            bannerLiveData.addSource(sourceLiveData, banners -> {
                // A new value is set only when the chosen banner differs from the one held,
                // compared with Objects.equals. For example, lists [A, B] and then [A, C] emit A
                // only once, and an empty or null list sets null once, with repeated empty lists
                // dropped.
                if (!Objects.equals(bannerLiveData.getValue(),
                        banners == null || banners.isEmpty() ? null : banners.get(0))) {
                    if (banners == null || banners.isEmpty()) {
                        bannerLiveData.setValue(null);
                    } else {
                        bannerLiveData.setValue(banners.get(0));
                    }
                }
            });
        });
        return bannerLiveData;
    }

    @Override
    public LiveData<Resource<List<Banner>>> observeBanners() {

        // Cached banners come from bannerLocal. Because shouldFetch always answers true, the main
        // page layout is requested on every call and saved through saveSiteLayout, so the
        // database-backed list can update.
        return new NetworkBoundResource<List<Banner>,
                SiteLayoutEntity>(executors) {
            @Override
            @NonNull
            public Call<SiteLayoutEntity> createCall() {
                return communityManager.getMainPage();
            }

            @Override
            @NonNull
            public LiveData<List<Banner>> loadFromDb() {
                return bannerLocal.getShareBanners();
            }

            @Override
            public void saveCallResult(@NonNull final SiteLayoutEntity item) {
                bannerLocal.saveSiteLayout(item);
            }

            @Override
            public boolean shouldFetch(@Nullable final List<Banner> data) {
                return true;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<BlackType>> observeBlackType(int friendId) {
        // A local-only resource. shouldFetch answers false, and the value is the block state that
        // userInfoLocal observes for friendId.
        return new NetworkBoundResource<BlackType, BaseEntity>(executors) {
            @Override
            @NonNull
            public Call<BaseEntity> createCall() {
                return null;
            }

            @Override
            @NonNull
            public LiveData<BlackType> loadFromDb() {
                return userInfoLocal.observeBlackType(friendId);
            }

            @Override
            public void saveCallResult(@NonNull BaseEntity item) {
                // Do nothing.
            }

            @Override
            public boolean shouldFetch(@Nullable BlackType data) {
                return false;
            }
        }.result;
    }

    @Override
    public void setBlackType(@NonNull Context context, int friendId, BlackType type,
                             MessageCallback callback) {
        // Only BlackType.BLACK maps to true in setBlock, and every other type sends false.
        // BlackCallback is given the requested type, the friend id and the context.
        communityManager.setBlock(friendId, type == BlackType.BLACK)
                .enqueue(new BlackCallback(this, type, friendId, callback, context));
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> observeSearchedUsers(String keyword,
                                                              boolean refresh) {
        // The keyword goes into search history on the disk thread, apart from the search request.
        // The history is therefore written even if the search itself fails.
        executors.diskIO().execute(
                () -> searchLocal.addSearchKey(keyword));
        // A user search is one user page type, with the keyword as its extra value.
        return fetchUsers(UserPageType.USER_SEARCH, keyword, refresh);
    }

    @Override
    public LiveData<Resource<List<Works>>> observeWorksByKeyword(
            String keyword, Boolean refresh) {
        return fetchWorks(WorksPageType.WORKS_SEARCH, keyword, refresh);
    }

    @Override
    public void clearSearchHistory() {
        executors.diskIO().execute(searchLocal::clearHistory);
    }

    @Override
    public LiveData<Resource<List<String>>> observeKeywords(boolean refresh) {

        // Another local-only resource: shouldFetch answers false, and the list is the search
        // history that searchLocal keeps.
        return new NetworkBoundResource<List<String>,
                BaseEntity>(executors) {
            @Override
            @NonNull
            public Call<BaseEntity> createCall() {
                return null;
            }

            @Override
            @NonNull
            public LiveData<List<String>> loadFromDb() {
                return searchLocal.getSearchKeyHistory();
            }

            @Override
            public void saveCallResult(@NonNull BaseEntity item) {
                // Do nothing.
            }

            @Override
            public boolean shouldFetch(@Nullable List<String> data) {
                return false;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<String>>> observeHotSearch() {

        // The hot-search layout is requested on every call, because shouldFetch answers true. It
        // is saved through saveHotSearch, and the texts are read back from bannerLocal.
        return new NetworkBoundResource<List<String>,
                SiteLayoutEntity>(executors) {
            @Override
            @NonNull
            public Call<SiteLayoutEntity> createCall() {
                return communityManager
                        .getHotSearchLayout();
            }

            @Override
            @NonNull
            public LiveData<List<String>> loadFromDb() {
                return bannerLocal.getHotSearch();
            }

            @Override
            public void saveCallResult(@NonNull final SiteLayoutEntity item) {
                bannerLocal.saveHotSearch(item);
            }

            @Override
            public boolean shouldFetch(@Nullable final List<String> data) {
                return true;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<Theme>> observeTheme(int themeId) {
        return new NetworkBoundResource<Theme, Theme>(executors) {
            @Override
            @NonNull
            public Call<Theme> createCall() {
                return communityManager.getThemeDetail(themeId);
            }

            @Override
            @NonNull
            public LiveData<Theme> loadFromDb() {
                return themeLocal.getTheme(themeId);
            }

            @Override
            public void saveCallResult(@NonNull final Theme item) {
                themeLocal.saveTheme(item);
            }

            @Override
            public boolean shouldFetch(@Nullable final Theme data) {
                return true;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Theme>>> observeThemes(
            boolean fresh, int count) {
        // The themes list is handled by ThemeListResource under the fixed cache key
        // "PicksThemeWorks", passing the fresh flag and the count.
        return new ThemeListResource(this, executors,
                "PicksThemeWorks", fresh, count).result;
    }

    @Override
    public LiveData<Resource<List<Theme>>> observeThemesByKeyword(
            String searchKey, Boolean isRefresh) {
        // Cache key of the theme search results
        String key = "Search" + searchKey;
        // For example, searchKey "cat" gives the key "Searchcat". Results for different words are
        // kept apart from each other and from the "PicksThemeWorks" key that observeThemes uses.
        return new ThemePageLoader(this, executors,
                key, isRefresh, searchKey).result;
    }

    @Override
    public LiveData<Resource<Works>> observeWork(int worksId) {
        // The network response is a ShareContentList.Content while the cached value is a Works.
        // saveCallResult stores the detail under worksId, and the UI reads the Works row for that
        // id.
        return new NetworkBoundResource<Works, ShareContentList.Content>(executors) {
            @Override
            @NonNull
            public Call<ShareContentList.Content> createCall() {
                return communityManager.getWorksDetail(worksId);
            }

            @Override
            @NonNull
            public LiveData<Works> loadFromDb() {
                return worksLocal.getWorks(worksId);
            }

            @Override
            public void onFetchFailed(Throwable t, int code, String message) {
                // Only this one error code removes the cached works, so the detail LiveData loses
                // its row. Any other failure leaves the cached copy in place.
                if (code == 10009) { // 删除本地缓存
                    worksLocal.deleteWorks(worksId);
                }
            }

            @Override
            public void saveCallResult(@NonNull final ShareContentList.Content item) {
                worksLocal.saveWorksDetail(worksId, item, true);
            }

            @Override
            public boolean shouldFetch(@Nullable final Works data) {
                // The cached works shows first, and the detail is fetched again on every call.
                return true;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Works>>> observeThemeHotWorks(int themeId, boolean refresh) {
        // Theme, active and user lists pass their numeric id as text in the extra slot, so each id
        // gets its own page state.
        return fetchWorks(WorksPageType.WORKS_THEME_HOT, String.valueOf(themeId), refresh);
    }

    @Override
    public LiveData<Resource<List<Works>>> observeFollowedWorks(boolean refresh) {
        // Lists with no owner pass an empty extra value, so each of these types keeps a single
        // page state.
        return fetchWorks(WorksPageType.WORKS_FOLLOW, "", refresh);
    }

    @Override
    public LiveData<Resource<List<Works>>> observeThemeNewestWorks(int themeId, boolean refresh) {
        return fetchWorks(WorksPageType.WORKS_THEME_NEWEST, String.valueOf(themeId), refresh);
    }

    @Override
    public LiveData<Resource<List<Works>>> observeRecommendedWorks(boolean refresh) {
        return fetchWorks(WorksPageType.WORKS_PICKS, "", refresh);
    }

    @Override
    public LiveData<Resource<List<Works>>> observeHotWorks( boolean refresh) {
        return fetchWorks(WorksPageType.WORKS_FIND_HOT, "", refresh);
    }

    @Override
    public LiveData<Resource<List<Works>>> observeActiveWorks(int activeId, boolean refresh) {
        return fetchWorks(WorksPageType.WORKS_ACTIVE, String.valueOf(activeId), refresh);
    }

    @Override
    public LiveData<Resource<List<Active>>> observeActives(ActiveType type, boolean refresh) {
        // Actives of each ActiveType are loaded by ActiveListResource with the refresh flag.
        return new ActiveListResource(this, executors,
                type, refresh).result;
    }

    @Override
    public LiveData<Resource<Active>> observeActive(int activeId) {

        return new NetworkBoundResource<Active,
                Active>(executors) {
            @Override
            @NonNull
            public Call<Active> createCall() {
                return communityManager.getActiveDetail(activeId);
            }

            @Override
            @NonNull
            public LiveData<Active> loadFromDb() {
                return activeLocal.getActive(activeId);
            }

            @Override
            public void saveCallResult(@NonNull final Active item) {
                activeLocal.saveActive(item);
            }

            @Override
            public boolean shouldFetch(@Nullable final Active data) {
                return true;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<MessageLetter>>> observeLetters(boolean refresh) {
        return new MessageLetterResource(this, executors, refresh).result;
    }

    @Override
    public LiveData<Resource<List<Letter>>> observeLetterList(int friendId, boolean refresh) {
        return new LetterPageLoader(this, executors,
                friendId, refresh).result;
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> observeFollowers(int userId, boolean refresh) {
        return fetchUsers(UserPageType.USER_FOLLOWER, String.valueOf(userId), refresh);
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> observeBlacklist(boolean refresh) {
        // On refresh, page 1 of the blacklist is fetched in the background first (only when signed
        // in). The same refresh flag then goes to the usual user page resource.
        if (refresh) {
            refreshBlacklist();
        }
        return fetchUsers(UserPageType.USER_BLACKLIST, "", refresh);
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> observeFollowing(int userId, boolean refresh) {
        return fetchUsers(UserPageType.USER_FOLLOW, String.valueOf(userId), refresh);
    }

    /**
     * This is not part of the interface. observeUserPage is the interface method that forwards
     * here with the page type.
     */
    public LiveData<Resource<List<UserInfo>>> observeUsers(UserPageType pageType) {
        return new UserInfoListResource(this, executors, pageType).result;
    }

    @Override
    public LiveData<List<MessageResult>> observeMessageResults() {
        return messageLocal.getMessageResults();
    }

    @Override
    public LiveData<UserInfoLogin> observeLoginInfo() {
        return userInfoLocal.observeLoginInfo();
    }

    public LiveData<Boolean> observeLoginState() {
        // userIdLiveData is never observed. It only holds the last user id seen, and it starts as
        // null.
        MediatorLiveData<Integer> userIdLiveData = new MediatorLiveData<>();
        MediatorLiveData<Boolean> loginLiveData = new MediatorLiveData<>();
        loginLiveData.addSource(userInfoLocal.observeLoginInfo(), login -> {
            // A missing login row maps to -1, so a sign-out gives an id that differs from any
            // signed-in id.
            Integer userId = -1;
            if (login != null) {
                userId = login.getId();
            }
            // Only emit when the logged-in user id changes
            if (!Objects.equals(userIdLiveData.getValue(), userId)) {
                userIdLiveData.setValue(userId);
                // Only positive ids count as signed in, so both 0 and -1 give false.
                if (userId.intValue() > 0) {
                    loginLiveData.setValue(Boolean.TRUE);
                    return;
                }
                loginLiveData.setValue(Boolean.FALSE);
            }
        });
        return loginLiveData;
    }

    @Override
    public LiveData<Resource<List<MessageFollow>>> observeFollowMessages(boolean refresh) {
        return new MessageFollowResource(this, executors, refresh).result;
    }

    @Override
    public LiveData<Resource<List<Comment>>> observeComments(int worksId, boolean refresh) {
        return new WorksCommentPageLoader(this, executors,
                worksId, refresh).result;
    }

    @Override
    public LiveData<Resource<Integer>> observeUnreadCount() {
        return new NetworkBoundResource<Integer, UnReadMessageEntity>(executors) {
            @Override
            @NonNull
            public Call<UnReadMessageEntity> createCall() {
                return communityManager.getUnreadCount();
            }

            @Override
            @NonNull
            public LiveData<Integer> loadFromDb() {
                return messageLocal.getTotalUnReadCount();
            }

            @Override
            public void saveCallResult(@NonNull final UnReadMessageEntity item) {
                messageLocal.updateUnReadCounts(item);
            }

            @Override
            public boolean shouldFetch(@Nullable final Integer data) {
                return true;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Reply>>> observeReplies(
            int commentId, boolean refresh) {
        return new CommentReplyPageLoader(this, executors,
                commentId, refresh).result;
    }

    @Override
    public LiveData<Resource<UserInfo>> observeUser(
            int friendId, boolean refresh) {
        // The cached profile from userInfoLocal always shows. The server is asked again only when
        // refresh is true.
        return new NetworkBoundResource<UserInfo,
                UserInfo>(executors) {
            @Override
            @NonNull
            public Call<UserInfo> createCall() {
                return communityManager.getUserProfile(friendId);
            }

            @Override
            @NonNull
            public LiveData<UserInfo> loadFromDb() {
                return userInfoLocal.observeUserInfo(friendId);
            }

            @Override
            public boolean shouldFetch(@Nullable final UserInfo data) {
                return refresh;
            }

            @Override
            public void saveCallResult(@NonNull final UserInfo item) {
                userInfoLocal.replaceUser(item);
                // The account cache is updated as well only for the signed-in user's own profile.
                // UserSession's user info must be present here, because its id is read without a
                // check.
                if (item.getId() == UserSession.getInstance()
                        .getUserInfo().getId()) {
                    // UserManager is updated on the main thread, not on the thread that saves the
                    // call result.
                    executors.mainThread().execute(() -> {
                        //Update cache, keeping the login's token (the profile carries none).
                        UserManager.getInstance().updateUserInfo(item);
                    });
                }
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<MessageSystem>>> observeSystemMessages(boolean refresh) {
        return new MessageSystemResource(this, executors,
                refresh).result;
    }

    @Override
    public LiveData<Resource<List<MessagePersonal>>> observePersonalMessages(boolean refresh) {
        return new MessagePersonalResource(this, executors,
                refresh).result;
    }

    @Override
    public LiveData<Resource<List<MessageLike>>> observeLikeMessages(boolean refresh) {
        return new MessageLikeResource(this, executors,
                refresh).result;
    }

    @Override
    public LiveData<Resource<List<MessageComment>>> observeCommentMessages(boolean refresh) {
        return new MessageCommentResource(this, executors,
                refresh).result;
    }

    @Override
    public LiveData<Resource<List<MessageSystem>>> observeSystemNotices(boolean refresh) {
        return new MessageSystemSyncResource(this, executors, refresh).result;
    }

    @Override
    public LiveData<Resource<Integer>> observeUnreadNotices() {
        return new NetworkBoundResource<Integer,
                DataListEntity<MessageSystem>>(executors) {
            @Override
            @NonNull
            public Call<DataListEntity<MessageSystem>>
            createCall() {
                return communityManager
                        .getAllNotifications(0, 1);
            }

            @Override
            @NonNull
            public LiveData<Integer> loadFromDb() {
                // The count is read from local storage for the system message page type. The
                // fetched notifications are written through updateSystemMessages, and that write
                // drives the number shown.
                return messageLocal.getUnReadCount(MessagePageType.MESSAGE_SYSTEM);
            }

            @Override
            public void saveCallResult(
                    @NonNull final DataListEntity<MessageSystem> item) {
                // When the database is full, SQLiteFullException is dropped so the resource does
                // not fail. The count then keeps whatever value is stored.
                try {
                    messageLocal.updateSystemMessages(item);
                } catch (SQLiteFullException ignored) {}
            }

            @Override
            public boolean shouldFetch(@Nullable final Integer data) {
                return true;
            }
        }.result;
    }

    /**
     * Returns with no request when signed out. When signed in, it always starts again from page 1.
     */
    public void refreshBlacklist() {
        if (isLoggedIn()) {
            fetchBlacklistPage(1);
        }
    }

    @Override
    public LiveData<PublishWorks> observePublishWorks() {
        return worksLocal.getPublishWorks();
    }

    @Override
    public LiveData<Resource<List<Works>>> observeWorksPage(int worksId, WorksPageType type, String param) {
        // Loads a page of works of the given type and param with WorksIdPageLoader, which also
        // receives worksId.
        return new WorksIdPageLoader(this, executors, type, param, worksId)
                .result;
    }

    @Override
    public void refreshWorksPage(WorksPageType pageType, String param) {
        // Page numbers start at 1 here. fetchNextWorksPage later continues from the next page that
        // was stored.
        fetchWorksPage(pageType, param, 1);
    }

    /**
     * 查看用户作品
     */
    @Override
    public LiveData<Resource<List<Works>>> observeWorks(int userId, boolean fresh) {
        return fetchWorks(WorksPageType.WORKS_USER, String.valueOf(userId), fresh);
    }

    // ----------------------- Messages ------------------------ //
    @Override
    public void createPostId(@NonNull Context context,
                                RequestCallback<Integer> callback) {
        // Asks the server for the id of a new share post. On success only the id is handed on, and
        // only when a callback was given.
        communityManager.createSharePost()
                .enqueue(new BaseNetCallback<IntegerEntity>(0) {
                    @Override
                    public void onSuccess(IntegerEntity response) {
                        if (callback != null) {
                            callback.onSuccess(response.id);
                        }
                    }

                    @Override
                    public void onError(Throwable t, int code, String msg) {
                        final String streamName = ResourceUtil.getString(context,
                                R.string.publish_log_create_post_id_failed);
                        // Code -1 is logged as a network error, and the throwable's text is
                        // appended when there is one. Any other code is logged as an API failure
                        // with the code and message joined directly; for example, code 500 and
                        // message "busy" give the failure text followed by "500busy".
                        if (code == -1) {
                            String message = streamName;
                            if (t != null) {
                                message = message + t.toString();
                            }
                            PublishWorksTask.reportFailure(message, PublishLogManager.ReasonCode.NETWORK_ERROR);
                        } else {
                            PublishWorksTask.reportFailure(streamName + code + msg,
                                    PublishLogManager.ReasonCode.API_FAILED);
                        }
                        // The failure is written to the publish log first and then passed to the
                        // caller's callback, if any.
                        if (null != callback) {
                            callback.onError(t, code, msg);
                        }
                    }
                });
    }

    public final String getSessionToken() {
        return UserSession.getInstance().getToken();
    }

    public void removeUser(int userId) {
        // When signed out, nothing is sent and no callback exists to be told.
        if (!isLoggedIn())
            return;
        communityManager.deleteChat(userId)
                .enqueue(new UserRemoveCallback(this, userId));
    }

    public void sendLetter(int id, int toUserId,
                           String content, MessageCallback callback) {
        // The negative temporary id marks the locally written letter until the server answers.
        // LetterSendCallback receives the same id so it can find that row.
        final int tempId = createTempId();
        // The local insert is queued on the disk thread while the request is enqueued right away.
        // The two run independently of each other.
        executors.diskIO().execute(() -> letterLocal
                .sendLetter(id, tempId, toUserId,
                        content, null, false, true));
        communityManager.sendLetter(toUserId, content)
                .enqueue(new LetterSendCallback(this, tempId,
                        toUserId, content, callback));
    }

    /** The login state under the name the view models read. */
    @Override
    public LiveData<Boolean> observeLoggedIn() {
        return observeLoginState();
    }

    // ----------------------- The signed-in user ------------------------ //
    /**
     * After a sign-in: the community's login row follows the session's user (observeLoginState
     * reads it), and the user's blacklist is fetched again.
     */
    public void onUserLogin() {
        // The login row is rewritten first, and then the blacklist is fetched. refreshBlacklist
        // checks AccountRepository directly, so it does not wait for the row write.
        refreshLoginState();
        refreshBlacklist();
    }

    /** The session's user changed (sign-in, sign-out, new profile): the login row follows it. */
    public void refreshLoginState() {
        // The current user is read on the calling thread, and only the database work moves to the
        // disk thread. When signed out the user is null.
        final UserInfo user = AccountRepository.getInstance().isLoggedIn()
                ? AccountRepository.getInstance().getUserInfo() : null;
        executors.diskIO().execute(() -> {
            app.community.dao.UserInfoDao dao = CommunityDatabase.getInstance().getDatabase().userInfoDao();
            // Every stored login row is deleted before any insert, so at most one row remains
            // afterwards. On sign-out, or with an id of 0 or less, the table is left empty and
            // observeLoginState emits false.
            UserInfoLogin[] old = dao.getUserInfoLogins();
            if (old != null && old.length > 0) {
                dao.deleteUserInfoLogins(old);
            }
            if (user != null && user.getId() > 0) {
                dao.insertUserInfoLogin(toLogin(user));
            }
        });
    }

    /**
     * refreshAccount, refreshUser and onUserInfoUpdated all just rewrite the login row through
     * refreshLoginState.
     */
    public void refreshAccount() {
        refreshLoginState();
    }

    public void refreshUser() {
        refreshLoginState();
    }

    public void onUserInfoUpdated() {
        refreshLoginState();
    }

    /** The login row that stands for the session's user. */
    public static UserInfoLogin toLogin(UserInfo user) {
        // Copies the account user into the community's login row, including the token. The
        // counters are renamed on the way: share_post_count becomes worksCnt, follows_count
        // becomes followCnt, and followers_count becomes followersCnt.
        UserInfoLogin login = new UserInfoLogin();
        login.setId(user.getId());
        login.setAvatar(user.getAvatar());
        login.setNickname(user.getNickname());
        login.setBirthday(user.getBirthday());
        login.setCountry(user.getCountry());
        login.setCity(user.getCity());
        login.setIntroduction(user.getIntroduction());
        login.setHobby(user.getHobby());
        login.setSex(user.getSex());
        login.setWorksCnt(user.getShare_post_count());
        login.setFollowCnt(user.getFollows_count());
        login.setFollowersCnt(user.getFollowers_count());
        login.setToken(user.getToken());
        login.setFollowed(user.getFollowed());
        // The integer verified flag becomes a boolean: 0 is false, and any other value, such as 1
        // or 2, is true.
        login.setVerified(user.getVerified() != 0);
        login.setMobile(user.getMobile());
        login.setMail(user.getMail());
        login.setAdnotification(user.getAdnotification());
        login.setStatus(user.getStatus());
        return login;
    }

    /** A click on the splash screen's ad counts as a click on its banner. */
    public void reportSplashClick(int bannerId) {
        // The same request that reportBannerClick sends. No callback is attached, so the outcome
        // is not observed.
        communityManager.incrementBannerClick(bannerId);
    }

    // The interface's names for the calls above.
    /** The recommended users of a page type. */
    @Override
    public LiveData<Resource<List<UserInfo>>> observeUserPage(UserPageType pageType) {
        return observeUsers(pageType);
    }

    @Override
    public void refresh() {
        refreshBlacklist();
    }

    @Override
    public void removeChatUser(int userId) {
        removeUser(userId);
    }

    /** Sends a letter: id is the local id of a letter sent again, -1 for a new one. */
    @Override
    public void postLetter(int id, int toUserId, String content, MessageCallback callback) {
        sendLetter(id, toUserId, content, callback);
    }

    /** Unfollows the user when followed is not 0, otherwise follows. */
    @Override
    public void followUser(@NonNull Context context, int userId, int followed, MessageCallback callback) {
        toggleFollow(context, userId, followed, callback);
    }

    /** A message the user opened is marked read on the server. */
    @Override
    public void markNoticeRead(int messageId) {
        dismissNotice(messageId);
    }

    /** The users that a user follows. */
    @Override
    public LiveData<Resource<List<UserInfo>>> observeUsers(int userId, boolean refresh) {
        return fetchUsers(UserPageType.USER_FOLLOW, String.valueOf(userId), refresh);
    }

    /** The hot search texts. */
    @Override
    public LiveData<Resource<List<String>>> observeHotSearchTexts() {
        return observeHotSearch();
    }

    // Accessors that the resources and callbacks of this package read.
    public static CommunityRequests getCommunityManager(CommunityRepositoryImpl repository) {
        // Static forms that take the repository explicitly. They return the same fields as the
        // instance getters below.
        return repository.communityManager;
    }

    public static AppExecutors getAppExecutors(CommunityRepositoryImpl repository) {
        return repository.executors;
    }

    public static ActiveRepository getActiveLocalDataSource(CommunityRepositoryImpl repository) {
        return repository.activeLocal;
    }

    public static CommentRepository getCommentLocalDataSource(CommunityRepositoryImpl repository) {
        return repository.commentLocal;
    }

    public static LetterRepository getLetterLocalDataSource(CommunityRepositoryImpl repository) {
        return repository.letterLocal;
    }

    public static UserRepository getUserInfoLocalDataSource(CommunityRepositoryImpl repository) {
        return repository.userInfoLocal;
    }

    public static PublishWorksDao getWorksLocalDataSource(CommunityRepositoryImpl repository) {
        return repository.worksLocal;
    }

    public static MessageRepository getMessageLocalDataSource(CommunityRepositoryImpl repository) {
        return repository.messageLocal;
    }

    public static ThemeLocalDataSource getThemeLocalDataSource(CommunityRepositoryImpl repository) {
        return repository.themeLocal;
    }

    public CommunityRequests getCommunityManager() {
        return communityManager;
    }

    public AppExecutors getAppExecutors() {
        return executors;
    }

    public MessageRepository getMessageLocalDataSource() {
        return messageLocal;
    }

    public UserRepository getUserInfoLocalDataSource() {
        return userInfoLocal;
    }

    public ThemeLocalDataSource getThemeLocalDataSource() {
        return themeLocal;
    }

    // Temporary local id, always negative
    public final int createTempId() {
        // The cast keeps the low 32 bits of the millisecond clock, which can be positive or
        // negative. A positive value is negated, so the id is never positive: low bits of
        // 1,700,000 give -1,700,000. Two calls in the same millisecond return the same id.
        int id = (int) System.currentTimeMillis();
        if (id > 0) {
            id = -id;
        }
        return id;
    }

    public void deleteLetter(int userId) {
        communityManager.deleteChat(userId)
                .enqueue(new LetterDeleteCallback(this, userId));
    }

    @Override
    public void deleteMessage(@NonNull Context context,
                             MessagePageType type, int id, final MessageCallback callback) {
        final MessageUpdateCallback messageCallback
                = new MessageUpdateCallback(this, callback, type, id, context);
        // A letter conversation is deleted as a chat, and every other message type as a
        // notification. The same MessageUpdateCallback, carrying the type and id, handles either
        // answer.
        if (type == MessagePageType.MESSAGE_LETTER) {
            communityManager.deleteChat(id).enqueue(messageCallback);
        } else {
            communityManager.deleteNotify(id).enqueue(messageCallback);
        }
    }

    @Override
    public void receiveLetter(int letterId, int toUserId,
                         String content, String createAt) {
        // An incoming letter is only written locally on the disk thread. No request goes to the
        // server.
        executors.diskIO().execute(() -> letterLocal.receiveLetter(letterId,
                toUserId, content, createAt));
    }

    @Override
    public void toggleLike(@NonNull Context context, int worksId, boolean isLiked,
                           int circleId, BaseNetCallback<CountBaseEntity> callback) {
        // 发送点赞/取消点赞的请求
        communityManager.toggleLike(worksId,
                isLiked, circleId).enqueue(new WorksLikeCallback(this, worksId, isLiked, callback));
    }

    @Override
    public void markMessageRead(int messageId) {
        // Both handlers are empty, so neither success nor failure changes local state or reaches
        // the caller.
        communityManager.markChatRead(messageId)
                .enqueue(new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity response) {

                    }

                    @Override
                    public void onError(Throwable t, int code, String msg) {

                    }
                });
    }

    @Override
    public void dismissNotice(int noticeId) {
        communityManager.markNotifyRead(noticeId)
                .enqueue(new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity response) {

                    }

                    @Override
                    public void onError(Throwable t, int code, String msg) {

                    }
                });
    }

    @Override
    public void markPageRead(MessagePageType type) {
        // MessagePageRefreshCallback is given the page type whose messages were marked read.
        communityManager.markTypeRead(type).enqueue(
                new MessagePageRefreshCallback(this, type));
    }

    @Override
    public void pushMessage(MessagePageType pageType, int notifyId, int typeId,
                            int objectId, PushEntity pushEntity,
                            boolean add) {
        // A push is applied to local storage only, on the disk thread, with the add flag passed
        // through unchanged.
        executors.diskIO().execute(() -> messageLocal.handlePush(pageType, notifyId,
                typeId, objectId, pushEntity, add));

    }

    //——————————————————————————————作品评论————————————————————————————————//
    @Override
    public LiveData<Resource<Comment>> getComment(int commentId) {
        return new NetworkBoundResource<Comment,
                Comment>(executors) {
            @Override
            @NonNull
            public Call<Comment> createCall() {
                return communityManager.getComment(commentId);
            }

            @Override
            @NonNull
            public LiveData<Comment> loadFromDb() {
                // Comments are read with the "works" kind, which matches the saveWorksComment call
                // below. The comment is fetched again on every call.
                return commentLocal.getComment(commentId, "works");
            }

            @Override
            public void saveCallResult(@NonNull final Comment item) {
                commentLocal.saveWorksComment(item);
            }

            @Override
            public boolean shouldFetch(@Nullable final Comment data) {
                return true;
            }
        }.result;
    }

    @Override
    public void addComment(@NonNull Context context, int worksId, String content,
                           int circleId, BaseNetCallback<Comment> callback) {
        communityManager.addComment(worksId, content, circleId)
                .enqueue(new CommentCreateCallback(this, callback, worksId, context));
    }

    @Override
    public void replyComment(@NonNull Context context, int commentId, int replyId,
                             String replyTargetName, String content, BaseNetCallback<Comment> callback) {
        // The reply target's name is not sent to the server. Only ReplyCreateCallback receives it,
        // along with the comment id and context.
        communityManager.replyComment(commentId, replyId, content)
                .enqueue(new ReplyCreateCallback(this, callback, commentId, replyTargetName, context));
    }


    //——————————————————————————————攻略详情————————————————————————————————//
    @Override
    public void deleteReply(@NonNull Context context, int commentId, int replyId, MessageCallback callback) {
        communityManager.deleteReply(replyId)
                .enqueue(new ReplyActionCallback(this, commentId, replyId, callback, context));
    }

    @Override
    public void deleteComment(@NonNull Context context, int worksId, int commentId, MessageCallback callback) {
        communityManager.deleteComment(commentId)
                .enqueue(new CommentDeleteCallback(this,
                        callback, worksId, commentId, context));
    }

    @Override
    public void removeFan(@NonNull Context context, int userId, MessageCallback callback) {
        communityManager.removeFan(userId)
                .enqueue(new UserFollowCallback(this, userId, callback, context));
    }

    public void toggleFollow(@NonNull Context context, int userId, int followed, MessageCallback callback) {
        communityManager.toggleFollow(userId, followed)
                .enqueue(new UserBlackCallback(this, userId, callback, context));
    }

    @Override
    public void reportBannerClick(int bannerId) {
        communityManager.incrementBannerClick(bannerId);
    }

    @Override
    public void removeWork(@NonNull Context context, int worksId, MessageCallback callback) {
        communityManager.deletePost(worksId)
                .enqueue(new WorksDeleteCallback(this, worksId,
                        callback, context));
    }

    @Override
    public void clearCache() {
        // Clears only the cached works. Search history is cleared separately, by reset or
        // clearSearchHistory.
        executors.diskIO().execute(worksLocal::clearWorks);
    }

    @Override
    public void reportContent(int worksId, String targetType, String reasonType,
                            String reason, MessageCallback callback) {
        // The report and the caller's callback go straight to communityManager, which handles the
        // request's answer itself.
        communityManager.reportContent(worksId, targetType, reasonType, reason, callback);
    }

    @Override
    public void reset() {
        executors.diskIO().execute(searchLocal::clearHistory);
    }


    //----------------------------------------------------------------
    public final void fetchNextWorksPage(WorksPageType pageType, String extra) {
        // These four page types get no further pages here. The method returns before any disk work
        // is done.
        if (pageType == WorksPageType.WORKS_DEFAULT || pageType == WorksPageType.WORKS_THEME_PICKS ||
                pageType == WorksPageType.WORKS_FIND_HOT || pageType == WorksPageType.WORKS_MAP_CIRCLE) {
            return;
        }

        executors.diskIO()
                .execute(() -> {
                    // The stored page state for this type and extra is read on the disk thread.
                    // Its next page number decides whether more can be loaded.
                    int nextPage = worksLocal.getWorksPage(pageType, extra).getNextPage();
                    // A positive next page means more data exists, and 0 or less stops. For
                    // example, a stored next page of 3 starts a request for page 3.
                    if (nextPage > 0) {
                        // The request is started from the main thread.
                        executors.mainThread()
                                .execute(() -> fetchWorksPage(pageType, extra, nextPage));
                    }
                });
    }

    //获取作品
    public final void fetchWorksPage(final WorksPageType pageType, final String extra, final int page) {
        // Asks for pageLimit items, 30 by default, starting at the given 1-based page.
        communityManager
                .getWorksList(pageType, extra, page, pageLimit)
                .enqueue(new BaseNetCallback<ShareContentList>(0) {
                    @Override
                    public void onSuccess(ShareContentList response) {
                        // The list is saved together with its page number. Errors are dropped, so
                        // the stored list stays as it was.
                        worksLocal.saveWorksList(pageType, extra, response, page);
                    }

                    @Override
                    public void onError(Throwable t, int code, String msg) {

                    }
                });
    }

    public final void fetchBlacklistPage(final int page) {
        // The blacklist is fetched 100 users per page. UserListCallback receives the page number
        // and that size.
        communityManager
                .getBlacklist(page, 100)
                .enqueue(new UserListCallback(this, page, 100));
    }

    public final LiveData<Resource<List<Works>>>
    fetchWorks(WorksPageType pageType, String extra, boolean refresh) {
        // All works list methods share this path. The extra value is a theme, active or user id as
        // text, a keyword, or "", depending on the page type.
        return new WorksPageLoader(this, executors,
                pageType, extra, refresh).result;
    }

    public final LiveData<Resource<List<UserInfo>>>
    fetchUsers(UserPageType userPageType, String extra, boolean refresh) {
        // All user list methods share this path. The extra value is a user id as text, a keyword,
        // or "".
        return new UserInfoPageResource(this, executors,
                userPageType, extra, refresh).result;
    }

    public static <T> Listing<T> toListing(PagingCallback<T> callback,
                                    DataSource.Factory<Integer, T> dataSource) {
        // The boundary callback is asked for more rows when the database list is empty or its end
        // is reached.
        LiveData<PagedList<T>> pagedList = new LivePagedListBuilder<>(dataSource, pagingConfig)
                .setBoundaryCallback(callback)
                .build();

        // The refresh state is taken from the callback before the first load is started.
        LiveData<PagingRequestHelper.RequestStatus> refreshState = callback.getRefreshState();
        // Start the first load right away
        callback.onZeroItemsLoaded();
        // The Listing's refresh action runs onZeroItemsLoaded again, and its retry action runs
        // retryAllFailed on the callback's request helper.
        return new Listing<>(
                pagedList,
                refreshState,
                callback::onZeroItemsLoaded,
                callback.getHelper()::retryAllFailed
        );
    }

    @Override
    public boolean isLoggedIn() {
        // Answers from AccountRepository rather than from the login row, so the answer is correct
        // even before refreshLoginState's disk write finishes.
        return AccountRepository.getInstance().isLoggedIn();
    }

}
