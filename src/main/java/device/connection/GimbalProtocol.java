/*
 * Declares the reactive request surface for a connected device, with each query or command exposed
 * as an RxJava stream the caller subscribes to. All methods except disconnectDevice and
 * resetDevice return an Observable; those two return a Completable, which reports only completion
 * or an error. Every set-named method is typed Observable<Boolean> except setPelmeFen and
 * setDeviceType. Related getters and setters share value types, so a value read from one can be
 * handed to the other.
 */
package device.connection;

import androidx.annotation.IntRange;
import androidx.core.util.Pair;

import app.protocol.DeviceStatus;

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

import protocol.wifi.message.SessionInfo;

import java.util.List;

public interface GimbalProtocol {
    /**
     * Enable-style setters here take an int, while setInverted and setAutoFocus take a boolean;
     * which int values are accepted is not fixed by this interface.
     */
    Observable<Boolean> setHotspotEnabled(int value);

    Observable<Integer> getAngle();

    Observable<Boolean> isBusy();

    Observable<Integer> getBatteryLevel();

    Observable<String> getLabelAt(int index);

    /**
     * One of five methods typed HotspotStatus, with getAccessPointStatus, getHotspotConfig,
     * getHotspotState and getHotspotStatus; sharing the type does not make them the same request.
     */
    Observable<HotspotStatus> getHotspotInfo();

    Observable<Integer> getApertureValue(int value);

    Observable<Integer> getIsoValue();

    Observable<Boolean> setFunctionEvent(FunctionEvent event);

    Observable<Float> getRollAngle();

    Observable<Integer> getPowerLevel();

    /**
     * Takes both an index and a name, unlike getLabelAt and getPhotoName, which take only an
     * index.
     */
    Observable<String> getFileNameAt(int index, String name);

    Observable<Float> getYaw();

    Observable<Integer> getTimeout();

    Observable<Integer> getFrameCount();

    Observable<Integer> getDelay();

    Observable<Float> getPanSpeed();

    Observable<Integer> getIndex();

    Observable<Boolean> setGain(float value);

    Observable<Boolean> setImuControlMode(IMUControlMode mode);

    Observable<Boolean> setDisplayMode(int value);

    Observable<Boolean> setWhiteBalance(int value);

    Observable<Boolean> setVideoMode(int value);

    /**
     * Keyed by the same kind of int id as getSettingValue, but emits a DeviceStatus rather than an
     * Integer.
     */
    Observable<DeviceStatus> fetchSettingInfo(int id);

    /**
     * Emits one androidx Pair per item; its first and second fields carry the two Integers.
     */
    Observable<Pair<Integer, Integer>> getResolutionPair(int first, int second);

    Completable disconnectDevice();

    Observable<Integer> getHeading();

    /**
     * The IntRange annotation is a lint check only; nothing in the type rejects, say, 70000 or -1
     * at run time.
     */
    Observable<Boolean> setPort(@IntRange(from = 0L, to = 65535L) int value);

    Observable<Strength> getSignalStrength();

    /**
     * Emits a SettingsBundle of the same type applySettings accepts, so a bundle that was read can
     * be written back.
     */
    Observable<SettingsBundle> getSettings();

    Observable<Integer> getVersionCode();

    /**
     * Each emission is a whole int array, not one value per item.
     */
    Observable<int[]> getRawValues();

    Observable<HotspotStatus> getAccessPointStatus();

    Observable<Boolean> setStreamMode(int value);

    Observable<String> getDeviceName();

    Observable<Integer> getBitrate();

    Observable<ChannelMode> getChannelMode();

    Observable<Boolean> isReady();

    Observable<Integer> getCurrentSetting();

    Observable<Boolean> isRunning();

    /**
     * Emits a PelmeFen rather than a Boolean, so the caller gets a brand value back instead of
     * a plain acknowledgement.
     */
    Observable<PelmeFen> setPelmeFen(PelmeFen brand);

    Observable<Integer> getResolution();

    Observable<Integer> getMode();

    Observable<Integer> getSettingValue(int id);

    Observable<Boolean> setZoomMode(int value);

    Observable<Integer> getTemperature();

    /**
     * Emits the full channel list as one item rather than one Channel per emission.
     */
    Observable<List<Channel>> getChannelList();

    Observable<Boolean> setRecording(int value);

    Observable<DeviceType> getDeviceType();

    Observable<Boolean> isConnected();

    Observable<Boolean> setLockEnabled(int value);

    Observable<String> getPhotoName(int index);

    Observable<Boolean> setExposureValue(float value);

    Observable<Boolean> setOrientation(int value);

    Observable<String> getSerialNumber();

    Observable<HotspotStatus> getHotspotConfig();

    Observable<Boolean> isLocked();

    Observable<Boolean> setTiltSpeed(float value);

    Observable<Boolean> setAudioEnabled(int value);

    Observable<AttitudePoint> getStatusSnapshot();

