/*
 * Declares per-device-model camera configuration storage, with separate cached and plain reads,
 * scene-mode saving, and filling of three nested option lists.
 */
package app.repository;

import com.dorratec.zyplay.app.data.db.entities.CameraConfiguration;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import java.util.List;
import java.util.Map;

public interface CameraConfigStore {

    void saveConfiguration(int deviceModel, CameraConfiguration config);

    CameraConfiguration getCachedConfiguration(int deviceModel);

    CameraConfiguration getConfiguration(int deviceModel);

    void saveSceneModes(Map<String, ThreeAxis> config);

    /**
     * Appends into the three caller-supplied lists; each level spans its offset to its maximum,
     * with the maxlimit values capping the last branches.
     */
    void fillOptions(List<Integer> options1, int off1, int max1,
                     List<List<Integer>> options2, int off2, int max2, int maxlimit2,
                     List<List<List<Integer>>> options3, int off3, int max3, int maxlimit3);

}
