/*
 * Returns one shared platform per type string. It creates the platform on first request from a
 * fixed set of five types and caches it in a static map. An unknown type gives null. That null is
 * cached too, but a cached null fails the non-null check, so such calls go through the switch each
 * time.
 */
package app.live2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class PlatformFactory {

    public static final Map<String, LivePlatform2> platformCache = new HashMap<>();

    @Nullable
    public static LivePlatform2 getPlatform(@NonNull String type) {
        LivePlatform2 platform = platformCache.get(type);
        if (platform != null) {
            return platform;
        }
        switch (type) {
            case "kuaishou":
                platform = new KuaishouPlatform();
                break;
            case "restream":
                platform = new RestreamPlatform();
                break;
            case "weibo":
                platform = new WeiboPlatform();
                break;
            case "facebook":
                platform = new FacebookPlatform();
                break;
            case "vislive":
                platform = new VislivePlatform();
                break;
        }
        platformCache.put(type, platform);
        return platform;
    }
}
