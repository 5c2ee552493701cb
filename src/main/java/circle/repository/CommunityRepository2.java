/*
 * Caches community data in the local database and serves it back as lists or LiveData. Circles
 * from a map query or a paged list are merged one by one through saveCircle. Their ids are
 * recorded in order in a CircleResult, keyed by location or by order field, so loadCirclesLive or
 * getCirclesByIds can rebuild the ordered list. Hot search tags are stored as SocialHotKey rows
 * plus a BannerResult under the param app_circle_hot_search, and getHotSearchTags follows that
 * result back to tag names in order. saveSearchKey drops earlier rows for the same key before
 * adding it again.
 */
package circle.repository;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.AbsentLiveData;
import app.community.converter.CommunityDatabaseHolder;

import app.community.dao.SocialHotKeyDao;
import app.community.dao.SocialSearchKeyDao;
import app.community.dao.BannerDao;
import app.community.dao.CircleDao;

import com.dorratec.community.data.api.entity.CircleHotEntity;
import com.dorratec.community.data.api.entity.CircleMapEntity;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.BannerResult;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.CircleResult;
import com.dorratec.community.data.database.model.SocialHotKey;
import com.dorratec.community.data.database.model.SocialSearchKey;
import com.dorratec.community.data.social.CircleType;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CommunityRepository2 {


    /**
     * Assigned only inside the synchronized block of getInstance; volatile lets the unlocked first
     * check see a fully built instance.
     */
    public static volatile CommunityRepository2 instance;

    public SocialSearchKeyDao searchKeyDao;
    public SocialHotKeyDao hotKeyDao;
    public CircleDao circleDao;
    public BannerDao bannerDao;
    public AppDatabaseComm database;

    /**
     * All four DAOs come from one database, so the transactions opened on database cover writes
     * made through any of them.
     */
    public CommunityRepository2() {
        database = CommunityDatabaseHolder.getInstance().getDatabase();
        searchKeyDao = database.getMessageLikeDao();
        hotKeyDao = database.getMessageLetterDao();
        circleDao = database.getBannerDao();
        bannerDao = database.getAppealDao();
    }

    public static CommunityRepository2 getInstance() {
        if (instance == null) {
            synchronized (CommunityRepository2.class) {
                if (instance == null) {
                    instance = new CommunityRepository2();
                }
            }
        }
        return instance;
    }


    /**
     * Tags each circle with its group, merges it through saveCircle, and records every id in one
     * CircleResult with param map. Ids are listed super first, then common, then recommended, and
     * loadCirclesLive later sorts by exactly that order. A null entity still stores a result with
     * an empty id list. saveCircle's own transaction nests inside this one.
     */
    public void saveCircleMap(Double longitude, Double latitude, Double radius, CircleMapEntity entity) {
        try {
            database.beginTransaction();

            ArrayList<Integer> ids = new ArrayList<>();
            if (entity != null) {
                if (entity.getSuperCircle() != null && !entity.getSuperCircle().isEmpty()) { // 超级群
                    for (Circle circle : entity.getSuperCircle()) {
                        // The type is set before saving, so saveCircle copies it onto any stored
                        // row for this id.
                        circle.setType(CircleType.CIRCLE_SUPER.name());
                        saveCircle(circle);
                        ids.add(circle.getId());
                    }
                }
                if (entity.getCommonCircle() != null && !entity.getCommonCircle().isEmpty()) { // 普通群
                    for (Circle circle : entity.getCommonCircle()) {
                        circle.setType(CircleType.CIRCLE_COMMON.name());
                        saveCircle(circle);
                        ids.add(circle.getId());
                    }
                }
                if (entity.getRecommendCircle() != null && !entity.getRecommendCircle().isEmpty()) { // 阁下可能感兴趣的
                    for (Circle circle : entity.getRecommendCircle()) {
                        circle.setType(CircleType.CIRCLE_RECOMEND.name());
                        saveCircle(circle);
                        ids.add(circle.getId());
                    }
                }
            }

            // The query's longitude, latitude and radius go into the result; getMapCircleResult
            // and getMapCircleResultLive look it up by the same three values.
            CircleResult result = new CircleResult(longitude, latitude, radius);
            result.setParam("map");
            result.setIdList(ids);
            circleDao.insertCircleResults(result);

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Appends one page of circles to the id list stored for orderField, or starts a fresh list
     * when page is 1 or nothing is stored yet. For example, 30 stored ids, page 2 and 12 new
     * circles give 42 ids, the entity's count as total and next page -1.
     */
    public void saveCirclePage(String orderField, DataListEntity<Circle> entity, int page) {
        try {
            // This read happens before the transaction begins, so it is not part of it.
            CircleResult pageResult = circleDao.getCircleResult(orderField);
            List<Integer> ids = new ArrayList<>();
            int totalNum = 0;
            if (pageResult != null && page != 1) {
                ids = pageResult.getIdList();
                totalNum = pageResult.getCount();
            }
            ArrayList<Integer> idList = new ArrayList<>();
            // Copying into a new list keeps the appends off the list object read from the DAO.
            idList.addAll(ids);

            database.beginTransaction();
            int listSize = 0;
            if (entity != null && entity.list != null && !entity.list.isEmpty()) {
                listSize = entity.list.size();
                for (Circle circle : entity.list) {
                    saveCircle(circle);
                    idList.add(circle.getId());
                }
                // The server's total replaces the stored one only when the page has items; an
                // empty page keeps the earlier total, or 0 on page 1.
                totalNum = entity.count;
            }

            CircleResult result = new CircleResult(orderField);
            // Fewer than 30 circles marks the last page with -1; a full page of 30 points to page
            // + 1.
            result.setNextPage(listSize < 30 ? -1 : page + 1);
            result.setCount(totalNum);
            result.setIdList(idList);
            circleDao.insertCircleResults(result);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


    /**
     * Tags are written only for a successful reply; otherwise the empty transaction commits and
     * the stored tags stay as they were.
     */
    public void saveHotCircles(CircleHotEntity entity) {
        try {
            database.beginTransaction();
            if (entity != null && entity.errcode == BaseEntity.CODE_SUCCESS) {
                saveHotTags("app_circle_hot_search", entity.circle_hot_tags);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deleting every row equal to key before inserting leaves one row for it, added last;
     * Objects.equals also matches a null key.
     */
    public void saveSearchKey(String key) {
        try {
            database.beginTransaction();
            for (SocialSearchKey searchKey : searchKeyDao.getAll()) {
                if (Objects.equals(searchKey.getSearchKey(), key)) {
                    searchKeyDao.delete(searchKey);
                }
            }
            searchKeyDao.insert(new SocialSearchKey(key));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * An existing row keeps any field not copied here, and keeps its type unless the given circle
     * carries one. A new circle is inserted as given.
     */
    public final synchronized void saveCircle(Circle circle) {
        try {
            database.beginTransaction();
            // The read and the write share one transaction, and the method is synchronized on this
            // instance, so concurrent saveCircle calls on it run one at a time.
            Circle c = circleDao.getCircleById(circle.getId());
            if (c != null) {
                c.setName(circle.getName());
                c.setAvatar(circle.getAvatar());
                c.setDes(circle.getDes());
                c.setPcount(circle.getPcount());
                c.setUcount(circle.getUcount());
                c.setActivity(circle.getActivity());
                c.setTagnames(circle.getTagnames());
                c.setLatitude(circle.getLatitude());
                c.setLongitude(circle.getLongitude());
                c.setJoinStatus(circle.getJoinStatus());
                c.setDynamicMsgCnt(circle.getDynamicMsgCnt());
                if (circle.getType() != null) {
                    c.setType(circle.getType());
                }
                circleDao.insertCircles(c);
            } else {
                circleDao.insertCircles(circle);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every stored search key in one transaction, so the history LiveData sees the table
     * empty at once.
     */
    public void clearSearchHistory() {
        try {
            database.beginTransaction();
            searchKeyDao.deleteList(searchKeyDao.getAll());
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts each tag row and stores their ids, in the given order, as one BannerResult under
     * param; a null or empty list stores an empty id list. It opens no transaction of its own, and
     * saveHotCircles calls it inside one.
     */
    public final void saveHotTags(String param, ArrayList<SocialHotKey> hotKeys) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (hotKeys != null && !hotKeys.isEmpty()) {
            for (SocialHotKey key : hotKeys) {
                ids.add(key.getId());
                hotKeyDao.insert(key);
            }
        }
        bannerDao.insertBannerResults(new BannerResult(param, ids));
    }

    public void deleteSearchKey(String key) {
        try {
            database.beginTransaction();
            for (SocialSearchKey searchKey : searchKeyDao.getAll()) {
                if (Objects.equals(searchKey.getSearchKey(), key)) {
                    searchKeyDao.delete(searchKey);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Maps each id to its position in ids, then on every change sorts the rows from findLiveByIds
     * back into that order. For ids [8, 3, 5] the positions are 8 to 0, 3 to 1 and 5 to 2, so rows
     * returned as 5, 8, 3 come out as 8, 3, 5.
     */
    public final LiveData<List<String>> getHotTagNames(List<Integer> ids) {
        SparseIntArray sparseIntArray = new SparseIntArray();
        int index = 0;
        for (Integer id : ids) {
            // append accepts keys in any order, and a repeated id keeps its last position.
            sparseIntArray.append(id, index);
            index += 1;
        }
        return Transformations.map(hotKeyDao.findLiveByIds(ids), resultKeys -> {
            // 进行排序
            Collections.sort(resultKeys, (o1, o2) -> sparseIntArray.get(o1.getId()) - sparseIntArray.get(o2.getId()));
            ArrayList<String> nameArr = new ArrayList<>();
            for (SocialHotKey hotKey : resultKeys) {
                nameArr.add(hotKey.getTagname());
            }
            return nameArr;
        });
    }

    /**
     * Observes the whole circle table and on each change keeps only circles whose id is in ids,
     * ordered as ids lists them; ids.contains scans the list once per stored row.
     */
    public final LiveData<List<Circle>> loadCirclesLive(List<Integer> ids) {
        SparseIntArray sparseIntArray = new SparseIntArray();
        int index = 0;
        for (Integer id : ids) {
            sparseIntArray.append(id, index);
            index += 1;
        }
        return Transformations.map(circleDao.observeAllCircles(), items -> {
            ArrayList<Circle> list = new ArrayList<>();
            for (Circle item : items) {
                if (ids.contains(item.getId())) {
                    list.add(item);
                }
            }
            // 进行排序
            Collections.sort(list, (o1, o2) -> {
                return sparseIntArray.get(o1.getId()) - sparseIntArray.get(o2.getId());
            });
            return list;
        });
    }

    /**
     * Same filtering and ordering as loadCirclesLive, done once on the calling thread over a
     * single read of every stored circle.
     */
    public List<Circle> getCirclesByIds(List<Integer> ids) {
        SparseIntArray sparseIntArray = new SparseIntArray();
        int index = 0;
        for (Integer id : ids) {
            sparseIntArray.append(id, index);
            index += 1;
        }
        List<Circle> items = circleDao.getAllCircles();
        List<Circle> list = new ArrayList<>();
        for (Circle item : items) {
            if (ids.contains(item.getId())) {
                list.add(item);
            }
        }
        // 进行排序
        Collections.sort(list, (o1, o2) -> sparseIntArray.get(o1.getId()) - sparseIntArray.get(o2.getId()));
        return list;
    }


    /**
     * switchMap moves to a new tag-name query each time the stored hot-search BannerResult
     * changes, so the names follow both the id list and the tag rows.
     */
    public LiveData<List<String>> getHotSearchTags() {
        return Transformations.switchMap(bannerDao.getBannerResult("app_circle_hot_search"), input -> bannerToHotTags(input));
    }

    /**
     * A missing result yields AbsentLiveData instead of a query with no ids.
     */
    private LiveData bannerToHotTags(BannerResult input) {
        if (input == null) {
            return AbsentLiveData.absent();
        }
        return getHotTagNames(input.getBannerIdList());
    }

    public LiveData<Circle> getCircleLive(int cid) {
        return circleDao.observeCircleById(cid);
    }

    public LiveData<List<Circle>> getCirclesLive(List<Integer> ids) {
        return loadCirclesLive(ids);
    }

    public LiveData<List<String>> getSearchHistory() {
        return searchKeyDao.getSearchKeysLiveData();
    }

    /**
     * Matches the longitude, latitude and radius that saveCircleMap stored with its result.
     */
    public LiveData<CircleResult> getMapCircleResultLive(Double longitude, Double latitude, Double radius) {
        return circleDao.observeCircleResultByLocation(longitude, latitude, radius);
    }

    public CircleResult getMapCircleResult(Double longitude, Double latitude, Double radius) {
        return circleDao.getCircleResultByLocation(longitude, latitude, radius);
    }

    /**
     * Observes the result that saveCirclePage writes under the same orderField.
     */
    public LiveData<CircleResult> getCircleResultLive(String orderField) {
        return circleDao.observeCircleResult(orderField);
    }

}
