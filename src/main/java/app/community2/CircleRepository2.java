/*
 * Local cache for circle search data on the community database. It stores search history keys, hot
 * tags, circles, and saved id lists (CircleResult, BannerResult) that record which circles or tags
 * a query returned and in what order. Write methods run their DAO calls inside database
 * transactions, and read methods rebuild ordered lists by fetching the stored ids again and
 * sorting by each id's position in the list. saveCircle merges into an existing row and is called
 * inside the transactions of saveNearbyCircles and saveCirclePage. One shared instance is created
 * lazily by getInstance.
 */
package app.community2;

import app.community.dao.BannerDao;
import app.community.dao.CircleDao;
import app.community.dao.SocialHotKeyDao;
import app.community.dao.SocialSearchKeyDao;
import app.database.CommunityDatabase;
import app.database.NullLiveData;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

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

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class CircleRepository2 {
    /**
     * Volatile so a thread that sees a non-null value in getInstance also sees the fully built
     * repository.
     */
    public static volatile CircleRepository2 instance;

    public AppDatabaseComm database;
    public SocialSearchKeyDao searchKeyDao;
    public SocialHotKeyDao hotKeyDao;
    public CircleDao circleDao;
    public BannerDao bannerDao;

    /**
     * Takes each DAO from the shared database once; every method below uses these fields.
     */
    public CircleRepository2() {
        database = CommunityDatabase.getInstance().getDatabase();
        searchKeyDao = database.collectDao();
        hotKeyDao = database.topicDao();
        circleDao = database.bannerDao();
        bannerDao = database.appealDao();
    }

    public static CircleRepository2 getInstance() {
        // Double-checked locking: the first check skips the lock once built, and the second stops
        // two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (CircleRepository2.class) {
                if (instance == null) {
                    instance = new CircleRepository2();
                }
            }
        }
        return instance;
    }


    /**
     * Deleting inside one transaction removes all keys or none if a DAO call throws.
     */
    public void clearSearchHistory() {
        try {
            database.beginTransaction();
            //noinspection UnnecessaryLocalVariable
            final SocialSearchKeyDao dao = searchKeyDao;
            dao.deleteList(dao.getAll());
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts each tag and records its id in arrival order, then stores that id list under the key
     * so getTagsByIds can later return the tags in the same order.
     */
    public final void saveHotKeys(String key, ArrayList<SocialHotKey> hotKeys) {
        final ArrayList<Integer> idList = new ArrayList<>();
        //noinspection UnnecessaryLocalVariable
        final SocialHotKeyDao dao = hotKeyDao;
        if (hotKeys != null && !hotKeys.isEmpty()) {
            for (SocialHotKey hotKey : hotKeys) {
                idList.add(hotKey.getId());
                dao.insert(hotKey);
            }
        }
        // Runs even for null or empty input, writing a BannerResult with an empty id list under
        // the key.
        bannerDao.insertBannerResults(new BannerResult(key, idList));
    }

    /**
     * Removes every stored row equal to the key, so duplicates go too; Objects.equals also matches
     * a null key to rows with a null search key.
     */
    public void deleteSearchKey(String searchKey) {
        try {
            database.beginTransaction();
            //noinspection UnnecessaryLocalVariable
            final SocialSearchKeyDao dao = searchKeyDao;
            for (SocialSearchKey key : dao.getAll()) {
                if (Objects.equals(key.getSearchKey(), searchKey)) {
                    dao.delete(key);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final LiveData<List<String>> getTagsByIds(final List<Integer> idList) {
        // Position of each id in the requested list, used to keep that order
        final SparseIntArray group = new SparseIntArray();
        int index = 0;
        for (int id : idList) {
            // SparseIntArray.append is fastest for increasing keys but still stores any order; a
            // repeated id keeps its last position.
            group.append(id, index++);
        }
        return Transformations.map(hotKeyDao.findLiveByIds(idList), (Function1<List<SocialHotKey>, List<String>>) bannerEntities -> {
            // Sorts the DAO's list in place by stored position. Example: ids [7, 3, 9] give
            // positions {7:0, 3:1, 9:2}, so rows returned as 3, 9, 7 become 7, 3, 9.
            Collections.sort(bannerEntities, (o1, o2) -> group.get(o1.getId()) - group.get(o2.getId()));
            final List<String> tags = new ArrayList<>();
            for (SocialHotKey banner : bannerEntities) {
                tags.add(banner.getTagname());
            }
            return tags;
        });
    }

    public LiveData<Circle> getCircle(int circleId) {
        return circleDao.observeCircleById(circleId);
    }

    /**
     * LiveData version of sortedCirclesByIds; it observes all circles, so the list is recomputed
     * whenever any circle row changes.
     */
    public final LiveData<List<Circle>> loadCirclesByIds(List<Integer> idList) {
        final SparseIntArray group = new SparseIntArray();
        int index = 0;
        for (int id : idList) {
            group.append(id, index++);
        }
        return Transformations.map(circleDao.observeAllCircles(), (Function1<List<Circle>, List<Circle>>) circleEntities -> {
            final List<Circle> tags = new ArrayList<>();
            for (Circle circle : circleEntities) {
                // contains scans the whole id list for each circle, so the cost grows with the
                // number of ids times the number of stored circles.
                if (idList.contains(circle.getId())) {
                    tags.add(circle);
                }
            }
            // Ordering uses each id's position in the requested list, not the database order.
            Collections.sort(tags, (o1, o2) -> group.get(o1.getId()) - group.get(o2.getId()));
            return tags;
        });
    }

    public LiveData<List<Circle>> observeCirclesByIds(List<Integer> idList) {
        return loadCirclesByIds(idList);
    }

    /**
     * Blocking version of loadCirclesByIds: it reads all circles once and returns them filtered
     * and sorted in the order of the requested ids.
     */
    public List<Circle> sortedCirclesByIds(List<Integer> idList) {
        final SparseIntArray group = new SparseIntArray();
        int index = 0;
        for (int id : idList) {
            group.append(id, index++);
        }
        final List<Circle> circles = circleDao.getAllCircles();
        final List<Circle> tags = new ArrayList<>();
        for (Circle circle : circles) {
            if (idList.contains(circle.getId())) {
                tags.add(circle);
            }
        }
        Collections.sort(tags, (o1, o2) -> group.get(o1.getId()) - group.get(o2.getId()));
        return tags;
    }

    public LiveData<List<String>> getSearchHistory() {
        return searchKeyDao.getSearchKeysLiveData();
    }

    public LiveData<CircleResult> loadNearbyCircles(Double longitude, Double latitude, Double radius) {
        return circleDao.observeCircleResultByLocation(longitude, latitude, radius);
    }

    public CircleResult getNearbyCircles(Double longitude, Double latitude, Double radius) {
        return circleDao.getCircleResultByLocation(longitude, latitude, radius);
    }

    public LiveData<CircleResult> observeCircleResult(final String param) {
        return circleDao.observeCircleResult(param);
    }

    /**
     * Reads the id list that saveHotSearch stores under the same key and turns it into ordered tag
     * names.
     */
    public LiveData<List<String>> getHotSearchTags() {
        return Transformations.switchMap(bannerDao.getBannerResult("app_circle_hot_search"), (Function1<BannerResult, LiveData<List<String>>>) bannerResult -> {
            // Nothing has been saved under the key yet, so NullLiveData is returned instead of
            // querying tags.
            if (bannerResult == null) {
                return new NullLiveData<>();
            }
            return getTagsByIds(bannerResult.getBannerIdList());
        });
    }

    /**
     * Saves super, common and recommended circles in that order, tagging each with its CircleType
     * before the merge, and records their ids under the "map" param with these coordinates.
     */
    public void saveNearbyCircles(Double longitude, Double latitude, Double radius, CircleMapEntity mapEntity) {
        try {
            database.beginTransaction();
            final ArrayList<Integer> idList = new ArrayList<>();
            // A circle listed in more than one group is saved again and ends with the later
            // group's type, and its id is added once per group.
            if (mapEntity != null && mapEntity.getSuperCircle() != null && !mapEntity.getSuperCircle().isEmpty()) {
                for (Circle circle : mapEntity.getSuperCircle()) {
                    circle.setType(CircleType.CIRCLE_SUPER.name());
                    saveCircle(circle);
                    idList.add(circle.getId());
                }
            }
            if (mapEntity != null && mapEntity.getCommonCircle() != null && !mapEntity.getCommonCircle().isEmpty()) {
                for (Circle circle : mapEntity.getCommonCircle()) {
                    circle.setType(CircleType.CIRCLE_COMMON.name());
                    saveCircle(circle);
                    idList.add(circle.getId());
                }
            }
            if (mapEntity != null && mapEntity.getRecommendCircle() != null && !mapEntity.getRecommendCircle().isEmpty()) {
                for (Circle circle : mapEntity.getRecommendCircle()) {
                    circle.setType(CircleType.CIRCLE_RECOMEND.name());
                    saveCircle(circle);
                    idList.add(circle.getId());
                }
            }
            // Written even when mapEntity is null, leaving an empty id list for these coordinates.
            final CircleResult result = new CircleResult(longitude, latitude, radius);
            result.setParam("map");
            result.setIdList(idList);
            circleDao.insertCircleResults(result);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Appends one page of circles to the id list stored for param, or starts a new list on page 1,
     * and records total count and next page number.
     */
    public void saveCirclePage(String param, DataListEntity<Circle> dataEntity, int pageNum) {
        try {
            // Read before the transaction begins, so this lookup is not part of it.
            final CircleResult previous = circleDao.getCircleResult(param);
            List<Integer> oldIdList = new ArrayList<>();
            int previousCount = 0;
            // Page 1 discards the old list and count, so a refresh does not keep stale ids.
            if (previous != null && pageNum != 1) {
                oldIdList = previous.getIdList();
                previousCount = previous.getCount();
            }
            final ArrayList<Integer> newIdList = new ArrayList<>();
            newIdList.addAll(oldIdList);
            database.beginTransaction();
            int count = 0;
            if (dataEntity != null && dataEntity.list != null && !dataEntity.list.isEmpty()) {
                count = dataEntity.list.size();
                for (Circle circle : dataEntity.list) {
                    saveCircle(circle);
                    newIdList.add(circle.getId());
                }
                // The server's total replaces the stored count only when the page has items; an
                // empty page keeps the previous total.
                previousCount = dataEntity.count;
            }
            // Example: page 2 with 30 items sets next page 3; page 2 with 12 items, or an empty
            // page, sets -1.
            final CircleResult entity = new CircleResult(param);
            // A page with fewer than 30 items is the last one
            entity.setNextPage(count < 30 ? -1 : pageNum + 1);
            entity.setCount(previousCount);
            entity.setIdList(newIdList);
            circleDao.insertCircleResults(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void saveHotSearch(CircleHotEntity hotEntity) {
        try {
            database.beginTransaction();
            if (hotEntity != null && hotEntity.errcode == BaseEntity.CODE_SUCCESS) {
                saveHotKeys("app_circle_hot_search", hotEntity.circle_hot_tags);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Synchronized on the repository so two threads cannot both see no stored row and both insert,
     * or interleave their field copies.
     */
    public final synchronized void saveCircle(Circle circle) {
        try {
            database.beginTransaction();
            // Update the stored circle if present, otherwise insert the new one
            final Circle tmp = circleDao.getCircleById(circle.getId());
            if (tmp != null) {
                tmp.setName(circle.getName());
                tmp.setAvatar(circle.getAvatar());
                tmp.setDes(circle.getDes());
                tmp.setPcount(circle.getPcount());
                tmp.setUcount(circle.getUcount());
                tmp.setActivity(circle.getActivity());
                tmp.setTagnames(circle.getTagnames());
                tmp.setLatitude(circle.getLatitude());
                tmp.setLongitude(circle.getLongitude());
                tmp.setJoinStatus(circle.getJoinStatus());
                tmp.setDynamicMsgCnt(circle.getDynamicMsgCnt());
                // A null incoming type keeps the stored type, so a plain page save does not erase
                // the type set by saveNearbyCircles.
                if (circle.getType() != null) {
                    tmp.setType(circle.getType());
                }
                circleDao.insertCircles(tmp);
            } else {
                circleDao.insertCircles(circle);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes any equal key before inserting, so a repeated search is stored once, as a newly
     * inserted row.
     */
    public void addSearchKey(String searchKey) {
        try {
            database.beginTransaction();
            //noinspection UnnecessaryLocalVariable
            final SocialSearchKeyDao dao = searchKeyDao;
            for (SocialSearchKey key : dao.getAll()) {
                if (Objects.equals(key.getSearchKey(), searchKey)) {
                    dao.delete(key);
                }
            }
            dao.insert(new SocialSearchKey(searchKey));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
