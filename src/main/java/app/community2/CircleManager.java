/*
 * Keeps locally stored community circles in step with user actions and server data, reading each
 * row through the circle DAO of the shared community database and writing it back with
 * insertCircles. One shared instance is created lazily. Count, join-status and field updates are
 * read-then-write on a single row. Quitting a circle also strips its id from every stored circle
 * result list, all inside one database transaction. observeCircle exposes a row as LiveData for
 * the UI.
 */
package app.community2;

import androidx.lifecycle.LiveData;

import app.community.converter.CommunityDatabaseHolder;

import app.community.dao.CircleDao;

import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.CircleResult;
import com.dorratec.community.data.social.CircleType;

import java.util.Iterator;
import java.util.List;

public class CircleManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before the
     * constructor has finished.
     */
    public volatile static CircleManager instance;
    public AppDatabaseComm database;
    public CircleDao circleDao;

    public CircleManager() {
        database = CommunityDatabaseHolder.getInstance().getDatabase();
        circleDao = database.getBannerDao();

    }

    /**
     * The unsynchronized check avoids locking once the instance exists; the second check inside
     * the lock stops two threads from each building a manager.
     */
    public static CircleManager getInstance() {
        if (instance == null) {
            synchronized (CircleManager.class) {
                if (instance == null) {
                    instance = new CircleManager();
                }
            }
        }

        return instance;
    }

    /**
     * Adds count to the stored user count, so a negative count lowers it: ucount 10 with count -1
     * becomes 9. An unknown id is ignored. The read and write are separate steps, so callers go
     * through addUcountTransactional.
     */
    private void addUcount(int id, int count) {
        Circle circle = circleDao.getCircleById(id);
        if (circle == null) {
            return;
        }
        circle.setUcount(circle.getUcount() + count);
        circleDao.insertCircles(circle);
    }

    public void addUcountTransactional(int id, int count) {
        // Running the read and the write in one transaction keeps another update to the same row
        // from landing between them and being overwritten.
        database.runInTransaction(() -> addUcount(id, count));
    }

    public void updateJoinStatus(int id, int status) {
        // Same read-then-write as addUcount but outside a transaction; an unknown id is ignored.
        Circle circle = circleDao.getCircleById(id);
        if (circle == null) {
            return;
        }
        circle.setJoinStatus(status);
        circleDao.insertCircles(circle);
    }

    public void quitCircle(int id) {
        try {
            database.beginTransaction();
            // Any exception skips setTransactionSuccessful, so endTransaction in the finally block
            // rolls back both the list edits and the delete.
            Circle circle = circleDao.getCircleById(id);
            List<CircleResult> results = circleDao.getAllCircleResults();
            if (results != null && results.size() > 0) {
                for (Iterator<CircleResult> iterator = results.iterator(); iterator.hasNext(); ) {
                    CircleResult r = iterator.next();
                    List<Integer> idList = r.getIdList();
                    if (idList != null && idList.size() > 0) {
                        // Integer.valueOf selects remove(Object), which drops the first element
                        // equal to id; remove(int) would treat id as an index. For example, list
                        // [5, 7] with id 7 becomes [5] and count goes from 2 to 1.
                        boolean remove = idList.remove(Integer.valueOf(id));
                        if (remove) {
                            r.setIdList(idList);
                            r.setCount(r.getCount() - 1);
                            circleDao.insertCircleResults(r);
                        }
                    }
                }
            }

            // Result lists are cleaned even when the circle row itself is absent.
            if (circle != null) {
                circleDao.deleteCircles(circle);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public LiveData<Circle> observeCircle(int id) {
        return circleDao.observeCircleById(id);
    }

    public void updateCircle(Circle result) {
        // Copies the listed fields onto the stored row, so fields not copied here keep their
        // stored values; with no stored row, result is inserted as given.
        Circle circle = circleDao.getCircleById(result.getId());
        if (circle != null) {
            circle.setName(result.getName());
            circle.setAvatar(result.getAvatar());
            circle.setDes(result.getDes());
            circle.setActivity(result.getActivity());
            circle.setJoinStatus(result.getJoinStatus());
            circle.setPublisher(result.getPublisher());
            // Super and recommended circles keep their stored coordinates instead of taking them
            // from result.
            if (CircleType.CIRCLE_SUPER.name().equals(circle.getType())
                    || CircleType.CIRCLE_RECOMEND.name().equals(circle.getType())) {
                circle.setLongitude(circle.getLongitude());
                circle.setLatitude(circle.getLatitude());
            } else {
                circle.setLongitude(result.getLongitude());
                circle.setLatitude(result.getLatitude());
            }

            circle.setUserAvatar(result.getUserAvatar());
            circle.setNickname(result.getNickname());
            circle.setVerified(result.getVerified());
            circle.setVerified(result.getVerified() == 1);
            circleDao.insertCircles(circle);
        } else {
            circleDao.insertCircles(result);
        }

    }

    /**
     * Overwrites the count outright, unlike addUcount; an unknown id is ignored.
     */
    public void setUcount(int id, int count) {
        Circle circle = circleDao.getCircleById(id);
        if (circle != null) {
            circle.setUcount(count);
            circleDao.insertCircles(circle);
        }
    }
}
