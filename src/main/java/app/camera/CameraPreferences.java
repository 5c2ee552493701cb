/*
 * Stores camera settings in Android SharedPreferences, one file per facing, mostly through the
 * single instance that getInstance returns. Each setting accessor calls a typed put or get helper,
 * and that helper opens the file named by prefName at the moment of the call. setPrefFacing must
 * therefore run before any reads or writes meant for a given facing, and a switch affects every
 * later call from every caller that shares the instance. The install id helpers ignore prefName
 * and always use the facing 0 file.
 */
package app.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Size;

import androidx.annotation.IntRange;

import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.TrackConfig;

import java.util.UUID;

import debug.DebugLog;
import media.Logger;
import appcontext.AppContextHolder;

/**
 * Camera settings split by facing. prefName selects the file, so every read and write except the
 * install id goes to the facing that was set last.
 */
public class CameraPreferences {

    /**
     * Every settings file name starts with this prefix, followed by the facing number and _sp; for
     * example, facing 1 gives settings_preference_1_sp.
     */
    public static final String PREFIX = "settings_preference_";

    /**
     * Holds the current file name for this instance and starts at the facing 0 file. Only the
     * instance held by InstanceHolder is shared, so a facing set on it does not reach instances
     * made with new.
     */
    public String prefName = PREFIX + 0 + "_sp";

    /**
     * These hold the same strings that the grid and stabilize accessors spell out inline, so
     * either form reaches the same entry.
     */
    public static final String KEY_GRID_TYPE = "preference_grid_type";
    public static final String KEY_STABILIZE = "preference_stabilize";

    /**
     * Q2CameraPreferences reuses this key name, but there the value lands in that class's own
     * files.
     */
    public static final String KEY_PIC_MODE = "preference_pic_mode";

    /**
     * The getters for these pro keys default to 0, except capture mode (2), manual mode (1) and
     * resolution (1080).
     */
    public static final String KEY_PRO_CAPTURE_MODE = "pro_capture_mode";
    public static final String KEY_PRO_WB_MODE = "pro_wb_mode";
    public static final String KEY_PRO_FILTER_MODE = "pro_filter_mode";
    public static final String KEY_PRO_FLASH_MODE = "pro_flash_mode";
    public static final String KEY_PRO_HDR_MODE = "pro_hdr_mode";
    public static final String KEY_PRO_MANUAL_MODE = "pro_manual_mode";
    public static final String KEY_PRO_RESOLUTION = "pro_resolution";

    public void setRockerCam(boolean rockerCam) {
        putBoolean("preference_rocker_cam", rockerCam);
    }

    /**
     * Returns false until setRockerCam has written to the file of the current facing.
     */
    public boolean isRockerCam() {
        return getBoolean4("preference_rocker_cam", false);
    }

    public void setActivateWheel(int direction) {
        putInt("preference_activate_wheel", direction);
    }

    public int getActivateWheel() {
        return getInt4("preference_activate_wheel", 0);
    }

    /**
     * Stored as int 1 or 0 rather than as a boolean, so reading this key with getBoolean4 would
     * make SharedPreferences throw ClassCastException.
     */
    public void setStabilize(boolean open) {
        putInt("preference_stabilize", open ? 1 : 0);
    }

    public int getStabilize() {
        return getInt4("preference_stabilize", 0);
    }

    /**
     * Builds a fresh TrackConfig on each call and sets only its mode from storage, which defaults
     * to 3 when no value was written.
     */
    public TrackConfig getTrackConfig() {
        int mode = getInt4("preference_track_mode", 3);
        TrackConfig trackConfig = new TrackConfig();
        trackConfig.mode = mode;
        return trackConfig;
    }

    /**
     * Stores the argument unchanged; isShowTrackGuide reads it back and returns false when nothing
     * was stored.
     */
    public void setShowTrackGuide(boolean isClose) {
        putBoolean("preference_show_track_guide", isClose);
    }

    public boolean isShowTrackGuide() {
        return getBoolean4("preference_show_track_guide", false);
    }

    public void setCaptureDelay(int delayType) {
        putInt("preference_capture_delay", delayType);
    }

