/*
 * Maps a characteristic notifier to its notification byte stream for BleUuids.serviceUuid.
 */
package app.net;

import bluetooth.CharacteristicNotifier;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ResponseBodyFunction implements Function<CharacteristicNotifier, Observable<byte[]>> {
    @Override
    public Observable<byte[]> apply(CharacteristicNotifier notificationObservable) {
        return notificationObservable.setupNotification(BleUuids.serviceUuid);
    }
}
