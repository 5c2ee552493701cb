/*
 * Keeps a local cache of users and of per-page user id lists across two Room databases: user rows
 * go to the account database, and id lists go to the community database as UserInfoResult rows
 * keyed by page type name and a key string. Paged saves either start a list fresh or append to the
 * cached one, depending on the page index, and record a next-page value or -1. Blocking a user
 * updates the block lists, removes that user's id from the other lists, and deletes their works
 * and the references to them. Follow changes update both users' records, then the follow and
 * follower lists and message follow rows. Most writes run inside runInTransaction on one or both
 * databases, and the observe methods derive values from LiveData through Transformations.map.
 */
package app.community.message;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.CommunityDatabaseHolder;

import app.community.dao.ContentDao;
import app.community.dao.FeedbackDao;
import app.community.dao.MessageDao;
import app.community.dao.ThemeDao;
import app.community.dao.UserInfoDao;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import accountdao.AccountUserDao;

import account.AccountDatabaseProvider;

import user.UserManager;
import session.UserSession;

/**
 * Lazily created singleton. Every instance method works through the DAO fields that the
 * constructor fills in.
 */
public class UserRepository {
    /**
     * Holds the UserInfoResult list rows, each with a page type name, a key, a next-page value, a
     * count and an ordered id list, plus the UserInfoLogin summary rows.
     */
    public final UserInfoDao resultDao;
    /**
     * Reads and upserts the single-user records in the account database. Every insertUser call
     * here writes a whole record, so callers first load the stored record and change only some
     * fields.
     */
    public final AccountUserDao userInfoDao;
    /**
     * volatile, so a thread that sees a non-null value also sees the fully built repository when
     * getInstance uses double-checked locking.
     */
    public static volatile UserRepository instance=null;
    /**
     * Holds the MessageFollow rows whose followed flag updateFollowState keeps in step with a
     * follow change.
     */
    public final MessageDao messageFollowDao;
    public final AppDatabaseComm commDatabase;
    public final AccountDatabase accountDatabase;
    public final FeedbackDao feedbackDao;

    /**
     * Fetches both databases from their holders once. Every DAO field comes from one of them, so
     * all later calls share these instances.
     */
    public UserRepository() {
        this.commDatabase = CommunityDatabaseHolder.getInstance().getDatabase();
        this.resultDao = commDatabase.getMessagePersonalDao();
        this.messageFollowDao = commDatabase.getCourseTypeDao();
        this.feedbackDao = commDatabase.getCourseDao();
        this.accountDatabase = AccountDatabaseProvider.getInstance().getDatabase();
        this.userInfoDao = accountDatabase.getUserDao();
    }

    /**
     * The first null check avoids taking the lock once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from each building a repository.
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
     * Stores the block type on the user and updates the lists. BLACK updates USER_BLACK, plus
     * USER_BLACKLIST when bothTypes is set. BEBLACK updates only USER_BE_BLACK. NORMAL passes
     * through all three updates, or two without bothTypes, and each one removes the id. Any type
     * other than NORMAL also purges the user from other lists and deletes their works.
     */
    public final void setBlackState(int blackType, int toUserId, boolean bothTypes) {
        UserInfo userInfo = userInfoDao.getUser(toUserId);
        // A user with no stored record gets a new one holding only the id, so the block flag can
        // still be saved.
        if (userInfo == null) {
            userInfo = new UserInfo(toUserId);
        }
        userInfo.setBlocked(blackType);
        userInfoDao.insertUser(userInfo);
        if (blackType != BlackType.BEBLACK.getValue()) {
            updatePageList(UserPageType.USER_BLACK, blackType, toUserId);
        }
        if (blackType != BlackType.BLACK.getValue()) {
            updatePageList(UserPageType.USER_BE_BLACK, blackType, toUserId);
        }
        if (bothTypes && blackType != BlackType.BEBLACK.getValue()) {
            updatePageList(UserPageType.USER_BLACKLIST, blackType, toUserId);
        }
        if (blackType != BlackType.NORMAL.getValue()) {
            List<UserInfoResult> results = resultDao.getAllUserInfoResults();
            if (results != null && !results.isEmpty()) {
                for (UserInfoResult result : results) {
                    // The block and member lists are kept here; every other list holding the id
                    // loses it and has its count lowered by one.
                    if (!result.getPageType().equals(UserPageType.USER_BLACKLIST.name()) &&
                            !result.getPageType().equals(UserPageType.USER_BLACK.name()) &&
                            !result.getPageType().equals(UserPageType.USER_BE_BLACK.name()) &&
                            !result.getPageType().equals(UserPageType.USER_MEMBER.name())) {
                        // Integer.valueOf makes this remove by value, not by index. The count is
                        // lowered only when an id was actually removed, so a repeated call does
                        // not lower it twice.
                        if (result.getUserIdList().remove(Integer.valueOf(toUserId))) {
                            result.setCount(result.getCount() - 1);
                        }
                    }
                }
                // Writes back every row that was loaded, including the unchanged ones.
                resultDao.insertUserInfoResultList(results);
            }
            WorksDao worksDao = commDatabase.getMessageSystemDao();
            List<Works> works = worksDao.loadWorksByUserId(toUserId);
            // Everything below, including the cleanup of articles, topics and behaviours, runs
            // only when the user has at least one stored work.
            if (works != null && !works.isEmpty()) {
                List<Integer> worksIds = new ArrayList<>();
                for (Works w : works) {
                    worksIds.add(w.getId());
                }
                // 需要删除subscribe、theme中的视频id
                List<WorksResult> workResults = worksDao.loadAllWorksResults();
                for (WorksResult wr : workResults) {
                    // removeAll drops every occurrence of each of the user's work ids from each
                    // works list.
                    wr.getWorksIdList().removeAll(worksIds);
                }
                worksDao.insertWorksResults(workResults);

                ThemeDao themeDao = commDatabase.getMessageResultDao();
                List<Theme> themes = themeDao.getAllThemes();
                for (Theme t : themes) {
                    t.getWorksIdList().removeAll(worksIds);
                }
                // Themes get the same cleanup as the works lists, so no theme keeps an id of a
                // work that is about to be deleted.
                themeDao.insertThemes(themes);

                ContentDao courseDao = commDatabase.getApprovalDao();
                List<Integer> articleIds = new ArrayList<>();
                // Collects the ids of the articles and topics the user published, so matching
                // behaviour rows can be found.
                List<Article> articles = courseDao.getArticlesByPublisher(toUserId);
                for (Article article : articles) {
                    articleIds.add(article.getId());
                }
                List<Integer> topicIds = new ArrayList<>();
                List<Topic> topics = courseDao.getTopicsByPublisher(toUserId);
                for (Topic topic : topics) {
                    topicIds.add(topic.getId());
                }

                List<Behaviour> behaviours = courseDao.getAllBehaviours();
                for (Behaviour behaviour : behaviours) {
                    // && binds tighter than ||, so a behaviour matches when its type string and
                    // its id fall in the same category. For example, a "videos" behaviour is
                    // deleted only if its id is one of the user's work ids.
                    if (behaviour.getType().equals("videos") && worksIds.contains(behaviour.getId()) ||
                            behaviour.getType().equals("articles") && articleIds.contains(behaviour.getId()) ||
                            behaviour.getType().equals("topics") && topicIds.contains(behaviour.getId())) {
                        courseDao.deleteBehaviours(behaviour);
                    }
                }

                // The works rows are deleted last, after their ids have been used to clean up the
                // lists, themes and behaviours that refer to them.
                worksDao.deleteWorksList(works);
            }
        }
    }

