/*
 * Returns one shared LivePlatform2 instance per platform key, creating it on first request and
 * caching it in a static map. Because the instance is shared, fields such as liveInfo set by start
 * are still there when another caller runs stop.
 */
package app.live.stream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class LiveProviderFactory {

    public static final Map<String, LivePlatform2> providers;

    static {
        providers = new HashMap<>();
    }

    @Nullable
    public static LivePlatform2 getProvider(@NonNull String platform) {
        // Unknown keys are cached as null, but a null result from get counts as a miss, so the
        // switch runs again on every call with such a key.
        LivePlatform2 provider = providers.get(platform);
        if (provider != null) {
            return provider;
        }

        switch (platform) {
            case "kuaishou": {
                provider = new KuaishouLive();
                break;
            }
            case "restream": {
                provider = new RestreamLive();
                break;
            }
            case "facebook": {
                provider = new FacebookLive();
                break;
            }
            case "weibo": {
                provider = new WeiboLive();
                break;
            }
            case "vislive": {
                provider = new VisLive();
                break;
            }
            default: {
                provider = null;
                break;
            }
        }
        providers.put(platform, provider);
        return provider;
    }
}
