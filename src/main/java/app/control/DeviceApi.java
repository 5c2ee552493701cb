/*
 * Declares the reactive control surface for a connected device: each query returns an Observable
 * of the value it reads, most setters return Observable<Boolean>, and resetNow and
 * resetCompletable return Completable, which carries only completion or an error. Many parameters
 * and results are protocol types such as HotspotStatus, ChannelMode, CCSParams or UsbStatus. The
 * interface holds no state and sets no call order of its own.
 */
package app.control;

import androidx.annotation.IntRange;
import androidx.core.util.Pair;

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

import listeners.ListenerValue;
import modules.ModuleEvent;

public interface DeviceApi {
    /**
     * A Completable gives subscribers only completion or an error and no value; resetCompletable
     * has the same return shape.
     */
    Completable resetNow();

    Observable<Integer> exposureLevel();

    /**
     * hotspotConfig, hotspotInfo, hotspotState, hotspotStatusNow and hotspotStatusLive have
     * identical signatures that all emit HotspotStatus, so only their implementations tell them
     * apart.
     */
    Observable<HotspotStatus> hotspotConfig();

    Observable<Boolean> setMuted(int value);

    Observable<Float> ev();

    Observable<Boolean> isCalibrated();

    Observable<IMUControlMode> imuMode();

    Observable<String> labelAt(int index);

    Observable<Integer> batteryLevel();

    Observable<HotspotStatus> hotspotInfo();

    Observable<Integer> yawIndex();

    Observable<Boolean> triggerEvent(FunctionEvent event);

    /**
     * Emits an androidx Pair of two Integers for two int arguments; rangeFor gives the same result
     * type from a single index.
     */
    Observable<Pair<Integer, Integer>> rangeOf(int first, int second);

    Observable<Boolean> setImuMode(IMUControlMode mode);

    Observable<Integer> angleStep();

    /**
     * The range 0 to 65535 spans an unsigned 16-bit value; Android lint checks the annotation at
     * build time, but nothing enforces it at run time, so an implementation receives whatever int
     * is passed.
     */
    Observable<Boolean> setTimeout(@IntRange(from = 0L, to = 65535L) int timeout);

    Observable<Boolean> setChannelOption(int option);

    Observable<Integer> stepCount();

    Observable<Reverse> reverseState();

    Observable<Integer> fanLevel();

    /**
     * Each item is a whole int array rather than a single Integer.
     */
    Observable<int[]> rawArray();

    /**
     * enableFlag and disableFlag take the same int flag, so one flag value can be switched either
     * way.
     */
    Observable<Boolean> enableFlag(int flag);

    Observable<Boolean> disableFlag(int flag);

    /**
     * Emits ModuleEvent values for the given int id.
     */
    Observable<ModuleEvent> moduleEvent(int id);

    Completable resetCompletable();

    Observable<Integer> modeCounter();

    Observable<Integer> mirrorValue();

    Observable<Boolean> isBusy();

    Observable<Strength> strengthLevel();

    Observable<Integer> presetAt(int index);

    Observable<Boolean> isReady();

    Observable<Integer> pitchIndex();

    Observable<HotspotStatus> hotspotState();

    Observable<Integer> presetValue(int index);

    Observable<String> readName();

    Observable<Integer> readIndex();

    Observable<ChannelMode> channelMode();

    Observable<Boolean> setChannelFlag(int flag);

    Observable<Integer> tickCount();

    /**
     * Unlike most setters, this emits a PelmeFen rather than a Boolean. setDeviceType and
     * setLabel likewise emit a value of their own type.
     */
    Observable<PelmeFen> setPelmeFen(PelmeFen brand);

    Observable<Integer> versionCode();

    Observable<Boolean> setSpeedLimit(int limit);

    Observable<String> versionString(int index);

    Observable<Boolean> setMode(int mode);

    Observable<Boolean> setHold(int hold);

    /**
     * Each item is the whole List of Channel, not one Channel per item.
     */
    Observable<List<Channel>> channels();

    Observable<HotspotStatus> hotspotStatusNow();

    Observable<DeviceType> deviceType();

    Observable<Boolean> setDirection(int direction);

    Observable<Boolean> isConnectedFlag();

    /**
     * ccsParams, ccsParamsFor and ccsParamsWithValue all take a short id and emit CCSParams; only
     * ccsParamsWithValue also passes a String value.
     */
    Observable<CCSParams> ccsParams(short id);

