/*
 * Keeps a local cache of user records and cached user-list pages in step with server results,
 * using a page store in the community database and the user table in the account database. Each
 * page is a row keyed by a page type name and a string parameter, holding an ordered id list, a
 * count and a page number. Writers merge incoming lists into these rows and copy profile fields
 * onto user records, often one transaction per database, with one nested in the other. Two pages,
 * USER_BLACK and USER_BE_BLACK, act as shared block state, read through isBlocked to filter other
 * pages. Blocking a user also strips that user from other pages and deletes their works and
 * related behaviours.
 */
package app.community4;

import app.database.CommunityDatabase;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.dao.ThemeDao;
import app.community.dao.ArticleDao;
import app.community.dao.FeedbackDao;
import app.community.dao.MessageDao;
import app.community.dao.UserLoginDao;
import app.community.dao.WorksDao;

import com.dorratec.accountcore.data.database.AccountDatabase;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.entity.CircleMapEntity;
import com.dorratec.community.data.api.entity.UserListEntity;
import com.dorratec.community.data.community.BlackType;
import com.dorratec.community.data.community.UserPageType;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.data.database.model.MessageFollow;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.community.data.database.model.UserInfoResult;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.database.model.WorksResult;

import account.AccountDatabaseProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import accountdao.UserDao;

import session.UserSession;

/**
 * Singleton repository; all DAOs are fetched once, when the single instance is built, from the two
 * database singletons.
 */
