/*
 * Stores a second set of camera settings under its own file prefix, one file per facing, mostly
 * through the instance that getInstance returns. Each accessor opens the file named by prefName at
 * call time, so setPrefFacingQ2 must come before reads and writes meant for a facing. Some keys
 * add their own suffix on top of that: video size and fps take a facing argument, and the preset
 * keys take the current moving preset index. That index must be set before those preset accessors
 * run.
 */
package app.camera;
import com.dorratec.zyplay.app.camera.CameraActivity2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Size;


import config.CameraConfigs;
import appcontext.AppContextHolder;

public class Q2CameraPreferences {
    /**
     * Differs from CameraPreferences.PREFIX, so files such as settings_preference_for_q2_0_sp
     * never overlap with that class's files.
     */
    public static final String PREFIX = "settings_preference_for_q2_";

    public String prefName = PREFIX + 0 + "_sp";

    public void setSinglePicMode(int singlePicMode) {
        putInt("preference_single_pic_mode", singlePicMode);
    }

    public int getSinglePicMode() {
        return getInt5("preference_single_pic_mode", 0);
    }

    public int getVideoMode() {
        return getInt5("preference_video_mode", 0);
    }

    public void setVideoMode(int videoMode) {
        putInt("preference_video_mode", videoMode);
    }

    public int getApplicationMode() {
        return getInt5("preference_application_mode", 0);
    }

    public void setApplicationMode(int mode) {
        putInt("preference_application_mode", mode);
    }

    /**
     * Booleans are stored as int 1 or 0, and any other stored value reads as false.
     */
    public boolean isStabilize() {
        return getInt5("preference_stabilize", 0) == 1;
    }

    public void setStabilize(boolean stabilize) {
        putInt("preference_stabilize", stabilize ? 1 : 0);
    }

    public void setVideoQuality(String videoQuality) {
        putString("preference_video_quality", videoQuality);
    }

    public String getVideoQuality() {
        return getString5("preference_video_quality", "quality");
    }

    public int getGridType() {
        return getInt5("preference_grid_type", 0);
    }

    public void setGridType(int gridType) {
        putInt("preference_grid_type", gridType);
    }

    /**
     * Stored as text through String.valueOf; for example, 0.5 becomes 0.5 and 30 becomes 30.0.
     */
    public void setVideoCaptureRate(double captureRate) {
        putString("preference_video_capture_rate", String.valueOf(captureRate));
    }

    /**
     * Parses the stored text back. The default text 30 parses to 30.0, and any text that
     * Double.parseDouble rejects falls back to 30.
     */
    public double getVideoCaptureRate() {
        String captureRate = getString5("preference_video_capture_rate", "30");
        try {
            return Double.parseDouble(captureRate);
        } catch (Exception e) {
        }
        return 30;
    }

    public void setVideoCaptureRateStr(String captureRate) {
        putString("preference_video_capture_rate_str", captureRate);
    }

    /**
     * Stored under its own key with default 1/2. Neither this setter nor setVideoCaptureRate
     * updates the other's key.
     */
    public String getVideoCaptureRateStr() {
        return getString5("preference_video_capture_rate_str", "1/2");
    }

    public boolean isManually() {
        return getInt5("preference_manually", 0) == 1;
    }

    public void setManually(boolean manually) {
        putInt("preference_manually", manually ? 1 : 0);
    }

    public boolean isHdr() {
        return getInt5("preference_hdr", 0) == 1;
    }

    public void setHdr(boolean on) {
        putInt("preference_hdr", on ? 1 : 0);
    }

    public void setFlashMode(int flashMode) {
        putInt("preference_flash_mode", flashMode);
    }

    /**
     * Returns 1, 2 and 3 unchanged and maps any other value to 0; for example, a stored 5 or -1
     * reads as 0.
     */
    public int getFlashMode() {
        int flashMode = getInt5("preference_flash_mode", 0);
        if (flashMode == 3) {
            return 3;
        } else if (flashMode == 2) {
            return 2;
        } else if (flashMode == 1) {
            return 1;
        }
        return 0;
    }

    public int getAwbMode() {
        return getInt5("preference_awb_mode", 0);
    }

    public void setAwbMode(int awbMode) {
        putInt("preference_awb_mode", awbMode);
    }

    public int getTakenType() {
        return getInt5("preference_taken_type", 1);
    }

    public void setTakenType(@CameraActivity2.TakenType int takenType) {
        putInt("preference_taken_type", takenType);
    }

    public int getMenuDialogMargin() {
        return getInt5("preference_menu_dialog_margin_screen", 0);
    }

    public void setMenuDialogMargin(int value) {
        putInt("preference_menu_dialog_margin_screen", value);
    }

    public int getLongExpMode() {
        return getInt5("preference_long_exp_mode", 0);
    }

    public void setLongExpMode(int mode) {
        putInt("preference_long_exp_mode", mode);
    }

    /**
     * Chooses which preset's entries the save-config, duration and shutter accessors address.
     */
    public int getMovingPresetIndex() {
        return getInt5("preference_moving_preset_index", 0);
    }

    public void setMovingPresetIndex(int presetIndex) {
        putInt("preference_moving_preset_index", presetIndex);
    }