    /**
     * Adds the id to, or removes it from, the list stored under this page type with an empty key.
     * Example: USER_BLACK holding [7, 3] with count 2. Blocking 9 gives [9, 7, 3] with count 3.
     * Then NORMAL for 7 gives [9, 3] with count 2.
     */
    public final void updatePageList(UserPageType userPageType, int blackType, int toUserId) {
        UserInfoResult result = resultDao.getUserInfoResult(userPageType.name(), "");
        // A missing row and a row with an empty list are handled alike. In the empty-list case
        // with NORMAL, the old row is written back unchanged.
        if (result != null && (result.getUserIdList() != null && !result.getUserIdList().isEmpty())) {
            List<Integer> ids = result.getUserIdList();
            int count = result.getCount();
            if (blackType != BlackType.NORMAL.getValue()) {
                // The contains check keeps ids unique, so blocking twice does not add the id twice
                // or raise the count twice.
                if (!ids.contains(toUserId)) {
                    // New ids go to the front, so the most recently blocked user comes first.
                    ids.add(0, toUserId);
                    count++;
                }
            } else {
                if (ids.contains(toUserId)) {
                    ids.remove(Integer.valueOf(toUserId));
                    count--;
                }
            }
            result.setCount(count);
            result.setUserIdList(ids);
        } else {
            if (blackType != BlackType.NORMAL.getValue()) {
                List<Integer> ids = new ArrayList<>();
                ids.add(toUserId);
                // Arguments follow the order used by every construction here: page type, key,
                // next-page value, count, ids.
                result = new UserInfoResult(userPageType.name(), "", 1, 1, ids);
            }
        }
        if (result != null)
            resultDao.insertUserInfoResults(result);
    }

    private void insertCircleMember(int circleId, int memberId) {
        // Member lists are keyed by the circle id as a string. Nothing is written when that
        // circle's list has not been cached. The add does not check for duplicates.
        UserInfoResult result = resultDao.getUserInfoResult(UserPageType.USER_MEMBER.name(), circleId + "");
        if (result != null) {
            result.getUserIdList().add(memberId);
            result.setCount(result.getCount() + 1);
            resultDao.insertUserInfoResults(result);
        }
    }

    private void deleteApplicant(int actorId) {
        // The applicant list uses the empty key. Runs inside the community transaction opened by
        // removeApplicant.
        UserInfoResult result = resultDao.getUserInfoResult(UserPageType.USER_APPLICANT.name(), "");
        result.getUserIdList().remove(Integer.valueOf(actorId));
        result.setCount(result.getCount() - 1);
        resultDao.insertUserInfoResults(result);
    }

    private void updateAgree(int actorId, boolean agree) {
        // Flips only the agree flag on the stored applicant record and writes the whole record
        // back.
        UserInfo userInfo = userInfoDao.getUser(actorId);
        userInfo.setAgree(agree);
        userInfoDao.insertUser(userInfo);
    }

