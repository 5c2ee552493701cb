/*
 * Stand-in for the BLE client (rxandroidble RxBleClient) on a host without a radio: it knows one
 * gimbal, a GimbalStandIn at STAND_IN_MAC, which a scan finds and getBleDevice gives. The app uses
 * it when the system property zyplay.ble.client names this class (ble.device.BleClients).
 */
package device;

import com.dorratec.protocol.constants.Model;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.polidea.rxandroidble2.scan.IsConnectable;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import io.reactivex.Observable;

public class GimbalStandInClient extends RxBleClient {
    /** A locally administered address, so it names no real device. */
    public static final String STAND_IN_MAC = "02:00:00:00:00:01";
    /** It advertises the name of the model it plays, as gimbals do. */
    public static final String STAND_IN_NAME = Model.CRANE2.getName();

    private static final GimbalStandInDevice DEVICE =
            new GimbalStandInDevice(new GimbalStandIn(Model.CRANE2), STAND_IN_NAME, STAND_IN_MAC);

    public static GimbalStandInDevice device() {
        return DEVICE;
    }

    @Override
    public RxBleDevice getBleDevice(String macAddress) {
        if (STAND_IN_MAC.equalsIgnoreCase(macAddress)) {
            return DEVICE;
        }
        throw new IllegalArgumentException("no gimbal at " + macAddress);
    }

    @Override
    public Set<RxBleDevice> getBondedDevices() {
        return Collections.emptySet();
    }

    @Override
    public Set<RxBleDevice> getConnectedPeripherals() {
        return DEVICE.getConnectionState() == com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState.CONNECTED
                ? Collections.singleton(DEVICE) : Collections.emptySet();
    }

    @Override
    public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) {
        return Observable.just(new RxBleScanResult(DEVICE, -50, new byte[0])).concatWith(Observable.never());
    }

    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, ScanFilter... scanFilters) {
        return Observable.just(new ScanResult(DEVICE, -50, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES,
                null, IsConnectable.CONNECTABLE)).concatWith(Observable.never());
    }

    @Override
    public BackgroundScanner getBackgroundScanner() {
        throw new UnsupportedOperationException("background scan");
    }

    @Override
    public Observable<State> observeStateChanges() {
        return Observable.never();
    }

    @Override
    public State getState() {
        return State.READY;
    }

    @Override
    public boolean isScanRuntimePermissionGranted() {
        return true;
    }

    @Override
    public boolean isConnectRuntimePermissionGranted() {
        return true;
    }

    @Override
    public String[] getRecommendedScanRuntimePermissions() {
        return new String[0];
    }

    @Override
    public String[] getRecommendedConnectRuntimePermissions() {
        return new String[0];
    }
}
