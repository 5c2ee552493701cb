package com.dorratec.device;

import android.app.Application;
import android.content.Context;

import androidx.core.util.Consumer;
import androidx.core.util.Pair;

import com.dorratec.device.entities.ActiveInfo;
import com.dorratec.device.entities.Modules;
import com.dorratec.device.entities.PathShot;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.protocol.constants.DebugMode;
import com.dorratec.protocol.constants.FunctionEvent;
import com.dorratec.protocol.constants.IMUControlMode;
import com.dorratec.protocol.constants.KeyRedefine;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.PowerMode;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.core.entities.Functions;
import com.dorratec.protocol.core.entities.StrengthLimit;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import com.dorratec.protocol.message.bl.other.OtherStatus;
import com.dorratec.protocol.message.bl.otherevent.DeviceType;
import com.dorratec.protocol.message.bl.otherevent.MoveLineStatus;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.protocol.message.bl.wifi.hotspot.Channel;
import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import com.dorratec.protocol.message.usb.command.UsbStatus;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.scan.ScanSettings;

import app.callback2.DeviceListener;
import app.callback2.StabilizerListener;
import app.device.rx.DeviceInfo2;
import app.device.rx.FirmwareVersion;
import app.device.rx.LogOptions;

import ble.device.BleClients;

import com.dorratec.protocol.constants.BoxWorkingMode;

import data.DataPacket;

import listener.ClickListener;
import listener.PressListener;

import gimbal.Attitude;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's link to the connected gimbal: one process-wide instance, reached through any of its
 * holders (DeviceHolder, DeviceSession, Holder ...; they all give the same instance). It keeps the
 * current {@link Stabilizer}, forwards the app's requests to it and hands each result to the
 * caller's callback on the main thread.
 * <p>
 * A result callback may be an app.callback2.ValueCallback2 (call / onError2), an
 * app.callback.ValueCallback2 (call / onError4), a callback.ResultCallback (call / onError), a
 * Consumer (the value only; errors are logged)
 * or null (the request runs and its result is dropped). Without a connected gimbal every request
 * fails with a StabilizerDisconnectionException.
 */