    /**
     * 保存列表主人到指定数据库
     */
    private void saveListPage(UserPageType userPageType, String key, int pageIndex,
                              UserListEntity userInfoEntities) {
        // When pageIndex is 1, or nothing is cached, the list starts empty. Any other page starts
        // from the cached ids and count, so new ids are appended after the earlier pages.
        UserInfoResult oldResult = resultDao.getUserInfoResult(userPageType.name(), key);
        List<Integer> toUserIds = new ArrayList<>();
        int itemCount = 0;
        if (oldResult != null && pageIndex != 1) {
            toUserIds = oldResult.getUserIdList();
            itemCount = oldResult.getCount();
        }
        List<Integer> userIds = new ArrayList<>();
        // Copies the cached ids into a new list, so the cached list object is not changed while
        // this page is merged.
        userIds.addAll(toUserIds);

        int count = 0;
        int countAll = itemCount;
        if (userInfoEntities != null && userInfoEntities.list != null && !userInfoEntities.list.isEmpty()) {
            count = userInfoEntities.list.size();
            // Upserts each user, keeping stored fields that are not set here, and appends its id.
            // Ids are not checked for duplicates.
            for (UserInfo userInfoEntity : userInfoEntities.list) {
                UserInfo userInfo = userInfoDao.getUser(userInfoEntity.userId);
                if (userInfo == null)
                    userInfo = new UserInfo();
                userInfo.setId(userInfoEntity.userId);
                userInfo.setNickname(userInfoEntity.getNickname());
                userInfo.setAvatar(userInfoEntity.getAvatar());
                userInfo.setVerified(userInfoEntity.getVerified());
                userInfo.setFollowed(userInfoEntity.follows);
                userInfo.setMemberId(userInfoEntity.getId());
                userInfo.setActivity(userInfoEntity.getActivity());
                userInfoDao.insertUser(userInfo);
                userIds.add(userInfoEntity.userId);

            }
            // The total comes from the server only when the page had items. An empty page keeps
            // the cached count, or 0 on page 1.
            countAll = userInfoEntities.count;
        }

        // Fewer than 30 items stores -1 instead of a next page index. Example: page 2 with 30
        // items stores 3, while page 2 with 12 items, or with none, stores -1.
        UserInfoResult userInfoResult = new UserInfoResult(userPageType.name(), key, count < 30 ? -1 : pageIndex + 1, countAll, userIds);
        resultDao.insertUserInfoResults(userInfoResult);
        // Only the first selfMember entry is used. It also stores the rank and pushes rank and
        // activity to UserSession.
        if (userInfoEntities != null && userInfoEntities.selfMember != null && !userInfoEntities.selfMember.isEmpty()) {
            UserInfo userInfoEntity = userInfoEntities.selfMember.get(0);
            UserInfo userInfo = userInfoDao.getUser(userInfoEntity.userId);
            if (userInfo == null)
                userInfo = new UserInfo();
            userInfo.setId(userInfoEntity.userId);
            userInfo.setNickname(userInfoEntity.getNickname());
            userInfo.setAvatar(userInfoEntity.getAvatar());
            userInfo.setVerified(userInfoEntity.getVerified());
            userInfo.setFollowed(userInfoEntity.follows);
            userInfo.setMemberId(userInfoEntity.getId());
            userInfo.setActivity(userInfoEntity.getActivity());
            userInfo.setRank(userInfoEntity.getRank());
            userInfoDao.insertUser(userInfo);
            UserSession.getInstance().updateRank(userInfoEntity.getRank(), userInfo.getActivity());
        }
    }

    public List<UserInfoResult> getResults(UserPageType userPageType, String key) {
        return resultDao.getUserInfoResults(userPageType.name(), key);
    }

    /**
     * The second argument is used as the row key, not as a user id lookup.
     */
    public UserInfoResult getResult(UserPageType userPageType, String userId) {
        return resultDao.getUserInfoResult(userPageType.name(), userId);
    }

    public void saveUserListPage(UserPageType userPageType, String key, UserListEntity userInfoEntities,
                                 int pageIndex) {
        // Opens the community transaction first and the account transaction inside it.
        // saveListPage writes to both databases, so each database's writes commit together.
        commDatabase.runInTransaction(() -> {
            UserRepository.this.saveListPageInTransaction(userPageType, key, pageIndex, userInfoEntities);
        });
    }

    private void saveListPageInTransaction(UserPageType userPageType, String key, int pageIndex,
                                           UserListEntity userInfoEntities) {
        accountDatabase.runInTransaction(() -> {
            UserRepository.this.saveListPage(userPageType, key, pageIndex, userInfoEntities);
        });
    }

