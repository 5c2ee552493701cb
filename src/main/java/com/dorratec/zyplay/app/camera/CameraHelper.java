/*
 * Gathers static helpers for a camera screen that works with a stabilizer reached through the
 * DeviceManager singleton. Lookup methods turn setting enums and battery levels into drawable ids,
 * and the Drawable wrappers resolve those ids through a Context. Coordinate, waypoint, speed and
 * timelapse helpers convert values between the screen, stored settings and the device. Command
 * helpers send requests to DeviceManager, and the private ResultCallback classes at the end route
 * each reply to a static on* method. Some of those methods forward to WorkingModeNotifier or
 * BoxWorkingModeNotifier, and others have empty bodies. The static retryCount is the only mutable
 * state, and every applyWayPointAngles call shares it.
 */
package com.dorratec.zyplay.app.camera;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.util.Pair;

import app.muxer.Logger;

import app.control.DeviceInfo2;
import app.control.Point2;

import com.dorratec.common.util.Devices;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.entities.Modules;
import com.dorratec.exfilter.module.GuideFrame;
import com.dorratec.exfilter.module.SafetyBox;
import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.videotransmission.param.Mirror;
import com.dorratec.videotransmission.param.MonochromeModel;
import com.dorratec.videotransmission.param.PictureScale;
import com.dorratec.videotransmission.param.TouchFocusMode;
import com.dorratec.vt.videotransmissioninterface.GallaRenProtocol;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.set.strength.EmptyVoidAction;
import com.dorratec.zyplay.app.cam.data.CtrlMode;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraMode;
import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.CraneMovingTimeLapseViewModel;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import app.camera.store.CameraSettings;
import app.camera.store.SceneRepository;

import camera.WayPointConverter;

import callback.ResultCallback;

import product.ProductViewModel;

import app.repository2.PtzSceneModeManager;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.device.events.BoxWorkingModeNotifier;
import app.device.events.WorkingModeNotifier;

import session.DefaultCallback;

import module.ModuleEvent;

import debug.DebugLogger;

import appcontext.AppContext;

import motion.ListUtils;

public class CameraHelper {

	/**
	 * Public and static, so every applyWayPointAngles chain, and any outside code, reads and
	 * writes this same counter.
	 */
	public static int retryCount = 0;

	/**
	 * Switching on an enum throws NullPointerException for a null dir. Constants without a case
	 * keep the plain mirror icon.
	 */
	@DrawableRes
	public static int getMirrorIcon(Mirror dir) {
		int res = R.drawable.mirror_crane;
		switch (dir) {
			case DIRECTION_UP_DOWN_LEFT_RIGHT:
				res = R.drawable.mirror_crane_upleft;
				break;
			case DIRECTION_LEFT_RIGHT:
				res = R.drawable.mirror_crane_left;
				break;
			case DIRECTION_UP_DOWN:
				res = R.drawable.mirror_crane_updown;
				break;
		}
		return res;
	}

	/**
	 * TOUCH_FOCUS and TOUCH_PHOTO each get their own icon, and any other mode shows the off icon.
	 * A null mode throws from the switch.
	 */
	@DrawableRes
	public static int getTouchFocusIcon(TouchFocusMode touchFocusMode) {
		int res = R.drawable.ic_cam_touch_off;
		switch (touchFocusMode) {
			case TOUCH_FOCUS:
				res = R.drawable.ic_cam_touch_focus;
				break;
			case TOUCH_PHOTO:
				res = R.drawable.ic_cam_touch_focus_photo;
				break;
		}
		return res;
	}

	/**
	 * Resolves the id from getTouchFocusIcon through Context.getDrawable, so the null rule of that
	 * method applies here too.
	 */
	public static Drawable getTouchFocusDrawable(Context context, TouchFocusMode touchFocusMode) {
		return context.getDrawable(getTouchFocusIcon(touchFocusMode));
	}

	/**
	 * Ratios without a case keep the plain guide frame icon. As with the other switch-based
	 * getters, null throws NullPointerException.
	 */
	@DrawableRes
	public static int getGuideFrameIcon(GuideFrame guideFrame) {
		int res = R.drawable.guideframe_crane;
		switch (guideFrame) {
			case GUIDE_16_9:
				res = R.drawable.guideframe_crane_169;
				break;
			case GUIDE_4_3:
				res = R.drawable.guideframe_crane_43;
				break;
			case GUIDE_1_82:
				res = R.drawable.guideframe_crane_182;
				break;
			case GUIDE_9_16:
				res = R.drawable.guideframe_crane_916;
				break;
		}
		return res;
	}

	/**
	 * Only the 80, 85 and 90 percent boxes have their own icon, and any other value gets the plain
	 * one.
	 */
	@DrawableRes
	public static int getSafetyBoxIcon(SafetyBox safetyBox) {
		int res = R.drawable.safetybox_crane;
		switch (safetyBox) {
			case PERCENT_80:
				res = R.drawable.safetybox_crane_80;
				break;
			case PERCENT_85:
				res = R.drawable.safetybox_crane_85;
				break;
			case PERCENT_90:
				res = R.drawable.safetybox_crane_90;
				break;
		}
		return res;
	}

