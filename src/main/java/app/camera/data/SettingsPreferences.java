/*
 * Singleton store for camera settings, backed by SharedPreferences. The private helpers at the
 * bottom route every typed getter and setter through the current fileName. Because fileName is one
 * mutable field on the shared instance, a setCameraFacing or setPreviewId call changes which file
 * all callers read and write from then on. Several getters are aliases that read another getter's
 * key, so writes under either name show up in both. Each getter supplies its own default for an
 * absent key.
 */
package app.camera.data;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Size;

import androidx.annotation.IntRange;

import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.StateFlags;
import media2.DebugLog;

import java.util.UUID;

import appcontext.AppContextHolder;
import logger.AppLogger;

/**
 * Except for the install id, every read and write goes to the SharedPreferences file named by
 * fileName at the moment of the call. That name changes with setCameraFacing.
 */
public class SettingsPreferences {
    public static final String KEY_GRID_TYPE = "preference_grid_type";
    public static final String KEY_PIC_MODE = "preference_pic_mode";
    public static final String KEY_PRO_CAPTURE_MODE = "pro_capture_mode";
    public static final String KEY_PRO_FILTER_MODE = "pro_filter_mode";
    public static final String KEY_PRO_FLASH_MODE = "pro_flash_mode";
    public static final String KEY_PRO_HDR_MODE = "pro_hdr_mode";
    public static final String KEY_PRO_MANUAL_MODE = "pro_manual_mode";
    public static final String KEY_PRO_RESOLUTION = "pro_resolution";
    public static final String KEY_PRO_WB_MODE = "pro_wb_mode";
    public static final String KEY_STABILIZE = "preference_stabilize";
    public static final String PREFIX = "settings_preference_";
    /**
     * Starts on the facing-0 file, "settings_preference_0_sp"; setCameraFacing(1) changes it to
     * "settings_preference_1_sp".
     */
    public String fileName = PREFIX + 0 + "_sp";

    /**
     * The instance is built once, when this holder class is first initialised, under the JVM's
     * class-initialisation guarantee.
     */
    public static class SettingsPreferencesHolder {
        public static final SettingsPreferences INSTANCE = new SettingsPreferences();

        public static SettingsPreferences getInstance() {
            return INSTANCE;
        }
    }

    /** The same instance under the name most callers use. */
    public static class Holder {
        public static final SettingsPreferences INSTANCE = SettingsPreferencesHolder.INSTANCE;
        public static final SettingsPreferences instance = INSTANCE;
    }

    public SettingsPreferences() {
    }

    /**
     * Returns the single holder instance; the public constructor can still create separate
     * instances with their own fileName.
     */
    public static SettingsPreferences getInstance() {
        return SettingsPreferencesHolder.getInstance();
    }

