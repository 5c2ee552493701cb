/*
 * Keeps camera capture and UI settings in a private SharedPreferences file named by spName,
 * reading and writing each value under a fixed key with a default. Every accessor reopens the file
 * under the current spName, so setSpFacing redirects all later reads and writes to another
 * facing's file. getInstance returns one shared object, so that switch affects every caller. Flags
 * are mostly stored as 1/0 ints, per-id video values append the id to the key, and preset values
 * append the current moving preset index, so setMovingPresetIndex must come before reading or
 * writing them.
 */
package app.camera.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Size;

import com.dorratec.zyplay.app.camera.CameraActivity2;

import appcontext.AppContext;
import preset.CameraPreset;

public class CameraSettings2 {
    public static final String SP_NAME_PREFIX = "settings_preference_for_q2_";
    /**
     * Starts on the facing-0 file, "settings_preference_for_q2_0_sp", until setSpFacing changes
     * it.
     */
    public String spName = SP_NAME_PREFIX + "0_sp";
    /**
     * Returns the given value when the key is absent.
     */
    public final boolean loadBoolean(String key, boolean value) {
        return AppContext.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, value);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a
     * following load already sees the value.
     */
    public final void saveInt(String key, int value) {
        SharedPreferences.Editor editor = AppContext.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final int loadInt(String key, int value) {
        return AppContext.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getInt(key, value);
    }

    public final String loadString(String key, String value) {
        return AppContext.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, value);
    }