	/**
	 * X2, X3 and X4 map to their own zoom icons, and every other scale shows the plain zoom icon.
	 */
	@DrawableRes
	public static int getZoomIcon(PictureScale ps) {
		int res = R.drawable.zoom_crane;
		switch (ps) {
			case SCALE_X2:
				res = R.drawable.zoom_crane_x2;
				break;
			case SCALE_X3:
				res = R.drawable.zoom_crane_x3;
				break;
			case SCALE_X4:
				res = R.drawable.zoom_crane_x4;
				break;
		}
		return res;
	}

	/**
	 * The four listed colours get tinted icons, and any other model falls back to the untinted
	 * monochrome icon.
	 */
	@DrawableRes
	public static int getMonochromeIcon(MonochromeModel model) {
		int res = R.drawable.ic_cam_monochrome_crane;
		switch (model) {
			case RED:
				res = R.drawable.ic_cam_monochrome_crane_red;
				break;
			case GREEN:
				res = R.drawable.ic_cam_monochrome_crane_green;
				break;
			case BLUE:
				res = R.drawable.ic_cam_monochrome_crane_blue;
				break;
			case GRAY:
				res = R.drawable.ic_cam_monochrome_crane_gray;
				break;
		}
		return res;
	}

	/**
	 * The four listed control modes get specific icons, and any other value keeps the generic
	 * control-mode icon.
	 */
	@DrawableRes
	public static int getCtrlModeIcon(CtrlMode value) {
		int res = R.drawable.ic_cam_contro_mode;
		switch (value) {
			case CTRL_MODE_CLOSE:
				res = R.drawable.ic_cam_close_control;
				break;
			case CTRL_MODE_SENSOR:
				res = R.drawable.ic_cam_somatosensory;
				break;
			case CTRL_MODE_SENSOR_POSTURE:
				res = R.drawable.ic_cam_posture;
				break;
			case CTRL_MODE_ROCKER:
				res = R.drawable.ic_cam_remote_sensing;
				break;
		}
		return res;
	}

	/**
	 * Unlike the switch-based getters, this path accepts null, because getCameraModeIconId returns
	 * the unknown icon for it.
	 */
	public static Drawable getCameraModeDrawable(Context context, CameraMode cameraMode) {
		int icon = getCameraModeIconId(cameraMode);
		return context.getDrawable(icon);
	}

	/**
	 * 将相对android应用界面的触控坐标换算为相对于相机成像区域分辨率的触控坐标.
	 *
	 * @param x                 android应用界面的x轴触控点
	 * @param y                 android应用界面的y轴触控点
	 * @param screenWidth       android应用界面宽
	 * @param screenHeight      android应用界面高
	 * @param resolutionWidth   相机图像分辨率宽
	 * @param resolutionHeight  相机图像分辨率高
	 * @return 转换后的Pair(x, y)
	 */
	public static Pair<Float, Float> toResolutionPoint(float x, float y,
													   int screenWidth, int screenHeight,
													   int resolutionWidth, int resolutionHeight) {
		// Each axis is scaled on its own by resolution over screen size. For example, x=540 on a
		// 1080-wide screen with a 1920-wide image gives 540*1920/1080 = 960. The product is a
		// float, so nothing is truncated to an integer.
		return new Pair<>(x * resolutionWidth / screenWidth, y * resolutionHeight / screenHeight);
	}

	/**
	 * 将相对相机成像区域分辨率的触控坐标换算为相对android应用界面的触控坐标.
	 * @see #toResolutionPoint(float, float, int, int, int, int)
	 */
	public static Pair<Float, Float> toScreenPoint(float x, float y,
												   int screenWidth, int screenHeight,
												   int resolutionWidth, int resolutionHeight) {
		// Inverse of toResolutionPoint: x=960 on a 1920-wide image with a 1080-wide screen maps
		// back to 540*... that is, 960*1080/1920 = 540.
		return new Pair<>(x * screenWidth / resolutionWidth, y * screenHeight / resolutionHeight);
	}

	/**
	 * Picks the transport from the resolved URL. Any URL starting with "http", https included, is
	 * treated as MJPEG, and everything else as TS.
	 */
	public static GallaRenProtocol getStreamProtocol() {
		String url = DeviceManager.getInstance().getVideoSource().getUrl();
		url = ProductViewModel.resolveUrl(url);
		GallaRenProtocol protocol = GallaRenProtocol.TS;
		if (url.startsWith("http")) {
			protocol = GallaRenProtocol.MJPEG;
		}
		return protocol;
	}

	/**
	 * Returns the same resolved URL that getStreamProtocol inspects, so the URL and the protocol
	 * come from one lookup path.
	 */
	public static String getStreamUrl() {
		String url = DeviceManager.getInstance().getVideoSource().getUrl();
		url = ProductViewModel.resolveUrl(url);
		return url;
	}


	/**
	 * Every connection check that consults this returns false early when it is true. It returns
	 * false, so those checks always go on to DeviceManager and the Wi-Fi use case.
	 */
	public static boolean isFeatureDisabled() {
		return false;
	}

	/**
	 * The id and the serial both come from the application context held by AppContext, and
	 * connectCrane and startCraneSession send them together.
	 */
	public static String getDeviceId() {
		String deviceId = Devices.getDeviceId(AppContext.getInstance().getContext());
		return deviceId;
	}

	public static String getDeviceSerial() {
		String serial = Devices.getSerialNumber(AppContext.getInstance().getContext());
		return serial;
	}

	/**
	 * Uses contains rather than startsWith, so a match anywhere in the string counts.
	 */
	public static boolean isLocalCraneUrl(final String url) {
		return url.contains("http://192.168.2.1/");
	}

