/*
 * Implements CameraConfigStore by passing configuration and scene-mode persistence to static
 * CameraConfigDataSource calls. Adds loaders that read bundled raw JSON templates and parse them
 * with Gson. fillOptions builds three nested option lists in which the last first-level entry, and
 * one second-level entry inside it, get lower limits. getInstance lazily creates one shared
 * object.
 */
package app.repository;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.entities.CameraConfiguration;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import app.camera.data.CameraConfigDataSource;

import appcontext.AppContextHolder;

import java.util.Objects;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DefaultCameraConfigStore implements CameraConfigStore {

    public volatile static DefaultCameraConfigStore INSTANCE;

    public static DefaultCameraConfigStore getInstance() {
        if (INSTANCE == null) {
            synchronized (DefaultCameraConfigStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DefaultCameraConfigStore();
                }
            }
        }
        return INSTANCE;
    }

    public DefaultCameraConfigStore() {}

    @Override
    public void fillOptions(List<Integer> options1, int off1, int max1,
                            List<List<Integer>> options2, int off2, int max2, int maxlimit2,
                            List<List<List<Integer>>> options3, int off3, int max3, int maxlimit3) {
        Objects.requireNonNull(options1, "options1 == null");
        Objects.requireNonNull(options2, "options2 == null");
        Objects.requireNonNull(options3, "options3 == null");

        // options1 gets off1 through max1 inclusive, e.g. off1 0 and max1 2 give [0, 1, 2]; max1
        // below off1 adds nothing. The lists are appended to, not cleared.
        for (int i = 0; i <= max1 - off1; i++) {
            options1.add(i + off1);
        }
        for (int a = 0; a <= max1 - off1; a++) {
            ArrayList<Integer> axis2Options = new ArrayList<>();
            // Only the last first-level entry is capped at maxlimit2, e.g. off2 0, max2 59 and
            // maxlimit2 30 give 60 values for the other entries and 31 for the last.
            int max2temp = a == (max1 - off1) ? maxlimit2 : max2;
            for (int i2 = 0; i2 <= max2temp - off2; i2++) {
                axis2Options.add(i2 + off2);
            }
            options2.add(axis2Options);
        }

        for (int x = 0; x <= max1 - off1; x++) {
            ArrayList<List<Integer>> axis3Options = new ArrayList<>();
            for (int y = 0; y <= max2 - off2; y++) {
                ArrayList<Integer> axis3Options2 = new ArrayList<>();
                // The third level is capped at maxlimit3 only at the last first-level index and at
                // second-level index maxlimit2 - off2, e.g. with off2 0 and maxlimit2 30 that is y
                // = 30.
                int max3temp = x == (max1 - off1) && y == (maxlimit2 - off2) ? maxlimit3 : max3;
                for (int z = 0; z <= max3temp - off3; z++) {
                    axis3Options2.add(z + off3);
                }
                axis3Options.add(axis3Options2);
            }
            options3.add(axis3Options);
        }
    }

    @Override
    public void saveConfiguration(int deviceModel, CameraConfiguration config) {
        CameraConfigDataSource.writeConfiguration(config);
    }

    @Override
    public CameraConfiguration getCachedConfiguration(int deviceModel) {
         return CameraConfigDataSource.readCachedConfiguration(deviceModel);
    }

    @Override
    public CameraConfiguration getConfiguration(int deviceModel) {
        return CameraConfigDataSource.readConfiguration(deviceModel);
    }

    @Override
    public void saveSceneModes(Map<String, ThreeAxis> config) {
        // A null or empty map is ignored, so no write is issued.
        if (config != null && !config.isEmpty()) {
            CameraConfigDataSource.writeSceneModes(config);
        }
    }

    /**
     * Reads the raw template text through the application context held by AppContextHolder; the
     * TypeToken keeps the generic list-of-maps type for Gson.
     */
    public List<Map<String, ThreeAxis>> loadDefaultFiveSceneModes() {
        Context context = AppContextHolder.getInstance().getContext();
        Type type = new TypeToken<List<Map<String, ThreeAxis>>>(){}.getType();
        return GsonUtils.fromJsonList(type, ResourceUtils.readRawText(context, R.raw.ptz_default_5_scene_modes_template));
    }

    /**
     * Parses the preset moving template into a list of WayPoints lists, the same way.
     */
    public List<List<WayPoints>> loadPresetMovingTemplate() {
        Context context = AppContextHolder.getInstance().getContext();
        Type type = new TypeToken<List<List<WayPoints>>>(){}.getType();
        return GsonUtils.fromJsonList(type, ResourceUtils.readRawText(context, R.raw.ptz_preset_moving_template));
    }

    /**
     * Same as the five-scene loader, but it reads the two-scene template.
     */
    public List<Map<String, ThreeAxis>> loadDefaultTwoSceneModes() {
        Context context = AppContextHolder.getInstance().getContext();
        Type type = new TypeToken<List<Map<String, ThreeAxis>>>(){}.getType();
        return GsonUtils.fromJsonList(type, ResourceUtils.readRawText(context, R.raw.ptz_default_2_scene_modes_template));
    }
}
