/*
 * Caches community activities and the users taking part in them, writing activities to the
 * community database and users to the account database, and serves them back as LiveData. Saving a
 * page reads the stored ActiveResult for the type and language key when the page is not the first,
 * saves each activity's users and then the activity itself, and finally writes a new ActiveResult
 * with the combined id list, count and next page. Reading by ids filters every stored activity
 * down to the requested ones in the requested order and attaches their users from the account
 * database.
 */
package app.community.message;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.CommunityDatabaseHolder;
import app.community.dao.ActiveDao;

import com.dorratec.accountcore.data.database.AccountDatabase;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.ActiveType;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.ActiveResult;
import com.dorratec.net.DataListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import account.AccountDatabaseProvider;

import accountdao.UserInfoDao;

import language.LanguageHelper;

public class ActiveRepository {

    /**
     * Lazily created shared instance; volatile so that the double-checked locking in getInstance
     * never hands out a partly built object.
     */
    public static volatile ActiveRepository instance;
    public final AppDatabaseComm database;
    public final ActiveDao activeDao;

    public final AccountDatabase accountDatabase;
    public final UserInfoDao userDao;

    public ActiveRepository() {
        database = CommunityDatabaseHolder.getInstance().getDatabase();
        activeDao = database.getActiveDao();

        accountDatabase = AccountDatabaseProvider.getInstance().getDatabase();
        userDao = accountDatabase.getUserInfoDao();
    }

    /**
     * The first null check skips locking once the instance exists, and the second, inside the
     * lock, stops two threads that both saw null from each building one.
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

    /**
     * Drops every queried active whose id is not in origin, fills its user list from the account
     * database, then orders the results by orderMap. For example, with origin [7, 3] and stored
     * actives 3, 5 and 7, active 5 is dropped and the result is [7, 3]. origin.contains is a
     * linear scan, so the cost grows with the size of origin times the number of stored actives.
     */
    private List<Active> filterActives(List<Integer> origin, SparseIntArray orderMap, List<Active> query) {
        List<Active> toReturn = new ArrayList<>();
        for (Active o : query) {
            if (!origin.contains(o.getId())) {
                continue;
            }
            List<Integer> useridlist = o.getUserIdList();
            List<UserInfo> users = userDao.getUsers(useridlist);

            // Maps each user id to its position in the stored list; for ids [9, 4] this gives 9→0
            // and 4→1, so users returned as [4, 9] are sorted back to [9, 4].
            SparseIntArray useridMap = new SparseIntArray();
            int k = 0;
            for (Integer n : useridlist) {
                useridMap.append(n, k++);
            }
            // Keep users in the order of the stored user id list
            Collections.sort(users, (o1, o2) -> {
                int oid1 = useridMap.get(o1.getId());
                int oid2 = useridMap.get(o2.getId());
                // Positions are non-negative list indices, so subtracting them cannot overflow.
                return oid1 - oid2;
            });
            o.setUserList(users);
            toReturn.add(o);
        }
        // Keep actives in the order of the requested id list
        Collections.sort(toReturn, (o1, o2) -> {
            int id1 = orderMap.get(o1.getId());
            int id2 = orderMap.get(o2.getId());
            return id1 - id2;
        });
        return toReturn;
    }

    /**
     * Upserts each embedded user: an existing row is loaded and only avatar, verified, nickname,
     * country and city are overwritten, so its other stored fields are kept. The active's user id
     * list is then replaced by these ids in received order; null or empty users give an empty
     * list. The caller runs this inside an account database transaction.
     */
    public final Active saveActiveUsers(Active active) {
        ArrayList<Integer> users = new ArrayList<>();
        if (active.users != null && !active.users.isEmpty()) {
            for (UserInfo user : active.users) {
                UserInfo userInfo = userDao.getUser(user.userId);
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
                userInfo.setId(user.userId);
                userInfo.setAvatar(user.getAvatar());
                userInfo.setVerified(user.getVerified());
                userInfo.setNickname(user.getNickname());
                userInfo.setCountry(user.getCountry());
                userInfo.setCity(user.getCity());
                userDao.insertUser(userInfo);
                users.add(user.userId);
            }
        }
        active.setUserIdList(users);
        return active;
    }

    /**
     * The id-to-position map is built once here and reused by the filter on every emission of
     * loadActives.
     */
    public LiveData<List<Active>> getActivesByIds(List<Integer> origin) {
        SparseIntArray orderMap = new SparseIntArray();
        int k = 0;
        for (Integer id : origin) {
            orderMap.append(id, k++);
        }
        return Transformations.map(activeDao.loadActives(), query -> filterActives(origin, orderMap, query));
    }

    /**
     * Copies only the listed fields onto the stored row, so fields such as the user id list keep
     * their stored values; a new Active is used when none exists for the id. Reading and inserting
     * run in one transaction.
     */
    public void saveActive(Active obj) {
        try {
            database.beginTransaction();

            Active active = activeDao.getActive(obj.id);
            if (active == null) {
                active = new Active();
            }
            active.setId(obj.id);
            active.setTitle(obj.title);
            active.setImage(obj.image);
            active.setAppimage(obj.appimage);
            active.setStartAt(obj.startAt);
            active.setEndAt(obj.endAt);
            active.setType(obj.type);
            activeDao.insertActive(active);

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Page 1 starts an empty id list; any later page appends to the ids and count already stored
     * for the same type and language key. For example, page 2 with 30 new items on top of 30
     * stored ids stores 60 ids and next page 3.
     */
    public void saveActivePage(DataListEntity<Active> activeList, ActiveType type, int page) {
        List<Integer> activeIds = new ArrayList<>();
        int count = 0;
        database.beginTransaction();
        try {
            if (page != 1) {
                //如果不是第一页的数据，需要将旧数据也存入
                ActiveResult oldRes = activeDao.getActiveResult(type.name(), getUserId());
                if (oldRes != null) {
                    activeIds.addAll(oldRes.getActiveIdList());
                    count = oldRes.getCount();
                }
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        int loaded = 0;
        if (activeList != null && activeList.list != null && activeList.list.size() > 0) {
            loaded = activeList.list.size();
            for (Active obj : activeList.list) {
                // Users and the active sit in different databases, so each write gets its own
                // transaction, and the active is inserted only after saveActiveUsers has set its
                // user id list.
                accountDatabase.beginTransaction();
                Active processed;
                try {
                    processed = saveActiveUsers(obj);
                    accountDatabase.setTransactionSuccessful();
                } finally {
                    accountDatabase.endTransaction();
                }
                database.beginTransaction();
                try {
                    activeDao.insertActive(processed);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Ids are appended in received order after the old ones; an id that comes again on
                // a later page is listed twice.
                activeIds.add(obj.getId());
            }

            // The server count replaces the old one only when this page has items; an empty page
            // keeps the previous count, or 0 on page 1.
            count = activeList.count;
        }
        // A page with fewer than 30 items is taken as the last one, marked by -1.
        int nextPage = loaded < 30 ? -1 : page + 1;
        database.beginTransaction();
        try {
            ActiveResult newObj = new ActiveResult(type.name(), getUserId(),
                    nextPage, count, activeIds);
            activeDao.insertActiveResult(newObj);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * This value is the second key of every ActiveResult read or written here, so each language
     * keeps its own paged results.
     */
    public final String getUserId() {
        return LanguageHelper.getLanguage();
    }

    public LiveData<Active> getActive(int id) {
        return activeDao.loadActive(id);
    }

    public LiveData<ActiveResult> getActiveResults(ActiveType type) {
        return activeDao.loadActiveResult(type.name(), getUserId());
    }
}
