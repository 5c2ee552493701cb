/*
 * Source that polls the connection's RSSI at a fixed period and emits only changed readings.
 */
package app.device.rx;

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class PollingObservableCallable implements Callable<ObservableSource<Integer>> {

    public final DeviceWriter writer;
    public final int periodMs;

    public PollingObservableCallable(DeviceWriter writer, int periodMs) {
        this.writer = writer;
        this.periodMs = periodMs;
    }

    @Override
    public ObservableSource<Integer> call() throws Exception {
        // Checked each time call runs; when the adapter is off, the source fails at once with
        // adapterDisabled for the device's MAC address.
        if (!writer.isBluetoothEnabled()) {
            return Observable.error(BleDisconnectedException.adapterDisabled(writer.device.getMacAddress()));
        }

        // Each tick, with the first one after a full period, reads RSSI over the connections that
        // connectionObservable emits. Readings equal to the stored value are dropped, and new ones
        // are saved through setRssi before passing on.
        return Observable.interval(periodMs, TimeUnit.MILLISECONDS)
                .flatMap(tick -> writer.connectionObservable.flatMapSingle(new ReadRssiMapper(0)))
                .filter(integer -> writer.getRssi() != integer)
                .doOnNext(value -> writer.setRssi(value));
    }
}
