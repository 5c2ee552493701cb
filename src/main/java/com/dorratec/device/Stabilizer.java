/*
 * Drives one gimbal: each setting, query and command becomes a register write or a protocol
 * message, which is sent and whose reply is mapped to an RxJava result. Register calls go through
 * sendRegister, which builds a BL or legacy packet from deviceModel. Messages go through
 * sendMessage: for keep-alive gimbals it wraps them with a frame number and sends them over the
 * relay link, and otherwise it sends them directly over the BLE session that connect() creates.
 * Pushes from either link arrive in the listener methods, which cache battery level and device
 * info and post most notifications to the task queue. Firmware version, serial number, device info
 * and the fetched support file are cached between calls, and the feature checks read that support
 * file, falling back to the model's defaults until one is fetched.
 */
package com.dorratec.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.core.util.Pair;

import gimbal.Attitude;
import app.control.BaseConnectionPresenter;
import com.dorratec.device.DeviceApi;
import gimbal.GimbalUtils;
import gimbal.MakeInfoCollector;
import gimbal.Register;
import gimbal.RockerDirection;
import gimbal.TaskQueue;
import gimbal.Version;

import com.google.gson.Gson;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.dorratec.device.entities.ActiveInfo;
import com.dorratec.device.entities.Modules;
import com.dorratec.device.entities.PathShot;
import com.dorratec.device.exception.UnsupportedException;
import logger.Logger;
import com.dorratec.device.internal.TimeoutPolicy;
import com.dorratec.hw.HWAes;
import com.dorratec.protocol.constants.Active;
import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.protocol.constants.ConnectionMethod;
import com.dorratec.protocol.constants.DebugMode;
import com.dorratec.protocol.constants.FunctionEvent;
import com.dorratec.protocol.constants.IMUControlMode;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.protocol.constants.JoystickSpeed;
import com.dorratec.protocol.constants.KeyRedefine;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.PhoneControlMode;
import com.dorratec.protocol.constants.PowerMode;
import com.dorratec.protocol.constants.SceneMode;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.core.entities.ErrorStatus;
import com.dorratec.protocol.core.entities.Functions;
import com.dorratec.protocol.core.entities.MoveLimit;
import com.dorratec.protocol.core.entities.MoveLine;
import com.dorratec.protocol.core.entities.Preset;
import com.dorratec.protocol.core.entities.PresetLimit;
import com.dorratec.protocol.core.entities.StoryAttribute;
import com.dorratec.protocol.core.entities.StrengthLimit;
import com.dorratec.protocol.message.bl.active.ActiveState;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.file.Direction;
import com.dorratec.protocol.message.bl.file.FileType;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import com.dorratec.protocol.message.bl.other.OtherStatus;
import com.dorratec.protocol.message.bl.other.Status;
import com.dorratec.protocol.message.bl.other.UpgradeLink;
import com.dorratec.protocol.message.bl.otherevent.DeviceType;
import com.dorratec.protocol.message.bl.otherevent.MoveLineStatus;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.protocol.message.bl.wifi.hotspot.Channel;
import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import com.dorratec.protocol.message.usb.command.Flag;
import com.dorratec.protocol.message.usb.command.UsbStatus;
import com.dorratec.protocol.utils.Axis;

import codec.BlCodec;
import activation.Codec;
import codec.LegacyCodec;

import deviceinfo.DeviceInfo;

import eventstatus.EventStatus;

import app.livedata2.Event;
import events.RepeatTripleClickEvent;
import events.TripleClickEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.time.LocalDate;
import java.time.Year;
import java.util.stream.Collectors;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import keys.ButtonEvents;
import keys.KeyEvent;

import ble.device.BleDeviceSession;
import ble.device.DeviceLink;
import link.RelayLink;

import messages.ActivateMessage;
import messages.ActiveInfoMessage;
import messages.AreaConfigMessage;
import messages.AxisLockMessage;
import messages.AxisUnlockMessage;
import messages.BlRegisterMessage;
import messages.CalibrateCheckMessage;
import messages.CalibrateMessage;
import messages.CameraBrandMessage;
import messages.CcsQueryMessage;
import messages.CcsResetMessage;
import messages.CcsWriteMessage;
import messages.ChannelScanMessage;
import messages.ConnectCodeMessage;
import messages.DeviceInfoMessage;
import messages.DeviceTypeMessage;
import messages.EncryptedDataMessage;
import messages.EventMessage;
import messages.FileNameMessage;
import messages.FileTransferMessage;
import messages.GimbalStatusMessage;
import messages.HeartbeatMessage;
import messages.HotspotChannelMessage;
import messages.HotspotCloseMessage;
import messages.HotspotNameMessage;
import messages.HotspotOpenMessage;
import messages.HotspotPasswordMessage;
import messages.HotspotResetMessage;
import messages.HotspotStartMessage;
import messages.HotspotStopMessage;
import messages.IdentityMessage;
import messages.KeyFuncQueryMessage;
import messages.KeyFuncSetMessage;
import messages.Message;
import messages.ModuleStatusMessage;
import messages.MoveLineMessage;
import messages.OtherStatusMessage;
import messages.PairMessage;
import messages.PairRequestMessage;
import messages.PhotoInfoMessage;
import messages.RegisterMessage;
import messages.RelayCheckMessage;
import messages.RequestPart;
import messages.ResponsePart;
import messages.SequencedMessage;
import messages.SsidMessage;
import messages.StatusQueryMessage;
import messages.StopMessage;
import messages.Transaction;
import messages.UsbCommandMessage;
import messages.WifiChannelIdsMessage;
import messages.WifiDisconnectMessage;
import messages.WifiInfoMessage;
import messages.WifiMacMessage;
import messages.WifiModeMessage;
import messages.WifiSignalMessage;
import messages.WifiStateMessage;
import messages.WifiStatusMessage;
import messages.WifiSwitchMessage;
import messages.WrappedLegacyMessage;
import messages.WrappedMessage;

import numbers.RegisterValues;
import numbers.Versions;

import operators.DefaultOnErrorOperator;

import rdis.RdisParams;

import reply.ByteReply;

import utils.Range;
import utils.Sequences;
import utils.TextUtil;
import utils.UpgradeLinks;

import wifi.WifiInfo;

/**
 * Implements DeviceApi for the commands and DeviceLink.Listener for the pushes; both the BLE
 * session and the relay link are given this instance as their listener.
 */
public class Stabilizer implements DeviceApi, DeviceLink.Listener {
    /**
     * Sentinel for batteryLevel meaning no status push has reported a level yet; hasBatteryLevel
     * tests against it.
     */
    public static final int UNSET_VALUE = 255;

    /**
     * Model read back from the gimbal. applyModelInternal sets it only for models that support
     * modules, and refreshModel sets it for any model. When non-null it takes precedence over
     * deviceModel in getModel.
     */
    public Model connectedModel;
    /** The model as getModel() gives it (the one read from the device, else the base model); kept in step. */
    public volatile Model model;
    /** The same model, under the name that the camera presets store it as (their device type). */
    public volatile Model deviceType;
    /**
     * Sequence number copied into every heartbeat message; it changes only through setSequence.
     */
    public int sequence;
    /**
     * Receives the event lists of type-1 notices, called from the task queue (onNotice).
     */
    public Consumer<List<Event>> listener;
    /**
     * Zero until fetchVersion stores a reading. Both connection callbacks reset it to zero, so
     * getVersion reads again after a reconnect, and isFirmwareAtLeast17 is false in the meantime.
     */
    public Version firmwareVersion = createZeroVersion();
    /**
     * Zero until fetchModulesAndApply reads the modules file.
     */
    public Version moduleVersion = createZeroVersion();
    /**
     * Last level pushed through onStatus; while it is UNSET_VALUE, getBatteryLevel reads the
     * voltage register instead.
     */
    public int batteryLevel = UNSET_VALUE;
    /**
     * Is given device info in onDeviceInfo and reports box events to the callback set in
     * initListeners. The copy constructor shares it rather than copying it.
     */
    public BoxEventDispatcher commandQueue = new BoxEventDispatcher();
    /**
     * Runs the notifications that the link callbacks post; the connection callbacks clear it when
     * the link drops or fails, discarding any that have not run yet.
     */
    public final TaskQueue taskQueue = new TaskQueue();
    /**
     * Carries the codes of type-0 notices; observeKeyEvents turns them into KeyEvents alongside
     * the raw register frames.
     */
    public final PublishSubject<Integer> notifications = PublishSubject.create();
    public RxBleDevice bleDevice;
    /**
     * Model given at construction or set later; it chooses the codec, the BL or legacy packet
     * format and the default timeout policy.
     */
    public Model deviceModel;
    /**
     * When true, every sendMessage goes wrapped through sendWrapped. Because isActive is then true
     * as well, those sends use the relay transport rather than the BLE session.
     */
    public boolean keepAlive;
    public int mode;
    public String deviceName;
    /**
     * Default policy for every send overload that takes none; chosen once, from the constructor's
     * device model.
     */
    public final TimeoutPolicy timeoutPolicy;
    public String serialNumber;
    public int retryIndex;
    /**
     * Current BLE session, created anew by each connect() and read by sendDirect, observeKeyEvents
     * and disconnect; null before the first connect.
     */
    public BleDeviceSession connection;
    /**
     * Relay link, created on first use by getTransport; startTransport and stopTransport do
     * nothing while it is null.
     */
    public DeviceLink transport;
    public ConnectionListener connectionListener;
    public BaseConnectionPresenter connectionCallback;
    /**
     * Device info cache, filled by onDeviceInfo pushes or by getDeviceInfo. Once it is set,
     * getDeviceInfo answers from it whatever key is asked for.
     */
    public DeviceInfo deviceInfo;

    /**
     * Gimbal on the given BLE device, not kept alive.
     */
    public Stabilizer(RxBleDevice bleDevice, Model deviceModel, int mode) {
        this(bleDevice, deviceModel, false, mode);
    }

    /**
     * Gimbal with no BLE device: its name starts empty and it reports offline and DISCONNECTED
     * over BLE.
     */
    public Stabilizer(Model model, boolean keepAlive, int mode) {
        this(null, model, keepAlive, mode);
    }

    /**
     * As above, with name and serial number preset; a preset non-empty serial makes
     * fetchSerialNumber answer from it without asking the device.
     */
    public Stabilizer(Model model, String deviceName, String serialNumber, boolean keepAlive, int mode) {
        this(null, model, keepAlive, mode);
        this.deviceName = deviceName;
        this.serialNumber = serialNumber;
    }

    /**
     * deviceModel is assigned before syncModel so that model and deviceType start in step with it,
     * and timeoutPolicy is derived from it as well. initListeners registers on commandQueue, which
     * its field initialiser has already created when the constructor body runs.
     */
    public Stabilizer(RxBleDevice bleDevice, Model deviceModel, boolean keepAlive, int mode) {
        this.bleDevice = bleDevice;
        this.deviceModel = deviceModel;
        syncModel();
        this.keepAlive = keepAlive;
        this.mode = mode;
        // The name is taken once here; getName still prefers the BLE device's live name whenever
        // that is non-empty.
        this.deviceName = bleDevice == null ? "" : bleDevice.getName();
        timeoutPolicy = GimbalUtils.timeoutPolicyOf(getDeviceModel());
        initListeners();
    }

    /**
     * A protective copy of gimbal
     *
     * @param stabilizer gimbal
     */
    public Stabilizer(Stabilizer stabilizer) {
        // Copies references, not objects: the copy shares the session, relay link, command queue,
        // device info and connection callback with the source. That callback was built by the
        // source's initListeners, so its handlers act on the source's task queue and fields.
        // Fields not listed here, such as batteryLevel, sequence and listener, keep their initial
        // values, e.g. batteryLevel stays UNSET_VALUE.
        bleDevice = stabilizer.bleDevice;
        deviceName = stabilizer.deviceName;
        deviceModel = stabilizer.deviceModel;
        mode = stabilizer.mode;
        firmwareVersion = stabilizer.firmwareVersion;
        moduleVersion = stabilizer.moduleVersion;
        serialNumber = stabilizer.serialNumber;
        retryIndex = stabilizer.retryIndex;
        keepAlive = stabilizer.keepAlive;
        connection = stabilizer.connection;
        transport = stabilizer.transport;
        connectionListener = stabilizer.connectionListener;
        connectionCallback = stabilizer.connectionCallback;
        deviceInfo = stabilizer.deviceInfo;
        commandQueue = stabilizer.commandQueue;
        timeoutPolicy = stabilizer.timeoutPolicy;
        connectedModel = stabilizer.connectedModel;
        functions = stabilizer.functions;
        // Runs after both deviceModel and connectedModel are copied, because getModel reads both.
        syncModel();
    }

    /** This gimbal; callers holding a device reach the gimbal under this name. */
    public Stabilizer getStabilizer() {
        return this;
    }

    /**
     * Same as setDeviceModel: it replaces deviceModel, not connectedModel, so a connectedModel
     * that is already set still wins in getModel.
     */
    public void setModel(Model model) {
        setDeviceModel(model);
    }

    public Observable<Stabilizer> toObservable() {
        return Observable.just(this);
    }

    public Observable<CCSParams> queryCcsParams(short id) {
        return getCcsParams(id);
    }

    public Observable<Boolean> getWorking() {
        return isWorking();
    }

    /**
     * The copy shares state with this instance as the copy constructor describes.
     */
    public Stabilizer copyStabilizer() {
        return new Stabilizer(this);
    }

    /**
     * Copy detached from Bluetooth. The live BLE name is frozen into deviceName first, because
     * after setBleDevice(null) getName can only fall back to deviceName. The copy then reports
     * DISCONNECTED, and equals every other instance that has no BLE device.
     */
    public Stabilizer cloneStabilizer() {
        Stabilizer device = copyStabilizer();
        RxBleDevice current = bleDevice;
        if (current != null) {
            device.deviceName = current.getName();
        }
        device.setBleDevice(null);
        return device;
    }

