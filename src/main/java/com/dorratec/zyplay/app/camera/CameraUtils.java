/*
 * Static helpers behind the camera screens, in three groups. Lookup methods turn a battery level
 * or a mode enum into a drawable resource id, and the matching *Drawable methods resolve that id
 * with context.getDrawable. Command methods forward to the device object from
 * DeviceManager.DeviceHolder.getInstance(), passing a result object or null, so any answer arrives
 * later in a callback. Calculation methods turn way points and settings strings into attitude
 * lists, segment percentages, frame counts, intervals and coordinate mappings. The only mutable
 * state is the static retryCount, which sendWayPoint's retry chain reads, bumps and resets.
 */
package com.dorratec.zyplay.app.camera;

import device.connection.AttitudePoint;
import geometry.AttitudeMath;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.util.Pair;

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
import com.dorratec.zyplay.app.blackcard.set.strength.VoidSubscriber;
import com.dorratec.zyplay.app.cam.data.CtrlMode;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraMode;
import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.CraneMovingTimeLapseViewModel;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import appcontext.AppContextHolder;

import app.callback2.ValueCallback2;

import geometry.DistanceValidator;

import app.device.rx.BooleanCallback;
import app.device.rx.DeviceInfo2;
import app.device.rx.Point2;

import logging.Logger;

import app.device.events.BoxWorkingModeNotifier;
import app.device.events.WorkingModeNotifier;

import app.repository2.PtzSceneModeManager;

import app.settings2.SettingsReader;

import app.camera.data.SceneModeManager;
import app.camera.data.SettingsPreferences;

import text.StringUtils;