    public final void saveString(String key, String value) {
        SharedPreferences.Editor editor = AppContext.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = AppContext.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 应用模式
     */
    public void setApplicationMode(int apMode) {
        saveInt("preference_application_mode", apMode);
    }

    public int getApplicationMode() {
        return loadInt("preference_application_mode", 0);
    }

    /**
     * 拍照模式
     */
    public void setPicMode(int mode) {
        saveInt("preference_pic_mode", mode);
    }

    /**
     * 拍照模式
     */
    public int getPicMode() {
        return loadInt("preference_pic_mode", 0);
    }


    public void setTakenType(@CameraActivity2.Marker int type) {
        saveInt("preference_taken_type", type);
    }

    /**
     * Defaults to 1 when nothing is stored, unlike most ints here, which default to 0.
     */
    public int getTakenType() {
        return loadInt("preference_taken_type", 1);
    }
    /**
     * 设置分辨率
     */
    public void setPicSize(int width, int height) {
        saveInt("preference_pic_width", width);
        saveInt("preference_pic_height", height);
    }

    /**
     * 获取分辨率
     */
    public Size getPicSize() {
        // Falls back to 1280 by 720 for any dimension not yet saved.
        int width = loadInt("preference_pic_width", 1280);
        int height = loadInt("preference_pic_height", 720);
        return new Size(width, height);
    }

    /**
     * 设置分辨率
     */
    public void setVideoSize(int width, int height, int id) {
        // The id becomes part of each key, e.g. id 1 writes "preference_video_width_1" and
        // "preference_video_height_1", so every id keeps its own size.
        saveInt("preference_video_width_" + id, width);
        saveInt("preference_video_height_" + id, height);
    }

    /**
     * 获取分辨率
     */
    public CameraPreset.CameraSetting getVideoSize(int id) {
        int width = loadInt("preference_video_width_" + id, 1280);
        int height = loadInt("preference_video_height_" + id, 720);
        // The size goes into a CameraPreset.CameraSetting with an empty string as its second
        // argument.
        return new CameraPreset.CameraSetting(new Size(width, height), "");
    }

    /**
     * 设置白平衡
     */
    public void setAwbMode(int awbMode) {
        saveInt("preference_awb_mode", awbMode);
    }

    /**
     * 获取白平衡
     */
    public int getAwbMode() {
        return loadInt("preference_awb_mode", 0);
    }

    /**
     * 是否手动
     */
    public boolean isManually() {
        // Stored as an int; any stored value other than 1 reads as false.
        return loadInt("preference_manually", 0) == 1;
    }

    public void setManually(boolean b) {
        saveInt("preference_manually", b ? 1 : 0);
    }

    public String getVideoQuality() {
        return loadString("preference_video_quality", "quality");
    }

    public void setVideoQuality(String stringValue) {
        saveString("preference_video_quality", stringValue);
    }

    public int getVideoBitrate() {
        return loadInt("preference_video_bitrate", 7000000);
    }

    public void setVideoBitrate(int stringValue) {
        saveInt("preference_video_bitrate", stringValue);
    }

    /**
     * Saves the double as decimal text under a key separate from the ...Str pair below, so the two
     * values are independent of each other.
     */
    public void setVideoCaptureRate(double mCaptureRate) {
        saveString("preference_video_capture_rate", String.valueOf(mCaptureRate));
    }

    public String getVideoCaptureRateStr() {
        return loadString("preference_video_capture_rate_str", "1/2");
    }

    public void setVideoCaptureRateStr(String mCaptureRate) {
        saveString("preference_video_capture_rate_str", mCaptureRate);
    }

    /**
     * Parses the text saved by setVideoCaptureRate, e.g. "29.97" gives 29.97; text that does not
     * parse yields 30, the same as the default.
     */
    public double getVideoCaptureRate() {
        String rate = loadString("preference_video_capture_rate", "30");
        try {
            return Double.parseDouble(rate);
        } catch (Exception ignore) {
            return 30d;
        }
    }

    public void setVideoFps(int stringValue, int id) {
        saveInt("preference_video_fps_" + id, stringValue);
    }

    public int getVideoFps(int id) {
        // Same per-id key scheme as the video size, with 30 when nothing is stored for that id.
        return loadInt("preference_video_fps_" + id, 30);
    }

    public void setVideoMode(int stringValue) {
        saveInt("preference_video_mode", stringValue);
    }

    public int getVideoMode() {
        return loadInt("preference_video_mode", 0);
    }

    public void setTakePictureDelay(int i) {
        saveInt("preference_take_picture_delay", i);
    }

    public int getTakePictureDelay() {
        return loadInt("preference_take_picture_delay", 0);
    }

    public int getMenuDialogMarginScreen() {
        return loadInt("preference_menu_dialog_margin_screen", 0);
    }

    public void setMenuDialogMarginScreen(int margin) {
        saveInt("preference_menu_dialog_margin_screen", margin);
    }

    public void setLongExpMode(int longMode) {
        saveInt("preference_long_exp_mode", longMode);
    }

    public int getLongExpMode() {
        return loadInt("preference_long_exp_mode", 0);
    }

    public int getActivateWheel() {
        return loadInt("preference_activate_wheel", 0);
    }

    public void setActivateWheel(int i) {
        saveInt("preference_activate_wheel", i);
    }

    public boolean isStabilize() {
        return loadInt("preference_stabilize", 0) == 1;
    }

    public void setStabilize(boolean b) {
        saveInt("preference_stabilize", b ? 1 : 0);
    }


    public int getGridType() {
        return loadInt("preference_grid_type", 0);
    }

    public void setGridType(int i) {
        saveInt("preference_grid_type", i);
    }

    public String getPanoIntervalTime() {
        return loadString("preference_pano_interval_time", "0.0s");
    }

    public void setPanoIntervalTime(String s) {
        saveString("preference_pano_interval_time", s);
    }

    public void setMovingPresetIndex(int presetIndex) {
        saveInt("preference_moving_preset_index", presetIndex);
    }

    public int getMovingPresetIndex() {
        return loadInt("preference_moving_preset_index", 0);
    }

    public void setPresetShutterIndex(int presetShutterIndex) {
        // The key depends on the current moving preset index, e.g. index 2 writes
        // "preference_preset_shutter_index_2"; changing that index switches which entry later
        // calls see.
        saveInt("preference_preset_shutter_index_" + getMovingPresetIndex(), presetShutterIndex);
    }

    public int getPresetShutterIndex() {
        // -1 when nothing has been saved for the current preset.
        return loadInt("preference_preset_shutter_index_" + getMovingPresetIndex(), -1);
    }

    public void setPresetDurationIndex(int durationIndex) {
        saveInt("preference_preset_duration_index_" + getMovingPresetIndex(), durationIndex);
    }

    public void setPresetSaveConfig(boolean saveConfig) {
        saveInt("preference_preset_save_config_" + getMovingPresetIndex(), saveConfig ? 1 : 0);
    }

    public int getPresetDurationIndex() {
        return loadInt("preference_preset_duration_index_" + getMovingPresetIndex(), -1);
    }

    public boolean isPresetSaveConfig() {
        // Reads as true when nothing has been saved for the current preset.
        return loadInt("preference_preset_save_config_" + getMovingPresetIndex(), 1) == 1;
    }

    public int getCaptureDelay() {
        return loadInt("preference_capture_delay", 0);
    }

    public void setCaptureDelay(int captureDelay) {
        saveInt("preference_capture_delay", captureDelay);
    }

    public boolean isMuteVideo() {
        return loadInt("preference_mute_video", 0) == 1;
    }

    public void setMuteVideo(boolean isMuteVideo) {
        saveInt("preference_mute_video", isMuteVideo ? 1 : 0);
    }

    public boolean isHdr() {
        return loadInt("preference_hdr", 0) == 1;
    }

    public void setHdr(boolean hdrValue) {
        saveInt("preference_hdr", hdrValue ? 1 : 0);
    }

    public int getSinglePicMode() {
        return loadInt("preference_single_pic_mode", 0);
    }

    /**
     * 切换到对应朝向的偏好文件
     */
    public void setSpFacing(int facing) {
        // Only changes the file name, e.g. facing 1 switches to "settings_preference_for_q2_1_sp";
        // values in the previous file stay there and nothing is copied over.
        spName = SP_NAME_PREFIX + facing + "_sp";
    }

    /**
     * 设置闪光灯
     */
    public void setFlashMode(int flashMode) {
        saveInt("preference_flash_mode", flashMode);
    }

    /**
     * 获取闪光灯
     */
    public int getFlashMode() {
        // Values 1, 2 and 3 pass through; any other stored value, including a negative one, comes
        // back as 0.
        int flashMode = loadInt("preference_flash_mode", 0);
        if (flashMode == 2) {
            return 2;
        } else if (flashMode == 1) {
            return 1;
        } else if (flashMode == 3) {
            return 3;
        }
        return 0;
    }

    public void setSinglePicMode(int singlePicMode) {
        saveInt("preference_single_pic_mode", singlePicMode);
    }

    public CameraSettings2() {

    }

    /**
     * INSTANCE is built when Holder is first initialized, which the JVM's class initialization
     * does exactly once, so getInstance needs no locking.
     */
    public static class Holder {
        public static final CameraSettings2 INSTANCE = new CameraSettings2();

        public static CameraSettings2 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Every caller gets this one object and therefore shares its current spName.
     */
    public static CameraSettings2 getInstance() {
        return CameraSettings2.Holder.getInstance();
    }
}
