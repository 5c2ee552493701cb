/*
 * Stores PTZ scene modes in a private SQLite database, one row per mode. Each row holds a name, a
 * checked flag and eighteen integer columns with pitch, roll and yaw for six settings groups.
 * Construction opens the database, creates the table and seeds the three default modes from
 * PtzConfigRepository, so the other methods can query the table. Writes turn a map from group name
 * to ThreeAxis into "<group>_<axis>" columns, and reads rebuild that map by walking the columns by
 * position from index 3. setCheckedMode clears the flag on the current checked mode before setting
 * it on the new one, and getCheckedModeName falls back to the first default name when no row is
 * checked.
 */
package app.camera;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.camera.repository.PtzConfigRepository;

import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import appcontext.AppContextHolder;

public class SceneModeManager {

    public static final String TAG = "CameraSceneModeManager";

    public static final String TABLE_NAME = "tb_ptz_scene_mode";

    /**
     * Order matters. Index 0 is the fallback and the default selection, index 1 backs
     * getWalkingModeConfigs and selectWalkingMode, and addDefaultModes pairs each name with the
     * default config at the same index.
     */
    public String[] defaultModeNames = {
            "ptz_follow_device",
            "ptz_walking",
            "ptz_motion"
    };

    public SQLiteDatabase db;

    public SceneModeManager(){
        // The table must exist before addDefaultModes queries it, hence createTable runs first.
        openDatabase();
        createTable();
        addDefaultModes();
    }

    /**
     * add default scene mode
     */
    public final void addDefaultModes(){
        // Defaults count as present only when row id 1 holds the first default name; anything else
        // falls through to the seeding below.
        if(hasDefaultModes()) {
            Log.i(TAG, "addDefaultModes: has exits,do not add more");
            return;
        }

        // When no mode is stored, the table is dropped and rebuilt. Dropping an AUTOINCREMENT
        // table also removes its sequence entry, so the first default inserted below gets id 1
        // again. Otherwise stored modes are kept and only missing defaults are inserted.
        boolean rebuild = isTableEmpty();
        if (rebuild) {
            dropTable();
            createTable();
        }

        Log.i(TAG, "Ready to create default scene modes");
        PtzConfigRepository repository = PtzConfigRepository.getInstance();
        List<Map<String, ThreeAxis>> defaultList = repository.loadDefault2SceneModes();
        // Each name is matched to the config at the same position in defaultList. After a rebuild
        // every default is inserted; otherwise a default whose name already exists is skipped, so
        // its stored values are kept. A failed insert returns -1, which is only logged.
        for (int i = 0; i < defaultList.size(); i++) {
            if (!rebuild && hasMode(defaultModeNames[i]))
                continue;
            long rowId = db.insert(TABLE_NAME, null, toContentValues(defaultModeNames[i], defaultList.get(i)));
            Log.i(TAG, "addDefaultMode: insert row = " + rowId);
        }


        // Leaves the first default selected after seeding an empty table.
        if (rebuild)
            setCheckedMode(defaultModeNames[0]);
    }

    private boolean isTableEmpty(){
        // The limit "1" fetches at most one row, which is enough to tell an empty table from a
        // non-empty one.
        try(Cursor cursor = db.query(TABLE_NAME, new String[]{"id"}, null, null, null, null, null, "1")){
            return cursor.getCount() == 0;
        }
    }

    public final void openDatabase(){
        // Reopens only when there is no handle or the previous one was closed, so closeDatabase
        // may be followed by any method that calls this first.
        if(this.db == null || !db.isOpen())
        this.db = AppContextHolder.getInstance().getContext().openOrCreateDatabase("camera_ptz_scene.db",
                Context.MODE_PRIVATE, null);
    }

    public void closeDatabase(){
        if(db.isOpen()){
            db.close();
        }
    }

    /**
     * delete scene mode by name
     * @param name the scene mode name
     * @return affected rows
     */
    public int deleteMode(String name){
        // Returns the count of removed rows, 0 for an unknown name. Deleting the checked mode
        // leaves no checked row, so getCheckedModeName then reports the first default name.
        openDatabase();
        return db.delete(TABLE_NAME, "name=?", new String[]{name});
    }

    /**
     * Each entry becomes three columns; for example, key "follow" with pitch 10, roll 0 and yaw -5
     * gives follow_pitch=10, follow_roll=0, follow_yaw=-5. A key with no matching columns is
     * rejected by SQLite. The checked column is never set here, so new rows start with it NULL,
     * and a null map yields only the name.
     */
    public final ContentValues toContentValues(String modeName, Map<String, ThreeAxis> configs){
        ContentValues values = new ContentValues();
        values.put("name", modeName);
        if(configs != null)
        for(Map.Entry<String, ThreeAxis> item : configs.entrySet()){
            String key = item.getKey();
            values.put(key + "_" + "pitch", item.getValue().getPitch());
            values.put(key + "_" + "roll", item.getValue().getRoll());
            values.put(key + "_" + "yaw", item.getValue().getYaw());
        }

        return values;
    }

