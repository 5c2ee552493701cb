/*
 * Wraps an upstream stream of BLE connections so concurrent subscribers share one replayed
 * connection. apply caches the wrapped observable in an atomic reference and hands it out until
 * the upstream terminates.
 */
package app.bleconnection;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicReference;

@Deprecated
public class ConnectionReplayTransformer implements ObservableTransformer<RxBleConnection, RxBleConnection> {

    /**
     * Holds the shared observable while it is live; null means the next apply call builds a new
     * one from its own upstream.
     */
    public final AtomicReference<Observable<RxBleConnection>> replayed = new AtomicReference<>();

    @Override
    public ObservableSource<RxBleConnection> apply(Observable<RxBleConnection> upstream) {

        // Locking on the reference makes the get, check and set one step, so two simultaneous
        // apply calls cannot each build a separate shared observable.
        synchronized (replayed) {
            Observable<RxBleConnection> observable = replayed.get();
            if (observable == null) {
                // Shares one connection among subscribers and forgets it once it terminates
                observable = upstream
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                // Runs when the upstream completes, errors or is disposed after
                                // the last subscriber leaves, so a later apply starts a fresh
                                // connection.
                                replayed.set(null);
                            }
                        })
                        .replay(1).refCount();
                replayed.set(observable);
            }
            // While a cached observable exists, the upstream passed to this call is ignored.
            return observable;
        }
    }
}
