/*
 * Stores camera settings as key-value pairs in Android SharedPreferences and reads them back with
 * fixed defaults, all through one shared instance. The getter and setter of each named setting go
 * through getInt, getString, putInt or putString, which look up the preferences file named by
 * spName on each call. So selectFacing switches the file that all later reads and writes use.
 * Boolean settings are kept as ints 1 and 0, and the video capture rate is kept as text. Video
 * size and fps keys also carry the facing number, and preset keys carry the current moving preset
 * index.
 */
package app.camera.data;
import com.dorratec.zyplay.app.camera.CameraActivity2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Size;


public class AppSettings {

    /**
     * Start of every preferences file name; the facing number and "_sp" are appended, so facing 1
     * uses "settings_preference_for_q2_1_sp".
     */
    public static final String PREF_PREFIX = "settings_preference_for_q2_";

    /**
     * Name of the file used by all reads and writes; it starts as the facing-0 file and is
     * replaced by selectFacing. It is mutable state on the single instance, so switching facing
     * affects every caller.
     */
    public String spName = PREF_PREFIX + "0_sp";

    public static AppSettings getInstance() {
        return AppSettings.SettingsHolder.getInstance();
    }

    /**
     * INSTANCE is created when this holder class is first loaded, which the JVM does once, so
     * getInstance needs no locking.
     */
    public static class SettingsHolder {
        public static final AppSettings INSTANCE = new AppSettings();

        public static AppSettings getInstance() {
            return INSTANCE;
        }
    }

    public double getVideoCaptureRate() {
        // setVideoCaptureRate stores the rate as text; when nothing is stored, "30" is parsed.
        // Text that is not a number leaves the result at 30 through the ignored exception.
        String videoRate = getString("preference_video_capture_rate", "30");
        double videoCaptureRate = 30;
        try {
            videoCaptureRate = Double.parseDouble(videoRate);
        } catch (Exception ignored) {
        }
        return videoCaptureRate;
    }

    public String getVideoCaptureRateStr() {
        // Kept under its own key, apart from the numeric rate, with "1/2" returned when unset.
        return getString("preference_video_capture_rate_str", "1/2");
    }

    public int getVideoFps(int facing) {
        // The key carries the facing, e.g. facing 1 reads "preference_video_fps_1", inside the
        // file chosen by selectFacing.
        return getInt("preference_video_fps_" + facing, 30);
    }

    public int getVideoMode() {
        return getInt("preference_video_mode", 0);
    }

    public String getVideoQuality() {

        return getString("preference_video_quality", "quality");
    }

    public config.CameraConfigs.CameraConfig getVideoSize(int facing) {

        // Width and height are read per facing and default to 1280 and 720 one by one, so a stored
        // width can pair with the default height.
        return new config.CameraConfigs.CameraConfig(new Size(getInt("preference_video_width_" + facing, 1280),
                getInt("preference_video_height_" + facing, 720)), "");
    }

    public boolean isManually() {
        // setManually stores 1 or 0; any value other than 1 reads as false.
        return getInt("preference_manually", 0) == 1;
    }

    public void setActivateWheel(int activateWheel) {
        putInt("preference_activate_wheel", activateWheel);
    }

    public void setApplicationMode(int applicationMode) {
        putInt("preference_application_mode", applicationMode);
    }

    public void setAwbMode(int awbMode) {
        putInt("preference_awb_mode", awbMode);
    }

