/*
 * Turns scanner, connection-manager and state-checker callbacks into LiveData values that a screen
 * observes. The constructor takes the shared instances and registers two listeners, which
 * onCleared removes again. scan stops any running scan, decides the first showStatus and registers
 * scanCallback with the current scanConfig and scanTimeout. Found stabilizers are wrapped,
 * de-duplicated in devices and published once each through foundDevice. connect records the chosen
 * stabilizer as current, and connectListener and stateListener then publish connection and
 * operation status for it.
 */
package com.dorratec.device.connection;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callback2.StabilizerListener;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import util.LiveDataUtils;

public class BleDeviceViewModel extends ViewModel {
    /**
     * Default wait in milliseconds passed to each registerCallback; setScanTimeout replaces it for
     * later scans.
     */
    public static final int SCAN_TIMEOUT_MS = 10000;

    public final MutableLiveData<BleDevice> foundDevice = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<ConnectStatus> connectStatus = new MutableLiveData<>();
    public final MutableLiveData<Stabilizer> currentStabilizer = new MutableLiveData<>();
    public final MutableLiveData<Stabilizer> connectedStabilizer = new MutableLiveData<>();
    public final MutableLiveData<ShowStatus> showStatus = new MutableLiveData<>();
    public final MutableLiveData<ScanFailType> scanFailType = new MutableLiveData<>();
    public final MutableLiveData<OperationStatus> operationStatus = new MutableLiveData<>();
    /**
     * Holds one entry per identifier, since onDevice checks contains using BleDevice equality. It
     * is cleared only when scan is called with true.
     */
    public final List<BleDevice> devices = new ArrayList<>();
    public ScanConfig scanConfig = new ScanConfig.ScanConfigBuilder().build();
    public int scanTimeout = SCAN_TIMEOUT_MS;
    // Set when the scan is stopped on purpose, so the following finish callback is ignored
    public boolean stopRequested;
    /**
     * When false, onCleared leaves the scanner running after this model is discarded.
     */
    public boolean stopScanOnClear = true;
    public final ConnectionConfig.CallbackAdapter scanCallback = new ConnectionConfig.CallbackAdapter(0) {

        @Override
        public void onReady() {
            // A finish that follows a deliberate stop is swallowed once and the flag reset.
            // Otherwise NO_DEVICE is shown only when the list is empty and nothing is connected.
            if (stopRequested) {
                stopRequested = false;
            } else {
                showStatus.setValue(devices.isEmpty() && !connectionManager.isDeviceConnected() ?
                        ShowStatus.SHOW_STATE_NO_DEVICE : ShowStatus.SHOW_STATE_DEVICE_LIST);
                if (!devices.isEmpty()) {
                    // The scan is registered again only if something was found. With three devices
                    // it keeps refreshing the list; with none it ends on NO_DEVICE.
                    scanner.registerCallback(scanTimeout, this);
                }
            }
        }

        @Override
        public void onScanStarted() {
            // Clearing here means the flag set by the stopScan inside scan does not make this new
            // scan's finish be ignored.
            stopRequested = false;
        }

        @Override
        public void onStopScan() {
            // Each failure sets the fail type before SHOW_STATE_FAIL, so an observer reacting to
            // the failure can already read its cause.
            scanFailType.setValue(ScanFailType.FAIL_TYPE_BLUETOOTH_UNABLE);
            showStatus.setValue(ShowStatus.SHOW_STATE_FAIL);
        }

        @Override
        public void onLocationPermissionDenied() {
            scanFailType.setValue(ScanFailType.FAIL_TYPE_LOCATION_PERMISSION);
            showStatus.setValue(ShowStatus.SHOW_STATE_FAIL);
        }

        @Override
        public void onLocationPermissionUnable() {
            scanFailType.setValue(ScanFailType.FAIL_TYPE_LOCATION_UNABLE);
            showStatus.setValue(ShowStatus.SHOW_STATE_FAIL);
        }

        @Override
        public void onScanFailed(Throwable throwable) {
            scanFailType.setValue(ScanFailType.FAIL_TYPE_OTHER);
            showStatus.setValue(ShowStatus.SHOW_STATE_FAIL);
        }

        @Override
        public void onDevice(Stabilizer stabilizer) {
            // The list view is shown even for a repeat sighting, but foundDevice fires only for a
            // device not yet in the list.
            showStatus.setValue(ShowStatus.SHOW_STATE_DEVICE_LIST);
            BleDevice bleDevice = new BleDevice(stabilizer);
            if (!devices.contains(bleDevice)) {
                devices.add(bleDevice);
                foundDevice.setValue(bleDevice);
            }
        }
    };

