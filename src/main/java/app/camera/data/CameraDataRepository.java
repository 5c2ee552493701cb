/*
 * Reads and writes camera brands, lenses, modes and supports in the app database through one DAO,
 * handed out as a single shared instance. Each load method maps every requested id to its position
 * in the request and wraps the DAO's LiveData, so every emitted list comes back in that order.
 * Each save method writes its rows inside one database transaction and records a CameraCheckResult
 * keyed by the request hash, holding the save time and the ids in arrival order. If any step
 * throws, the transaction ends without being marked successful and is rolled back.
 */
package app.camera.data;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.net.DataListEntity;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.PelmeFen;
import com.dorratec.zyplay.app.data.db.entities.CameraCheckResult;
import com.dorratec.zyplay.app.data.db.entities.CameraLense;
import com.dorratec.zyplay.app.data.db.entities.CameraMode;
import com.dorratec.zyplay.app.data.db.entities.CameraSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraDataRepository {
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile CameraDataRepository instance;
    public app.data.dao.CameraDao dao;
    public AppDatabase database;

    public CameraDataRepository(AppDatabase db) {
        this.database = db;
        dao = db.getCameraDao();
    }

    public static List sortSupports(SparseIntArray indexArray, List<CameraSupport> list) {
        // Sorts in place by each id's position in indexArray; an id missing from it reads as 0 and
        // sorts with the first position. Positions are small non-negative ints, so the subtraction
        // cannot overflow, and Collections.sort is stable, so ties keep their order.
        Collections.sort(list, (o1, o2) -> indexArray.get(o1.getId()) - indexArray.get(o2.getId()));
        return list;
    }

    public static List sortLenses(SparseIntArray indexArray, List<CameraLense> list) {
        Collections.sort(list, (o1, o2) -> indexArray.get(o1.getId()) - indexArray.get(o2.getId()));
        return list;
    }

    public static List sortBrands(SparseIntArray indexArray, List<PelmeFen> list) {
        Collections.sort(list, (o1, o2) -> indexArray.get(o1.getId()) - indexArray.get(o2.getId()));
        return list;
    }

    public static List sortModes(SparseIntArray indexArray, List<CameraMode> list) {
        Collections.sort(list, (o1, o2) -> indexArray.get(o1.getId()) - indexArray.get(o2.getId()));
        return list;
    }

    /**
     * Only the db of the first call is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static CameraDataRepository getInstance(AppDatabase db) {
        if (instance == null) {
            synchronized (CameraDataRepository.class) {
                if (instance == null) {
                    instance = new CameraDataRepository(db);
                }
            }
        }
        return instance;
    }

    public final List<Integer> brandIds(List<PelmeFen> list) {
        // Ids are collected in list order, which is the order then stored in the check result.
        ArrayList<Integer> ids = new ArrayList<>();
        for (PelmeFen brand : list) {
            ids.add(brand.getId());
        }
        return ids;
    }

    public final List<Integer> lenseIds(List<CameraLense> list) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (CameraLense lense : list) {
            ids.add(lense.getId());
        }
        return ids;
    }

    public final List<Integer> modeIds(List<CameraMode> list) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (CameraMode mode : list) {
            ids.add(mode.getId());
        }
        return ids;
    }

    public final List<Integer> supportIds(List<CameraSupport> list) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (CameraSupport support : list) {
            ids.add(support.getId());
        }
        return ids;
    }

    public LiveData<List<PelmeFen>> loadBrandsByIds(List<Integer> ids) {
        final SparseIntArray indexArray = new SparseIntArray();
        // Builds an id-to-position map, e.g. ids [7, 3, 9] give 7 to 0, 3 to 1 and 9 to 2; a
        // repeated id keeps its last position. append is fastest for ascending keys and otherwise
        // inserts as put does, so any id order works.
        int index = 0;
        for (Integer id : ids) {
            indexArray.append(id, index);
            index++;
        }
        // The mapper runs each time the DAO's LiveData emits and sorts that list in place into the
        // order of ids.
        return Transformations.map(dao.getBrandsByIds(ids), new BrandOrderMapper(indexArray));
    }

    public LiveData<List<CameraLense>> loadLensesByIds(List<Integer> ids) {
        final SparseIntArray indexArray = new SparseIntArray();
        int index = 0;
        for (Integer id : ids) {
            indexArray.append(id, index);
            index++;
        }
        return Transformations.map(dao.getLensesByIds(ids), new LenseOrderMapper(indexArray));
    }

    public LiveData<List<CameraMode>> loadModesByIds(List<Integer> ids) {
        final SparseIntArray indexArray = new SparseIntArray();
        int index = 0;
        for (Integer id : ids) {
            indexArray.append(id, index);
            index++;
        }
        return Transformations.map(dao.getModesByIds(ids), new ModeOrderMapper(indexArray));
    }

    public LiveData<CameraCheckResult> getCheckResult(String type) {
        return dao.getCheckResultByParam(type);
    }

    public LiveData<List<CameraSupport>> loadSupportsByIds(List<Integer> ids) {
        final SparseIntArray indexArray = new SparseIntArray();
        int index = 0;
        for (Integer id : ids) {
            indexArray.append(id, index);
            index++;
        }
        // The same id-to-position map, here handed to SparseIntArrayFunction.
        return Transformations.map(dao.getSupportsByIds(ids), new SparseIntArrayFunction(indexArray));
    }

    public LiveData<List<CameraLense>> getLensesByBrand(String brand) {
        return dao.searchLenses(brand);
    }

    public LiveData<List<CameraMode>> getModesByBrand(String brand) {
        return dao.searchModes(brand);
    }

    public void saveBrands(String requestHashValue, final DataListEntity<PelmeFen> list) {
        try {
            // The deletes, inserts and check-result write commit or roll back together, so readers
            // never see cleared rows without the new ones.
            database.beginTransaction();
            dao.deleteCheckResultByParam(requestHashValue);
            // All brands are removed, not only those in the new list, so afterwards only brands
            // from the received list remain.
            dao.deleteAllBrands();
            dao.insertBrands(list.list);
            // Stores the request hash, the current time in milliseconds and the brand ids in
            // received order.
            final CameraCheckResult checkResult = new CameraCheckResult(requestHashValue, System.currentTimeMillis(), brandIds(list.list));
            dao.insertCheckResult(checkResult);
            // Without this mark, the endTransaction in finally rolls every change back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void saveLenses(String requestHashValue, final DataListEntity<CameraLense> list) {
        try {
            database.beginTransaction();
            dao.deleteCheckResultByParam(requestHashValue);
            dao.deleteAllLenses();
            dao.insertLenses(list.list);
            final CameraCheckResult checkResult = new CameraCheckResult(requestHashValue, System.currentTimeMillis(), lenseIds(list.list));
            dao.insertCheckResult(checkResult);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void saveModes(String requestHashValue, final DataListEntity<CameraMode> list) {
        try {
            database.beginTransaction();
            dao.deleteCheckResultByParam(requestHashValue);
            dao.deleteAllModes();
            dao.insertModes(list.list);
            final CameraCheckResult checkResult = new CameraCheckResult(requestHashValue, System.currentTimeMillis(), modeIds(list.list));
            dao.insertCheckResult(checkResult);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void saveSupports(String requestHashValue, final DataListEntity<CameraSupport> supportList) {
        try {
            database.beginTransaction();
            // Unlike the other save methods, existing supports and any earlier check result for
            // this hash are not deleted first; rows are only inserted.
            dao.insertSupports(supportList.list);
            final CameraCheckResult checkResult = new CameraCheckResult(requestHashValue, System.currentTimeMillis(), supportIds(supportList.list));
            dao.insertCheckResult(checkResult);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
