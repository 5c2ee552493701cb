/*
 * Turns an error into a replacement Single<byte[]> from BleDeviceConnection.recoverFromError, the
 * shape onErrorResumeNext takes.
 */
package app.net;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class ErrorToResultFunction implements Function<Throwable, Single<byte[]>> {
    @Override
    public Single<byte[]> apply(Throwable throwable) {
        return BleDeviceConnection.recoverFromError(throwable);
    }
}