    public final StabilizerListener connectListener = new StabilizerListener() {

        @Override
        public void onStabilizerError(Throwable throwable, Stabilizer stabilizer) {
            // On error the device stays current but is no longer published as connected.
            currentStabilizer.setValue(stabilizer);
            connectedStabilizer.setValue(null);
            connectStatus.setValue(ConnectStatus.CONNECT_STATUS_FAIL);
        }

        @Override
        public void onConnected(Stabilizer stabilizer) {
            currentStabilizer.setValue(stabilizer);
            // connectedStabilizer is not set here; it is published only by onStateChanged or by
            // the state checker's retry and net-error callbacks.
            connectStatus.setValue(ConnectStatus.CONNECT_STATUS_INITIATIVE_CONNECTED);
        }

        @Override
        public void onDisconnected(Stabilizer stabilizer) {
            currentStabilizer.setValue(stabilizer);
            connectedStabilizer.setValue(null);
            connectStatus.setValue(ConnectStatus.CONNECT_STATUS_DISCONNECT);
            // Passing false rescans while keeping the devices already listed.
            scan(Boolean.FALSE);
        }

        @Override
        public void onStateChanged(Stabilizer stabilizer) {
            currentStabilizer.setValue(stabilizer);
            connectedStabilizer.setValue(stabilizer);
            connectStatus.setValue(ConnectStatus.CONNECT_STATUS_CONNECTED);
        }
    };

    public final ConnectionManager connectionManager;

    public final ConnectionConfig scanner;

    public final TimeoutStateCheck stateChecker;

