/*
 * Rx filter that passes a connection state only when it is not CONNECTED, delegating the check to
 * StabilizerConnectionController.isNotConnected.
 */
package app.device.rx;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Predicate;

/**
 * Passes connection states other than CONNECTED.
 */
public final class ConnectedStatePredicate implements Predicate<RxBleConnection.RxBleConnectionState> {
    public ConnectedStatePredicate() {}

    /**
     * The int argument is unused.
     */
    public ConnectedStatePredicate(int i) {}

    @Override
    public boolean test(RxBleConnection.RxBleConnectionState state) throws Exception {
        return StabilizerConnectionController.isNotConnected(state);
    }
}
