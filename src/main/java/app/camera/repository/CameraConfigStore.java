/*
 * Declares storage of CameraConfiguration objects keyed by an integer link id, a single call that
 * applies a set of integer settings and nested integer tables, and saving a map of ThreeAxis
 * values keyed by string.
 */
package app.camera.repository;

import com.dorratec.zyplay.app.data.db.entities.CameraConfiguration;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import java.util.List;
import java.util.Map;

public interface CameraConfigStore {
    CameraConfiguration findConfiguration(int linkId);

    void saveConfiguration(int linkId, CameraConfiguration configuration);

    void applySettings(List<Integer> pfList, int deadZone,
                       int moveRule, List<List<Integer>> moveRuleTable, int pBh, int pRh,
                       int followSpeed, List<List<List<Integer>>> followTRTables,
                       int following, int joystickSpeed, int horizon);

    CameraConfiguration getConfiguration(int linkId);

    void saveThreeAxis(Map<String, ThreeAxis> posInfo);
}