    public String getInstallId() {
        // Returns an empty string until ensureInstallId has stored a value.
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFIX + 0 + "_sp", 0).getString("app_install_id", "");
    }

    /**
     * A random UUID is stored only when none is found. It always goes into the facing 0 file, so
     * switching facing keeps the same id.
     */
    public void ensureInstallId() {
        // apply updates the in-memory preferences at once and writes to disk later, so a
        // getInstallId straight after already sees the new id.
        if (TextUtils.isEmpty(getInstallId())) {
            AppContextHolder.getInstance().getContext().getSharedPreferences(PREFIX + 0 + "_sp", 0).edit().putString("app_install_id", UUID.randomUUID().toString()).apply();
        }
    }

    public void setVideoQuality(String value) {
        // Stored as a string; callers must parse it themselves.
        putString("preference_video_quality", value);
    }

    public String getVideoQuality() {
        return getString("preference_video_quality", "quality");
    }

    public void setPanoIntervalTime(String value) {
        putString("preference_pano_interval_time", value);
    }

    public String getPanoIntervalTime() {
        // The default is the string "0.0s", not a number.
        return getString("preference_pano_interval_time", "0.0s");
    }

    public void setZoomSensitivityCam(String value) {
        putString("preference_zoom_sen_cam", value);
    }

    public String getZoomSensitivityCam() {
        // The string default "10" is returned until a value is stored.
        return getString("preference_zoom_sen_cam", "10");
    }

    public void setFocusSensitivityCam(String value) {
        putString("preference_focus_sen_cam", value);
    }

    public String getFocusSensitivityCam() {
        // Same string default as zoom sensitivity.
        return getString("preference_focus_sen_cam", "10");
    }

    public void setRockerCam(boolean value) {
        putBoolean("preference_rocker_cam", value);
    }

    /**
     * False until a value is stored in the current facing's file.
     */
    public boolean isRockerCam() {
        return getBoolean("preference_rocker_cam", false);
    }

    public void setPicSize(int width, int height) {
        // Width and height are written by two separate apply calls on separate editors.
        putInt("preference_pic_width", width);
        putInt("preference_pic_height", height);
    }

    public Size getPicSize() {
        // Each dimension falls back on its own, so a stored width of 1920 with no height gives
        // 1920x720.
        return new Size(getInt("preference_pic_width", 1280), getInt("preference_pic_height", 720));
    }

    public void setPicMode(int value) {
        putInt(KEY_PIC_MODE, value);
    }

    public int getPicMode() {
        return getInt(KEY_PIC_MODE, 0);
    }

    /**
     * IntRange is only a lint check; values outside -1 to 1 are stored unchanged at run time.
     */
    public void setNotchState(@IntRange(from = -1, to = 1) int state) {
        putInt("preference_notch_state2", state);
    }

    public int getNotchState() {
        // -1 means no value has been stored yet.
        return getInt("preference_notch_state2", -1);
    }

    public void setStabilize(boolean value) {
        // A boolean is kept as an int, true as 1 and false as 0, so the getter returns an int.
        putInt(KEY_STABILIZE, !value ? 0 : 1);
    }

    public int getStabilize() {
        return getInt(KEY_STABILIZE, 0);
    }

    public void setApplicationMode(int value) {
        putInt("preference_application_mode", value);
    }

    public int getApplicationMode() {
        return getInt("preference_application_mode", 0);
    }

    public void setPanoramicMode(int value) {
        // Every write is logged along with the value.
        AppLogger.log("savePanoramicMode =" + value);
        putInt("preference_panoramic_mode", value);
    }

    public int getPanoramicMode() {
        // Every read is logged as well, in debug output.
        int value = getInt("preference_panoramic_mode", 0);
        DebugLog.log("getPanoramicMode =", value);
        return value;
    }

    public void setActivateWheel(int useVideo) {
        // Any int is accepted and stored as given.
        putInt("preference_activate_wheel", useVideo);
    }

    public int getActivateWheel() {
        return getInt("preference_activate_wheel", 0);
    }

    public void setShutterSpeed(int value) {
        putInt("preference_shutter_speed", value);
    }

    public int getShutterSpeed() {
        return getInt("preference_shutter_speed", 0);
    }

    public void setMenuDialogMarginScreen(int value) {
        putInt("preference_menu_dialog_margin_screen", value);
    }

    public int getMenuDialogMarginScreen() {
        return getInt("preference_menu_dialog_margin_screen", 0);
    }

    public void setLongExposureMode(int value) {
        putInt("preference_long_exp_mode", value);
    }

    public int getLongExposureMode() {
        return getInt("preference_long_exp_mode", 0);
    }

    /**
     * Stored in the current facing's file like the rest, so each lens has its own delay.
     */
    public void setCaptureDelay(int value) {
        putInt("preference_capture_delay", value);
    }

    public int getCaptureDelay() {
        return getInt("preference_capture_delay", 0);
    }

    public void setSingleShotMode(int value) {
        putInt("preference_single_pic_mode", value);
    }

    public int getSingleShotMode() {
        return getInt("preference_single_pic_mode", 0);
    }

    public void setProCaptureMode(int value) {
        putInt(KEY_PRO_CAPTURE_MODE, value);
    }

    public int getProCaptureMode() {
        // The default here is 2, unlike most of the int settings, which default to 0.
        return getInt(KEY_PRO_CAPTURE_MODE, 2);
    }

    public void setCameraFacing(int value) {
        // Only the file name changes; nothing is copied, so the new facing's file keeps its own
        // earlier values or defaults.
        this.fileName = PREFIX + value + "_sp";
    }

    /** The lens in use (0 back, 1 front): each lens keeps its own settings file. */
    public void setPreviewId(Integer previewId) {
        // A null id falls back to facing 0.
        setCameraFacing(previewId == null ? 0 : previewId);
    }

    /** The beauty filter index: the filter mode. */
    public int getBeautyFilter() {
        // Reads pro_filter_mode, default 0, so setProFilterMode is the way to change it.
        return getProFilterMode();
    }

    /** The same beauty filter, under the name the pro screen reads. */
    public int getBeautyLevel() {
        return getBeautyFilter();
    }

    /** The width of the menu button, which the menu dialogs keep as their margin; 0 until stored. */
    public int getMenuButtonWidth() {
        // Shares its key with setMenuDialogMarginScreen.
        return getMenuDialogMarginScreen();
    }

    public void setMenuButtonWidth(int width) {
        // Writes the same key that getMenuDialogMarginScreen reads.
        setMenuDialogMarginScreen(width);
    }

    /** Whether the screen has a notch: -1 until stored, then 0 or 1. */
    public int getNotchFlag() {
        // Reads the preference_notch_state2 key through getNotchState.
        return getNotchState();
    }

    public void setNotchFlag(int flag) {
        // Writes through setNotchState, so the same lint-only range applies.
        setNotchState(flag);
    }

    /** What the hand wheel drives: the stored wheel setting. */
    public int getHandWheelMode() {
        // Reads preference_activate_wheel, default 0.
        return getActivateWheel();
    }

    public int getManualMode() {
        // Alias of getProManualMode, so the default is 1.
        return getProManualMode();
    }

    public void setProFlashMode(int value) {
        putInt(KEY_PRO_FLASH_MODE, value);
    }

    public int getProFlashMode() {
        return getInt(KEY_PRO_FLASH_MODE, 0);
    }

    public void setProResolution(int value) {
        putInt(KEY_PRO_RESOLUTION, value);
    }

    public int getProResolution() {
        // The default is 1080 until a resolution is stored.
        return getInt(KEY_PRO_RESOLUTION, 1080);
    }

    public void setProFilterMode(int value) {
        putInt(KEY_PRO_FILTER_MODE, value);
    }

    public int getProFilterMode() {
        return getInt(KEY_PRO_FILTER_MODE, 0);
    }

    public void setProWbMode(int value) {
        putInt(KEY_PRO_WB_MODE, value);
    }

    public int getProWbMode() {
        return getInt(KEY_PRO_WB_MODE, 0);
    }

    public void setProHdrMode(int value) {
        putInt(KEY_PRO_HDR_MODE, value);
    }

    public int getProHdrMode() {
        return getInt(KEY_PRO_HDR_MODE, 0);
    }

    public void setProManualMode(int value) {
        putInt(KEY_PRO_MANUAL_MODE, value);
    }

    public int getProManualMode() {
        // The default is 1 rather than 0.
        return getInt(KEY_PRO_MANUAL_MODE, 1);
    }

    public void setGridType(int value) {
        putInt(KEY_GRID_TYPE, value);
    }

    public int getGridType() {
        return getInt(KEY_GRID_TYPE, 0);
    }

    /**
     * The marker annotation limits the values only at lint time.
     */
    public void setTakenType(@CameraActivity2.CameraActivityMarker int value) {
        putInt("preference_taken_type", value);
    }

    public int getTakenType() {
        // The default is 1.
        return getInt("preference_taken_type", 1);
    }

    public void setTrackGuideClosed(boolean value) {
        // Writes the same key that isShowTrackGuide reads, so storing true here makes
        // isShowTrackGuide return true.
        putBoolean("preference_show_track_guide", value);
    }

    public boolean isShowTrackGuide() {
        return getBoolean("preference_show_track_guide", false);
    }

    public final void putInt(String key, int value) {
        // Looks up the file by its name on every call, so a change of facing takes effect on the
        // next write; mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = AppContextHolder.getInstance().getContext().getSharedPreferences(this.fileName, 0).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final int getInt(String key, int defValue) {
        // Returns defValue when the key is absent; a key stored under another type throws
        // ClassCastException.
        return AppContextHolder.getInstance().getContext().getSharedPreferences(this.fileName, 0).getInt(key, defValue);
    }

    public final void putString(String key, String value) {
        // Same lookup and asynchronous apply as putInt.
        SharedPreferences.Editor editor = AppContextHolder.getInstance().getContext().getSharedPreferences(this.fileName, 0).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final String getString(String key, String defValue) {
        // A key absent from the current facing's file yields defValue.
        return AppContextHolder.getInstance().getContext().getSharedPreferences(this.fileName, 0).getString(key, defValue);
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = AppContextHolder.getInstance().getContext().getSharedPreferences(this.fileName, 0).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final boolean getBoolean(String key, boolean defValue) {
        // As with getInt, a key stored under another type makes this throw ClassCastException.
        return AppContextHolder.getInstance().getContext().getSharedPreferences(this.fileName, 0).getBoolean(key, defValue);
    }

    public StateFlags getTrackMode() {
        // No setter for this key appears here, so it reads 3 unless something else has written it.
        int mode = getInt("preference_track_mode", 3);
        StateFlags flags = new StateFlags();
        // A fresh StateFlags is built on every call, so changing the result does not touch the
        // stored value.
        flags.flags = mode;
        return flags;
    }
}