    /**
     * Builds the key from the current preset index; for example, index 2 reads
     * preference_preset_save_config_2. Returns true when that preset has no entry.
     */
    public boolean isPresetSaveConfig() {
        return getInt5("preference_preset_save_config_" + getMovingPresetIndex(), 1) == 1;
    }

    public void setPresetSaveConfig(boolean saveConfig) {
        putInt("preference_preset_save_config_" + getMovingPresetIndex(), saveConfig ? 1 : 0);
    }

    public int getVideoBitrate() {
        return getInt5("preference_video_bitrate", 7000000);
    }

    public void setVideoBitrate(int bitrate) {
        putInt("preference_video_bitrate", bitrate);
    }

    public int getCaptureDelay() {
        return getInt5("preference_capture_delay", 0);
    }

    public void setCaptureDelay(int delayType) {
        putInt("preference_capture_delay", delayType);
    }

    /**
     * Keyed per preset like the save flag, and returns -1 when the current preset has no stored
     * entry.
     */
    public int getPresetDurationIndex() {
        return getInt5("preference_preset_duration_index_" + getMovingPresetIndex(), -1);
    }

    public void setPresetDurationIndex(int durationIndex) {
        putInt("preference_preset_duration_index_" + getMovingPresetIndex(), durationIndex);
    }

    public int getPresetShutterIndex() {
        return getInt5("preference_preset_shutter_index_" + getMovingPresetIndex(), -1);
    }

    public void setPresetShutterIndex(int presetIndex) {
        putInt("preference_preset_shutter_index_" + getMovingPresetIndex(), presetIndex);
    }

    /**
     * Here facing is a key suffix inside the current file, separate from prefName. Each dimension
     * falls back on its own to 1280 or 720.
     */
    public CameraConfigs.CameraConfig getVideoSizeConfig(int facing) {
        Size size = new Size(getInt5("preference_video_width_" + facing, 1280),
                getInt5("preference_video_height_" + facing, 720));
        return new CameraConfigs.CameraConfig(size, "");
    }

    public void setVideoSize(int width, int height, int facing) {
        putInt("preference_video_width_" + facing, width);
        putInt("preference_video_height_" + facing, height);
    }

    /**
     * Keyed by facing like the video size, and returns 30 when unset.
     */
    public int getVideoFps(int facing) {
        return getInt5("preference_video_fps_" + facing, 30);
    }

    public void setVideoFps(int fps, int facing) {
        putInt("preference_video_fps_" + facing, fps);
    }

    /**
     * Reuses the key name from CameraPreferences, but the value is stored in this class's file, so
     * the two classes keep separate values.
     */
    public void setPicMode(int easyPicMode) {
        putInt(CameraPreferences.KEY_PIC_MODE, easyPicMode);
    }

    public int getPicMode() {
        return getInt5(CameraPreferences.KEY_PIC_MODE, 0);
    }

    public void setTakePictureDelay(int delay) {
        putInt("preference_take_picture_delay", delay);
    }

    public int getTakePictureDelay() {
        return getInt5("preference_take_picture_delay", 0);
    }

    public void setMuteVideo(boolean muteVideo) {
        putInt("preference_mute_video", muteVideo ? 1 : 0);
    }

    public boolean isMuteVideo() {
        return getInt5("preference_mute_video", 0) == 1;
    }
    public void setActivateWheel(int direction) {
        putInt("preference_activate_wheel", direction);
    }

    public int getActivateWheel() {
        return getInt5("preference_activate_wheel", 0);
    }
    public void setPicSize(int width, int height) {
        putInt("preference_pic_width", width);
        putInt("preference_pic_height", height);
    }

    public Size getPicSize() {
        return new Size(getInt5("preference_pic_width", 1280),
                getInt5("preference_pic_height", 720));
    }

    public void setPanoIntervalTime(String intervalTime) {
        putString("preference_pano_interval_time", intervalTime);
    }

    public String getPanoIntervalTime() {
        return getString5("preference_pano_interval_time", "0.0s");
    }
    /**
     * Returns the one object created when InstanceHolder is first initialised, so every caller
     * shares its prefName.
     */
    public static Q2CameraPreferences getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static final Q2CameraPreferences INSTANCE = new Q2CameraPreferences();

        public static Q2CameraPreferences getInstance() {
            return INSTANCE;
        }
    }

    /**
     * For example, facing 1 gives settings_preference_for_q2_1_sp. The change applies to all later
     * calls on this instance.
     */
    public void setPrefFacingQ2(int facing) {
        prefName = PREFIX + facing + "_sp";
    }

    /**
     * Looks up the file from prefName on each call and writes through apply, the same way
     * CameraPreferences does.
     */
    public final void putInt(String key, int val) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, val);
        editor.apply();
    }

    /**
     * Returns def when the key is absent. If the key was stored with another type,
     * SharedPreferences throws ClassCastException.
     */
    public final int getInt5(String key, int def) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getInt(key, def);
    }

    public final void putBoolean(String key, boolean val) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, val);
        editor.apply();
    }

    public final boolean getBoolean5(String key, boolean def) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, def);
    }

    public final void putString(String key, String val) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, val);
        editor.apply();
    }

    /**
     * Returns def when the key is absent from the current file, including after a null was
     * written, since putString with null removes the key.
     */
    public final String getString5(String key, String def) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getString(key, def);
    }
}
