/*
 * Declares the storage calls for camera brands (PelmeFen), modes, lenses, support entries and
 * check results: bulk inserts, deletes of all brands, modes or lenses, and reads returned as
 * LiveData, picked by id list, by param string or by keyword.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import com.dorratec.zyplay.app.data.db.entities.CameraCheckResult;
import com.dorratec.zyplay.app.data.db.entities.CameraLense;
import com.dorratec.zyplay.app.data.db.entities.CameraMode;
import com.dorratec.zyplay.app.data.db.entities.CameraSupport;
import com.dorratec.zyplay.app.data.db.entities.PelmeFen;

import java.util.List;

/**
 * Camera brands, models, lenses, support entries and cached check results. The queries are the
 * ones CameraDaoImpl (the Room-generated side) runs.
 */
@Dao
public interface CameraDao {

    void insertCheckResult(CameraCheckResult result);

    void insertBrands(List<PelmeFen> brands);

    void insertModes(List<CameraMode> brands);

    void insertLenses(List<CameraLense> brands);

    void insertSupports(List<CameraSupport> supports);

    /**
     * Check results are written as whole objects but removed and read by a param string, unlike
     * the other reads here, which take id lists or a keyword.
     */
    void deleteCheckResultByParam(String param);

    void deleteAllBrands();

    void deleteAllModes();

    void deleteAllLenses();

    LiveData<CameraCheckResult> getCheckResultByParam(String param);

    LiveData<List<PelmeFen>> getBrandsByIds(List<Integer> ids);

    LiveData<List<CameraMode>> getModesByIds(List<Integer> brandIds);

    LiveData<List<CameraLense>> getLensesByIds(List<Integer> brandIds);

    LiveData<List<CameraSupport>> getSupportsByIds(List<Integer> ids);

    /**
     * Only modes and lenses can be searched by keyword, and the match comes back as LiveData
     * rather than a plain list.
     */
    LiveData<List<CameraMode>> searchModes(String keyword);

    LiveData<List<CameraLense>> searchLenses(String keyword);
}