	/**
	 * A path that already holds the base is returned unchanged, so applying this twice does not
	 * double the prefix. The base ends with a slash, so a path that starts with one produces a
	 * double slash.
	 */
	public static String toCraneUrl(String path) {
		if (path.contains("http://192.168.2.1/")) {
			return path;
		}
		return "http://192.168.2.1/".concat(path);
	}

	/**
	 * Null and CAMERA_MODE_UNDEFINE both keep the unknown icon. The null check guards the switch,
	 * which would otherwise throw.
	 */
	@DrawableRes
	public static int getCameraModeIconId(CameraMode cameraMode) {
		int icon = R.drawable.ic_cam_camera_mode_unknow;
		if (cameraMode != null) {
			switch (cameraMode) {
				case CAMERA_MODE_P:
					icon = R.drawable.ic_cam_mode_p;
					break;
				case CAMERA_MODE_S:
					icon = R.drawable.ic_cam_mode_s;
					break;
				case CAMERA_MODE_A:
					icon = R.drawable.ic_cam_mode_a;
					break;
				case CAMERA_MODE_MOVIE:
					icon = R.drawable.ic_cam_mode_movie;
					break;
				case CAMERA_MODE_AUTO:
					icon = R.drawable.ic_cam_mode_auto;
					break;
				case CAMERA_MODE_M:
					icon = R.drawable.ic_cam_mode_m;
					break;
				case CAMERA_MODE_UNDEFINE:
					break;
			}
		}
		return icon;
	}

	/**
	 * 检查是否连接到相机WIFI或云台.
	 */
	public static boolean isCraneOrWifiConnected() {
		if (isFeatureDisabled()) {
			return false;
		}
		// True when either DeviceManager or the Wi-Fi use case reports a link. DeviceManager is
		// asked first, and a true answer there skips the Wi-Fi check.
		return DeviceManager.isConnected() || isWifiUseCaseConnected();
	}

	public static boolean isCraneConnected() {
		if (isFeatureDisabled()) {
			return false;
		}

		// Looks only at the DeviceManager link and ignores the Wi-Fi use case.
		return DeviceManager.isConnected();
	}

	public static boolean isCraneReady() {
		// Unlike the checks around it, this skips isFeatureDisabled and asks the DeviceManager
		// instance rather than the static isConnected.
		return DeviceManager.getInstance().isReady();
	}

	public static boolean isWifiUseCaseConnected() {
		Reference reference = WifiConnectedUseCase.instance;
		// Reads the use case through a Reference, so a null holder or a released referent means
		// not connected.
		WifiConnectedUseCase useCase = reference != null ? (WifiConnectedUseCase) reference.get() : null;
		return useCase != null && useCase.isWifiConnected();
	}

	/**
	 * Trace of the nested choice: not connected gives the disconnect icon. Connected to a
	 * non-control Wi-Fi gives the normal icon. Control Wi-Fi gives the control icon when
	 * isCheckControl is true and the viewer icon when it is false.
	 */
	@DrawableRes
	public static int getWifiIcon(boolean isConnected, boolean isControlWifi, boolean isCheckControl) {
		return isConnected
				? (isControlWifi ? (isCheckControl ? R.drawable.ic_cam_wifi_control : R.drawable.ic_cam_wifi_viewer) : R.drawable.ic_cam_wifi_normal)
				: R.drawable.ic_cam_wifi_disconnect;
	}

	public static Drawable getWifiDrawable(Context context, boolean isConnected, boolean isControlWifi, boolean isCheckControl) {
		int icon = getWifiIcon(isConnected, isControlWifi, isCheckControl);
		return context.getDrawable(icon);
	}

	/**
	 * 检查wifi是否连接.
	 */
	public static boolean isWifiConnected() {
		if (isFeatureDisabled()) {
			return false;
		}

		// Same as isWifiUseCaseConnected, but behind the feature gate.
		return isWifiUseCaseConnected();
	}