    Observable<Float> getPitch();

    /**
     * getCcsSettings, getCcsParams and getCcsParamsFor all emit CCSParams keyed by a short id; the
     * CcsParams ack mappers in this package reduce such a reply to true.
     */
    Observable<CCSParams> getCcsSettings(short id);

    Observable<Float> getPitchAngle();

    Observable<Boolean> setRollSpeed(float value);

    Observable<Boolean> setOffset(float value);

    /**
     * Emits the WorkingMode type that setWorkingMode, WorkingModeSetFunction and
     * DeviceModeFunction take.
     */
    Observable<WorkingMode> getWorkingMode();

    Observable<Boolean> isSupported();

    Observable<Integer> getIdValue();

    Observable<WifiStatus> getWifiStatus();

    Observable<Integer> getShutterCount();

    Observable<Integer> getSpeedLevel();

    /**
     * Parameterised by both a Direction and a FileType; emits a String.
     */
    Observable<String> getFilePath(Direction direction, FileType type);

    Observable<Boolean> setPassword(String password);

    Observable<Boolean> isPaired();

    Observable<HotspotStatus> getHotspotState();

    /**
     * Emits a FirmwareVersion object, the type StateConsumer stores on a stabilizer;
     * getFirmwareVersion, by contrast, emits an Integer.
     */
    Observable<FirmwareVersion> getStateInfo();

    Observable<String> getHardwareId();

    Observable<CCSParams> getCcsParams(short id);

    Observable<Boolean> setBeep(int value);

    Observable<Boolean> setPowerMode(PowerMode mode);

    Observable<Boolean> setInverted(boolean inverted);

    Observable<UsbStatus> getUsbStatus(Flag flag);

    Observable<DebugMode> getDebugMode();

    Observable<Boolean> isCalibrated();

    Observable<Boolean> setSleep(int value);

    Observable<Boolean> setYaw(float value);

    Observable<Boolean> setCameraManufacturer(CameraManufacturer manufacturer);

    Observable<Float> getYawSpeed();

    Observable<Boolean> setWorkingMode(WorkingMode mode);

    Observable<Boolean> setSpeed(int value);

    Observable<Integer> getMaxValue();

    Observable<Integer> getFirmwareVersion();

    Observable<SessionInfo> getSessionInfo();

    Observable<Float> getTiltAngle();

    Observable<Boolean> setPanLimit(float value);

    Observable<Integer> getGain();

    Observable<Integer> getExposure();

    Observable<Boolean> setAutoFocus(boolean enabled);

    Observable<String> getPhotoInfo(PhotoInfoNumber number);

    Observable<Integer> getFrequency();

    Observable<Integer> getStatusCode();

    Observable<Boolean> isCharging();

    Observable<ChannelMode> getSecondaryChannelMode();

    Observable<Boolean> isStreaming();

    Observable<Boolean> setPitch(float value);

    Observable<Boolean> setTimelapseMode(int value);

    Observable<Boolean> setSignalStrength(Strength strength);

    /**
     * Emits the same PelmeFen type that setPelmeFen takes and emits.
     */
    Observable<PelmeFen> getPelmeFen();

    Observable<Float> getRollSpeed();

    /**
     * Same CCSParams result as getCcsParams, with an extra String argument alongside the short id.
     */
    Observable<CCSParams> getCcsParamsFor(short id, String value);

    Observable<CameraManufacturer> getCameraManufacturer();

    /**
     * Like setPelmeFen, this emits the enum type instead of a Boolean acknowledgement.
     */
    Observable<DeviceType> setDeviceType(DeviceType type);

    Observable<Boolean> setDebugMode(DebugMode mode);

    Observable<Integer> getRollLevel();

    Observable<Boolean> applySettings(SettingsBundle settings);

    Observable<PowerMode> getPowerMode();

    Observable<Boolean> setName(String name);

    /**
     * Completable like disconnectDevice: subscribers get completion or an error, never a value.
     */
    Completable resetDevice();

    Observable<Boolean> setVibration(int value);

    Observable<HotspotStatus> getHotspotStatus();

    Observable<Boolean> setLight(int value);

    Observable<Boolean> setPhotoMode(int value);

    Observable<IMUControlMode> getImuControlMode();

    Observable<Integer> getIso();

    Observable<Integer> getFocusLevel();

    /**
     * Takes a name and a password together; setName and setPassword each take one of them.
     */
    Observable<Boolean> setCredentials(String name, String password);

    /**
     * Same 0 to 65535 lint-only range as setPort.
     */
    Observable<Boolean> setDuration(@IntRange(from = 0L, to = 65535L) int value);

    Observable<Boolean> setFollowMode(int value);

    Observable<Integer> getFunction();

    /**
     * Takes an int mask and, like getResolutionPair, emits a Pair of two Integers.
     */
    Observable<Pair<Integer, Integer>> getRangeFor(int mask);
}