    /**
     * 用户信息
     */
    private void saveUserInfo(UserInfo userInfo, UserPageType userPageType) {
        // Upserts a user shown on a list page. On the blacklist page the user is marked blocked
        // and the stored followed flag is left as it was. On every other page the followed flag is
        // copied from the incoming entity.
        UserInfo userInfoFollow = userInfoDao.getUser(userInfo.getId());
        if (userInfoFollow == null)
            userInfoFollow = new UserInfo();
        userInfoFollow.setId(userInfo.getId());
        userInfoFollow.setNickname(userInfo.getNickname());
        userInfoFollow.setIntroduction(userInfo.getIntroduction());
        userInfoFollow.setFollowers_count(userInfo.followerCnt);
        userInfoFollow.setAvatar(userInfo.getAvatar());
        userInfoFollow.setStatus(userInfo.getStatus());
        userInfoFollow.setVerified(userInfo.getVerified());
        if (userPageType == UserPageType.USER_BLACKLIST) {
            userInfoFollow.setBlocked(1);
        } else {
            userInfoFollow.setFollowed(userInfo.getFollowed());
        }
        userInfoDao.insertUser(userInfoFollow);
    }

    /**
     * 保存用户位置信息
     */
    private void saveUserLocation(UserInfo be_liked) {

        // A new user is inserted exactly as given. For a user already stored, only latitude,
        // longitude and avatar are refreshed, and every other stored field is kept.
        UserInfo userInfo = userInfoDao.getUser(be_liked.getId());
        if (userInfo == null) {
            userInfoDao.insertUser(be_liked);
        } else {
            userInfo.setId(be_liked.getId());
            userInfo.setLatitude(be_liked.getLatitude());
            userInfo.setLongitude(be_liked.getLongitude());
            userInfo.setAvatar(be_liked.getAvatar());
            userInfoDao.insertUser(userInfo);
        }
    }

    /**
     * 保存用户信息
     */
    public final synchronized void saveUser(UserInfo user) {
        // synchronized on the repository, so two saveUser calls never interleave their
        // read-then-write of the same record.
        accountDatabase.runInTransaction(() -> {
            UserRepository.this.saveUserLocation(user);
        });
    }

    /**
     * 获取用户信息
     */
    public LiveData<UserInfo> observeUserInfo(int userId) {
        return userInfoDao.observeUser(userId);
    }

    /**
     * 查找comm用户信息
     */
    public final List<Integer> getUserIdList(UserPageType userPageType) {
        // Reads the list under the empty key. It returns null when no row exists, and otherwise
        // the list object held by the loaded row.
        UserInfoResult commResult = resultDao.getUserInfoResult(userPageType.name(), "");
        if (commResult == null)
            return null;
        return commResult.getUserIdList();
    }

    /**
     * 判断用户是否被屏蔽
     */
    public boolean isBlocked(int toUserId) {
        // A logged-out user never counts as blocked. Otherwise the id is checked in the user's own
        // block list, then in the list of users who blocked them. That takes up to two database
        // reads per call, which matters in the loops that call this once per user.
        if (UserManager.getInstance().isLoggedIn()) {
            List<Integer> userIds = getUserIdList(UserPageType.USER_BLACK);
            if (userIds != null && userIds.contains(toUserId)) {
                return true;
            }
            List<Integer> beblackUserIds = getUserIdList(UserPageType.USER_BE_BLACK);
            return beblackUserIds != null && beblackUserIds.contains(toUserId);
        }
        return false;
    }

    public LiveData<BlackType> observeBlackType(int userId) {
        // Re-evaluated on each emission of the two block rows, and the login check is repeated
        // each time. BLACK wins: for an id in both lists, the result is BLACK even if the
        // USER_BE_BLACK row is read first, because BEBLACK is only held until the loop ends.
        return Transformations.map(
                resultDao.observeUserInfoResultsByPageTypes(UserPageType.USER_BLACK.name(), UserPageType.USER_BE_BLACK.name()),
                it -> {
                    if (!UserManager.getInstance().isLoggedIn()) {
                        return BlackType.NORMAL;
                    }
                    BlackType blackType = BlackType.NORMAL;
                    if (it == null || it.isEmpty()) {
                        return blackType;
                    }
                    for (UserInfoResult result : it) {
                        if (result != null) {
                            if (result.getUserIdList() != null && result.getUserIdList().contains(userId)) {
                                if (result.getPageType().equals(UserPageType.USER_BLACK.name())) {
                                    return BlackType.BLACK;
                                } else if (result.getPageType().equals(UserPageType.USER_BE_BLACK.name())) {
                                    blackType = BlackType.BEBLACK;
                                }
                            }
                        }
                    }
                    return blackType;
                });
    }

