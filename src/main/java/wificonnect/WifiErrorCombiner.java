/*
 * RxJava BiFunction that casts its inputs to a Throwable and an Integer and returns
 * WifiConnectedUseCase.shouldRetry for that pair.
 */
package wificonnect;

import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;

import io.reactivex.functions.BiFunction;

public final class WifiErrorCombiner implements BiFunction {
    public WifiErrorCombiner() {}

    @Override
    public final Object apply(Object obj, Object obj2) {
        return WifiConnectedUseCase.shouldRetry((Throwable) obj, (Integer) obj2);
    }

    public WifiErrorCombiner(int i) {}
}
