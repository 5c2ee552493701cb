/*
 * Kotlin Function1 adapter that casts each input to WifiState and returns
 * WifiConnectedUseCase.isConnectedState for it; both constructors yield identical stateless
 * instances.
 */
package wificonnect;

import com.dorratec.zyplay.app.cam.data.WifiState;
import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;

import kotlin.jvm.functions.Function1;

public final class WifiConnectedMapper implements Function1 {
    public WifiConnectedMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return WifiConnectedUseCase.isConnectedState((WifiState) obj);
    }

    public WifiConnectedMapper(int i) {}
}