public class UserRepository {
    public static volatile UserRepository instance;
    public final AppDatabaseComm communityDb = CommunityDatabase.getInstance().getDatabase();
    public final UserLoginDao pageDao = communityDb.feedbackDao();
    public final MessageDao followMessageDao = communityDb.messageDao();
    public final FeedbackDao feedbackDao = communityDb.getCourseDao();
    public final AccountDatabase accountDb = AccountDatabaseProvider.getInstance().getAccountDatabase();
    public final UserDao userInfoDao = accountDb.getUserDao();

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock on the first null check.
     */
    public static UserRepository getInstance() {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the page stored under the type name with an empty parameter, the key used for the
     * block pages. Returns null when no such page is cached, so callers must null-check.
     */
    public final List<Integer> getPageUserIds(UserPageType pageType) {
        UserInfoResult page = pageDao.loadPage(pageType.name(), "");
        if (page == null) {
            return null;
        }
        return page.getUserIdList();
    }

    /**
     * Emits NORMAL, BLACK or BEBLACK for one user, recomputed whenever either block page changes.
     */
    public LiveData<BlackType> observeBlackType(final int blockedId) {
        LiveData<List<UserInfoResult>> listLiveData = pageDao.observePagesByTypes(UserPageType.USER_BLACK.name(), UserPageType.USER_BE_BLACK.name());
        return Transformations.map(listLiveData, userInfoResults -> {
            // Logged-out sessions always see NORMAL, even if stale block pages remain cached.
            if (!UserSession.getInstance().isLoggedIn()) {
                return BlackType.NORMAL;
            }
            BlackType blackType = BlackType.NORMAL;
            if (userInfoResults == null || userInfoResults.isEmpty()) {
                return blackType;
            }
            // A USER_BLACK match returns at once, but a USER_BE_BLACK match only records the
            // result and keeps scanning. So an id found in both pages yields BLACK whatever order
            // the rows arrive in.
            for (UserInfoResult result : userInfoResults) {
                if (result != null && result.getUserIdList() != null && result.getUserIdList().contains(blockedId)) {
                    if (result.getPageType().equals(UserPageType.USER_BLACK.name())) {
                        return BlackType.BLACK;
                    } else if (result.getPageType().equals(UserPageType.USER_BE_BLACK.name())) {
                        blackType = BlackType.BEBLACK;
                    }
                }
            }
            return blackType;
        });
    }

    public LiveData<UserInfoLogin> observeLoginInfo() {
        return pageDao.observeLogin();
    }

    public LiveData<UserInfo> observeUserInfo(int userId) {
        return userInfoDao.observeUser(userId);
    }

    /**
     * Observes every cached user and narrows the set to the given ids, kept in the order of the
     * ids list.
     */
    public LiveData<List<UserInfo>> observeUsers(List<Integer> ids) {
        // Maps each id to its position in ids; for ids [42, 7] the map holds 42→0 and 7→1, so user
        // 7 sorts after user 42. A repeated id keeps its later position, since a key that is not
        // larger than the last one is stored by replacement.
        SparseIntArray indexMap = new SparseIntArray();
        int index = 0;
        for (Integer id : ids) {
            indexMap.append(id, index);
            index++;
        }
        LiveData<List<UserInfo>> listLiveData = userInfoDao.observeAllUsers();
        return Transformations.map(listLiveData, userInfos -> {
            ArrayList<UserInfo> list = new ArrayList<>();
            // Ids with no cached user are left out, so the result can be shorter than ids. The
            // contains check is a linear scan of ids for each user.
            for (UserInfo userInfo : userInfos) {
                if (ids.contains(userInfo.getId())) {
                    list.add(userInfo);
                }
            }
            Collections.sort(list, (u1, u2) -> indexMap.get(u1.getId()) - indexMap.get(u2.getId()));
            return list;
        });
    }

    /**
     * Blocking twin of observeUsers: same id-position map, filter and sort, run once over a direct
     * load of all users.
     */
    public List<UserInfo> getUsersOrdered(List<Integer> ids) {
        SparseIntArray indexMap = new SparseIntArray();
        int index = 0;
        for (Integer id : ids) {
            indexMap.append(id, index);
            index++;
        }
        List<UserInfo> userInfos = userInfoDao.loadAllUsers();
        ArrayList<UserInfo> list = new ArrayList<>();
        for (UserInfo userInfo : userInfos) {
            if (ids.contains(userInfo.getId())) {
                list.add(userInfo);
            }
        }
        Collections.sort(list, (u1, u2) -> indexMap.get(u1.getId()) - indexMap.get(u2.getId()));
        return list;
    }

    public LiveData<UserInfoResult> observePage(UserPageType pageType, String pageParam) {
        return pageDao.observePage(pageType.name(), pageParam);
    }

    public UserInfoResult getPage(UserPageType pageType, String pageParam) {
        return pageDao.loadPage(pageType.name(), pageParam);
    }

    public List<UserInfoResult> getPages(UserPageType pageType, String pageParam) {
        return pageDao.loadPages(pageType.name(), pageParam);
    }

    /**
     * Rebuilds or extends both block pages from one server page of block records. Page 1 starts
     * both lists empty; later pages append to the cached lists and counts.
     */
    public void saveBlackList(UserListEntity entity, int page) {
        communityDb.runInTransaction(() -> {
            UserInfoResult blackResult = pageDao.loadPage(UserPageType.USER_BLACK.name(), "");
            UserInfoResult beBlackResult = pageDao.loadPage(UserPageType.USER_BE_BLACK.name(), "");
            List<Integer> blackList = new ArrayList<>();
            List<Integer> beBlackList = new ArrayList<>();
            int blackCnt = 0;
            int beBlackCnt = 0;
            if (null != blackResult && page != 1) {
                blackList = blackResult.getUserIdList();
                blackCnt = blackResult.getCount();
            }
            if (null != beBlackResult && page != 1) {
                beBlackList = beBlackResult.getUserIdList();
                beBlackCnt = beBlackResult.getCount();
            }
            // Copies so additions go into new lists rather than into the lists held by the loaded
            // rows.
            blackList = new ArrayList<>(blackList);
            beBlackList = new ArrayList<>(beBlackList);
            if (entity != null && entity.list != null && !entity.list.isEmpty()) {
                for (UserInfo record : entity.list) {
                    int blackType;
                    // A record whose target equals its actor is sorted into the be-blocked list;
                    // any other record goes into the block list. Each record is also applied to
                    // the user row and related caches with inBlack false, so the USER_BLACKLIST
                    // page is left alone.
                    if (record.to == record.actorId) {
                        beBlackList.add(record.to);
                        beBlackCnt++;
                        blackType = BlackType.BEBLACK.getValue();
                    } else {
                        blackList.add(record.to);
                        blackCnt++;
                        blackType = BlackType.BLACK.getValue();
                    }
                    applyBlocked(blackType, record.to, false);
                }
            }
            // Both rebuilt pages are saved together after the per-record updates, carrying the
            // requested page number and the running counts.
            blackResult = new UserInfoResult(UserPageType.USER_BLACK.name(), "", page, blackCnt, blackList);
            beBlackResult = new UserInfoResult(UserPageType.USER_BE_BLACK.name(), "", page, beBlackCnt, beBlackList);
            pageDao.savePage(blackResult, beBlackResult);
        });
    }

    /**
     * Caches one server list for a page type, dropping blocked users. It sets agree to false and
     * stores the record's own id as the applicant id on each user, and always saves the page as
     * page 1.
     */
    public void savePageUsers(UserPageType pageType, UserListEntity userEntity) {
        accountDb.runInTransaction(() -> {
            List<Integer> userIds = new ArrayList<>();
            if (userEntity != null && userEntity.list != null && userEntity.list.size() > 0) {
                for (UserInfo record : userEntity.list) {
                    // Blocked ids are neither stored in the page nor written to the user table.
                    if (isBlocked(record.userId)) {
                        continue;
                    }
                    userIds.add(record.userId);
                    // Loads the existing user so fields not copied here, such as follow state,
                    // survive the upsert.
                    UserInfo userInfo = userInfoDao.loadUser(record.userId);
                    if (userInfo == null) {
                        userInfo = new UserInfo();
                    }
                    userInfo.setId(record.userId);
                    userInfo.setNickname(record.getNickname());
                    userInfo.setAvatar(record.getAvatar());
                    userInfo.setVerified(record.getVerified());
                    userInfo.setAgree(false);
                    userInfo.setApplicantId(record.getId());
                    userInfoDao.insertUser(userInfo);
                }
            }
            // Page write runs on the community database, nested inside the account transaction, so
            // it happens only after all user rows are written.
            communityDb.runInTransaction(() -> {
                // Count is the number of ids kept after filtering, not any server total.
                UserInfoResult page = new UserInfoResult(pageType.name(), "", 1, userIds.size(), userIds);
                pageDao.savePage(page);
            });
        });
    }

    /**
     * Appends one server page of users to a cached page and works out the next page to fetch. It
     * refreshes each user row and, when present, the caller's own member entry and rank.
     */
    public void savePagedUsers(UserPageType pageType, String pageParam, UserListEntity entity, int page) {
        communityDb.runInTransaction(() -> {
            accountDb.runInTransaction(() -> {
                UserInfoResult pageResult = pageDao.loadPage(pageType.name(), pageParam);
                List<Integer> userIds = new ArrayList<>();
                int count = 0;
                int lastPage;
                // Page 1 discards cached ids and count; any later page continues from them.
                if (null != pageResult && page != 1) {
                    userIds = pageResult.getUserIdList();
                    count = pageResult.getCount();
                }
                ArrayList<Integer> resultIds = new ArrayList<>();
                resultIds.addAll(userIds);
                if (entity != null && entity.list != null && !entity.list.isEmpty()) {
                    lastPage = entity.list.size();
                    for (UserInfo item : entity.list) {
                        UserInfo userInfo = userInfoDao.loadUser(item.userId);
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        userInfo.setId(item.userId);
                        userInfo.setNickname(item.getNickname());
                        userInfo.setAvatar(item.getAvatar());
                        userInfo.setVerified(item.getVerified());
                        userInfo.setFollowed(item.follows);
                        userInfo.setMemberId(item.getId());
                        userInfo.setActivity(item.getActivity());
                        userInfoDao.insertUser(userInfo);
                        resultIds.add(item.userId);
                    }
                    // When items arrive, the count becomes the server total; an empty page keeps
                    // the cached count, or 0 on page 1.
                    count = entity.count;
                } else {
                    lastPage = 0;
                }
                // Fewer than 30 items means the list is finished and nextPage is stored as -1. For
                // example, page 2 with 30 items stores 3, and page 2 with 12 items stores -1.
                int limit = 30; //page_size
                int nextPage;
                if (lastPage < limit) {
                    nextPage = -1;
                } else {
                    nextPage = page + 1;
                }

                UserInfoResult pageNext = new UserInfoResult(pageType.name(), pageParam, nextPage, count, resultIds);
                pageDao.savePage(pageNext);
                // Only the first selfMember entry is used. Its rank and activity are stored on the
                // user row and also pushed into the session.
                if (entity != null && entity.selfMember != null && !entity.selfMember.isEmpty()) {
                    UserInfo selfUserDb;
                    UserInfo itemSelf = entity.selfMember.get(0);
                    selfUserDb = userInfoDao.loadUser(itemSelf.userId);
                    if (selfUserDb == null) {
                        selfUserDb = new UserInfo();
                    }
                    selfUserDb.setId(itemSelf.userId);
                    selfUserDb.setNickname(itemSelf.getNickname());
                    selfUserDb.setAvatar(itemSelf.getAvatar());
                    selfUserDb.setVerified(itemSelf.getVerified());
                    selfUserDb.setFollowed(itemSelf.follows);
                    selfUserDb.setMemberId(itemSelf.getId());
                    selfUserDb.setActivity(itemSelf.getActivity());
                    selfUserDb.setRank(itemSelf.getRank());
                    userInfoDao.insertUser(selfUserDb);
                    UserSession.getInstance().updateRank(itemSelf.getRank(), selfUserDb.getActivity());
                }
            });

        });
    }

    /**
     * Writes the given feedback only when a cached copy exists and its title or deal status
     * differs. Feedback with no cached copy is never inserted here.
     */
    public void updateFeedback(Feedback feedback) {
        if (feedback != null) {
            Feedback feedbackDb = feedbackDao.getFeedbackById(feedback.getId());
            if (feedbackDb != null && (!feedbackDb.getTitle().equals(feedback.getTitle())
                    || feedbackDb.getDealStatus() != feedback.getDealStatus())) {
                feedbackDao.insertFeedbacks(feedback);
            }
        }
    }

    /**
     * Replaces a circle page with the non-blocked users from a map result. Each user's location
     * and avatar are stored, and the page is saved as page 1 with count equal to the kept ids.
     */
    public void saveCircleUsers(UserPageType pageType, String pageParam, CircleMapEntity info) {
        communityDb.runInTransaction(() -> {
            List<Integer> userIds = new ArrayList<>();
            if (info != null && info.getUser() != null
                    && !info.getUser().isEmpty()) {
                for (UserInfo userInfo : info.getUser()) {
                    if (isBlocked(userInfo.getId())) {
                        continue;
                    }
                    saveUserLocation(userInfo);
                    userIds.add(userInfo.getId());
                }
            }
            UserInfoResult page = new UserInfoResult(pageType.name(), pageParam, 1, userIds.size(), userIds);
            pageDao.savePage(page);
        });
    }

    /**
     * Keeps a short recent list of at most five ids for a page. Every incoming user is saved,
     * including those left out of the list.
     */
    public void saveRecentUsers(UserPageType pageType, String pageParam, UserListEntity entity) {
        communityDb.runInTransaction(() -> {
            UserInfoResult pageResult = pageDao.loadPage(pageType.name(), pageParam);
            List<Integer> userIds = new ArrayList<>();
            if (null != pageResult) {
                userIds = pageResult.getUserIdList();
            }
            ArrayList<Integer> results = new ArrayList<>();
            if (entity != null && entity.list != null && !entity.list.isEmpty()) {
                List<UserInfo> userInfoList = entity.list;
                Set<Integer> dbIds = new HashSet<>();
                // Cached ids join the seen-set only when more than five users arrive. With the
                // cache holding [1,2,3] and eight incoming users starting with 2, id 2 is skipped;
                // with four incoming users it is kept. The set also stops an id repeated in the
                // same batch from being listed twice.
                if (userInfoList.size() > 5) {
                    dbIds.addAll(userIds);
                }
                for (UserInfo userInfo : userInfoList) {
                    saveUser(pageType, userInfo);
                    // Earlier cached ids are not carried over; the list holds only new ids, taken
                    // in arrival order until five are kept.
                    if (results.size() < 5 && !isBlocked(userInfo.getId()) && dbIds.add(userInfo.getId())) {
                        results.add(userInfo.getId());
                    }
                }
            }
            // The page always stores count 5 and page 1, whatever the list length.
            UserInfoResult pageNext = new UserInfoResult(pageType.name(), pageParam, 1, 5, results);
            pageDao.savePage(pageNext);
        });
    }

    /**
     * Upserts a user's profile fields into the account database. On the USER_BLACKLIST page type
     * it marks the user blocked with value 1 instead of copying the follow flag.
     */
    public final void saveUser(UserPageType pageType, UserInfo userInfo) {
        accountDb.runInTransaction(() -> {
            UserInfo userDb = userInfoDao.loadUser(userInfo.getId());
            if (userDb == null) {
                userDb = new UserInfo();
            }
            userDb.setId(userInfo.getId());
            userDb.setNickname(userInfo.getNickname());
            userDb.setIntroduction(userInfo.getIntroduction());
            userDb.setFollowers_count(userInfo.followerCnt);
            userDb.setAvatar(userInfo.getAvatar());
            userDb.setStatus(userInfo.getStatus());
            userDb.setVerified(userInfo.getVerified());
            if (pageType == UserPageType.USER_BLACKLIST) {
                userDb.setBlocked(1);
            } else {
                userDb.setFollowed(userInfo.getFollowed());
            }

            userInfoDao.insertUser(userDb);
        });
    }

    /**
     * Applies a follow or unfollow by the logged-in user of user id, using counts carried in
     * userInfo. It updates both user rows, the login row, the two follow pages, follow messages
     * and published works.
     */
    public void updateFollow(int id, UserInfo userInfo) {
        // One-element array so the current user's id, set in the first transaction, can be read in
        // the second.
        Integer[] mIds = {0};
        accountDb.runInTransaction(new Runnable() {
            @Override
            public void run() {
                mIds[0] = UserSession.getInstance().getUser().getId();
                UserInfo userDb = userInfoDao.loadUser(mIds[0]);
                if (userDb != null) {
                    // myfollowsCnt is the current user's following total; count is the target's
                    // follower total.
                    userDb.setFollows_count(userInfo.myfollowsCnt);
                    userInfoDao.insertUser(userDb);
                }
                userDb = userInfoDao.loadUser(id);
                if (userDb != null) {
                    userDb.setFollowed(userInfo.getFollowed());
                    userDb.setFollowers_count(userInfo.count);
                    userInfoDao.insertUser(userDb);
                }
            }
        });

        communityDb.runInTransaction(() -> {
            if (userInfo != null) {
                // Only the first stored login row is updated.
                UserInfoLogin[] logins = pageDao.loadLogins();
                if (logins.length > 0) {
                    UserInfoLogin login = logins[0];
                    login.setFollowCnt(userInfo.myfollowsCnt);
                    pageDao.updateLogin(login);
                }

                // USER_FOLLOW is keyed by the follower's id. On follow, the target id is appended
                // if not already there; on unfollow, it is removed by value, which is why it is
                // boxed. The stored count comes from the server value, not the list size.
                String pageParam = String.valueOf(mIds[0]);
                UserInfoResult page = pageDao.loadPage(UserPageType.USER_FOLLOW.name(), pageParam);
                if (page != null) {
                    List<Integer> userIds = page.getUserIdList();
                    if (userInfo.getFollowed() != 0) {
                        if (userIds != null && userIds.size() >= 0) {
                            HashSet<Integer> set = new HashSet<>();
                            set.addAll(userIds);
                            if (set.add(id)) {
                                userIds.add(id);
                            }
                        }
                    } else {
                        userIds.remove(Integer.valueOf(id));
                    }
                    page.setCount(userInfo.myfollowsCnt);
                    page.setUserIdList(userIds);
                    pageDao.savePage(page);
                }

                // USER_FOLLOWER is keyed by the followed user's id and gets the current user's id,
                // mirroring the block above. The array element is an Integer, so remove works by
                // value here too.
                pageParam = String.valueOf(id);
                page = pageDao.loadPage(UserPageType.USER_FOLLOWER.name(), pageParam);
                if (page != null) {
                    List<Integer> userIds = page.getUserIdList();
                    if (userInfo.getFollowed() != 0) {
                        if (userIds != null && userIds.size() >= 0) {
                            HashSet<Integer> set = new HashSet<>();
                            set.addAll(userIds);
                            if (set.add(mIds[0])) {
                                userIds.add(mIds[0]);
                            }
                        }
                    } else {
                        userIds.remove(mIds[0]);
                    }
                    page.setCount(userInfo.count);
                    page.setUserIdList(userIds);
                    pageDao.savePage(page);
                }
                // Every cached follow message tied to the target takes the new follow flag.
                List<MessageFollow> items = followMessageDao.getMessageFollowsByUserId(id);
                if (!items.isEmpty()) {
                    for (MessageFollow messageDb : items) {
                        messageDb.setFollowed(userInfo.getFollowed());
                        followMessageDao.insertFollows(messageDb);
                    }
                }

                PublishWorksDao.getInstance().updateFollowed(userInfo.getId(), userInfo.getFollowed());
            }
        });
    }

    /**
     * Stores a user's location. An unknown user is inserted whole, while an existing row takes
     * only id, latitude, longitude and avatar, so its other fields are kept. Synchronized on the
     * repository instance, so concurrent location writes are serialized.
     */
    public final synchronized void saveUserLocation(UserInfo userInfo) {
        accountDb.runInTransaction(() -> {
            UserInfo userDb = userInfoDao.loadUser(userInfo.getId());
            if (userDb == null) {
                userInfoDao.insertUser(userInfo);
            } else {
                userDb.setId(userInfo.getId());
                userDb.setLatitude(userInfo.getLatitude());
                userDb.setLongitude(userInfo.getLongitude());
                userDb.setAvatar(userInfo.getAvatar());
                userInfoDao.insertUser(userDb);
            }
        });
    }

    /**
     * Public entry for a block change, which also maintains the USER_BLACKLIST page.
     */
    public void setBlocked(final int blocked, final int id) {
        applyBlocked(blocked, id, true);
    }

    /**
     * Sets a user's block value and updates the block pages and other caches to match. A BEBLACK
     * value touches only USER_BE_BLACK, a BLACK value only USER_BLACK, and NORMAL passes through
     * both, so its removal clears the user from each. It opens no transaction of its own;
     * saveBlackList calls it inside one.
     */
    public final void applyBlocked(final int blocked, final int id, boolean inBlack) {

        UserInfo userDb = userInfoDao.loadUser(id);
        if (userDb == null) {
            userDb = new UserInfo(id);
        }
        userDb.setBlocked(blocked);
        userInfoDao.insertUser(userDb);

        int beBlackInt = BlackType.BEBLACK.getValue();
        int blackInt = BlackType.BLACK.getValue();
        if (blocked != beBlackInt) {
            updateBlackPage(UserPageType.USER_BLACK, blocked, id);
        }
        if (blocked != blackInt) {
            updateBlackPage(UserPageType.USER_BE_BLACK, blocked, id);
        }
        if (inBlack) {
            if (blocked != beBlackInt) {
                updateBlackPage(UserPageType.USER_BLACKLIST, blocked, id);
            }
        }

        // A blocked user is dropped from the cached pages, and their works and related behaviours are removed
        int noBlack = BlackType.NORMAL.getValue();
        // Any value other than NORMAL triggers cleanup, while NORMAL only edits the block pages.
        if (blocked != noBlack) {
            List<UserInfoResult> pageList = pageDao.loadAllPages();
            if (!pageList.isEmpty()) {
                for (UserInfoResult pageInfo : pageList) {
                    // All pages except the four block and member pages lose the id, and their
                    // count drops by one only when the id was actually present.
                    if (!pageInfo.getPageType().equals(UserPageType.USER_BLACKLIST.name())
                            && !pageInfo.getPageType().equals(UserPageType.USER_BLACK.name())
                            && !pageInfo.getPageType().equals(UserPageType.USER_BE_BLACK.name())
                            && !pageInfo.getPageType().equals(UserPageType.USER_MEMBER.name())) {
                        if (pageInfo.getUserIdList().remove(Integer.valueOf(id))) {
                            int count = pageInfo.getCount() - 1;
                            pageInfo.setCount(count);
                        }
                    }
                }
                pageDao.savePageList(pageList);
            }

            WorksDao worksDao = communityDb.searchKeyDao();
            List<Works> worksList = worksDao.loadWorksByUserId(id);
            // Everything below, including behaviour deletion for articles and topics, runs only
            // when the user has at least one cached work.
            if (!worksList.isEmpty()) {
                List<Integer> worksIdList = new ArrayList<>();
                for (Works works : worksList) {
                    worksIdList.add(works.getId());
                }
                List<WorksResult> worksResultList = worksDao.loadAllWorksResults();
                for (WorksResult worksResult : worksResultList) {
                    worksResult.getWorksIdList().removeAll(worksIdList);
                }
                worksDao.insertWorksResults(worksResultList);
                ThemeDao appSettings = communityDb.getMessageResultDao();
                List<Theme> themes = appSettings.getAllThemes();
                for (Theme theme : themes) {
                    theme.getWorksIdList().removeAll(worksIdList);
                }
                appSettings.insertThemes(themes);
                ArticleDao articleDao = communityDb.approvalDao();
                List<Article> articles = articleDao.loadArticlesByUserId(id);
                List<Integer> articleIds = new ArrayList<>();
                for (Article item : articles) {
                    articleIds.add(item.getId());
                }
                List<Topic> topics = articleDao.loadTopicsByUserId(id);
                List<Integer> topicIds = new ArrayList<>();
                for (Topic item : topics) {
                    topicIds.add(item.getId());
                }
                List<Behaviour> behaviours = articleDao.loadBehaviours();
                for (Behaviour behaviour : behaviours) {
                    // Behaviours are matched by type string against the ids of the user's works,
                    // articles and topics; matching rows are deleted one at a time.
                    if (behaviour.getType().equals("videos") && worksIdList.contains(behaviour.getId())) {
                        articleDao.deleteBehaviour(behaviour);
                    } else if (behaviour.getType().equals("articles") && articleIds.contains(behaviour.getId())) {
                        articleDao.deleteBehaviour(behaviour);
                    } else if (behaviour.getType().equals("topics") && topicIds.contains(behaviour.getId())) {
                        articleDao.deleteBehaviour(behaviour);
                    }
                }

                // The works themselves are deleted last, after their ids have been cleared from
                // results, themes and behaviours.
                worksDao.deleteWorksList(worksList);
            }
        }
    }

    /**
     * Swaps in a fresh user record but keeps the locally cached follow flag. The old row is
     * deleted first only when its id is positive.
     */
    public void replaceUser(UserInfo user) {
        accountDb.runInTransaction(() -> {
            if (user != null) {
                UserInfo userInfo = userInfoDao.loadUser(user.getId());
                if (userInfo != null) {
                    if (userInfo.getId() > 0) {
                        userInfoDao.deleteUser(userInfo.getId());
                    }
                }
                if (userInfo != null) {
                    user.setFollowed(userInfo.getFollowed());
                }
                userInfoDao.insertUser(user);
            }
        });
    }

    /**
     * Updates only the follower count, and only for a user already cached; an unknown id writes
     * nothing.
     */
    public void updateFollowerCount(int userId, UserInfo user) {
        Integer[] ids = {0};
        accountDb.runInTransaction(new Runnable() {
            @Override
            public void run() {
                ids[0] = userId;
                UserInfo userDb = userInfoDao.loadUser(ids[0]);
                if (userDb != null) {
                    userDb.setFollowers_count(user.followerCnt);
                    userInfoDao.insertUser(userDb);
                }
            }
        });
    }

    /**
     * Sets the follow flag, creating a bare user row for an unknown id.
     */
    public void setFollowed(int userId, int followed) {
        UserInfo userDb = userInfoDao.loadUser(userId);
        if (userDb == null) {
            userDb = new UserInfo(userId);
        }
        userDb.setFollowed(followed);
        userInfoDao.insertUser(userDb);
    }

    public void savePages(List<UserInfoResult> pages) {
        pageDao.savePageList(pages);
    }

    /**
     * Paged merge like savePagedUsers with the same 30-item end rule, except that it stores each
     * record's own id and filters entries. On USER_BLACKLIST, it skips entries whose target equals
     * their actor; on any other type, it skips blocked ids.
     */
    public void savePageUsersWithBlockFilter(UserPageType pageType, String pageParam, UserListEntity userEntity, int page) {
        communityDb.runInTransaction(() -> {
            UserInfoResult pageResult = pageDao.loadPage(pageType.name(), pageParam);
            List<Integer> userIds = new ArrayList<>();
            int count = 0;
            int lastPage;
            if (null != pageResult && page != 1) {
                userIds = pageResult.getUserIdList();
                count = pageResult.getCount();
            }
            ArrayList<Integer> results = new ArrayList<>(userIds);
            if (userEntity != null && userEntity.list != null && !userEntity.list.isEmpty()) {
                lastPage = userEntity.list.size();
                for (UserInfo record : userEntity.list) {
                    // The user is saved whether or not its id makes it into the page.
                    saveUser(pageType, record);
                    if (pageType == UserPageType.USER_BLACKLIST) {
                        if (record.to != record.actorId) {
                            results.add(record.getId());
                        }
                    } else {
                        if (!isBlocked(record.getId())) {
                            results.add(record.getId());
                        }
                    }
                }
                count = userEntity.count;
            } else {
                lastPage = 0;
            }

            int limit = 30; //page_size
            int nextPage;
            if (lastPage < limit) {
                nextPage = -1;
            } else {
                nextPage = page + 1;
            }
            UserInfoResult pageNext = new UserInfoResult(pageType.name(), pageParam, nextPage, count, results);
            pageDao.savePage(pageNext);
        });
    }

    /**
     * Appends a member to a circle's member page, keyed by the theme id as a string. Nothing
     * happens if that page is not cached, and the id is added without a duplicate check.
     */
    public void addCircleMember(int themeId, int userId) {
        communityDb.runInTransaction(() -> {
            UserInfoResult pageResult = pageDao.loadPage(UserPageType.USER_MEMBER.name(), "" + themeId);
            if (null != pageResult) {
                List<Integer> userIds = pageResult.getUserIdList();
                userIds.add(userId);
                pageResult.setCount(pageResult.getCount() + 1);
                pageDao.savePage(pageResult);
            }
        });
    }

    /**
     * Adds or removes one id on a block page keyed by the empty parameter. Non-NORMAL inserts the
     * id at the front if absent, and NORMAL removes it if present; the count changes only when the
     * list does.
     */
    public final void updateBlackPage(UserPageType pageType, int blocked, int id) {
        UserInfoResult pageResult = pageDao.loadPage(pageType.name(), "");
        if (null != pageResult && pageResult.getUserIdList() != null && !pageResult.getUserIdList().isEmpty()) {
            List<Integer> userIds = pageResult.getUserIdList();
            int cnt = pageResult.getCount();
            if (blocked != BlackType.NORMAL.getValue()) {
                if (!userIds.contains(id)) {
                    userIds.add(0, id);
                    cnt++;
                }
            } else {
                if (userIds.contains(id)) {
                    userIds.remove(Integer.valueOf(id));
                    cnt--;
                }
            }
            pageResult.setCount(cnt);
            pageResult.setUserIdList(userIds);
        } else if (blocked != BlackType.NORMAL.getValue()) {
            List<Integer> userIds = new ArrayList<>();
            userIds.add(id);
            pageResult = new UserInfoResult(pageType.name(), "", 1, 1, userIds);
        }
        if (pageResult != null) {
            pageDao.savePage(pageResult);
        }
    }

    /**
     * The user row must already be cached; it is loaded and rewritten, not created.
     */
    public void setAgree(int userId, boolean agree) {
        communityDb.runInTransaction(() -> {
            UserInfo userDb = userInfoDao.loadUser(userId);
            userDb.setAgree(agree);
            userInfoDao.insertUser(userDb);
        });
    }

    /**
     * Drops an id from the applicant page and lowers its count by one. The applicant page must
     * already be cached.
     */
    public void removeApplicant(int userId) {
        communityDb.runInTransaction(() -> {
            UserInfoResult pageApplicant = pageDao.loadPage(UserPageType.USER_APPLICANT.name(), "");
            List<Integer> userIds = pageApplicant.getUserIdList();
            userIds.remove(Integer.valueOf(userId));
            pageApplicant.setCount(pageApplicant.getCount() - 1);
            pageDao.savePage(pageApplicant);
        });
    }

    /**
     * Circle-member twin of removeCircleMember's add counterpart, run without a transaction; a
     * missing page leaves everything unchanged.
     */
    public void removeCircleMember(int themeId, int userId) {
        UserInfoResult pageResult = pageDao.loadPage(UserPageType.USER_MEMBER.name(), "" + themeId);
        if (null != pageResult) {
            List<Integer> userIds = pageResult.getUserIdList();
            userIds.remove(Integer.valueOf(userId));
            pageResult.setCount(pageResult.getCount() - 1);
            pageDao.savePage(pageResult);
        }
    }

    /**
     * True when a logged-in user has the id in either block page; always false when logged out.
     * Each call loads both pages, and the save methods call it once per record.
     */
    public boolean isBlocked(int userId) {
        if (UserSession.getInstance().isLoggedIn()) {
            List<Integer> loginBlockList = getPageUserIds(UserPageType.USER_BLACK);
            if (null != loginBlockList && loginBlockList.contains(userId)) {
                return true;
            }
            List<Integer> beBlockedList = getPageUserIds(UserPageType.USER_BE_BLACK);
            if (null != beBlockedList && beBlockedList.contains(userId)) {
                return true;
            }
        }
        return false;
    }
}
