/*
 * Declares the gimbal's requests as RxJava streams: each getter emits the value read, and most
 * setters emit a Boolean. Some setters emit a typed reply instead, such as setHotspotChannel an
 * Integer, setPelmeFen a PelmeFen, the hotspot commands a HotspotStatus and setCcsParam the
 * CCSParams. Only beginPhoneControl and endPhoneControl return a Completable. DeviceManager calls
 * these on its Stabilizer and passes each stream through deliver, which keeps only the first item
 * and runs it on the I/O scheduler.
 */
package com.dorratec.device;

import androidx.core.util.Pair;
import gimbal.Attitude;
import gimbal.RockerDirection;
import gimbal.Version;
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
import deviceinfo.DeviceInfo;
import io.reactivex.Completable;
import io.reactivex.Observable;
import java.util.List;
import wifi.WifiInfo;

/**
 * What the app can ask of a gimbal: reads and writes of its registers and messages, each as a
 * stream that gives the device's answer. {@link Stabilizer} carries it out over its link.
 */
public interface DeviceApi {
    Observable<Boolean> isWorking();

    Observable<Boolean> setPowerMode(PowerMode mode);

    Observable<Integer> getBatteryLevel();

    Observable<Version> getVersion();

    Observable<String> fetchSerialNumber();

    Observable<String> getWifiMac();

    Observable<String> getSsid();

    Observable<String> getPhotoInfo(PhotoInfoNumber photoInfoNumber);

    Observable<WifiStatus> getWifiStatus();

    Observable<Boolean> setWifiMode(boolean isOpen);

    /**
     * File data travels as String chunks addressed by index; receiveFileChunk is the read side,
     * and sendFileLength and receiveFileLength carry the total length.
     */
    Observable<String> sendFileChunk(int index, String data);

    Observable<String> getFileName(int index);

    Observable<Integer> getFileCount();

    Observable<Boolean> sendIdentity(String id, String type);

    Observable<Boolean> scanChannels();

    /**
     * Emits Channel objects, while getWifiChannelIds emits bare ids; DeviceManager's
     * getChannelList reads this one and its getChannels reads the other.
     */
    Observable<List<Channel>> getChannels();

    Observable<Integer> getHotspotChannel();

    Observable<Integer> setHotspotChannel(int channel);

    Observable<ChannelMode> setAutoChannelMode();

    Observable<ChannelMode> getChannelMode();

    Observable<HotspotStatus> closeHotspot();

    /**
     * DeviceManager's requestHotspotStatus sends startHotspot and its enableHotspot sends
     * openHotspot; resetWifi, resetDevice and resetCamera all send resetHotspot.
     */
    Observable<HotspotStatus> startHotspot();

    Observable<HotspotStatus> stopHotspot();

    Observable<HotspotStatus> openHotspot();

    Observable<HotspotStatus> resetHotspot();

    Observable<Integer> getWifiSignal();

    Observable<Integer> getRollSmoothness();

    Observable<Strength> getMotorForce();

    Observable<CameraManufacturer> getCameraManufacturer();

    Observable<DebugMode> getDebugMode();

    Observable<Pair<Integer, Integer>> sendConnectCode(int connectCode);

    Observable<DeviceType> getDeviceType();

    Observable<DeviceType> setDeviceType(DeviceType deviceType);

    Observable<Integer> getImuState();

    /**
     * The control methods take integer speeds, while the rotate methods take float angles.
     * DeviceManager's moveAxes chains controlPitch, controlRoll and controlYaw, each sent after
     * the previous one emits.
     */
    Observable<Boolean> controlPitch(int speed);

    Observable<Integer> getPitchFollowMaxRate();

    Observable<Boolean> setYawFollowMaxRate(int yaw);

    Observable<Boolean> setLocationPoint(int point);

    Observable<Boolean> setRollFollowMaxRate(int roll);

    Observable<Boolean> setRollControlMaxRate(int roll);

    Observable<Integer> getYawControlMaxRate();

    Observable<Boolean> setYawControlMaxRate(int yaw);

    Observable<Integer> getYawSmoothness();

    Observable<Boolean> setYawSmoothness(int smoothness);

    Observable<Integer> getYawFollowMaxRate();

    /**
     * DeviceManager's recognizePelmeFen sends PelmeFen.QUERY through this and hands on the reply,
     * so the same call both writes and queries.
     */
    Observable<PelmeFen> setPelmeFen(PelmeFen brand);

    Observable<PelmeFen> getPelmeFen();

    Observable<Boolean> controlFocus(int focusCode);

    /**
     * DeviceManager's zoom(progress, sensitivity) sends the rounded product: progress 0.5 with
     * sensitivity 30 sends code 15.
     */
    Observable<Boolean> controlZoom(int code);

    Observable<Boolean> controlLocationPoint(int point);

    Observable<Integer> getRollFollowMaxRate();

    Observable<Integer> getRollControlMaxRate();

    Observable<Integer> getMotorPitch();

    Observable<Integer> getMotorRoll();

    Observable<Integer> getMotorYaw();

    Observable<Boolean> switchWifi(boolean enable);

    Observable<Boolean> setCameraManufacturer(CameraManufacturer manufacturer);