    /**
     * 设置屏蔽状态
     */
    public void addToBlackList(int black, int toUserId) {
        // Passes bothTypes as true, so a blocking change also updates the USER_BLACKLIST page.
        setBlackState(black, toUserId, true);
    }
    public void updateFollowerCount(int toUserId, UserInfo userInfo) {

        // A one-element array lets the anonymous Runnable store the id it reads.
        final Integer[] myId = {0};
        accountDatabase.runInTransaction(new Runnable() {
            @Override
            public void run() {
                // The current user's id is read inside the transaction, and the stored follower
                // count is replaced with userInfo.followerCnt.
                myId[0] = UserManager.getInstance().getUser().getId();

                UserInfo myInfo = userInfoDao.getUser(myId[0]);
                if (myInfo != null) {
                    myInfo.setFollowers_count(userInfo.followerCnt);
                    userInfoDao.insertUser(myInfo);
                }
            }
        });
    }
/**
     * 关注用户
     */
    public void followUser(int toUserId, UserInfo userInfo) {

        // The id read in the first transaction is carried through this array into
        // updateFollowState. The account transaction finishes before the community one starts, so
        // the id is set by the time it is used.
        final Integer[] myId = {0};
        accountDatabase.runInTransaction(new Runnable() {
            @Override
            public void run() {
                myId[0] = UserManager.getInstance().getUser().getId();

                UserInfo myInfo = userInfoDao.getUser(myId[0]);
                if (myInfo != null) {
                    // My follow count comes from myfollowsCnt. The target's followed flag comes
                    // from getFollowed, and its follower count from the count field of the same
                    // response object.
                    myInfo.setFollows_count(userInfo.myfollowsCnt);
                    userInfoDao.insertUser(myInfo);
                }
                UserInfo toInfo = userInfoDao.getUser(toUserId);
                if (toInfo != null) {
                    toInfo.setFollowed(userInfo.getFollowed());
                    toInfo.setFollowers_count(userInfo.count);
                    userInfoDao.insertUser(toInfo);
                }
            }
        });
        // The community-side updates run in a separate transaction after the account one has
        // committed, so the two databases are not updated atomically.
        commDatabase.runInTransaction(() -> {
            UserRepository.this.updateFollowState(userInfo, myId, toUserId);
        });
    }

    /**
     * Applies a follow change to the community database. The first login summary row gets the new
     * follow count, my USER_FOLLOW list, keyed by my id, gains or loses toUserId, and the target's
     * USER_FOLLOWER list gains or loses my id.
     */
    private void updateFollowState(UserInfo userInfo, Integer[] myId, int toUserId) {
        if (userInfo == null) {
            return;
        }
        UserInfoLogin[] userInfoResults = resultDao.getUserInfoLogins();
        if (userInfoResults != null && userInfoResults.length > 0) {
            UserInfoLogin result = userInfoResults[0];
            result.setFollowCnt(userInfo.myfollowsCnt);
            resultDao.insertUserInfoLogin(result);
        }

        UserInfoResult userResult = resultDao.getUserInfoResult(UserPageType.USER_FOLLOW.name(), myId[0] + "");
        if (userResult != null) {
            List<Integer> userIds = userResult.getUserIdList();
            if (userInfo.getFollowed() != 0) {
                if (userIds != null && userIds.size() >= 0) {
                    // The HashSet is only used to test membership. The id is appended to the
                    // stored list only if it was not already present, so following twice leaves
                    // one entry.
                    HashSet<Integer> userssHashSet1 = new HashSet<>();
                    userssHashSet1.addAll(userIds);
                    if(userssHashSet1.add(toUserId)){
                        userIds.add(toUserId);
                    }
                }
            } else {
                userIds.remove(Integer.valueOf(toUserId));
            }
            // The count is replaced with the server's value, not adjusted by one, so it stays
            // correct even when the id was already present or absent.
            userResult.setCount(userInfo.myfollowsCnt);
            userResult.setUserIdList(userIds);

            resultDao.insertUserInfoResults(userResult);
        }

        UserInfoResult userInfoResult = resultDao.getUserInfoResult(UserPageType.USER_FOLLOWER.name(), toUserId + "");
        if (userInfoResult != null) {
            List<Integer> userIds = userInfoResult.getUserIdList();
            if (userInfo.getFollowed() != 0) {
                if (userIds != null && userIds.size() >= 0) {
                    HashSet<Integer> userssHashSet1 = new HashSet<>();
                    userssHashSet1.addAll(userIds);
                    if(userssHashSet1.add(myId[0])){
                        userIds.add(myId[0]);
                    }
                }
            } else {
                // myId[0] is an Integer, so remove(Object) removes my id by value rather than
                // treating it as an index.
                userIds.remove(myId[0]);
            }
            userInfoResult.setCount(userInfo.count);
            userInfoResult.setUserIdList(userIds);
            resultDao.insertUserInfoResults(userInfoResult);
        }
        // Every message follow row about the target user takes the new followed flag.
        List<MessageFollow> messageFollows = messageFollowDao.getMessageFollowsByUserId(toUserId);
        if (messageFollows != null && !messageFollows.isEmpty()) {
            for (MessageFollow messageFollow : messageFollows) {
                messageFollow.setFollowed(userInfo.getFollowed());
                messageFollowDao.insertFollows(messageFollow);
            }
        }
        // Passes the id carried in userInfo, together with its followed flag, to the works cache.
        WorksRepository.getInstance().updateFollowed(userInfo.getId(), userInfo.getFollowed());
    }

    /**
     * Changes only the stored user's followed flag, creating an id-only record if none exists. No
     * list rows are touched.
     */
    public void setFollowState(int toUserId, int state) {
        UserInfo userInfo = userInfoDao.getUser(toUserId);
        if (userInfo == null) {
            userInfo = new UserInfo(toUserId);
        }
        userInfo.setFollowed(state);
        userInfoDao.insertUser(userInfo);
    }

    /**
     * 移除入圈申请人
     */
    public void removeApplicant(int memberId) {
        // Removes the applicant id from the cached list inside a community transaction.
        commDatabase.runInTransaction(new Runnable() {
            @Override
            public void run() {
                UserRepository.this.deleteApplicant(memberId);
            }
        });
    }

