/*
 * Keeps the locally stored circles in step with membership changes and edits. Each write reads a
 * row through CircleDao, changes it and writes it back with insertCircles. getInstance lazily
 * creates one shared instance, whose database and DAO come from CommunityDatabaseHolder.
 * quitCircle and addUcountInTransaction run inside a database transaction, while the other writes
 * are separate read and write calls. getCircleLive hands out the DAO's observable row for a circle
 * id.
 */
package circle.repository;

import androidx.lifecycle.LiveData;

import app.community.converter.CommunityDatabaseHolder;

import app.community.dao.CircleDao;

import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.CircleResult;
import com.dorratec.community.data.social.CircleType;

import java.util.List;

public class CircleRepository {

    /**
     * Assigned only inside the synchronized block of getInstance; volatile lets the unlocked first
     * check see a fully built instance.
     */
    public static volatile CircleRepository instance;

    public CircleDao circleDao;
    public AppDatabaseComm database;

    /**
     * circleDao is taken from the same database that quitCircle and addUcountInTransaction open
     * transactions on, so its reads and writes join those transactions.
     */
    public CircleRepository() {
        database = CommunityDatabaseHolder.getInstance().getDatabase();
        circleDao = database.getBannerDao();
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads that both passed the first check from building two instances.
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
     * Adds count to the stored user count, so a negative count lowers it: 10 plus -1 stores 9.
     * Only addUcountInTransaction calls it, so the read and the write share one transaction.
     */
    private void addUcount(int cid, int count) {
        Circle circle = circleDao.getCircleById(cid);
        circle.setUcount(circle.getUcount() + count);
        circleDao.insertCircles(circle);
    }

    public void updateJoinStatus(int cid, int joinStatus) {
        Circle circle = circleDao.getCircleById(cid);
        circle.setJoinStatus(joinStatus);
        circleDao.insertCircles(circle);
    }

    /**
     * Removes cid from the id list of every stored CircleResult that holds it and lowers that
     * result's count by one, then deletes the circle. For example, ids [4, 7, 9] with count 3
     * become [4, 9] with count 2 when cid is 7.
     */
    public void quitCircle(int cid) {
        try {
            database.beginTransaction();
            Circle circle = circleDao.getCircleById(cid);
            List<CircleResult> results = circleDao.getAllCircleResults();
            if (results != null && results.size() > 0) {
                for (CircleResult result : results) {
                    List<Integer> list = result.getIdList();
                    if (list != null && list.size() > 0) {
                        // Integer.valueOf makes remove drop the element equal to cid rather than
                        // the element at index cid; only the first match goes, and results without
                        // the id are not rewritten.
                        if (list.remove(Integer.valueOf(cid))) {
                            result.setIdList(list);
                            result.setCount(result.getCount() - 1);
                            circleDao.insertCircleResults(result);
                        }
                    }
                }
            }
            circleDao.deleteCircles(circle);
            // Skipped when any step throws, so endTransaction then rolls back every change made
            // since beginTransaction.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Merges an incoming circle into the stored row with the same id, copying only the listed
     * fields; with no stored row the incoming circle is inserted as given.
     */
    public void updateCircle(Circle circle) {
        Circle c = circleDao.getCircleById(circle.getId());
        if (c != null) {
            c.setName(circle.getName());
            c.setAvatar(circle.getAvatar());
            c.setDes(circle.getDes());
            c.setActivity(circle.getActivity());
            c.setJoinStatus(circle.getJoinStatus());
            c.setPublisher(circle.getPublisher());
            // The stored row's type decides here: super and recommended circles keep their stored
            // coordinates, and every other type takes the incoming ones.
            if (CircleType.CIRCLE_SUPER.name().equals(c.getType()) || CircleType.CIRCLE_RECOMEND.name().equals(c.getType())) {
                c.setLongitude(c.getLongitude());
                c.setLatitude(c.getLatitude());
            } else {
                c.setLongitude(circle.getLongitude());
                c.setLatitude(circle.getLatitude());
            }
            c.setUserAvatar(circle.getUserAvatar());
            c.setNickname(circle.getNickname());
            c.setVerified(circle.getVerified());
            c.setVerified(circle.getVerified() == 1);
            circleDao.insertCircles(c);
        } else {
            circleDao.insertCircles(circle);
        }
    }


    /**
     * Unlike addUcount, this replaces the count outright and does nothing when no circle with that
     * id is stored.
     */
    public void setUcount(int cid, int usercount) {
        Circle circle = circleDao.getCircleById(cid);
        if (circle != null) {
            circle.setUcount(usercount);
            circleDao.insertCircles(circle);
        }
    }

    public void addUcountInTransaction(int cid, int ucount) {
        database.runInTransaction(() -> addUcount(cid, ucount));
    }


    public LiveData<Circle> getCircleLive(int cid) {
        return circleDao.observeCircleById(cid);
    }

}
