/*
 * Holds reportContent, which BaseLivePlatform calls when a create response has errcode 20011.
 */
package app.live2;

import com.dorratec.live.data.api.entity.LiveInfo;

public final class PlatformUtils {

    public static void reportContent(LivePlatform2.PlatformCallback callback, LiveInfo.KwaiContent kwai) {
    }
}
