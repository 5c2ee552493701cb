/*
 * Declares the reactive interface through which callers read and change device state. Each query
 * returns an RxJava Observable of its typed value. Every set method except setPelmeFen and
 * setDeviceType emits a Boolean, as do action calls such as receivePan, askForKey and
 * triggerFunctionEvent, while resetDevice and resetHotspot return Completable instead. Many enum
 * types, such as WorkingMode, PowerMode, Strength and DebugMode, appear both as a getter's item
 * type and as a setter's argument, so a value read can be passed straight back. No order of calls
 * is declared here.
 */
package app.device.rx;

import androidx.annotation.IntRange;
import androidx.core.util.Pair;

import app.calibration.CalibrationData;
import app.settings2.SettingsReader;

import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.protocol.constants.DebugMode;
import com.dorratec.protocol.constants.FunctionEvent;
import com.dorratec.protocol.constants.IMUControlMode;
import com.dorratec.protocol.constants.PowerMode;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.file.Direction;
import com.dorratec.protocol.message.bl.file.FileType;
import com.dorratec.protocol.message.bl.otherevent.DeviceType;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.protocol.message.bl.wifi.hotspot.Channel;
import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import com.dorratec.protocol.message.usb.command.Flag;
import com.dorratec.protocol.message.usb.command.UsbStatus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface DeviceController {
    Observable<IMUControlMode> getImuControlMode();

    Observable<Integer> getSignalStrength();

    Observable<Integer> getTiltAngle();

    Observable<Integer> getPanAngle();

    Observable<Integer> getParameterValue(int index);

    Observable<Float> getCurrent();

    Observable<Boolean> setFocusLock(int i);

    Observable<Float> getVoltage();

    Observable<String> getNameForIndex(int index, String name);

    Observable<Boolean> setExposureLock(int i);

    Observable<Integer> getHeadingAngle();

    Observable<Integer> getTiltLimit();

    Observable<Integer> getGain();

    Observable<Boolean> setPanSpeed(float speed);

    Observable<Float> getRollAngle();

    Observable<HotspotStatus> getHotspotInfo();

    Observable<Boolean> receivePan(int i);

    Observable<Boolean> setImuControlMode(IMUControlMode mode);

    Observable<Boolean> triggerFunctionEvent(FunctionEvent event);

    /**
     * Emits one Pair of Integers chosen by both axis and rangeType, whereas getPairForIndex picks
     * its Pair by a single index.
     */
    Observable<Pair<Integer, Integer>> getRangeValues(int axis, int rangeType);

    Observable<Boolean> receiveRef(int i);

    Observable<Integer> getIsoValue();

    /**
     * The IntRange annotation bounds port to 0 through 0xFFFF, that is 65535, the 16-bit port
     * range; it is a lint check, so the annotation itself rejects nothing at run time.
     */
    Observable<Boolean> setPortNumber(@IntRange(from = 0, to = 0xFFFF) int port);

    Observable<Integer> getExposure();

    /**
     * Emits a Reverse, the type setStatusInfo accepts, so a value read here can be handed back to
     * that setter.
     */
    Observable<Reverse> getStatusInfo();

    /**
     * As a Completable it carries no value: success is signalled only by completion and failure
     * only by an error.
     */
    Completable resetDevice();

    Observable<Integer> getFps();

    Observable<int[]> getRawData();

    Observable<Boolean> askForKey(int i);

    Observable<Boolean> receiveTilt(int i);

    /**
     * Emits a SettingsReader for the given int; ProtocolConfigSetter in this package is a Consumer
     * that stores such an item into Stabilizer.settings.
     */
    Observable<SettingsReader> getSettings(int i);

    Observable<Integer> getResolutionIndex();

    Observable<Integer> getFrameCount();

    Observable<Boolean> isStabilized();

    Observable<Strength> getStrength();

    Observable<Boolean> isCharging();

    Observable<Integer> getBatteryPercent();

    Observable<Integer> getBatteryVoltage();

    /**
     * One of five getters emitting HotspotStatus, with getHotspotInfo, getHotspotMode,
     * getHotspotSettings and getHotspotStatus; the shared type does not tell their results apart,
     * so callers choose by method.
     */
    Observable<HotspotStatus> getHotspotState();

    Observable<Integer> getSettingAt(int selected);

    Observable<String> getDeviceName();

    Observable<Integer> getPowerLevel();

    /**
     * getChannelModeSetting emits the same ChannelMode type, so the two are told apart only by
     * method name.
     */
    Observable<ChannelMode> getChannelMode();

    Observable<Boolean> receiveRoll(int i);

    Observable<Integer> getFrameRate();

    /**
     * Emits a PelmeFen rather than a Boolean, unlike most setters here.
     */
    Observable<PelmeFen> setPelmeFen(PelmeFen brand);

    Observable<Boolean> setPanLock(int i);

    Observable<Integer> getRecordCount();

    Observable<String> getStringForIndex(int index);

    Observable<Boolean> setTiltLock(int i);

    Observable<Boolean> setRollLock(int i);

    Observable<List<Channel>> getChannels();

    Observable<HotspotStatus> getHotspotMode();

    Observable<DeviceType> getDeviceType();

    Observable<Boolean> setChannelEnabled(int newChannel);

    Observable<Boolean> isRecording();

    /**
     * One of three getters emitting CCSParams for a short eventCode, with getCcsParamsFor and
     * getCcsParamsByName, the last of which also takes a name.
     */
    Observable<CCSParams> getCcsParams(short eventCode);

    Observable<Boolean> setAngleSpeed(float speed);

    Observable<Boolean> setFocusSpeed(float speed);

    Observable<Boolean> isUpdating();

    Observable<String> getSerialNumber();

    Observable<Boolean> setTiltOffset(float v);

    Observable<Integer> getPanSetting();

    Observable<Float> getSpeedRatio();

    Observable<Boolean> setName(String newName);

    Observable<Boolean> setPanOffset(float v);

    Observable<FirmwareVersion> getFirmwareVersion();

    Observable<Boolean> isCalibrating();

    Observable<CCSParams> getCcsParamsFor(short eventCode);

    Observable<WifiStatus> getWifiStatus();

    Observable<Boolean> setWifiEnabled(boolean isEnabled);

    Observable<Boolean> isLocked();

    Observable<String> getFilePath(Direction direction, FileType fileType);

    Observable<Boolean> isBusy();

    Observable<Point2> getPoint();

    Observable<Float> getSensorValue();

    Observable<HotspotStatus> getHotspotSettings();

    Observable<Boolean> setCameraManufacturer(CameraManufacturer manufacturer);

    /**
     * WorkingModeFilter and WorkingModeSetter in this package act on WorkingMode items, the type
     * emitted here and accepted by setWorkingMode.
     */
    Observable<WorkingMode> getWorkingMode();

    Observable<String> getVersionString();

    Observable<Boolean> setTiltEnabled(int i);

    Observable<Integer> getPhotoCount();

    Observable<Boolean> setPowerMode(PowerMode powerMode);

    Observable<CalibrationData> getCalibration();

    Observable<Integer> getPanLimit();

    Observable<DebugMode> getDebugMode();

    Observable<Integer> getAxisValue();

    Observable<Boolean> setRollEnabled(int i);

    Observable<Boolean> setExposureValue(float offset);

    Observable<String> getPhotoInfo(PhotoInfoNumber number);

    Observable<UsbStatus> getUsbStatus(Flag flag);

    Observable<Boolean> setWorkingMode(WorkingMode mode);

    Observable<Boolean> isRunning();

    Observable<Boolean> setRollMotor(int i);

    Observable<Integer> getModelCode();

    Observable<Boolean> setRollOffset(float offset);

    Observable<Float> getAngle();

    Observable<Boolean> setZoomSpeed(float speed);

    Observable<PelmeFen> getPelmeFen();

    Observable<Integer> getStatusCode();

    Observable<Boolean> setDebugEnabled(boolean isEnabled);

    Observable<CameraManufacturer> getCameraManufacturer();

    Observable<Float> getTargetValue();

    Observable<Integer> getFirmwareBuild();

    Observable<Integer> getZoomLevel();

    Observable<Boolean> setStatusInfo(Reverse statusInfo);

    Observable<Integer> getStatusInfoReq();

    /**
     * Unlike resetDevice and resetHotspot, the two polling switches emit a Boolean instead of only
     * completing.
     */
    Observable<Boolean> disablePolling();

    Observable<PowerMode> getPowerMode();

    Observable<ChannelMode> getChannelModeSetting();

    Observable<Boolean> setStrength(Strength strength);

    Observable<Boolean> setPanMotor(int i);

    Observable<Boolean> setAxisEnabled(int i);

    Observable<CCSParams> getCcsParamsByName(short eventCode, String name);

    Observable<Boolean> setTiltMotor(int i);

    Observable<Float> getTemperature();

    Observable<Boolean> setDebugMode(DebugMode mode);

    Observable<Integer> getExposureReq();

    /**
     * Like setPelmeFen, this setter emits the value type it takes, a DeviceType, rather than a
     * Boolean.
     */
    Observable<DeviceType> setDeviceType(DeviceType deviceType);

    /**
     * A Completable like resetDevice: it reports only completion or an error.
     */
    Completable resetHotspot();

    /**
     * Carries the same 0 to 0xFFFF IntRange bound as setPortNumber, checked by lint only.
     */
    Observable<Boolean> setPortOpen(@IntRange(from = 0, to = 0xFFFF) int port);

    Observable<Integer> getApplicationConfig();

    Observable<Boolean> setFocusEnabled(int i);

    Observable<Pair<Integer, Integer>> getPairForIndex(int i);

    Observable<Boolean> setSerialNumber(String serialNumber);

    /**
     * Takes username and password together as two Strings in one call and emits a Boolean result.
     */
    Observable<Boolean> setCredentials(String username, String password);

    Observable<Boolean> enablePolling();

    Observable<HotspotStatus> getHotspotStatus();

    Observable<Integer> getDeviceParamReq();

    Observable<String> getTextForIndex(int index);
}
