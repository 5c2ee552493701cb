/*
 * Stores three-axis scene modes in a private SQLite database, one row per mode holding a name, a
 * checked flag and pitch, roll and yaw integers for six settings groups. Construction opens the
 * database, creates the table and seeds five default modes, and every later call relies on db
 * having been opened there. Modes are found by name, while modeNames maps positions 0 to 4 to the
 * default names. setCheckedMode moves the checked = 1 flag from the current mode to another. Axis
 * maps go in through buildContentValues and come back out through parseModes, both keyed by a
 * settings prefix such as follow.
 */
package app.camera.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import appcontext.AppContextHolder;
import app.repository.DefaultCameraConfigStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtzSceneModeManager {

    /**
     * Position matters here: setCheckedMode, getCheckedModeIndex and the select methods address
     * modes by index, and addDefaultModes stores default map i under modeNames[i].
     */
    public String[] modeNames = new String[]{
            "ptz_walking", "ptz_running", "ptz_switch", "ptz_follow", "ptz_track"
    };

    public static final String SCENE_MODE_TABLE = "dc_ptz_scene_mode";

    public SQLiteDatabase db;

    public static final String LOG_TAG = "DcSceneModeManager";

    /**
     * The order is required, because createTable and addDefaultModes both use db, which only
     * openDatabase assigns.
     */
    public PtzSceneModeManager() {
        openDatabase();
        createTable();
        addDefaultModes();
    }

    public final void addDefaultModes() {
        // Only row id 1 named modeNames[0] counts as seeded; otherwise an empty table is rebuilt,
        // and a table holding modes keeps them and only gets the missing defaults.
        boolean has = hasDefaultModes();
        if (has) {
            Log.i(LOG_TAG, "addDefaultFiveMode: has exits,do not add more");
            return;
        }
        boolean rebuild = isTableEmpty();
        if (rebuild) {
            dropTable();
            createTable();
        }
        DefaultCameraConfigStore instance = DefaultCameraConfigStore.getInstance();
        // maps.size() must not exceed modeNames.length, since each map i is stored under
        // modeNames[i].
        List<Map<String, ThreeAxis>> maps = instance.loadDefaultFiveSceneModes();
        for (int i = 0; i < maps.size(); i++) {
            if (!rebuild && modeExists(modeNames[i])) {
                continue;
            }
            long insert = db.insert(SCENE_MODE_TABLE, null, buildContentValues(modeNames[i], maps.get(i)));
            Log.i(LOG_TAG, "addDefaultFiveMode: insert row = " + insert);
        }
        // Inserted rows carry no checked value, so the first mode is marked checked here after a
        // rebuild.
        if (rebuild) {
            setCheckedMode(0);
        }
    }

    private boolean isTableEmpty() {
        // The limit "1" reads at most one row just to test for emptiness, and try-with-resources
        // closes the cursor.
        try (Cursor cursor = db.query(SCENE_MODE_TABLE, new String[]{"id"}, null, null, null, null, null, "1")) {
            return cursor.getCount() == 0;
        }
    }

    public int deleteMode(String modeName) {
        int count = db.delete(SCENE_MODE_TABLE, "name=?", new String[]{modeName});
        return count;
    }

    /**
     * Remove all the modes
     */
    public void dropTable() {
        // There is no IF EXISTS, so this throws when the table is absent. Any caller that drops
        // the table must call createTable again before other queries run.
        db.execSQL("DROP TABLE " + SCENE_MODE_TABLE);
    }

    /**
     * Each map entry becomes three columns named key_pitch, key_roll and key_yaw, so every key
     * must be one of the prefixes in createTable: follow, control, smoothness, trimming, dead or
     * reverse. Because checked is never put, updates keep the existing flag and inserts leave it
     * null.
     */
    public final ContentValues buildContentValues(String modeVal, Map<String, ThreeAxis> data) {
        ContentValues cv = new ContentValues();
        cv.put("name", modeVal);
        for (Map.Entry<String, ThreeAxis> entry : data.entrySet()) {
            cv.put(entry.getKey() + "_pitch", entry.getValue().getPitch());
            cv.put(entry.getKey() + "_roll", entry.getValue().getRoll());
            cv.put(entry.getKey() + "_yaw", entry.getValue().getYaw());
        }
        return cv;
    }

    public final void openDatabase() {
        // Returns early while a handle is open, so the file is opened only once until
        // closeDatabase runs.
        if (db != null && db.isOpen()) {
            return;
        }
        db = AppContextHolder.getInstance().getContext().openOrCreateDatabase("camera_ptz_scene.db", Context.MODE_PRIVATE, null);
    }

    public void closeDatabase() {
        // db stays assigned after closing. Queries then fail on the closed handle until
        // openDatabase reopens it.
        if (db.isOpen()) {
            db.close();
        }
    }

    public final void createTable() {
        // Column order is part of the format: parseModes expects id, name and checked at positions
        // 0 to 2, followed by pitch, roll and yaw triples.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + SCENE_MODE_TABLE + " ( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name VARCHAR," +
                "checked INTEGER," +

                "follow_pitch INTEGER," +
                "follow_roll INTEGER," +
                "follow_yaw INTEGER," +

                "control_pitch INTEGER," +
                "control_roll INTEGER," +
                "control_yaw INTEGER," +

                "smoothness_pitch INTEGER," +
                "smoothness_roll INTEGER," +
                "smoothness_yaw INTEGER," +

                "trimming_pitch INTEGER," +
                "trimming_roll INTEGER," +
                "trimming_yaw INTEGER," +

                "dead_pitch INTEGER," +
                "dead_roll INTEGER," +
                "dead_yaw INTEGER," +

                "reverse_pitch INTEGER," +
                "reverse_roll INTEGER," +
                "reverse_yaw INTEGER" +

                ")");
    }

    /**
     * Get checked mode index
     */
    public int getCheckedModeIndex() {
        Cursor cursor = null;
        String modeName = modeNames[0];
        int index = 0;
        try {
            // If several rows are checked, only the first one returned is used. The method returns
            // 0 when none is checked, when the name is not in modeNames (for example a mode added
            // through saveMode), or when an error occurs.
            cursor = db.query(SCENE_MODE_TABLE, new String[]{"name"},
                    "checked=?", new String[]{1 + ""}, null, null, null);
            if (cursor.getCount() == 0) {
                return 0;
            }
            cursor.moveToNext();
            modeName = cursor.getString(cursor.getColumnIndex("name"));
            for (int i = 0; i < modeNames.length; i++) {
                if (modeName.equals(modeNames[i])) {
                    index = i;
                    cursor.close();
                    return index;
                }
            }
            cursor.close();
            return index;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return index;
    }

    /**
     * Get checked mode name
     */
    public String getCheckedModeName() {
        // Falls back to modeNames[0] when no row is checked or the query fails. setCheckedMode
        // uses this value to pick the row it unchecks.
        Cursor cursor = null;
        String modeName = modeNames[0];
        try {
            cursor = db.query(SCENE_MODE_TABLE, new String[]{"name"},
                    "checked=?", new String[]{1 + ""}, null, null, null);
            if (cursor.getCount() == 0) {
                return modeNames[0];
            }
            cursor.moveToNext();
            modeName = cursor.getString(cursor.getColumnIndex("name"));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return modeName;
    }

    public Map<String, ThreeAxis> getCheckedModes() {
        // Reads only rows with checked = 1. With none the map is empty; with several, parseModes
        // lets later rows overwrite earlier keys.
        return parseModes(db.query(SCENE_MODE_TABLE, null,
                "checked=?", new String[]{1 + ""}, null, null, null));
    }

    /**
     * Default mode is walking mode
     */
    public Map<String, ThreeAxis> getDefaultModeConfig() {
        return getModesByName(modeNames[0]);
    }

    public List<SceneModeAdapter.SceneMode2> getEasySceneModeList() {
        List<SceneModeAdapter.SceneMode2> scenemodeList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // There is no ORDER BY, so rows arrive in whatever order SQLite returns them.
            cursor = db.query(SCENE_MODE_TABLE, new String[]{"name", "checked"},
                    null, null, null, null, null);
            Log.i(LOG_TAG, "getEasySceneModeList: scenemodeList.size = " + cursor.getCount());
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                int checked = cursor.getInt(cursor.getColumnIndex("checked"));
                scenemodeList.add(new SceneModeAdapter.SceneMode2(name, checked));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return scenemodeList;
    }

    /**
     * Parse the axis columns of the cursor rows into a map keyed by column prefix
     */
    public final Map<String, ThreeAxis> parseModes(Cursor cursor) {
        // The column position decides the axis, counting from 3 past id, name and checked: j % 3
        // of 0, 1 and 2 gives pitch, roll and yaw. For a full row, j = 3, 4 and 5 read
        // follow_pitch, follow_roll and follow_yaw, and at j = 5 the key follow is taken from the
        // text before the underscore; j = 18 to 20 give reverse. The cursor needs every column (a
        // null projection), and it is closed here, so callers hand it over.
        Map<String, ThreeAxis> modes = new HashMap<>();
        try {
            int[] axises = new int[3];
            while (cursor.moveToNext()) {
                for (int j = 3; j < cursor.getColumnCount(); j++) {
                    if (j % 3 == 0) {
                        axises[0] = cursor.getInt(j);
                    } else if (j % 3 == 1) {
                        axises[1] = cursor.getInt(j);
                    } else if (j % 3 == 2) {
                        axises[2] = cursor.getInt(j);
                        ThreeAxis axis = new ThreeAxis();
                        axis.setPitch(axises[0]);
                        axis.setRoll(axises[1]);
                        axis.setYaw(axises[2]);
                        String name = cursor.getColumnName(j);
                        modes.put(name.substring(0, name.indexOf("_")), axis);
                    }
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return modes;
    }

    public Map<String, ThreeAxis> getModesByName(String name) {
        return parseModes(db.query(SCENE_MODE_TABLE, null,
                "name=?", new String[]{name}, null, null, null));
    }

    public boolean saveMode(String name, Map<String, ThreeAxis> values) {
        // Always inserts a new row, even when the name already exists, and returns false only when
        // insert gives -1. With a duplicate name, getModesByName merges the rows with later ones
        // winning, and updateMode rewrites all of them.
        long rowId = db.insert(SCENE_MODE_TABLE, null, buildContentValues(name, values));
        return rowId != -1;
    }

    public boolean hasDefaultModes() {
        Cursor cursor = null;
        try {
            // Seeded means the row with id 1 is named modeNames[0]; no other row is examined.
            cursor = db.query(SCENE_MODE_TABLE, new String[]{"name"},
                    "id=?", new String[]{1 + ""}, null, null, null);
            while (cursor.moveToNext()) {
                String val = cursor.getString(cursor.getColumnIndex("name"));
                if (modeNames[0].equals(val)) {
                    cursor.close();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public boolean modeExists(String name) {
        Cursor cursor = null;
        try {
            cursor = db.query(SCENE_MODE_TABLE, null,
                    "name=?", new String[]{name}, null, null, null);
            // Any row with this name counts, including duplicates added by saveMode.
            if(cursor.getCount() != 0) {
                cursor.close();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public void resetToDefault() {
        setCheckedMode(0);
    }

    /**
     * Unchecks the currently checked mode and sets checked to 1 on the mode at index
     */
    public void setCheckedMode(int index) {
        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException before anything changes.
        // The same ContentValues is reused: the current checked mode is first set to 0, then the
        // target is set to 1, so selecting the mode that is already checked still leaves it
        // checked.
        String modeName = modeNames[index];
        ContentValues values = new ContentValues();
        values.put("checked", 0);
        db.update(SCENE_MODE_TABLE, values, "name=?", new String[]{getCheckedModeName()});
        values.put("checked", 1);
        db.update(SCENE_MODE_TABLE, values, "name=?", new String[]{modeName});
    }

    public void selectWalkingMode() {
        setCheckedMode(0);
    }

    public void selectRunningMode() {
        setCheckedMode(1);
    }

    public void selectSwitchMode() {
        setCheckedMode(2);
    }

    public void selectFollowMode() {
        setCheckedMode(3);
    }

    public void selectTrackMode() {
        setCheckedMode(4);
    }

    public int updateMode(String name, Map<String, ThreeAxis> values) {

        ContentValues cv = buildContentValues(name, values);

        // cv carries the same name, so only the axis columns are rewritten and checked keeps its
        // value. The result is the number of matching rows, which is 0 for an unknown name.
        return db.update(SCENE_MODE_TABLE, cv, "name=?", new String[]{name});
    }

}
