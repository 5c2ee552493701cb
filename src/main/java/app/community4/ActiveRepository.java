/*
 * Keeps activity lists in a local community database and their participants in a separate account
 * database, and serves them back as LiveData. Pages fetched from the network go through
 * saveActivePage. It stores each activity's users through saveUsers, then each activity, then one
 * ActiveResult row keyed by activity type and current token. That row holds the ordered activity
 * ids, the total count and the next page. On the way back, getActivesByIds filters all stored
 * activities by the requested ids, attaches their users in stored order and sorts the activities
 * by the requested id order.
 */
package app.community4;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.dao.ActiveDao;
import app.database.CommunityDatabase;

import com.dorratec.accountcore.data.database.AccountDatabase;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.ActiveType;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.ActiveResult;
import com.dorratec.net.DataListEntity;

import account.AccountDatabaseProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import accountdao.UserDao;

import appdata.AccountInfoProvider;

/**
 * 活动列表
 */
public class ActiveRepository {
    public static volatile ActiveRepository instance;

    /**
     * Double-checked locking on the volatile field means concurrent first calls still create only
     * one repository.
     */
    public static ActiveRepository getInstance() {
        if (instance == null) {
            synchronized (ActiveRepository.class) {
                if (instance == null) {
                    instance = new ActiveRepository();
                }
            }
        }
        return instance;
    }

    // 社区数据库
    public final AppDatabaseComm communityDatabase;
    // 活动表
    public final ActiveDao activeDao;
    // 账号数据库
    public final AccountDatabase accountDatabase;
    // 用户表
    public final UserDao userDao;

    /**
     * Fetches the DAOs once; every method below shares these two databases, and each database
     * keeps its own transactions.
     */
    public ActiveRepository() {
        communityDatabase = CommunityDatabase.getInstance().getDatabase();
        activeDao = communityDatabase.activeDao();
        accountDatabase = AccountDatabaseProvider.getInstance().getDatabase();
        userDao = accountDatabase.userDao();
    }

    //保存活动包含的用户
    public final Active saveUsers(Active active) {
        // Ids are collected in the order the server listed the users, and getActivesByIds later
        // uses this order to sort the resolved UserInfo rows.
        ArrayList<Integer> idList = new ArrayList<>();
        if (active.users != null && !active.users.isEmpty()) {
            ArrayList<UserInfo> userInfos = active.users;
            UserInfo userInfo;
            UserInfo userInfo1;
            for (UserInfo userInfo2 : userInfos) {
                userInfo = userInfo2;
                userInfo1 = userDao.getUserById(userInfo.userId);
                // An existing row is updated rather than replaced, so fields not copied below keep
                // their stored values.
                if (userInfo1 == null) {
                    userInfo1 = new UserInfo();
                }
                userInfo1.setId(userInfo.userId);
                userInfo1.setAvatar(userInfo.getAvatar());
                userInfo1.setVerified(userInfo.getVerified());
                userInfo1.setNickname(userInfo.getNickname());
                userInfo1.setCountry(userInfo.getCountry());
                userInfo1.setCity(userInfo.getCity());
                userDao.saveUser(userInfo1);
                idList.add(userInfo.userId);
            }
        }
        // Runs even when users is null or empty, so the activity then carries an empty id list.
        active.setUserIdList(idList);
        return active;
    }

    public LiveData<List<Active>> getActivesByIds(List<Integer> ids) {
        // Maps each requested id to its position so the result follows the caller's order instead
        // of table order; for example, ids [7, 3] give 7→0 and 3→1.
        SparseIntArray sparseIntArray = new SparseIntArray();
        int i = 0;
        for (Integer id : ids) {
            sparseIntArray.append(id, i);
            i++;
        }
        // Recomputed on every change of the whole activity table, and activities whose id was not
        // requested are dropped.
        return Transformations.map(activeDao.getAllLive(), all -> {
            List<Active> activities = new ArrayList<>();
            for (Active active : all) {
                if (ids.contains(active.getId())) {
                    List<Integer> userIds = active.getUserIdList();
                    List<UserInfo> users = userDao.getUsersByIds(userIds);

                    // Gives each user id its position in the activity's stored list, so users come
                    // back in the order saveUsers recorded.
                    final SparseIntArray userPositions = new SparseIntArray();
                    int userIndex = 0;
                    for (Integer userId : userIds) {
                        userPositions.append(userId, userIndex);
                        userIndex++;
                    }
                    Collections.sort(users,
                            (first, second) ->
                                    userPositions.get(first.getId()) - userPositions.get(second.getId()));
                    active.setUserList(users);
                    activities.add(active);
                }
            }
            // Positions are small non-negative indexes, so the subtraction comparator cannot
            // overflow.
            Collections.sort(
                    activities,
                    (first, second) -> sparseIntArray.get(first.getId()) - sparseIntArray.get(second.getId()));
            return activities;
        });
    }