    /**
     * 设置入圈申请的同意状态
     */
    public void setAgree(int actorId, boolean agree) {
        // Runs updateAgree, which writes the account record, inside a community transaction.
        commDatabase.runInTransaction(new Runnable() {
            @Override
            public void run() {
                UserRepository.this.updateAgree(actorId, agree);
            }
        });
    }

    public void addCircleMember(int circleId, int memberId) {
        commDatabase.runInTransaction(new Runnable() {
            @Override
            public void run() {
                UserRepository.this.insertCircleMember(circleId, memberId);
            }
        });
    }

    public void removeCircleMember(int circleId, int memberId) {
        // Unlike addCircleMember, this runs without a transaction. It removes the member by value
        // from the circle's list and lowers the count by one.
        UserInfoResult result = resultDao.getUserInfoResult(UserPageType.USER_MEMBER.name(), circleId + "");
        if (result != null) {
            result.getUserIdList().remove(Integer.valueOf(memberId));
            result.setCount(result.getCount() - 1);
            resultDao.insertUserInfoResults(result);
        }
    }

    /**
     * Rebuilds both block lists from one server page. Page 1 starts both lists empty, and later
     * pages append to the cached ids and counts. The third argument stored here is the page index
     * itself, not a next-page value.
     */
    private void updateBlackList(int index, UserListEntity userInfoEntities) {
        UserInfoResult blackResult = resultDao.getUserInfoResult(UserPageType.USER_BLACK.name(), "");
        UserInfoResult beblackResult = resultDao.getUserInfoResult(UserPageType.USER_BE_BLACK.name(), "");
        List<Integer> blackIds = new ArrayList<>();
        List<Integer> beblackIds = new ArrayList<>();
        int blackCount = 0;
        int beblackCount = 0;
        if (blackResult != null && index != 1) {
            blackIds = blackResult.getUserIdList();
            blackCount = blackResult.getCount();
        }
        if (beblackResult != null && index != 1) {
            beblackIds = beblackResult.getUserIdList();
            beblackCount = beblackResult.getCount();
        }
        List<Integer> userIds = new ArrayList<>(blackIds);
        List<Integer> beuserIds = new ArrayList<>(beblackIds);
        if (userInfoEntities != null && userInfoEntities.list != null && !userInfoEntities.list.isEmpty()) {
            for (UserInfo userInfoEntity : userInfoEntities.list) {
                BlackType blackType;
                // An entry whose to equals actorId means the other user blocked me. Example: {to
                // 5, actorId 5} goes to the be-blocked list, and {to 8, actorId 2} goes to the
                // blocked list, so on page 1 each count is 1.
                if (userInfoEntity.to == userInfoEntity.actorId) {//被屏蔽
                    beuserIds.add(userInfoEntity.to);
                    beblackCount++;
                    blackType = BlackType.BEBLACK;
                } else {//屏蔽别人
                    userIds.add(userInfoEntity.to);
                    blackCount++;
                    blackType = BlackType.BLACK;
                }
                // bothTypes is false, so USER_BLACKLIST is left alone. The user's works and list
                // memberships are still purged.
                setBlackState(blackType.getValue(), userInfoEntity.to, false);
            }
        }
        UserInfoResult blackInfoResult = new UserInfoResult(UserPageType.USER_BLACK.name(), "", index, blackCount, userIds);
        UserInfoResult beblackInfoResult = new UserInfoResult(UserPageType.USER_BE_BLACK.name(), "", index, beblackCount, beuserIds);
        // Written after the loop, so these two rows replace whatever updatePageList wrote for
        // USER_BLACK and USER_BE_BLACK during the setBlackState calls above.
        resultDao.insertUserInfoResults(blackInfoResult, beblackInfoResult);
    }

    /**
     * 保存申请入圈用户信息
     */
    public void saveApplicantList(UserPageType userPageType, UserListEntity userInfoEntities) {

        // The user records are written inside this account transaction. saveUsersToPage then opens
        // a community transaction of its own for the list row.
        accountDatabase.runInTransaction(new Runnable() {
            @Override
            public void run() {
                UserRepository.this.saveUsersToPage(userInfoEntities, userPageType);
            }
        });

    }

    /**
     * 保存用户列表页信息
     */
    public void saveFollowPage(UserPageType userPageType, String key, UserListEntity
            userInfoEntities, int pageIndex) {
        // Each user inside saveUserPage is written through saveUserInfoForPage, which opens an
        // account transaction inside this community one.
        commDatabase.runInTransaction(() -> saveUserPage(userPageType, key, pageIndex, userInfoEntities));

    }

    /**
     * 保存黑名单信息
     */
    public void saveBlackLists(UserListEntity userInfoEntities, int index) {
        // The block lists and each setBlackState side effect commit together in one community
        // transaction.
        commDatabase.runInTransaction(() -> UserRepository.this.updateBlackList(index, userInfoEntities));
    }

    public void replaceUserInfo(UserInfo userInfo) {
        // Replaces the stored record inside an account transaction.
        accountDatabase.runInTransaction(() -> replaceStoredUserInfo(userInfo));
    }

    /**
     * 保存圈子用户页信息
     */
    public void saveCircleUserPage(UserPageType userPageType, String key, CircleMapEntity circleMapEntity) {
        // Replaces the circle's user list inside a community transaction.
        commDatabase.runInTransaction(() -> saveCircleUsers(circleMapEntity, userPageType, key));
    }