public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    /** The connected gimbal; null while none is. Read by the mappers in this package. */
    public volatile Stabilizer device;
    public Context context;
    public LogOptions logOptions;
    /** The BLE client that gimbals are reached through (see BleClients); made on first use. */
    public RxBleClient bleClient;
    /** Hears the running scan; see scanDevices. */
    public DeviceListener scanCallback;
    public Disposable scanDisposable;
    public boolean foreground = true;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Runs the motor trims and their save one after another, in the order they were asked for. */
    public final Scheduler inOrder = Schedulers.from(Executors.newSingleThreadExecutor());
    public final List<Object> stabilizerListeners = new CopyOnWriteArrayList<>();
    public final List<Object> stateListeners = new CopyOnWriteArrayList<>();
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    // ---- holders: every one gives the same instance

    public static final class DeviceHolder {
        public static final DeviceManager INSTANCE = DeviceManager.INSTANCE;
        public static final DeviceManager instance = DeviceManager.INSTANCE;
        public static final DeviceManager device = DeviceManager.INSTANCE;

        public static DeviceManager getInstance() {
            return INSTANCE;
        }

        public static DeviceManager get() {
            return INSTANCE;
        }

        public static DeviceManager getDevice() {
            return INSTANCE;
        }
    }

    public static final class Holder {
        public static final DeviceManager INSTANCE = DeviceManager.INSTANCE;
        public static final DeviceManager instance = DeviceManager.INSTANCE;

        public static DeviceManager getInstance() {
            return INSTANCE;
        }

        public static DeviceManager get() {
            return INSTANCE;
        }
    }

    public static final class DeviceSession {
        public static DeviceManager getInstance() {
            return INSTANCE;
        }
    }

    public static final class InstanceHolder {
        public static DeviceManager getInstance() {
            return INSTANCE;
        }
    }

    public static final class Companion {
        public static DeviceManager getInstance() {
            return INSTANCE;
        }
    }

    public static final class SingletonHolder {
        public static DeviceManager getInstance() {
            return INSTANCE;
        }
    }

    public static final class DeviceManagerHolder {
        public static DeviceManager getInstance() {
            return INSTANCE;
        }
    }

    public static final class Provider {
        public static DeviceManager get() {
            return INSTANCE;
        }
    }

    // ---- life cycle

    public void init(Application application) {
        this.context = application.getApplicationContext();
        // keeps the box working mode that the gimbal reports, for getBoxWorkingMode
        StabilizerEventHub.getInstance().removeDeviceListener(boxModeWatcher);
        StabilizerEventHub.getInstance().addDeviceListener(boxModeWatcher);
        // notes a remote's commands, for getDeviceType
        StabilizerEventHub.getInstance().removeCcsPrimaryListener(remoteWatcher);
        StabilizerEventHub.getInstance().addCcsPrimaryListener(remoteWatcher);
    }

    public void setLogOptions(LogOptions logOptions) {
        this.logOptions = logOptions;
        RxBleClient.updateLogOptions(logOptions.getRxBleLogOptions());
    }

    public synchronized RxBleClient getBleClient() {
        if (bleClient == null) {
            bleClient = BleClients.create(context);
        }
        return bleClient;
    }

    public void setScanCallback(DeviceListener callback) {
        this.scanCallback = callback;
    }

    /**
     * Scans for gimbals through the BLE client. Each named device is reported once, as a new
     * Stabilizer of the model whose name it carries (UNKNOWN for another name; the model is read
     * from the device once connected), through the scan callback's onStabilizerChanged on the
     * main thread; with models given, only devices of those models. A scan that Android holds
     * back reports when it may run again (onTime); other failures go to onError2. A new scan
     * ends the one before.
     */
    public synchronized void scanDevices(DeviceListener callback, boolean oemDevice, Model[] models) {
        stopScan();
        scanCallback = callback;
        scanDisposable = getBleClient().scanBleDevices(new ScanSettings.Builder().build())
                .filter(result -> result.getBleDevice().getName() != null && !result.getBleDevice().getName().isEmpty())
                .distinct(result -> result.getBleDevice().getMacAddress())
                .map(result -> new Stabilizer(result.getBleDevice(), modelNamed(result.getBleDevice().getName()), result.getRssi()))
                .filter(stabilizer -> models == null || models.length == 0
                        || java.util.Arrays.asList(models).contains(stabilizer.getDeviceModel()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stabilizer -> {
                    DeviceListener listener = scanCallback;
                    if (listener != null) {
                        listener.onStabilizerChanged(stabilizer);
                    }
                }, error -> {
                    DeviceListener listener = scanCallback;
                    if (listener == null) {
                        return;
                    }
                    if (error instanceof BleScanException && ((BleScanException) error).getReason() == BleScanException.BLUETOOTH_DISABLED) {
                        listener.onBluetoothDisabled();
                    } else if (error instanceof BleScanException && ((BleScanException) error).getRetryDateSuggestion() != null) {
                        listener.onTime(((BleScanException) error).getRetryDateSuggestion());
                    } else {
                        listener.onError2(error);
                    }
                });
    }

    public synchronized void stopScan() {
        Disposable current = scanDisposable;
        scanDisposable = null;
        if (current != null) {
            current.dispose();
        }
    }

    /** The model whose name the device advertises; UNKNOWN for any other name. */
    public static Model modelNamed(String name) {
        for (Model model : Model.values()) {
            if (model.getName().equalsIgnoreCase(name)) {
                return model;
            }
        }
        return Model.UNKNOWN;
    }

    /** The gimbal with the given MAC address, through the BLE client. */
    public RxBleDevice getBleDevice(String macAddress) {
        return getBleClient().getBleDevice(macAddress);
    }

    /** Back in the foreground: the gimbal's relay transport, where there is one, runs again. */
    public void onAppForeground() {
        foreground = true;
        Stabilizer d = device;
        if (d != null) {
            d.startTransport();
        }
    }

    /** In the background the relay transport stops; a connected gimbal stays connected. */
    public void onAppBackground() {
        foreground = false;
        Stabilizer d = device;
        if (d != null) {
            d.stopTransport();
        }
    }

    // ---- connection

    /** Connects to the given gimbal, replacing (and disconnecting) the current one. */
    public synchronized void connect(Stabilizer stabilizer) {
        Stabilizer old = device;
        if (old != null && old != stabilizer) {
            old.disconnect();
        }
        device = stabilizer;
        keyEvents.dispose();
        if (stabilizer == null) {
            return;
        }
        stabilizer.connect(context, new Stabilizer.ConnectionListener() {
            @Override
            public void onConnectionError(Throwable error) {
                notifyConnection(stabilizer, false, error);
            }

            @Override
            public void onDisconnected() {
                notifyConnection(stabilizer, false, null);
            }

            @Override
            public void onConnected() {
                notifyConnection(stabilizer, true, null);
            }
        });
        keyEvents = stabilizer.observeKeyEvents().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onKey, DeviceManager::reportError);
    }

    public void connectDevice(Stabilizer stabilizer) {
        connect(stabilizer);
    }

    public void bind(Stabilizer stabilizer) {
        connect(stabilizer);
    }

    public synchronized void disconnect() {
        Stabilizer d = device;
        device = null;
        keyEvents.dispose();
        if (d != null) {
            d.disconnect();
        }
    }

    public void release() {
        disconnect();
        disposables.clear();
    }

    public final void notifyConnection(Stabilizer stabilizer, boolean connected, Throwable error) {
        if (!connected && device == stabilizer) {
            device = null;
        }
        for (Object listener : stabilizerListeners) {
            if (listener instanceof Stabilizer.ConnectionListener) {
                Stabilizer.ConnectionListener l = (Stabilizer.ConnectionListener) listener;
                if (connected) {
                    l.onConnected();
                } else if (error != null) {
                    l.onConnectionError(error);
                } else {
                    l.onDisconnected();
                }
            }
        }
        for (Object listener : stateListeners) {
            if (listener instanceof Consumer) {
                ((Consumer<Boolean>) listener).accept(connected);
            } else if (listener instanceof Stabilizer.StateCallback) {
                ((Stabilizer.StateCallback) listener).onChanged();
            }
        }
        for (Object listener : stabilizerListeners) {
            if (listener instanceof StabilizerListener) {
                StabilizerListener l = (StabilizerListener) listener;
                if (connected) {
                    l.onConnected(stabilizer);
                    l.onStateChanged(stabilizer);
                } else if (error != null) {
                    l.onStabilizerError(error, stabilizer);
                } else {
                    l.onDisconnected(stabilizer);
                }
            }
        }
    }

    public static boolean isConnected() {
        Stabilizer d = INSTANCE.device;
        return d != null && d.isConnected();
    }

    public static boolean isDeviceConnected() {
        return isConnected();
    }

    public static boolean isBleConnected() {
        return isConnected();
    }

    /** Whether a gimbal is connected (the device list's "connected" state). */
    public static boolean isCameraConnected() {
        return isConnected();
    }

    public static boolean hasActiveDevice() {
        Stabilizer d = INSTANCE.device;
        return d != null && d.isActive();
    }

    /** True once the connected gimbal has sent its device information. */
    public static boolean isReady() {
        Stabilizer d = INSTANCE.device;
        return d != null && d.isConnected() && d.isDeviceReady();
    }

    public static boolean isReady(Stabilizer stabilizer) {
        return stabilizer != null && stabilizer.isConnected() && stabilizer.isDeviceReady();
    }

    public static boolean isDeviceReady() {
        return isReady();
    }

    /** The connected gimbal, or null. */
    public static Stabilizer getCurrentDevice() {
        return INSTANCE.device;
    }

    public Stabilizer getStabilizer() {
        return device;
    }

    public Stabilizer getCurrentStabilizer() {
        return device;
    }

    public Stabilizer getConnectedDevice() {
        return device;
    }

    public Stabilizer getWifiStabilizer() {
        return device;
    }

    /**
     * What is known of the connected gimbal: versions, name, address, model (the base model as
     * host), make info and OEM serial. While none is connected: model UNKNOWN, empty texts and
     * zero versions, never null.
     */
    public DeviceInfo2 getDeviceInfo() {
        return deviceInfoOf(device);
    }

    public static DeviceInfo2 deviceInfoOf(Stabilizer d) {
        if (d == null) {
            return new DeviceInfo2(new FirmwareVersion(0.0), "", "", Model.UNKNOWN, Model.UNKNOWN, "",
                    new FirmwareVersion(0.0), 0);
        }
        String makeInfo = d.getSerialNumber();
        return new DeviceInfo2(d.getFirmwareVersion(), d.getName(), d.getMacAddress(), d.getModel(),
                d.getDeviceModel(), makeInfo == null ? "" : makeInfo, d.getModuleVersion(), d.getOemSerialOf());
    }

    /**
     * Hands the connected gimbal's name, model, serial code, serial number and firmware version
     * to the callback at once; null when none is connected.
     */
    public void queryConnectedDevice(Consumer<app.device.rx.ConnectedDevice> callback) {
        Stabilizer d = device;
        callback.accept(d == null ? null : new app.device.rx.ConnectedDevice(d.getName(), d.getModel(),
                d.getOemSerialOf(), d.getSerialNumber(), d.getFirmwareVersion()));
    }

    public DeviceInfo2 getCurrentDeviceInfo() {
        return getDeviceInfo();
    }

    /** The connected gimbal's model and what it allows; model UNKNOWN while none is connected. */
    public GimbalState getDeviceState() {
        return new GimbalState(device);
    }

    public FirmwareVersion getVersion() {
        Stabilizer d = device;
        return d == null ? new FirmwareVersion(0.0) : d.getFirmwareVersion();
    }

    public FirmwareVersion getVersionInfo() {
        return getVersion();
    }

    public List<Strength> getStrengthList() {
        Stabilizer d = device;
        return d == null ? Collections.emptyList() : d.getMotorStrengths();
    }

    public List<Strength> getStrengths() {
        return getStrengthList();
    }

    public StrengthLimit getStrengthLimit() {
        Stabilizer d = device;
        return d == null ? new StrengthLimit() : d.getStrengthLimit();
    }

    public List<CameraManufacturer> getManufacturers() {
        Stabilizer d = device;
        return d == null ? Collections.emptyList() : d.getCameraList();
    }

    public List<WorkingMode> getSupportedModes() {
        Stabilizer d = device;
        return d == null ? Collections.emptyList() : d.getWorkingModes();
    }

    public List<KeyRedefine> getKeyRedefines() {
        Stabilizer d = device;
        return d == null ? Collections.emptyList() : d.getKeyRedefine();
    }

    public Functions getActiveConfig() {
        Stabilizer d = device;
        return d == null ? Model.UNKNOWN.getFunctions() : d.getFunctions();
    }

    public Functions getConfig() {
        return getActiveConfig();
    }

    public Functions getCapabilities() {
        return getActiveConfig();
    }

    public void setActive(boolean active) {
        Stabilizer d = device;
        if (d != null) {
            d.setKeepAlive(active);
        }
    }

    // ---- listeners (kept as given; connection changes reach Stabilizer.ConnectionListener and
    // Consumer<Boolean> listeners)

    public void addStabilizerListener(Object listener) {
        if (listener != null && !stabilizerListeners.contains(listener)) {
            stabilizerListeners.add(listener);
        }
    }

    public void removeStabilizerListener(Object listener) {
        stabilizerListeners.remove(listener);
    }

    public void addDeviceListener(Object listener) {
        addStabilizerListener(listener);
    }

    public void removeDeviceListener(Object listener) {
        removeStabilizerListener(listener);
    }

    /** Hears the gimbal's reports (working mode, progress, levels) through the event hub. */
    public void addModeListener(Stabilizer.ModeListenerAdapter listener) {
        StabilizerEventHub.getInstance().addDeviceListener(listener);
    }

    public void removeModeListener(Stabilizer.ModeListenerAdapter listener) {
        StabilizerEventHub.getInstance().removeDeviceListener(listener);
    }

    public void addListener(Object listener) {
        addStabilizerListener(listener);
    }

    public void removeListener(Object listener) {
        removeStabilizerListener(listener);
    }

    public void addEventListener(Object listener) {
        addStabilizerListener(listener);
    }

    public void removeEventListener(Object listener) {
        removeStabilizerListener(listener);
    }

    public void addStateListener(Object listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeStateListener(Object listener) {
        stateListeners.remove(listener);
    }

    public void addDeviceStateListener(Object listener) {
        if (listener instanceof Stabilizer.ModeListenerAdapter) {
            StabilizerEventHub.getInstance().addDeviceListener((Stabilizer.ModeListenerAdapter) listener);
        }
        addStateListener(listener);
    }

    public void removeDeviceStateListener(Object listener) {
        if (listener instanceof Stabilizer.ModeListenerAdapter) {
            StabilizerEventHub.getInstance().removeDeviceListener((Stabilizer.ModeListenerAdapter) listener);
        }
        removeStateListener(listener);
    }

    public void registerListener(Object listener) {
        addDeviceStateListener(listener);
    }

    public void unregisterListener(Object listener) {
        removeDeviceStateListener(listener);
    }

    private volatile Stabilizer.ModeListenerAdapter levelWatcher;

    /** Hears each level (battery) report of the gimbal, through the event hub; a new callback takes the place of the one before. */
    public void registerCallback(Consumer<Integer> callback) {
        Stabilizer.ModeListenerAdapter old = levelWatcher;
        if (old != null) {
            StabilizerEventHub.getInstance().removeDeviceListener(old);
        }
        Stabilizer.ModeListenerAdapter watcher = new Stabilizer.ModeListenerAdapter() {
            @Override
            public void onLevelChanged(Integer level) {
                callback.accept(level);
            }
        };
        levelWatcher = watcher;
        StabilizerEventHub.getInstance().addDeviceListener(watcher);
    }

    // ---- static helpers of the rx mappers (app/device/rx)

    public static boolean acceptsOtherStatus(OtherStatus status) {
        return status == OtherStatus.NONE_ERROR;
    }

    public static boolean acceptsWifiStatus(WifiStatus status) {
        return status == WifiStatus.CONNECTED;
    }

    public static Observable<Boolean> mapUsbStatus(UsbStatus status) {
        return Observable.just(status == UsbStatus.CONNECTED);
    }

    public static Boolean combineFlags(Boolean first, Boolean second) {
        return Boolean.TRUE.equals(first) && Boolean.TRUE.equals(second);
    }

    public static boolean isValidCode(Integer code) {
        return code != null && code >= 0;
    }

    public static boolean isValidId(Integer id) {
        return id != null && id > 0;
    }

    /** Logs an error of a device stream that has no caller to report to. */
    public static void reportError(Throwable error) {
        android.util.Log.w("DeviceManager", "device error", error);
    }

    /** Reports an error code to a status listener, as a failed result. */
    public void reportError(int code, Object listener) {
        Results.failure(listener, new IllegalStateException("device error " + code));
    }

    /** The device answered a reset with this value; the link state is unchanged. */
    public static void handleReset(Integer value) {
        android.util.Log.i("DeviceManager", "reset: " + value);
    }

    public static void onStringReceived(String value) {
        android.util.Log.i("DeviceManager", "received: " + value);
    }

    public static void onWifiStatus(WifiStatus status) {
        android.util.Log.i("DeviceManager", "wifi: " + status);
    }

    /** Passes a state change to the Consumer<Boolean> state listeners. */
    @SuppressWarnings("unchecked")
    public static void onStateChanged(Boolean state) {
        for (Object listener : INSTANCE.stateListeners) {
            if (listener instanceof Consumer) {
                ((Consumer<Boolean>) listener).accept(state);
            }
        }
    }

    /** A pair reply counts only when both values are present. */
    public static boolean filterPair(Pair<?, ?> pair) {
        return pair != null && pair.first != null && pair.second != null;
    }

    // ---- the gimbal's keys, its pushes and its camera

    /**
     * The app's listener for each key of the gimbal, by slot name ("cmd12", "up", "center" ...):
     * set once by DeviceBridge, which turns each gesture into a command code.
     */
    public final Map<String, Object> keyListeners = new ConcurrentHashMap<>();

    public Object getKeyListener(String slot) {
        return keyListeners.get(slot);
    }

    /** The connected gimbal's key events (Stabilizer.observeKeyEvents), heard by onKey. */
    public Disposable keyEvents = Disposables.disposed();

    /**
     * A key clicked once on the gimbal (action 0, one click, as clickKey7 sends it) goes to the
     * listener of the slot "cmd" and the key's id: a click listener's trigger, a press listener's
     * press. Other gestures have no slot method here.
     */
    public void onKey(keys.KeyEvent key) {
        if (key.getAction() != 0 || key.getClickType() != 1) {
            return;
        }
        Object listener = keyListeners.get("cmd" + key.getKeyId());
        if (listener instanceof ClickListener) {
            ((ClickListener) listener).onTrigger();
        } else if (listener instanceof PressListener) {
            ((PressListener) listener).onPress();
        }
    }

    public void setCmd5ClickListener(ClickListener listener) {
        keyListeners.put("cmd5", listener);
    }

    public void setCmd6ClickListener(ClickListener listener) {
        keyListeners.put("cmd6", listener);
    }

    public void setCmd7KeyListener(PressListener listener) {
        keyListeners.put("cmd7", listener);
    }

    public void setCmd8KeyListener(PressListener listener) {
        keyListeners.put("cmd8", listener);
    }

    public void setCmd10KeyListener(PressListener listener) {
        keyListeners.put("cmd10", listener);
    }

    public void setCmd12KeyListener(PressListener listener) {
        keyListeners.put("cmd12", listener);
    }

    public void setCmd13KeyListener(PressListener listener) {
        keyListeners.put("cmd13", listener);
    }

    public void setCmd14ClickListener(ClickListener listener) {
        keyListeners.put("cmd14", listener);
    }

    public void setCmd15ClickListener(ClickListener listener) {
        keyListeners.put("cmd15", listener);
    }

    public void setCmd19KeyListener(PressListener listener) {
        keyListeners.put("cmd19", listener);
    }

    public void setCmd21KeyListener(PressListener listener) {
        keyListeners.put("cmd21", listener);
    }

    public void setCmd24KeyListener(PressListener listener) {
        keyListeners.put("cmd24", listener);
    }

    public void setCmd27ClickListener(ClickListener listener) {
        keyListeners.put("cmd27", listener);
    }

    public void setCmd28ClickListener(ClickListener listener) {
        keyListeners.put("cmd28", listener);
    }

    public void setCmd36ClickListener(ClickListener listener) {
        keyListeners.put("cmd36", listener);
    }

    public void setCmd37ClickListener(ClickListener listener) {
        keyListeners.put("cmd37", listener);
    }

    public void setUpKeyListener(PressListener listener) {
        keyListeners.put("up", listener);
    }

    public void setDownKeyListener(PressListener listener) {
        keyListeners.put("down", listener);
    }

    public void setLeftKeyListener(PressListener listener) {
        keyListeners.put("left", listener);
    }

    public void setRightKeyListener(PressListener listener) {
        keyListeners.put("right", listener);
    }

    public void setCenterKeyListener(PressListener listener) {
        keyListeners.put("center", listener);
    }

    /** Hears the gimbal's action push (its disconnect notice) through the event hub. */
    public void setActionListener(Stabilizer.ActionListener listener) {
        StabilizerEventHub.getInstance().setFinishListener(listener);
    }

    /** Hears each CCS parameter push of the gimbal through the event hub. */
    public void setCcsParamsListener(Stabilizer.ParamsListener listener) {
        StabilizerEventHub.getInstance().setCcsPrimaryListener(listener);
    }

    /** Hears each working mode the gimbal reports, as tracking data. */
    public void setDataListener(Stabilizer.DataListener listener) {
        Stabilizer.ModeListenerAdapter old = dataWatcher;
        if (old != null) {
            StabilizerEventHub.getInstance().removeDeviceListener(old);
        }
        Stabilizer.ModeListenerAdapter watcher = new Stabilizer.ModeListenerAdapter() {
            @Override
            public void onWorkingModeChanged(WorkingMode mode) {
                listener.onData(new DataPacket(mode));
            }
        };
        dataWatcher = watcher;
        StabilizerEventHub.getInstance().addDeviceListener(watcher);
    }

    private volatile Stabilizer.ModeListenerAdapter dataWatcher;

    /** The box working mode the gimbal reported last; UNCONNECTED before any report. */
    public volatile BoxWorkingMode boxWorkingMode = BoxWorkingMode.UNCONNECTED;
    public final Stabilizer.ModeListenerAdapter boxModeWatcher = new Stabilizer.ModeListenerAdapter() {
        @Override
        public void onBoxWorkingModeChanged(BoxWorkingMode mode) {
            boxWorkingMode = mode;
        }
    };

    public void getBoxWorkingMode(Object callback) {
        deliver(requireDevice().map(d -> boxWorkingMode), callback);
    }

    /** The connected gimbal's info, to a result callback; fails while none is connected. */
    public void getDeviceInfo(Object callback) {
        deliver(requireDevice().map(DeviceManager::deviceInfoOf), callback);
    }

    /** The camera that the gimbal streams from over Wi-Fi; its stream address is null until known. */
    public static final class Camera {
        public volatile String streamUrl;

        public String getStreamUrl() {
            return streamUrl;
        }

        public void setStreamUrl(String streamUrl) {
            this.streamUrl = streamUrl;
        }

        public String getUrl() {
            return streamUrl;
        }
    }

    /** The camera whose picture the app shows (its stream address). */
    public Camera getVideoSource() {
        return camera;
    }

    public final Camera camera = new Camera();

    public Camera getCamera() {
        return camera;
    }

    public void startRecord(Object callback) {
        record(callback);
    }

    /** Tells the gimbal which phone drives it: its serial as the id, its model as the type. */
    public void bindPhone(String phoneModel, String phoneSerial, boolean bind, boolean notify, Object callback) {
        deliver(requireDevice().concatMap(d -> d.sendIdentity(phoneSerial, phoneModel)), callback);
    }

    public void sendPhoneInfo(int type, String phoneModel, String phoneSerial, Object callback) {
        deliver(requireDevice().concatMap(d -> d.sendIdentity(phoneSerial, phoneModel)), callback);
    }

    /** Whether the gimbal takes camera control (CCS) from the app. */
    public void setCssControlEnable(Object callback) {
        deliver(requireDevice().map(Stabilizer::hasCcs), callback);
    }

    // ---- moving through points (timelapse)

    public final MoveController moveController = new MoveController();
    public Disposable moveDisposable;

    /**
     * Moves the connected gimbal through the points: onStart, then onSuccess for each point
     * reached; onStop once all are, onCancelled when stopMoving ended the run, onError2 on a
     * failure (or with no gimbal connected).
     */
    public synchronized void executeMove(MoveParams params, app.callback2.ConnectionListener listener) {
        Stabilizer d = device;
        if (d == null) {
            listener.onError2(new com.dorratec.device.exception.StabilizerDisconnectionException());
            return;
        }
        if (moveDisposable != null) {
            moveDisposable.dispose();
        }
        moveController.setStabilizer(d);
        listener.onStart();
        moveDisposable = moveController.runMoveObservable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> listener.onSuccess(), listener::onError2, () -> {
                    if (moveController.isCancelled()) {
                        listener.onCancelled();
                    } else {
                        listener.onStop();
                    }
                });
    }

    /** The same run, told through a status listener: connected, updated, disconnected (done), battery low (stopped). */
    public void startMoving(MoveParams params, app.callback.StabilizerStatusListener listener) {
        executeMove(params, new app.callback2.ConnectionListener() {
            @Override
            public void onStart() {
                listener.onConnected();
            }

            @Override
            public void onSuccess() {
                listener.onUpdated();
            }

            @Override
            public void onStop() {
                listener.onDisconnected();
            }

            @Override
            public void onCancelled() {
                listener.onBatteryLow();
            }

            @Override
            public void onError2(Throwable error) {
                listener.onError4(error);
            }
        });
    }

    /** Ends a run through points: the points left resolve at once, and the gimbal holds and restores its mode. */
    public void stopMoving() {
        moveController.markCancelled();
        if (moveController.isDeviceBusy()) {
            moveController.stopAndRun(false, () -> { });
        }
    }

    // ---- path shot (a timelapse that the gimbal runs by itself)

    public Disposable pathShotDisposable;

    /**
     * Has the connected gimbal run a path shot. A gimbal whose support file gives no move line
     * gets onUnsupported. Otherwise the path is sent as its pathshot file (onUploadProgress in
     * percent), the move line is started, the gimbal's path points (frames of each stretch) go to
     * onStarted, then each progress that the gimbal reports goes to onProgress until it reaches
     * their sum, and onCompleted. onFailed on an error or with no gimbal connected. A new run ends
     * the listening to the one before.
     */
    public synchronized void startPathShot(PathShot pathShot, app.callback2.ProgressListener listener) {
        Stabilizer d = device;
        if (d == null) {
            listener.onFailed(new com.dorratec.device.exception.StabilizerDisconnectionException());
            return;
        }
        disposePathShot();
        pathShotDisposable = d.supportsMoveLine()
                .take(1)
                .defaultIfEmpty(Boolean.FALSE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(supported -> {
                    if (Boolean.TRUE.equals(supported)) {
                        runPathShot(d, pathShot, listener);
                    } else {
                        listener.onUnsupported();
                    }
                }, listener::onFailed);
    }

    public final synchronized void runPathShot(Stabilizer d, PathShot pathShot, app.callback2.ProgressListener listener) {
        disposePathShot();
        pathShotDisposable = d.uploadPathShot(pathShot)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(listener::onUploadProgress)
                .observeOn(Schedulers.io())
                .ignoreElements()
                .andThen(d.setMoveLineStatus(MoveLineStatus.STARTED).take(1))
                .concatMap(ok -> d.getPathPoints().take(1).defaultIfEmpty(new int[0]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(listener::onStarted)
                .concatMap(totals -> Observable.create(new ProgressSubscriber(this, sum(totals))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onProgress, listener::onFailed, listener::onCompleted);
    }

    private static int sum(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    public final synchronized void disposePathShot() {
        if (pathShotDisposable != null) {
            pathShotDisposable.dispose();
            pathShotDisposable = null;
        }
    }

    /** Ends a path shot: this side stops listening, and the gimbal is told to stop its move line. */
    public void stopPathShot() {
        disposePathShot();
        deliver(requireDevice().concatMap(d -> d.setMoveLineStatus(MoveLineStatus.STOPPED)), null);
    }

    /** The path points (frames of each stretch) of the path shot on the gimbal, as an int[]. */
    public void queryPathShot(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getPathPoints()), callback);
    }

    // ---- the gimbal's Wi-Fi side (its camera link) and PTZ scene

    /** True while the app links to the gimbal's Wi-Fi (its camera stream). */
    public volatile boolean wifiLinking;
    /** The gimbal reached over Wi-Fi; the BLE one when that is connected. */
    public volatile Stabilizer wifiDevice;
    public volatile boolean wifiConnected;

    public void setWifiLinking(boolean linking) {
        this.wifiLinking = linking;
    }

    public void connectWifiWithBle() {
        wifiDevice = device;
    }

    public void connectWifiWithStabilizer(Stabilizer stabilizer) {
        wifiDevice = stabilizer;
    }

    /** A gimbal known only from its Wi-Fi reply: its name, model and make info (serial). */
    public void connectWifiDevice(String deviceName, Model model, String makeInfo) {
        wifiDevice = new Stabilizer(model, deviceName, makeInfo, false, 0);
    }

    public void onWifiConnected() {
        wifiConnected = true;
    }

    public void onWifiDisconnected() {
        wifiConnected = false;
        wifiLinking = false;
        wifiDevice = null;
    }

    /** The password of the gimbal's hotspot, as its accessory gave it (setWifiConfig); empty before. */
    public void getPtzWifiPassword(Object callback) {
        deliver(requireDevice().map(d -> wifiPassword == null ? "" : wifiPassword), callback);
    }

    /** Writes every axis value of the scene to the gimbal, one register after another; the callback hears null when all are written. */
    public void setPtzScene(app.device.rx.PtzScene scene, Object callback) {
        Stabilizer d = device;
        if (d == null) {
            Results.failure(callback, new com.dorratec.device.exception.StabilizerDisconnectionException());
            return;
        }
        disposables.add(Observable.concat(java.util.Arrays.asList(
                        d.setPitchControlMaxRate(scene.pitchControlMaxRate),
                        d.setPitchFollowMaxRate(scene.pitchFollowMaxRate),
                        d.setPitchSmoothness(scene.pitchSmoothness),
                        d.setPitchDeadband(scene.pitchDeadband),
                        d.setRollControlMaxRate(scene.rollControlMaxRate),
                        d.setRollFollowMaxRate(scene.rollFollowMaxRate),
                        d.setRollSmoothness(scene.rollSmoothness),
                        d.setRollDeadband(scene.rollDeadband),
                        d.setYawControlMaxRate(scene.yawControlMaxRate),
                        d.setYawFollowMaxRate(scene.yawFollowMaxRate),
                        d.setYawSmoothness(scene.yawSmoothness),
                        d.setYawDeadband(scene.yawDeadband)))
                .ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Results.success(callback, null), error -> Results.failure(callback, error)));
    }

    // ---- device checks and the device tab

    /** The connected gimbal's info, for the device state checks (DeviceStateCheck.ensureDeviceInfo). */
    public void queryDeviceInfo(Object callback) {
        getDeviceInfo(callback);
    }

    /** Whether the connected gimbal answers (a heartbeat); fails while none is connected. */
    public void queryReachability(Object callback) {
        deliver(requireDevice().concatMap(Stabilizer::heartbeat).defaultIfEmpty(Boolean.FALSE), callback);
    }

    /** The connected gimbal; null while none is. */
    public Stabilizer getDevice() {
        return device;
    }

    /** The connected gimbal, or an error while none is. */
    public io.reactivex.Single<Stabilizer> observeStabilizer() {
        return requireDevice().singleOrError();
    }

    /** Whether an accessory on the gimbal's Wi-Fi is connected. */
    public void setConnected(boolean connected) {
        this.wifiConnected = connected;
    }

    /** The Wi-Fi that the gimbal's accessory gave: its network name, model and password. */
    public volatile String wifiSsid;
    public volatile Model wifiModel;
    public volatile String wifiPassword;

    public void setWifiConfig(String ssid, Model model, String password) {
        this.wifiSsid = ssid;
        this.wifiModel = model;
        this.wifiPassword = password;
    }

    /** The connected gimbal's modules, to the callback (once). */
    public void addModulesCallback(Object callback) {
        getModules(callback);
    }

    /** Whether the app reminds of new firmware; the user may turn it off on the update screen. */
    public static volatile boolean remindEnabled = true;

    public static boolean isRemindEnabled() {
        return remindEnabled;
    }

    /** Whether the P1 / CR110 gimbal has a camera under its control (CCS). */
    public void queryP1Connection(Object callback) {
        deliver(requireDevice().map(Stabilizer::hasCcs), callback);
    }

    public void queryCr110Connection(Object callback) {
        deliver(requireDevice().map(Stabilizer::hasCcs), callback);
    }

    /** Keeps the scene mode settings on the gimbal. */
    public void applySceneMode(Object callback) {
        saveSceneMode(callback);
    }

    /**
     * Which group of key commands the gimbal's keys give: 0 photo, 4 video (the DC screens map
     * the keys' commands by it).
     */
    public static volatile int keyGroup;

    public static int getKeyGroup() {
        return keyGroup;
    }

    public static int getConnectionType() {
        return keyGroup;
    }

    // ---- results

    /** Runs the request on the I/O scheduler and hands its first result to the callback. */
    public final <T> void deliver(Observable<T> request, Object callback) {
        DisposableObserver<T> observer = new DisposableObserver<T>() {
            @Override
            public void onNext(T value) {
                Results.success(callback, value);
            }

            @Override
            public void onError(Throwable error) {
                disposables.delete(this);
                Results.failure(callback, error);
            }

            @Override
            public void onComplete() {
                disposables.delete(this);
            }
        };
        disposables.add(observer);
        request.take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** As deliver, once the requests asked for before it through here have been answered. */
    public final <T> void deliverInOrder(Observable<T> request, Object callback) {
        deliver(Observable.fromCallable(() -> request.blockingFirst()).subscribeOn(inOrder), callback);
    }

    /** The connected gimbal, or an error when there is none. */
    public final Observable<Stabilizer> requireDevice() {
        Stabilizer d = device;
        return d == null ? Observable.error(new com.dorratec.device.exception.StabilizerDisconnectionException()) : Observable.just(d);
    }

    public void setWorkingMode(WorkingMode mode, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setWorkingMode(mode)), callback);
    }

    public void setWorkingMode(WorkingMode mode, Consumer<Boolean> callback) {
        setWorkingMode(mode, (Object) callback);
    }

    public void getWorkingMode(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getWorkingMode()), callback);
    }

    public void getWorkingMode(Consumer<WorkingMode> callback) {
        getWorkingMode((Object) callback);
    }

    public void queryWorkingMode(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getWorkingMode()), callback);
    }

    public void queryWorkingMode(Consumer<WorkingMode> callback) {
        queryWorkingMode((Object) callback);
    }

    public void subscribeWorkingMode(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getWorkingMode()), callback);
    }

    public void subscribeWorkingMode(Consumer<WorkingMode> callback) {
        subscribeWorkingMode((Object) callback);
    }

    public void setStrength(Strength strength, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setMotorForce(strength)), callback);
    }

    public void setStrength(Strength strength, Consumer<Boolean> callback) {
        setStrength(strength, (Object) callback);
    }

    public void applyStrength(Strength strength, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setMotorForce(strength)), callback);
    }

    public void applyStrength(Strength strength, Consumer<Boolean> callback) {
        applyStrength(strength, (Object) callback);
    }

    public void getStrength(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getMotorForce()), callback);
    }

    public void getStrength(Consumer<Strength> callback) {
        getStrength((Object) callback);
    }

    public void fetchStrength(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getMotorForce()), callback);
    }

    public void fetchStrength(Consumer<Strength> callback) {
        fetchStrength((Object) callback);
    }

    public void subscribeStrength(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getMotorForce()), callback);
    }

    public void subscribeStrength(Consumer<Strength> callback) {
        subscribeStrength((Object) callback);
    }

    public void resetStrength(Object callback) {
        deliver(requireDevice().concatMap(d -> d.setMotorForce(Strength.N_CALIBRATION)), callback);
    }

    public void resetStrength(Consumer<Boolean> callback) {
        resetStrength((Object) callback);
    }

    public void getPowerMode(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getPowerMode()), callback);
    }

    public void getPowerMode(Consumer<PowerMode> callback) {
        getPowerMode((Object) callback);
    }

    public void setPowerMode(PowerMode mode, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setPowerMode(mode)), callback);
    }

    public void setPowerMode(PowerMode mode, Consumer<Boolean> callback) {
        setPowerMode(mode, (Object) callback);
    }

    public void getCameraManufacturer(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getCameraManufacturer()), callback);
    }

    public void getCameraManufacturer(Consumer<CameraManufacturer> callback) {
        getCameraManufacturer((Object) callback);
    }

    public void fetchManufacturer(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getCameraManufacturer()), callback);
    }

    public void fetchManufacturer(Consumer<CameraManufacturer> callback) {
        fetchManufacturer((Object) callback);
    }

    public void requestManufacturer(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getCameraManufacturer()), callback);
    }

    public void requestManufacturer(Consumer<CameraManufacturer> callback) {
        requestManufacturer((Object) callback);
    }

    public void setCameraManufacturer(CameraManufacturer manufacturer, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCameraManufacturer(manufacturer)), callback);
    }

    public void setCameraManufacturer(CameraManufacturer manufacturer, Consumer<Boolean> callback) {
        setCameraManufacturer(manufacturer, (Object) callback);
    }

    public void setManufacturer(CameraManufacturer manufacturer, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCameraManufacturer(manufacturer)), callback);
    }

    public void setManufacturer(CameraManufacturer manufacturer, Consumer<Boolean> callback) {
        setManufacturer(manufacturer, (Object) callback);
    }

    public void setIMUControlMode(IMUControlMode mode, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setImuControlMode(mode)), callback);
    }

    public void setIMUControlMode(IMUControlMode mode, Consumer<Boolean> callback) {
        setIMUControlMode(mode, (Object) callback);
    }

    /** The IMU control register's value (IMUControlMode's number). */
    public void getImuControlMode(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getImuControlMode()).map(IMUControlMode::to), callback);
    }

    /** Switches the six-side calibration mode (the quick-calibration register) on or off. */
    public void setCalibrationEnabled(boolean enable, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setQuickCalibration(enable)), callback);
    }

    public void setImuControlMode(IMUControlMode mode, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setImuControlMode(mode)), callback);
    }

    public void setImuControlMode(IMUControlMode mode, Consumer<Boolean> callback) {
        setImuControlMode(mode, (Object) callback);
    }

    public void setDebugModeAndClearIMU(boolean enable, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setDebugMode(enable ? DebugMode.ON : DebugMode.OFF)), callback);
    }

    public void setDebugModeAndClearIMU(boolean enable, Consumer<Boolean> callback) {
        setDebugModeAndClearIMU(enable, (Object) callback);
    }

    public void setDebugModeAndClearImu(boolean enable, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setDebugMode(enable ? DebugMode.ON : DebugMode.OFF)), callback);
    }

    public void setDebugModeAndClearImu(boolean enable, Consumer<Boolean> callback) {
        setDebugModeAndClearImu(enable, (Object) callback);
    }

    public void getBatteryLevel(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getBatteryLevel()), callback);
    }

    public void getBatteryLevel(Consumer<Integer> callback) {
        getBatteryLevel((Object) callback);
    }

    public void queryBatteryLevel(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getBatteryLevel()), callback);
    }

    public void queryBatteryLevel(Consumer<Integer> callback) {
        queryBatteryLevel((Object) callback);
    }

    public void requestBatteryLevel(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getBatteryLevel()), callback);
    }

    public void requestBatteryLevel(Consumer<Integer> callback) {
        requestBatteryLevel((Object) callback);
    }

    public void requestBattery(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getBatteryLevel()), callback);
    }

    public void requestBattery(Consumer<Integer> callback) {
        requestBattery((Object) callback);
    }

    public void getBattery(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getBatteryLevel()), callback);
    }

    public void getBattery(Consumer<Integer> callback) {
        getBattery((Object) callback);
    }

    public void queryPower(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getBatteryLevel()), callback);
    }

    public void queryPower(Consumer<Integer> callback) {
        queryPower((Object) callback);
    }

    public void queryLevel(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getBatteryLevel()), callback);
    }

    public void queryLevel(Consumer<Integer> callback) {
        queryLevel((Object) callback);
    }

    public void getFunctions(Object callback) {
        deliver(requireDevice().concatMap(d -> d.fetchFunctions()), callback);
    }

    public void getFunctions(Consumer<Functions> callback) {
        getFunctions((Object) callback);
    }

    public void queryFunctions(Object callback) {
        deliver(requireDevice().concatMap(d -> d.fetchFunctions()), callback);
    }

    public void queryFunctions(Consumer<Functions> callback) {
        queryFunctions((Object) callback);
    }

    public void getModules(Object callback) {
        deliver(requireDevice().concatMap(d -> d.fetchModulesAndApply()), callback);
    }

    public void getModules(Consumer<Modules> callback) {
        getModules((Object) callback);
    }

    public void queryModules(Object callback) {
        deliver(requireDevice().concatMap(d -> d.fetchModulesAndApply()), callback);
    }

    public void queryModules(Consumer<Modules> callback) {
        queryModules((Object) callback);
    }

    public void queryActiveInfo(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getActiveInfo()), callback);
    }

    public void queryActiveInfo(Consumer<ActiveInfo> callback) {
        queryActiveInfo((Object) callback);
    }

    public void getCcsParams(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getCcsParams(CCSParams.ID_STATUS)), callback);
    }

    public void getCcsParams(Consumer<CCSParams> callback) {
        getCcsParams((Object) callback);
    }

    public void requestCcsParams(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getCcsParams(CCSParams.ID_STATUS)), callback);
    }

    public void requestCcsParams(Consumer<CCSParams> callback) {
        requestCcsParams((Object) callback);
    }

    public void getWifiConfig(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getCcsParams(CCSParams.ID_STATUS)), callback);
    }

    public void getWifiConfig(Consumer<CCSParams> callback) {
        getWifiConfig((Object) callback);
    }

    public void fetchWifiConfig(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getCcsParams(CCSParams.ID_STATUS)), callback);
    }

    public void fetchWifiConfig(Consumer<CCSParams> callback) {
        fetchWifiConfig((Object) callback);
    }

    public void resetCcs(Object callback) {
        deliver(requireDevice().concatMap(d -> d.resetCcsParams(CCSParams.ID_STATUS)), callback);
    }

    public void resetCcs(Consumer<CCSParams> callback) {
        resetCcs((Object) callback);
    }

    public void getAttitude(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getAttitude()).map(DeviceManager::toPoint), callback);
    }

    public void getAttitude(Consumer<Attitude> callback) {
        deliver(requireDevice().concatMap(d -> d.getAttitude()), callback);
    }

    public void requestAttitude(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getAttitude()).map(DeviceManager::toPoint), callback);
    }

    public void requestAttitude(Consumer<Attitude> callback) {
        deliver(requireDevice().concatMap(d -> d.getAttitude()), callback);
    }

    public void requestAngle(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getAttitude()), callback);
    }

    public void requestAngle(Consumer<Attitude> callback) {
        requestAngle((Object) callback);
    }

    /** The gimbal's current angles as a point (the panorama and time-lapse screens read Point2). */
    public void requestCurrentAngle(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getAttitude()).map(DeviceManager::toPoint), callback);
    }

    public void requestCurrentAngle(Consumer<app.device.rx.Point2> callback) {
        requestCurrentAngle((Object) callback);
    }

    /** The attitude's three angles as a point; the callbacks that ask for the angles read Point2. */
    public static app.device.rx.Point2 toPoint(Attitude attitude) {
        return new app.device.rx.Point2(attitude.getYaw(), attitude.getRoll(), attitude.getPitch());
    }

    public void fetchPoint(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getAttitude()), callback);
    }

    public void fetchPoint(Consumer<Attitude> callback) {
        fetchPoint((Object) callback);
    }

    public void getRoll(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getRollAngle()), callback);
    }

    public void getRoll(Consumer<Float> callback) {
        getRoll((Object) callback);
    }

    public void getPitchRoll(Object callback) {
        deliver(requireDevice().concatMap(d -> Observable.zip(d.getPitchFineTune(), d.getRollFineTune(), Pair::create)), callback);
    }

    public void getPitchRoll(Consumer<Pair<Float, Float>> callback) {
        getPitchRoll((Object) callback);
    }

    public void queryMotorCalibration(Object callback) {
        deliver(requireDevice().concatMap(d -> Observable.zip(d.getPitchFineTune(), d.getRollFineTune(), Pair::create)), callback);
    }

    public void queryMotorCalibration(Consumer<Pair<Float, Float>> callback) {
        queryMotorCalibration((Object) callback);
    }

    public void setPitchRoll(float pitch, float roll, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setPitchFineTune(pitch).concatMap(ok -> d.setRollFineTune(roll))), callback);
    }

    public void setPitchRoll(float pitch, float roll, Consumer<Boolean> callback) {
        setPitchRoll(pitch, roll, (Object) callback);
    }

    public void setMotorCalibration(float pitch, float roll, Object callback) {
        // The picker's wheels send while they turn: each pair waits for the one before, so the gimbal keeps the last.
        deliverInOrder(requireDevice().concatMap(d -> d.setPitchFineTune(pitch).concatMap(ok -> d.setRollFineTune(roll))), callback);
    }

    public void setMotorCalibration(float pitch, float roll, Consumer<Boolean> callback) {
        setMotorCalibration(pitch, roll, (Object) callback);
    }

    public void saveMotorSettings(Object callback) {
        deliverInOrder(requireDevice().concatMap(d -> d.save()), callback);
    }

    public void saveMotorSettings(Consumer<Boolean> callback) {
        saveMotorSettings((Object) callback);
    }

    public void saveSettings(Object callback) {
        deliver(requireDevice().concatMap(d -> d.save()), callback);
    }

    public void saveSettings(Consumer<Boolean> callback) {
        saveSettings((Object) callback);
    }

    public void save(Object callback) {
        deliver(requireDevice().concatMap(d -> d.save()), callback);
    }

    public void save(Consumer<Boolean> callback) {
        save((Object) callback);
    }

    public void saveSceneMode(Object callback) {
        deliver(requireDevice().concatMap(d -> d.save()), callback);
    }

    public void saveSceneMode(Consumer<Boolean> callback) {
        saveSceneMode((Object) callback);
    }

    public void getImuState(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getImuState()), callback);
    }

    public void getImuState(Consumer<Integer> callback) {
        getImuState((Object) callback);
    }

    public void queryCaptureResult(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getImuState()), callback);
    }

    public void queryCaptureResult(Consumer<Integer> callback) {
        queryCaptureResult((Object) callback);
    }

    public void checkCaptureResult(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getImuState()), callback);
    }

    public void checkCaptureResult(Consumer<Integer> callback) {
        checkCaptureResult((Object) callback);
    }

    public void queryAngles(Object callback) {
        deliver(requireDevice().concatMap(d -> Observable.zip(d.getImuAx(), d.getImuAy(), d.getImuAz(), (x, y, z) -> java.util.Arrays.asList(x, y, z))), callback);
    }

    public void queryAngles(Consumer<List<Integer>> callback) {
        queryAngles((Object) callback);
    }

    public void getAngles(Object callback) {
        deliver(requireDevice().concatMap(d -> Observable.zip(d.getImuAx(), d.getImuAy(), d.getImuAz(), (x, y, z) -> java.util.Arrays.asList(x, y, z))), callback);
    }

    public void getAngles(Consumer<List<Integer>> callback) {
        getAngles((Object) callback);
    }

    public void setPelmeFen(PelmeFen brand, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setPelmeFen(brand)), callback);
    }

    public void setPelmeFen(PelmeFen brand, Consumer<PelmeFen> callback) {
        setPelmeFen(brand, (Object) callback);
    }

    public void queryPelmeFen(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getPelmeFen()), callback);
    }

    public void queryPelmeFen(Consumer<PelmeFen> callback) {
        queryPelmeFen((Object) callback);
    }

    public void recognizePelmeFen(Object callback) {
        deliver(requireDevice().concatMap(d -> d.setPelmeFen(PelmeFen.QUERY)), callback);
    }

    public void recognizePelmeFen(Consumer<PelmeFen> callback) {
        recognizePelmeFen((Object) callback);
    }

    public void queryPhotoInfo(PhotoInfoNumber number, Object callback) {
        deliver(requireDevice().concatMap(d -> d.getPhotoInfo(number)), callback);
    }

    public void queryPhotoInfo(PhotoInfoNumber number, Consumer<String> callback) {
        queryPhotoInfo(number, (Object) callback);
    }

    public void queryInfo(PhotoInfoNumber number, Object callback) {
        deliver(requireDevice().concatMap(d -> d.getPhotoInfo(number)), callback);
    }

    public void queryInfo(PhotoInfoNumber number, Consumer<String> callback) {
        queryInfo(number, (Object) callback);
    }

    public void queryWifiStatus(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getWifiStatus()), callback);
    }

    public void queryWifiStatus(Consumer<WifiStatus> callback) {
        queryWifiStatus((Object) callback);
    }

    public void getWifiSsid(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getSsid()), callback);
    }

    public void getWifiSsid(Consumer<String> callback) {
        getWifiSsid((Object) callback);
    }

    public void queryWifiName(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getSsid()), callback);
    }

    public void queryWifiName(Consumer<String> callback) {
        queryWifiName((Object) callback);
    }

    public void queryConnectedSsid(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getSsid()), callback);
    }

    public void queryConnectedSsid(Consumer<String> callback) {
        queryConnectedSsid((Object) callback);
    }

    public void getConnectedWifi(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getSsid()), callback);
    }

    public void getConnectedWifi(Consumer<String> callback) {
        getConnectedWifi((Object) callback);
    }

    public void getPtzWifiSsid(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getSsid()), callback);
    }

    public void getPtzWifiSsid(Consumer<String> callback) {
        getPtzWifiSsid((Object) callback);
    }

    public void setWifiEnabled(boolean enabled, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setWifiMode(enabled)), callback);
    }

    public void setWifiEnabled(boolean enabled, Consumer<Boolean> callback) {
        setWifiEnabled(enabled, (Object) callback);
    }

    public void enableWifi(boolean enabled, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setWifiMode(enabled)), callback);
    }

    public void enableWifi(boolean enabled, Consumer<Boolean> callback) {
        enableWifi(enabled, (Object) callback);
    }

    public void disconnectWifi(Object callback) {
        deliver(requireDevice().concatMap(d -> d.disconnectWifi()), callback);
    }

    public void disconnectWifi(Consumer<Boolean> callback) {
        disconnectWifi((Object) callback);
    }

    public void forgetNetwork(Object callback) {
        deliver(requireDevice().concatMap(d -> d.disconnectWifi()), callback);
    }

    public void forgetNetwork(Consumer<Boolean> callback) {
        forgetNetwork((Object) callback);
    }

    public void resetWifi(Object callback) {
        deliver(requireDevice().concatMap(d -> d.resetHotspot()), callback);
    }

    public void resetWifi(Consumer<HotspotStatus> callback) {
        resetWifi((Object) callback);
    }

    public void resetDevice(Object callback) {
        deliver(requireDevice().concatMap(d -> d.resetHotspot()), callback);
    }

    public void resetDevice(Consumer<HotspotStatus> callback) {
        resetDevice((Object) callback);
    }

    public void resetCamera(Object callback) {
        deliver(requireDevice().concatMap(d -> d.resetHotspot()), callback);
    }

    public void resetCamera(Consumer<HotspotStatus> callback) {
        resetCamera((Object) callback);
    }

    public void changeHotspotPassword(String password, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setHotspotPassword(password))
                .doOnNext(taken -> wifiPassword = taken ? password : wifiPassword), callback);
    }

    /** The hotspot's new password; true once the gimbal took it (then it is the password the app joins with). */
    public void changeHotspotPassword(String password, Consumer<Boolean> callback) {
        changeHotspotPassword(password, (Object) callback);
    }

    public void enableHotspot(Object callback) {
        deliver(requireDevice().concatMap(d -> d.openHotspot()), callback);
    }

    public void enableHotspot(Consumer<HotspotStatus> callback) {
        enableHotspot((Object) callback);
    }

    public void requestHotspotStatus(Object callback) {
        deliver(requireDevice().concatMap(d -> d.startHotspot()), callback);
    }

    public void requestHotspotStatus(Consumer<HotspotStatus> callback) {
        requestHotspotStatus((Object) callback);
    }

    public void getChannelList(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getChannels()), callback);
    }

    public void getChannelList(Consumer<List<Channel>> callback) {
        getChannelList((Object) callback);
    }

    public void getChannels(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getWifiChannelIds()), callback);
    }

    public void getChannels(Consumer<int[]> callback) {
        getChannels((Object) callback);
    }

    public void getChannelMode(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getChannelMode()), callback);
    }

    public void getChannelMode(Consumer<ChannelMode> callback) {
        getChannelMode((Object) callback);
    }

    public void setAutoChannel(Object callback) {
        deliver(requireDevice().concatMap(d -> d.setAutoChannelMode()), callback);
    }

    public void setAutoChannel(Consumer<ChannelMode> callback) {
        setAutoChannel((Object) callback);
    }

    public void getCurrentChannel(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getHotspotChannel()), callback);
    }

    public void getCurrentChannel(Consumer<Integer> callback) {
        getCurrentChannel((Object) callback);
    }

    public void setManualChannel(int channel, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setHotspotChannel(channel)), callback);
    }

    public void setManualChannel(int channel, Consumer<Integer> callback) {
        setManualChannel(channel, (Object) callback);
    }

    public void getMoveLineStatus(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getMoveLineStatus()), callback);
    }

    public void getMoveLineStatus(Consumer<MoveLineStatus> callback) {
        getMoveLineStatus((Object) callback);
    }

    public void queryMoveLineStatus(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getMoveLineStatus()), callback);
    }

    public void queryMoveLineStatus(Consumer<MoveLineStatus> callback) {
        queryMoveLineStatus((Object) callback);
    }

    public void setDeviceType(DeviceType type, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setDeviceType(type)), callback);
    }

    public void setDeviceType(DeviceType type, Consumer<DeviceType> callback) {
        setDeviceType(type, (Object) callback);
    }

    public void sendDeviceType(DeviceType type, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setDeviceType(type)), callback);
    }

    public void sendDeviceType(DeviceType type, Consumer<DeviceType> callback) {
        sendDeviceType(type, (Object) callback);
    }

    public void queryOnline(Object callback) {
        deliver(requireDevice().concatMap(d -> d.isWorking()), callback);
    }

    public void queryOnline(Consumer<Boolean> callback) {
        queryOnline((Object) callback);
    }

    public void checkConnected(Object callback) {
        deliver(requireDevice().concatMap(d -> Observable.just(isConnected())), callback);
    }

    public void checkConnected(Consumer<Boolean> callback) {
        checkConnected((Object) callback);
    }

    public void getEventState(Object callback) {
        deliver(requireDevice().concatMap(d -> d.isWorking()), callback);
    }

    public void getEventState(Consumer<Boolean> callback) {
        getEventState((Object) callback);
    }

    public void queryParam(int code, Object callback) {
        deliver(requireDevice().concatMap(d -> d.requestPair(code, 0).map(pair -> pair.second)), callback);
    }

    public void queryParam(int code, Consumer<Integer> callback) {
        queryParam(code, (Object) callback);
    }

    public void queryValue(int code, Object callback) {
        deliver(requireDevice().concatMap(d -> d.requestPair(code, 0).map(pair -> pair.second)), callback);
    }

    public void queryValue(int code, Consumer<Integer> callback) {
        queryValue(code, (Object) callback);
    }

    public void readValue(int code, Object callback) {
        deliver(requireDevice().concatMap(d -> d.requestPair(code, 0).map(pair -> pair.second)), callback);
    }

    public void readValue(int code, Consumer<Integer> callback) {
        readValue(code, (Object) callback);
    }

    public void getSetting(int code, Object callback) {
        deliver(requireDevice().concatMap(d -> d.requestPair(code, 0).map(pair -> pair.second)), callback);
    }

    public void getSetting(int code, Consumer<Integer> callback) {
        getSetting(code, (Object) callback);
    }

    public void queryGoProValue(int code, Object callback) {
        deliver(requireDevice().concatMap(d -> d.requestPair(code, 0).map(pair -> pair.second)), callback);
    }

    public void queryGoProValue(int code, Consumer<Integer> callback) {
        queryGoProValue(code, (Object) callback);
    }

    public void sendCommand(int code, Object callback) {
        deliver(requireDevice().concatMap(d -> d.requestPair(code, 0).map(pair -> pair.second)), callback);
    }

    public void sendCommand(int code, Consumer<Integer> callback) {
        sendCommand(code, (Object) callback);
    }

    public void setSetting(int code, int value, Object callback) {
        deliver(requireDevice().concatMap(d -> d.requestPair(code, value).map(pair -> pair.second == value)), callback);
    }

    public void setSetting(int code, int value, Consumer<Boolean> callback) {
        setSetting(code, value, (Object) callback);
    }

    public void setGoProValue(int code, int value, Object callback) {
        deliver(requireDevice().concatMap(d -> d.requestPair(code, value).map(pair -> pair.second == value)), callback);
    }

    public void setGoProValue(int code, int value, Consumer<Boolean> callback) {
        setGoProValue(code, value, (Object) callback);
    }

    public void setValue(int code, int value, Object callback) {
        deliver(requireDevice().concatMap(d -> d.requestPair(code, value).map(pair -> pair.second == value)), callback);
    }

    public void setValue(int code, int value, Consumer<Boolean> callback) {
        setValue(code, value, (Object) callback);
    }

    public void setParam(int code, int value, Object callback) {
        deliver(requireDevice().concatMap(d -> d.requestPair(code, value).map(pair -> pair.second == value)), callback);
    }

    public void setParam(int code, int value, Consumer<Boolean> callback) {
        setParam(code, value, (Object) callback);
    }

    public void setGoproMode(int mode, int subMode, Object callback) {
        deliver(requireDevice().concatMap(d -> d.requestPair(mode, subMode).map(pair -> pair.first == mode)), callback);
    }

    public void setGoproMode(int mode, int subMode, Consumer<Boolean> callback) {
        setGoproMode(mode, subMode, (Object) callback);
    }

    public void setMode(int mode, int subMode, Object callback) {
        deliver(requireDevice().concatMap(d -> d.requestPair(mode, subMode).map(pair -> pair.first == mode)), callback);
    }

    public void setMode(int mode, int subMode, Consumer<Boolean> callback) {
        setMode(mode, subMode, (Object) callback);
    }

    public void sendMode(int mode, int subMode, Object callback) {
        deliver(requireDevice().concatMap(d -> d.requestPair(mode, subMode).map(pair -> pair.first == mode)), callback);
    }

    public void sendMode(int mode, int subMode, Consumer<Boolean> callback) {
        sendMode(mode, subMode, (Object) callback);
    }

    public void getKeyFunc(Stabilizer device, int key, int event, Object callback) {
        deliver(requireDevice().concatMap(d -> device.getKeyFunctions(key, event, 0)), callback);
    }

    public void getKeyFunc(Stabilizer device, int key, int event, Consumer<Pair<KeyFunc, KeyFunc[]>> callback) {
        getKeyFunc(device, key, event, (Object) callback);
    }

    /** Writes the key's function; the callback hears null (a Void result) once the gimbal has it. */
    public void setKeyFunc(Stabilizer device, int key, int event, KeyFunc func, Object callback) {
        disposables.add(requireDevice().concatMap(d -> device.setKeyFunction(key, event, 0, func))
                .take(1)
                .ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Results.success(callback, null), error -> Results.failure(callback, error)));
    }

    public void setKeyFunc(Stabilizer device, int key, int event, KeyFunc func, Consumer<Boolean> callback) {
        setKeyFunc(device, key, event, func, (Object) callback);
    }

    public void setPanSpeed(int speed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlYaw(speed)), callback);
    }

    public void setPanSpeed(int speed, Consumer<Boolean> callback) {
        setPanSpeed(speed, (Object) callback);
    }

    public void sendPanSpeed(int speed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlYaw(speed)), callback);
    }

    public void sendPanSpeed(int speed, Consumer<Boolean> callback) {
        sendPanSpeed(speed, (Object) callback);
    }

    public void setYawSpeed(int speed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlYaw(speed)), callback);
    }

    public void setYawSpeed(int speed, Consumer<Boolean> callback) {
        setYawSpeed(speed, (Object) callback);
    }

    public void setTiltSpeed(int speed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlPitch(speed)), callback);
    }

    public void setTiltSpeed(int speed, Consumer<Boolean> callback) {
        setTiltSpeed(speed, (Object) callback);
    }

    public void sendTiltSpeed(int speed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlPitch(speed)), callback);
    }

    public void sendTiltSpeed(int speed, Consumer<Boolean> callback) {
        sendTiltSpeed(speed, (Object) callback);
    }

    public void setPitchSpeed(int speed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlPitch(speed)), callback);
    }

    public void setPitchSpeed(int speed, Consumer<Boolean> callback) {
        setPitchSpeed(speed, (Object) callback);
    }

    public void setRollSpeed(int speed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlRoll(speed)), callback);
    }

    public void setRollSpeed(int speed, Consumer<Boolean> callback) {
        setRollSpeed(speed, (Object) callback);
    }

    public void sendRollSpeed(int speed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlRoll(speed)), callback);
    }

    public void sendRollSpeed(int speed, Consumer<Boolean> callback) {
        sendRollSpeed(speed, (Object) callback);
    }

    public void controlRoll(int speed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlRoll(speed)), callback);
    }

    public void controlRoll(int speed, Consumer<Boolean> callback) {
        controlRoll(speed, (Object) callback);
    }

    public void setZoomSpeed(int speed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlZoom(speed)), callback);
    }

    public void setZoomSpeed(int speed, Consumer<Boolean> callback) {
        setZoomSpeed(speed, (Object) callback);
    }

    public void setSpeed(int speed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlYaw(speed)), callback);
    }

    public void setSpeed(int speed, Consumer<Boolean> callback) {
        setSpeed(speed, (Object) callback);
    }

    public void moveAxes(int pitch, int roll, int yaw, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlPitch(pitch).concatMap(ok -> d.controlRoll(roll)).concatMap(ok -> d.controlYaw(yaw))), callback);
    }

    public void moveAxes(int pitch, int roll, int yaw, Consumer<Boolean> callback) {
        moveAxes(pitch, roll, yaw, (Object) callback);
    }

    public void moveToAngles(int pitch, int roll, int yaw, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlPitch(pitch).concatMap(ok -> d.controlRoll(roll)).concatMap(ok -> d.controlYaw(yaw))), callback);
    }

    public void moveToAngles(int pitch, int roll, int yaw, Consumer<Boolean> callback) {
        moveToAngles(pitch, roll, yaw, (Object) callback);
    }

    public void setAxisSpeeds(int pitch, int roll, int yaw, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlPitch(pitch).concatMap(ok -> d.controlRoll(roll)).concatMap(ok -> d.controlYaw(yaw))), callback);
    }

    public void setAxisSpeeds(int pitch, int roll, int yaw, Consumer<Boolean> callback) {
        setAxisSpeeds(pitch, roll, yaw, (Object) callback);
    }

    public void sendControl(int pitch, int roll, int yaw, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlPitch(pitch).concatMap(ok -> d.controlRoll(roll)).concatMap(ok -> d.controlYaw(yaw))), callback);
    }

    public void sendControl(int pitch, int roll, int yaw, Consumer<Boolean> callback) {
        sendControl(pitch, roll, yaw, (Object) callback);
    }

    public void sendPoint(int pitch, int roll, int yaw, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlPitch(pitch).concatMap(ok -> d.controlRoll(roll)).concatMap(ok -> d.controlYaw(yaw))), callback);
    }

    public void sendPoint(int pitch, int roll, int yaw, Consumer<Boolean> callback) {
        sendPoint(pitch, roll, yaw, (Object) callback);
    }

    public void controlJoystick(int pitch, int roll, int yaw, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlPitch(pitch).concatMap(ok -> d.controlRoll(roll)).concatMap(ok -> d.controlYaw(yaw))), callback);
    }

    public void controlJoystick(int pitch, int roll, int yaw, Consumer<Boolean> callback) {
        controlJoystick(pitch, roll, yaw, (Object) callback);
    }

    public void sendRockerControl(int pitch, int roll, int yaw, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlPitch(pitch).concatMap(ok -> d.controlRoll(roll)).concatMap(ok -> d.controlYaw(yaw))), callback);
    }

    public void sendRockerControl(int pitch, int roll, int yaw, Consumer<Boolean> callback) {
        sendRockerControl(pitch, roll, yaw, (Object) callback);
    }

    public void moveGimbal(float pitch, float roll, float yaw, Object callback) {
        deliver(requireDevice().concatMap(d -> d.rotatePitch(pitch).concatMap(ok -> d.rotateRoll(roll)).concatMap(ok -> d.rotateYaw(yaw))), callback);
    }

    public void moveGimbal(float pitch, float roll, float yaw, Consumer<Boolean> callback) {
        moveGimbal(pitch, roll, yaw, (Object) callback);
    }

    public void moveToPosition(float pitch, float roll, float yaw, Object callback) {
        deliver(requireDevice().concatMap(d -> d.rotatePitch(pitch).concatMap(ok -> d.rotateRoll(roll)).concatMap(ok -> d.rotateYaw(yaw))), callback);
    }

    public void moveToPosition(float pitch, float roll, float yaw, Consumer<Boolean> callback) {
        moveToPosition(pitch, roll, yaw, (Object) callback);
    }

    public void setAttitude(float pitch, float roll, float yaw, Object callback) {
        deliver(requireDevice().concatMap(d -> d.rotatePitch(pitch).concatMap(ok -> d.rotateRoll(roll)).concatMap(ok -> d.rotateYaw(yaw))), callback);
    }

    public void setAttitude(float pitch, float roll, float yaw, Consumer<Boolean> callback) {
        setAttitude(pitch, roll, yaw, (Object) callback);
    }

    public void setPitch(float angle, Object callback) {
        deliver(requireDevice().concatMap(d -> d.rotatePitch(angle)), callback);
    }

    public void setPitch(float angle, Consumer<Boolean> callback) {
        setPitch(angle, (Object) callback);
    }

    public void setRoll(float angle, Object callback) {
        deliver(requireDevice().concatMap(d -> d.rotateRoll(angle)), callback);
    }

    public void setRoll(float angle, Consumer<Boolean> callback) {
        setRoll(angle, (Object) callback);
    }

    public void setYaw(float angle, Object callback) {
        deliver(requireDevice().concatMap(d -> d.rotateYaw(angle)), callback);
    }

    public void setYaw(float angle, Consumer<Boolean> callback) {
        setYaw(angle, (Object) callback);
    }

    public void setAngle(float angle, Object callback) {
        deliver(requireDevice().concatMap(d -> d.rotateYaw(angle)), callback);
    }

    public void setAngle(float angle, Consumer<Boolean> callback) {
        setAngle(angle, (Object) callback);
    }

    public void rotate(float angle, Object callback) {
        deliver(requireDevice().concatMap(d -> d.rotateYaw(angle)), callback);
    }

    public void rotate(float angle, Consumer<Boolean> callback) {
        rotate(angle, (Object) callback);
    }

    public void centerGimbal(Object callback) {
        deliver(requireDevice().concatMap(d -> d.sendFunctionEvent(FunctionEvent.BACK_CENTER)), callback);
    }

    public void centerGimbal(Consumer<Boolean> callback) {
        centerGimbal((Object) callback);
    }

    public void resetPosition(Object callback) {
        deliver(requireDevice().concatMap(d -> d.sendFunctionEvent(FunctionEvent.BACK_CENTER)), callback);
    }

    public void resetPosition(Consumer<Boolean> callback) {
        resetPosition((Object) callback);
    }

    public void lockGimbal(Object callback) {
        deliver(requireDevice().concatMap(d -> d.setWorkingMode(WorkingMode.L)), callback);
    }

    public void lockGimbal(Consumer<Boolean> callback) {
        lockGimbal((Object) callback);
    }

    public void calibrate(Object callback) {
        deliver(requireDevice().concatMap(d -> d.calibrate()), callback);
    }

    public void calibrate(Consumer<Boolean> callback) {
        calibrate((Object) callback);
    }

    public void stopMotion(Object callback) {
        deliver(requireDevice().concatMap(d -> d.stop()), callback);
    }

    public void stopMotion(Consumer<Boolean> callback) {
        stopMotion((Object) callback);
    }

    public void stopMoving(Object callback) {
        deliver(requireDevice().concatMap(d -> d.stop()), callback);
    }

    public void stopMoving(Consumer<Boolean> callback) {
        stopMoving((Object) callback);
    }

    public void stopAll(Object callback) {
        deliver(requireDevice().concatMap(d -> d.stop()), callback);
    }

    public void stopAll(Consumer<Boolean> callback) {
        stopAll((Object) callback);
    }

    public void stopTimelapse(Object callback) {
        deliver(requireDevice().concatMap(d -> d.stop()), callback);
    }

    public void stopTimelapse(Consumer<Boolean> callback) {
        stopTimelapse((Object) callback);
    }

    public void zoom(int position, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlZoom(position)), callback);
    }

    public void zoom(int position, Consumer<Boolean> callback) {
        zoom(position, (Object) callback);
    }

    public void focus(int position, Object callback) {
        deliver(requireDevice().concatMap(d -> d.controlFocus(position)), callback);
    }

    public void focus(int position, Consumer<Boolean> callback) {
        focus(position, (Object) callback);
    }

    public void setIso(String value, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCcsParam(CCSParams.ID_ISO, value)), callback);
    }

    public void setIso(String value, Consumer<CCSParams> callback) {
        setIso(value, (Object) callback);
    }

    public void setEv(String value, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCcsParam(CCSParams.ID_EV, value)), callback);
    }

    public void setEv(String value, Consumer<CCSParams> callback) {
        setEv(value, (Object) callback);
    }

    public void setShutter(String value, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCcsParam(CCSParams.ID_SHUTTER, value)), callback);
    }

    public void setShutter(String value, Consumer<CCSParams> callback) {
        setShutter(value, (Object) callback);
    }

    public void setAperture(String value, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCcsParam(CCSParams.ID_APERTURE, value)), callback);
    }

    public void setAperture(String value, Consumer<CCSParams> callback) {
        setAperture(value, (Object) callback);
    }

    public void setWhiteBalance(String value, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCcsParam(CCSParams.ID_WHITE_BALANCE, value)), callback);
    }

    public void setWhiteBalance(String value, Consumer<CCSParams> callback) {
        setWhiteBalance(value, (Object) callback);
    }

    public void setVideoQuality(int quality, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCcsParam(CCSParams.ID_RECORD_MODE, String.valueOf(quality))), callback);
    }

    public void setVideoQuality(int quality, Consumer<CCSParams> callback) {
        setVideoQuality(quality, (Object) callback);
    }

    public void setStorageCardState(boolean open, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCcsParam(CCSParams.ID_SDCARD_OPENED, open ? "1" : "0")), callback);
    }

    public void setStorageCardState(boolean open, Consumer<CCSParams> callback) {
        setStorageCardState(open, (Object) callback);
    }

    public void setRecording(boolean recording, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCcsFirstMode(recording ? 1 : 0)), callback);
    }

    public void setRecording(boolean recording, Consumer<Boolean> callback) {
        setRecording(recording, (Object) callback);
    }

    public void setShooting(boolean shooting, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCcsSecondMode(shooting ? 1 : 0)), callback);
    }

    public void setShooting(boolean shooting, Consumer<Boolean> callback) {
        setShooting(shooting, (Object) callback);
    }

    public void setStreaming(boolean streaming, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCcsThirdMode(streaming ? 1 : 0)), callback);
    }

    public void setStreaming(boolean streaming, Consumer<Boolean> callback) {
        setStreaming(streaming, (Object) callback);
    }

    public void setMotionLocked(boolean locked, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setWorkingMode(locked ? WorkingMode.L : WorkingMode.PF)), callback);
    }

    public void setMotionLocked(boolean locked, Consumer<Boolean> callback) {
        setMotionLocked(locked, (Object) callback);
    }

    public void takePhoto(Object callback) {
        deliver(requireDevice().concatMap(d -> d.clickKey7()), callback);
    }

    public void takePhoto(Consumer<Boolean> callback) {
        takePhoto((Object) callback);
    }

    public void shoot(Object callback) {
        deliver(requireDevice().concatMap(d -> d.clickKey7()), callback);
    }

    public void shoot(Consumer<Boolean> callback) {
        shoot((Object) callback);
    }

    public void capture(Object callback) {
        deliver(requireDevice().concatMap(d -> d.clickKey7()), callback);
    }

    public void capture(Consumer<Boolean> callback) {
        capture((Object) callback);
    }

    public void record(Object callback) {
        deliver(requireDevice().concatMap(d -> d.clickKey8()), callback);
    }

    public void record(Consumer<Boolean> callback) {
        record((Object) callback);
    }

    public void startCapture(Object callback) {
        deliver(requireDevice().concatMap(d -> d.clickKey8()), callback);
    }

    public void startCapture(Consumer<Boolean> callback) {
        startCapture((Object) callback);
    }

    public void stopCapture(Object callback) {
        deliver(requireDevice().concatMap(d -> d.clickKey8()), callback);
    }

    public void stopCapture(Consumer<Boolean> callback) {
        stopCapture((Object) callback);
    }

    public void reset(Object callback) {
        deliver(requireDevice().concatMap(d -> d.resetSystem()), callback);
    }

    public void reset(Consumer<Integer> callback) {
        reset((Object) callback);
    }

    // ---- members that the sport and black-card screens call

    /**
     * One listener for the numbered values that the gimbal pushes as pairs (the action camera's
     * settings); null detaches it. It takes the event hub's single pair slot.
     */
    public void setStabilizerListener(Stabilizer.DualValueListener listener) {
        StabilizerEventHub.getInstance().setSizeListener(listener);
    }

    /** The gimbal's status pushes (battery level and error flags); null detaches the listener. */
    public void setStatusListener(Stabilizer.StatusListener listener) {
        StabilizerEventHub.getInstance().setErrorListener(listener);
    }

    /** Whether a gimbal is linked now. */
    public boolean isOnline() {
        return isConnected();
    }

    /** How the connected gimbal links (its model's links), or null with no gimbal. */
    public com.dorratec.protocol.constants.ConnectionMethod getConnectionMethod() {
        Stabilizer d = device;
        return d == null ? null : d.getLinks();
    }

    /** Whether the connected gimbal pushes its strength tuning progress (strength notify). */
    public boolean isListening() {
        Stabilizer d = device;
        return d != null && d.hasStrengthNotify();
    }

    /** The pitch motor's strength level (an Integer). */
    public void subscribePitchValue(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getMotorPitch()), callback);
    }

    public void subscribeRollValue(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getMotorRoll()), callback);
    }

    public void subscribeYawValue(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getMotorYaw()), callback);
    }

    // ---- the gimbal's Wi-Fi device: joining a network and searching for networks

    /** Has the gimbal's Wi-Fi device join the network: true when it did, false when it did not. */
    public void connectWifi(String ssid, String password, Object callback) {
        deliver(requireDevice().concatMap(d -> d.connectWifi(ssid, password)), callback);
    }

    /** Searches for networks and hands on the names found (a List of String). */
    public void scanWifi(Object callback) {
        deliver(requireDevice().concatMap(d -> d.startWifiScan().concatMap(ok -> d.getWifiList())), callback);
    }

    public void startWifiScan(Object callback) {
        scanWifi(callback);
    }

    /** Ends the search for networks. */
    public void stopWifiScan(Object callback) {
        deliver(requireDevice().concatMap(Stabilizer::stopWifiScan), callback);
    }

    /** The names of the networks that the last search found. */
    public void listWifiNetworks(Object callback) {
        deliver(requireDevice().concatMap(Stabilizer::getWifiList), callback);
    }

    /** Starts a new search for networks (their names are read with listWifiNetworks). */
    public void updateWifi(Object callback) {
        deliver(requireDevice().concatMap(Stabilizer::startWifiScan), callback);
    }

    public void queryWifiList(Object callback) {
        scanWifi(callback);
    }

    /** Starts a new search for networks; the callback hears when it runs. */
    public void queryWifiBinding(Object callback) {
        updateWifi(callback);
    }

    /** Whether the app is linked to the gimbal's Wi-Fi (its camera); callable on the instance too. */
    public static boolean isWifiConnected() {
        return INSTANCE.wifiConnected;
    }

    // ---- the camera on the gimbal

    /** The action camera's current picture settings (an app.calibration.CalibrationData). */
    public void queryAllParams(Object callback) {
        deliver(requireDevice().concatMap(Stabilizer::getCameraParams), callback);
    }

    /** Opens (or closes) the camera's storage card; the callback hears the CCS params. */
    public void setSdcardOpen(boolean open, Object callback) {
        setStorageCardState(open, callback);
    }

    /**
     * Tells the gimbal which camera the app drives: the kind of message (1 the first request, 2 a
     * retry), the camera's id and its name, as one CCS camera-info value "type,id,name".
     */
    public void sendCameraInfo(int type, String id, String name, Object callback) {
        String value = type + "," + (id == null ? "" : id) + "," + (name == null ? "" : name);
        deliver(requireDevice().concatMap(d -> d.setCcsParam(CCSParams.ID_CAMERA_INFO, value)), callback);
    }

    /** The recording quality as the camera's record mode names it (a setting's CSV record). */
    public void setVideoQuality(String quality, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCcsParam(CCSParams.ID_RECORD_MODE, quality)), callback);
    }

    /** The app takes control of the camera through the gimbal (CCS control on). */
    public void startCcs(Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCcsParam(CCSParams.ID_CONTROL, "1")), callback);
    }

    /** The app gives back control of the camera (CCS control off). */
    public void stopCcs(Object callback) {
        deliver(requireDevice().concatMap(d -> d.setCcsParam(CCSParams.ID_CONTROL, "0")), callback);
    }

    public void enableCcsControl(Object callback) {
        startCcs(callback);
    }

    public void disableCcsControl(Object callback) {
        stopCcs(callback);
    }

    /** Whether a gimbal is connected that has a camera under its control (CCS). */
    public boolean isCameraAvailable() {
        Stabilizer d = device;
        return d != null && d.isConnected() && d.hasCcs();
    }

    /** The connected gimbal's state now (its model, whether it is ready and active, its last working mode). */
    public GimbalState getCameraStatus() {
        return new GimbalState(device, lastWorkingMode);
    }

    /** The hotspot's channel set by hand (manual mode); the callback hears the channel the gimbal took. */
    public void setManualChannel(Object callback, int channel) {
        setManualChannel(channel, callback);
    }

    /** Applies the scene settings just chosen: the gimbal keeps them (true once saved). */
    public void requestFlag(Object callback) {
        saveSceneMode(callback);
    }

    // ---- where the key commands come from

    public static final int DEVICE_TYPE_NONE = 0;
    /** The gimbal's own keys. */
    public static final int DEVICE_TYPE_KEY = 2;
    /** A remote whose commands the gimbal passes on. */
    public static final int DEVICE_TYPE_REMOTE = 4;

    /** Set while the gimbal reports a remote's command in its CCS params. */
    public static volatile boolean remoteLinked;

    public final Stabilizer.ParamsListener remoteWatcher = params -> {
        if (params != null && params.has(CCSParams.ID_REMOTE_COMMAND)) {
            remoteLinked = true;
        }
    };

    /**
     * Where the key commands that the screens hear come from: DEVICE_TYPE_NONE with no gimbal
     * connected, DEVICE_TYPE_REMOTE once the gimbal has passed on a remote's command,
     * DEVICE_TYPE_KEY (the gimbal's keys) otherwise.
     */
    public static int getDeviceType() {
        if (!isConnected()) {
            remoteLinked = false;
            return DEVICE_TYPE_NONE;
        }
        return remoteLinked ? DEVICE_TYPE_REMOTE : DEVICE_TYPE_KEY;
    }

    // ---- listeners of the black card screens

    /** The working mode the gimbal reported last; null before any report. */
    public volatile WorkingMode lastWorkingMode;

    /** Hears the gimbal's state: its activation and working mode. */
    public interface StateListener extends Stabilizer.StatusListener {
        void onState(GimbalState state);

        /**
         * A state listener hears no battery pushes. (It is a StatusListener so that a
         * setStatusListener(null) resolves to the state slot; see setStatusListener.)
         */
        @Override
        default void onStatus(boolean isConnected, int batteryLevel, com.dorratec.protocol.core.entities.ErrorStatus errorStatus) {
        }
    }

    public volatile StateListener stateListener;
    public volatile Object modeChangeListener;

    /** Tells the state and mode listeners of each working mode and connection change. */
    public final Stabilizer.ModeListenerAdapter stateWatcher = new Stabilizer.ModeListenerAdapter() {
        @Override
        public void onWorkingModeChanged(WorkingMode mode) {
            lastWorkingMode = mode;
            notifyState();
            Object listener = modeChangeListener;
            if (listener != null) {
                Results.success(listener, mode);
            }
        }

        @Override
        public void onConnected() {
            notifyState();
        }

        @Override
        public void onDisconnected() {
            lastWorkingMode = null;
            notifyState();
        }
    };

    public final void notifyState() {
        StateListener listener = stateListener;
        if (listener != null) {
            listener.onState(getCameraStatus());
        }
    }

    public final void watchState() {
        StabilizerEventHub.getInstance().removeDeviceListener(stateWatcher);
        if (stateListener != null || modeChangeListener != null) {
            StabilizerEventHub.getInstance().addDeviceListener(stateWatcher);
        }
    }

    /**
     * One listener of the gimbal's state (activation and working mode); it hears the state at
     * once and on each change. Null detaches it, and the battery listener (the status slot) too.
     */
    public void setStatusListener(StateListener listener) {
        stateListener = listener;
        if (listener == null) {
            setBatteryListener(null);
        }
        watchState();
        if (listener != null) {
            notifyState();
        }
    }

    public void setStateListener(StateListener listener) {
        setStatusListener(listener);
    }

    /** The gimbal's battery pushes: (connected, level, error flags); null detaches the listener. */
    public void setBatteryListener(Stabilizer.StatusListener listener) {
        StabilizerEventHub.getInstance().setErrorListener(listener);
    }

    /** One result callback that hears each working mode the gimbal reports; null detaches it. */
    public void setModeChangeListener(Object callback) {
        modeChangeListener = callback;
        watchState();
    }

    /** Whether the gimbal is running through points (a timelapse or panorama move). */
    public boolean isBusy() {
        Disposable move = moveDisposable;
        return move != null && !move.isDisposed();
    }

    // ---- runs through points

    public static DeviceManager current() {
        return INSTANCE;
    }

    public void move(MoveParams params, app.callback2.ConnectionListener listener) {
        executeMove(params, listener);
    }

    public void movePanoramic(MoveParams params, app.callback2.ConnectionListener listener) {
        executeMove(params, listener);
    }

    public void cancelMove() {
        stopMoving();
    }

    /**
     * A panorama: the gimbal moves through the points, staying intervalMillis at each; at each
     * point reached the callback gives the frame (getBitmap) and hears its index. Once all are
     * taken it gets the frames to export, and its answer ends the run: true onFinish, false
     * onError (a PanoException). stopPanoramic ends the run with onCancel.
     */
    public void startPanoramic(long intervalMillis, List<app.device.rx.Point2> points, app.callback2.FrameCallback callback) {
        MoveParams.Builder builder = new MoveParams.Builder(points);
        builder.stayDuration = intervalMillis;
        List<android.graphics.Bitmap> frames = new ArrayList<>();
        executeMove(builder.build(), new app.callback2.ConnectionListener() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess() {
                frames.add(callback.getBitmap());
                callback.onFrameIndex(frames.size() - 1);
            }

            @Override
            public void onStop() {
                callback.exportBitmaps(frames.toArray(new android.graphics.Bitmap[0]), ok -> {
                    if (Boolean.TRUE.equals(ok)) {
                        callback.onFinish();
                    } else {
                        callback.onError(new com.dorratec.device.exception.PanoException("panorama export failed"));
                    }
                });
            }

            @Override
            public void onCancelled() {
                callback.onCancel();
            }

            @Override
            public void onError2(Throwable error) {
                callback.onError(error);
            }
        });
    }

    /** The same panorama for points given as attitudes, told through a thumbnail callback. */
    public void startPanoramic(long intervalMillis, List<device.connection.AttitudePoint> points, app.callback.ThumbnailCallback callback) {
        List<app.device.rx.Point2> path = new ArrayList<>();
        for (device.connection.AttitudePoint point : points) {
            path.add(new app.device.rx.Point2(point.yaw, point.roll, point.pitch, point.time));
        }
        int total = path.size();
        startPanoramic(intervalMillis, path, new app.callback2.FrameCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFinish() {
                callback.onSuccess();
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }

            @Override
            public void onFrameIndex(int index) {
                callback.onProgress(total == 0 ? 100 : (index + 1) * 100 / total);
            }

            @Override
            public android.graphics.Bitmap getBitmap() {
                return callback.provideBitmap();
            }

            @Override
            public void exportBitmaps(android.graphics.Bitmap[] bitmaps, Consumer<Boolean> consumer) {
                callback.onBitmapsReady(bitmaps, consumer);
            }
        });
    }

    public void stopPanoramic() {
        stopMoving();
    }

    public void stopPanoramaMove() {
        stopMoving();
    }

    public void stopMove() {
        stopMoving();
    }

    public void startMove(MoveParams params, app.callback.StabilizerStatusListener listener) {
        startMoving(params, listener);
    }

    /** The connected gimbal's state now; see getCameraStatus. */
    public GimbalState getState() {
        return getCameraStatus();
    }

    // ---- members of the pro, DC, firmware and scene screens

    /** Reads every axis value of the gimbal's PTZ scene, and its reversed axes, one register after another, into one PtzScene. */
    public void queryPtzScene(Object callback) {
        deliver(requireDevice().concatMap(d -> {
            app.device.rx.PtzScene scene = new app.device.rx.PtzScene();
            return Observable.concat(java.util.Arrays.asList(
                            d.getPitchControlMaxRate().doOnNext(v -> scene.pitchControlMaxRate = v).map(v -> true),
                            d.getPitchFollowMaxRate().doOnNext(v -> scene.pitchFollowMaxRate = v).map(v -> true),
                            d.getPitchSmoothness().doOnNext(v -> scene.pitchSmoothness = v).map(v -> true),
                            d.getPitchDeadband().doOnNext(v -> scene.pitchDeadband = v).map(v -> true),
                            d.getRollControlMaxRate().doOnNext(v -> scene.rollControlMaxRate = v).map(v -> true),
                            d.getRollFollowMaxRate().doOnNext(v -> scene.rollFollowMaxRate = v).map(v -> true),
                            d.getRollSmoothness().doOnNext(v -> scene.rollSmoothness = v).map(v -> true),
                            d.getRollDeadband().doOnNext(v -> scene.rollDeadband = v).map(v -> true),
                            d.getYawControlMaxRate().doOnNext(v -> scene.yawControlMaxRate = v).map(v -> true),
                            d.getYawFollowMaxRate().doOnNext(v -> scene.yawFollowMaxRate = v).map(v -> true),
                            d.getYawSmoothness().doOnNext(v -> scene.yawSmoothness = v).map(v -> true),
                            d.getYawDeadband().doOnNext(v -> scene.yawDeadband = v).map(v -> true),
                            Observable.wrap(new app.device.rx.AxisReverseMapper(0).apply(d)).doOnNext(v -> scene.reverse = v).map(v -> true)))
                    .ignoreElements()
                    .andThen(Observable.just(scene));
        }), callback);
    }

    /** The gimbal's battery level in percent (an Integer). */
    public void getPower(Object callback) {
        getBatteryLevel(callback);
    }

    /** The connected gimbal, which takes the model the update screen names; null while none is connected. */
    public Stabilizer getController() {
        return device;
    }

    /** What the DC settings show of the connected gimbal: its info (see getDeviceInfo). */
    public DeviceInfo2 getPresetConfigs() {
        return getDeviceInfo();
    }

    /** The connected gimbal's firmware version (zero while none is connected). */
    public FirmwareVersion getFirmware() {
        return getVersion();
    }

    public volatile Stabilizer.ModeListenerAdapter rollWatcher;

    /** One listener of the roll angle that the gimbal reports; null detaches it. */
    public void setOnRollChangedListener(Consumer<Float> listener) {
        Stabilizer.ModeListenerAdapter old = rollWatcher;
        if (old != null) {
            StabilizerEventHub.getInstance().removeDeviceListener(old);
        }
        rollWatcher = null;
        if (listener != null) {
            Stabilizer.ModeListenerAdapter watcher = new Stabilizer.ModeListenerAdapter() {
                @Override
                public void onAngleChanged(Integer value) {
                    if (value != null) {
                        listener.accept(value.floatValue());
                    }
                }
            };
            rollWatcher = watcher;
            StabilizerEventHub.getInstance().addDeviceListener(watcher);
        }
    }

    /** Reads the connected gimbal's modules again, then runs the action on the main thread (also when the read fails). */
    public void checkModules(Runnable action) {
        disposables.add(requireDevice().concatMap(Stabilizer::fetchModulesAndApply).take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modules -> action.run(), error -> action.run()));
    }

    // ---- members of the Wi-Fi camera and crane camera screens

    public void stopMotion() {
        stopMotion((Object) null);
    }

    /**
     * Zooms the camera at a rate: the control's progress times the sensitivity the user set
     * (CameraUtils' "nc" value), rounded, as the zoom control's code.
     */
    public void zoom(float progress, float sensitivity) {
        zoom(Math.round(progress * sensitivity), (Object) null);
    }

    /** Focuses the same way as zoom: progress times sensitivity, rounded. */
    public void focus(float progress, float sensitivity) {
        focus(Math.round(progress * sensitivity), (Object) null);
    }

    /** The camera's record key (it starts a recording, and the next press ends it). */
    public void startRecord() {
        record(null);
    }

    public void stopRecord() {
        record(null);
    }

    public void stopRecord(Object callback) {
        record(callback);
    }

    /** Tells the gimbal which phone drives it (see sendPhoneInfo). */
    public void connect(int type, String phoneModel, String phoneSerial, Object callback) {
        sendPhoneInfo(type, phoneModel, phoneSerial, callback);
    }

    /** Whether the gimbal answers (a heartbeat), to a Boolean callback. */
    public void requestInfo(Object callback) {
        queryReachability(callback);
    }

    private volatile Stabilizer.ParamsListener statusWatcher;

    /** Hands each CCS parameter push of the gimbal to the callback; a new callback takes the place of the one before. */
    public void subscribeStatus(Object callback) {
        Stabilizer.ParamsListener old = statusWatcher;
        if (old != null) {
            StabilizerEventHub.getInstance().removeCcsPrimaryListener(old);
        }
        Stabilizer.ParamsListener watcher = params -> Results.success(callback, params);
        statusWatcher = watcher;
        StabilizerEventHub.getInstance().addCcsPrimaryListener(watcher);
    }

    /** The connected gimbal's modules, to the callback (once). */
    public void subscribeEvents(Object callback) {
        addModulesCallback(callback);
    }

    private volatile Consumer<Boolean> linkWatcher;

    /** Hands each change of the link (true connected, false not) to the callback; a new callback takes the place of the one before. */
    public void listenState(Object callback) {
        removeStateListener(linkWatcher);
        Consumer<Boolean> watcher = connected -> Results.success(callback, connected);
        linkWatcher = watcher;
        addStateListener(watcher);
    }

    /** Hands the gimbal's info to the callback each time one connects. */
    public void listenDeviceStatus(Object callback) {
        addStateListener((Consumer<Boolean>) connected -> {
            if (connected) {
                getDeviceInfo(callback);
            }
        });
    }

    /** Keeps the settings just changed (the strength) on the gimbal. */
    public void sendCallback(Object callback) {
        saveSettings(callback);
    }

    // ---- the phone's motion control (app/orientation2) and the video transmission's camera

    /**
     * The pitch axis's two speeds as a pair: first the follow max rate (the normal speed), second
     * the control max rate (the max speed), as the gimbal keeps them (whole units, see
     * Stabilizer.getPitchFollowMaxRate).
     */
    public void getPitchSpeed(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getPitchFollowMaxRate()
                .concatMap(follow -> d.getPitchControlMaxRate().map(control -> new Pair<>(follow, control)))), callback);
    }

    public void getRollSpeed(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getRollFollowMaxRate()
                .concatMap(follow -> d.getRollControlMaxRate().map(control -> new Pair<>(follow, control)))), callback);
    }

    public void getYawSpeed(Object callback) {
        deliver(requireDevice().concatMap(d -> d.getYawFollowMaxRate()
                .concatMap(follow -> d.getYawControlMaxRate().map(control -> new Pair<>(follow, control)))), callback);
    }

    /** Writes both speeds of the pitch axis (the pair that getPitchSpeed reads). */
    public void setPitchSpeed(int normalSpeed, int maxSpeed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setPitchFollowMaxRate(normalSpeed)
                .concatMap(ok -> d.setPitchControlMaxRate(maxSpeed))), callback);
    }

    public void setRollSpeed(int normalSpeed, int maxSpeed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setRollFollowMaxRate(normalSpeed)
                .concatMap(ok -> d.setRollControlMaxRate(maxSpeed))), callback);
    }

    public void setYawSpeed(int normalSpeed, int maxSpeed, Object callback) {
        deliver(requireDevice().concatMap(d -> d.setYawFollowMaxRate(normalSpeed)
                .concatMap(ok -> d.setYawControlMaxRate(maxSpeed))), callback);
    }

    /** The phone's angles (degrees), which the gimbal takes as its target attitude. */
    public void setMobileAngle(float pitch, float roll, float yaw, Object callback) {
        setAttitude(pitch, roll, yaw, callback);
    }

    /**
     * Hands control of the gimbal to the phone (as PointController.prepare does), then waits
     * delayMillis for the gimbal to take it before the callback (a Void one) hears of it.
     */
    public void prepare(Object callback, long delayMillis) {
        deliver(requireDevice().concatMap(d -> d.beginPhoneControl()
                .andThen(Observable.timer(delayMillis, java.util.concurrent.TimeUnit.MILLISECONDS))
                .map(tick -> Boolean.TRUE)), callback);
    }

    /** The camera's photo key, clicked twice: it locks the camera's exposure. */
    public void lockExposure() {
        deliver(requireDevice().concatMap(d -> d.doubleClickKey7()), null);
    }

    /** The last touch-focus point that the video transmission screen asked for (video pixels). */
    public volatile int focusX;
    public volatile int focusY;
    public volatile boolean focusOnce;

    /**
     * The gimbal's protocol here has no touch-focus command: the point is kept and the callback
     * hears that the device does not take it.
     */
    public void setFocusPoint(int x, int y, boolean once, Object callback) {
        focusX = x;
        focusY = y;
        focusOnce = once;
        Results.failure(callback, new UnsupportedOperationException("touch focus"));
    }

    /** Asks the transmission device to start sending the video stream; the callback hears whether it did. */
    public void addStartCallback(Object callback) {
        deliver(requireDevice().concatMap(d -> d.sendUsbCommand(com.dorratec.protocol.message.usb.command.Flag.START))
                .concatMap(DeviceManager::mapUsbStatus), callback);
    }

    /** Asks the transmission device to stop the video stream; the callback hears whether it did. */
    public void addStopCallback(Object callback) {
        deliver(requireDevice().concatMap(d -> d.sendUsbCommand(com.dorratec.protocol.message.usb.command.Flag.STOP))
                .concatMap(DeviceManager::mapUsbStatus), callback);
    }
}
