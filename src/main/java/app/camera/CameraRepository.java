/*
 * Caches camera catalogue lists (brands, lenses, modes and supports) in the app database and reads
 * them back as LiveData in a caller-given id order. Each save runs in one transaction that stores
 * the list together with a check result holding the query parameter, the save time and the ids in
 * list order. getCheckResult exposes that record, and the getSorted methods fetch rows by an id
 * list and re-sort them by the position of each id. One shared instance is created lazily from the
 * first database passed in.
 */
package app.camera;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.data.dao.CameraDao;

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

public class CameraRepository {
    public AppDatabase database;
    public CameraDao dao;
    /**
     * volatile so that a thread seeing a non-null INSTANCE in the double-checked getInstance also
     * sees a fully constructed repository.
     */
    public static volatile CameraRepository INSTANCE;

    public CameraRepository(AppDatabase database) {
        this.database = database;
        dao = database.getCameraDao();
    }

    /**
     * The database argument is used only by the call that creates the instance; later calls return
     * the same repository whatever database they pass.
     */
    public static CameraRepository getInstance(AppDatabase database){
        if(INSTANCE == null){
            synchronized (CameraRepository.class){
                if(INSTANCE == null){
                    INSTANCE = new CameraRepository(database);
                }
            }
        }
        return INSTANCE;
    }

    public void saveCameraBrands(String paramString, DataListEntity<PelmeFen> data){
        try{
            // Inside the transaction, the old check result for paramString and every stored brand
            // are removed before the new list and its id snapshot go in. If any step throws,
            // setTransactionSuccessful is skipped and endTransaction in finally rolls everything
            // back, rather than leaving brands deleted without replacements.
            database.beginTransaction();
            dao.deleteCheckResultByParam(paramString);
            dao.deleteAllBrands();
            dao.insertBrands(data.list);

            // The id list keeps data.list order, and the getSorted methods can reimpose that order
            // from these ids.
            CameraCheckResult cameraCheckResult = new CameraCheckResult(paramString, System.currentTimeMillis(), extractBrandIds(data.list));
            dao.insertCheckResult(cameraCheckResult);

            database.setTransactionSuccessful();
        }finally {
            database.endTransaction();
        }
    }

    public void saveCameraLenses(String paramString, DataListEntity<CameraLense> data){
        try{
            // Same delete-then-insert sequence as saveCameraBrands, applied to lenses and their
            // check result.
            database.beginTransaction();
            dao.deleteCheckResultByParam(paramString);
            dao.deleteAllLenses();
            dao.insertLenses(data.list);

            CameraCheckResult cameraCheckResult = new CameraCheckResult(paramString, System.currentTimeMillis(), extractLenseIds(data.list));
            dao.insertCheckResult(cameraCheckResult);

            database.setTransactionSuccessful();
        }finally {
            database.endTransaction();
        }
    }

    public void saveCameraModes(String paramString, DataListEntity<CameraMode> data){
        try{
            // Same delete-then-insert sequence, applied to modes.
            database.beginTransaction();
            dao.deleteCheckResultByParam(paramString);
            dao.deleteAllModes();
            dao.insertModes(data.list);

            CameraCheckResult cameraCheckResult = new CameraCheckResult(paramString, System.currentTimeMillis(), extractModeIds(data.list));
            dao.insertCheckResult(cameraCheckResult);

            database.setTransactionSuccessful();
        }finally {
            database.endTransaction();
        }
    }

    public void saveCameraSupports(String paramString, DataListEntity<CameraSupport> data){
        try{
            // Unlike the other three saves, nothing is deleted first: neither older supports nor
            // the earlier check result for paramString. How duplicate rows are handled depends on
            // the dao's insert methods.
            database.beginTransaction();

            dao.insertSupports(data.list);

            CameraCheckResult cameraCheckResult = new CameraCheckResult(paramString, System.currentTimeMillis(), extractSupportIds(data.list));
            dao.insertCheckResult(cameraCheckResult);

            database.setTransactionSuccessful();
        }finally {
            database.endTransaction();
        }
    }

    public final List<Integer> extractBrandIds(List<PelmeFen> list){
        // Copies ids in list order; an empty list gives an empty id list.
        List<Integer> ids = new ArrayList<>();
        for(PelmeFen brand : list){
            ids.add(brand.getId());
        }

        return ids;
    }

    public final List<Integer> extractLenseIds(List<CameraLense> list){
        List<Integer> ids = new ArrayList<>();
        for(CameraLense lense : list){
            ids.add(lense.getId());
        }

        return ids;
    }

    public final List<Integer> extractModeIds(List<CameraMode> list){
        List<Integer> ids = new ArrayList<>();
        for(CameraMode mode : list){
            ids.add(mode.getId());
        }

        return ids;
    }