import app.viewmodel.util.WayPointConverter;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CameraUtils {

    /**
     * Retry counter for sendWayPoint's failed angle requests. It is static, so every sendWayPoint
     * chain running at once reads and bumps the same value. It is back at 0 after each chain ends,
     * because both the success path and the give-up path reset it.
     */
    public static int retryCount;

    @DrawableRes
    public static int getPhoneBatteryIcon(int i) {
        // Integer division buckets the level into tens: 57 / 10 = 5 picks the _50 icon, and
        // anything from 100 to 109 gives 10 and the _100 icon. 0 to 9, negative values and 110 or
        // more match no case and fall to the default, which is the same _10 icon that 10 to 19
        // get.
        switch (i / 10) {
            case 1:
                return R.drawable.phone_battery_10;
            case 2:
                return R.drawable.phone_battery_20;
            case 3:
                return R.drawable.phone_battery_30;
            case 4:
                return R.drawable.phone_battery_40;
            case 5:
                return R.drawable.phone_battery_50;
            case 6:
                return R.drawable.phone_battery_60;
            case 7:
                return R.drawable.phone_battery_70;
            case 8:
                return R.drawable.phone_battery_80;
            case 9:
                return R.drawable.phone_battery_90;
            case 10:
                return R.drawable.phone_battery_100;
            default:
                return R.drawable.phone_battery_10;
        }
    }

    /**
     * 设备电量图标
     */
    @DrawableRes
    public static int getDeviceBatteryIcon(int i) {
        // Same tens bucketing as getPhoneBatteryIcon. The division rounds down, so 99 gives 9 and
        // the _90 icon, and 5 gives 0 and the default _10 icon.
        switch (i / 10) {
            case 1:
                return R.drawable.device_battery_10;
            case 2:
                return R.drawable.device_battery_20;
            case 3:
                return R.drawable.device_battery_30;
            case 4:
                return R.drawable.device_battery_40;
            case 5:
                return R.drawable.device_battery_50;
            case 6:
                return R.drawable.device_battery_60;
            case 7:
                return R.drawable.device_battery_70;
            case 8:
                return R.drawable.device_battery_80;
            case 9:
                return R.drawable.device_battery_90;
            case 10:
                return R.drawable.device_battery_100;
            default:
                return R.drawable.device_battery_10;
        }
    }

    /**
     * 电量按钮图标
     */
    @DrawableRes
    public static int getBatteryButtonIcon(int i) {
        // Bucketed like the other battery lookups but using the _normal button variants. Only
        // values from 100 to 109 reach the _100 icon.
        switch (i / 10) {
            case 1:
                return R.drawable.btn_battery_10_normal;
            case 2:
                return R.drawable.btn_battery_20_normal;
            case 3:
                return R.drawable.btn_battery_30_normal;
            case 4:
                return R.drawable.btn_battery_40_normal;
            case 5:
                return R.drawable.btn_battery_50_normal;
            case 6:
                return R.drawable.btn_battery_60_normal;
            case 7:
                return R.drawable.btn_battery_70_normal;
            case 8:
                return R.drawable.btn_battery_80_normal;
            case 9:
                return R.drawable.btn_battery_90_normal;
            case 10:
                return R.drawable.btn_battery_100_normal;
            default:
                return R.drawable.btn_battery_10_normal;
        }
    }

    /**
     * Pro云台电量图标
     */
    @DrawableRes
    public static int getProPtzBatteryIcon(int i) {
        // Tens bucketing again: a reading of 45 shows the _40 icon, so each icon covers the ten
        // values from its own level up to one below the next.
        switch (i / 10) {
            case 1:
                return R.drawable.ic_pro_ptz_battery_10;
            case 2:
                return R.drawable.ic_pro_ptz_battery_20;
            case 3:
                return R.drawable.ic_pro_ptz_battery_30;
            case 4:
                return R.drawable.ic_pro_ptz_battery_40;
            case 5:
                return R.drawable.ic_pro_ptz_battery_50;
            case 6:
                return R.drawable.ic_pro_ptz_battery_60;
            case 7:
                return R.drawable.ic_pro_ptz_battery_70;
            case 8:
                return R.drawable.ic_pro_ptz_battery_80;
            case 9:
                return R.drawable.ic_pro_ptz_battery_90;
            case 10:
                return R.drawable.ic_pro_ptz_battery_100;
            default:
                return R.drawable.ic_pro_ptz_battery_10;
        }
    }

    /**
     * Pro手机电量图标
     */
    @DrawableRes
    public static int getProPhoneBatteryIcon(int i) {
        // Same bucketing for these icons. There is no _0 icon, so an empty battery (0) is drawn
        // with the _10 icon.
        switch (i / 10) {
            case 1:
                return R.drawable.ic_pro_phone_battery_10;
            case 2:
                return R.drawable.ic_pro_phone_battery_20;
            case 3:
                return R.drawable.ic_pro_phone_battery_30;
            case 4:
                return R.drawable.ic_pro_phone_battery_40;
            case 5:
                return R.drawable.ic_pro_phone_battery_50;
            case 6:
                return R.drawable.ic_pro_phone_battery_60;
            case 7:
                return R.drawable.ic_pro_phone_battery_70;
            case 8:
                return R.drawable.ic_pro_phone_battery_80;
            case 9:
                return R.drawable.ic_pro_phone_battery_90;
            case 10:
                return R.drawable.ic_pro_phone_battery_100;
            default:
                return R.drawable.ic_pro_phone_battery_10;
        }
    }

    /**
     * 拍摄模式图标
     */
    public static Drawable getCameraModeDrawable(Context context, CameraMode cameraMode) {
        // A null mode still yields a drawable, because getCameraModeIcon maps it to the
        // unknown-mode icon before getDrawable runs.
        return context.getDrawable(getCameraModeIcon(cameraMode));
    }

    /**
     * 控制模式图标
     */
    @DrawableRes
    public static int getCtrlModeIcon(CtrlMode ctrlMode) {
        // A switch on a null enum throws NullPointerException, so ctrlMode must not be null. Any
        // mode not listed here gets the generic control-mode icon.
        switch (ctrlMode) {
            case CTRL_MODE_SENSOR:
                return R.drawable.ic_cam_somatosensory;
            case CTRL_MODE_SENSOR_POSTURE:
                return R.drawable.ic_cam_posture;
            case CTRL_MODE_ROCKER:
                return R.drawable.ic_cam_remote_sensing;
            case CTRL_MODE_CLOSE:
                return R.drawable.ic_cam_close_control;
            default:
                return R.drawable.ic_cam_contro_mode;
        }
    }

    /**
     * 拍摄模式
     */
    @DrawableRes
    public static int getCameraModeIcon(CameraMode cameraMode) {
        // The null check comes first because switching on a null enum would throw. Both null and
        // any mode without a case reach the unknown-mode icon below.
        if (cameraMode != null) {
            switch (cameraMode) {
                case CAMERA_MODE_AUTO:
                    return R.drawable.ic_cam_mode_auto;
                case CAMERA_MODE_S:
                    return R.drawable.ic_cam_mode_s;
                case CAMERA_MODE_A:
                    return R.drawable.ic_cam_mode_a;
                case CAMERA_MODE_M:
                    return R.drawable.ic_cam_mode_m;
                case CAMERA_MODE_MOVIE:
                    return R.drawable.ic_cam_mode_movie;
                case CAMERA_MODE_P:
                    return R.drawable.ic_cam_mode_p;
            }
        }

        return R.drawable.ic_cam_camera_mode_unknow;
    }

    /**
     * cam 手机电池图标
     */
    @DrawableRes
    public static int getCamPhoneBatteryIcon(int i) {
        switch (i / 10) {
            case 1:
                return R.drawable.ic_cam_battery_phone_10;
            case 2:
                return R.drawable.ic_cam_battery_phone_20;
            case 3:
                return R.drawable.ic_cam_battery_phone_30;
            case 4:
                return R.drawable.ic_cam_battery_phone_40;
            case 5:
                return R.drawable.ic_cam_battery_phone_50;
            case 6:
                return R.drawable.ic_cam_battery_phone_60;
            case 7:
                return R.drawable.ic_cam_battery_phone_70;
            case 8:
                return R.drawable.ic_cam_battery_phone_80;
            case 9:
                return R.drawable.ic_cam_battery_phone_90;
            case 10:
                return R.drawable.ic_cam_battery_phone_100;
            default:
                return R.drawable.ic_cam_battery_phone_10;
        }
    }

    public static Drawable getCamPhoneBatteryDrawable(Context context, int ele) {
        return context.getDrawable(getCamPhoneBatteryIcon(ele));
    }

    /**
     * cam 设备电池图标
     */
    @DrawableRes
    public static int getCamDeviceBatteryIcon(int i) {
        switch (i / 10) {
            case 1:
                return R.drawable.ic_cam_battery_device_10;
            case 2:
                return R.drawable.ic_cam_battery_device_20;
            case 3:
                return R.drawable.ic_cam_battery_device_30;
            case 4:
                return R.drawable.ic_cam_battery_device_40;
            case 5:
                return R.drawable.ic_cam_battery_device_50;
            case 6:
                return R.drawable.ic_cam_battery_device_60;
            case 7:
                return R.drawable.ic_cam_battery_device_70;
            case 8:
                return R.drawable.ic_cam_battery_device_80;
            case 9:
                return R.drawable.ic_cam_battery_device_90;
            case 10:
                return R.drawable.ic_cam_battery_device_100;
            default:
                return R.drawable.ic_cam_battery_device_10;
        }
    }

    public static Drawable getCamDeviceBatteryDrawable(Context context, int ele) {
        return context.getDrawable(getCamDeviceBatteryIcon(ele));
    }


    @DrawableRes
    public static int getWifiStatusIcon(boolean hasLine, boolean isShutter, boolean hasWrite) {
        // When hasLine is false, the result is always the disconnect icon, whatever the other two
        // flags are. When connected without shutter, it is the normal icon. When connected with
        // shutter, it is the control icon if hasWrite is true and the viewer icon otherwise. So
        // hasWrite only matters when both other flags are true.
        if (hasLine) {
            if (isShutter) {
                if (hasWrite) {
                    return R.drawable.ic_cam_wifi_control;
                }
                return R.drawable.ic_cam_wifi_viewer;
            }
            return R.drawable.ic_cam_wifi_normal;
        } else {
            return R.drawable.ic_cam_wifi_disconnect;
        }
    }

    public static Drawable getWifiStatusDrawable(Context ctx, boolean hasLine, boolean isShutter, boolean hasWrite) {
        return ctx.getDrawable(getWifiStatusIcon(hasLine, isShutter, hasWrite));
    }


    //****************************************PTZ****************************************

    /**
     * PTZ模式图标
     */
    @DrawableRes
    public static int getPtzModeIcon(WorkingMode workingMode) {
        // This uses == checks rather than a switch, so a null mode, like any mode not tested here,
        // falls through to the follow icon instead of throwing. PF and the fallback share that
        // icon.
        if (workingMode == WorkingMode.PF) {
            return R.drawable.ic_spc_ptz_mode_follow;
        }
        if (workingMode == WorkingMode.F) {
            return R.drawable.ic_spc_ptz_mode_fully_follow;
        }
        if (workingMode == WorkingMode.L) {
            return R.drawable.ic_spc_ptz_mode_lock;
        }
        if (workingMode == WorkingMode.POV) {
            return R.drawable.ic_spc_ptz_mode_pov;
        }
        if (workingMode == WorkingMode.GO) {
            return R.drawable.ic_cam_ptz_mode_max_small;
        }
        if (workingMode == WorkingMode.THREE_DIMENSION) {
            return R.drawable.ic_cam_ptz_mode_360_small;
        }
        return R.drawable.ic_spc_ptz_mode_follow;
    }

    public static Drawable getPtzModeDrawable(Context context, WorkingMode mode) {
        return context.getDrawable(getPtzModeIcon(mode));
    }

    @DrawableRes
    public static int getModeSwitchIcon(WorkingMode workingMode) {
        // Unlike getPtzModeIcon, this switch throws NullPointerException on a null mode. PF maps
        // to the big mode-switch icon, while F and the default both map to the follow icon.
        switch (workingMode) {
            case PF:
                return R.drawable.h_m_mode_switchbig;
            case F:
                return R.drawable.h_m_follow;
            case L:
                return R.drawable.h_m_lock;
            case GO:
                return R.drawable.h_m_max;
            case POV:
                return R.drawable.h_m_pov;
            case THREE_DIMENSION:
                return R.drawable.h_m_follow_v;
            default:
                return R.drawable.h_m_follow;
        }
    }

    @DrawableRes
    public static int getGuideFrameIcon(GuideFrame guideFrame) {
        // A null guideFrame throws at the switch. A guide frame without a case leaves the switch
        // and gets the plain icon below, the same one GUIDE_NONE gets.
        switch (guideFrame) {
            case GUIDE_NONE:
                return R.drawable.guideframe_crane;
            case GUIDE_4_3:
                return R.drawable.guideframe_crane_43;
            case GUIDE_1_82:
                return R.drawable.guideframe_crane_182;
            case GUIDE_16_9:
                return R.drawable.guideframe_crane_169;
            case GUIDE_9_16:
                return R.drawable.guideframe_crane_916;
        }
        return R.drawable.guideframe_crane;
    }

    @DrawableRes
    public static int getMirrorIcon(Mirror mirror) {
        // Each listed direction has its own icon, and unlisted ones share DIRECTION_NONE's icon. A
        // null mirror throws at the switch.
        switch (mirror) {
            case DIRECTION_NONE:
                return R.drawable.mirror_crane;
            case DIRECTION_LEFT_RIGHT:
                return R.drawable.mirror_crane_left;
            case DIRECTION_UP_DOWN:
                return R.drawable.mirror_crane_updown;
            case DIRECTION_UP_DOWN_LEFT_RIGHT:
                return R.drawable.mirror_crane_upleft;
        }

        return R.drawable.mirror_crane;
    }

    @DrawableRes
    public static int getSafetyBoxIcon(SafetyBox safetyBox) {
        // PERCENT_100 and any unlisted size share the plain safety-box icon. A null value throws
        // at the switch.
        switch (safetyBox) {
            case PERCENT_100:
                return R.drawable.safetybox_crane;
            case PERCENT_90:
                return R.drawable.safetybox_crane_90;
            case PERCENT_85:
                return R.drawable.safetybox_crane_85;
            case PERCENT_80:
                return R.drawable.safetybox_crane_80;
        }

        return R.drawable.safetybox_crane;
    }

    @DrawableRes
    public static int getPictureScaleIcon(PictureScale pictureScale) {
        switch (pictureScale) {
            case SCALE_X1:
                return R.drawable.zoom_crane;
            case SCALE_X2:
                return R.drawable.zoom_crane_x2;
            case SCALE_X3:
                return R.drawable.zoom_crane_x3;
            case SCALE_X4:
                return R.drawable.zoom_crane_x4;
        }

        return R.drawable.zoom_crane;
    }

    @DrawableRes
    public static int getMonochromeIcon(MonochromeModel monochromeMode) {
        switch (monochromeMode) {
            case NONE:
                return R.drawable.ic_cam_monochrome_crane;
            case RED:
                return R.drawable.ic_cam_monochrome_crane_red;
            case GREEN:
                return R.drawable.ic_cam_monochrome_crane_green;
            case BLUE:
                return R.drawable.ic_cam_monochrome_crane_blue;
            case GRAY:
                return R.drawable.ic_cam_monochrome_crane_gray;
        }

        return R.drawable.ic_cam_monochrome_crane;
    }

    @DrawableRes
    public static int getTouchFocusIcon(TouchFocusMode touchFocusMode) {
        // TOUCH_OFF and any unlisted mode share the off icon. A null value throws at the switch.
        switch (touchFocusMode) {
            case TOUCH_OFF:
                return R.drawable.ic_cam_touch_off;
            case TOUCH_FOCUS:
                return R.drawable.ic_cam_touch_focus;
            case TOUCH_PHOTO:
                return R.drawable.ic_cam_touch_focus_photo;
        }

        return R.drawable.ic_cam_touch_off;
    }

    public static Drawable getTouchFocusDrawable(Context context, TouchFocusMode touchFocusMode) {
        return context.getDrawable(getTouchFocusIcon(touchFocusMode));
    }

    public static GallaRenProtocol getStreamProtocol() {
        String url = DeviceManager.DeviceHolder.getInstance().getCamera().getStreamUrl();
        String streamUrl = StringUtils.orEmpty(url);
        // The protocol is chosen from the URL's start: a stream URL beginning with "http" is
        // played as MJPEG, and every other value, including an empty string, as TS. startsWith is
        // case-sensitive, so an upper-case "HTTP" also gives TS.
        if (streamUrl.startsWith("http")) {
            return GallaRenProtocol.MJPEG;
        } else {
            return GallaRenProtocol.TS;
        }
    }

    public static String getCurrentStreamUrl() {
        return StringUtils.orEmpty(DeviceManager.DeviceHolder.getInstance().getCamera().getStreamUrl());
    }

    public static boolean isCraneUrl(String url) {
        // This tests for the fixed crane prefix anywhere in the string, not only at its start. A
        // null url throws NullPointerException.
        return url.contains("http://192.168.2.1/");
    }

    public static String toCraneUrl(String streamUrl) {
        // The prefix is added only when it is absent, so applying this twice gives the same
        // result. A bare path such as "live" gets the prefix, and an already-prefixed URL comes
        // back unchanged.
        if (streamUrl.contains("http://192.168.2.1/")) {
            return streamUrl;
        }
        return "http://192.168.2.1/" + streamUrl;
    }

    public static float getFirstNcValue() {
        // The stored setting is "nc-" plus an integer: for "nc-50" the replace leaves "50", which
        // is parsed to 50 and divided by 100f to give 0.5. If the text is not an integer after the
        // replace, parseInt throws NumberFormatException, which is not caught here.
        return Integer.parseInt(SettingsPreferences.Holder.INSTANCE.getFocusSensitivityCam().replace("nc-", "")) / 100f;
    }

    public static float getSecondNcValue() {
        // Same parsing as getFirstNcValue, for the zoom sensitivity setting: "nc-120" gives 1.2.
        return Integer.parseInt(SettingsPreferences.Holder.INSTANCE.getZoomSensitivityCam().replace("nc-", "")) / 100f;
    }

    public static int getShutterIntervalMs() {
        String panoIntervalTime = SettingsPreferences.Holder.INSTANCE.getPanoIntervalTime();
        try {
            // The setting is seconds with an "s" suffix: "2.5s" becomes 2.5, then 2500 ms.
            // Math.max sets a floor of 1000 ms, so "0.5s" (500 ms) is raised to 1000. The cast
            // happens after the multiply, so "1.0005s" gives 1000.
            return Math.max((int) (Float.parseFloat(panoIntervalTime.replace("s", "")) * 1000), 1000);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // An unparsable setting returns 0, and only this path can return less than 1000.
            return 0;
        }
    }

    public static boolean isWifiConnected() {
        return isWifiLinked();
    }

    public static boolean isDeviceConnected() {
        return DeviceManager.isConnected();
    }

    public static boolean isLegacyDevice() {
        // Always reports false.
        return false;
    }

    public static boolean isControllable() {
        // Gives the same result as isAnyConnected, but the Wi-Fi link is checked first, so
        // DeviceManager is only asked when Wi-Fi is down.
        if (isWifiLinked()) {
            return true;
        }
        return DeviceManager.isConnected();
    }

    public static boolean isWifiLinked() {
        // WifiConnectedUseCase.instance is held through a Reference. A null field and a cleared
        // reference both read as not connected, and the cast only runs once a live object is
        // found.
        Reference<?> ref = WifiConnectedUseCase.instance;
        Object useCase = ref == null ? null : ref.get();
        return useCase != null && ((WifiConnectedUseCase) useCase).isWifiConnected();
    }

    public static boolean isAnyConnected() {
        return DeviceManager.isConnected() || isWifiLinked();
    }

    public static boolean isCraneReady() {
        return DeviceManager.DeviceHolder.getInstance().isReady();
    }

    public static void clearCallbacks(Void ignored) {
        // The argument is ignored, and the reset is sent with a null callback, so no result
        // reaches this code.
        DeviceManager.DeviceHolder.getInstance().resetStrength(null);
    }

    public static void connectCrane() {
        // Binds using this phone's model and serial, and the result goes to a BooleanCallback
        // built with 0.
        DeviceManager.DeviceHolder.getInstance().bindPhone(getDeviceModel(), getDeviceSerial(), true, true, new BooleanCallback(0));
    }

    public static void sendRecordCommand() {
        Logger.i("sendRecordToCrane 录像");
        DeviceManager.DeviceHolder.getInstance().startRecord(null);
    }

    public static void sendShootCommand() {
        Logger.i("sendShootToCrane 拍照");
        DeviceManager.DeviceHolder.getInstance().takePhoto(null);
    }

    public static void sendDeviceInfo() {
        // Sends the phone's model and serial with a null callback, so the result is not observed
        // here.
        DeviceManager.DeviceHolder.getInstance().sendPhoneInfo(0, getDeviceModel(), getDeviceSerial(), null);
    }

    /** Starts camera control over the link: the phone first introduces itself (sendDeviceInfo). */
    public static void initCameraControl() {
        sendDeviceInfo();
    }

    /** Then binds the phone to the gimbal (connectCrane). */
    public static void startCameraControl() {
        connectCrane();
    }

    public static String getDeviceSerial() {
        return Devices.getSerial(AppContextHolder.getInstance().getContext());
    }

    public static String getDeviceModel() {
        return Devices.getModel(AppContextHolder.getInstance().getContext());
    }

    public static void setWorkingMode(WorkingMode mode) {
        // The requested mode is also handed to the WorkingModeAction built for the reply.
        DeviceManager.DeviceHolder.getInstance().setWorkingMode(mode, new WorkingModeAction(mode));
    }

    public static void saveSceneModeToCrane() {
        DeviceManager.DeviceHolder.getInstance().saveSceneMode(new SceneModeAction(0));
    }

    /**
     * Same effect as notifyWorkingMode; the Void argument is ignored.
     */
    public static void onWorkingModeAck(WorkingMode mode, Void ignored) {
        WorkingModeNotifier.getInstance().notifyWorkingMode(mode);
    }

    public static void notifyWorkingMode(WorkingMode mode) {
        WorkingModeNotifier.getInstance().notifyWorkingMode(mode);
    }

    public static void queryCraneState() {
        DeviceManager.DeviceHolder.getInstance().getCcsParams(new CcsParamsResultAction(0));
    }

    public static void sendWayPoint(WayPoints location) {
        // Asks the gimbal for its current angle and writes it into the given way point. A failure
        // retries through onError2 below.
        DeviceManager.DeviceHolder.getInstance().requestCurrentAngle(new ValueCallback2<Point2>() {
            @Override
            public void call(Point2 value) {
                // On success, pitch, roll and yaw are written into location in place, and the
                // retry count goes back to 0 for the next chain.
                location.setPitchAngle(value.getPitch()).setRollAngle(value.getRoll()).setYawAngel(value.getYaw());
                retryCount = 0;
            }

            @Override
            public void onError2(Throwable thr) {
                // Retry trace: the first failure sees 0 and resends with the count at 1, then the
                // next failures bring it to 2 and then 3. The fourth failure sees 3, resets the
                // count to 0 and stops. So one sendWayPoint call makes at most four angle
                // requests.
                int i = getRetryCount();
                // 发送3次
                if (i >= 3) {
                    retryCount = 0;
                    return;
                }

                // A null location ends the chain without bumping or resetting the count.
                if (location == null) {
                    return;
                }

                // The count is bumped before the resend, so the nested call's failure sees the new
                // value.
                incrementRetryCount();
                sendWayPoint(location);
            }
        });
    }

    public static int setRetryCount(int rc) {
        retryCount = rc;
        return rc;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static int incrementRetryCount() {
        // Post-increment: this returns the count before adding one, so from 0 it returns 0 and
        // leaves 1.
        return retryCount++;
    }

    public static void setFollowMode() {
        // Both this method and clearFollowMode request PF. This one passes a VoidResultAction for
        // the reply, while clearFollowMode passes null.
        DeviceManager.DeviceHolder.getInstance().setWorkingMode(WorkingMode.PF, new VoidResultAction(0));
    }

    public static void clearFollowMode() {
        DeviceManager.DeviceHolder.getInstance().setWorkingMode(WorkingMode.PF, null);
    }

    public static void subscribeCraneState() {
        DeviceManager.DeviceHolder.getInstance().getWorkingMode(new WorkingModeResultAction(0));
    }

    public static void subscribeCraneEvents() {
        DeviceManager.DeviceHolder.getInstance().getEventState(new BooleanResultAction(0));
    }

    /**
     * Issues the modules request before the device-info request, each with its own result action.
     */
    public static void registerCraneCallbacks() {
        DeviceManager.DeviceHolder.getInstance().getModules(new ModulesResultAction(0));
        DeviceManager.DeviceHolder.getInstance().getDeviceInfo(new DeviceInfoResultAction(0));
    }

    public static void onFlagNoop(Boolean ignored) {
    }

    public static void onFlagAck(Boolean ignored) {
    }

    public static void onVoidResult(Void ignored) {
    }

    public static void onModuleInfo(Modules modules) {
    }

    public static void onCcsParamsUpdate(CCSParams ccsParams) {
    }

    public static void onModulesUpdated(Modules modules) {
    }

    public static void onDeviceStatus(DeviceInfo2 deviceInfo2) {
    }

    public static void onDeviceEvent(DeviceInfo2 deviceInfo2) {
    }

    public static void onVoidNext(Void ignored) {
    }

    public static void onCcsParamsChanged(CCSParams ccsParams) {
    }

    /** What the timelapses call to start or stop the gimbal's camera recording (sendRecordCommand). */
    public static void sendRecordToCrane() {
        sendRecordCommand();
    }

    /** Resets the gimbal's strength setting, as the timelapses do before each shot and at the end. */
    public static void resetSetting() {
        // Sends the reset with a null callback, whereas setDefaultSettings goes through
        // resetStrengthCallback, which passes a VoidSubscriber.
        DeviceManager.DeviceHolder.getInstance().resetStrength(null);
    }

    /** Puts the gimbal's settings back to their defaults when a panorama ends (resetStrengthCallback). */
    public static void setDefaultSettings() {
        resetStrengthCallback();
    }

    /** The number of shots of an interval timelapse (computeFrameCount). */
    public static int countIntervals(long duration, long interval) {
        return computeFrameCount(duration, interval);
    }

    /** The way points as gimbal attitudes, in order. */
    public static List<AttitudePoint> toLocationList(List<WayPoints> locations) {
        ArrayList<AttitudePoint> data = new ArrayList<>();
        for (WayPoints location : locations) {
            // AttitudePoint's constructor takes yaw, then roll, then pitch, so keep that order
            // when changing this line. The list order is kept, so point i comes from way point i.
            data.add(new AttitudePoint(location.getYawAngel(), location.getRollAngle(), location.getPitchAngle()));
        }
        return data;
    }

    /** Each segment's share of the whole path in percent, as computeSegmentPercents for attitudes. */
    public static List<Integer> computeSegmentRatios(List<AttitudePoint> points) {
        ArrayList<Integer> data = new ArrayList<>();
        // n points give n-1 segment lengths, each measured between neighbours. A list of 0 or 1
        // points gives an empty result.
        for (int i = 1; i < points.size(); i++) {
            data.add(AttitudeMath.distance(points.get(i - 1), points.get(i)));
        }
        double total = AttitudeMath.totalDistance(points);
        for (int i = 0; i < data.size(); i++) {
            // Each length becomes a whole percent of the total, rounded half up by adding 0.5
            // before the cast: lengths 10 and 20 over a total of 30 give 33.33→33 and 66.67→67.
            // Each share is rounded separately, so the sum can miss 100: three lengths of 10 give
            // 33, 33, 33.
            data.set(i, (int) ((data.get(i) * 100) / total + 0.5));
        }
        return data;
    }

    public static List<Point2> toPointDataList(List<WayPoints> locations) {
        ArrayList<Point2> data = new ArrayList<>();
        for (WayPoints location : locations) {
            Point2 point = new Point2();
            point.pitch = location.getPitchAngle();
            point.yaw = location.getYawAngel();
            point.roll = location.getRollAngle();
            data.add(point);
        }
        return data;
    }

    public static List<Integer> computeSegmentPercents(List<Point2> axes) {
        ArrayList<Integer> data = new ArrayList<>();
        // Uses the same segment-then-percent method as computeSegmentRatios, with Point2 and
        // DistanceValidator in place of the attitude types.
        for (int i = 1; i < axes.size(); i++) {
            Point2 a = axes.get(i - 1);
            Point2 b = axes.get(i);
            int dist = DistanceValidator.distance(a, b);
            data.add(dist);
        }

        double verticesDists = DistanceValidator.totalDistance(axes);
        for (int i = 0; i < data.size(); i++) {
            int dist = data.get(i);
            // dist * 100 is int arithmetic, done before the division by the double total. A
            // distance of 25 with a total of 80 gives 2500 / 80.0 = 31.25, plus 0.5, cast to 31.
            int percent = (int) ((dist * 100) / verticesDists + 0.5);
            data.set(i, percent);
        }
        return data;
    }

    public static int getTimelapseFrameCount(List<WayPoints> locations, long duration, long interval) {
        // Converts the way points, then narrows duration and interval to int with a cast, which
        // keeps only the low 32 bits of each long.
        return CraneMovingTimeLapseViewModel.countFrames(WayPointConverter.fromWayPoints(locations), (int) duration, (int) interval);
    }

    public static int computeFrameCount(long duration, long interval) {
        int frame;
        // The count is duration / interval + 1, plus one more when the division leaves a
        // remainder. Duration 10, interval 2: 10 % 2 = 0, so 5 + 1 = 6. Duration 10, interval 3:
        // the remainder is 1, so 3 + 1 + 1 = 5. An interval of 0 throws ArithmeticException at the
        // % operator.
        if (duration % interval == 0) {
            frame = (int) (duration / interval + 1);
        } else {
            frame = (int) (duration / interval + 1 + 1);
        }
        return frame;
    }

    public static void resetStrengthCallback() {
        DeviceManager.DeviceHolder.getInstance().resetStrength(new VoidSubscriber(0));
    }

    public static void requestBoxWorkingMode() {
        fetchBoxWorkingMode(null);
    }

    public static void fetchBoxWorkingMode(ValueCallback2<BoxWorkingMode> callback) {
        DeviceManager.DeviceHolder.getInstance().getBoxWorkingMode(new ValueCallback2<BoxWorkingMode>() {
            @Override
            public void onError2(Throwable thr) {
                // On error, the notifier's state is reset and the caller's callback is never
                // called.
                BoxWorkingModeNotifier.getInstance().resetState();
            }

            @Override
            public void call(BoxWorkingMode mode) {
                // The notifier is told about every reply, even a null mode. The caller's callback
                // only fires when one was given and the mode is non-null. requestBoxWorkingMode
                // passes null, so for it only the notifier is updated.
                BoxWorkingModeNotifier.getInstance().notifyWorkingMode(mode);
                if (callback != null && mode != null) {
                    callback.call(mode);
                }
            }
        });
    }

    public static void onBoxModeChanged(SettingsReader data) {
        // 设置遥控器模式
        BoxWorkingMode boxWorkingMode = data.getBoxWorkingMode();
        // Publishes the mode read from the settings reader straight to the shared notifier;
        // nothing is sent to the device here.
        BoxWorkingModeNotifier.getInstance().notifyWorkingMode(boxWorkingMode);
    }

    public static void setCraneAngle(int deg) {
        // Sends deg unchanged, with no range check here and a null callback.
        DeviceManager.DeviceHolder.getInstance().setAngle(deg, null);
    }


    public static List<WayPoints> applyWayPointLocks(List<WayPoints> data, boolean pitchLocked, boolean yawLocked) {
        ArrayList<WayPoints> wps = new ArrayList<>();
        for (WayPoints datum : data) {
            // Builds new WayPoints rather than editing the input, so the caller's list is left as
            // it was. A locked pitch or yaw is written as 65535 instead of its angle; roll, af and
            // wt are always copied.
            WayPoints wp1 = new WayPoints()
                    .setPitchAngle(pitchLocked ? 65535 : datum.getPitchAngle())
                    .setRollAngle(datum.getRollAngle())
                    .setYawAngel(yawLocked ? 65535 : datum.getYawAngel())
                    .setAf(datum.getAf())
                    .setWt(datum.getWt());
            wps.add(wp1);
        }
        return wps;
    }

    public static Pair<Float, Float> mapScreenToResolution(float screenX, float screenY, int screenWidth, int screenHeight, int sysWidth, int sysHeight) {
        float msw = sysWidth * 1f;
        float msh = sysHeight * 1f;
        // Scales each axis by the ratio of the two sizes: x = 540 on a 1080-wide screen with
        // sysWidth 1920 gives 540 * 1920 / 1080 = 960. The math is float, so a zero screen size
        // gives Infinity or NaN rather than an exception.
        float mx = screenX * msw / screenWidth;
        float my = screenY * msh / screenHeight;

        return new Pair<>(mx, my);
    }

    public static Pair<Float, Float> mapResolutionToScreen(float screenX, float screenY, int screenWidth, int screenHeight, int sysWidth, int sysHeight) {
        float msw = screenWidth * 1f;
        float msh = screenHeight * 1f;
        // This is the inverse of mapScreenToResolution: here screenX and screenY hold coordinates
        // in the sysWidth×sysHeight space. For example, 960 with sysWidth 1920 and screenWidth
        // 1080 maps back to 540.
        float mx = screenX * msw / sysWidth;
        float my = screenY * msh / sysHeight;

        return new Pair<>(mx, my);
    }


    public static void pushThreeAxisData() {
        SceneModeManager manager = new SceneModeManager();
        Map<String, ThreeAxis> checkedModes = manager.getCheckedModes();
        String checkedModeName = manager.getCheckedModeName();
        // Both the checked modes and the checked mode name are read before close(), and the map is
        // used after it. The map is pushed to PtzSceneModeManager unless the checked mode is named
        // "ptz_follow_device", in which case nothing is sent.
        manager.close();
        if (!"ptz_follow_device".equals(checkedModeName)) {
            PtzSceneModeManager.instance.setSceneMode(checkedModes);
        }
    }

    public static void setStorageCardState(boolean onOff) {
        Logger.logf("设置相机存储卡状态: %s", onOff);
        DeviceManager.DeviceHolder.getInstance().setStorageCardState(onOff, null);
    }

    public static void logSceneSaved(Boolean d) {
        // The Boolean argument is ignored; the success line is logged whatever it holds.
        applog.Logger.log("情景模式保存到云台成功");
    }
}
