/*
 * Maps an RxBleConnection to its readRssi Single, so a flatMapSingle step issues one RSSI read for
 * each connection it receives.
 */
package app.device.rx;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class ReadRssiMapper implements Function<RxBleConnection, SingleSource<Integer>> {

    public ReadRssiMapper() {
    }

    @Override
    public SingleSource<Integer> apply(RxBleConnection connection) throws Exception {
        return connection.readRssi();
    }

    public ReadRssiMapper(int i) {
    }
}
