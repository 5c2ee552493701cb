/*
 * Keeps PTZ scene modes in a private SQLite table in camera_ptz_scene.db; each row holds a mode
 * name, a checked flag, and pitch, roll and yaw integers for six setting groups. The constructor
 * opens the database, creates the table and seeds the five default modes from PtzConfigRepository,
 * and every later call relies on that open handle. Modes are selected by their index in modeNames,
 * and setCheckedMode moves the checked flag from the current mode to the chosen one. Axis settings
 * travel as maps from group prefix to ThreeAxis, written by buildContentValues and read back by
 * readAxes.
 */
package app.camera;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter.SceneMode2;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import appcontext.AppContextHolder;
import app.camera.repository.PtzConfigRepository;

public class PtzSceneModeManager {

    public static final String TABLE_NAME = "dc_ptz_scene_mode";
    public static final String TAG = "DcSceneModeManager";

    public SQLiteDatabase database;

    /**
     * Index order matters: setCheckedMode and the select methods pick modes by index, and
     * addDefaultModes pairs modeNames[i] with the i-th default, so the default list must not be
     * longer than this array.
     */
    public String[] modeNames = {"ptz_walking", "ptz_running", "ptz_switch", "ptz_follow", "ptz_track"};


    public PtzSceneModeManager() {
        openDatabase();
        createTable();
        addDefaultModes();
    }

    /**
     * Runs only when row id 1 is not named modeNames[0]. An empty table is rebuilt with the
     * defaults and the first one checked; otherwise stored modes are kept and only missing
     * defaults are inserted.
     */
    public final void addDefaultModes() {
        if (hasDefaultMode()) {
            Log.i(TAG, "addDefaultFiveMode: has exits,do not add more");
            return;
        }

        // Dropping and recreating an empty table also resets its SQLite AUTOINCREMENT counter, so
        // the first default inserted gets id 1, which is the row hasDefaultMode looks at.
        boolean rebuild = isTableEmpty();
        if (rebuild) {
            dropTable();
            createTable();
        }

        List<Map<String, ThreeAxis>> list = PtzConfigRepository.getInstance().loadDefault5SceneModes();


        for (int i = 0; i < list.size(); i++) {
            // Without a rebuild, defaults whose name already has a row are skipped, so stored
            // changes to them are kept.
            if (!rebuild && hasMode(modeNames[i])) {
                continue;
            }
            ContentValues contentValues = buildContentValues(modeNames[i], list.get(i));
            long row = database.insert(TABLE_NAME, null, contentValues);
            Log.i(TAG, "addDefaultFiveMode: insert row = " + row);
        }

        if (rebuild) {
            // The first default is marked checked only after a rebuild; an existing table keeps
            // its checked row.
            setCheckedMode(0);
        }
    }

    private boolean isTableEmpty() {
        // Fetching at most one id is enough to tell an empty table from a non-empty one;
        // try-with-resources closes the cursor.
        try (Cursor cursor = database.query(TABLE_NAME, new String[]{"id"}, null, null, null, null, null, "1")) {
            return cursor.getCount() == 0;
        }
    }


    public final void openDatabase() {
        // The other methods use the field directly, so after closeDatabase this must run again
        // before any query.
        if (database == null || !database.isOpen()) {
            database = AppContextHolder.getInstance().getContext().openOrCreateDatabase("camera_ptz_scene.db", Context.MODE_PRIVATE, null);
        }
    }


    public void closeDatabase() {
        if (database.isOpen()) {
            database.close();
        }

    }

    public final ContentValues buildContentValues(String modeName, Map<String, ThreeAxis> axesMap) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", modeName);

        // Each map key becomes a column prefix, so the key "follow" sets follow_pitch, follow_roll
        // and follow_yaw; a key that is not one of the six table prefixes names a missing column
        // and makes the insert or update fail.
        for (Map.Entry<String, ThreeAxis> entry : axesMap.entrySet()) {
            contentValues.put(new StringBuilder().append(entry.getKey()).append("_pitch").toString(), entry.getValue().getPitch());
            contentValues.put(new StringBuilder().append(entry.getKey()).append("_roll").toString(), entry.getValue().getRoll());
            contentValues.put(new StringBuilder().append(entry.getKey()).append("_yaw").toString(), entry.getValue().getYaw());
        }