    public int getCaptureDelay() {
        return getInt4("preference_capture_delay", 0);
    }

    /**
     * The annotation limits state to -1, 0 or 1. The getter returns -1 when no value has been
     * saved for this facing.
     */
    public void setNotchState(@IntRange(from = -1, to = 1) int state) {
        putInt("preference_notch_state2", state);
    }

    public int getNotchState() {
        return getInt4("preference_notch_state2", -1);
    }

    public void setApplicationMode(int mode) {
        putInt("preference_application_mode", mode);
    }

    public int getApplicationMode() {
        return getInt4("preference_application_mode", 0);
    }

    public void setGridType(int gridType) {
        putInt("preference_grid_type", gridType);
    }

    public int getGridType() {
        return getInt4("preference_grid_type", 0);
    }

    /**
     * Reads the stored mode, which defaults to 0, and logs it through Logger before returning; the
     * setter logs through DebugLog before it writes.
     */
    public int getPanoramicMode() {
        int mode = getInt4("preference_panoramic_mode", 0);
        Logger.log("getPanoramicMode =" , mode);
        return mode;
    }

    public void setPanoramicMode(int panoramicMode) {
        DebugLog.log("savePanoramicMode =" + panoramicMode);
        putInt("preference_panoramic_mode", panoramicMode);
    }

    /**
     * The pano interval and the zoom and focus sensitivities are kept as text, with defaults 0.0s
     * and 10, and getString4 returns whatever text was stored.
     */
    public void setPanoIntervalTime(String intervalTime) {
        putString("preference_pano_interval_time", intervalTime);
    }

    public String getPanoIntervalTime() {
        return getString4("preference_pano_interval_time", "0.0s");
    }

    public void setZoomSenCam(String zoomSen) {
        putString("preference_zoom_sen_cam", zoomSen);
    }

    public String getZoomSenCam() {
        return getString4("preference_zoom_sen_cam", "10");
    }

    public void setFocusSenCam(String focusSen) {
        putString("preference_focus_sen_cam", focusSen);
    }

    public String getFocusSenCam() {
        return getString4("preference_focus_sen_cam", "10");
    }

    public void setSinglePicMode(int singlePicMode) {
        putInt("preference_single_pic_mode", singlePicMode);
    }

    public int getSinglePicMode() {
        return getInt4("preference_single_pic_mode", 0);
    }

    public int getLongExpMode() {
        return getInt4("preference_long_exp_mode", 0);
    }

    public void setLongExpMode(int mode) {
        putInt("preference_long_exp_mode", mode);
    }

    public void setShutterSpeed(int shutterSpeed) {
        putInt("preference_shutter_speed", shutterSpeed);
    }

    public int getShutterSpeed() {
        return getInt4("preference_shutter_speed", 0);
    }

    public String getVideoQuality() {
        return getString4("preference_video_quality", "quality");
    }

    public void setVideoQuality(String quality) {
        putString("preference_video_quality", quality);
    }

    public void setMenuDialogMargin(int value) {
        putInt("preference_menu_dialog_margin_screen", value);
    }

    public int getMenuDialogMargin() {
        return getInt4("preference_menu_dialog_margin_screen", 0);
    }

    /**
     * Defaults to 1 rather than 0, unlike most int settings in this class.
     */
    public int getTakenType() {
        return getInt4("preference_taken_type", 1);
    }

    public void setTakenType(@CameraActivity2.TakenType int takenType) {
        putInt("preference_taken_type", takenType);
    }

    public void setPicMode(int easyPicMode) {
        putInt(KEY_PIC_MODE, easyPicMode);
    }

    public int getPicMode() {
        return getInt4(KEY_PIC_MODE, 0);
    }

    public void setProCaptureMode(int proCaptureMode) {
        putInt(KEY_PRO_CAPTURE_MODE, proCaptureMode);
    }

    public int getProCaptureMode() {
        return getInt4(KEY_PRO_CAPTURE_MODE, 2);
    }

    public void setProResolution(int proResolution) {
        putInt(KEY_PRO_RESOLUTION, proResolution);
    }

