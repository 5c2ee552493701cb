/*
 * Holds a static method, dispatchContent, whose parameters are a PublishCallback and a KwaiContent
 * value.
 */
package app.live.stream;

import com.dorratec.live.data.api.entity.LiveInfo;

public final class LiveCallbacks {
    public static void dispatchContent(LivePlatform2.PublishCallback callback, LiveInfo.KwaiContent contentList) {

    }
}
