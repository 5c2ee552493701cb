/*
 * Tracks one device connection session on top of DeviceManager. It relays DeviceManager's
 * stabilizer events to its own registered listeners and maintains a list of recently connected
 * devices. After a connection it runs a state check through TimeoutStateCheck, then builds an
 * AppDeviceInfo record for the session. connectWithCheck stores the user id, token and check flag
 * that checkDeviceState reads later, when the connected event arrives. While a record exists, a
 * heartbeat restamps its ets field and saves it; the first disconnect event stops the heartbeat,
 * stamps and saves the record once more, clears it and queues the repository uploads.
 */
package com.dorratec.device.connection;

import android.text.TextUtils;
import android.util.Base64;

import app.callback.StabilizerListener;
import appcontext.AppContextHolder;
import device.connection.DeviceInfo2;
import core.ErrorConsumer;
import app.device.FirmwareRepository;
import app.util2.BooleanUtils;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.Devices;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.data.local.entity.AppDeviceInfo;
import com.dorratec.device.data.local.entity.RecentConnectedDevice;
import device.store.RecentDeviceStore;
import com.dorratec.protocol.message.bl.active.ActiveState;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeviceConnectionManager {
    /**
     * The heartbeat period is LIMIT * 200 ms, that is 50 * 200 = 10000 ms.
     */
    private static final int LIMIT = 50;
    /**
     * Listeners that receive the relayed events, kept in registration order. addConnectionCallback
     * keeps out null and duplicates.
     */
    private final List<StabilizerListener> connectionCallbacks = new ArrayList<>();
    private final TimeoutStateCheck stateCheck;
    private final FirmwareRepository deviceInfoStore;
    /**
     * The heartbeat subscription. It is null or disposed whenever no heartbeat runs.
     */
    private Disposable etsTimer;
    /**
     * The record for the current session, restamped by the heartbeat. It is null before the first
     * successful queryDeviceInfo and again after finishDeviceInfo.
     */
    private AppDeviceInfo deviceInfo;
    private boolean initiativeConnect;
    /**
     * True from connectWithCheck until the connected event, the error event or the first
     * disconnected event.
     */
    private boolean connecting;
    /**
     * Makes the disconnect handling run once per session. It is reset to false by connectWithCheck
     * and by each connected event.
     */
    private boolean disconnected = false;

    private String userId;

    private String token;

    /**
     * When false, checkDeviceState skips the state check and goes straight to queryDeviceInfo.
     * connect always passes true.
     */
    private boolean needCheckState = true;

    public static DeviceConnectionManager getInstance() {
        return ManagerHolder.INSTANCE;
    }

    /**
     * Runs once, on the first getInstance call, and registers the relay listener with
     * DeviceManager.
     */
    private DeviceConnectionManager() {
        stateCheck = TimeoutStateCheck.TimeoutCheckHolder.getInstance();
        deviceInfoStore = FirmwareRepository.SingletonHolder.getInstance();

        StabilizerListener stabilizerListener = new StabilizerListener() {
            @Override
            public void onStabilizerError(Throwable throwable, Stabilizer stabilizer) {
                connecting = false;
                dispatchError(throwable, stabilizer);
            }

            @Override
            public void onStabilizerConnected(Stabilizer stabilizer) {
                // The device is added to the recent list and the flags are reset before listeners
                // hear onStabilizerConnected. checkDeviceState starts only after they have been
                // notified.
                addRecentDevice(stabilizer);
                connecting = false;
                initiativeConnect = true;
                disconnected = false;
                dispatchActivated(stabilizer);
                checkDeviceState();
            }

            @Override
            public void onStabilizerDisconnected(Stabilizer stabilizer) {
                // 断开事件只处理一次
                if (!disconnected) {
                    connecting = false;
                    disconnected = true;
                    // Stops the heartbeat before finishDeviceInfo stamps, saves and clears the
                    // record. The state check is then reset and the listeners notified.
                    cancelHeartbeat();
                    finishDeviceInfo();
                    stateCheck.reset();
                    dispatchDisconnected(stabilizer);
                }
            }

            @Override
            public void onStabilizerReady(Stabilizer stabilizer) {
                // The ready event is only relayed; it changes none of the connection flags.
                dispatchConnected(stabilizer);
            }
        };
        DeviceManager.SingletonHolder.getInstance().addStabilizerListener(stabilizerListener);
    }

    /**
     * Returns null when the first flag is false or TimeoutStateCheck holds no device info.
     * Otherwise it builds the session record and also saves a RecentConnectedDevice for the same
     * device. The second flag decides whether latitude and longitude from the state check are
     * copied in, and the mac address field comes from configInfo.makeInfo.
     */
    private AppDeviceInfo buildDeviceInfo(Boolean yes, Boolean loc) throws Exception {
        AppDeviceInfo info = null;

        DeviceInfo2 configInfo = stateCheck.getDeviceInfo();
        boolean yes1 = yes;
        if (yes1 && configInfo != null) {
            String deviceId = Devices.getDeviceId(AppContextHolder.getInstance().getContext());
            String modelName = configInfo.model.getName();
            String deviceName = configInfo.name;
            String macAddress = configInfo.makeInfo;
            String ets = TimeFormatter.format(System.currentTimeMillis());
            info = new AppDeviceInfo(
                    userId,
                    deviceId,
                    modelName,
                    deviceName,
                    ets,
                    macAddress);

            if (loc) {
                info.setLatitude(stateCheck.getLatitude());
                info.setLongitude(stateCheck.getLongitude());
            }
            info.setDeviceName(configInfo.name);
            info.setDeviceVersion(String.valueOf(configInfo.version));
            info.setDeviceModelCode(configInfo.model.getCode());

            // 记录最近连接过的设备
            String activeCode = stateCheck.getActiveInfo() == null ? null : Base64.encodeToString(stateCheck.getActiveInfo().activeCode, Base64.DEFAULT);

            // && binds tighter than ||, so the device counts as activated when activation is
            // unsupported, or when active info exists with state ACTIVATED. Example: unsupported
            // gives true whatever the active info is; supported with no active info gives false.
            boolean activated = !stateCheck.isActivationSupported() || stateCheck.getActiveInfo() != null && stateCheck.getActiveInfo().state == ActiveState.ACTIVATED;

            RecentConnectedDevice recentConnectedDevice = new RecentConnectedDevice(
                    configInfo.name,
                    configInfo.model.getName(),
                    configInfo.makeInfo,
                    activeCode,
                    configInfo.model.getOtaCode(),
                    configInfo.version,
                    activated);
            RecentDeviceStore.SingletonHolder.get().saveRecentConnectedDevice(recentConnectedDevice);
        }

        return info;
    }


    /**
     * The interval tick value is unused; the parameter lets this method serve as the heartbeat's
     * Consumer<Long>. Nothing happens when no record exists, for example after finishDeviceInfo
     * has cleared it.
     */
    private void updateDeviceInfoEts(Long nouse) throws Exception {
        if (deviceInfo != null) {
            deviceInfo.setEts(TimeFormatter.format(System.currentTimeMillis()));
            deviceInfoStore.saveAppDevice(deviceInfo);
        }
    }

    /**
     * Runs both repository uploads in order. Callers reach it only through resetDeviceInfoAsync,
     * which runs it on the io executor.
     */
    private void resetDeviceInfoStore() {
        deviceInfoStore.uploadAppDevices();
        deviceInfoStore.uploadActivations();
    }

    public void connect(Stabilizer stabilizer, String userId, String token) {
        connectWithCheck(stabilizer, userId, token, true);
    }

    /**
     * The fields that checkDeviceState reads are set before connecting, because the connected
     * event that triggers it comes later. Any existing connection is dropped and the state check
     * is reset before the new connect starts.
     */
    public void connectWithCheck(Stabilizer stabilizer, String userId, String token, boolean needCheckState) {
        this.needCheckState = needCheckState;
        this.userId = userId;
        this.token = token;
        connecting = true;
        disconnected = false;
        if (DeviceManager.isConnected()) {
            DeviceManager.SingletonHolder.getInstance().disconnect();
        }
        stateCheck.reset();
        DeviceManager.SingletonHolder.getInstance().connect(stabilizer);
    }

    public boolean isDeviceConnected() {
        return DeviceManager.isConnected();
    }

    public void disconnect() {
        DeviceManager.SingletonHolder.getInstance().disconnect();
    }

    // 可能返回null，调用方需处理
    public Stabilizer getCurrentStabilizer() {
        return DeviceManager.SingletonHolder.getInstance().getStabilizer();
    }


    /**
     * 连接成功后检查设备状态
     */
    private void checkDeviceState() {
        // Without the check, the device info query runs at once and stop and complete are posted
        // directly through stateCheck.
        if (!needCheckState) {
            queryDeviceInfo();
            stateCheck.postStop();
            stateCheck.postComplete();
            return;
        }
        // In the shown code, only onComplete removes this callback. A restriction change drops the
        // current device from the recent list, and an error disconnects.
        stateCheck.addStatusCallback(new DeviceStateCheck.DeviceStatusCallback() {
            @Override
            public void onRestrictionChanged(boolean yes) {
                removeCurrentDeviceRecord();
            }

            @Override
            public void onError(Throwable e) {
                disconnect();
            }

            @Override
            public void onComplete() {
                queryDeviceInfo();
                stateCheck.removeStatusCallback(this);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDisposed() {
            }
        });
        // Starts the check with the credentials stored by connectWithCheck; results arrive through
        // the callback above.
        stateCheck.startStateCheck(userId, token);
    }

    /**
     * Saves a recent-device record built from TimeoutStateCheck's cached device info plus the
     * given macAddress, always marked activated. It does so only when ensureDeviceInfo emits a
     * value that unboxes to true, and errors are ignored.
     */
    public void recordRecentDevice(String macAddress) {
        stateCheck.ensureDeviceInfo().subscribe(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull Boolean aBoolean) {
                if (BooleanUtils.unboxBooleanOrDefault(aBoolean, false)) {
                    DeviceInfo2 configInfo = stateCheck.getDeviceInfo();
                    RecentConnectedDevice recentConnectedDevice = new RecentConnectedDevice(
                            configInfo.name,
                            configInfo.model.getName(),
                            configInfo.makeInfo,
                            macAddress,
                            configInfo.model.getOtaCode(),
                            configInfo.version,
                            true);
                    RecentDeviceStore.SingletonHolder.get().saveRecentConnectedDevice(recentConnectedDevice);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });

    }

    /**
     * Does nothing when DeviceManager has no current stabilizer.
     */
    private void removeCurrentDeviceRecord() {
        Stabilizer stabilizer = DeviceManager.SingletonHolder.getInstance().getStabilizer();
        if (stabilizer != null) {
            removeRecentDevice(stabilizer.getMacAddress());
        }
    }

    /**
     * Null or empty input is ignored. Otherwise the stored list is read, the first matching entry
     * is removed and the list is written back, so an address that is not in the list just rewrites
     * the same list.
     */
    public void removeRecentDevice(String macAddress) {
        if (!TextUtils.isEmpty(macAddress)) {
            List<String> connectedList = RecentDeviceStore.SingletonHolder.get().getConnectedDeviceList();
            connectedList.remove(macAddress);
            RecentDeviceStore.SingletonHolder.get().saveConnectedDeviceList(connectedList);
        }
    }

    private void addRecentDevice(Stabilizer stabilizer) {
        RecentDeviceStore.SingletonHolder.get().addConnectedDevice(stabilizer.getMacAddress());
    }

    private void queryDeviceInfo() {
        // Only one record per session. This is skipped while deviceInfo is set, and
        // finishDeviceInfo clears it at disconnect.
        if (deviceInfo == null) {
            // Both Singles must succeed. ensureDeviceInfo's flag decides whether a record is
            // built, and requestLocation's flag decides whether location is added. On success the
            // record is kept, uploads are queued and the heartbeat starts. Errors are dropped and
            // leave deviceInfo null, so a later call tries again.
            Single.zip(stateCheck.ensureDeviceInfo(), stateCheck.requestLocation(), (aBoolean, aBoolean2) -> buildDeviceInfo(aBoolean, aBoolean2)).subscribe(new SingleObserver<AppDeviceInfo>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onSuccess(@NonNull AppDeviceInfo appDeviceInfo) {
                    deviceInfo = appDeviceInfo;
                    resetDeviceInfoAsync();

                    startHeartbeat();
                }

                @Override
                public void onError(@NonNull Throwable e) {

                }
            });
        }
    }

    /**
     * Relays the ready event, onStabilizerReady, to each listener in registration order.
     */
    private void dispatchConnected(Stabilizer stabilizer) {
        for (StabilizerListener callback : connectionCallbacks) {
            callback.onStabilizerReady(stabilizer);
        }
    }

    private void dispatchError(Throwable e, Stabilizer stabilizer) {
        for (StabilizerListener callback : connectionCallbacks) {
            callback.onStabilizerError(e, stabilizer);
        }
    }

    private void dispatchDisconnected(Stabilizer stabilizer) {
        for (StabilizerListener callback : connectionCallbacks) {
            callback.onStabilizerDisconnected(stabilizer);
        }
    }

    /**
     * Relays the connected event, onStabilizerConnected, after the recent list and flags have been
     * updated.
     */
    private void dispatchActivated(Stabilizer stabilizer) {
        for (StabilizerListener callback : connectionCallbacks) {
            callback.onStabilizerConnected(stabilizer);
        }
    }

    /**
     * Cancels any running heartbeat first, so only one timer exists. The first tick comes after 10
     * ms and then one every 10000 ms; ticks are handled on the io scheduler and errors go to
     * ErrorConsumer.
     */
    private void startHeartbeat() {
        cancelHeartbeat();
        etsTimer = Observable.interval(10L, LIMIT * 200L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(this::updateDeviceInfoEts, new ErrorConsumer());
    }

    private void resetDeviceInfoAsync() {
        AppExecutors.getInstance().getIoExecutor().execute(this::resetDeviceInfoStore);
    }

    /**
     * A listener added while a device is connected gets onStabilizerReady with the current
     * stabilizer at once, even if it was already registered.
     */
    public void addConnectionCallback(StabilizerListener callback) {
        if (callback == null) {
            return;
        }

        if (!connectionCallbacks.contains(callback)) {
            connectionCallbacks.add(callback);
        }

        if (DeviceManager.isConnected() && getCurrentStabilizer() != null) {
            callback.onStabilizerReady(getCurrentStabilizer());
        }
    }

    public void removeConnectionCallback(StabilizerListener callback) {
        connectionCallbacks.remove(callback);
    }

    /**
     * 记录结束时间并保存设备信息
     */
    synchronized private void finishDeviceInfo() {
        // The record is stamped now and the field cleared, then that record is saved on the io
        // executor. A repeated call after that does nothing.
        if (deviceInfo != null) {
            deviceInfo.setEts(TimeFormatter.format(System.currentTimeMillis()));
            final AppDeviceInfo finished = deviceInfo;
            deviceInfo = null;
            // The lambda captures the local copy, because the field is already null when the save
            // runs.
            AppExecutors.getInstance().getIoExecutor().execute(() -> deviceInfoStore.saveAppDevice(finished));
            resetDeviceInfoAsync();
        }
    }

    private void cancelHeartbeat() {
        if (etsTimer != null && !etsTimer.isDisposed()) {
            etsTimer.dispose();
        }
        etsTimer = null;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * Set true by every connected event; only setInitiativeConnect clears it.
     */
    public boolean isInitiativeConnect() {
        return initiativeConnect;
    }

    public void setInitiativeConnect(boolean initiativeConnect) {
        this.initiativeConnect = initiativeConnect;
    }

    private static class ManagerHolder {
        private static final DeviceConnectionManager INSTANCE = new DeviceConnectionManager();
    }

    /**
     * Both static handlers discard the throwable and do nothing else.
     */
    public static void logThrowable(Throwable throwable) throws Exception {
        // do nothing
    }

    public static void ignoreError(Throwable throwable) {
        // do nothing
    }
}