    public String getCheckedModeName(){
        openDatabase();
        Cursor cursor = null;
        // This fallback also covers a query error, since the catch leaves the value in place.
        String name = defaultModeNames[0];
        try {
            cursor = db.query(TABLE_NAME, new String[]{"name"}, "checked=?", new String[]{"1"}, null, null, null);
            if (cursor.getCount() == 0) {
                name = defaultModeNames[0];
            }else{
                // If several rows are checked, only the first row the cursor returns is used.
                cursor.moveToNext();
                name = cursor.getString(cursor.getColumnIndex("name"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }

        return name;
    }

    public Map<String, ThreeAxis> getCheckedModeConfigs() {
        openDatabase();
        // With no checked row the cursor is empty, so an empty map comes back.
        Cursor cursor = db.query(TABLE_NAME, null, "checked=?", new String[]{"1"}, null, null, null);

        return cursorToConfigs(cursor);
    }

    public List<SceneModeAdapter.SceneMode2> getEasySceneModeList(){
        openDatabase();

        Cursor cursor = null;
        List<SceneModeAdapter.SceneMode2> sceneModeList = new ArrayList<>();
        try {
            cursor = db.query(TABLE_NAME, new String[]{"name", "checked"}, null, null, null, null, null);
            Log.i(TAG, "getEasySceneModeList: scenemodeList.size = " + cursor.getCount());
            while (cursor.moveToNext()){
                SceneModeAdapter.SceneMode2 sceneMode = new SceneModeAdapter.SceneMode2(
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getInt(cursor.getColumnIndex("checked")));
                sceneModeList.add(sceneMode);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null)
                cursor.close();
        }


        return sceneModeList;
    }

    // Columns from index 3 on come in pitch/roll/yaw triples named "<key>_<axis>"
    public final Map<String,ThreeAxis> cursorToConfigs(Cursor cursor){
        Map<String,ThreeAxis> configs = new HashMap<>();
        int[] threeAxis = new int[3];
        try {
            while (cursor.moveToNext()) {
                // Index 3 is follow_pitch in the table layout, so columns 3 to 5 form the follow
                // triple, 6 to 8 the control triple, and so on up to column 20. Example: at i=5, i
                // % 3 == 2, and column "follow_yaw" completes the triple stored under "follow".
                for (int i = 3; i < cursor.getColumnCount(); i++) {
                    if (i % 3 == 0) {
                        threeAxis[0] = cursor.getInt(i);
                    } else if (i % 3 == 1) {
                        threeAxis[1] = cursor.getInt(i);
                    } else if (i % 3 == 2) {
                        threeAxis[2] = cursor.getInt(i);
                        ThreeAxis axis = new ThreeAxis();
                        axis.setPitch(threeAxis[0]);
                        axis.setRoll(threeAxis[1]);
                        axis.setYaw(threeAxis[2]);
                        String param = cursor.getColumnName(i);
                        // The key is the text before the first underscore of the yaw column's
                        // name. With several rows, later rows overwrite earlier keys.
                        configs.put(param.substring(0, param.indexOf("_")), axis);
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // The cursor is closed here, so callers hand it over and must not use it afterwards.
            if(cursor != null)
                cursor.close();
        }

        return configs;
    }

    public Map<String, ThreeAxis> getModeConfigs(String name){
        openDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, "name=?", new String[]{name}, null, null, null);

        return cursorToConfigs(cursor);
    }

    public boolean hasDefaultModes(){
        openDatabase();

        try(Cursor cursor = db.query(TABLE_NAME, new String[]{"name"}, "id=?", new String[]{"1"}, null, null, null)){
            while (cursor.moveToNext()){
                String name = cursor.getString(cursor.getColumnIndex("name"));
                if (defaultModeNames[0].equals(name))
                    return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public boolean hasMode(String name){
        openDatabase();
        try(Cursor cursor = db.query(TABLE_NAME, null, "name=?", new String[]{name}, null, null, null);) {
            if (cursor.getCount() != 0) {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public boolean insertMode(String name, Map<String, ThreeAxis> configs) {
        openDatabase();
        ContentValues values = toContentValues(name, configs);
        // insert returns -1 when SQLite rejects the row. Duplicate names are accepted, since the
        // schema puts no unique constraint on name.
        long id = db.insert(TABLE_NAME, null, values);

        return id != -1;
    }

    public void setCheckedMode(String modeName){
        openDatabase();
        if(db == null || !db.isOpen())
            return;

        ContentValues values = new ContentValues();
        values.put("checked", 0);
        // First clears the flag on the currently checked row, then sets it on modeName, reusing
        // the same ContentValues with checked overwritten to 1. If modeName matches no row, no
        // mode ends up checked and getCheckedModeName reports the first default name.
        db.update(TABLE_NAME, values, "name=?", new String[]{getCheckedModeName()});

        values.put("checked", 1);
        db.update(TABLE_NAME, values, "name=?", new String[]{modeName});
    }

    public int updateMode(String name, Map<String, ThreeAxis> configs){
        openDatabase();

        ContentValues values = toContentValues(name, configs);
        // Rewrites the name and each group present in configs on every row with this name. Groups
        // missing from configs keep their old columns, the checked flag is untouched, and the
        // return value is the number of rows changed.
        return db.update(TABLE_NAME, values, "name=?", new String[]{name});
    }

    public final void createTable(){
        // cursorToConfigs relies on this column order: id, name and checked at 0 to 2, then one
        // pitch, roll and yaw triple per group. IF NOT EXISTS lets this run on every construction.
        String sql = "CREATE TABLE IF NOT EXISTS " +  TABLE_NAME + " ( " +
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
                            ")";
        db.execSQL(sql);
    }

    public void dropTable(){
        // Has no IF EXISTS, so the table must exist; addDefaultModes calls this only after
        // createTable has run.
        String sql = "DROP TABLE " + TABLE_NAME;
        db.execSQL(sql);
    }

    public Map<String, ThreeAxis> getWalkingModeConfigs() {
        return getModeConfigs(defaultModeNames[1]);
    }

    public void selectFollowMode(){
        setCheckedMode(defaultModeNames[0]);
    }

    public void selectWalkingMode(){
        setCheckedMode(defaultModeNames[1]);
    }

    public void restoreDefaultMode(){
        // Same effect as selectFollowMode: the first default becomes the checked mode.
        setCheckedMode(defaultModeNames[0]);
    }
}
