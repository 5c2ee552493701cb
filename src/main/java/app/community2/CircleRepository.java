/*
 * Keeps locally cached circles in step with server data and user actions. Each method loads a
 * circle row by id through the circle DAO, changes fields and writes the row back with
 * insertCircles. removeCircle also strips the id from every stored circle result list. One shared
 * instance holds the database and the DAO taken from it. addUserCount and removeCircle run their
 * read-modify-write inside a transaction; the other writers do not.
 */
package app.community2;

import app.database.CommunityDatabase;

import androidx.lifecycle.LiveData;

import app.community.dao.CircleDao;

import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.CircleResult;
import com.dorratec.community.data.social.CircleType;

import java.util.List;

public class CircleRepository {
    public static volatile CircleRepository instance;
    public AppDatabaseComm database;
    public CircleDao circleDao;

    public CircleRepository() {
        AppDatabaseComm appDatabase = CommunityDatabase.getInstance().getDatabase();
        this.database = appDatabase;
        this.circleDao = appDatabase.bannerDao();
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads from each
     * building an instance, and the volatile field publishes a fully built one.
     */
    public static CircleRepository getInstance() {
        if (instance == null) {
            synchronized (CircleRepository.class) {
                if (instance == null) {
                    instance = new CircleRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Adds addCount, which may be negative, to the stored user count in one transaction, so
     * another writer cannot interleave between the read and the write. The circle must already be
     * cached. Example: ucount 10 and addCount -1 give 9.
     */
    public void addUserCount(int circleId, int addCount) {
        this.database.runInTransaction(() -> {
            Circle loadCircle = this.circleDao.getCircleById(circleId);
            loadCircle.setUcount(loadCircle.getUcount() + addCount);
            this.circleDao.insertCircles(loadCircle);
        });
    }

    /**
     * Same precondition as addUserCount (the circle must be cached), but this runs without a
     * transaction.
     */
    public void setJoinStatus(int circleId, int joinStatus) {
        Circle loadCircle = this.circleDao.getCircleById(circleId);
        loadCircle.setJoinStatus(joinStatus);
        this.circleDao.insertCircles(loadCircle);
    }

    public void removeCircle(int circleId) {
        try {
            // If any step throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls back both the list edits and the delete.
            this.database.beginTransaction();
            Circle loadCircle = this.circleDao.getCircleById(circleId);
            List<CircleResult> loadAllCircleResults = this.circleDao.getAllCircleResults();
            if (loadAllCircleResults.size() > 0) {
                for (CircleResult circleResult : loadAllCircleResults) {
                    List<Integer> idList = circleResult.getIdList();
                    // Integer.valueOf makes this remove(Object), so the id is dropped by value; a
                    // plain int would remove by position. For circleId 3, ids [3, 8] with count 2
                    // become [8] with count 1.
                    if (idList != null && idList.size() > 0 && idList.remove(Integer.valueOf(circleId))) {
                        circleResult.setIdList(idList);
                        circleResult.setCount(circleResult.getCount() - 1);
                        this.circleDao.insertCircleResults(circleResult);
                    }
                }
            }
            this.circleDao.deleteCircles(loadCircle);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public LiveData<Circle> observeCircle(int circleId) {
        return this.circleDao.observeCircleById(circleId);
    }

    public void saveCircle(Circle circle) {
        // A cached circle is updated field by field, and the location rule reads the type from the
        // stored row. When nothing is cached, the incoming circle is inserted unchanged.
        Circle loadCircle = this.circleDao.getCircleById(circle.getId());
        if (loadCircle != null) {
            loadCircle.setName(circle.getName());
            loadCircle.setAvatar(circle.getAvatar());
            loadCircle.setDes(circle.getDes());
            loadCircle.setActivity(circle.getActivity());
            loadCircle.setJoinStatus(circle.getJoinStatus());
            loadCircle.setPublisher(circle.getPublisher());
            // Super and recommended circles keep their stored location
            if (CircleType.CIRCLE_SUPER.name().equals(loadCircle.getType()) || CircleType.CIRCLE_RECOMEND.name().equals(loadCircle.getType())) {
                loadCircle.setLongitude(loadCircle.getLongitude());
                loadCircle.setLatitude(loadCircle.getLatitude());
            } else {
                loadCircle.setLongitude(circle.getLongitude());
                loadCircle.setLatitude(circle.getLatitude());
            }
            loadCircle.setUserAvatar(circle.getUserAvatar());
            loadCircle.setNickname(circle.getNickname());
            loadCircle.setVerified(circle.getVerified());
            loadCircle.setVerified(circle.getVerified() == 1);
            this.circleDao.insertCircles(loadCircle);
            return;
        }
        this.circleDao.insertCircles(circle);
    }

    /**
     * Unlike addUserCount, this sets an absolute count and does nothing when the circle is not
     * cached.
     */
    public void setUserCount(int circleId, int count) {
        Circle loadCircle = this.circleDao.getCircleById(circleId);
        if (loadCircle != null) {
            loadCircle.setUcount(count);
            this.circleDao.insertCircles(loadCircle);
        }
    }
}
