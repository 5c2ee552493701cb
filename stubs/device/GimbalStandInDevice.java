/*
 * Stand-in for a gimbal seen over BLE (the rxandroidble RxBleDevice that a scan gives): connecting
 * opens a GimbalStandInConnection to its GimbalStandIn; the connection lasts until the subscriber
 * lets go or the link drops (drop: the gimbal went out of reach), one at a time, and its states are
 * reported as the library reports them.
 */
package device;

import android.bluetooth.BluetoothDevice;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.subjects.PublishSubject;

public class GimbalStandInDevice implements RxBleDevice {
    private final GimbalStandIn gimbal;
    private final String name;
    private final String macAddress;
    /** Changes only, as the library reports them: a new observer does not get the current state. */
    private final PublishSubject<RxBleConnection.RxBleConnectionState> changes = PublishSubject.create();
    private volatile RxBleConnection.RxBleConnectionState state = RxBleConnection.RxBleConnectionState.DISCONNECTED;
    private final AtomicBoolean open = new AtomicBoolean();
    /** The open connection's subscriber, which a dropped link fails. */
    private volatile ObservableEmitter<RxBleConnection> current;

    public GimbalStandInDevice(GimbalStandIn gimbal, String name, String macAddress) {
        this.gimbal = gimbal;
        this.name = name;
        this.macAddress = macAddress;
    }

    public GimbalStandIn getGimbal() {
        return gimbal;
    }

    @Override
    public Observable<RxBleConnection.RxBleConnectionState> observeConnectionStateChanges() {
        return changes;
    }

    @Override
    public RxBleConnection.RxBleConnectionState getConnectionState() {
        return state;
    }

    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        return Observable.<RxBleConnection>create(emitter -> {
            if (emitter.isDisposed()) {
                return;     // let go before it began: no attempt
            }
            // as the library: one connection at a time; another attempt while it is open fails
            if (!open.compareAndSet(false, true)) {
                emitter.onError(new BleAlreadyConnectedException(macAddress));
                return;
            }
            setState(RxBleConnection.RxBleConnectionState.CONNECTING);
            setState(RxBleConnection.RxBleConnectionState.CONNECTED);
            emitter.setCancellable(() -> {
                gimbal.linkEnded();
                setState(RxBleConnection.RxBleConnectionState.DISCONNECTED);
                open.set(false);
            });
            current = emitter;
            emitter.onNext(new GimbalStandInConnection(gimbal));
        });
    }

    /** The link drops as over the air: DISCONNECTED, and the open connection fails as the library fails it. */
    public void drop() {
        ObservableEmitter<RxBleConnection> emitter = current;
        current = null;
        gimbal.linkEnded();
        setState(RxBleConnection.RxBleConnectionState.DISCONNECTED);
        if (emitter != null) {
            emitter.tryOnError(new BleDisconnectedException(macAddress, BleDisconnectedException.UNKNOWN_STATUS));
        }
    }

    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout timeout) {
        return establishConnection(autoConnect);
    }

    private void setState(RxBleConnection.RxBleConnectionState newState) {
        if (state != newState) {
            state = newState;
            changes.onNext(newState);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getMacAddress() {
        return macAddress;
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        throw new UnsupportedOperationException("no radio device behind the stand-in");
    }
}
