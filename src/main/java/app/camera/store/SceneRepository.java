package app.camera.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import java.util.HashMap;
import java.util.Map;

import appcontext.AppContextHolder;

/**
 * The backed-up crane settings (preferences file "scene_backup"): the id of the scene they belong
 * to, and each axis setting's pitch, roll and yaw under the keys "<name>.pitch", "<name>.roll",
 * "<name>.yaw". Empty until a backup is stored there.
 */
public class SceneRepository {
    public static final String FILE = "scene_backup";
    public static final String KEY_SCENE_ID = "scene_id";

    private final SharedPreferences preferences;

    public SceneRepository() {
        preferences = AppContextHolder.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getSceneId() {
        return preferences.getString(KEY_SCENE_ID, null);
    }

    public Map<String, ThreeAxis> getThreeAxis() {
        Map<String, ThreeAxis> result = new HashMap<>();
        for (String key : preferences.getAll().keySet()) {
            int dot = key.lastIndexOf('.');
            if (dot <= 0 || result.containsKey(key.substring(0, dot))) {
                continue;
            }
            String name = key.substring(0, dot);
            ThreeAxis axis = new ThreeAxis();
            axis.setPitch(preferences.getInt(name + ".pitch", 0));
            axis.setRoll(preferences.getInt(name + ".roll", 0));
            axis.setYaw(preferences.getInt(name + ".yaw", 0));
            result.put(name, axis);
        }
        return result;
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