    Observable<Boolean> isActive();

    Observable<Boolean> setRollSpeed(float speed);

    Observable<Boolean> setYawSpeed(float speed);

    Observable<String> readString();

    Observable<Boolean> setPanOffset(float offset);

    Observable<Boolean> setReverse(Reverse reverse);

    Observable<Float> readFloat();

    Observable<Integer> readCount();

    Observable<Boolean> setFollow(float value);

    Observable<Boolean> setName(String name);

    Observable<Boolean> isPaired();

    Observable<DoubleValue> doubleValue();

    Observable<Boolean> isOn();

    Observable<WifiStatus> wifiStatus();

    Observable<CCSParams> ccsParamsFor(short id);

    Observable<Point2> poseValue();

    /**
     * Emits a String for a Direction and FileType taken from the protocol file package.
     */
    Observable<String> pathFor(Direction direction, FileType fileType);

    Observable<Float> pitchAngle();

    Observable<HotspotStatus> hotspotStatusLive();

    Observable<Boolean> setEnabledFlag(boolean enabled);

    Observable<WorkingMode> workingMode();

    Observable<String> readPath();

    Observable<Boolean> isAvailable();

    Observable<Integer> kindValue();

    Observable<Boolean> setPowerMode(PowerMode mode);

    Observable<Boolean> setManufacturer(CameraManufacturer manufacturer);

    Observable<Integer> levelValue();

    Observable<DebugMode> debugMode();

    Observable<Boolean> setLevel(int level);

    Observable<Integer> shutterCount();

    Observable<Boolean> setValue(int value);

    Observable<Boolean> setFloatValue(float value);

    Observable<ListenerValue> listenerValue();

    /**
     * Emits UsbStatus for the given Flag from the USB command package.
     */
    Observable<UsbStatus> usbStatus(Flag flag);

    Observable<Boolean> setWorkingMode(WorkingMode mode);

    Observable<Integer> countValue();

    Observable<Boolean> setIntValue(int value);

    Observable<Integer> getIntValue();

    /**
     * Emits a String rather than a Boolean and takes an int index, as labelAt does.
     */
    Observable<String> setLabel(int index, String label);

    /**
     * Emits a String for the given PhotoInfoNumber.
     */
    Observable<String> photoInfo(PhotoInfoNumber number);

    Observable<Float> rollAngle();

    Observable<Boolean> setPitchSpeed(float speed);

    Observable<Boolean> isReadyFlag();

    Observable<Integer> speedLevel();

    Observable<Boolean> setSilent(boolean silent);

    Observable<Boolean> setDeadband(float value);

    Observable<Float> yawAngle();

    Observable<Integer> smoothnessLevel();

    Observable<PelmeFen> pelmeFen();

    Observable<Integer> sensitivityLevel();

    Observable<Boolean> isCharging();

    Observable<CameraManufacturer> cameraManufacturer();

    Observable<Integer> isoValue();

    Observable<Integer> temperature();

    Observable<Boolean> setStrength(Strength strength);

    Observable<ChannelMode> currentChannelMode();

    Observable<CCSParams> ccsParamsWithValue(short id, String value);

    Observable<PowerMode> powerMode();

    Observable<Boolean> setSmoothness(int value);

    Observable<Boolean> setDebugMode(DebugMode mode);

    Observable<Boolean> setTiltSpeed(float speed);

    Observable<Boolean> setSensitivity(int value);

    Observable<Float> zoomSpeed();

    Observable<Boolean> setZoomPosition(int position);

    /**
     * Emits a DeviceType rather than a Boolean.
     */
    Observable<DeviceType> setDeviceType(DeviceType type);

    Observable<Boolean> setFocusPosition(int position);

    Observable<Integer> focusPosition();

    Observable<Integer> zoomPosition();

    Observable<Boolean> setPair(String first, String second);

    /**
     * Has the same lint-only range of 0 to 65535 as setTimeout.
     */
    Observable<Boolean> setInterval(@IntRange(from = 0L, to = 65535L) int interval);

    Observable<Boolean> setText(String text);

    Observable<Integer> modeIndex();

    Observable<Pair<Integer, Integer>> rangeFor(int index);

    Observable<Integer> wheelStep();

    Observable<Float> focusDistance();

    Observable<Boolean> setFocusLock(int value);

    Observable<Float> apertureValue();

    Observable<Boolean> setPowerState(int state);

    Observable<Integer> zoomLevel();
}