    public final List<Integer> extractSupportIds(List<CameraSupport> list){
        List<Integer> ids = new ArrayList<>();
        for(CameraSupport support : list){
            ids.add(support.getId());
        }

        return ids;
    }

    // Results are ordered by the position of each id in idList
    public LiveData<List<PelmeFen>> getSortedBrands(List<Integer> idList){
        // Maps each id to its position; for example, idList [7, 3, 9] gives 7→0, 3→1, 9→2. For a
        // repeated id, the later position overwrites the earlier one.
        SparseIntArray idIndex = new SparseIntArray();
        int index = 0;
        for(Integer id : idList){
            idIndex.append(id, index++);
        }

        // The mapping runs on every emission of the dao LiveData, sorting the emitted list in
        // place before passing it on.
        return Transformations.map(dao.getBrandsByIds(idList),
                brandList -> sortBrands(idIndex, brandList));
    }

    public LiveData<List<CameraLense>> getSortedLenses(List<Integer> idList){
        // Same id-to-position index as getSortedBrands, here for lenses.
        SparseIntArray idIndex = new SparseIntArray();
        int index = 0;
        for(Integer id : idList){
            idIndex.append(id, index++);
        }

        return Transformations.map(dao.getLensesByIds(idList),
                lenseList -> sortLenses(idIndex, lenseList));
    }

    public LiveData<List<CameraMode>> getSortedModes(List<Integer> idList){
        SparseIntArray idIndex = new SparseIntArray();
        int index = 0;
        for(Integer id : idList){
            idIndex.append(id, index++);
        }

        return Transformations.map(dao.getModesByIds(idList),
                modeList -> sortModes(idIndex, modeList));
    }

    public LiveData<List<CameraSupport>> getSortedSupports(List<Integer> idList){
        SparseIntArray idIndex = new SparseIntArray();
        int index = 0;
        for(Integer id : idList){
            idIndex.append(id, index++);
        }

        return Transformations.map(dao.getSupportsByIds(idList),
                supportList -> sortSupports(idIndex, supportList));
    }

    private static List sortBrands(SparseIntArray idIndex, List<PelmeFen> brands){
        // Collections.sort is stable, so rows whose ids map to the same index keep the order the
        // dao returned them in.
        Collections.sort(brands,
                (b1, b2) -> compareBrands(idIndex, b1, b2));
        return brands;
    }

    private static List sortLenses(SparseIntArray idIndex, List<CameraLense> lenses){
        Collections.sort(lenses,
                (l1, l2) -> compareLenses(idIndex, l1, l2));
        return lenses;
    }

    private static List sortModes(SparseIntArray idIndex, List<CameraMode> modes){
        Collections.sort(modes,
                (m1, m2) -> compareModes(idIndex, m1, m2));
        return modes;
    }

    private static List sortSupports(SparseIntArray idIndex, List<CameraSupport> supports){
        Collections.sort(supports,
                (s1, s2) -> compareSupports(idIndex, s1, s2));
        return supports;
    }

    private static int compareBrands(SparseIntArray idIndex, PelmeFen b1, PelmeFen b2){
        // SparseIntArray.get returns 0 for an id missing from idIndex, so such a row sorts as if
        // it sat at position 0. Both indexes are list positions of zero or more, so the
        // subtraction cannot overflow. With 7→0 and 3→1, comparing brand 3 with brand 7 gives 1 −
        // 0 = 1, which puts 7 first.
        int idx1 = idIndex.get(b1.getId());
        int idx2 = idIndex.get(b2.getId());

        return idx1 - idx2;
    }

    private static int compareLenses(SparseIntArray idIndex, CameraLense l1, CameraLense l2){
        // Same index-difference ordering as compareBrands, for lenses.
        int idx1 = idIndex.get(l1.getId());
        int idx2 = idIndex.get(l2.getId());

        return idx1 - idx2;
    }

    private static int compareModes(SparseIntArray idIndex, CameraMode m1, CameraMode m2){
        int idx1 = idIndex.get(m1.getId());
        int idx2 = idIndex.get(m2.getId());

        return idx1 - idx2;
    }

    private static int compareSupports(SparseIntArray idIndex, CameraSupport s1, CameraSupport s2){
        int idx1 = idIndex.get(s1.getId());
        int idx2 = idIndex.get(s2.getId());

        return idx1 - idx2;
    }

    public LiveData<List<CameraLense>> getLensesByBrand(String brand){
        // The filtering by brand is done entirely by the dao query; no reordering is applied here.
        return dao.searchLenses(brand);
    }

    public LiveData<List<CameraMode>> getModesByBrand(String brand){
        return dao.searchModes(brand);
    }

    public LiveData<CameraCheckResult> getCheckResult(String param){
        // Returns the check result stored for param, carrying the ids that a save recorded.
        return dao.getCheckResultByParam(param);
    }
}