	/**
	 * 检查是否连接到相机的WIFI.
	 */
	public static boolean isWifiOnlyConnection() {
		// A connected Wi-Fi use case is enough for true, whatever the state of the device link.
		if (isWifiConnected()) {
			return true;
		} else if (isCraneConnected() && !isCraneOrWifiConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Buckets by tens with integer division. For example, 57 gives 5 and the 50 icon, and 100
	 * gives 10 and the 100 icon. Values 0 to 9, any negative value and 110 or more fall through to
	 * the 10 icon default.
	 */
	@DrawableRes
	public static int getPhoneBatteryIcon(int battery) {
		int percent = battery / 10;
		int res = R.drawable.phone_battery_10;
		switch (percent) {
			case 1:
				res = R.drawable.phone_battery_10;
				break;
			case 2:
				res = R.drawable.phone_battery_20;
				break;
			case 3:
				res = R.drawable.phone_battery_30;
				break;
			case 4:
				res = R.drawable.phone_battery_40;
				break;
			case 5:
				res = R.drawable.phone_battery_50;
				break;
			case 6:
				res = R.drawable.phone_battery_60;
				break;
			case 7:
				res = R.drawable.phone_battery_70;
				break;
			case 8:
				res = R.drawable.phone_battery_80;
				break;
			case 9:
				res = R.drawable.phone_battery_90;
				break;
			case 10:
				res = R.drawable.phone_battery_100;
				break;

		}
		return res;
	}

	/**
	 * Same bucketing as getPhoneBatteryIcon, but with the camera-screen icon set.
	 * getPhoneBatteryDrawable uses this method, not getPhoneBatteryIcon.
	 */
	@DrawableRes
	public static int getCameraPhoneBatteryIcon(int battery) {
		int percent = battery / 10;
		int res = R.drawable.ic_cam_battery_phone_10;
		switch (percent) {
			case 1:
				res = R.drawable.ic_cam_battery_phone_10;
				break;
			case 2:
				res = R.drawable.ic_cam_battery_phone_20;
				break;
			case 3:
				res = R.drawable.ic_cam_battery_phone_30;
				break;
			case 4:
				res = R.drawable.ic_cam_battery_phone_40;
				break;
			case 5:
				res = R.drawable.ic_cam_battery_phone_50;
				break;
			case 6:
				res = R.drawable.ic_cam_battery_phone_60;
				break;
			case 7:
				res = R.drawable.ic_cam_battery_phone_70;
				break;
			case 8:
				res = R.drawable.ic_cam_battery_phone_80;
				break;
			case 9:
				res = R.drawable.ic_cam_battery_phone_90;
				break;
			case 10:
				res = R.drawable.ic_cam_battery_phone_100;
				break;

		}
		return res;
	}

	public static Drawable getPhoneBatteryDrawable(Context context, int battery) {
		int icon = getCameraPhoneBatteryIcon(battery);
		return context.getDrawable(icon);
	}

	/**
	 * Same tens bucketing, with the pro icon set. Out-of-range values show the 10 percent icon.
	 */
	@DrawableRes
	public static int getProPhoneBatteryIcon(int battery) {
		int percent = battery / 10;
		int res = R.drawable.ic_pro_phone_battery_10;
		switch (percent) {
			case 1:
				res = R.drawable.ic_pro_phone_battery_10;
				break;
			case 2:
				res = R.drawable.ic_pro_phone_battery_20;
				break;
			case 3:
				res = R.drawable.ic_pro_phone_battery_30;
				break;
			case 4:
				res = R.drawable.ic_pro_phone_battery_40;
				break;
			case 5:
				res = R.drawable.ic_pro_phone_battery_50;
				break;
			case 6:
				res = R.drawable.ic_pro_phone_battery_60;
				break;
			case 7:
				res = R.drawable.ic_pro_phone_battery_70;
				break;
			case 8:
				res = R.drawable.ic_pro_phone_battery_80;
				break;
			case 9:
				res = R.drawable.ic_pro_phone_battery_90;
				break;
			case 10:
				res = R.drawable.ic_pro_phone_battery_100;
				break;

		}
		return res;
	}

	/**
	 * Same tens bucketing for button icons, where 0 to 9 and anything outside 0 to 109 also show
	 * the 10 percent button.
	 */
	@DrawableRes
	public static int getButtonBatteryIcon(int battery) {
		int percent = battery / 10;
		int res = R.drawable.btn_battery_10_normal;
		switch (percent) {
			case 1:
				res = R.drawable.btn_battery_10_normal;
				break;
			case 2:
				res = R.drawable.btn_battery_20_normal;
				break;
			case 3:
				res = R.drawable.btn_battery_30_normal;
				break;
			case 4:
				res = R.drawable.btn_battery_40_normal;
				break;
			case 5:
				res = R.drawable.btn_battery_50_normal;
				break;
			case 6:
				res = R.drawable.btn_battery_60_normal;
				break;
			case 7:
				res = R.drawable.btn_battery_70_normal;
				break;
			case 8:
				res = R.drawable.btn_battery_80_normal;
				break;
			case 9:
				res = R.drawable.btn_battery_90_normal;
				break;
			case 10:
				res = R.drawable.btn_battery_100_normal;
				break;

		}
		return res;
	}

	/**
	 * Same tens bucketing, with the device icon set.
	 */
	@DrawableRes
	public static int getDeviceBatteryIcon(int battery) {
		int percent = battery / 10;
		int res = R.drawable.device_battery_10;
		switch (percent) {
			case 1:
				res = R.drawable.device_battery_10;
				break;
			case 2:
				res = R.drawable.device_battery_20;
				break;
			case 3:
				res = R.drawable.device_battery_30;
				break;
			case 4:
				res = R.drawable.device_battery_40;
				break;
			case 5:
				res = R.drawable.device_battery_50;
				break;
			case 6:
				res = R.drawable.device_battery_60;
				break;
			case 7:
				res = R.drawable.device_battery_70;
				break;
			case 8:
				res = R.drawable.device_battery_80;
				break;
			case 9:
				res = R.drawable.device_battery_90;
				break;
			case 10:
				res = R.drawable.device_battery_100;
				break;

		}
		return res;
	}

	/**
	 * Camera-screen variant of the device battery icons, and the one that getDeviceBatteryDrawable
	 * resolves.
	 */
	@DrawableRes
	public static int getCameraDeviceBatteryIcon(int battery) {
		int percent = battery / 10;
		int res = R.drawable.ic_cam_battery_device_10;
		switch (percent) {
			case 1:
				res = R.drawable.ic_cam_battery_device_10;
				break;
			case 2:
				res = R.drawable.ic_cam_battery_device_20;
				break;
			case 3:
				res = R.drawable.ic_cam_battery_device_30;
				break;
			case 4:
				res = R.drawable.ic_cam_battery_device_40;
				break;
			case 5:
				res = R.drawable.ic_cam_battery_device_50;
				break;
			case 6:
				res = R.drawable.ic_cam_battery_device_60;
				break;
			case 7:
				res = R.drawable.ic_cam_battery_device_70;
				break;
			case 8:
				res = R.drawable.ic_cam_battery_device_80;
				break;
			case 9:
				res = R.drawable.ic_cam_battery_device_90;
				break;
			case 10:
				res = R.drawable.ic_cam_battery_device_100;
				break;

		}
		return res;
	}

	public static Drawable getDeviceBatteryDrawable(Context context, int battery) {
		int icon = getCameraDeviceBatteryIcon(battery);
		return context.getDrawable(icon);
	}

	/**
	 * Same tens bucketing for the stabilizer battery, with the same 10 percent default.
	 */
	@DrawableRes
	public static int getPtzBatteryIcon(int battery) {
		int percent = battery / 10;
		int res = R.drawable.ic_pro_ptz_battery_10;
		switch (percent) {
			case 1:
				res = R.drawable.ic_pro_ptz_battery_10;
				break;
			case 2:
				res = R.drawable.ic_pro_ptz_battery_20;
				break;
			case 3:
				res = R.drawable.ic_pro_ptz_battery_30;
				break;
			case 4:
				res = R.drawable.ic_pro_ptz_battery_40;
				break;
			case 5:
				res = R.drawable.ic_pro_ptz_battery_50;
				break;
			case 6:
				res = R.drawable.ic_pro_ptz_battery_60;
				break;
			case 7:
				res = R.drawable.ic_pro_ptz_battery_70;
				break;
			case 8:
				res = R.drawable.ic_pro_ptz_battery_80;
				break;
			case 9:
				res = R.drawable.ic_pro_ptz_battery_90;
				break;
			case 10:
				res = R.drawable.ic_pro_ptz_battery_100;
				break;

		}
		return res;
	}

	/**
	 * 云台工作模式的图标.
	 *
	 * @param workingMode PTZ工作模式
	 * @return 图标资源id
	 */
	@DrawableRes
	public static int getPtzModeIcon(WorkingMode workingMode) {
		// Compares with == instead of a switch, so a null mode is accepted and gets the follow
		// icon. PF and any mode not listed get that icon too.
		int resId = R.drawable.ic_spc_ptz_mode_follow;
		if (workingMode == WorkingMode.F) {
			resId = R.drawable.ic_spc_ptz_mode_fully_follow;
		} else if (workingMode == WorkingMode.PF) {
			resId = R.drawable.ic_spc_ptz_mode_follow;
		} else if (workingMode == WorkingMode.L) {
			resId = R.drawable.ic_spc_ptz_mode_lock;
		} else if (workingMode == WorkingMode.POV) {
			resId = R.drawable.ic_spc_ptz_mode_pov;
		} else if (workingMode == WorkingMode.GO) {
			resId = R.drawable.ic_cam_ptz_mode_max_small;
		} else if (workingMode == WorkingMode.THREE_DIMENSION) {
			resId = R.drawable.ic_cam_ptz_mode_360_small;
		}
		return resId;
	}

	public static Drawable getPtzModeDrawable(Context context, WorkingMode workingMode) {
		int icon = getPtzModeIcon(workingMode);
		return context.getDrawable(icon);
	}

	/**
	 * Switch-based, so a null mode throws NullPointerException. F and any mode without a case
	 * share the follow icon, while PF gets a different icon than it does in getPtzModeIcon.
	 */
	@DrawableRes
	public static int getWorkingModeIcon(WorkingMode workingMode) {
		int res = R.drawable.h_m_follow;
		switch (workingMode) {
			case F:
				res = R.drawable.h_m_follow;
				break;
			case GO:
				res = R.drawable.h_m_max;
				break;
			case L:
				res = R.drawable.h_m_lock;
				break;
			case PF:
				res = R.drawable.h_m_mode_switchbig;
				break;
			case POV:
				res = R.drawable.h_m_pov;
				break;
			case THREE_DIMENSION:
				res = R.drawable.h_m_follow_v;
				break;
		}
		return res;
	}

	public static void connectCrane() {
		// Opens the device link with this phone's id and serial. No callback is passed, so nothing
		// here learns the outcome.
		DeviceManager.getInstance().connect(0, getDeviceId(), getDeviceSerial(), null);
	}

	/**
	 * 应用备份的设置.
	 */
	public static void applyThreeAxisSettings() {
		SceneRepository repository = new SceneRepository();

		Map<String, ThreeAxis> threeAxis = repository.getThreeAxis();
		String storedSceneId = repository.getSceneId();
		// The repository is cleared before the scene is applied and in both branches. The backup
		// is therefore used up even when the stored scene id means it is not sent.
		repository.clear();

		// For this scene id the stored axes are dropped without being sent to the stabilizer.
		if ("ptz_follow_device".equals(storedSceneId)) {
			// 不需要设置
		} else {
			PtzSceneModeManager.instance.setSceneMode(threeAxis);
		}
	}

	/**
	 * Copies only pitch, yaw and roll into new Point2 objects, in input order. The AF and WT
	 * values of each waypoint are not carried over, and an empty list gives an empty result.
	 */
	public static List<Point2> toCraneWayPoints(final List<WayPoints> wayPointList) {
		List<Point2> points = new ArrayList<>();
		for (WayPoints wayPoints : wayPointList) {
			Point2 point = new Point2();

			point.pitch = wayPoints.getPitchAngle();
			point.yaw = wayPoints.getYawAngel();
			point.roll = wayPoints.getRollAngle();

			points.add(point);
		}
		return points;
	}

	/**
	 * Builds new WayPoints instead of editing the inputs, so the caller's list keeps its real
	 * angles. Roll, AF and WT are always copied, and pitch and yaw are replaced only when their
	 * lock flag is set.
	 */
	public static List<WayPoints> applyAxisLocks(final List<WayPoints> data,
												 final boolean lockPitch, final boolean lockYaw) {
		ArrayList<WayPoints> locked = new ArrayList<>();
		for (WayPoints wayPoints : data) {
			WayPoints lockedPoint = new WayPoints();
			// 65535 表示该轴锁定
			lockedPoint.setPitchAngle(lockPitch ? 65535.0F : wayPoints.getPitchAngle())
					.setRollAngle(wayPoints.getRollAngle())
					.setYawAngel(lockYaw ? 65535.0F : wayPoints.getYawAngel())
					.setAf(wayPoints.getAf())
					.setWt(wayPoints.getWt());

			locked.add(lockedPoint);
		}
		return locked;
	}

	public static List<Integer> computeSpeedPercentages(List<Point2> locations) {
		List<Integer> speeds = new ArrayList<>();

		// Produces one entry for each consecutive pair, so n points give n-1 speeds, and fewer
		// than two points give an empty list.
		for (int index = 1; index < locations.size(); index++) {
			Point2 prev = locations.get(index - 1);
			Point2 current = locations.get(index);

			Integer speed = ListUtils.computeSpeed(prev, current);
			speeds.add(speed);
		}

		double maxSpeed = ListUtils.computeMaxSpeed(locations);

		int size = speeds.size();
		for (int index = 0; index < size; index++) {
			// Scales each speed to a percentage of the maximum and rounds half up. For example, a
			// speed of 33 against a maximum of 40 gives 82.5 + 0.5, which truncates to 83.
			int speed = (int) (speeds.get(index) * 100 / maxSpeed + 0.5D);
			speeds.set(index, speed);
		}

		return speeds;
	}

	public static void rotateCrane(int notch) {
		// Passes the notch value through unchanged, with no callback.
		DeviceManager.getInstance().rotate(notch, null);
	}

	/**
	 * 设置工作模式.
	 *
	 * @param workingMode 工作模式
	 */
	public static void setWorkingMode(WorkingMode workingMode) {
		// WorkingModeSubscriber publishes the mode to WorkingModeNotifier only after the device
		// acknowledges it. A failure reaches its empty onError and leaves the notifier unchanged.
		DeviceManager.getInstance().setWorkingMode(workingMode, new WorkingModeSubscriber(workingMode));
	}

	public static void setPfMode() {
		// Sends PF without a callback, so unlike setWorkingMode this call does not update
		// WorkingModeNotifier.
		DeviceManager.getInstance().setWorkingMode(WorkingMode.PF, null);
	}

	public static void setPfModeWithCallback() {
		// Sends PF with a VoidSubscriber, whose reply reaches onVoidAck, which has an empty body.
		DeviceManager.getInstance().setWorkingMode(WorkingMode.PF, new VoidSubscriber());
	}

	public static void setStorageCardState(boolean value) {
		DebugLogger.debug("设置相机存储卡状态: %s", value);
		DeviceManager.getInstance().setStorageCardState(value, null);
	}

	private static int setRetryCount(int value) {
		CameraHelper.retryCount = value;
		// Returns the stored value so callers can use it in an expression.
		return value;
	}

	private static int getRetryCount() {
		return retryCount;
	}

	private static int incrementRetryCount() {
		// Post-increment: returns the count from before the increment.
		return retryCount++;
	}

	public static void applyWayPointAngles(final WayPoints wayPoints) {
		// The device reads the angles asynchronously, and this callback writes them into the given
		// WayPoints when they arrive. The method itself returns before that happens.
		ResultCallback<Point2> callback = new ResultCallback<Point2>() {
			@Override
			public void call(Point2 point2) {
				wayPoints.setPitchAngle(point2.getPitch())
						.setRollAngle(point2.getRoll())
						.setYawAngel(point2.getYaw());

				// A success resets the shared counter, so the next read starts with a full retry
				// budget.
				setRetryCount(0);
			}

			@Override
			public void onError(Throwable throwable) {
				// Trace: a first failure sees 0, raises the count to 1 and retries, and failures
				// at 1 and 2 do the same. A failure at 3 resets the count to 0 and stops, so a
				// lone read gets at most three retries. Overlapping calls draw on the same static
				// budget.
				if (getRetryCount() >= 3) {
					setRetryCount(0);
					return;
				}
				// Only a non-null target is retried. With a null one the chain ends and the
				// counter stays as it was.
				if (wayPoints != null) {
					incrementRetryCount();
					applyWayPointAngles(wayPoints);
				}
			}
		};
		DeviceManager.getInstance().getAngles(callback);
	}

	public static void requestCraneInfo() {
		// Replies go through BooleanSubscriber to onBooleanReceived, which has an empty body.
		DeviceManager.getInstance().requestInfo(new BooleanSubscriber());
	}

	public static void resetCraneSettings(@SuppressWarnings("SameParameterValue") Void nil) {
		// The Void parameter is ignored, and the reset is sent with no callback.
		DeviceManager.getInstance().reset(null);
	}

	public static void resetCraneToDefaults() {
		// Sends the reset with an EmptyVoidAction as the callback instead of null.
		DeviceManager.getInstance().reset(new EmptyVoidAction());
	}

	public static void subscribeCraneStatus() {
		// Each status update reaches onCcsParamsChanged through CcsParamsSubscriber.
		DeviceManager.getInstance().subscribeStatus(new CcsParamsSubscriber());
	}

	public static void subscribeCraneEvents() {
		// Each event reaches onModulesChanged through ModuleEventSubscriber. The ModuleEvent path
		// through updateBoxMode is separate from this one.
		DeviceManager.getInstance().subscribeEvents(new ModuleEventSubscriber());
	}

	public static void updateBoxMode(ModuleEvent info) {
		BoxWorkingMode boxMode = info.getBoxWorkingMode();
		// Forwards whatever box mode the event returns, null included, straight to
		// BoxWorkingModeNotifier.
		BoxWorkingModeNotifier.getInstance().notifyWorkingMode(boxMode);
	}

	public static void fetchBoxWorkingMode(final ResultCallback<BoxWorkingMode> successCallback) {

		// The notifier hears every reply, even a null value. The caller's callback runs only when
		// both the value and the callback are non-null.
		ResultCallback<BoxWorkingMode> callback = new ResultCallback<BoxWorkingMode>() {
			@Override
			public void call(final BoxWorkingMode value) {
				BoxWorkingModeNotifier.getInstance().notifyWorkingMode(value);
				if (successCallback != null && value != null) {
					successCallback.call(value);
				}
			}

			@Override
			public void onError(Throwable throwable) {
				// On failure the notifier state is reset and successCallback is not called.
				BoxWorkingModeNotifier.getInstance().resetState();
			}
		};

		DeviceManager.getInstance().getBoxWorkingMode(callback);
	}

	public static void refreshBoxMode() {
		// Passes a null callback, so only BoxWorkingModeNotifier sees the result.
		fetchBoxWorkingMode(null);
	}

	public static void startCraneSession() {
		// Binds this phone with the same id and serial that connectCrane sends, passing both
		// boolean flags as true.
		DeviceManager.getInstance().bindPhone(getDeviceId(), getDeviceSerial(), true, true, new DefaultCallback());
	}

	public static void updateCraneMode(WorkingMode workingMode) {
		WorkingModeNotifier.getInstance().notifyWorkingMode(workingMode);
	}

	public static void applyWorkingMode(final WorkingMode workingMode, @SuppressWarnings("unused") Void nil) {
		// The Void parameter is ignored, and only the mode is published.
		WorkingModeNotifier.getInstance().notifyWorkingMode(workingMode);
	}

	public static void subscribePtzStatus() {
		DeviceManager.getInstance().subscribeWorkingMode(new WorkingModeVoidSubscriber());
	}

	public static void showSceneSaveSuccess(Boolean success) {
		// Only an explicit TRUE is logged; null and FALSE stay silent.
		if (Boolean.TRUE.equals(success)) {
			Logger.log("情景模式保存到云台成功");
		}
	}

	public static void sendRecordToCrane() {
		DebugLogger.i("sendRecordToCrane 录像");
		// No callback is passed, so a failed record command is not reported here.
		DeviceManager.getInstance().record(null);
	}

	public static void sendShootToCrane() {
		DebugLogger.i("sendShootToCrane 拍照");
		// Same pattern as sendRecordToCrane: the shoot command goes out without a callback.
		DeviceManager.getInstance().shoot(null);
	}

	public static void registerCraneCallbacks() {
		// Registers two listeners: connection state through BooleanSubscriber, and device status
		// through DeviceStatusSubscriber, which is obtained via DeviceManager.Holder.
		DeviceManager.getInstance().listenState(new BooleanSubscriber());
		DeviceManager.Holder.getInstance().listenDeviceStatus(new DeviceStatusSubscriber());
	}

	public static float getFirstNcRatio() {
		String nc = CameraSettings.CameraSettingsHolder.getInstance().getFirstNc();
		// Strips the prefix and reads the rest as a whole percent. For example, "nc-50" gives 50
		// and a ratio of 0.5. A remainder that is not an integer throws NumberFormatException to
		// the caller.
		int ncInt = Integer.parseInt(nc.replace("nc-", ""));
		return ncInt / 100.0f;
	}

	public static float getSecondNcRatio() {
		String nc = CameraSettings.CameraSettingsHolder.getInstance().getSecondNc();
		// Same parsing as getFirstNcRatio, applied to the second stored setting.
		int ncInt = Integer.parseInt(nc.replace("nc-", ""));
		return ncInt / 100.0f;
	}

	public static int getTimelapseIntervalMs() {
		String seconds = CameraSettings.CameraSettingsHolder.getInstance().getTimelapseInterval();
		int countInt = 0;
		try {
			// Parses a seconds string into milliseconds and raises anything below one second to
			// 1000. For example, "2.5s" gives 2500 and "0.5s" gives 1000. A parse failure is
			// caught and printed, and the method then returns 0.
			countInt = Math.max((int) (Float.parseFloat(seconds.replace("s", "")) * 1000), 1000);

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return countInt;
	}

	public static int getTimelapseTotalFrames(List<WayPoints> locations, long timelapseTime, long interval) {
		// Converts the waypoints with the WayPointConverter from app.viewmodel.util rather than
		// the imported camera one. Both long arguments are narrowed to int before counting.
		return CraneMovingTimeLapseViewModel.countFrames(app.viewmodel.util.WayPointConverter.fromWayPoints(locations)
				, (int) timelapseTime, (int) interval);
	}

	public static int calcTimelapseFrameCount(long timelapseTime, long interval) {
		// 帧数比间隔数多一张
		int countOfPhoto;
		// Counts the shots as intervals plus one, and adds one more when the time does not divide
		// evenly. For example, 10 and 2 give 5 + 1 = 6, while 10 and 3 give 3 + 1 + 1 = 5. An
		// interval of 0 throws ArithmeticException.
		if (timelapseTime % interval == 0) {
			countOfPhoto = (int) (timelapseTime / interval + 1);
		} else {
			countOfPhoto = (int) (timelapseTime / interval + 1 + 1);
		}
		return countOfPhoto;
	}

	public static void onWorkingModeChanged(WorkingMode workingMode) {
		// Target of WorkingModeVoidSubscriber, so working-mode pushes from subscribePtzStatus end
		// in WorkingModeNotifier.
		updateCraneMode(workingMode);
	}

	public static void onBoxModeChanged(ModuleEvent moduleEvent) {
		updateBoxMode(moduleEvent);
	}

	public static void onSceneSaveResult(Boolean success) {
		showSceneSaveSuccess(success);
	}

	public static void onWorkingModeResult(WorkingMode workingMode, Void nil) {
		// Target of WorkingModeSubscriber, so a mode the device acknowledges is published through
		// applyWorkingMode.
		applyWorkingMode(workingMode, nil);
	}

	public static void onResetAck(@SuppressWarnings("unused") Void nil) {
		// Each call sends another reset with no callback.
		resetCraneSettings(nil);
	}

	/**
	 * Receives the replies from DeviceStatusSubscriber. The body is empty, so device status has no
	 * effect here.
	 */
	public static void onStatusUpdate(DeviceInfo2 info) {
	}

	public static void onVoidDone(Void nil) {
	}

	public static void onCcsParamsReceived(CCSParams params) {
	}

	public static void onVoidAck(@SuppressWarnings("unused") Void nil) {
	}

	public static void onModulesUpdated(Modules modules) {
	}

	public static void onStatusReceived(DeviceInfo2 info) {
	}


	public static void onModulesChanged(Modules modules) {
	}

	public static void onCcsParamsChanged(CCSParams params) {
	}

	public static void onBooleanUpdated(Boolean mobile) {
	}

	public static void onBooleanReceived(Boolean ack) {
	}

	/**
	 * Forwards each Boolean reply to onBooleanReceived. onError has an empty body, so failures
	 * from requestCraneInfo and listenState go no further.
	 */
	private static class BooleanSubscriber implements ResultCallback<Boolean> {

		@Override
		public void call(Boolean value) {
			onBooleanReceived(value);
		}

		@Override
		public void onError(Throwable throwable) {

		}
	}

	/**
	 * Keeps the requested mode because the device reply is Void. On success it republishes that
	 * mode through onWorkingModeResult.
	 */
	private static class WorkingModeSubscriber implements ResultCallback<Void> {

		private final WorkingMode workingMode;

		private WorkingModeSubscriber(WorkingMode workingMode) {
			this.workingMode = workingMode;
		}

		@Override
		public void onError(Throwable throwable) {

		}

		@Override
		public void call(Void value) {
			onWorkingModeResult(workingMode, value);
		}
	}

	/**
	 * Forwards each pushed working mode to onWorkingModeChanged, and errors go no further.
	 */
	private static class WorkingModeVoidSubscriber implements ResultCallback<WorkingMode> {

		@Override
		public void call(WorkingMode value) {
			onWorkingModeChanged(value);
		}

		@Override
		public void onError(Throwable throwable) {

		}
	}

	/**
	 * Feeds onStatusUpdate with every status the DeviceManager.Holder listener delivers.
	 */
	private static class DeviceStatusSubscriber implements ResultCallback<DeviceInfo2> {

		@Override
		public void call(DeviceInfo2 value) {
			onStatusUpdate(value);
		}

		@Override
		public void onError(Throwable throwable) {

		}
	}

	/**
	 * Used by setPfModeWithCallback, and its replies go to onVoidAck.
	 */
	private static class VoidSubscriber implements ResultCallback<Void> {

		@Override
		public void onError(Throwable throwable) {

		}

		@Override
		public void call(Void value) {
			onVoidAck(value);
		}

	}

	/**
	 * Feeds each status push from subscribeCraneStatus to onCcsParamsChanged.
	 */
	private static class CcsParamsSubscriber implements ResultCallback<CCSParams> {

		@Override
		public void call(CCSParams value) {
			onCcsParamsChanged(value);
		}

		@Override
		public void onError(Throwable throwable) {

		}
	}

	/**
	 * Feeds each event from subscribeCraneEvents to onModulesChanged, and its onError is empty.
	 */
	private static class ModuleEventSubscriber implements ResultCallback<Modules> {

		@Override
		public void call(Modules value) {
			onModulesChanged(value);
		}

		@Override
		public void onError(Throwable throwable) {

		}
	}

}
