/*
 * Supplies camera settings data. applySettings fills three caller-owned lists with nested ranges
 * of integer options. The loadDefault and loadPresetMovingTemplate methods parse JSON templates
 * from raw resources with Gson. The remaining methods read and write three-axis and camera
 * configurations through CameraPreferences2. Nothing is cached, so each load reads and parses its
 * resource again.
 */
package app.camera.repository;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.entities.CameraConfiguration;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.camera.CameraPreferences2;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.common.util.ResourceUtils;
import appcontext.AppContextHolder;

public class PtzConfigRepository implements CameraConfigStore {
    public static volatile PtzConfigRepository instance;

    public static PtzConfigRepository getInstance() {
        if (instance == null) {
            synchronized (PtzConfigRepository.class) {
                if (instance == null) {
                    instance = new PtzConfigRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public void applySettings(
            List<Integer> options1,
            int start1,
            int end1,

            List<List<Integer>> options2,
            int start2,
            int end2,
            int final2,

            List<List<List<Integer>>> options3,
            int start3,
            int end3,
            int final3) {
        // The lists are appended to, not cleared, so items already in them stay in front of the
        // new ones.
        Objects.requireNonNull(options1, "options1 == null");
        Objects.requireNonNull(options2, "options2 == null");
        Objects.requireNonNull(options3, "options3 == null");

        // options1 gets start1 to end1 inclusive; if start1 is greater than end1, every loop here
        // is skipped and all three lists stay unchanged.
        for (int axis1 = start1; axis1 <= end1; ++axis1) {
            options1.add(axis1);
        }

        for (int axis1 = start1; axis1 <= end1; ++axis1) {
            List<Integer> axis2Options = new ArrayList<>();
            // Only the last first-level value is cut at final2. With start1=0, end1=2, start2=0,
            // end2=11 and final2=5, options2 becomes [0..11], [0..11], [0..5].
            int secondEnd = (axis1 == end1 ? final2 : end2);

            for (int axis2 = start2; axis2 <= secondEnd; ++axis2) {
                axis2Options.add(axis2);
            }

            options2.add(axis2Options);
        }

        for (int axis1 = start1; axis1 <= end1; ++axis1) {
            List<List<Integer>> axis3Options = new ArrayList<>();
            boolean isFinalAxis1 = (axis1 == end1);

            // This loop runs to end2 even for the last first-level value, so each group in
            // options3 holds end2-start2+1 lists, while the last list in options2 stops at final2.
            for (int axis2 = start2; axis2 <= end2; ++axis2) {
                List<Integer> axis3List = new ArrayList<>();
                // Only the single pair (end1, final2) is cut at final3. With start3=0, end3=59 and
                // final3=30, that list is 0..30 and every other list is 0..59.
                int thirdEnd = (isFinalAxis1 && axis2 == final2 ? final3 : end3);

                for (int axis3 = start3; axis3 <= thirdEnd; ++axis3) {
                    axis3List.add(axis3);
                }

                axis3Options.add(axis3List);
            }

            options3.add(axis3Options);
        }
    }

    @Override
    public void saveThreeAxis(Map<String, ThreeAxis> config) {
        // A null or empty map is ignored, so it never overwrites the saved configs.
        if (config != null && !config.isEmpty()) {
            CameraPreferences2.saveThreeAxisConfigs(config);
        }
    }

    public List<Map<String, ThreeAxis>> loadDefault5SceneModes() {
        Context context = AppContextHolder.getInstance().getContext();
        String json = ResourceUtils.readRawResource(context, R.raw.ptz_default_5_scene_modes_template);
        // The anonymous TypeToken subclass carries the full nested generic type, so the parser
        // builds maps of ThreeAxis rather than untyped maps.
        return GsonUtils.fromJson(new TypeToken<List<Map<String, ThreeAxis>>>() {
        }.getType(), json);
    }

    public List<List<WayPoints>> loadPresetMovingTemplate() {
        Context context = AppContextHolder.getInstance().getContext();
        String json = ResourceUtils.readRawResource(context, R.raw.ptz_preset_moving_template);
        return GsonUtils.fromJson(new TypeToken<List<List<WayPoints>>>() {
        }.getType(), json);
    }

    public List<Map<String, ThreeAxis>> loadDefault2SceneModes() {
        Context context = AppContextHolder.getInstance().getContext();
        String json = ResourceUtils.readRawResource(context, R.raw.ptz_default_2_scene_modes_template);
        return GsonUtils.fromJson(new TypeToken<List<Map<String, ThreeAxis>>>() {
        }.getType(), json);
    }

    @Override
    public CameraConfiguration getConfiguration(int cameraModel) {
        // cameraModel selects a template configuration, while findConfiguration reads the saved
        // configuration for a key.
        return CameraPreferences2.loadTemplateConfiguration(cameraModel);
    }

    @Override
    public void saveConfiguration(int key, CameraConfiguration config) {
        CameraPreferences2.saveCameraConfiguration(config);
    }

    @Override
    public CameraConfiguration findConfiguration(int key) {
        return CameraPreferences2.getCameraConfiguration(key);
    }
}
