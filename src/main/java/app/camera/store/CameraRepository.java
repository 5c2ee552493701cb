/*
 * Serves camera brands, lenses, modes and supports from the app database and refreshes them from
 * DataListEntity lists. The replace methods insert fresh rows inside one transaction and record a
 * CameraCheckResult holding a tag, a timestamp and the received ids in order. The ...ByIds queries
 * take an id list and re-sort whatever rows the DAO emits into that list's order. One shared
 * instance is created lazily from the first database passed to getInstance.
 */
package app.camera.store;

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

import app.data.dao.CameraDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraRepository {

    /**
     * volatile so the double-checked lock in getInstance never hands another thread a partly
     * constructed instance.
     */
    public static volatile CameraRepository instance;
    public AppDatabase database;
    public CameraDao dao;

    public CameraRepository(AppDatabase database) {
        this.database = database;
        dao = database.getCameraDao();
    }

    /**
     * Only the first call's database is used; later calls return the same instance and ignore
     * their argument.
     */
    public static CameraRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (CameraRepository.class) {
                if (instance == null) {
                    instance = new CameraRepository(database);
                }
            }
        }
        return instance;
    }

    /**
     * 按ids查询
     */
    public LiveData<List<CameraLense>> getLensesByIds(List<Integer> ids) {
        // 创建一个ID到索引的映射
        SparseIntArray idOrderMap = new SparseIntArray();
        // Maps each id to its position in ids, e.g. ids [7, 3, 9] gives 7→0, 3→1, 9→2; a repeated
        // id keeps the position of its last occurrence, since append falls back to put for keys
        // not above the last one.
        int index = 0;
        for (int brandId : ids) {
            idOrderMap.append(brandId, index);
            index++;
        }
        // 创建一个转换LiveData来排序结果
        LiveData<List<CameraLense>> unsortedLenses = dao.getLensesByIds(ids);
        // Each emission is sorted in place by that position, so rows returned as 3, 7, 9 come out
        // as 7, 3, 9 for the ids above. A row whose id is absent from the map gets
        // SparseIntArray's default 0 and sorts alongside the first position.
        return Transformations.map(unsortedLenses, lenses -> {
            // 根据ID的原始顺序对镜头列表进行排序
            return sortLensesByIdOrder(idOrderMap, lenses);
        });
    }


    private static List<CameraLense> sortLensesByIdOrder(SparseIntArray idOrderMap, List<CameraLense> lenses) {
        Collections.sort(lenses, (lense1, lense2) -> compareLensesById(idOrderMap, lense1, lense2));
        return lenses;
    }

    private static int compareLensesById(SparseIntArray idOrderMap, CameraLense lense1, CameraLense lense2) {
        // 获取lense id的原始顺序索引
        int index1 = idOrderMap.get(lense1.getId());
        int index2 = idOrderMap.get(lense2.getId());
        // Both values are list positions of zero or more, so the subtraction cannot overflow.
        return index1 - index2;
    }


    /**
     * 按ids查询
     */
    public LiveData<List<CameraSupport>> getSupportsByIds(List<Integer> ids) {
        // 创建一个ID到索引的映射
        SparseIntArray idOrderMap = new SparseIntArray();
        // Same id-to-position map as in getLensesByIds, here for support rows.
        int index = 0;
        for (int id : ids) {
            idOrderMap.append(id, index);
            index++;
        }
        // 创建一个转换LiveData来排序结果
        LiveData<List<CameraSupport>> unsortedSupports = dao.getSupportsByIds(ids);
        return Transformations.map(unsortedSupports, supports -> {
            // 根据ID的原始顺序对支持列表进行排序
            return sortSupportsByIdOrder(idOrderMap, supports);
        });
    }

    private static List<CameraSupport> sortSupportsByIdOrder(SparseIntArray idOrderMap, List<CameraSupport> supports) {
        Collections.sort(supports, (support1, support2) -> compareSupportsById(idOrderMap, support1, support2));
        return supports;
    }

    private static int compareSupportsById(SparseIntArray idOrderMap, CameraSupport support1, CameraSupport support2) {
        // 获取支持项id的原始顺序索引
        int index1 = idOrderMap.get(support1.getId());
        int index2 = idOrderMap.get(support2.getId());
        return index1 - index2;
    }

    /**
     * Brand counterpart of getLensesByIds: the DAO result is re-sorted to follow the order of ids
     * on every emission.
     */
    public LiveData<List<PelmeFen>> getBrandsByIds(List<Integer> ids) {
        // 创建一个ID到索引的映射
        SparseIntArray idOrderMap = new SparseIntArray();
        int index = 0;
        for (int brandId : ids) {
            idOrderMap.append(brandId, index);
            index++;
        }

        // 创建一个转换LiveData来排序结果
        LiveData<List<PelmeFen>> unsortedBrands = dao.getBrandsByIds(ids);
        return Transformations.map(unsortedBrands, brands -> {
            // 根据ID的原始顺序对品牌列表进行排序
            return sortBrandsByIdOrder(idOrderMap, brands);
        });
    }

    private static List<PelmeFen> sortBrandsByIdOrder(SparseIntArray idOrderMap, List<PelmeFen> brands) {
        Collections.sort(brands, (brand1, brand2) -> compareBrandsById(idOrderMap, brand1, brand2));
        return brands;
    }

    private static int compareBrandsById(SparseIntArray idOrderMap, PelmeFen brand1, PelmeFen brand2) {
        // 获取brand id的原始顺序索引
        int index1 = idOrderMap.get(brand1.getId());
        int index2 = idOrderMap.get(brand2.getId());
        return index1 - index2;
    }

    /**
     * Passes the DAO's search result through unchanged, with no reordering.
     */
    public LiveData<List<CameraLense>> getLensesByBrand(String brand) {
        return dao.searchLenses(brand);
    }

    public LiveData<List<CameraMode>> getModesByBrand(String brand) {
        return dao.searchModes(brand);
    }

    /**
     * Mode counterpart of getLensesByIds, sorting each emitted list by the position of its ids.
     */
    public LiveData<List<CameraMode>> getModesByIds(List<Integer> ids) {
        // 创建一个ID到索引的映射
        SparseIntArray idOrderMap = new SparseIntArray();
        int index = 0;
        for (int modeId : ids) {
            idOrderMap.append(modeId, index);
            index++;
        }
        // 创建一个转换LiveData来排序结果
        LiveData<List<CameraMode>> unsortedModes = dao.getModesByIds(ids);
        return Transformations.map(unsortedModes, modes -> {
            // 根据ID的原始顺序对模式列表进行排序
            return sortModesByIdOrder(idOrderMap, modes);
        });
    }

    private static List<CameraMode> sortModesByIdOrder(SparseIntArray idOrderMap, List<CameraMode> modes) {
        Collections.sort(modes, (mode1, mode2) -> compareModesById(idOrderMap, mode1, mode2));
        return modes;
    }

    private static int compareModesById(SparseIntArray idOrderMap, CameraMode mode1, CameraMode mode2) {
        // 获取模式id的原始顺序索引
        int index1 = idOrderMap.get(mode1.getId());
        int index2 = idOrderMap.get(mode2.getId());
        return index1 - index2;
    }


    /**
     * Emits the stored check result for this tag, including the id list recorded by the replace
     * methods.
     */
    public LiveData<CameraCheckResult> getCheckResult(String tag) {
        return dao.getCheckResultByParam(tag);
    }

    /**
     * Deletes the tag's old check result and every brand row, then inserts data.list and the new
     * check result. If any step throws, setTransactionSuccessful is skipped and endTransaction in
     * finally rolls the whole batch back, so a failure cannot commit the old brands deleted
     * without the new ones.
     */
    public void replaceBrands(String tag, DataListEntity<PelmeFen> data) {
        try {
            database.beginTransaction();

            dao.deleteCheckResultByParam(tag);

            dao.deleteAllBrands();
            dao.insertBrands(data.list);

            // The timestamp is the wall-clock time of this write, and the id list follows
            // data.list's order, the order the ...ByIds sort reproduces.
            CameraCheckResult checkResult = new CameraCheckResult(tag, System.currentTimeMillis(), brandIds(data.list));
            dao.insertCheckResult(checkResult);

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Keeps the input order, one id per element including duplicates; data.list must be non-null
     * since it is iterated here.
     */
    public final List<Integer> brandIds(List<PelmeFen> brands) {
        List<Integer> ids = new ArrayList<>();
        for (PelmeFen brand : brands) {
            ids.add(brand.getId());
        }
        return ids;
    }

    /**
     * Same transaction pattern as replaceBrands: the tag's check result and all lens rows are
     * removed before the new list and its ids are stored.
     */
    public void replaceLenses(String tag, DataListEntity<CameraLense> data) {
        try {
            database.beginTransaction();

            dao.deleteCheckResultByParam(tag);

            dao.deleteAllLenses();
            dao.insertLenses(data.list);

            CameraCheckResult checkResult = new CameraCheckResult(tag, System.currentTimeMillis(), lenseIds(data.list));
            dao.insertCheckResult(checkResult);

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final List<Integer> lenseIds(List<CameraLense> lenses) {
        List<Integer> ids = new ArrayList<>();
        for (CameraLense lense : lenses) {
            ids.add(lense.getId());
        }
        return ids;
    }

    /**
     * Same transaction pattern as replaceBrands, applied to the mode table.
     */
    public void replaceModes(String tag, DataListEntity<CameraMode> data) {
        try {
            database.beginTransaction();

            dao.deleteCheckResultByParam(tag);

            dao.deleteAllModes();
            dao.insertModes(data.list);

            CameraCheckResult checkResult = new CameraCheckResult(tag, System.currentTimeMillis(), modeIds(data.list));
            dao.insertCheckResult(checkResult);

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final List<Integer> modeIds(List<CameraMode> modes) {
        List<Integer> ids = new ArrayList<>();
        for (CameraMode mode : modes) {
            ids.add(mode.getId());
        }
        return ids;
    }

    /**
     * Unlike the other replace methods, this one neither clears existing support rows nor deletes
     * the tag's earlier check result before inserting.
     */
    public void replaceSupports(String tag, DataListEntity<CameraSupport> data) {
        try {
            database.beginTransaction();
            dao.insertSupports(data.list);

            CameraCheckResult checkResult = new CameraCheckResult(tag, System.currentTimeMillis(), supportIds(data.list));
            dao.insertCheckResult(checkResult);

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final List<Integer> supportIds(List<CameraSupport> supports) {
        List<Integer> ids = new ArrayList<>();
        for (CameraSupport support : supports) {
            ids.add(support.getId());
        }
        return ids;
    }

}