    /**
     * Maps the state checker's events to operationStatus. onNetError and onRetry also publish the
     * current stabilizer as the connected one.
     */
    public final DeviceStateCheck.StatusCallback stateListener = new DeviceStateCheck.StatusCallback() {
        @Override
        public void onStart() {
            operationStatus.setValue(OperationStatus.OPERATION_STATUS_FORCE_UPDATE);
        }

        @Override
        public void onNetError(boolean isNetError) {
            connectedStabilizer.setValue(currentStabilizer.getValue());
            operationStatus.setValue(isNetError ? OperationStatus.OPERATION_STATUS_RESTRICTIONS_NET_ERROR : OperationStatus.OPERATION_STATUS_RESTRICTIONS_NO_ERROR);
        }


        @Override
        public void onRetry() {
            connectedStabilizer.setValue(currentStabilizer.getValue());
            operationStatus.setValue(OperationStatus.OPERATION_STATUS_NORMAL);
        }

        @Override
        public void onCancel() {
            operationStatus.setValue(OperationStatus.OPERATION_STATUS_ACTIVE);
        }

        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * The scanner, manager and checker are shared holder instances, so listeners added here must
     * be removed in onCleared to avoid outliving this model.
     */
    public BleDeviceViewModel() {
        scanner = ConnectionConfig.ConnectionConfigHolder.instance;
        connectionManager = ConnectionManager.ConnectionManagerHolder.instance;
        stateChecker = TimeoutStateCheck.TimeoutStateCheckHolder.instance;
        connectionManager.addCallback(connectListener);
        stateChecker.addListener(stateListener);
    }

    public MutableLiveData<BleDevice> getFoundDeviceData() {
        return foundDevice;
    }

    public MutableLiveData<ShowStatus> getShowStatusData() {
        return showStatus;
    }

    /**
     * Builds a fresh config in which only models differs from the builder's defaults. Since scan
     * copies scanConfig into the scanner, the change takes effect on the next scan.
     */
    public BleDeviceViewModel setScanModels(Model... models) {
        ScanConfig.ScanConfigBuilder builder = new ScanConfig.ScanConfigBuilder();
        builder.models = models;
        this.scanConfig = builder.build();
        return this;
    }

    public BleDeviceViewModel setScanTimeout(int timeout) {
        this.scanTimeout = timeout;
        return this;
    }

    public void setStopScanOnClear(boolean stopScanOnClear) {
        this.stopScanOnClear = stopScanOnClear;
    }

    public void startScan() {
        scan(Boolean.TRUE);
    }

    /**
     * stopScan runs first so the old scan's finish callback is ignored. showStatus goes straight
     * to the list when a device is connected or entries remain, and to SCANNING otherwise.
     */
    public void scan(boolean clearList) {
        stopScan();
        if (clearList) {
            devices.clear();
        }
        if (connectionManager.isDeviceConnected() || !devices.isEmpty()) {
            LiveDataUtils.setValue(showStatus, ShowStatus.SHOW_STATE_DEVICE_LIST);
        } else {
            LiveDataUtils.setValue(showStatus, ShowStatus.SHOW_STATE_SCANNING);
        }
        ScanConfig config = scanConfig;
        // scanConfig is a public field, so a null assignment fails here with NullPointerException
        // before the scanner is touched.
        Objects.requireNonNull(config);
        scanner.config = config;
        scanner.registerCallback(scanTimeout, scanCallback);
    }

    public void stopScan() {
        // The flag is set before unregistering so that any finish callback caused by the
        // unregister is dropped by onReady.
        stopRequested = true;
        scanner.unregisterCallback();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // This undoes the registrations made in the constructor.
        connectionManager.removeCallback(connectListener);
        stateChecker.removeListener(stateListener);
        if (stopScanOnClear) {
            stopScan();
        }
    }

    /**
     * NONE lets observers tell a handled status apart from a new one.
     */
    public void resetConnectStatus() {
        connectStatus.setValue(ConnectStatus.CONNECT_STATUS_NONE);
    }

    public void resetOperationStatus() {
        operationStatus.setValue(OperationStatus.OPERATION_STATUS_NONE);
    }

    public void connect(Stabilizer stabilizer, String userId, String token) {
        // Setting current first lets the later connection and state callbacks refer to this
        // stabilizer. CONNECT_STATUS_ING is posted after the request is made.
        currentStabilizer.setValue(stabilizer);
        connectionManager.connect(stabilizer, userId, token);
        connectStatus.setValue(ConnectStatus.CONNECT_STATUS_ING);
    }

    public MutableLiveData<ConnectStatus> getConnectStatusData() {
        return connectStatus;
    }

    public MutableLiveData<Stabilizer> getConnectedStabilizerData() {
        return connectedStabilizer;
    }

    public Stabilizer getConnectedStabilizer() {
        return connectedStabilizer.getValue();
    }

    public Stabilizer getCurrentStabilizer() {
        return currentStabilizer.getValue();
    }

    public MutableLiveData<OperationStatus> getOperationStatusData() {
        return operationStatus;
    }

    public MutableLiveData<ScanFailType> getScanFailTypeData() {
        return scanFailType;
    }

    public MutableLiveData<String> getMessageData() {
        return message;
    }

    public String getMessage() {
        // Returns an empty string instead of null when no message has been posted.
        return message.getValue() == null ? "" : message.getValue();
    }

    public enum ConnectStatus {
        CONNECT_STATUS_NONE,
        CONNECT_STATUS_ING,
        CONNECT_STATUS_CONNECTED,
        CONNECT_STATUS_INITIATIVE_CONNECTED,
        CONNECT_STATUS_FAIL,
        CONNECT_STATUS_DISCONNECT;

        /**
         * Returns a new array of every constant in declaration order, so callers may change it
         * freely.
         */
        public static ConnectStatus[] all() {
            return new ConnectStatus[]{CONNECT_STATUS_NONE, CONNECT_STATUS_ING, CONNECT_STATUS_CONNECTED, CONNECT_STATUS_INITIATIVE_CONNECTED, CONNECT_STATUS_FAIL, CONNECT_STATUS_DISCONNECT};
        }
    }

    public enum OperationStatus {
        OPERATION_STATUS_NONE,
        OPERATION_STATUS_ACTIVE,
        OPERATION_STATUS_FORCE_UPDATE,
        OPERATION_STATUS_RESTRICTIONS_NET_ERROR,
        OPERATION_STATUS_RESTRICTIONS_NO_ERROR,
        OPERATION_STATUS_NORMAL;

        public static OperationStatus[] all() {
            return new OperationStatus[]{OPERATION_STATUS_NONE, OPERATION_STATUS_ACTIVE, OPERATION_STATUS_FORCE_UPDATE, OPERATION_STATUS_RESTRICTIONS_NET_ERROR, OPERATION_STATUS_RESTRICTIONS_NO_ERROR, OPERATION_STATUS_NORMAL};
        }
    }

    public enum ShowStatus {
        SHOW_STATE_NO_SCAN,
        SHOW_STATE_SCANNING,
        SHOW_STATE_DEVICE_LIST,
        SHOW_STATE_NO_DEVICE,
        SHOW_STATE_FAIL;

        public static ShowStatus[] all() {
            return new ShowStatus[]{SHOW_STATE_NO_SCAN, SHOW_STATE_SCANNING, SHOW_STATE_DEVICE_LIST, SHOW_STATE_NO_DEVICE, SHOW_STATE_FAIL};
        }
    }

    public enum ScanFailType {
        FAIL_TYPE_OTHER,
        FAIL_TYPE_BLUETOOTH_UNABLE,
        FAIL_TYPE_LOCATION_PERMISSION,
        FAIL_TYPE_LOCATION_UNABLE;

        public static ScanFailType[] all() {
            return new ScanFailType[]{FAIL_TYPE_OTHER, FAIL_TYPE_BLUETOOTH_UNABLE, FAIL_TYPE_LOCATION_PERMISSION, FAIL_TYPE_LOCATION_UNABLE};
        }
    }
}
