/*
 * RxJava Function adapter that casts its input to Boolean and returns
 * WifiConnectedUseCase.retryDelay for it; both constructors build the same stateless object.
 */
package wificonnect;

import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;

import io.reactivex.functions.Function;

public final class WifiBooleanMapper implements Function {
    public WifiBooleanMapper() {}

    @Override
    public final Object apply(Object obj) {
        return WifiConnectedUseCase.retryDelay((Boolean) obj);
    }

    public WifiBooleanMapper(int i) {}
}