    /**
     * DeviceManager maps the reply through mapUsbStatus, so only UsbStatus.CONNECTED counts as
     * success.
     */
    Observable<UsbStatus> sendUsbCommand(Flag flag);

    Observable<CCSParams> getCcsParams(short id);

    Observable<CCSParams> resetCcsParams(short id);

    /**
     * The value is always text: sendCameraInfo sends "type,id,name", setStorageCardState sends "1"
     * or "0" and startCcs sends "1".
     */
    Observable<CCSParams> setCcsParam(short id, String value);

    Observable<Boolean> disconnectWifi();

    /**
     * The deadbands and fine tunes are floats, unlike the integer rates and smoothness values.
     */
    Observable<Boolean> setRollDeadband(float roll);

    Observable<Float> getRollDeadband();

    Observable<Boolean> setRollSmoothness(int smoothness);

    Observable<Boolean> setMotorPitch(int level);

    Observable<Boolean> setMotorRoll(int level);

    Observable<Boolean> setMotorYaw(int level);

    Observable<Boolean> setDebugMode(DebugMode mode);

    Observable<Boolean> setHotspotName(String name);

    Observable<Boolean> doubleClickKey7();

    /**
     * DeviceManager uses clickKey7 for takePhoto, shoot and capture, doubleClickKey7 for
     * lockExposure, and clickKey8 for both starting and stopping a recording.
     */
    Observable<Boolean> clickKey7();

    Observable<Boolean> clickKey8();

    Observable<Boolean> doubleClickKey8();

    Observable<Integer> getZoomPosition();

    Observable<Integer> getFocusPosition();

    Observable<Float> getPitchFineTune();

    Observable<Boolean> setPitchControlMaxRate(int pitch);

    Observable<Integer> getPitchControlMaxRate();

    Observable<Boolean> controlYaw(int speed);

    Observable<Boolean> setPitchFineTune(float value);

    Observable<Integer> getPitchSmoothness();

    Observable<Float> getRollFineTune();

    Observable<Boolean> setRollFineTune(float value);

    Observable<Integer> getGyroStandardDeviation();

    Observable<Boolean> tripleClick();

    Observable<Boolean> repeatTripleClick();

    Observable<Boolean> save();

    /**
     * Emits no value; DeviceManager's prepare starts a timer once this completes.
     */
    Completable beginPhoneControl();

    Completable endPhoneControl();

    Observable<Float> getRollAngle();

    Observable<Float> getYawAngle();

    Observable<Float> getPitchAngle();

    /**
     * DeviceManager's toPoint builds a Point2 from it in yaw, roll, pitch order.
     */
    Observable<Attitude> getAttitude();

    Observable<Float> getPitchDeadband();

    Observable<Boolean> setPitchDeadband(float value);

    Observable<Float> getYawDeadband();

    Observable<Boolean> setYawDeadband(float value);

    Observable<Boolean> rotateRoll(float angle);

    Observable<Boolean> rotatePitch(float angle);

    Observable<Boolean> rotateYaw(float angle);

    Observable<Integer> getImuAx();

    Observable<Integer> getImuAz();

    Observable<Integer> getImuAy();

    Observable<Integer> getImuGy();

    Observable<Integer> getImuGx();

    Observable<Integer> getImuGz();

    Observable<DeviceInfo> getDeviceInfo(int key);

    /**
     * DeviceManager's readers send (code, 0) and read the second value of the reply. setSetting
     * counts a write as taken when the second value equals the value sent, and setGoproMode when
     * the first value equals the mode.
     */
    Observable<Pair<Integer, Integer>> requestPair(int first, int second);

    /**
     * centerGimbal and resetPosition both send FunctionEvent.BACK_CENTER.
     */
    Observable<Boolean> sendFunctionEvent(FunctionEvent event);

    Observable<Boolean> setPointMotionTime(int value);

    Observable<Integer> getLocationPointState();

    Observable<Boolean> setPitchFollowMaxRate(int pitch);

    Observable<int[]> getWifiChannelIds();

    Observable<Integer> sendFileLength(int length);

    Observable<Integer> receiveFileLength();

    Observable<String> requestFile(Direction direction, FileType type);

    Observable<String> receiveFileChunk(int index);

    Observable<Boolean> controlRoll(int state);

    Observable<Boolean> setPitchSmoothness(int smoothness);

    /**
     * DeviceManager's resetStrength sends Strength.N_CALIBRATION through this.
     */
    Observable<Boolean> setMotorForce(Strength strength);

    /**
     * lockGimbal sends WorkingMode.L, and setMotionLocked(false) sends WorkingMode.PF.
     */
    Observable<Boolean> setWorkingMode(WorkingMode mode);

    Observable<WorkingMode> getWorkingMode();

    Observable<IMUControlMode> getImuControlMode();

    Observable<Boolean> setImuControlMode(IMUControlMode mode);

    Observable<Boolean> setRockerDirection(RockerDirection direction);

    Observable<RockerDirection> getRockerDirection();

    Observable<PowerMode> getPowerMode();

    Observable<WifiInfo> getWifiInfo();

    /**
     * DeviceManager's changeHotspotPassword keeps the new password only when this emits true.
     */
    Observable<Boolean> setHotspotPassword(String password);
}