    /**
     * Identity is the BLE device alone: instances for the same RxBleDevice are equal whatever
     * their models or state, and any two instances without a BLE device are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            Stabilizer device = (Stabilizer) o;
            return Objects.equals(bleDevice, device.bleDevice);
        }
        return false;
    }

    /**
     * Hashes the single field that equals compares, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(bleDevice);
    }

    @Override
    public String toString() {
        // Requires a non-null deviceModel, which it dereferences.
        return "Stabilizer{name=" + getName() + "mac=" + getMacAddress() + "model=" + deviceModel.toString() + "}";
    }

    /**
     * Maps the RxAndroidBle state one to one; with no BLE device the result is DISCONNECTED.
     */
    public State getConnectionState() {
        RxBleDevice current = bleDevice;
        RxBleConnection.RxBleConnectionState bleState = current == null
                ? RxBleConnection.RxBleConnectionState.DISCONNECTED
                : current.getConnectionState();
        switch (bleState) {
            case CONNECTING:
                return State.CONNECTING;
            case CONNECTED:
                return State.CONNECTED;
            case DISCONNECTING:
                return State.DISCONNECTING;
            default:
                return State.DISCONNECTED;
        }
    }

    /**
     * Reads the field once into a local, so the null check and the state call see the same device.
     */
    public boolean isConnected() {
        RxBleDevice current = bleDevice;
        return current != null && current.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    /**
     * Whether the BLE link is up: the state now, then each change of it. With no BLE device the
     * gimbal is offline.
     */
    public Observable<Boolean> observeOnline() {
        RxBleDevice current = bleDevice;
        if (current == null) {
            return Observable.just(false);
        }
        // startWith gives subscribers the current state at once, before any change, and
        // distinctUntilChanged drops repeats; e.g. CONNECTING followed by DISCONNECTING both map
        // to false and produce one emission.
        return current.observeConnectionStateChanges()
                .startWith(current.getConnectionState())
                .map(state -> state == RxBleConnection.RxBleConnectionState.CONNECTED)
                .distinctUntilChanged();
    }

    /** checkReady under the name the time-lapse screens use. */
    public Observable<Boolean> observeReadyState() {
        return checkReady();
    }

    /**
     * True once any status push has set a level other than the sentinel.
     */
    public final boolean hasBatteryLevel() {
        return batteryLevel != UNSET_VALUE;
    }

    /**
     * True when the gimbal is kept alive through the relay, even without a BLE link. sendWrapped
     * uses it to choose between the relay transport and the BLE session, and refreshModel runs
     * only while it holds.
     */
    public boolean isActive() {
        return keepAlive || isConnected();
    }

    /**
     * Read from the fetched support file when there is one, else from the model's defaults
     * (getFunctions).
     */
    public boolean hasBhTest() {
        return getFunctions().bhTest == 1;
    }

    /**
     * bleHid values 1 and 2 count as linked, and 1 alone means HID mode. heartbeat uses both: no
     * beats unless linked, and a 500 ms period in HID mode, 1000 ms otherwise.
     */
    public boolean isBleLinked() {
        return getBleHid() == 1 || getBleHid() == 2;
    }

    public boolean isBleHidMode() {
        return getBleHid() == 1;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    /**
     * Besides setting the flag, this toggles keep-alive on the relay link; if no relay link exists
     * yet, only the flag changes.
     */
    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
        if (keepAlive) {
            startTransport();
        } else {
            stopTransport();
        }
    }

    public int getRetryIndex() {
        return retryIndex;
    }

    public void setRetryIndex(int retryIndex) {
        this.retryIndex = retryIndex;
    }

    /**
     * Which field receives the fetched model depends on deviceModel. For models that support
     * modules, deviceModel is kept and connectedModel is set; for other models deviceModel itself
     * is replaced. syncModel then refreshes model and deviceType.
     */
    private void applyModelInternal(Model model) {
        if (GimbalUtils.supportsModules(deviceModel)) {
            connectedModel = model;
        } else {
            deviceModel = model;
        }
        syncModel();
    }

    /**
     * This class only stores and returns mode.
     */
    public int getMode() {
        return mode;
    }

    /**
     * The key follows getFunctions: it comes from the fetched support file once one is read, and
     * from the model's defaults before that. connect, activate, inactivate and getActiveInfo all
     * use it.
     */
    public byte[] activateKey() {
        return getFunctions().activateKey;
    }

    /**
     * Version 0.0, the value that getVersion tests with Versions.isZero to decide whether to read
     * the device.
     */
    public final Version createZeroVersion() {
        return new Version(0.0);
    }

    public final DeviceLink getConnection() {
        return connection;
    }

    /**
     * Waits for the status reply and emits the status it carries.
     */
    public Observable<Status> getStatus() {
        return sendMessage(new GimbalStatusMessage()).map(GimbalStatusMessage::getStatus);
    }

    @Override
    public Observable<Boolean> isWorking() {
        // Any positive value of the working-state register counts as working.
        return sendRegister(new Register(InteractCode.WORKING_STATE_R, 0)).map(result -> result.value() > 0);
    }

    @Override
    public Observable<Boolean> setPowerMode(PowerMode mode) {
        // Writes the power register, then, through powerOffIfNeeded, a second register for every
        // mode but ON. TRUE follows once both replies arrive, and an error from either ends the
        // chain.
        return sendRegister(new Register(InteractCode.Power_W, PowerMode.to(mode)))
                .concatMap(result -> powerOffIfNeeded(mode, result))
                .map(result -> Boolean.TRUE);
    }

    /**
     * The register argument is not read; it exists so that this method can follow the power-write
     * reply inside concatMap.
     */
    public final Observable<Boolean> powerOffIfNeeded(PowerMode mode, Register register) {
        if (mode == PowerMode.ON) {
            return Observable.just(Boolean.TRUE);
        }
        // A fixed value is written to the power-off register.
        return sendRegister(new Register(InteractCode.PowerOff, 21930)).map(result -> Boolean.TRUE);
    }

    public Observable<Boolean> setSceneMode(SceneMode mode) {
        // The result is true only when the echoed value equals the requested mode's value, so a
        // gimbal that kept another scene gives false rather than an error.
        return sendRegister(new Register(InteractCode.SCENE_MODE_W, mode.value))
                .subscribeOn(Schedulers.io())
                .map(result -> result.value() == mode.value);
    }

    @Override
    public Observable<Integer> getBatteryLevel() {
        // A level pushed by onStatus is used as it is. Otherwise the voltage register is read and
        // converted, and that result is not cached.
        if (hasBatteryLevel()) {
            return Observable.just(Integer.valueOf(batteryLevel));
        }
        return sendRegister(new Register(InteractCode.GET_BATTERY_VOLTAGE, 0)).map(this::calcBatteryPercent);
    }

    // maps the per-cell voltage linearly from 325..400 onto 0..100 percent
    public final int calcBatteryPercent(Register register) {
        // The capacity comes from getModel()'s own defaults, not from a fetched support file, and
        // must be non-zero because the raw voltage is divided by it.
        int capacity = getBatteryCapacity();
        // Integer division, e.g. a raw 741 over 2 cells gives 370, and then (370 − 325) / 75 × 100
        // = 60 percent. A raw 650 gives 325 and so 0; a raw 820 gives 410 and so 100.
        int voltage = register.value() / capacity;
        return Math.round(voltage <= 325 ? 0.0F : voltage >= 400 ? 100.0F : (voltage - 325) * 1.0F / 75.0F * 100.0F);
    }

    public Version getFirmwareVersion() {
        return firmwareVersion;
    }

    @Override
    public Observable<Version> getVersion() {
        // Both Observables are built but only the chosen one is returned, and the device read
        // happens only when that one is subscribed.
        Observable<Version> local = Observable.just(firmwareVersion);
        Observable<Version> remote = fetchVersion();
        // Cached until reset: while firmwareVersion is zero, every call reads the device again.
        return Versions.isZero(firmwareVersion) ? remote : local;
    }

    public Observable<Version> fetchVersion() {
        // The register holds the version times 100, e.g. 172 becomes 1.72; the parsed version
        // replaces firmwareVersion as it passes through.
        return sendRegister(new Register(InteractCode.VERSION_R, 0))
                .map(result -> result.value() / 100.0)
                .map(Version::new)
                .doOnNext(version -> firmwareVersion = version);
    }

    public Version getModuleVersion() {
        return moduleVersion;
    }

    /**
     * Prefers the live BLE name; a null or empty one, or no BLE device at all, falls back to
     * deviceName, which may itself be null.
     */
    public String getName() {
        RxBleDevice current = bleDevice;
        String name;
        if (current != null) {
            name = current.getName();
        } else {
            name = null;
        }
        return TextUtils.isEmpty(name) ? deviceName : name;
    }

    /**
     * Empty when there is no BLE device. getPreferenceKey builds on this value, so every detached
     * gimbal gets the same preference key.
     */
    public String getMacAddress() {
        RxBleDevice current = bleDevice;
        return current == null ? "" : current.getMacAddress();
    }

    @NonNull
    public Model getDeviceModel() {
        return deviceModel;
    }

    /**
     * connectedModel wins when set; otherwise the model given at construction is returned.
     */
    @NonNull
    public Model getModel() {
        Model model = connectedModel;
        return model == null ? getDeviceModel() : model;
    }

    /** Keeps the model and deviceType fields as getModel() gives the model now. */
    private void syncModel() {
        // Both fields are volatile. This must run after every write to deviceModel or
        // connectedModel, as setDeviceModel, applyModelInternal, refreshModel and the constructors
        // do.
        model = getModel();
        deviceType = model;
    }

    public void setDeviceModel(Model deviceModel) {
        this.deviceModel = deviceModel;
        syncModel();
    }

    /**
     * A category of Model.UNKNOWN is filtered out, so the Observable completes empty and no model
     * is applied. The gimbal's support file is read before the model is applied (fetchFunctions).
     */
    public Observable<Model> fetchModel() {
        // A failed support-file read ends the chain with an error before any model is applied.
        return sendRegister(new Register(InteractCode.DEVICE_CATEGORY_R, 0))
                .map(result -> Model.from(result.value()))
                .filter(model -> model != Model.UNKNOWN)
                .concatMap(model -> fetchFunctions().ignoreElements().andThen(Observable.just(model)))
                .doOnNext(this::applyModelInternal);
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public Observable<String> fetchSerialNumber() {
        Observable<String> local = Observable.just("" + this.serialNumber);
        Observable<String> remote = fetchDeviceInfo();
        String serial = this.serialNumber;
        // A null or empty serial triggers the four make-info reads (fetchDeviceInfo), which also
        // store their result; otherwise the cached serial is emitted.
        return serial == null || "".equals(serial) ? remote : local;
    }

    /**
     * Emits upload progress in percent, one value for each chunk sent (sendFileChunks).
     */
    public Observable<Integer> uploadPathShot(@NonNull PathShot pathShot) {
        return sendFileChunks(FileType.PATHSHOT, pathShot.toJsonString());
    }

    public Observable<Boolean> sendPathShot(@NonNull PathShot pathShot) {
        // Waits for the last progress value and turns it into a single TRUE.
        return sendFileChunks(FileType.PATHSHOT, pathShot.toJsonString()).takeLast(1).map(result -> Boolean.TRUE);
    }

    public final Observable<String> fetchDeviceInfo() {
        // One collector per call. Each register is read only after the previous reply, so the
        // parts are appended in the order A, B, C, D, and the string that build() returns becomes
        // the new serialNumber.
        MakeInfoCollector collector = new MakeInfoCollector();
        return sendRegister(new Register(InteractCode.MAKE_INFO_A, 0))
                .doOnNext(collector::append)
                .concatMap(result -> sendRegister(new Register(InteractCode.MAKE_INFO_B, 0)))
                .doOnNext(collector::append)
                .concatMap(result -> sendRegister(new Register(InteractCode.MAKE_INFO_C, 0)))
                .doOnNext(collector::append)
                .concatMap(result -> sendRegister(new Register(InteractCode.MAKE_INFO_D, 0)))
                .doOnNext(collector::append)
                .map(result -> collector.build())
                .doOnNext(serial -> serialNumber = serial);
    }

    public boolean isDeviceReady() {
        // Answers only from the cache: false until device info has been received.
        DeviceInfo info = deviceInfo;
        return info != null && info.isReady();
    }

    /** Whether the gimbal reports itself ready (its device info's ready field), asked for once. */
    public Observable<Boolean> checkReady() {
        // Inherits getDeviceInfo's caching: once any device info is cached, the key is ignored and
        // no request is sent.
        return getDeviceInfo(DeviceInfo.KEY_READY).take(1).map(DeviceInfo::isReady);
    }

    /**
     * Default register send: waits for the reply under the gimbal's own timeout policy.
     */
    public final Observable<Register> sendRegister(Register register) {
        return sendRegister(register, true);
    }

    public final Observable<Register> sendRegister(Register register, TimeoutPolicy policy) {
        return sendRegister(register, true, policy);
    }

    public final Observable<Register> sendRegister(Register register, boolean waitReply) {
        return sendRegister(register, waitReply, timeoutPolicy);
    }

    /**
     * The packet format follows deviceModel alone: BL models get a sequenced BlRegisterMessage,
     * others a plain RegisterMessage. In both cases the emitted Register is rebuilt from the
     * returned message's code and value. With waitReply false that message is the request itself,
     * so the caller gets back what it sent.
     */
    public final Observable<Register> sendRegister(Register register, boolean waitReply, TimeoutPolicy policy) {
        if (deviceModel.isBl()) {
            return sendMessage(buildBlPacket(register), waitReply, policy)
                    .map(message -> new Register(message.getCode(), message.getValue()));
        }
        return sendLegacyMessage(buildPacket(register), waitReply, policy)
                .map(message -> new Register(message.getCode(), message.getValue()));
    }

    public final <T extends Message> Observable<T> sendMessage(T message) {
        return sendMessage(message, true);
    }

    public final <T extends Message> Observable<T> sendMessage(T message, boolean waitReply) {
        return sendMessage(message, waitReply, timeoutPolicy);
    }

    /**
     * Keep-alive gimbals wrap the message and send it through sendWrapped; all others send it
     * unchanged over the BLE session. The result type stays T on both routes because the wrapper's
     * payload is unwrapped again.
     */
    public final <T extends Message> Observable<T> sendMessage(T message, boolean waitReply, TimeoutPolicy policy) {
        if (isKeepAlive()) {
            return sendWrapped(wrap(message), waitReply, policy).map(WrappedMessage::getPayload);
        }
        return sendDirect(message, waitReply, policy);
    }

    /**
     * Legacy register packets take the same two routes as sendMessage, using the legacy wrapper;
     * the final identity map on the direct route only retypes the result.
     */
    public final <T extends RegisterMessage> Observable<T> sendLegacyMessage(T message, boolean waitReply, TimeoutPolicy policy) {
        if (isKeepAlive()) {
            return sendWrapped(wrapLegacy(message), waitReply, policy).map(WrappedLegacyMessage::getPayload);
        }
        return sendDirect(message, waitReply, policy).map(result -> result);
    }

    /**
     * Needs connect() to have run first, because the BLE session is read without a null check.
     * With waitReply the single reply is turned into an Observable. Without it, the request itself
     * is emitted once the send completes, so any later map reads the request's own fields.
     */
    public <T extends Transaction<? extends RequestPart, ? extends ResponsePart>> Observable<T> sendDirect(T message, boolean waitReply, TimeoutPolicy policy) {
        if (waitReply) {
            return getConnection().request(message, policy).toObservable();
        }
        return getConnection().send(message, policy).andThen(Observable.just(message));
    }

    public final <T extends SequencedMessage> Observable<T> sendWrapped(T message, boolean waitReply) {
        return sendWrapped(message, waitReply, timeoutPolicy);
    }

    /**
     * Uses the relay link while isActive holds and the BLE session otherwise. Since isActive is
     * true whenever keep-alive is set, calls coming from sendMessage always take the relay. Direct
     * callers such as sendUsbCommand reach the BLE session when neither keep-alive nor a BLE
     * connection holds.
     */
    public final <T extends SequencedMessage> Observable<T> sendWrapped(T message, boolean waitReply, TimeoutPolicy policy) {
        DeviceLink link;
        if (isActive()) {
            link = getTransport();
        } else {
            link = getConnection();
        }
        // The frame number is stamped on the wrapper at each call, not when the wrapper was built.
        message.setSequence(Sequences.nextFrame());
        if (waitReply) {
            return link.request(message, policy).toObservable();
        }
        return link.send(message, policy).andThen(Observable.just(message));
    }

    /**
     * Raw wrapper type; the payload set here is what sendMessage later reads back with getPayload.
     */
    public final <T extends Message> WrappedMessage<T> wrap(T message) {
        WrappedMessage wrapped = new WrappedMessage<>();
        wrapped.setPayload(message);
        return wrapped;
    }

    public final <T extends RegisterMessage> WrappedLegacyMessage<T> wrapLegacy(T message) {
        WrappedLegacyMessage wrapped = new WrappedLegacyMessage<>();
        wrapped.setPayload(message);
        return wrapped;
    }

    public final BlRegisterMessage buildBlPacket(Register register) {
        BlRegisterMessage message = new BlRegisterMessage();
        // Only the BL packet carries a per-message sequence number; the legacy packet built by
        // buildPacket has none.
        message.setSequence(Sequences.next());
        message.setCode(register.code());
        message.setValue(register.value());
        return message;
    }

    public final RegisterMessage buildPacket(Register register) {
        RegisterMessage message = new RegisterMessage();
        message.setCode(register.code());
        message.setValue(register.value());
        return message;
    }

    /** The support file that the gimbal sent (fetchFunctions); null until one is read, when the model's defaults stand. */
    public volatile Functions functions;

    /**
     * Falls back to the defaults of getModel(), so those defaults follow connectedModel when it is
     * set; getDeviceFunctions falls back to deviceModel's instead.
     */
    public Functions getFunctions() {
        Functions sent = functions;
        return sent != null ? sent : getModel().getFunctions();
    }

    /**
     * The key under which the camera settings keep this gimbal's preset name in the app's default
     * preferences: one key per gimbal, by its address.
     */
    public String getPreferenceKey() {
        return "preset_name_" + getMacAddress();
    }

    /** The preset name of a gimbal for which none was saved: empty, as with no gimbal. */
    public String getDefaultPreferenceValue() {
        return "";
    }

    /** getFunctions under the name the reconnect code uses (e.g. its autoConnect seconds). */
    public Functions getConfig() {
        return getFunctions();
    }

    /**
     * Same fallback rule, using deviceModel's defaults. hasCcs, hasUpdate and getCameraList read
     * through this method, so for them connectedModel's defaults do not apply until a support file
     * is fetched.
     */
    public Functions getDeviceFunctions() {
        Functions sent = functions;
        return sent != null ? sent : getDeviceModel().getFunctions();
    }

    public MoveLine getMoveLine() {
        return getFunctions().moveline;
    }

    public boolean hasCcs() {
        return getDeviceFunctions().ccs == 1;
    }

    public Observable<Boolean> setSwitchOrientation(boolean enable) {
        // Two fixed register values select on and off; the reply's value is not checked.
        return sendRegister(new Register(InteractCode.SWITCH_ORIENTATION, enable ? 42405 : 21930))
                .subscribeOn(Schedulers.io())
                .map(result -> Boolean.TRUE);
    }

    public Observable<Boolean> calibrate() {
        // Sent without waiting for a reply; the result is lifted through DefaultOnErrorOperator
        // with TRUE as its value.
        return sendMessage(new CalibrateMessage(), false)
                .map(result -> Boolean.TRUE)
                .lift(new DefaultOnErrorOperator<>(Boolean.TRUE));
    }

    public Observable<Boolean> checkCalibration() {
        return sendMessage(new CalibrateCheckMessage(), false)
                .map(result -> Boolean.TRUE)
                .lift(new DefaultOnErrorOperator<>(Boolean.TRUE));
    }

    /**
     * Fire-and-forget: TRUE is emitted once the send completes, and a failed send arrives as an
     * error.
     */
    public Observable<Boolean> stop() {
        return sendMessage(new StopMessage(), false)
                .map(result -> Boolean.TRUE);
    }

    /**
     * Waits for the reply and pairs its status with its raw byte reply.
     */
    public Observable<Pair<Status, ByteReply>> sendByteStatus(byte type) {
        StatusQueryMessage request = new StatusQueryMessage();
        request.setType(type);
        return sendMessage(request, true)
                .map(result -> Pair.create(result.getStatus(), result.getReply()));
    }

    @Override
    public Observable<String> getWifiMac() {
        // Each received MAC is logged at info level before it is emitted.
        return sendMessage(new WifiMacMessage())
                .map(WifiMacMessage::getMac)
                .doOnNext(Logger::info);
    }

    @Override
    public Observable<String> getSsid() {
        return sendMessage(new SsidMessage())
                .map(SsidMessage::getSsid)
                .doOnNext(Logger::info);
    }

    @Override
    public Observable<String> getPhotoInfo(PhotoInfoNumber photoInfoNumber) {
        return sendMessage(new PhotoInfoMessage().setNumber(photoInfoNumber))
                .map(PhotoInfoMessage::getInfo);
    }

    @Override
    public Observable<WifiStatus> getWifiStatus() {
        return sendMessage(new WifiStatusMessage())
                .map(WifiStatusMessage::getStatus);
    }

    @Override
    public Observable<Boolean> setWifiMode(boolean isOpen) {
        return sendMessage(new WifiModeMessage().setEnabled(isOpen))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<String> sendFileChunk(int index, String data) {
        // A send-direction transfer of one chunk at the given index; sendFileChunks numbers its
        // chunks from 1.
        FileTransferMessage request = new FileTransferMessage();
        request.setDirection(Direction.SEND);
        request.setIndex(index);
        request.setData(data);
        return sendMessage(request)
                .map(FileTransferMessage::getData);
    }

    @Override
    public Observable<String> getFileName(int index) {
        // Same message as getFileCount, which asks with index 0 and reads the count instead of the
        // name.
        return sendMessage(new FileNameMessage().setIndex(index))
                .map(FileNameMessage::getName);
    }

    @Override
    public Observable<Integer> getFileCount() {
        return sendMessage(new FileNameMessage().setIndex(0))
                .map(FileNameMessage::getCount);
    }

    @Override
    public Observable<Boolean> sendIdentity(String id, String type) {
        return sendMessage(new IdentityMessage().setId(id).setType(type))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> scanChannels() {
        // Refresh true asks for a new scan and emits the reply's result flag; getChannels sends
        // the same message with refresh false and reads the channel list instead.
        ChannelScanMessage request = new ChannelScanMessage();
        request.setRefresh(true);
        return sendMessage(request)
                .map(ChannelScanMessage::getResult);
    }

    @Override
    public Observable<List<Channel>> getChannels() {
        ChannelScanMessage request = new ChannelScanMessage();
        request.setRefresh(false);
        return sendMessage(request)
                .map(ChannelScanMessage::getChannels);
    }

    @Override
    public Observable<Integer> getHotspotChannel() {
        // Write false makes this a query; setHotspotChannel and setAutoChannelMode send the same
        // message with write true.
        HotspotChannelMessage request = new HotspotChannelMessage();
        request.setWrite(false);
        return sendMessage(request)
                .map(HotspotChannelMessage::getChannel);
    }

    @Override
    public Observable<Integer> setHotspotChannel(int channel) {
        // Manual mode with an explicit channel; the reply's channel is emitted, so callers can
        // compare it with the one they asked for.
        HotspotChannelMessage request = new HotspotChannelMessage();
        request.setWrite(true);
        request.setMode(ChannelMode.MANUAL);
        request.setChannel(channel);
        return sendMessage(request)
                .map(HotspotChannelMessage::getChannel);
    }

    @Override
    public Observable<ChannelMode> setAutoChannelMode() {
        // Automatic mode sends no channel number; the reply's mode is emitted.
        HotspotChannelMessage request = new HotspotChannelMessage();
        request.setWrite(true);
        request.setMode(ChannelMode.AUTO);
        return sendMessage(request)
                .map(HotspotChannelMessage::getMode);
    }

    @Override
    public Observable<ChannelMode> getChannelMode() {
        HotspotChannelMessage request = new HotspotChannelMessage();
        request.setWrite(false);
        return sendMessage(request)
                .map(HotspotChannelMessage::getMode);
    }

    @Override
    public Observable<HotspotStatus> closeHotspot() {
        return sendMessage(new HotspotCloseMessage())
                .map(HotspotCloseMessage::getStatus);
    }

    @Override
    public Observable<HotspotStatus> startHotspot() {
        return sendMessage(new HotspotStartMessage())
                .map(HotspotStartMessage::getStatus);
    }

    @Override
    public Observable<HotspotStatus> stopHotspot() {
        return sendMessage(new HotspotStopMessage())
                .map(HotspotStopMessage::getStatus);
    }

    @Override
    public Observable<HotspotStatus> openHotspot() {
        return sendMessage(new HotspotOpenMessage())
                .map(HotspotOpenMessage::getStatus);
    }

    @Override
    public Observable<HotspotStatus> resetHotspot() {
        return sendMessage(new HotspotResetMessage())
                .map(HotspotResetMessage::getStatus);
    }

    @Override
    public Observable<Integer> getWifiSignal() {
        return sendMessage(new WifiSignalMessage())
                .map(WifiSignalMessage::getSignal);
    }

    @Override
    public Observable<Integer> getRollSmoothness() {
        // Smoothness registers are read and written as raw values, unlike the rate registers,
        // which are scaled by 100.
        return sendRegister(new Register(InteractCode.ROLL_SMOOTHNESS_R, 0))
                .map(Register::value);
    }

    @Override
    public Observable<Strength> getMotorForce() {
        return sendRegister(new Register(InteractCode.GET_MOTOR_FORCE, 0))
                .map(result -> Strength.from(result.value()));
    }

    @Override
    public Observable<CameraManufacturer> getCameraManufacturer() {
        return sendRegister(new Register(InteractCode.GET_CAMERA_MANUFACTURER, 0))
                .map(result -> CameraManufacturer.from(result.value()));
    }

    @Override
    public Observable<DebugMode> getDebugMode() {
        return sendRegister(new Register(InteractCode.Debug_R, 0))
                .map(result -> DebugMode.from(result.value()));
    }

    @Override
    public Observable<Pair<Integer, Integer>> sendConnectCode(int connectCode) {
        // Emits the reply's two numbers as a pair.
        return sendMessage(new ConnectCodeMessage().setCode(connectCode))
                .map(result -> Pair.create(result.getFirst(), result.getSecond()));
    }

    @Override
    public Observable<DeviceType> getDeviceType() {
        DeviceTypeMessage request = new DeviceTypeMessage();
        request.setQuery(true);
        return sendMessage(request)
                .map(DeviceTypeMessage::getType);
    }

    @Override
    public Observable<DeviceType> setDeviceType(DeviceType deviceType) {
        // Only one model takes this message; for any other model the requested type is emitted
        // back without contacting the device.
        if (deviceModel != Model.CRANE_M2) {
            return Observable.just(deviceType);
        }
        DeviceTypeMessage request = new DeviceTypeMessage();
        request.setType(deviceType);
        return sendMessage(request)
                .map(DeviceTypeMessage::getType);
    }

    @Override
    public Observable<Integer> getImuState() {
        return sendRegister(new Register(InteractCode.IMUStateRegister_R, 0))
                .map(Register::value);
    }

    @Override
    public Observable<Boolean> controlPitch(int speed) {
        // Speed commands go out without waiting for a reply, as do the other axis and lens control
        // commands.
        return sendRegister(new Register(InteractCode.PITCH_CONTROL, speed), false)
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Integer> getPitchFollowMaxRate() {
        // Rates are stored times 100, and integer division drops the remainder, e.g. 3050 reads as
        // 30.
        return sendRegister(new Register(InteractCode.PITCH_FOLLOW_MAX_RATE_R, 0))
                .map(result -> result.value() / 100);
    }

    @Override
    public Observable<Boolean> setYawFollowMaxRate(int yaw) {
        // The rate is multiplied by 100 before writing, e.g. 30 becomes 3000, matching the
        // division in the getters.
        return sendRegister(new Register(InteractCode.YAW_FOLLOW_MAX_RATE_W, yaw * 100))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> setLocationPoint(int point) {
        return sendRegister(new Register(InteractCode.LOCATION_SET_POINT_POWERED, point))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> setRollFollowMaxRate(int roll) {
        return sendRegister(new Register(InteractCode.ROLL_FOLLOW_MAX_RATE_W, roll * 100))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> setRollControlMaxRate(int roll) {
        return sendRegister(new Register(InteractCode.ROLL_CONTROL_MAX_RATE_W, roll * 100))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Integer> getYawControlMaxRate() {
        return sendRegister(new Register(InteractCode.YAW_CONTROL_MAX_RATE_R, 0))
                .map(result -> result.value() / 100);
    }

    @Override
    public Observable<Boolean> setYawControlMaxRate(int yaw) {
        return sendRegister(new Register(InteractCode.YAW_CONTROL_MAX_RATE_W, yaw * 100))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Integer> getYawSmoothness() {
        return sendRegister(new Register(InteractCode.YAW_SMOOTHNESS_R, 0))
                .map(Register::value);
    }

    @Override
    public Observable<Boolean> setYawSmoothness(int smoothness) {
        return sendRegister(new Register(InteractCode.YAW_SMOOTHNESS_W, smoothness))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Integer> getYawFollowMaxRate() {
        return sendRegister(new Register(InteractCode.YAW_FOLLOW_MAX_RATE_R, 0))
                .map(result -> result.value() / 100);
    }

    @Override
    public Observable<PelmeFen> setPelmeFen(PelmeFen brand) {
        // Write form: the brand is set and the reply's brand is emitted; getPelmeFen sends the
        // query form of the same message.
        CameraBrandMessage request = new CameraBrandMessage();
        request.setBrand(brand);
        return sendMessage(request)
                .map(CameraBrandMessage::getBrand);
    }

    @Override
    public Observable<PelmeFen> getPelmeFen() {
        CameraBrandMessage request = new CameraBrandMessage();
        request.setQuery(true);
        return sendMessage(request)
                .map(CameraBrandMessage::getBrand);
    }

    @Override
    public Observable<Boolean> controlFocus(int focusCode) {
        return sendRegister(new Register(InteractCode.FOCUS_CONTROL, focusCode), false)
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> controlZoom(int code) {
        return sendRegister(new Register(InteractCode.ZOOM_CONTROL, code), false)
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> controlLocationPoint(int point) {
        return sendRegister(new Register(InteractCode.LOCATION_POINT_CONTROLLER, point))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Integer> getRollFollowMaxRate() {
        return sendRegister(new Register(InteractCode.ROLL_FOLLOW_MAX_RATE_R, 0))
                .map(result -> result.value() / 100);
    }

    @Override
    public Observable<Integer> getRollControlMaxRate() {
        return sendRegister(new Register(InteractCode.ROLL_CONTROL_MAX_RATE_R, 0))
                .map(result -> result.value() / 100);
    }

    @Override
    public Observable<Integer> getMotorPitch() {
        return sendRegister(new Register(InteractCode.MOTOR_PITCH_R, 0))
                .map(Register::value);
    }

    @Override
    public Observable<Integer> getMotorRoll() {
        return sendRegister(new Register(InteractCode.MOTOR_ROLL_R, 0))
                .map(Register::value);
    }

    @Override
    public Observable<Integer> getMotorYaw() {
        return sendRegister(new Register(InteractCode.MOTOR_YAW_R, 0))
                .map(Register::value);
    }

    @Override
    public Observable<Boolean> switchWifi(boolean enable) {
        return sendMessage(new WifiSwitchMessage().setOn(enable))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> setCameraManufacturer(CameraManufacturer manufacturer) {
        return sendRegister(new Register(InteractCode.SET_CAMERA_MANUFACTURER, manufacturer.value))
                .map(result -> Boolean.TRUE);
    }

    public Observable<Boolean> setTrackingYaw(@IntRange(from = 0L, to = 1000L) int x, @IntRange(from = 0L, to = 1000L) int y) {
        // Both writes are fire-and-forget. The pitch write is subscribed only after the yaw send
        // has completed, and TRUE follows the second send.
        return sendRegister(new Register(InteractCode.TRACKING_YAW, x), false)
                .flatMap(result -> sendRegister(new Register(InteractCode.TRACKING_PITCH, y), false))
                .map(result -> Boolean.TRUE);
    }

    public Completable setTrackSensitivity(@IntRange(from = 0L, to = 5L) int value) {
        // Subscribed on the IO scheduler; only completion or an error reaches the caller.
        return sendRegister(new Register(InteractCode.TRACK_SENSITIVITY, value))
                .subscribeOn(Schedulers.io())
                .ignoreElements();
    }

    /**
     * The message is sent as soon as the Observable is subscribed; the delay only holds back the
     * TRUE, e.g. 500 makes it arrive half a second after the send completes. unlockAxisDelayed
     * below works the same way.
     */
    public Observable<Boolean> setAxisDelayed(Axis axis, long delay) {
        AxisLockMessage request = new AxisLockMessage();
        request.setAxis(axis);
        return sendMessage(request, false)
                .map(result -> Boolean.TRUE)
                .subscribeOn(Schedulers.io())
                .delay(delay, TimeUnit.MILLISECONDS);
    }

    public Observable<Boolean> unlockAxisDelayed(Axis axis, long delay) {
        AxisUnlockMessage request = new AxisUnlockMessage();
        request.setAxis(axis);
        return sendMessage(request, false)
                .map(result -> Boolean.TRUE)
                .subscribeOn(Schedulers.io())
                .delay(delay, TimeUnit.MILLISECONDS);
    }

    /**
     * The reply's status is emitted, and the chain is lifted through DefaultOnErrorOperator with
     * NONE_ERROR as its value.
     */
    public Observable<OtherStatus> getOtherStatus(String name) {
        OtherStatusMessage request = new OtherStatusMessage();
        request.setName(name);
        return sendMessage(request)
                .map(OtherStatusMessage::getStatus)
                .lift(new DefaultOnErrorOperator<>(OtherStatus.NONE_ERROR));
    }

    @Override
    public Observable<UsbStatus> sendUsbCommand(Flag flag) {
        // Always wrapped and fire-and-forget, so the status emitted is the one set on this request
        // below, not one read from the gimbal.
        UsbCommandMessage request = new UsbCommandMessage();
        request.setFlag(flag);
        request.setStatus(UsbStatus.CONNECTED);
        return sendWrapped(request, false)
                .map(UsbCommandMessage::getStatus);
    }

    @Override
    public Observable<CCSParams> getCcsParams(short id) {
        CcsQueryMessage request = new CcsQueryMessage();
        request.setId(id);
        return sendMessage(request)
                .map(CcsQueryMessage::getParams);
    }

    @Override
    public Observable<CCSParams> resetCcsParams(short id) {
        // Resets the parameter with this id and emits the parameter set that the reply carries.
        CcsResetMessage request = new CcsResetMessage();
        request.setId(id);
        return sendMessage(request)
                .map(CcsResetMessage::getParams);
    }

    @Override
    public Observable<CCSParams> setCcsParam(short id, String value) {
        // Writes one parameter by id and emits the parameter set that the reply carries.
        CcsWriteMessage request = new CcsWriteMessage();
        request.setParam(id, value);
        return sendMessage(request)
                .map(CcsWriteMessage::getParams);
    }

    @Override
    public Observable<Boolean> disconnectWifi() {
        return sendMessage(new WifiDisconnectMessage())
                .map(result -> Boolean.TRUE);
    }

    /** Has the gimbal's Wi-Fi device join the network; true when the reply names that network. */
    public Observable<Boolean> connectWifi(String ssid, String password) {
        // A null ssid always gives false, without any comparison.
        return sendMessage(new messages.WifiJoinMessage().setSsid(ssid).setPassword(password))
                .map(reply -> ssid != null && ssid.equals(reply.getSsid()));
    }

    /** Starts the Wi-Fi device's search for networks. */
    public Observable<Boolean> startWifiScan() {
        return sendMessage(new messages.WifiScanMessage().setStart(true))
                .map(result -> Boolean.TRUE);
    }

    /** Stops the Wi-Fi device's search for networks. */
    public Observable<Boolean> stopWifiScan() {
        return sendMessage(new messages.WifiScanMessage().setStart(false))
                .map(result -> Boolean.TRUE);
    }

    /** The names of the networks that the search found. */
    public Observable<List<String>> getWifiList() {
        return sendMessage(new messages.WifiListMessage())
                .map(messages.WifiListMessage::getNames);
    }

    /** The action camera's current picture settings. */
    public Observable<app.calibration.CalibrationData> getCameraParams() {
        return sendMessage(new messages.CameraParamsMessage())
                .map(messages.CameraParamsMessage::toCalibrationData);
    }

    @Override
    public Observable<Boolean> setRollDeadband(float roll) {
        // The roll deadband goes out in hundredths, rounded: 0.25 becomes 25.
        return sendRegister(new Register(InteractCode.ROLL_DEADBAND_W, Math.round(roll * 100.0F)))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Float> getRollDeadband() {
        // Divided back by 100 without a signed cast, unlike the fine-tune and angle reads.
        return sendRegister(new Register(InteractCode.ROLL_DEADBAND_R, 0))
                .map(result -> result.value() / 100.0F);
    }

    @Override
    public Observable<Boolean> setRollSmoothness(int smoothness) {
        return sendRegister(new Register(InteractCode.ROLL_SMOOTHNESS_W, smoothness))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> setMotorPitch(int level) {
        // Without a strength range for this axis nothing is sent and TRUE is emitted; otherwise
        // the range's toValue turns the level into the register value. The roll and yaw setters
        // follow the same rule.
        if (getStrengthLimit().pitch == null) {
            return Observable.just(Boolean.TRUE);
        }
        Integer value = getStrengthLimit().pitch.toValue(level);
        return sendRegister(new Register(InteractCode.MOTOR_PITCH_W, value.intValue()))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> setMotorRoll(int level) {
        if (getStrengthLimit().roll == null) {
            return Observable.just(Boolean.TRUE);
        }
        Integer value = getStrengthLimit().roll.toValue(level);
        return sendRegister(new Register(InteractCode.MOTOR_ROLL_W, value.intValue()))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> setMotorYaw(int level) {
        if (getStrengthLimit().yaw == null) {
            return Observable.just(Boolean.TRUE);
        }
        Integer value = getStrengthLimit().yaw.toValue(level);
        return sendRegister(new Register(InteractCode.MOTOR_YAW_W, value.intValue()))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> setDebugMode(DebugMode mode) {
        // DebugMode.to gives the register value for the mode.
        return sendRegister(new Register(InteractCode.Debug_W, DebugMode.to(mode)))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> setHotspotName(String name) {
        return sendMessage(new HotspotNameMessage().setName(name))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> doubleClickKey7() {
        // ButtonEvents.encode builds the code from its three arguments; the four key methods here
        // differ only in those arguments.
        return sendButtonEvent(ButtonEvents.encode(0, 2, 7));
    }

    @Override
    public Observable<Boolean> clickKey7() {
        return sendButtonEvent(ButtonEvents.encode(0, 1, 7));
    }

    @Override
    public Observable<Boolean> clickKey8() {
        return sendButtonEvent(ButtonEvents.encode(0, 1, 8));
    }

    @Override
    public Observable<Boolean> doubleClickKey8() {
        return sendButtonEvent(ButtonEvents.encode(0, 2, 8));
    }

    public Observable<Boolean> configureArea(String areaId, String index, boolean front, boolean side) {
        AreaConfigMessage request = new AreaConfigMessage();
        request.setIndex(index);
        request.setAreaId(areaId);
        request.setFront(front);
        request.setSide(side);
        // Emits the result flag of the reply.
        return sendMessage(request)
                .map(AreaConfigMessage::getResult);
    }

    @Override
    public Observable<Integer> getZoomPosition() {
        return sendRegister(new Register(InteractCode.ZOOM_VIRTUAL_POS, 0))
                .map(Register::value);
    }

    @Override
    public Observable<Integer> getFocusPosition() {
        return sendRegister(new Register(InteractCode.FF_VIRTUAL_POS, 0))
                .map(Register::value);
    }

    @Override
    public Observable<Float> getPitchFineTune() {
        // Cast to short before scaling, so a 16-bit two's-complement reading becomes negative:
        // 65526 reads as −10, and so −0.1.
        return sendRegister(new Register(InteractCode.PITCH_FINE_TUNE_R, 0))
                .map(result -> (short) result.value() / 100.0F);
    }

    @Override
    public Observable<Boolean> setPitchControlMaxRate(int pitch) {
        return sendRegister(new Register(InteractCode.PITCH_CONTROL_MAX_RATE_W, pitch * 100))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Integer> getPitchControlMaxRate() {
        return sendRegister(new Register(InteractCode.PITCH_CONTROL_MAX_RATE_R, 0))
                .map(result -> result.value() / 100);
    }

    @Override
    public Observable<Boolean> controlYaw(int speed) {
        return sendRegister(new Register(InteractCode.YAW_CONTROL, speed), false)
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> setPitchFineTune(float value) {
        // Rounded to hundredths: −0.1 is written as −10.
        return sendRegister(new Register(InteractCode.PITCH_FINE_TUNE_W, Math.round(value * 100.0F)))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Integer> getPitchSmoothness() {
        return sendRegister(new Register(InteractCode.PITCH_SMOOTHNESS_R, 0))
                .map(Register::value);
    }

    @Override
    public Observable<Float> getRollFineTune() {
        return sendRegister(new Register(InteractCode.ROLL_FINE_TUNE_R, 0))
                .map(result -> (short) result.value() / 100.0F);
    }

    @Override
    public Observable<Boolean> setRollFineTune(float value) {
        return sendRegister(new Register(InteractCode.ROLL_FINE_TUNE_W, Math.round(value * 100.0F)))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Integer> getGyroStandardDeviation() {
        // RegisterValues.toSigned converts the raw value for this read and the accelerometer-axis
        // reads; the gyro-axis reads emit the raw value.
        return sendRegister(new Register(InteractCode.GyroStandardDeviation_R, 0))
                .map(RegisterValues::toSigned);
    }

    @Override
    public Observable<Boolean> tripleClick() {
        // Models on the event protocol get a TripleClickEvent message. All others get a
        // button-event register whose code depends on isSpecialModel and, for the remaining
        // models, on firmware 1.7 or later.
        if (GimbalUtils.usesEventProtocol(deviceModel)) {
            return sendEvent(new TripleClickEvent());
        }
        return sendButtonEvent(isSpecialModel(deviceModel)
                ? ButtonEvents.encode(1, 3, 8)
                : ButtonEvents.encode(0, 3, isFirmwareAtLeast17() ? 12 : 6));
    }

    @Override
    public Observable<Boolean> repeatTripleClick() {
        if (GimbalUtils.usesEventProtocol(deviceModel)) {
            return sendEvent(new RepeatTripleClickEvent());
        }
        int code;
        if (isSpecialModel(deviceModel)) {
            code = ButtonEvents.encode(1, 3, 5);
        } else {
            // isFirmwareAtLeast17 reads the cached version, so the older codes are used until
            // getVersion has stored a version.
            code = ButtonEvents.encode(0, 3, isFirmwareAtLeast17() ? 13 : 6);
        }
        // From firmware 1.7 a single event is sent. Older firmware gets the same code twice: zip
        // subscribes both sends and ANDs their TRUE results.
        if (isFirmwareAtLeast17()) {
            return sendButtonEvent(code);
        }
        return Observable.zip(sendButtonEvent(code), sendButtonEvent(code), (first, second) -> first & second);
    }

    /**
     * check there has move line on the gimbal.
     *
     * @return if the gimbal supports to move the line, then true.
     */
    public Observable<Boolean> supportsMoveLine() {
        // Reads the support file again every time, which also replaces the functions field. A
        // move-line section with move false gives false; otherwise the result is true when either
        // Wi-Fi or BLE is supported.
        return fetchFunctions()
                .map(functions -> functions.moveline)
                .map(moveLine -> {
                    if (!moveLine.move) {
                        return Boolean.FALSE;
                    }
                    return moveLine.wifi || moveLine.ble;
                });
    }

    @Override
    public Observable<Boolean> save() {
        // A fixed value is written to the save register; the reply only signals completion.
        return sendRegister(new Register(InteractCode.Save, 41297))
                .map(result -> Boolean.TRUE);
    }

    public final Completable setPhoneControl(PhoneControlMode mode) {
        // Only one model passes the filter; for any other the Completable completes at once
        // without sending. PhoneControlMode.to turns the mode into its register value.
        return Observable.just(getDeviceModel())
                .filter(model -> model == Model.SMOOTH4)
                .map(model -> PhoneControlMode.to(mode))
                .map(value -> new Register(InteractCode.PHONE_CONTROL_MODE, value))
                .flatMap(this::sendRegister)
                .ignoreElements();
    }

    @Override
    public Completable beginPhoneControl() {
        return setPhoneControl(PhoneControlMode.BEGIN);
    }

    @Override
    public Completable endPhoneControl() {
        return setPhoneControl(PhoneControlMode.END);
    }

    @Override
    public Observable<Float> getRollAngle() {
        return readFloatRegister(InteractCode.ROLL_ANGLE_R);
    }

    @Override
    public Observable<Float> getYawAngle() {
        return readFloatRegister(InteractCode.YAW_ANGLE_R);
    }

    @Override
    public Observable<Float> getPitchAngle() {
        return readFloatRegister(InteractCode.PITCH_ANGLE_R);
    }

    @Override
    public Observable<Attitude> getAttitude() {
        // concat runs the three reads one after another in the order yaw, roll, pitch, and
        // buffer(3) collects them, so the Attitude gets yaw, roll and pitch in that order and 0 as
        // its fourth value. An error in any read ends the chain with no Attitude.
        return Observable.concat(getYawAngle(), getRollAngle(), getPitchAngle())
                .buffer(3)
                .map(angles -> new Attitude(angles.get(0).floatValue(), angles.get(1).floatValue(),
                        angles.get(2).floatValue(), 0));
    }

    public final Observable<Float> readFloatRegister(int code) {
        // The raw value is read as a signed 16-bit number in hundredths of a degree: 65436 is
        // −100, and so −1.0.
        return sendRegister(new Register(code, 0))
                .map(result -> (short) result.value() * 1.0F / 100.0F);
    }

    @Override
    public Observable<Float> getPitchDeadband() {
        return sendRegister(new Register(InteractCode.PITCH_DEADBAND_R, 0))
                .map(result -> result.value() / 100.0F);
    }

    @Override
    public Observable<Boolean> setPitchDeadband(float value) {
        return sendRegister(new Register(InteractCode.PITCH_DEADBAND_W, Math.round(value * 100.0F)))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Float> getYawDeadband() {
        return sendRegister(new Register(InteractCode.YAW_DEADBAND_R, 0))
                .map(result -> result.value() / 100.0F);
    }

    @Override
    public Observable<Boolean> setYawDeadband(float value) {
        return sendRegister(new Register(InteractCode.YAW_DEADBAND_W, Math.round(value * 100.0F)))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> rotateRoll(float angle) {
        // The angle is first wrapped into the support file's move limit for this axis and then
        // sent by rotateAxis; pitch and yaw do the same with their own limits.
        float finalAngle = clampAngle(angle, getFunctions().moveLimit.roll);
        return rotateAxis(InteractCode.ROLL_ROTATE_ANGLE_CONTROL, finalAngle);
    }

    @Override
    public Observable<Boolean> rotatePitch(float angle) {
        float finalAngle = clampAngle(angle, getFunctions().moveLimit.pitch);
        return rotateAxis(InteractCode.PITCH_ROTATE_ANGLE_CONTROL, finalAngle);
    }

    @Override
    public Observable<Boolean> rotateYaw(float angle) {
        float finalAngle = clampAngle(angle, getFunctions().moveLimit.yaw);
        return rotateAxis(InteractCode.YAW_ROTATE_ANGLE_CONTROL, finalAngle);
    }

    public final Observable<Boolean> rotateAxis(int code, float angle) {
        // Angles that Attitude.isValidAngle rejects are not sent, and the result is still TRUE.
        if (!Attitude.isValidAngle(angle)) {
            return Observable.just(Boolean.TRUE);
        }
        // Sent in hundredths, rounded: 12.5 degrees goes out as 1250.
        return sendRegister(new Register(code, Math.round(angle * 100.0F)))
                .map(result -> Boolean.TRUE);
    }

    // 65535 is passed through unchanged; other angles outside the range wrap around into it
    public final float clampAngle(float angle, Range<Integer> range) {
        // An exact float comparison; only this one value skips the wrap.
        if (angle == 65535.0F) {
            return angle;
        }
        float min = range.min.floatValue();
        float max = range.max.floatValue();
        // Worked for a range of −90 to 90: 100 becomes 100 − 90 + (−90) = −80, and −100 becomes 90
        // − |−100 + 90| = 80.
        if (angle > max) {
            return angle - max + min;
        }
        if (angle < min) {
            return max - Math.abs(angle - min);
        }
        return angle;
    }

    public Observable<Boolean> controlMscPitch(float pitch) {
        // Clamped to ±90 degrees, then sent in hundredths without waiting for a reply: 120 goes
        // out as 9000, −45.5 as −4550.
        int value = Math.round(GimbalUtils.clamp(pitch, -90.0F, 90.0F) * 100.0F);
        return sendRegister(new Register(InteractCode.MSC_PITCH_C, value), false)
                .map(result -> Boolean.TRUE);
    }

    public Observable<Boolean> setMscPitch(int x, int y) {
        // Packs two clamped settings into one value, x (0 to 50) in the high byte and y (0 to 100)
        // in the low byte; e.g. x 10 and y 40 give 10 × 256 + 40 = 2600. The roll and yaw setters
        // pack the same way.
        int value = GimbalUtils.clamp(x, 0, 50) << 8 & 0xff00 | GimbalUtils.clamp(y, 0, 100) & 0xff;
        return sendRegister(new Register(InteractCode.MSC_PITCH_W, value))
                .map(result -> Boolean.TRUE);
    }

    public Observable<Boolean> controlMscRoll(float roll) {
        // Same as controlMscPitch, with a ±45 degree limit.
        int value = Math.round(GimbalUtils.clamp(roll, -45.0F, 45.0F) * 100.0F);
        return sendRegister(new Register(InteractCode.MSC_ROLL_C, value), false)
                .map(result -> Boolean.TRUE);
    }

    public Observable<Boolean> setMscRoll(int x, int y) {
        int value = GimbalUtils.clamp(x, 0, 50) << 8 & 0xff00 | GimbalUtils.clamp(y, 0, 100) & 0xff;
        return sendRegister(new Register(InteractCode.MSC_ROLL_W, value))
                .map(result -> Boolean.TRUE);
    }

    public Observable<Boolean> controlMscYaw(float yaw) {
        // Same as controlMscPitch, with a ±180 degree limit.
        int value = Math.round(GimbalUtils.clamp(yaw, -180.0F, 180.0F) * 100.0F);
        return sendRegister(new Register(InteractCode.MSC_YAW_C, value), false)
                .map(result -> Boolean.TRUE);
    }

    public Observable<Boolean> setMscYaw(int x, int y) {
        int value = GimbalUtils.clamp(x, 0, 50) << 8 & 0xff00 | GimbalUtils.clamp(y, 0, 100) & 0xff;
        return sendRegister(new Register(InteractCode.MSC_YAW_W, value))
                .map(result -> Boolean.TRUE);
    }

    public Observable<Pair<Integer, Integer>> getMscYaw() {
        // GimbalUtils.splitValue turns the single register value into the pair that is emitted;
        // the pitch and roll reads do the same.
        return sendRegister(new Register(InteractCode.MSC_YAW_R, 0))
                .map(GimbalUtils::splitValue);
    }

    public Observable<Pair<Integer, Integer>> getMscPitch() {
        return sendRegister(new Register(InteractCode.MSC_PITCH_R, 0))
                .map(GimbalUtils::splitValue);
    }

    public Observable<Pair<Integer, Integer>> getMscRoll() {
        return sendRegister(new Register(InteractCode.MSC_ROLL_R, 0))
                .map(GimbalUtils::splitValue);
    }

    @Override
    public Observable<Integer> getImuAx() {
        return sendRegister(new Register(InteractCode.IMUAX_R, 0))
                .map(RegisterValues::toSigned);
    }

    @Override
    public Observable<Integer> getImuAz() {
        return sendRegister(new Register(InteractCode.IMUAZ_R, 0))
                .map(RegisterValues::toSigned);
    }

    @Override
    public Observable<Integer> getImuAy() {
        return sendRegister(new Register(InteractCode.IMUAY_R, 0))
                .map(RegisterValues::toSigned);
    }

    @Override
    public Observable<Integer> getImuGy() {
        return sendRegister(new Register(InteractCode.IMUGY_R, 0))
                .map(Register::value);
    }

    @Override
    public Observable<Integer> getImuGx() {
        return sendRegister(new Register(InteractCode.IMUGX_R, 0))
                .map(Register::value);
    }

    @Override
    public Observable<Integer> getImuGz() {
        return sendRegister(new Register(InteractCode.IMUGZ_R, 0))
                .map(Register::value);
    }

    @Override
    public Observable<DeviceInfo> getDeviceInfo(int key) {
        // A cached DeviceInfo is returned for any key, so a request reaches the device only while
        // no device info has been cached.
        DeviceInfo info = this.deviceInfo;
        if (info != null) {
            return Observable.just(info);
        }
        // The request names one field, the given key, with an empty value; the reply's info is
        // then cached for later calls.
        HashMap<Integer, String> fields = new HashMap<>();
        fields.put(key, "");
        DeviceInfoMessage request = new DeviceInfoMessage();
        request.setSequence(Sequences.next());
        request.setFields(fields);
        return sendMessage(request)
                .map(DeviceInfoMessage::getInfo)
                .doOnNext(result -> deviceInfo = result);
    }

    @Override
    public Observable<Pair<Integer, Integer>> requestPair(int first, int second) {
        return sendMessage(new PairRequestMessage().setFirst(first).setSecond(second))
                .map(result -> Pair.create(result.getFirst(), result.getSecond()));
    }

    @Override
    public Observable<Boolean> sendFunctionEvent(FunctionEvent event) {
        // The TRUE is held back 1.5 s after the reply arrives, not after the send.
        return sendRegister(new Register(InteractCode.FUNCTION_EVENT, FunctionEvent.to(event)))
                .delay(1500L, TimeUnit.MILLISECONDS)
                .map(result -> Boolean.TRUE);
    }

    public Observable<Pair<Status, Short>> getModuleStatus(int module) {
        ModuleStatusMessage request = new ModuleStatusMessage();
        request.setModule(module);
        // Pairs the reply's status with its short value for the requested module.
        return sendMessage(request)
                .map(result -> Pair.create(result.getStatus(), result.getValue()));
    }

    public Observable<Float> getUpgradableVersion(@IntRange(from = 0L, to = 16L) int module) {
        // The reply is the version times 100: 205 reads as 2.05.
        return sendRegister(new Register(InteractCode.UPGRADABLE_VERSION, module))
                .map(result -> result.value() / 100.0F);
    }

    public Observable<Pair<UpgradeLink, Integer>> getUpgradableDeviceId(@IntRange(from = 0L, to = 16L) int module) {
        return sendRegister(new Register(InteractCode.UPGRADABLE_DEVICE_ID, module))
                .map(new Function<Register, Pair<UpgradeLink, Integer>>() {
                    @Override
                    public Pair<UpgradeLink, Integer> apply(Register result) throws Exception {
                        // The device id is the reply value shifted right by 8 bits, e.g. 0x0305
                        // gives 3; UpgradeLinks.from receives the whole value.
                        return Pair.create(UpgradeLinks.from(result.value()), result.value() >> 8);
                    }
                });
    }

    public Observable<Integer> getUpgradableModuleCount() {
        return sendRegister(new Register(InteractCode.UPGRADABLE_MODULE_COUNT, 0))
                .map(Register::value);
    }

    public Observable<Boolean> setCcsFirstMode(@IntRange(from = 0L, to = 2L) int mode) {
        // Parameter ids 256, 257 and 258 carry the first, second and third mode, each sent as its
        // decimal text.
        return setCcsParam((short) 256, "" + mode)
                .map(result -> Boolean.TRUE);
    }

    public Observable<Boolean> setCcsSecondMode(@IntRange(from = 0L, to = 2L) int mode) {
        return setCcsParam((short) 257, "" + mode)
                .map(result -> Boolean.TRUE);
    }

    public Observable<Boolean> setCcsThirdMode(@IntRange(from = 0L, to = 2L) int mode) {
        return setCcsParam((short) 258, "" + mode)
                .map(result -> Boolean.TRUE);
    }

    public Observable<Pair<Status, Short>> sendShortBytesRaw(short type, byte[] data) {
        // defer builds a fresh message for each subscription, so every resubscription sends its
        // own packet.
        return Observable.defer(() -> {
            EncryptedDataMessage packet = new EncryptedDataMessage();
            packet.setType(type);
            packet.setData(data);
            // Two seconds on API level 26 and later, three below it; the policy's third argument
            // is 2.
            int timeout = Build.VERSION.SDK_INT >= 26 ? 2 : 3;
            return sendMessage(packet, true, new TimeoutPolicy(timeout, TimeUnit.SECONDS, 2))
                    .map(result -> Pair.create(result.getStatus(), result.getValue()));
        });
    }

    @Override
    public Observable<Boolean> setPointMotionTime(int value) {
        // The value is split into two 16-bit halves, low half first: 70000 sends 4464, then 1
        // (65536 + 4464 = 70000). buffer(2) waits for both replies before the single TRUE, and if
        // either send fails no TRUE is emitted.
        return Observable.concat(
                sendRegister(new Register(InteractCode.POINT_MOTION_TIME_LOW_BIT, value & 0xffff)),
                sendRegister(new Register(InteractCode.POINT_MOTION_TIME_HIGH_BIT, value >>> 16)))
                .buffer(2)
                .map(results -> Boolean.TRUE);
    }

    @Override
    public Observable<Integer> getLocationPointState() {
        return sendRegister(new Register(InteractCode.LOCATION_POINT_STATE_REGISTER, 0))
                .map(Register::value);
    }

    @Override
    public Observable<Boolean> setPitchFollowMaxRate(int pitch) {
        return sendRegister(new Register(InteractCode.PITCH_FOLLOW_MAX_RATE_W, pitch * 100))
                .map(result -> Boolean.TRUE);
    }

    public Observable<Boolean> setMoveLineStatus(MoveLineStatus status) {
        // Writes the status; getMoveLineStatus sends the same message without one and reads the
        // status back.
        MoveLineMessage request = new MoveLineMessage();
        request.setStatus(status);
        return sendMessage(request)
                .map(result -> Boolean.TRUE);
    }

    public Observable<MoveLineStatus> getMoveLineStatus() {
        return sendMessage(new MoveLineMessage())
                .map(MoveLineMessage::getStatus);
    }

    public Completable setCameraZoom(float zoom) {
        // Only tracking mode 2 from the support file sends anything; in every other mode the
        // Completable completes at once.
        if (getTrackingMode() != 2) {
            return Completable.complete();
        }
        // Zoom times 100, rounded, e.g. 1.5 becomes 150.
        int value = Math.round(zoom * 100.0F);
        return sendRegister(new Register(InteractCode.CAMERA_ZOOM, value), false)
                .subscribeOn(Schedulers.io())
                .ignoreElements();
    }

    public Observable<Pair<KeyFunc, KeyFunc[]>> getKeyFunctions(int keyId, int clickType, int action) {
        // KeyEvent takes action before clickType, the reverse of this method's parameter order,
        // with 0 as its first argument. The reply gives the key's current function and the
        // functions to choose from; setKeyFunction builds the key the same way.
        KeyEvent key = new KeyEvent(0, keyId, action, clickType);
        KeyFuncQueryMessage request = new KeyFuncQueryMessage();
        request.setKey(key);
        return sendMessage(request)
                .map(result -> Pair.create(result.getFunc(), result.getFuncs()));
    }

    public Observable<Boolean> setKeyFunction(int keyId, int clickType, int action, KeyFunc keyFunc) {
        KeyEvent key = new KeyEvent(0, keyId, action, clickType);
        KeyFuncSetMessage request = new KeyFuncSetMessage();
        request.setKey(key);
        request.setFunc(keyFunc);
        return sendMessage(request)
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<int[]> getWifiChannelIds() {
        // Emits the channel ids as the reply's int array.
        return sendMessage(new WifiChannelIdsMessage())
                .map(WifiChannelIdsMessage::getIds);
    }

    public Observable<int[]> getPathPoints() {
        // Reads the path-point file as a JSON int array and makes every value non-negative in
        // place, e.g. [-30, 45] becomes [30, 45].
        return fetchFileBytes(FileType.PATHPOINT)
                .map(content -> new Gson().fromJson(content, int[].class))
                .map(values -> {
                    for (int i = 0; i < values.length; i++) {
                        values[i] = Math.abs(values[i]);
                    }
                    return values;
                });
    }

    @Override
    public Observable<Integer> sendFileLength(int length) {
        // Index 0 with a length announces the file size; sendFileChunks sends it right after
        // requestFile and before any chunk.
        FileTransferMessage request = new FileTransferMessage();
        request.setDirection(Direction.SEND);
        request.setIndex(0);
        request.setLength(length);
        return sendMessage(request)
                .map(FileTransferMessage::getLength);
    }

    @Override
    public Observable<Integer> receiveFileLength() {
        FileTransferMessage request = new FileTransferMessage();
        // Index 0 in the receive direction asks for the file length; fetchFileBytes calls it
        // between requestFile and the chunks.
        request.setDirection(Direction.RECV);
        request.setIndex(0);
        return sendMessage(request)
                .map(FileTransferMessage::getLength);
    }

    @Override
    public Observable<String> requestFile(Direction direction, FileType type) {
        FileTransferMessage request = new FileTransferMessage();
        request.setDirection(direction);
        // Index −1 with a file type opens a transfer in the given direction; both file loops begin
        // with it.
        request.setIndex(-1);
        request.setFileType(type);
        return sendMessage(request)
                .map(FileTransferMessage::getData);
    }

    @Override
    public Observable<String> receiveFileChunk(int index) {
        FileTransferMessage request = new FileTransferMessage();
        request.setDirection(Direction.RECV);
        request.setIndex(index);
        return sendMessage(request)
                .map(FileTransferMessage::getData);
    }

    /**
     * Three steps run strictly in order: open a receive transfer, read the length, then fetch
     * chunks 1 to n one at a time. The text is emitted only once the last chunk has arrived.
     */
    public final Observable<String> fetchFileBytes(FileType type) {
        StringBuilder builder = new StringBuilder();
        return requestFile(Direction.RECV, type)
                .concatMap(result -> receiveFileLength())
                // number of chunks of 10 needed for the reported length
                .map(length -> {
                    // Worked: 25 gives 2 with remainder 5, so 3 chunks; 20 gives exactly 2. A
                    // length of 0 requests no chunks, so takeLast has nothing to pass on and the
                    // Observable completes without text.
                    int remainder = length.intValue() % 10;
                    int count = length.intValue() / 10;
                    return remainder != 0 ? count + 1 : count;
                })
                .concatMap(count -> Observable.range(1, count).concatMap(this::receiveFileChunk))
                .doOnNext(builder::append)
                .takeLast(1)
                .map(last -> builder.toString());
    }

    /**
     * Splits the text with TextUtil.chunk into pieces of 10, with '\0' as its fill argument, and
     * sends them in order, numbered from 1. After each reply it emits progress as a truncated
     * percent: with 3 chunks, 33, 66 and then 100.
     */
    public final Observable<Integer> sendFileChunks(FileType fileType, String data) {
        // String length in UTF-16 units, announced before the chunks are sent.
        int length = data.length();
        return requestFile(Direction.SEND, fileType)
                .concatMap(result -> sendFileLength(length))
                .map(chunkLength -> TextUtil.chunk(data, 10, '\0').toArray(new String[0]))
                .doOnNext(chunks -> {
                    // Rejoins the chunks only to log, at debug level, the text about to be
                    // uploaded.
                    StringBuilder builder = new StringBuilder();
                    for (String chunk : chunks) {
                        builder.append(chunk);
                    }
                    Logger.debug("#uploadJsonFile# %s", builder);
                })
                .concatMap(chunks -> Observable.range(0, chunks.length)
                        .concatMap(index -> sendFileChunk(index.intValue() + 1, chunks[index.intValue()])
                                .map(result -> (int) ((float) (index.intValue() + 1) / chunks.length * 100.0F))));
    }

    @Override
    public Observable<Boolean> controlRoll(int state) {
        return sendRegister(new Register(InteractCode.ROLL_CONTROL, state), false)
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> setPitchSmoothness(int smoothness) {
        return sendRegister(new Register(InteractCode.PITCH_SMOOTHNESS_W, smoothness))
                .map(result -> Boolean.TRUE);
    }

    /**
     * Does nothing unless the gimbal is active, and keeps a known model unless force is set. The
     * fetched model is stored as connectedModel after fetchModel's own applyModelInternal has run,
     * so for models without modules both deviceModel and connectedModel end up set. Errors are
     * only printed.
     */
    public final void refreshModel(boolean force) {
        if (!isActive()) {
            return;
        }
        if (connectedModel == null || force) {
            fetchModel().subscribe(fetched -> {
                connectedModel = fetched;
                syncModel();
            }, Throwable::printStackTrace);
        }
    }

    @Override
    public Observable<Boolean> setMotorForce(Strength strength) {
        return sendRegister(new Register(InteractCode.SET_MOTOR_FORCE, strength.value))
                .map(result -> Boolean.TRUE);
    }

    public Single<Boolean> isDemoMode() {
        // singleOrError turns the register read into a Single, which fails if the read emits
        // nothing or more than once; only the value 1 means on.
        return sendRegister(new Register(InteractCode.DEMO_MODE_R, 0))
                .subscribeOn(Schedulers.io())
                .singleOrError()
                .map(Register::value)
                .map(value -> value.intValue() == 1);
    }

    public Completable setDemoMode(boolean onOff) {
        // Writes 1 for on and 0 for off, on the IO scheduler.
        return sendRegister(new Register(InteractCode.DEMO_MODE_W, onOff ? 1 : 0))
                .subscribeOn(Schedulers.io())
                .ignoreElements();
    }

    public Observable<Boolean> setQuickCalibration(boolean enable) {
        // Two fixed values select on and off, in the reverse order from setSwitchOrientation.
        return sendRegister(new Register(InteractCode.CALIBRATION_QUICK, enable ? 21930 : 42405))
                .subscribeOn(Schedulers.io())
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> setWorkingMode(WorkingMode mode) {
        // Writes the mode's own code; getWorkingMode maps the reply back with WorkingMode.from.
        return sendRegister(new Register(InteractCode.WORK_MODE_CODE_W, mode.code))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<WorkingMode> getWorkingMode() {
        return sendRegister(new Register(InteractCode.WORK_MODE_CODE_R, 0))
                .map(result -> WorkingMode.from(result.value()));
    }

    public Observable<JoystickSpeed> getJoystickSpeed() {
        // JoystickSpeed.valueOf maps the raw register value, on the IO scheduler.
        return sendRegister(new Register(InteractCode.JOYSTICK_SPEED_R, 0))
                .subscribeOn(Schedulers.io())
                .map(Register::value)
                .map(JoystickSpeed::valueOf);
    }

    public Observable<Boolean> setJoystickSpeed(JoystickSpeed speed) {
        // True only when the echoed value equals the requested code.
        return sendRegister(new Register(InteractCode.JOYSTICK_SPEED_W, speed.code))
                .subscribeOn(Schedulers.io())
                .map(result -> result.value() == speed.code);
    }

    public Observable<SceneMode> getSceneMode() {
        // SceneMode.valueOf maps the raw register value.
        return sendRegister(new Register(InteractCode.SCENE_MODE_R, 0))
                .subscribeOn(Schedulers.io())
                .map(Register::value)
                .map(SceneMode::valueOf);
    }

    @Override
    public Observable<IMUControlMode> getImuControlMode() {
        return sendRegister(new Register(InteractCode.IMUControlRegister_R, 0))
                .map(result -> IMUControlMode.from(result.value()));
    }

    @Override
    public Observable<Boolean> setImuControlMode(IMUControlMode mode) {
        return sendRegister(new Register(InteractCode.IMUControlRegister_W, IMUControlMode.to(mode)))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> setRockerDirection(RockerDirection direction) {
        return sendRegister(new Register(InteractCode.ROCKER_DIRECTION_CONFIG_W, RockerDirection.to(direction)))
                .map(result -> Boolean.TRUE);
    }

    @Override
    public Observable<RockerDirection> getRockerDirection() {
        return sendRegister(new Register(InteractCode.ROCKER_DIRECTION_CONFIG_R, 0))
                .map(result -> RockerDirection.from(result.value()));
    }

    @Override
    public Observable<PowerMode> getPowerMode() {
        return sendRegister(new Register(InteractCode.Power_R, 0))
                .map(result -> PowerMode.from(result.value()));
    }

    public Observable<Integer> resetSystem() {
        // Writes a fixed value to the reset register and emits the value that the reply carries.
        return sendRegister(new Register(InteractCode.SysReset, 41299))
                .map(Register::value);
    }

    public Observable<Functions> fetchFunctions() {
        // Parses the support file with Gson and stores it, so every feature check through
        // getFunctions uses it from then on.
        return fetchFileBytes(FileType.SUPPORT)
                .map(content -> new Gson().fromJson(content, Functions.class))
                .doOnNext(sent -> functions = sent);
    }

    public Observable<Modules> fetchModulesAndApply() {
        // defer checks deviceModel at subscription time; models without module support get an
        // UnsupportedException and nothing is read.
        return Observable.defer(() -> {
                    if (GimbalUtils.supportsModules(deviceModel)) {
                        return fetchFileBytes(FileType.MODULES);
                    }
                    return Observable.<String>error(new UnsupportedException(deviceModel));
                })
                .map(Modules::fromJson)
                .doOnNext(modules -> modules.setModel(deviceModel))
                .doOnNext(modules -> moduleVersion = modules.getVersion())
                .flatMap(modules -> getSsid(), (modules, ssid) -> {
                    // The SSID read after the modules file is copied into the modules and also
                    // becomes deviceName, which getName uses whenever the BLE name is empty.
                    modules.setSsid(ssid);
                    deviceName = ssid;
                    return modules;
                });
    }

    public Observable<Boolean> fetchWifiStatusSource() {
        // Asks through the relay only for keep-alive gimbals and otherwise gives false at once;
        // the relay check's result is lifted through DefaultOnErrorOperator with FALSE as its
        // value.
        return isKeepAlive()
                ? sendMessage(new RelayCheckMessage(), true)
                .map(RelayCheckMessage::getResult)
                .lift(new DefaultOnErrorOperator<>(Boolean.FALSE))
                : Observable.just(Boolean.FALSE);
    }

    public Observable<KeyEvent> observeKeyEvents() {
        // Merges two sources: register frames decoded from the BLE session's raw data whose code
        // has low byte 32, and the codes pushed by type-0 notices; each value becomes a KeyEvent.
        // Needs a session from connect(), because connection is read directly.
        return Observable.merge(
                connection.observeData()
                        .flatMap(data -> {
                            // Undecodable data, and any data from event-protocol models, gives
                            // null here, and null is dropped rather than passed on.
                            Register register = parseRegister(data);
                            if (register == null) {
                                return Observable.<Register>empty();
                            }
                            return Observable.just(register);
                        })
                        .filter(this::isStatusFrame)
                        .map(Register::value),
                notifications
        ).map(KeyEvent::new);
    }

    public final boolean isStatusFrame(Register register) {
        // Only the low 8 bits of the code count: 0x0120 and 0x20 both match.
        return (register.code() & 0xff) == 32;
    }

    public final Register parseRegister(byte[] data) {
        // Event-protocol models yield no registers at all.
        if (deviceModel.isFuncEvent()) {
            return null;
        }
        // Exactly one of the two decoders runs, chosen by deviceModel.isBl, and a failed parse
        // returns null.
        if (deviceModel.isBl()) {
            BlRegisterMessage message = new BlRegisterMessage();
            if (message.parseFrom(data)) {
                return new Register(message.getCode(), message.getValue());
            }
        }
        if (!deviceModel.isBl()) {
            RegisterMessage message = new RegisterMessage();
            if (message.parseFrom(data)) {
                return new Register(message.getCode(), message.getValue());
            }
        }
        return null;
    }

    public final Pair<Integer, Integer> parsePair(byte[] data) {
        // Only BL models decode pairs; for any other model, and for a failed parse, the result is
        // null.
        if (deviceModel.isBl()) {
            PairMessage message = new PairMessage();
            if (message.parseFrom(data)) {
                return Pair.create(message.getFirst(), message.getSecond());
            }
        }
        return null;
    }

    public Observable<Boolean> getWifiState() {
        // Emits the reply's state flag.
        return sendMessage(new WifiStateMessage())
                .map(WifiStateMessage::getState);
    }

    @Override
    public Observable<WifiInfo> getWifiInfo() {
        return sendMessage(new WifiInfoMessage())
                .map(WifiInfoMessage::getInfo);
    }

    @Override
    public Observable<Boolean> setHotspotPassword(String password) {
        // The result is true unless the reply status is ERROR.
        HotspotPasswordMessage request = new HotspotPasswordMessage();
        request.setPassword(password);
        return sendMessage(request)
                .map(HotspotPasswordMessage::getStatus)
                .map(status -> status != HotspotStatus.ERROR);
    }

    public Observable<ActiveInfo> getActiveInfo() {
        ActiveInfoMessage request = new ActiveInfoMessage();
        // The reply is decrypted with whatever activateKey() returns at the moment the reply
        // arrives.
        request.setDecryptor(data -> HWAes.decrypt(activateKey(), data));
        return sendMessage(request)
                .subscribeOn(Schedulers.io())
                .map(result -> {
                    ActiveState state = result.getState();
                    // The day of year is capped at 365 before the date is built.
                    int day = Math.min(result.getDayOfYear(), 365);
                    // A year below the lower bound checked here, or a non-positive day, gives a
                    // placeholder text instead of an ISO year-month-day string.
                    String date = result.getYear() >= 2000 && result.getDayOfYear() > 0
                            ? Year.of(result.getYear()).atDay(day).toString()
                            : "0000-00-00";
                    byte[] key = result.getKey();
                    return new ActiveInfo(state, date, key);
                });
    }

    public Observable<ActiveState> inactivate() {
        ActivateMessage request = new ActivateMessage();
        // Encrypted with activateKey() and stamped with the phone's current year and day of year
        // from LocalDate.now().
        request.setEncryptor(data -> HWAes.encrypt(activateKey(), data));
        request.setKey(new byte[11]);
        request.setState(ActiveState.INACTIVATED);
        LocalDate date = LocalDate.now();
        request.setYear(date.getYear());
        request.setDayOfYear(date.getDayOfYear());
        return sendMessage(request)
                .subscribeOn(Schedulers.io())
                .map(ActivateMessage::getState);
    }

    public Observable<ActiveState> activate(byte[] key) {
        // Same message as inactivate, carrying the given key and the ACTIVATED state; the reply's
        // state is emitted.
        ActivateMessage request = new ActivateMessage();
        request.setEncryptor(data -> HWAes.encrypt(activateKey(), data));
        request.setKey(key);
        request.setState(ActiveState.ACTIVATED);
        LocalDate date = LocalDate.now();
        request.setYear(date.getYear());
        request.setDayOfYear(date.getDayOfYear());
        return sendMessage(request)
                .subscribeOn(Schedulers.io())
                .map(ActivateMessage::getState);
    }

    public Observable<Boolean> heartbeat() {
        // No beats unless the support file marks BLE as linked; in that case the stream completes
        // empty.
        if (!isBleLinked()) {
            return Observable.empty();
        }
        int period = isBleHidMode() ? 500 : 1000;
        // interval waits one period before the first beat, and concatMap keeps beats strictly one
        // after another, so a slow reply delays the next beat. A failed beat emits its own request
        // instead of ending the stream, so beats continue until the subscriber disposes.
        return Observable.interval(period, TimeUnit.MILLISECONDS)
                .concatMap(tick -> {
                    HeartbeatMessage request = new HeartbeatMessage();
                    // The same sequence value is used for every beat until setSequence changes it.
                    request.setSequence(sequence);
                    return sendMessage(request).onErrorReturnItem(request);
                })
                .map(result -> Boolean.TRUE);
    }

    public final Observable<Boolean> sendButtonEvent(int code) {
        // Button codes are written as fire-and-forget register writes.
        return sendRegister(new Register(InteractCode.SET_BUTTON_EVENT, code), false)
                .map(result -> Boolean.TRUE);
    }

    public final Observable<Boolean> sendEvent(Event event) {
        // Source 0, type 16 and a count of 1, with an event id from Sequences.nextEvent; sent
        // without waiting for a reply.
        EventMessage request = new EventMessage();
        request.setSource(0);
        request.setType(16);
        request.setCount(1);
        request.setEventId(Sequences.nextEvent());
        request.addEvent(event);
        return sendMessage(request, false)
                .map(result -> Boolean.TRUE);
    }

    public final boolean isFirmwareAtLeast17() {
        // Uses the cached version, so this is false while that version is zero, i.e. before
        // getVersion has read one or after a disconnect.
        return Versions.isAtLeast(firmwareVersion, new Version(1.7));
    }

    /**
     * Seven models take the alternate button codes in tripleClick and repeatTripleClick; the check
     * uses the model passed in, which those callers take from deviceModel.
     */
    public final boolean isSpecialModel(Model model) {
        switch (model) {
            case WEEBILL_LAB:
            case CRANE3_LAB:
            case CRANE3:
            case COV_01:
            case COV_03:
            case COV_03_AI:
            case COV_05:
                return true;
            default:
                return false;
        }
    }

    /**
     * motion control is an optional function.
     *
     * @return if the device support motion control.
     */
    public boolean isMotionControl() {
        return getFunctions().motionControl == 1;
    }

    public boolean hasStrengthNotify() {
        return getFunctions().motorStrengthAdjustNotify == 1;
    }

    public boolean hasUpdate() {
        return getDeviceFunctions().update == 1;
    }

    public boolean hasCarry() {
        return getFunctions().carry == 1;
    }

    public boolean hasHvSwitch() {
        return getFunctions().hvSwitch == 1;
    }

    public boolean hasDigitalZoom() {
        return getFunctions().digitalZoom == 1;
    }

    public boolean hasWifiChannel() {
        return getFunctions().wifiChannel == 1;
    }

    public boolean hasVideo() {
        return getFunctions().video == 1;
    }

    public boolean hasAutoTune() {
        return getFunctions().autoTune == 1;
    }

    public boolean hasShowMode() {
        return getFunctions().showmode == 1;
    }

    public boolean hasJsonData() {
        return getFunctions().jsonData == 1;
    }

    public boolean hasAccessory() {
        return getFunctions().accessory == 1;
    }

    public boolean hasPhoto() {
        return getFunctions().photo == 1;
    }

    public boolean isOem() {
        return getFunctions().oem == 1;
    }

    public int getOemSerialOf() {
        // 0 for gimbals that are not OEM; OEM gimbals use the serial from getModel().
        return isOem() ? getModel().getOemSerial() : 0;
    }

    public int getIdentifier() {
        return getFunctions().identifier;
    }

    public boolean isStoryMode() {
        return getFunctions().storyMode == 1;
    }

    public int getTrackingMode() {
        // setCameraZoom acts only when this is 2.
        return getFunctions().tracking;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getCalibration() {
        return getFunctions().calibration;
    }

    public float getCalibrationScale() {
        // forceVersion is in hundredths: 150 gives 1.5.
        return getFunctions().forceVersion * 1.0F / 100.0F;
    }

    public int getWifiModel() {
        return getFunctions().wifiModel;
    }

    public List<WorkingMode> getWorkingModes() {
        return getFunctions().workingModes;
    }

    public List<Strength> getMotorStrengths() {
        // The raw List cast drops the generic type. The two calibration markers are removed, e.g.
        // a list holding one marker and two other strengths yields just those two.
        return (List) getFunctions().motorStrength.stream()
                .filter(strength -> strength != Strength.N_CALIBRATION && strength != Strength.N_CALIBRATED)
                .collect(Collectors.toList());
    }

    public boolean hasCalibrationStrength() {
        // True when either calibration marker is in the list that getMotorStrengths filters out.
        return getFunctions().motorStrength.stream()
                .anyMatch(strength -> strength == Strength.N_CALIBRATION || strength == Strength.N_CALIBRATED);
    }

    public List<SceneMode> getSceneModes() {
        return getFunctions().sceneModes;
    }

    public List<Preset> getPresets() {
        return getFunctions().preset;
    }

    public List<JoystickSpeed> getJoystickSpeeds() {
        return getFunctions().joystickSpeed;
    }

    public List<KeyRedefine> getKeyRedefine() {
        return getFunctions().keyRedefine;
    }

    public int getResetMethod() {
        return getFunctions().resetMethod;
    }

    public PresetLimit getPresetLimit() {
        return getFunctions().presetLimit;
    }

    public StoryAttribute getStoryAttribute() {
        return getFunctions().storyAttribute;
    }

    public MoveLimit getMoveLimit() {
        return getFunctions().moveLimit;
    }

    public StrengthLimit getStrengthLimit() {
        // An axis whose range is null makes the matching setMotor method send nothing.
        return getFunctions().strengthLimit;
    }

    /**
     * 1 or 2 count as BLE linked, and 1 alone is HID mode (isBleLinked, isBleHidMode).
     */
    public int getBleHid() {
        return getFunctions().bleHid;
    }

    public int getBleMtu() {
        return getFunctions().bleMtu;
    }

    public int getBatteryCapacity() {
        // Unlike the other getters, this ignores a fetched support file and reads getModel()'s
        // defaults; calcBatteryPercent divides by it.
        return getModel().getFunctions().battery;
    }

    public ConnectionMethod getLinks() {
        return getFunctions().links;
    }

    public Active getActivate() {
        return getFunctions().activate;
    }

    public List<CameraManufacturer> getCameraList() {
        return getDeviceFunctions().cameraList;
    }

    /**
     * Receives the events of type-1 notices, called from the task queue (onNotice).
     */
    public void setListener(Consumer<List<Event>> listener) {
        this.listener = listener;
    }

    public final void initListeners() {
        // Connection outcomes arrive here first; a successful link is passed on to the
        // connectionListener stored at the moment the callback fires.
        connectionCallback = new BaseConnectionPresenter(this) {
            @Override
            public void onConnected() {
                ConnectionListener listener = Stabilizer.this.connectionListener;
                if (listener != null) {
                    listener.onConnected();
                }
            }

            @Override
            public void onConnectionError(Throwable error) {
                // On error, the queued notifications are dropped and the cached firmware version
                // is reset; then the session is torn down if the gimbal is still active, and only
                // after that is the listener told.
                Stabilizer.this.taskQueue.clear();
                Stabilizer.this.firmwareVersion = Stabilizer.this.createZeroVersion();
                if (Stabilizer.this.isActive()) {
                    Stabilizer.this.disconnect();
                }
                ConnectionListener listener = Stabilizer.this.connectionListener;
                if (listener != null) {
                    listener.onConnectionError(error);
                }
            }

            @Override
            public void onDisconnected() {
                // Same reset as on error, without the disconnect call.
                Stabilizer.this.taskQueue.clear();
                Stabilizer.this.firmwareVersion = Stabilizer.this.createZeroVersion();
                ConnectionListener listener = Stabilizer.this.connectionListener;
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        };
        // Box events from the command queue are forwarded to the shared StabilizerEvents hub; the
        // pair event is ignored.
        commandQueue.setCallback(new BoxEventDispatcher.Callback() {
            @Override
            public void onBoxConnected() {
                StabilizerEvents.getInstance().notifyBoxConnection(true);
            }

            @Override
            public void onBoxWorkingMode(BoxWorkingMode mode) {
                // Starts a forced model re-read, then announces the mode.
                Stabilizer.this.refreshModel(true);
                StabilizerEvents.getInstance().notifyBoxWorkingMode(mode);
            }

            @Override
            public void onBoxCode(Integer value) {
                StabilizerEvents.getInstance().notifyBoxCode(value);
            }

            @Override
            public void onBoxDisconnected() {
                StabilizerEvents.getInstance().notifyBoxConnection(false);
            }

            @Override
            public void onBoxStatus(Integer value) {
                StabilizerEvents.getInstance().notifyBoxStatus(value);
            }

            @Override
            public void onBoxEvent(int value) {
                StabilizerEvents.getInstance().notifyBoxEvent(value);
            }

            @Override
            public void onBoxLevel(Integer value) {
                StabilizerEvents.getInstance().notifyBoxLevel(value);
            }

            @Override
            public void onWorkingMode(WorkingMode mode) {
                StabilizerEvents.getInstance().notifyWorkingMode(mode);
            }

            @Override
            public void onBoxState(Integer value) {
                StabilizerEvents.getInstance().notifyBoxState(value);
            }

            @Override
            public void onBoxPair(int first, int second) {}
        });
    }

    /**
     * Synchronized together with disconnect and the transport methods. The codec is chosen from
     * deviceModel at connect time, and a new session replaces the last on every call. The activation key
     * is taken from the current functions before connect() runs, and this instance receives the
     * link callbacks.
     */
    public synchronized void connect(Context context, ConnectionListener listener) {
        // The listener is replaced on every call; the connection callbacks read it when they fire.
        this.connectionListener = listener;
        if (connection != null) {
            connection.disconnect();    // the device takes one connection: the last session's goes
        }
        // The presenter hears of the start before the new session exists.
        connectionCallback.onConnectStart();
        Codec codec = deviceModel.isBl() ? new BlCodec() : new LegacyCodec();
        connection = new BleDeviceSession(bleDevice, false);
        // A successful link is reported to the presenter as a change to the CONNECTED state.
        connection.setOnConnected(() -> connectionCallback.onStateChanged(RxBleConnection.RxBleConnectionState.CONNECTED));
        connection.setKey(activateKey());
        connection.setCodec(codec);
        connection.setListener(this);
        connection.connect();
    }

    /**
     * Tears down the session if there is one but keeps the object; the presenter is told the
     * disconnect has started even when there was no session.
     */
    public synchronized void disconnect() {
        BleDeviceSession current = this.connection;
        if (current != null) {
            current.disconnect();
        }
        connectionCallback.onDisconnectStart();
    }

    /**
     * Only tells an existing relay link to keep alive; it never creates one.
     */
    public synchronized void startTransport() {
        DeviceLink current = this.transport;
        if (current != null) {
            current.setKeepAlive(true);
        }
    }

    public synchronized void stopTransport() {
        DeviceLink current = this.transport;
        if (current != null) {
            current.setKeepAlive(false);
        }
    }

    /**
     * Takes the shared RelayLink instance on first use, registers this gimbal as its listener and
     * connects it; later calls return the stored link.
     */
    public final DeviceLink getTransport() {
        if (transport == null) {
            transport = RelayLink.getInstance();
            transport.setListener(this);
            transport.connect();
        }
        return transport;
    }

    /**
     * Changing the BLE device changes equals and hashCode, so do not change it while the instance
     * is a key or element in a hash-based collection.
     */
    public final void setBleDevice(RxBleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    /**
     * Written CCS parameters are not forwarded.
     */
    @Override
    public void onCcsParamsWritten(CCSParams params) {}

    /**
     * Raw register packets are ignored here; observeKeyEvents decodes frames from the session's
     * data instead.
     */
    @Override
    public void onPacket(RegisterMessage packet) {}

    @Override
    public void onCcsParams(CCSParams params) {
        // Notifications go through the task queue, which the connection callbacks clear on
        // disconnect or error.
        taskQueue.post(() -> StabilizerEvents.getInstance().notifyCcsParams(params));
    }

    @Override
    public void onCcsParamsChanged(CCSParams params) {
        taskQueue.post(() -> StabilizerEvents.getInstance().notifyCcsParamsChanged(params));
    }

    @Override
    public void onNotice(EventMessage notice) {
        // Type-0 notices carry codes for observeKeyEvents and are passed on at once on the calling
        // thread. Type-1 notices carry events for the listener and are posted to the task queue.
        // Other types are ignored.
        if (notice.getNoticeType() == 0) {
            notice.getCodes().stream().forEach(notifications::onNext);
        }
        if (notice.getNoticeType() == 1 && listener != null) {
            // The listener gets a read-only view of the notice's event list.
            taskQueue.post(() -> listener.accept(Collections.unmodifiableList(notice.getEvents())));
        }
    }

    @Override
    public void onEventStatus(EventStatus eventStatus) {
        // Each event status push may start a model read when none is known yet (refreshModel
        // without force).
        refreshModel(false);
        taskQueue.post(() -> StabilizerEvents.getInstance().notifyEventStatus(eventStatus));
    }

    @Override
    public void onStatus(boolean isConnected, int batteryLevel, ErrorStatus errorStatus) {
        // Cached first, so getBatteryLevel can answer from it at once.
        this.batteryLevel = batteryLevel;
        taskQueue.post(() -> StabilizerEvents.getInstance().notifyStatus(isConnected, batteryLevel, errorStatus));
    }

    @Override
    public void onDeviceInfo(DeviceInfo info) {
        // Cached so that getDeviceInfo and isDeviceReady answer without asking; the command queue
        // is handed the field's value when the posted task runs.
        this.deviceInfo = info;
        taskQueue.post(() -> commandQueue.setDeviceInfo(deviceInfo));
    }

    @Override
    public void onAction() {
        taskQueue.post(() -> StabilizerEvents.getInstance().notifyAction());
    }

    @Override
    public void onPairChanged(int first, int second) {
        taskQueue.post(() -> StabilizerEvents.getInstance().notifyPair(first, second));
    }

    /**
     * Outcome callbacks for connect(); the gimbal calls the one stored at that time, through its
     * presenter.
     */
    public interface ConnectionListener {
        void onConnectionError(Throwable error);

        void onDisconnected();

        void onConnected();
    }

    /**
     * Four connection states that mirror RxAndroidBle's; getConnectionState maps one to the other.
     */
    public enum State {
        CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED
    }

    /**
     * Receives the two numbers of a pair push.
     */
    public interface PairListener {
        void onPair(int first, int second);
    }

    /**
     * Hears the numbered values that the gimbal pushes as pairs (a setting number and its value,
     * e.g. the action camera's mode and sub mode). It is a PairListener, so the event hub that
     * receives the pushes can hold it.
     */
    public interface DualValueListener extends PairListener {
        void onValueChanged(int number, int value);

        @Override
        default void onPair(int first, int second) {
            // Pairs are forwarded unchanged as (number, value).
            onValueChanged(first, second);
        }
    }

    /**
     * Empty hooks for box and working-mode events, with the MODE_ values kept as plain numbers.
     */
    public static class EventAdapter {
        public static final int MODE_FOLLOW = 100;
        public static final int MODE_LOCK = 101;
        public static final int MODE_POV = 102;
        public static final int MODE_FPV = 103;

        public void onStart() {}

        public void onStop() {}

        /**
         * Final and empty, so subclasses cannot receive pairs through this adapter.
         */
        public final void onPair(int first, int second) {}

        public void onCode(int value) {}

        public void onBoxWorkingMode(BoxWorkingMode mode) {}

        public void onEvent(int value) {}

        public void onLevel(int value) {}

        public void onState(int value) {}

        public void onStatus(int value) {}

        public void onWorkingMode(WorkingMode mode) {}
    }

    /**
     * Hears what the device reports (connection, working mode, progress, levels); every method
     * does nothing until overridden.
     */
    public static class ModeListenerAdapter {
        public void onStart() {}

        public void onStop() {}

        public void onConnected() {}

        public void onDisconnected() {}

        public void onAngleChanged(Integer value) {}

        public void onBoxWorkingModeChanged(BoxWorkingMode mode) {}

        public void onBoxModeChanged(BoxWorkingMode mode) {}

        public void onWorkingModeChanged(WorkingMode mode) {}

        public void onModeChanged() {}

        public void onLevelChanged(Integer level) {}

        public void onSizeChanged(int width, int height) {}

        public void onSpeedChanged(Integer angle) {}

        public void onCommand(int command) {}

        public void onProgress(int percent) {}
    }

    /**
     * The same listener under the name that the state observers use; it also hears whether the
     * device is busy. The int argument is unused.
     */
    public static class DeviceStateListener extends ModeListenerAdapter {
        public DeviceStateListener(int unused) {
        }

        public void onIdle() {}

        public void onBusy() {}

        /** The gimbal linked; told by onConnected. */
        public void onStabilizerConnected() {}

        /** The gimbal's link dropped; told by onDisconnected. */
        public void onStabilizerDisconnected() {}

        @Override
        public void onConnected() {
            onStabilizerConnected();
        }

        @Override
        public void onDisconnected() {
            onStabilizerDisconnected();
        }

        /**
         * Not declared in ModeListenerAdapter; onBoxWorkingModeChanged forwards here, so
         * subclasses may override either name.
         */
        public void onBoxWorkingMode(BoxWorkingMode mode) {}

        public void onWorkingMode(WorkingMode mode) {}

        /**
         * Routes the base-class hook to the shorter name; overriding this method instead bypasses
         * onBoxWorkingMode.
         */
        @Override
        public void onBoxWorkingModeChanged(BoxWorkingMode mode) {
            onBoxWorkingMode(mode);
        }

        @Override
        public void onWorkingModeChanged(WorkingMode mode) {
            onWorkingMode(mode);
        }
    }

    /** Hears the gimbal's tracking data (its working mode). */
    public interface DataListener {
        void onData(data.DataPacket packet);
    }

    /**
     * Receives a parameter set of the RdisParams type.
     */
    public interface ParamsConsumer {
        void accept(RdisParams params);
    }

    /**
     * Same arguments as the onStatus push: link state, battery level and error status.
     */
    public interface StatusListener {
        void onStatus(boolean isConnected, int batteryLevel, ErrorStatus errorStatus);
    }

    /** Hears that the gimbal's link changed (connected or not); the int argument is unused. */
    public abstract static class StateCallback {
        public StateCallback(int unused) {
        }

        public abstract void onChanged();
    }

    /**
     * Receives the action push, which carries no arguments.
     */
    public interface ActionListener {
        void onAction();
    }

    public interface ParamsListener {
        void onParams(CCSParams params);
    }

    public interface EventListener {
        void onEvent(EventStatus eventStatus);
    }
}