    public final void putBoolean(String key, boolean value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following read sees the value. A key keeps the type it was written with, and
        // SharedPreferences throws ClassCastException when it is read as another type.
        SharedPreferences.Editor editor = appcontext.AppContextHolder.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setCaptureDelay(int captureDelay) {
        putInt("preference_capture_delay", captureDelay);
    }

    public void setFlashMode(int flashMode) {
        putInt("preference_flash_mode", flashMode);
    }

    public void setGridType(int gridType) {
        putInt("preference_grid_type", gridType);
    }

    public void setHdr(boolean hdr) {
        // Booleans are written as ints, so they must be read back with getInt, as isHdr does, not
        // with getBoolean.
        putInt("preference_hdr", hdr ? 1 : 0);
    }

    public final void putInt(String key, int value) {
        SharedPreferences.Editor editor = appcontext.AppContextHolder.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void setLongExpMode(int longExpMode) {
        putInt("preference_long_exp_mode", longExpMode);
    }

    public void setManually(boolean manually) {
        putInt("preference_manually", manually ? 1 : 0);
    }

    public void setMenuDialogMargin(int margin) {
        putInt("preference_menu_dialog_margin_screen", margin);
    }

    public void setMovingPresetIndex(int index) {
        putInt("preference_moving_preset_index", index);
    }

    public void setMuteVideo(boolean muteVideo) {
        putInt("preference_mute_video", muteVideo ? 1 : 0);
    }

    public void setPanoIntervalTime(String intervalTime) {
        putString("preference_pano_interval_time", intervalTime);
    }

    public void setPicMode(int picMode) {
        putInt("preference_pic_mode", picMode);
    }

    public void setPicSize(int width, int height) {
        // Two separate apply() calls, width first; each key is written on its own.
        putInt("preference_pic_width", width);
        putInt("preference_pic_height", height);
    }

    public void setPresetDurationIndex(int index) {
        // The key uses the moving preset index stored at call time, e.g. index 2 writes
        // "preference_preset_duration_index_2"; call setMovingPresetIndex first to target another
        // preset.
        putInt("preference_preset_duration_index_" + getMovingPresetIndex(), index);
    }

    public void setPresetSaveConfig(boolean save) {
        putInt("preference_preset_save_config_" + getMovingPresetIndex(), save ? 1 : 0);
    }

    public int getActivateWheel() {
        return getInt("preference_activate_wheel", 0);
    }

    public void setPresetShutterIndex(int index) {
        putInt("preference_preset_shutter_index_" + getMovingPresetIndex(), index);
    }

    public int getApplicationMode() {
        return getInt("preference_application_mode", 0);
    }

    public void setSinglePicMode(int mode) {
        putInt("preference_single_pic_mode", mode);
    }

    public int getAwbMode() {
        return getInt("preference_awb_mode", 0);

    }

    public void setStabilize(boolean stabilize) {
        putInt("preference_stabilize", stabilize ? 1 : 0);
    }

    public final boolean getBoolean(String key, boolean defValue) {
        return appcontext.AppContextHolder.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = appcontext.AppContextHolder.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();

    }

    public int getCaptureDelay() {
        return getInt("preference_capture_delay", 0);
    }

    public void setTakePictureDelay(int takePictureDelay) {
        putInt("preference_take_picture_delay", takePictureDelay);
    }

    public int getFlashMode() {
        int flashMode = 0;
        // Only 1, 2 and 3 are passed through; any other stored value, such as 4 or -1, gives 0.
        int flash = getInt("preference_flash_mode", 0);
        if (flash == 1) {
            flashMode = 1;
        }
        if (flash == 2) {
            flashMode = 2;
        }
        if (flash == 3) {
            return 3;
        }
        // unknown stored values fall back to 0
        return flashMode;
    }

    /**
     * The value is restricted by the CameraActivityMarker annotation; getTakenType returns 1 when
     * nothing was stored.
     */
    public void setTakenType(@CameraActivity2.CameraActivityMarker int activityType) {
        putInt("preference_taken_type", activityType);
    }

    public int getGridType() {
        return getInt("preference_grid_type", 0);

    }

    /** Manual exposure, ISO, shutter speed and focus mode, stored as ints like the other modes. */
    public int getExposure() {
        return getInt("preference_exposure", 0);
    }

    public int getIso() {
        return getInt("preference_iso", 0);
    }

    public int getShutterSpeed() {
        return getInt("preference_shutter_speed", 0);
    }

    public int getFocusMode() {
        return getInt("preference_focus_mode", 0);
    }

    public void setVideoBitrate(int videoBitrate) {

        putInt("preference_video_bitrate", videoBitrate);
    }

    public boolean isHdr() {

        return getInt("preference_hdr", 0) == 1;
    }

    public void setVideoCaptureRate(double videoCaptureRate) {
        // Stored as text through String.valueOf, e.g. 0.5 becomes "0.5", which getVideoCaptureRate
        // parses back.
        putString("preference_video_capture_rate", String.valueOf(videoCaptureRate));

    }

    public void setVideoCaptureRateStr(String videoCaptureRateStr) {

        putString("preference_video_capture_rate_str", videoCaptureRateStr);

    }

    /**
     * Opens the preferences for the current spName on every call, so the result depends on the
     * last selectFacing.
     */
    public final int getInt(String key, int defaultValue) {
        return appcontext.AppContextHolder.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public void setVideoFps(int videoFps, int facing) {

        putInt("preference_video_fps_" + facing, videoFps);
    }

    public int getLongExpMode() {
        return getInt("preference_long_exp_mode", 0);
    }

    public void setVideoMode(int videoMode) {

        putInt("preference_video_mode", videoMode);
    }

    public int getMenuDialogMargin() {
        return getInt("preference_menu_dialog_margin_screen", 0);
    }

    public void setVideoQuality(String videoQuality) {

        putString("preference_video_quality", videoQuality);
    }

    public int getMovingPresetIndex() {
        return getInt("preference_moving_preset_index", 0);

    }

    public void setVideoSize(int width, int height, int facing) {
        // Writes the same per-facing keys that getVideoSize reads.
        putInt("preference_video_width_" + facing, width);
        putInt("preference_video_height_" + facing, height);
    }

    public boolean isMuteVideo() {
        return getInt("preference_mute_video", 0) == 1;
    }

    public void selectFacing(int facing) {
        // Only changes which file later calls use; nothing is copied between files, so the new
        // facing shows what its file already holds, or the defaults.
        this.spName = PREF_PREFIX + String.valueOf(facing) + "_sp";
    }

    public String getPanoIntervalTime() {
        return getString("preference_pano_interval_time", "0.0s");
    }

    public int getPicMode() {
        return getInt("preference_pic_mode", 0);
    }

    public Size getPicSize() {
        return new Size(getInt("preference_pic_width", 1280),
                getInt("preference_pic_height", 720));
    }

    public int getPresetDurationIndex() {
        // Returns -1 when nothing is stored for the current preset index.
        return getInt("preference_preset_duration_index_" + getMovingPresetIndex(), -1);
    }

    public boolean isPresetSaveConfig() {
        // An unset key reads as 1, so the result is true unless 0 was stored.
        return getInt("preference_preset_save_config_" + getMovingPresetIndex(), 1) == 1;
    }

    public int getPresetShutterIndex() {
        return getInt("preference_preset_shutter_index_" + getMovingPresetIndex(), -1);
    }

    public int getSinglePicMode() {
        return getInt("preference_single_pic_mode", 0);
    }

    public boolean isStabilize() {
        return getInt("preference_stabilize", 0) == 1;
    }

    public final String getString(String key, String defaultValue) {
        return appcontext.AppContextHolder.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public int getTakePictureDelay() {
        return getInt("preference_take_picture_delay", 0);
    }

    public int getTakenType() {
        return getInt("preference_taken_type", 1);
    }

    public int getVideoBitrate() {
        // Returns 7,000,000 when no bitrate was stored.
        return getInt("preference_video_bitrate", 7000000);
    }

}