    /**
     * 保存用户列表
     */
    public void saveTopUsers(UserPageType userPageType, String key, UserListEntity userInfoEntities) {
        // Replaces the short top-user list inside a community transaction.
        commDatabase.runInTransaction(() -> saveLimitedUsers(userPageType, key, userInfoEntities));
    }

    private void replaceStoredUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            // Replaces the stored record with the incoming one. The stored followed flag is the
            // only field carried over. The old row is deleted first only when its id is positive.
            UserInfo table = userInfoDao.getUser(userInfo.getId());
            if (table != null && table.getId() > 0) {
                userInfoDao.deleteUser(table.getId());
            }
            if (table != null) {
                userInfo.setFollowed(table.getFollowed());
            }
            userInfoDao.insertUser(userInfo);
        }
    }

    private void saveUserPage(UserPageType userPageType, String key, int pageIndex, UserListEntity userInfoEntities) {
        // Paging works as in saveListPage, except for which ids are kept.
        UserInfoResult oldResult = resultDao.getUserInfoResult(userPageType.name(), key);
        List<Integer> toUserIds = new ArrayList<>();
        int itemCount = 0;
        if (oldResult != null && pageIndex != 1) {
            toUserIds = oldResult.getUserIdList();
            itemCount = oldResult.getCount();
        }
        List<Integer> userIds = new ArrayList<>(toUserIds);

        int count = 0;
        int countAll = itemCount;

        if (userInfoEntities != null && userInfoEntities.list != null && !userInfoEntities.list.isEmpty()) {
            count = userInfoEntities.list.size();
            // Every user is saved, but the list keeps only some of them. On the blacklist page,
            // entries where to equals actorId are left out. On other pages, blocked users are left
            // out.
            for (UserInfo userInfoEntity : userInfoEntities.list) {
                saveUserInfoForPage(userPageType, userInfoEntity);
                // 黑名单中不能包含自己,判断userInfoEntity信息中
                if (userPageType == UserPageType.USER_BLACKLIST) {
                    if (userInfoEntity.to != userInfoEntity.actorId) {
                        userIds.add(userInfoEntity.getId());
                    }
                } else {
                    if (!isBlocked(userInfoEntity.getId())) {
                        userIds.add(userInfoEntity.getId());
                    }
                }

            }
            // The next-page test uses the raw page size, not the number of ids kept. Example: 30
            // items with 2 blocked users still stores pageIndex + 1, while only 28 ids are
            // appended.
            countAll = userInfoEntities.count;
        }

        UserInfoResult userInfoResult = new UserInfoResult(userPageType.name(), key, count < 30 ? -1 : pageIndex + 1, countAll, userIds);
        resultDao.insertUserInfoResults(userInfoResult);
    }

    public final void saveUserInfoForPage(UserPageType userPageType, UserInfo userInfoEntity) {
        // Runs saveUserInfo in its own account transaction. Called once per user from the page
        // save methods.
        accountDatabase.runInTransaction(() -> {
            UserRepository.this.saveUserInfo(userInfoEntity, userPageType);
        });
    }

    private void saveUserList(UserPageType userPageType, List<Integer> userIds) {
        // Replaces the whole list under the empty key, with next page 1 and the count equal to the
        // number of ids.
        UserInfoResult userInfoResult = new UserInfoResult(userPageType.name(), "", 1, userIds.size(), userIds);
        resultDao.insertUserInfoResults(userInfoResult);
    }

    private void saveUsersToPage(UserListEntity userInfoEntities, UserPageType userPageType) {
        // Blocked users are skipped entirely, so they get neither a list entry nor a record
        // update. Each kept applicant has agree reset to false, and the entity's id is stored as
        // its applicantId.
        List<Integer> userIds = new ArrayList<>();
        if (userInfoEntities != null && userInfoEntities.list != null && userInfoEntities.list.size() > 0) {
            for (UserInfo userInfoEntity : userInfoEntities.list) {
                if (isBlocked(userInfoEntity.userId)) {
                    continue;
                }
                userIds.add(userInfoEntity.userId);

                UserInfo userInfo = userInfoDao.getUser(userInfoEntity.userId);
                if (userInfo == null)
                    userInfo = new UserInfo();
                userInfo.setId(userInfoEntity.userId);
                userInfo.setNickname(userInfoEntity.getNickname());
                userInfo.setAvatar(userInfoEntity.getAvatar());
                userInfo.setVerified(userInfoEntity.getVerified());
                userInfo.setAgree(false);
                userInfo.setApplicantId(userInfoEntity.getId());
                userInfoDao.insertUser(userInfo);
            }
        }
        commDatabase.runInTransaction(() -> UserRepository.this.saveUserList(userPageType, userIds));

    }

    /**
     * 保存圈子用户列表页信息
     */
    private void saveCircleUsers(CircleMapEntity circleMapEntity, UserPageType userPageType, String key) {

        // Replaces the circle's list with one unpaged set of users and skips blocked users. Each
        // kept user goes through saveUser, so an existing record only has its location and avatar
        // refreshed.
        List<Integer> userIds = new ArrayList<>();
        if (circleMapEntity != null && circleMapEntity.getUser() != null
                && !circleMapEntity.getUser().isEmpty()) {

            for (UserInfo userInfoEntity : circleMapEntity.getUser()) {
                if (isBlocked(userInfoEntity.getId())) {
                    continue;
                }
                saveUser(userInfoEntity);
                userIds.add(userInfoEntity.getId());
            }
        }
        UserInfoResult userInfoResult = new UserInfoResult(userPageType.name(), key, 1, userIds.size(), userIds);
        resultDao.insertUserInfoResults(userInfoResult);
    }

    /**
     * 保存用户列表
     */
    private void saveLimitedUsers(UserPageType userPageType, String key, UserListEntity userInfoEntities) {

        //原始信息
        UserInfoResult oldResult = resultDao.getUserInfoResult(userPageType.name(), key);
        // The cached ids are used only to exclude users who were already in the list. They are not
        // copied into the new list.
        List<Integer> tops = new ArrayList<>();
        if (oldResult != null) {
            tops = oldResult.getUserIdList();
        }
        List<Integer> userIds = new ArrayList<>();

        if (userInfoEntities != null && userInfoEntities.list != null && !userInfoEntities.list.isEmpty()) {
            List<UserInfo> userInfoEntityList = userInfoEntities.list;
            HashSet<Integer> userssHashSet = new HashSet<>();
            // The cached ids are preloaded only when more than 5 users arrive, so a batch of 5 or
            // fewer rebuilds the list from the incoming users alone.
            if (userInfoEntityList.size() > 5) {
                userssHashSet.addAll(tops);
            }
            for (UserInfo userInfoEntity : userInfoEntityList) {
                saveUserInfoForPage(userPageType, userInfoEntity);

                // Every user is saved, but at most 5 ids are kept, skipping blocked ones and ids
                // already in the set. Example: cached [1, 2, 3] and incoming [1, 4, 5, 2, 6, 7, 8]
                // keep [4, 5, 6, 7, 8].
                if (userIds.size() < 5 && !isBlocked(userInfoEntity.getId()) && userssHashSet.add(userInfoEntity.getId())) {
                    userIds.add(userInfoEntity.getId());
                }

            }
        }

        // The count is always stored as 5, whatever the number of ids kept.
        UserInfoResult userInfoResult = new UserInfoResult(userPageType.name(), key, 1, 5, userIds);
        resultDao.insertUserInfoResults(userInfoResult);
    }

    public void updateFeedback(Feedback feedback) {
        if (feedback == null) {
            return;
        }
        // Writes only when a feedback with this id is already stored and its title or deal status
        // differs. A feedback not yet stored is not inserted.
        Feedback feedback1 = feedbackDao.getFeedbackById(feedback.getId());
        if (feedback1 != null && (!feedback1.getTitle().equals(feedback.getTitle())
                || feedback1.getDealStatus() != feedback.getDealStatus())) {
            feedbackDao.insertFeedbacks(feedback);
        }
    }

    public LiveData<UserInfoLogin> observeLoginInfo() {
        return resultDao.observeUserInfoLogin();
    }

    public LiveData<UserInfoResult> observeResult(UserPageType type, String tag) {
        return resultDao.observeUserInfoResult(type.name(), tag);
    }

    /**
     * Maps each id to its position so the result follows the order of userIds. Example: ids [9, 4,
     * 7] turn rows 4, 7, 9 into 9, 4, 7. A repeated id takes its last position and its row still
     * appears once. The whole user table is filtered again on every emission.
     */
    public LiveData<List<UserInfo>> observeUsersByIds(List<Integer> userIds) {

        SparseIntArray sparseArray = new SparseIntArray();
        int ordinal = 0;
        for (Integer userId : userIds) {
            sparseArray.append(userId, ordinal);
            ordinal++;
        }

        return Transformations.map(userInfoDao.observeAllUsers(), rawData -> {
            List<UserInfo> resultData = new ArrayList<>();
            for (UserInfo data : rawData) {
                if (userIds.contains(data.getId())) {
                    resultData.add(data);
                }
            }
            Collections.sort(resultData, (data1, data2) -> sparseArray.get(data1.getId()) - sparseArray.get(data2.getId()));
            return resultData;
        });
    }

    /**
     * The same id-order filter and sort as observeUsersByIds, run once on the current rows.
     */
    public List<UserInfo> getUsersByIds(List<Integer> userIds) {

        SparseIntArray sparseArray = new SparseIntArray();
        int ordinal = 0;
        for (Integer userId : userIds) {
            sparseArray.append(userId, ordinal);
            ordinal++;
        }

        List<UserInfo> rawData = userInfoDao.getAllUsers();
        List<UserInfo> resultData = new ArrayList<>();
        for (UserInfo data : rawData) {
            if (userIds.contains(data.getId())) {
                resultData.add(data);
            }
        }
        Collections.sort(resultData, (data1, data2) -> sparseArray.get(data1.getId()) - sparseArray.get(data2.getId()));
        return resultData;
    }

    /**
     * Writes the rows exactly as given, outside any transaction opened here.
     */
    public void saveResults(List<UserInfoResult> userInfoResult) {
        resultDao.insertUserInfoResultList(userInfoResult);
    }
}
