/*
 * Stand-in for an open BLE connection to a gimbal (the rxandroidble RxBleConnection that the
 * radio gives): frames written to the write characteristic go to a GimbalStandIn and its answers
 * come back as notifications of the data characteristic, a moment later as over the air, as do
 * the frames the gimbal pushes on its own.
 */
package device;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.polidea.rxandroidble2.ConnectionParameters;
import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.internal.Priority;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import ble.device.DefaultUuids;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/** Only what the app's BLE session uses is there; any other call is unsupported. */
public class GimbalStandInConnection implements RxBleConnection {
    /** How long an answer takes to come back. */
    public static final long ANSWER_DELAY_MS = 10;
    public static final int MTU = 185;

    private final GimbalStandIn gimbal;
    private final PublishSubject<byte[]> data = PublishSubject.create();
    private final BluetoothGattService service;

    public GimbalStandInConnection(GimbalStandIn gimbal) {
        this.gimbal = gimbal;
        // what the gimbal pushes on its own comes as its answers do
        gimbal.pushTo(frame -> Schedulers.computation().scheduleDirect(() -> data.onNext(frame), ANSWER_DELAY_MS, TimeUnit.MILLISECONDS));
        service = new BluetoothGattService(DefaultUuids.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(DefaultUuids.WRITE_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(new BluetoothGattCharacteristic(DefaultUuids.DATA_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
    }

    @Override
    public Single<RxBleDeviceServices> discoverServices() {
        return Single.just(new RxBleDeviceServices(Collections.singletonList(service)));
    }

    @Override
    public Single<RxBleDeviceServices> discoverServices(long timeout, TimeUnit timeUnit) {
        // The timeout is ignored here, so discovery never times out as the library's can.
        return discoverServices();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID uuid) {
        if (DefaultUuids.DATA_CHARACTERISTIC.equals(uuid)) {
            return Observable.just((Observable<byte[]>) data).concatWith(Observable.never());
        }
        // no command characteristic: the session goes on without it
        return Observable.error(new com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException(uuid));
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic) {
        return setupNotification(characteristic.getUuid());
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID uuid, NotificationSetupMode mode) {
        // The setup mode is ignored here; every mode gives the same data stream.
        return setupNotification(uuid);
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic, NotificationSetupMode mode) {
        return setupNotification(characteristic.getUuid());
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID uuid) {
        // Indication is served as notification in this stub, whatever properties the
        // characteristic has.
        return setupNotification(uuid);
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic) {
        return setupNotification(characteristic.getUuid());
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID uuid, NotificationSetupMode mode) {
        return setupNotification(uuid);
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic, NotificationSetupMode mode) {
        return setupNotification(characteristic.getUuid());
    }

    @Override
    public Single<BluetoothGattCharacteristic> getCharacteristic(UUID uuid) {
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
        return characteristic == null
                ? Single.error(new com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException(uuid))
                : Single.just(characteristic);
    }

    @Override
    public Single<byte[]> writeCharacteristic(UUID uuid, byte[] bytes) {
        return Single.fromCallable(() -> {
            if (DefaultUuids.WRITE_CHARACTERISTIC.equals(uuid)) {
                byte[] answer = gimbal.answer(bytes);
                if (answer != null) {
                    Schedulers.computation().scheduleDirect(() -> data.onNext(answer), ANSWER_DELAY_MS, TimeUnit.MILLISECONDS);
                }
            }
            // As in the library, the written bytes come back. Unlike the library, a write to any
            // other characteristic is dropped and still succeeds.
            return bytes;
        });
    }

    @Override
    public Single<byte[]> writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] bytes) {
        return writeCharacteristic(characteristic.getUuid(), bytes);
    }

    @Override
    public Single<Integer> requestMtu(int mtu) {
        // Gives a fixed 185 whatever size is asked, where the library gives what the peripheral
        // agrees to.
        return Single.just(MTU);
    }

    @Override
    public int getMtu() {
        return MTU;
    }

    @Override
    public Single<byte[]> readCharacteristic(UUID uuid) {
        // Reading always fails here, where the library reads the value from the device.
        return Single.error(new UnsupportedOperationException("read " + uuid));
    }

    @Override
    public Single<byte[]> readCharacteristic(BluetoothGattCharacteristic characteristic) {
        return readCharacteristic(characteristic.getUuid());
    }

    @Override
    public LongWriteOperationBuilder createNewLongWriteBuilder() {
        throw new UnsupportedOperationException("long write");
    }

    @Override
    public Single<byte[]> readDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid) {
        return Single.error(new UnsupportedOperationException("descriptor"));
    }

    @Override
    public Single<byte[]> readDescriptor(BluetoothGattDescriptor descriptor) {
        return Single.error(new UnsupportedOperationException("descriptor"));
    }

    @Override
    public Completable writeDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid, byte[] data) {
        return Completable.error(new UnsupportedOperationException("descriptor"));
    }

    @Override
    public Completable writeDescriptor(BluetoothGattDescriptor descriptor, byte[] data) {
        return Completable.error(new UnsupportedOperationException("descriptor"));
    }

    @Override
    public Completable requestConnectionPriority(int priority, long delay, TimeUnit timeUnit) {
        // Completes at once, ignoring the priority and the delay.
        return Completable.complete();
    }

    @Override
    public Observable<ConnectionParameters> observeConnectionParametersUpdates() {
        return Observable.never();
    }

    @Override
    public Single<Integer> readRssi() {
        // A fixed signal strength, not a measured one.
        return Single.just(-50);
    }

    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation) {
        return Observable.error(new UnsupportedOperationException("custom operation"));
    }

    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation, Priority priority) {
        return queue(operation);
    }
}