        return contentValues;
    }

    public boolean insertMode(String modeName, Map<String, ThreeAxis> axesMap) {
        ContentValues contentValues = buildContentValues(modeName, axesMap);
        return database.insert(TABLE_NAME, null, contentValues) != -1;
    }

    public int updateMode(String modeName, Map<String, ThreeAxis> axesMap) {
        ContentValues contentValues = buildContentValues(modeName, axesMap);
        // Returns the number of rows changed; when no row has the name this is 0 and nothing is
        // inserted.
        return database.update(TABLE_NAME, contentValues, "name=?", new String[]{modeName});
    }

    public int deleteMode(String modeValue) {
        return database.delete(TABLE_NAME, "name=?", new String[]{modeValue});
    }

    public final void createTable() {

        // Other code relies on this column order: id, name and checked sit at indexes 0 to 2, and
        // the six groups follow as pitch, roll, yaw triples from index 3, which is how readAxes
        // decodes rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( id INTEGER PRIMARY KEY AUTOINCREMENT," +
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
                "reverse_yaw INTEGER)");
    }


    public Map<String, ThreeAxis> getDefaultModeAxes() {
        return getAxesByName(modeNames[0]);
    }

    public Map<String, ThreeAxis> getAxesByName(String modeName) {
        // readAxes closes this cursor, and rows that share the name are merged, with later rows
        // winning.
        Cursor cursor = database.query(TABLE_NAME, null, "name=?", new String[]{modeName}, null, null, null);
        return readAxes(cursor);
    }

    /**
     * Query errors are swallowed and count as missing, which makes the constructor add the
     * missing defaults.
     */
    public boolean hasDefaultMode() {
        Cursor cursor = null;
        try {
            // Only row id 1 is checked, so a default stored under another id is not seen here.
            cursor = database.query(TABLE_NAME, new String[]{"name"}, "id=?", new String[]{"1"}, null, null, null);

            while (cursor.moveToNext()) {
                String moduleName = cursor.getString(cursor.getColumnIndex("name"));

                if (modeNames[0].equals(moduleName)) {
                    return true;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
        }
        return false;
    }


    public boolean hasMode(String modeName) {
        Cursor cursor = null;
        try {
            cursor = database.query(TABLE_NAME, null, "name=?", new String[]{modeName}, null, null, null);
            if (cursor.getCount() != 0) return true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
        }
        return false;
    }

    public List<SceneMode2> getEasySceneModeList() {
        List<SceneMode2> scenemodeList = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = database.query(TABLE_NAME, new String[]{"name", "checked"}, null, null, null, null, null);

            Log.i(TAG, "getEasySceneModeList: scenemodeList.size = "+cursor.getCount());
            while (cursor.moveToNext()) {
                // Each row is added as its name plus checked flag; a query error leaves the list
                // empty or only partly filled.
                scenemodeList.add(new SceneMode2(cursor.getString(cursor.getColumnIndex("name")),cursor.getInt(cursor.getColumnIndex("checked"))));
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
        }

        return scenemodeList;
    }

    public int getCheckedModeIndex() {
        String defaultMode = modeNames[0];
        Cursor cursor = null;
        try {
            cursor = database.query(TABLE_NAME, new String[]{"name"}, "checked=?", new String[]{"1"}, null, null, null);

            // Returns 0 when no row is checked or when the checked name is not in modeNames.
            if (cursor.getCount() != 0) {
                cursor.moveToNext();
                String modelName = cursor.getString(cursor.getColumnIndex("name"));

                for (int i = 0; i < modeNames.length; i++) {
                    // A null stored name throws here and is caught, which also yields 0.
                    if (modelName.equals(modeNames[i])) return i;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
        }

        return 0;
    }


    public String getCheckedModeName() {
        String defaultModeName = modeNames[0];
        Cursor cursor = null;
        try {
            cursor = database.query(TABLE_NAME, new String[]{"name"}, "checked=?", new String[]{"1"}, null, null, null);
            // Falls back to modeNames[0] when no row is checked or the query fails.
            if (cursor.getCount() != 0) {
                cursor.moveToNext();
                defaultModeName = cursor.getString(cursor.getColumnIndex("name"));

            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
        }

        return defaultModeName;
    }

    public Map<String, ThreeAxis> getCheckedModeAxes() {
        Cursor cursor = database.query(TABLE_NAME, null, "checked=?", new String[]{"1"}, null, null, null);

        return readAxes(cursor);

    }

    // Columns from index 3 on come in pitch, roll, yaw triples; the map key is the column prefix before "_".
    public final Map<String, ThreeAxis> readAxes(Cursor cursor) {
        Map<String, ThreeAxis> axesMap = new HashMap<>();
        try {

            int[] axisIso = new int[3];

            // Every row of the cursor is decoded into the same map, so with several rows the last
            // row's values replace earlier ones under each key; an empty cursor gives an empty
            // map.
            while (cursor.moveToNext()) {

                for (int i = 3; i < cursor.getColumnCount(); i++) {

                    // The column index modulo 3 picks the axis: indexes 3, 4 and 5 are the follow
                    // pitch, roll and yaw, and at 5 the triple is complete and stored; indexes 6
                    // to 8 then fill control, and so on up to index 20.
                    if (i % 3 == 0) {
                        axisIso[0] = cursor.getInt(i);
                    } else if (i % 3 == 1) {
                        axisIso[1] = cursor.getInt(i);
                    } else if (i % 3 == 2) {
                        axisIso[2] = cursor.getInt(i);
                        //pitch , roll , yaw 都获取完成
                        ThreeAxis threeAxis = new ThreeAxis();
                        threeAxis.setPitch(axisIso[0]);
                        threeAxis.setRoll(axisIso[1]);
                        threeAxis.setYaw(axisIso[2]);
                        String columnName = cursor.getColumnName(i);

                        // The part before the first underscore names the group; for example,
                        // "smoothness_yaw" gives "smoothness".
                        String key = columnName.substring(0, columnName.indexOf("_"));


                        axesMap.put(key, threeAxis);
                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // The cursor is closed here, so callers hand it over and must not read it afterwards.
            if (cursor != null) cursor.close();
        }

        return axesMap;
    }

    public void setCheckedMode(int index) {
        // index must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException before the
        // database is touched.
        String modeName = modeNames[index];

        ContentValues uncheckingLast = new ContentValues();

        uncheckingLast.put("checked", 0);

        // Unchecking comes before checking, so choosing the mode that is already checked leaves it
        // checked. With no checked row, getCheckedModeName returns modeNames[0], and that row is
        // set to 0.
        database.update(TABLE_NAME, uncheckingLast, "name=?", new String[]{getCheckedModeName()});


        ContentValues checkingNow = new ContentValues();

        checkingNow.put("checked", 1);

        database.update(TABLE_NAME, checkingNow, "name=?", new String[]{modeName});

    }

    /**
     * resetToDefaultMode and selectDefaultMode both check index 0, and each select method's index
     * is its mode's place in modeNames.
     */
    public void resetToDefaultMode() {
        setCheckedMode(0);
    }


    public void selectSwitchMode() {
        setCheckedMode(2);
    }

    public void selectDefaultMode() {
        setCheckedMode(0);
    }

    public void selectFollowMode() {
        setCheckedMode(3);
    }

    public void selectTrackMode() {
        setCheckedMode(4);
    }

    public void selectRunningMode() {
        setCheckedMode(1);
    }


    public void dropTable() {
        // Plain DROP TABLE throws if the table is missing, and createTable must follow before any
        // other query.
        database.execSQL("DROP TABLE " + TABLE_NAME);
    }

}