    public int getProResolution() {
        return getInt4(KEY_PRO_RESOLUTION, 1080);
    }

    public int getProWbMode() {
        return getInt4(KEY_PRO_WB_MODE, 0);
    }

    public void setProWbMode(int mWbMode) {
        putInt(KEY_PRO_WB_MODE, mWbMode);
    }

    public int getProFilterMode() {
        return getInt4(KEY_PRO_FILTER_MODE, 0);
    }

    public void setProFilterMode(int mFilterMode) {
        putInt(KEY_PRO_FILTER_MODE, mFilterMode);
    }

    public int getProFlashMode() {
        return getInt4(KEY_PRO_FLASH_MODE, 0);
    }

    public void setProFlashMode(int mFlashMode) {
        putInt(KEY_PRO_FLASH_MODE, mFlashMode);
    }

    public int getProHdrMode() {
        return getInt4(KEY_PRO_HDR_MODE, 0);
    }

    public void setProHdrMode(int mHdrMode) {
        putInt(KEY_PRO_HDR_MODE, mHdrMode);
    }

    public int getProManualMode() {
        return getInt4(KEY_PRO_MANUAL_MODE, 1);
    }

    public void setProManualMode(int mManualMode) {
        putInt(KEY_PRO_MANUAL_MODE, mManualMode);
    }

    public void setPicSize(int width, int height) {
        putInt("preference_pic_width", width);
        putInt("preference_pic_height", height);
    }

    /**
     * Width and height use separate keys, so each falls back on its own to 1280 or 720 if its key
     * was never written.
     */
    public Size getPicSize() {
        return new Size(getInt4("preference_pic_width", 1280),
                getInt4("preference_pic_height", 720));
    }

    /**
     * The JVM creates INSTANCE once, when InstanceHolder is first initialised, and every caller of
     * this method shares that object and its prefName.
     */
    public static CameraPreferences getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static final CameraPreferences INSTANCE = new CameraPreferences();

        public static CameraPreferences getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Switches the file used by all later calls; for example, facing 2 makes prefName
     * settings_preference_2_sp. Nothing is copied, so values saved under another facing stay in
     * their own file.
     */
    public void setPrefFacing(int facing) {
        prefName = PREFIX + facing + "_sp";
    }

    /**
     * Looks up the SharedPreferences for prefName on every call, so the write follows the latest
     * setPrefFacing. apply updates the in-memory copy at once and saves to disk in the background,
     * so a get that follows sees the new value.
     */
    public final void putInt(String key, int val) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, val);
        editor.apply();
    }

    /**
     * Returns def when the key is absent from the current file. If the key was stored with another
     * type, SharedPreferences throws ClassCastException.
     */
    public final int getInt4(String key, int def) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getInt(key, def);
    }


    /**
     * Follows the same per-call file lookup and apply pattern as putInt, here for booleans.
     */
    public final void putBoolean(String key, boolean val) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, val);
        editor.apply();
    }

    public final boolean getBoolean4(String key, boolean def) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, def);
    }

    /**
     * In SharedPreferences, passing null as val removes the key, so a later getString4 returns
     * def.
     */
    public final void putString(String key, String val) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, val);
        editor.apply();
    }

    public final String getString4(String key, String def) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getString(key, def);
    }

    /**
     * The id always lives in the facing 0 file, so switching facing keeps the same id.
     */
    public void ensureInstallId() {
        // TextUtils.isEmpty treats both null and an empty string as missing, so a random UUID is
        // written only when no id is stored, and an existing id is never replaced.
        if (TextUtils.isEmpty(getInstallId())) {
            AppContextHolder.getInstance().getContext().getSharedPreferences(PREFIX + 0 + "_sp", Context.MODE_PRIVATE).edit().putString("app_install_id", UUID.randomUUID().toString()).apply();
        }
    }

    /**
     * Reads the facing 0 file directly instead of using prefName, and returns an empty string
     * until ensureInstallId has run.
     */
    public String getInstallId() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFIX + 0 + "_sp", Context.MODE_PRIVATE).getString("app_install_id", "");
    }
}
