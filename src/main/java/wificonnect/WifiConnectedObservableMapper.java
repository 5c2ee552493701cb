/*
 * RxJava Function that passes its Observable input to WifiConnectedUseCase.retryThreeTimes and
 * returns the result; neither constructor stores anything, so instances are interchangeable.
 */
package wificonnect;

import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class WifiConnectedObservableMapper implements Function {
    public WifiConnectedObservableMapper() {}

    @Override
    public final Object apply(Object obj) {
        return WifiConnectedUseCase.retryThreeTimes((Observable) obj);
    }

    public WifiConnectedObservableMapper(int i) {}
}
