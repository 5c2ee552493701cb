package wificonnect;

import com.dorratec.zyplay.app.cam.data.WifiState;
import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;

import ur.l_2;

/**
 * Maps a WifiState through WifiConnectedUseCase.isConnectedState. The int constructor ignores its
 * argument.
 */
public final class WifiConnectedMapper implements l_2 {
    public WifiConnectedMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return WifiConnectedUseCase.isConnectedState((WifiState) obj);
    }

    public WifiConnectedMapper(int i) {}
}
