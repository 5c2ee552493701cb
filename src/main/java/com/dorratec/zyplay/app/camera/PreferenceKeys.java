/*
 * Supplies fixed preference key strings. Only the resolution key varies: it appends the camera id,
 * so each camera stores its own value, e.g. cameraId 1 gives "camera_resolution_1" and cameraId 0
 * gives "camera_resolution_0".
 */
package com.dorratec.zyplay.app.camera;

public class PreferenceKeys {
	public static String getPhotoModeKey() {
		return "preference_photo_mode";
	}

	public static String getResolutionKey(int cameraId) {
		return "camera_resolution_" + cameraId;
	}

	public static String getLocationKey() {
		return "preference_location";
	}

	public static String getVideoModeKey() {
		return "preference_video_mode";
	}

	public static String getVideoFpsKey() {
		return "preference_video_fps";
	}

	public static String getVideoCaptureFpsKey() {
		return "preference_video_capture_fps";
	}

	public static String getTimerKey() {
		return "preference_timer";
	}

	public static String getSaveZuluTimeKey() {
		return "preference_save_zulu_time";
	}

	public static String getSaveLocationSafKey() {
		return "preference_save_location_saf";
	}
}
