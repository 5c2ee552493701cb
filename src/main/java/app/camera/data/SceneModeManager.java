/*
 * Keeps three-axis scene modes in a private SQLite table, one row per mode name, with a checked
 * flag and pitch, roll and yaw integers for six settings. Construction opens the database, creates
 * the table if it is missing and seeds default modes from DefaultCameraConfigStore. Settings
 * travel as a map from a column prefix to a ThreeAxis: buildContentValues turns the map into
 * columns on writes, and parseModes turns columns back into the map on reads. selectMode moves the
 * checked flag from the current mode to another, and getCheckedModeName falls back to the first
 * default name when no row is checked.
 */
package app.camera.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.repository.DefaultCameraConfigStore;

import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneModeManager {

    public static final String TABLE_NAME = "tb_ptz_scene_mode";
    public static final String TAG = "CameraSceneModeManager";


    /**
     * Default names by position: index 0 is the fallback and first checked mode, index 1 is read
     * by the walking methods, and addDefaultModes stores the i-th default map under modeNames[i].
     */
    public String[] modeNames = {"ptz_follow_device", "ptz_walking", "ptz_motion"};

    public SQLiteDatabase db;

    public SceneModeManager() {
        openDatabase();
        createTable();
        addDefaultModes();
    }

    /**
     * Map keys must be column prefixes, e.g. key "follow" with a ThreeAxis of pitch 1, roll 2 and
     * yaw 3 writes follow_pitch=1, follow_roll=2 and follow_yaw=3. A null map writes only the
     * name, and the checked column is never set here.
     */
    public final ContentValues buildContentValues(String modeName, Map<String, ThreeAxis> modeData) {
        ContentValues values = new ContentValues();
        values.put("name", modeName);
        if (modeData != null) {
            String key;
            for (Map.Entry<String, ThreeAxis> entry : modeData.entrySet()) {
                key = entry.getKey();
                values.put(key + "_pitch", entry.getValue().getPitch());
                values.put(key + "_roll", entry.getValue().getRoll());
                values.put(key + "_yaw", entry.getValue().getYaw());
            }
        }
        return values;
    }


    public final void openDatabase() {
        // Reopens only when never opened or after close(), so each public method can call it first
        // and still work after close().
        if (db == null || !db.isOpen()) {
            db = appcontext.AppContextHolder.getInstance().getContext().openOrCreateDatabase("camera_ptz_scene.db", Context.MODE_PRIVATE, null);
        }
    }


    public final void createTable() {
        // Column order matters: parseModes reads from column 3 on in groups of pitch, roll and
        // yaw, so any added setting must keep that three-column grouping.
        String sql = "CREATE TABLE IF NOT EXISTS tb_ptz_scene_mode ( "
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "name VARCHAR,"
                + "checked INTEGER,"
                + "follow_pitch INTEGER,"
                + "follow_roll INTEGER,"
                + "follow_yaw INTEGER,"
                + "control_pitch INTEGER,"
                + "control_roll INTEGER,"
                + "control_yaw INTEGER,"
                + "smoothness_pitch INTEGER,"
                + "smoothness_roll INTEGER,"
                + "smoothness_yaw INTEGER,"
                + "trimming_pitch INTEGER,"
                + "trimming_roll INTEGER,"
                + "trimming_yaw INTEGER,"
                + "dead_pitch INTEGER,"
                + "dead_roll INTEGER,"
                + "dead_yaw INTEGER,"
                + "reverse_pitch INTEGER,"
                + "reverse_roll INTEGER,"
                + "reverse_yaw INTEGER"
                + ")";
        db.execSQL(sql);
    }


    /** Every change is written to the database at once, so nothing is left to save. */
    public void save() {
    }

    public void close() {
        if (db.isOpen()) {
            db.close();
        }
    }

    public int deleteMode(String modeName) {
        openDatabase();
        // Returns the number of rows deleted, 0 when no mode has that name.
        return db.delete(TABLE_NAME, "name=?", new String[]{modeName});
    }

    public void dropTable() {
        // Has no IF EXISTS, so the table must exist; addDefaultModes calls it only after
        // createTable has run.
        String sql = "DROP TABLE " + TABLE_NAME;
        db.execSQL(sql);
    }

    public String getCheckedModeName() {
        openDatabase();
        // The fallback is returned when no row is checked and also when the query throws.
        String modeName = modeNames[0];
        Cursor c = null;
        try {
            c = db.query(TABLE_NAME, new String[]{"name"},
                    "checked=?", new String[]{"1"}, null, null, null);
            if (c.getCount() == 0) {
                return modeNames[0];
            }
            while (c.moveToNext()) {
                // Only the first checked row is read; any further checked rows are ignored.
                modeName = c.getString(c.getColumnIndex("name"));
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) c.close();
        }

        return modeName;
    }

    public Map<String, ThreeAxis> getCheckedModes() {
        openDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, "checked=?", new String[]{"1"},
                null, null, null);
        // parseModes closes the cursor.
        return parseModes(cursor);
    }

    public List<SceneModeAdapter.SceneMode2> getEasySceneModeList() {
        openDatabase();
        List<SceneModeAdapter.SceneMode2> scenemodeList = new ArrayList<>();
        Cursor c = null;
        try {
            c = db.query(TABLE_NAME, new String[]{"name", "checked"},
                    null, null, null, null, null);
            Log.i(TAG, "getEasySceneModeList: scenemodeList.size = " + c.getCount());
            while (c.moveToNext()) {
                scenemodeList.add(new SceneModeAdapter.SceneMode2(c.getString(c.getColumnIndex("name")),
                        c.getInt(c.getColumnIndex("checked"))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return scenemodeList;
    }

    public final Map<String, ThreeAxis> parseModes(Cursor cursor) {
        // Expects full rows: id, name and checked, then the triples. Every row writes into the
        // same map, so with several rows the last row's values win for each prefix, and no row
        // gives an empty map.
        Map<String, ThreeAxis> modes = new HashMap<>();
        try {
            int value[] = new int[3];
            while (cursor.moveToNext()) {
                // from column 3 on, each group of three columns holds pitch, roll and yaw of one setting
                for (int i = 3; i < cursor.getColumnCount(); i++) {
                    if (i % 3 == 0) {
                        value[0] = cursor.getInt(i);
                    } else if (i % 3 == 1) {
                        value[1] = cursor.getInt(i);
                    } else if (i % 3 == 2) {
                        value[2] = cursor.getInt(i);
                        ThreeAxis threeAxis = new ThreeAxis();
                        threeAxis.setPitch(value[0]);
                        threeAxis.setRoll(value[1]);
                        threeAxis.setYaw(value[2]);
                        String name = cursor.getColumnName(i);
                        // The key is the column name up to its first underscore, e.g.
                        // "smoothness_yaw" gives "smoothness".
                        modes.put(name.substring(0, name.indexOf("_")), threeAxis);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // The cursor is closed here, so callers must not use it afterwards.
                cursor.close();
            }
        }

        return modes;
    }

    public Map<String, ThreeAxis> getModes(String modeName) {
        openDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, "name=?",
                new String[]{modeName}, null, null, null);
        return parseModes(cursor);
    }

    public Map<String, ThreeAxis> getWalkingModes() {
        // Reads the row named modeNames[1], giving an empty map when that row is missing.
        return getModes(modeNames[1]);
    }

    public boolean insertMode(String modeName, Map<String, ThreeAxis> modeData) {
        openDatabase();
        ContentValues values = buildContentValues(modeName, modeData);
        long id = db.insert(TABLE_NAME, null, values);
        // db.insert reports a failure as -1 rather than throwing.
        return id != -1;
    }

    /**
     * True only when row id 1 is named modeNames[0]. Otherwise addDefaultModes inserts the missing
     * defaults, rebuilding the table only when it is empty.
     */
    public boolean hasDefaultModes() {
        openDatabase();
        try (Cursor cursor = db.query(TABLE_NAME, new String[]{"name"}, "id=?", new String[]{"1"},
                null, null, null)) {
            String name;
            while (cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex("name"));
                if (modeNames[0].equals(name)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean modeExists(String modeName) {
        openDatabase();
        try (Cursor cursor = db.query(TABLE_NAME, null, "name=?", new String[]{modeName},
                null, null, null)) {
            // Any matching row counts; an exception is logged and reads as false.
            if (cursor.getCount() != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void resetMode() {
        selectMode(modeNames[0]);
    }

    public void selectMode(String modeName) {
        openDatabase();
        if (db == null || !db.isOpen()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("checked", 0);
        // Clears the flag on the currently checked mode before setting it on the new one. If
        // modeName matches no row, no mode stays checked and getCheckedModeName falls back to
        // modeNames[0].
        db.update(TABLE_NAME, values, "name=?", new String[]{getCheckedModeName()});
        values.put("checked", 1);
        db.update(TABLE_NAME, values, "name=?", new String[]{modeName});
    }

    /**
     * 三种模式按顺序是：
     * 1.跟随模式
     * 2.行走模式
     * 3.定向模式
     */
    public void selectWalkingMode() {
        selectMode(modeNames[1]);
    }

    public void selectFollowMode() {
        selectMode(modeNames[0]);
    }

    public int updateMode(String modeName, Map<String, ThreeAxis> modeData) {
        openDatabase();
        ContentValues values = buildContentValues(modeName, modeData);
        // Returns the number of rows changed, 0 when modeName does not exist; a missing mode is
        // not inserted.
        return db.update(TABLE_NAME, values, "name=?", new String[]{modeName});
    }

    /**
     * When the check fails, an empty table is rebuilt from the stored defaults and the first mode
     * is marked as checked. A table holding modes keeps them and only gets the missing defaults.
     */
    public final void addDefaultModes() {
        if (hasDefaultModes()) {
            Log.i(TAG, "addDefaultModes: has exits,do not add more");
            return;
        }

        // Dropping and recreating an empty table restarts AUTOINCREMENT numbering, so the first
        // default inserted gets id 1, the row hasDefaultModes checks.
        boolean rebuild = isTableEmpty();
        if (rebuild) {
            dropTable();
            createTable();
        }

        Log.i(TAG, "Ready to create default scene modes");

        List<Map<String, ThreeAxis>> modeData =
                DefaultCameraConfigStore.getInstance().loadDefaultTwoSceneModes();
        for (int i = 0; i < modeData.size(); i++) {
            // In a non-empty table only names not already present are added, which keeps the
            // existing rows and their ids.
            if (!rebuild && modeExists(modeNames[i])) {
                continue;
            }
            long rowId = db.insert(TABLE_NAME, null, buildContentValues(modeNames[i], modeData.get(i)));
            Log.i(TAG, "addDefaultMode: insert row = " + rowId);
        }
        if (rebuild) {
            // Only a rebuilt table gets its first mode checked; the other path leaves the checked
            // flags as they were.
            selectMode(modeNames[0]);
        }
    }

    private boolean isTableEmpty() {
        // The limit "1" fetches at most one row, enough to tell an empty table from a non-empty
        // one.
        try (Cursor cursor = db.query(TABLE_NAME, new String[]{"id"}, null, null, null, null, null, "1")) {
            return cursor.getCount() == 0;
        }
    }

}