    public final String getToken() {
        return AccountInfoProvider.getToken();
    }

    public LiveData<Active> getActive(int id) {
        return activeDao.findLiveById(id);
    }

    /**
     * Result rows are keyed by the type name and the current token, so each signed-in account
     * reads its own list.
     */
    public LiveData<ActiveResult> getActiveResult(ActiveType activeType) {
        return activeDao.findLiveResult(activeType.name(), AccountInfoProvider.getToken());
    }

    public void saveActive(Active active) {
        try {
            communityDatabase.beginTransaction();
            // Only the display fields below are copied onto the stored row; fields not set here,
            // such as the user id list, keep their stored values.
            Active stored = activeDao.findById(active.id);
            if (stored == null) {
                stored = new Active();
            }
            stored.setId(active.id);
            stored.setTitle(active.title);
            stored.setImage(active.image);
            stored.setAppimage(active.appimage);
            stored.setStartAt(active.startAt);
            stored.setEndAt(active.endAt);
            stored.setType(active.type);
            activeDao.insert(stored);
            communityDatabase.setTransactionSuccessful();
        } finally {
            communityDatabase.endTransaction();
        }
    }

    /**
     * 保存一页活动，不足 30 条时没有下一页
     */
    public void saveActivePage(DataListEntity<Active> dataListEntity, ActiveType activeType, int currentPage) {
        int count;
        communityDatabase.beginTransaction();
        ArrayList<Integer> idList = new ArrayList<>();
        ActiveResult activeResult;
        // Page 1 starts an empty list. Later pages read the stored result so their ids are
        // appended after those already loaded.
        if (currentPage == 1) {
            count = 0;
        } else {
            activeResult = activeDao.findResult(activeType.name(), AccountInfoProvider.getToken());
            if (activeResult != null) {
                idList.addAll(activeResult.getActiveIdList());
                count = activeResult.getCount();
            } else {
                count = 0;
            }
        }
        communityDatabase.setTransactionSuccessful();
        communityDatabase.endTransaction();
        ArrayList<Active> actives;
        int size;
        if (dataListEntity != null && (actives =dataListEntity.list) != null && actives.size() > 0) {
            size = dataListEntity.list.size();
            for (Active active : dataListEntity.list) {
                // Users go into the account database before the activity goes into the community
                // database, each in its own transaction.
                accountDatabase.beginTransaction();
                saveUsers(active);
                accountDatabase.setTransactionSuccessful();
                accountDatabase.endTransaction();
                communityDatabase.beginTransaction();
                activeDao.insert(active);
                communityDatabase.setTransactionSuccessful();
                communityDatabase.endTransaction();
                idList.add(active.getId());
            }
            // The total is taken from the server only when the page had items; otherwise the
            // earlier count, or 0, remains.
            count = dataListEntity.count;
        } else {
            size = 0;
        }
        communityDatabase.beginTransaction();
        // The next page is -1 when fewer than 30 items came back; for example, page 2 with 30
        // items stores 3, and with 12 items stores -1.
        activeResult = new ActiveResult(activeType.name(),
                AccountInfoProvider.getToken(),
                size < 30 ? -1 : currentPage + 1,
                count,
                idList);
        activeDao.insertResults(activeResult);
        communityDatabase.setTransactionSuccessful();
        communityDatabase.endTransaction();
    }
}
